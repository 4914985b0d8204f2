/*
 * Shows a fixed, title-less dialog built from the wallet balance layout; its OK button dismisses
 * it. onCreateDialog inflates the view, routes the button's clicks to this fragment's onClick, and
 * wraps the view in a plain Dialog. No arguments are read and no state is kept.
 */
package com.obnedor.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obnedor.fillnows.R;

public class DialogWalletBalance extends DialogFragment implements View.OnClickListener {

    public DialogWalletBalance(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_wallet_balance, new LinearLayout(getActivity()), false);
        v.findViewById(R.id.ok).setOnClickListener(this);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // As the only case, it needs no break; any other clicked id does nothing.
            case R.id.ok :
                dismiss();
        }
    }
}
