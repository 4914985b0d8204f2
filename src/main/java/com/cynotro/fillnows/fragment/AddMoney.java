/*
 * Shows the add-money screen by inflating its layout without attaching it to the container,
 * because the fragment manager attaches the view that is returned.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;

public class AddMoney extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_money, container, false);

    }


}
