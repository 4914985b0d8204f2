/*
 * Shows the offline-payment layout; the click handler has an empty body, so clicks routed to it do
 * nothing.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;

public class FragmentMakeOfflinePayment extends Fragment implements View.OnClickListener {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_make_offline_payment,container,false);
    }

    @Override
    public void onClick(View v) {

    }
}
