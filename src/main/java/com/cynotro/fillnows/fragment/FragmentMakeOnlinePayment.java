/*
 * Inflates the online payment layout and makes its debitMode radio button switch its own
 * visibility each time it is clicked.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;

public class FragmentMakeOnlinePayment extends Fragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

    private RadioButton debitMode;

    @Override
    public void onClick(View view) {
         // isShown is true only when the button and every ancestor are visible, so a button hidden
         // by a parent would be set VISIBLE rather than GONE.
         if(view.getId()==R.id.debitMode){
            if(debitMode.isShown()){
                debitMode.setVisibility(View.GONE);
            }
            else {
                debitMode.setVisibility(View.VISIBLE);
            }
         }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_make_online_payment, container, false);
        // debitMode is looked up in the freshly inflated layout, so it is set only once
        // onCreateView has run, and onClick depends on that.
        debitMode=view.findViewById(R.id.debitMode);
        debitMode.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }
}
