/*
 * Shows one blocking progress dialog at a time through a single lazily created shared instance,
 * with the message picked from a numeric code. showProgress builds a fresh Dialog from the
 * caller's Activity, remembers that Activity, sets the layout and text, and shows it unless the
 * Activity is finishing. hideProgress dismisses the dialog and clears both references. Because the
 * dialog and its Activity stay in shared fields between calls, a show on another screen first
 * dismisses the earlier dialog. The user cannot cancel it, so it goes away only through
 * hideProgress or a later show.
 */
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
     * One shared instance for the whole process, created on the first getInstance call. The fields
     * below therefore carry state across every screen that uses it.
     */
    public static CustomProgress mCustomProgress;
    /**
     * The Activity the current dialog was built from. It is set by showProgress, cleared by
     * hideProgress, and checked before dismissing so that a destroyed Activity's window is not
     * touched.
     */
    public Activity mActivity;
    public Dialog mDialog;
    /**
     * Text view in the current dialog's layout that carries the message; it is replaced on every
     * show.
     */
    public TextView mProgressTextView;

    /**
     * Lazily creates the instance on first call with no locking; later calls return the same
     * object.
     */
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

        // Dismisses only when the dialog is up and its Activity is not destroyed; otherwise the
        // references are simply dropped below.
        if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.cancel();
            mDialog.dismiss();
        }
        // Both references are cleared even when nothing was shown. The next showProgress then
        // starts from a new dialog, and the old Activity is not held.
        mDialog = null;
        mActivity = null;
    }

    /**
     * Shows the progress dialog with the text chosen by the given code.
     */
    public void showProgress(Context context, int messageCode) {

        // Every call builds a new Dialog, whichever branch runs. Any earlier dialog still showing
        // is dismissed first.
        if (mDialog == null) {
            mDialog = new Dialog(context);
        } else {
            // mActivity is read here without a null check. After a completed show it is set
            // together with mDialog, and hideProgress clears both, so a non-null dialog comes with
            // its Activity.
            if (mDialog.isShowing() && !mActivity.isDestroyed()) {
                mDialog.dismiss();
            }
            mDialog = null;
            mDialog = new Dialog(context);
        }

        // The context must be an Activity, or this cast throws ClassCastException. It is stored so
        // that hideProgress and the next show can check whether it is destroyed or finishing.
        mActivity = (Activity) context;
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_custom_progress_bar);

        mDialog.findViewById(R.id.home_progress_bar).setVisibility(View.VISIBLE);
        mProgressTextView = mDialog.findViewById(R.id.home_progress_bar_text);

        // A transparent window background leaves only the layout's own views visible instead of
        // the default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With both flags off, back presses and outside taps do not close the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Case labels must be compile-time constants from Constants. An unmatched code falls to
        // default and keeps whatever text the layout defines.
        switch (messageCode) {
            /*FOR DISTRIBUTOR*/
            case Constants.LOADING_DISTRIBUTOR_HOME:
                mProgressTextView.setText(R.string.loading_distributor_home);
                break;

            case Constants.LOADING_DISTRIBUTOR_INVOICE:
                mProgressTextView.setText(R.string.loading_distributor_invoice);
                break;

            case Constants.LOADING_DISTRIBUTOR_OPEN_ORDER:
                mProgressTextView.setText(R.string.loading_distributor_open_order);
                break;

            case Constants.LOADING_DISTRIBUTOR_CANCEL_ORDER:
                mProgressTextView.setText(R.string.loading_distributor_cancel_order);
                break;

            case Constants.LOADING_DISTRIBUTOR_PRODUCT:
                mProgressTextView.setText(R.string.loading_distributor_product);
                break;

            case Constants.LOADING_DISTRIBUTOR_HISTORY:
                mProgressTextView.setText(R.string.loading_distributor_history);
                break;

            case Constants.LOADING_DISTRIBUTOR_HISTORY_DETAIL:
                mProgressTextView.setText(R.string.loading_distributor_history_detail);
                break;

            case Constants.LOADING_DISTRIBUTOR_PAD_BALANCE:
                mProgressTextView.setText(R.string.loading_distributor_pad_balance);
                break;

            case Constants.LOADING_DISTRIBUTOR_PAYER:
                mProgressTextView.setText(R.string.loading_distributor_payer);
                break;

            case Constants.LOADING_DISTRIBUTOR_SAP_STATUS:
                mProgressTextView.setText(R.string.loading_distributor_sap_status);
                break;

            case Constants.LOADING_COMPLETED_SERVICE_LIST:
                mProgressTextView.setText(R.string.loading_completed_service_list);
                break;

            case Constants.LOADING_IB_CANCEL_ORDER:
                mProgressTextView.setText(R.string.loading_ib_cancel_order);
                break;

            case Constants.REGISTER_USER:
                mProgressTextView.setText(R.string.register_loading);
                break;

            case Constants.LOADING:
                mProgressTextView.setText(R.string.loading);
                break;

            //FOR DISTRIBUTOR


            case Constants.AUTHENTICATING_VERSION:
                mProgressTextView.setText(R.string.loading_version_check);
                break;

            case Constants.LOADING_PROFILE:
                mProgressTextView.setText(R.string.loading_profile);
                break;

            case Constants.LOADING_TASK_LIST:
                mProgressTextView.setText(R.string.loading_task_list);
                break;

            case Constants.LOADING_DATA:
                mProgressTextView.setText(R.string.loading_data);
                break;

            case Constants.LOADING_RETURN:
                mProgressTextView.setText(R.string.loading_return);
                break;

            case Constants.LOADING_CONFIRMATION:
                mProgressTextView.setText(R.string.loading_confirmation);
                break;

            case Constants.LOADING_VALIDATING_CONSUMER:
                mProgressTextView.setText(R.string.loading_validating_consumer);
                break;

            case Constants.LOADING_DELIVERY_CONFIRMATION:
                mProgressTextView.setText(R.string.loading_delivery_confirmation);
                break;

            case Constants.LOADING_CONSUMER_DETAILS:
                mProgressTextView.setText(R.string.loading_consumer_details);
                break;

            case Constants.LOADING_RESEND_PASS_CODE:
                mProgressTextView.setText(R.string.loading_resend_otp);
                break;

            case Constants.LOADING_SYNCING:
                mProgressTextView.setText(R.string.loading_syncing);
                break;

            case Constants.LOADING_EQUIPMENT:
                mProgressTextView.setText(R.string.loading_equipment);
                break;

            case Constants.LOADING_CREATE_ORDER:
                mProgressTextView.setText(R.string.loading_cr);
                break;

            case Constants.LOADING_CASH_MEMO:
                mProgressTextView.setText(R.string.loading_cm);
                break;

            case Constants.LOAD_ACCOUNT_HIERARCHY:
                mProgressTextView.setText(R.string.loading_account_hierarchy);
                break;

            case Constants.LOADING_SERVICE_LIST:
                mProgressTextView.setText(R.string.loading_service_list);
                break;

            case Constants.LOADING_SERVICE_CONFIRMATION:
                mProgressTextView.setText(R.string.loading_service_confirmation);
                break;

            case Constants.LOADING_SERVICE_ACTION_LIST:
                mProgressTextView.setText(R.string.loading_service_action_list);
                break;

            case Constants.SUBMITTING_DATA:
                mProgressTextView.setText(R.string.loading_submit_data);
                break;

            case Constants.LOADING_SUPPLY_LOCATION:
                mProgressTextView.setText(R.string.loading_supply_location);
                break;

            case Constants.AUTHENTICATING_LOGIN:
                mProgressTextView.setText(R.string.loading_authentication);
                break;

            case Constants.LOAD_SUBMITTING_DETAILS:
                // These three messages are literal strings rather than string resources, so they
                // do not follow resource localisation.
                mProgressTextView.setText("Submitting Details");
                break;
            case Constants.LOAD_LOYALTY_MEMBERSHIP:
                mProgressTextView.setText("Creating Loyalty Membership...");
                break;
            case Constants.LOADING_LEAD_CONFIRMATION:
                mProgressTextView.setText("Sending Confirmation...");
                break;

            default:
                break;

        }

        // The dialog is shown only while the Activity is not finishing, because adding a window
        // for a finishing Activity can fail with a bad-token error. The isShowing check avoids a
        // second show.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

}
