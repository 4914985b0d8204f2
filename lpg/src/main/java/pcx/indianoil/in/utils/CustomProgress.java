package pcx.indianoil.in.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pcx.indianoil.in.R;

/**
 * A Singleton Class to display Progress Dialog
 */
public class CustomProgress {

    /**
     * Created lazily by getInstance(). Every caller shares this one object, so they also share one
     * dialog and one activity reference.
     */
    public static CustomProgress mCustomProgress;
    public Activity mActivity;
    public Dialog mDialog;
    public TextView mProgressTextView;

    public static CustomProgress getInstance() {
        if (mCustomProgress == null) {
            mCustomProgress = new CustomProgress();
        }
        return mCustomProgress;
    }

    /**
     * Hides the progress dialog if it is showing.
     */
    public void hideProgress() {

        // If the activity is gone, this returns without touching the dialog. A finishing
        // activity still has its dialog dismissed; a destroyed one has already removed its window.
        if (mActivity == null) {
            return;
        }

        if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.cancel();
            mDialog.dismiss();
        }
        // Cleared so the next showProgress starts from a fresh Dialog.
        mDialog = null;
        mActivity = null;
    }

    /**
     * Shows the progress dialog with the text chosen by the given code.
     */
    public void showProgress(Context context, int titleTitle) {

        // Every call builds a new Dialog, whichever branch runs. Any earlier dialog still showing
        // is dismissed first.
        if (mDialog == null) {
            mDialog = new Dialog(context);
        } else {
            if (mDialog.isShowing() && !mActivity.isDestroyed()) {
                mDialog.dismiss();
            }
            mDialog = null;
            mDialog = new Dialog(context);
        }

        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // kept so hideProgress and the show check below can test whether it is finishing.
        mActivity = (Activity) context;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_custom_progress_bar);

        mDialog.findViewById(R.id.home_progress_bar).setVisibility(View.VISIBLE);
        mProgressTextView = mDialog.findViewById(R.id.home_progress_bar_text);

        // A transparent window background leaves only the layout's own content visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither Back nor a touch outside closes the dialog, so it stays until hideProgress is
        // called.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // The code only selects the message text. A code not listed here leaves the text the
        // layout already holds, and the dialog still shows.
        switch (titleTitle) {
            /*FOR DISTRIBUTOR*/
            case 114:
                mProgressTextView.setText(R.string.loading_distributor_home);
                break;

            case 115:
                mProgressTextView.setText(R.string.loading_distributor_invoice);
                break;

            case 116:
                mProgressTextView.setText(R.string.loading_distributor_open_order);
                break;

            case 117:
                mProgressTextView.setText(R.string.loading_distributor_cancel_order);
                break;

            case 118:
                mProgressTextView.setText(R.string.loading_distributor_product);
                break;

            case 119:
                mProgressTextView.setText(R.string.loading_distributor_history);
                break;

            case 120:
                mProgressTextView.setText(R.string.loading_distributor_history_detail);
                break;

            case 121:
                mProgressTextView.setText(R.string.loading_distributor_pad_balance);
                break;

            case 122:
                mProgressTextView.setText(R.string.loading_distributor_payer);
                break;

            case 126:
                mProgressTextView.setText(R.string.loading_distributor_sap_status);
                break;

            case 127:
                mProgressTextView.setText(R.string.loading_completed_service_list);
                break;

            case 160:
                mProgressTextView.setText(R.string.loading_ib_cancel_order);
                break;

            case 161:
                mProgressTextView.setText(R.string.register_loading);
                break;

            case 162:
                mProgressTextView.setText(R.string.loading);
                break;

            //FOR DISTRIBUTOR


            case 129:
                mProgressTextView.setText(R.string.loading_version_check);
                break;

            case 100:
                mProgressTextView.setText(R.string.loading_profile);
                break;

            case 109:
                mProgressTextView.setText(R.string.loading_task_list);
                break;

            case 101:
                mProgressTextView.setText(R.string.loading_data);
                break;

            case 102:
                mProgressTextView.setText(R.string.loading_return);
                break;

            case 103:
                mProgressTextView.setText(R.string.loading_confirmation);
                break;

            case 124:
                mProgressTextView.setText(R.string.loading_validating_consumer);
                break;

            case 107:
                mProgressTextView.setText(R.string.loading_delivery_confirmation);
                break;

            case 104:
                mProgressTextView.setText(R.string.loading_consumer_details);
                break;

            case 123:
                mProgressTextView.setText(R.string.loading_resend_otp);
                break;

            case 108:
                mProgressTextView.setText(R.string.loading_syncing);
                break;

            case 113:
                mProgressTextView.setText(R.string.loading_equipment);
                break;

            case 105:
                mProgressTextView.setText(R.string.loading_cr);
                break;

            case 106:
                mProgressTextView.setText(R.string.loading_cm);
                break;

            case 130:
                mProgressTextView.setText(R.string.loading_account_hierarchy);
                break;

            case 110:
                mProgressTextView.setText(R.string.loading_service_list);
                break;

            case 111:
                mProgressTextView.setText(R.string.loading_service_confirmation);
                break;

            case 125:
                mProgressTextView.setText(R.string.loading_service_action_list);
                break;

            case 131:
                mProgressTextView.setText(R.string.loading_submit_data);
                break;

            case 112:
                mProgressTextView.setText(R.string.loading_supply_location);
                break;

            case 128:
                mProgressTextView.setText(R.string.loading_authentication);
                break;

            case 132:
                // These three codes set fixed English text rather than string resources, so that
                // text is not translated.
                mProgressTextView.setText("Submitting Details");
                break;
            case 133:
                mProgressTextView.setText("Creating Loyalty Membership...");
                break;
            case 134:
                mProgressTextView.setText("Sending Confirmation...");
                break;

            default:
                break;

        }

        // The dialog is shown only while its activity is alive, so no window is added for an
        // activity that is going away.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

}
