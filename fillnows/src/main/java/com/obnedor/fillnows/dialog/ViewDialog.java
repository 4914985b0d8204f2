package com.obnedor.fillnows.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.obnedor.fillnows.R;

/**
 * Tells the user, when a priority or custom slot is chosen, that the slot is charged extra.
 */
public class ViewDialog {

    private final Activity activity;

    public ViewDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.view_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
