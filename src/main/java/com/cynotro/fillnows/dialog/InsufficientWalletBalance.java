/*
 * Shows the dialog_insufficient_balance layout in a dialog without a title bar. onCreateDialog
 * wires its OK button to onClick, which closes the dialog and does nothing else.
 */
package com.cynotro.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynotro.fillnows.R;

public class InsufficientWalletBalance extends DialogFragment implements View.OnClickListener {

    public InsufficientWalletBalance() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflating against a temporary LinearLayout with attachToRoot false gives the view layout
        // params without attaching it anywhere.
        View view = inflater.inflate(R.layout.dialog_insufficient_balance, new LinearLayout(getActivity()), false);
        view.findViewById(R.id.ok).setOnClickListener(this);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ok view is the only one wired to this listener; tapping it dismisses the dialog.
            case R.id.ok:
                dismiss();
                break;
        }
    }

}
