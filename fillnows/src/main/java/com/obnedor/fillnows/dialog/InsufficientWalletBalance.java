/*
 * Shows a title-less notice built from the insufficient balance layout and closes it when OK is
 * pressed. The view is inflated in onCreateDialog, with the OK button's click routed to onClick,
 * which calls dismiss. The dialog reads no arguments and returns no result to its caller.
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

public class InsufficientWalletBalance extends DialogFragment implements View.OnClickListener {

    public InsufficientWalletBalance() {
        // empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflates against a throwaway LinearLayout so layout params resolve without attaching the
        // view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_insufficient_balance, new LinearLayout(getActivity()), false);
        view.findViewById(R.id.ok).setOnClickListener(this);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                dismiss();
                break;
        }
    }
}
