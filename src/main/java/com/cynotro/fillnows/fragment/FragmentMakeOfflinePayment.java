/*
 * Shows the offline payment screen by inflating its layout; no views are looked up and no
 * listeners are set, so the layout appears exactly as defined.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;

public class FragmentMakeOfflinePayment extends Fragment implements View.OnClickListener {

    /**
     * Inflate View
     *
     */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false so the fragment manager, not the inflater, attaches the view to the
        // container.
        return inflater.inflate(R.layout.fragment_make_offline_payment, container, false);
    }

    @Override
    public void onClick(View v) {
    }
}
