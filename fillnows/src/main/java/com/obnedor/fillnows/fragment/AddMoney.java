/*
 * Shows the add-money screen by inflating its layout without attaching it to the container, and
 * holds no state or logic of its own.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;

public class AddMoney extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_money, container, false);
    }

}
