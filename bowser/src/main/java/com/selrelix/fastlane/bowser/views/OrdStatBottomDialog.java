/*
 * Shows a bottom sheet with a loading animation while it polls the server for the status of one
 * order, then sends the user on according to the status code returned. setupDialog starts the
 * first getOrderStatus task. Each task builds an encrypted request in doInBackground and leaves
 * status, originalMessage and errormsg in its fields. Its onPostExecute then reads those fields to
 * dismiss the sheet, open the success screen, show a message, end the session or start another
 * task. The outer attempt counter is shared by every task and sent as CNT, so both retries and the
 * point where polling gives up depend on it.
 */
package com.selrelix.fastlane.bowser.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.GifImageView;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class OrdStatBottomDialog extends BottomSheetDialogFragment {

    /**
     * Counts status requests for this order, starting at 1. Each task sends it as CNT, a "02"
     * reply increments it, and the OK button of the "3015" dialog resets it to 1.
     */
    public int attempt = 1;
    public Context ctx;
    /**
     * strOrder is the order ID sent in every request. strOrderResponse is passed unchanged to the
     * success screen as OrderResponse. whichScreen picks the retry policy and the WHICH_SCREEN
     * value, and null is treated like any value other than orderfuel1.
     */
    public String strOrder, strOrderResponse, whichScreen;
    /**
     * Both are bound in setupDialog; tvStatus shows the server's errormsg while "02" replies keep
     * the order pending.
     */
    public TextView tvTitle, tvStatus;

    @SuppressLint("ValidFragment")
    public OrdStatBottomDialog(Context ctx, String strOrder) {
        this.ctx = ctx;
        this.strOrder = strOrder;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both key down and key up, so it never closes the sheet;
                // other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {


                    if (event.getAction() != KeyEvent.ACTION_DOWN) {

                        Log.e("RITS", "KEY DOWN");
                        return true;
                    } else {
                        Log.e("RITS", "KEY UP");
                        return true;
                    }
                } else {
                    Log.e("RITS", "KEY");
                    return false;
                }


            }
        });


    }

    public BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dismisses the fragment when the sheet this callback is registered on reports the
            // hidden state; onSlide does nothing.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Puts the given fragment into R.id.container of the manager returned by getFragmentManager,
     * tagged and pushed on the back stack as "successful" so Back returns to the previous screen;
     * the bundle becomes the fragment's arguments.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("successful");
        fragmentTransaction.commit();
    }

    /**
     * Inflates the sheet's layout, sets the title, starts the loading GIF and sends the first
     * status request.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.confirm_orderstatus, null);
        dialog.setContentView(contentView);

        tvStatus = contentView.findViewById(R.id.tvStatus);
        tvTitle = contentView.findViewById(R.id.tvTitle);

        // val_jeerycan is checked first, so if both flags are 1 the suppliers title wins; if
        // neither is 1 the title from the layout stays.
        if (Fragment_Home.val_jeerycan == 1) {
            tvTitle.setText("Order placed locating suppliers");
        } else if (Fragment_Home.val_trunck == 1) {
            tvTitle.setText("Order placed locating bowsers");
        }
        GifImageView gifImageView = dialog.findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.loading);

        // First poll of the order, sent with ISORDEREXPIRE=false and CNT equal to the current
        // attempt value.
        getOrderStatus order_status = new getOrderStatus(strOrder, false);
        order_status.execute();
    }

    /**
     * Shows a modal alert with MESSAGE centred above a one-pixel grey line, plus a single ok
     * button; because the alert is not cancelable, that button is the only way to close it.
     */
    public void showMessageDialog(Context ctx, String MESSAGE) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx, R.style.MyDialogTheme);

        LinearLayout linearLayout = new LinearLayout(ctx);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView valueTV = new TextView(ctx);
        valueTV.setTextSize(15);
        valueTV.setText(MESSAGE);
        valueTV.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 20, 0, 0);
        valueTV.setPadding(0, 55, 0, 35);
        valueTV.setLayoutParams(lp);
        // This view is replaced by the later setView call, which installs the layout holding the
        // same TextView.
        builder1.setView(valueTV);
        linearLayout.addView(valueTV);


        View v1 = new View(ctx);
        // A height of 1 pixel makes this view a thin divider line under the message.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        v1.setBackgroundColor(ctx.getResources().getColor(R.color.grey_bg1));
        v1.setLayoutParams(lp2);
        v1.setPadding(0, 0, 0, 0);
        linearLayout.addView(v1);

        builder1.setView(linearLayout);


        builder1.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        AlertDialog alert11 = builder1.create();


        alert11.setCancelable(false);

        // The positive button exists only after the dialog is shown, so its layout params are
        // changed after show().
        alert11.show();
        // stretch the positive button across the dialog
        Button btnPositive = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnPositive.setLayoutParams(layoutParams);


    }

    /**
     * Shows a notice that cannot be cancelled; its Ok button clears the saved user data through
     * ConstantDeclaration, opens LoginActivity and finishes the host activity.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView valueTV = new TextView(getActivity());
        valueTV.setText("Session expired\nYou will need to login again ");
        valueTV.setPadding(10, 35, 10, 10);
        valueTV.setGravity(Gravity.CENTER);
        valueTV.setTextSize(15.0f);
        builder.setView(valueTV);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();


            }
        });

        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Like the two-argument form, but keeps strOrderResponse for the success screen's
     * OrderResponse argument; whichScreen stays null.
     */
    @SuppressLint("ValidFragment")
    public OrdStatBottomDialog(Context ctx, String strOrder, String strOrderResponse) {
        this.ctx = ctx;
        this.strOrder = strOrder;
        this.strOrderResponse = strOrderResponse;
    }

    @SuppressLint("ValidFragment")
    public OrdStatBottomDialog(Context ctx, String strOrder, String strOrderResponse, String whichScreen) {
        this.ctx = ctx;
        this.strOrder = strOrder;
        this.strOrderResponse = strOrderResponse;
        this.whichScreen = whichScreen;
        this.attempt = 1;
    }

    /**
     * Makes one status request per instance. AsyncTask lets an instance execute only once, so
     * every retry creates a new task. Results reach onPostExecute through the fields status,
     * originalMessage and errormsg, not only through the returned string.
     */
    public class getOrderStatus extends AsyncTask<String, Void, String> {

        /**
         * Holds the base URL; doInBackground appends the query to this field, so it holds the full
         * request only after that call.
         */
        public String URL = ConstantDeclaration.nUrl + "?TxnType=SORDERSTATUS";
        /**
         * strOrder hides the outer field of the same name and is the value the request sends.
         */
        public String strOrder, errormsg, status, jsonStr, MESSAGE, message, originalMessage;

        /**
         * Sent as ISORDEREXPIRE. It is true for the request made once the retry limit is reached,
         * on every orderfuel1 retry, and when the user picks Later.
         */
        public boolean isExpired;
        public String date;
        public Date currentDate;
        public SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp sent as TDTSM, with millisecond precision, is fixed when the task is
         * created. For a delayed retry, that is the moment the Handler fires, because the task is
         * built there.
         */
        public String currentDateandTime = sd.format(new Date());
        /**
         * The date formatted with df is written only to the log.
         */
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");


        public getOrderStatus(String strOrder, boolean isExpired) {
            this.currentDate = Calendar.getInstance().getTime();
            this.date = df.format(currentDate);
            this.strOrder = strOrder;
            this.isExpired = isExpired;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... arg0) {

            try {
                ServiceHandler sh = new ServiceHandler();
                Log.e("strCurrentDate", "" + date);


                // The debug log shows Msg in plaintext; the real request below sends it encrypted.
                if (Log.debugMode.equals("true")) {
                    Log.e("URL", "" + URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|ORDERID=" + strOrder + "|ISORDEREXPIRE=" + isExpired + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime +"|CNT="+attempt);

                }
                // MOBILENO is sent in clear and again inside Msg. Msg is the pipe-separated
                // MOBILENO, ORDERID, ISORDEREXPIRE, GUID, TDTSM and CNT fields, encrypted by
                // AES.encrypt with the saved transaction key. For the second attempt without
                // expiry, the plaintext has |ISORDEREXPIRE=false| and ends with |CNT=2.
                URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|ORDERID=" + strOrder + "|ISORDEREXPIRE=" + isExpired + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime +"|CNT="+attempt, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                if (Log.debugMode.equals("true")) {
                    Log.e("SEND URL", "" + URL);
                }
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }
                if (jsonStr != null) {
                    // An HTML page instead of JSON leaves status null. onPostExecute then
                    // dismisses the sheet.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        if (Log.debugMode.equals("true")) {
                            Log.e("here", "here");
                        }
                        // doInBackground runs off the main thread, so the dialog is posted to the
                        // UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {

                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // status drives all routing in onPostExecute. If a later step here
                            // throws, status stays set while originalMessage or errormsg may still
                            // be null.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {

                                // Msg is decrypted with the same transaction key used for the
                                // request; the plaintext becomes the success screen's
                                // OrderDetails.
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                if (Log.debugMode.equals("true")) {
                                    Log.e("originalMessage", originalMessage);
                                }
                            } else {
                                // For other statuses, errormsg is itself encrypted JSON. After
                                // decryption, its error field becomes the text the user sees, for
                                // example in tvStatus during retries or in the message dialog.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjerorr = new JSONObject(errormsg);
                                errormsg=jsonObjerorr.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    if (Log.debugMode.equals("true")) {
                        Log.e("ServiceHandler", "Couldn't get any data from the url");
                    }
                }
                return jsonStr;

            } catch (Exception e) {

            }
            return null;


        }

        @Override
        public void onPostExecute(String strFromDoInBg) {
            try {
                super.onPostExecute(strFromDoInBg);


                if (strFromDoInBg != null) {

                    try {
                        // For an HTML reply, doInBackground already showed a message, so only
                        // other unparsed replies show one here.
                        if (status == null) {
                            if (!strFromDoInBg.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                            }
                            dismiss();
                        } else if (status.equals("00")) {

                            // The sheet is dismissed before the success screen replaces the
                            // container.
                            dismiss();

                            Bundle bundle = new Bundle();
                            // whichScreen equal to orderfuel1, ignoring case, gives WHICH_SCREEN
                            // the value OrderFuel1; null or any other value gives OrderFuel.
                            // OrderDetails and OrderResponse are the same in all three branches.
                            if (whichScreen != null) {
                                if (whichScreen.equalsIgnoreCase("orderfuel1")) {
                                    bundle.putString("WHICH_SCREEN", "OrderFuel1");
                                    bundle.putString("OrderDetails", originalMessage);
                                    try {
                                        bundle.putString("OrderResponse", strOrderResponse);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    replaceScreen(new FragmentSuccessfullScreen(), bundle);
                                } else {
                                    bundle.putString("WHICH_SCREEN", "OrderFuel");
                                    bundle.putString("OrderDetails", originalMessage);
                                    try {
                                        bundle.putString("OrderResponse", strOrderResponse);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    replaceScreen(new FragmentSuccessfullScreen(), bundle);
                                }
                            } else {
                                bundle.putString("WHICH_SCREEN", "OrderFuel");
                                bundle.putString("OrderDetails", originalMessage);
                                try {
                                    bundle.putString("OrderResponse", strOrderResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                replaceScreen(new FragmentSuccessfullScreen(), bundle);
                            }

                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                            // The login prompt is shown first; the sheet is then dismissed behind
                            // it.
                            userSessionExipred();
                            dismiss();
                        } else if (status.equals("02")) {

                            try {
                                // attempt is raised before the next task is built, so that task
                                // sends the new count as CNT.
                                attempt++;
                                Log.e("attempt", "" + attempt);
                                if (whichScreen != null) {
                                    if (whichScreen.equalsIgnoreCase("orderfuel1")) {

                                        // For orderfuel1 there is no limit or delay: the next
                                        // request goes out at once with ISORDEREXPIRE=true, and
                                        // tvStatus shows the server text.
                                        getOrderStatus order_status = new getOrderStatus(strOrder, true);
                                        order_status.execute();
                                        tvStatus.setText(errormsg);


                                    } else {
                                        // Take BowserOrder_Attempt set to 3. The first 02 reply
                                        // makes attempt 2, which is below 3, so after
                                        // BowserOrder_Interval_sec seconds (5 if unset) a request
                                        // goes out with CNT=2. The next 02 makes attempt 3, which
                                        // is not below 3, so a request with ISORDEREXPIRE=true and
                                        // CNT=3 is sent at once.
                                        if (attempt < Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Attempt, ""))) {
                                            tvStatus.setText(errormsg);
                                            Handler handler;
                                            handler = new Handler();
                                            // The Handler is created here on the main thread, so
                                            // the delayed task is also executed from the main
                                            // thread, as AsyncTask requires.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getOrderStatus order_status = new getOrderStatus(strOrder, false);
                                                    order_status.execute();
                                                }
                                            }, Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Interval_sec, "5")) * 1000);
                                        } else {
                                            getOrderStatus order_status = new getOrderStatus(strOrder, true);
                                            order_status.execute();

                                        }

                                    }

                                } else {


                                    // Same retry rule as the branch above, applied when
                                    // whichScreen is null.
                                    if (attempt < Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Attempt, ""))) {
                                        tvStatus.setText(errormsg);
                                        Handler handler;
                                        handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                getOrderStatus order_status = new getOrderStatus(strOrder, false);
                                                order_status.execute();
                                            }
                                        }, Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Interval_sec, "5")) * 1000);
                                    } else {
                                        getOrderStatus order_status = new getOrderStatus(strOrder, true);
                                        order_status.execute();

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("3015")) {

                            // Status 3015 asks the user to choose. OK restarts counting at 1 and
                            // sends a normal request; Later sends one with ISORDEREXPIRE=true. The
                            // sheet stays open either way.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

                            builder.setMessage(errormsg)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            attempt = 1;
                                            getOrderStatus order_status = new getOrderStatus(strOrder, false);
                                            order_status.execute();
                                        }
                                    })
                                    .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            getOrderStatus order_status = new getOrderStatus(strOrder, true);
                                            order_status.execute();
                                        }
                                    });
                            android.app.AlertDialog alert11 = builder.create();
                            alert11.show();
                        } else {

                            // Any other status closes the sheet and shows the decrypted server
                            // error.
                            dismiss();
                            showMessageDialog(getActivity(), errormsg);

                        }

                    } catch (Exception e) {
                        // Any failure while routing closes the sheet without a message.
                        dismiss();
                    }
                } else {
                    // A null result means the service returned nothing or doInBackground threw
                    // outside its inner try.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    dismiss();
                }

            } catch (Exception e) {
                // A failure in routing outside the inner try also closes the sheet, with the stack
                // trace only in the log.
                dismiss();
                e.printStackTrace();
            }

        }
    }
}
