/*
 * Inflates a payment screen and wires its debit-mode radio button so that each click flips that
 * button's own visibility between visible and gone.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;

public class FragmentMakeOnlinePayment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioButton debitMode;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.debitMode) {
            // isShown is true only when the button and all its ancestors are visible and attached
            // to a window, so a hidden parent also leads to the VISIBLE branch.
            if (debitMode.isShown()) {
                debitMode.setVisibility(View.GONE);
            } else {
                debitMode.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_online_payment, container, false);
        // onClick depends on this field, which is assigned only here, after the layout has been
        // inflated.
        debitMode = view.findViewById(R.id.debitMode);
        debitMode.setOnClickListener(this);
        return view;
    }
}
