/*
 * Shows a bottom sheet that confirms a fuel order and then places it. setupDialog inflates the
 * layout and fills it from the bundle given to the constructor. The user picks a payment mode in
 * the radio group, and btnOrder runs callOrderFuel, which sends an AES-encrypted request. On
 * status "00" the sheet shows the returned price breakdown and wires btnConfirm either to an
 * XPOWER payment web view (request 200) or to the order status sheet. Picking XPOWER without a
 * stored link opens showXtraPowerDialog, whose web view (request 100) comes back through
 * onActivityResult. The fields strPayMode, strXtraPowerID, strOrderId and isChecked are written by
 * listeners and tasks and read later by other callbacks.
 */
package com.selrelix.fastlane.bowser.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check for fragments without a no-argument constructor is suppressed because this class
 * receives its state through its constructor instead of through an arguments bundle.
 */
@SuppressLint("ValidFragment")
public class ConfirmBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * supplierID is copied from the bundle key "SupplierID" in setupDialog and sent as SupplierId
     * in the order request.
     */
    public String strAddress, supplierID;
    public Context ctx;
    /**
     * setupDialog copies these from orderBundle, and callOrderFuel concatenates them into the
     * request payload. strFueingType is "A" when OrderType equals "Amount", ignoring case, and "Q"
     * otherwise.
     */
    public String strLat, strLong, strPresetType, strAmount, siteAddress, strVehicleNo, strFueingType;
    /**
     * setupDialog reads latitude, longitude, OrderType, Amount, VehNo, siteAddress, SupplierID and
     * VehicleType from this bundle without checking it. OrderType must be present because
     * equalsIgnoreCase is called on it.
     */
    public Bundle orderBundle;
    public EditText etAddress;
    public TextView tvVehNo, tvAmount, tvXpowerID;
    public RadioButton radioButton1, radioButton2;
    public RadioGroup radioGroup;
    public Button btnUpdate;
    public Button btnOrder;
    public ImageView ivVehtype;
    public ConstraintLayout constraintLayout;
    /**
     * ll_confirmorder is the panel shown before ordering and constraintLayout holds the price
     * breakdown; a successful order hides the first and shows the second. llXpowerLayout is made
     * visible only when XPOWER is chosen by a user who is already linked.
     */
    public LinearLayout ll_confirmorder, llXpowerLayout;
    /**
     * After a successful order: tv5 shows order_qty, tv6 OrderRate, tv7 order_amount, tv8
     * TransportChanges, tv9 ConvenienceCharges, tv10 SGST, tv11 CGST and tv12 PaybleAmount.
     */
    public TextView tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
    public Button btnConfirm;
    /**
     * True while the radio group has any button checked. The change listener keeps it in step, and
     * btnOrder refuses to order while it is false.
     */
    public boolean isChecked = false;
    //XPower
    public String strXtraPowerID, strPayMode, strOrderId;

    @SuppressLint("ValidFragment")
    public ConfirmBottomDialogFragment(Context ctx, String strAddress, Bundle bundle) {
        this.ctx = ctx;
        this.strAddress = strAddress;
        this.orderBundle = bundle;
    }


    /**
     * Handles the two WebViewActivity flows: request 100 is the account link started from
     * showXtraPowerDialog, and request 200 is the payment started from btnConfirm. Both expect a
     * non-null Intent with a "state" extra, and "DONE", in any case, counts as success.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            String strState = data.getStringExtra("state");
            if (strState.equalsIgnoreCase("DONE")) {
                // Persists the id typed in the link dialog and flags the user as linked. The next
                // time XPOWER is chosen, the stored id is shown and the dialog is skipped.
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, strXtraPowerID);
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, true);
            } else {
                // Clearing the group fires the change listener with -1, which resets isChecked.
                // The user must pick a payment mode again before btnOrder will order.
                radioGroup.clearCheck();
            }
        } else if (requestCode == 200) {
            String strState = data.getStringExtra("state");
            if (strState.equalsIgnoreCase("DONE")) {
                // Closes this sheet before showing the status sheet for strOrderId, which
                // callOrderFuel set from the order response.
                ConfirmBottomDialogFragment.this.dismiss();
                OrdStatBottomDialog addBottomDialogFragment = new OrdStatBottomDialog(getActivity(),strOrderId);
                addBottomDialogFragment.show(getFragmentManager(),
                        addBottomDialogFragment.getTag());
            } else {
                // A payment that is not DONE is only logged. The sheet stays open, so btnConfirm
                // can start the payment again.
                Log.e("fail", "fail");
            }


        }
    }


    @Override
    public void onClick(View v) {
        // Only btnOrder acts here. btnUpdate falls through an empty case, and btnConfirm gets its
        // own listener once an order succeeds.
        switch (v.getId()) {
            case R.id.btnUpdate:
                break;

            case R.id.btnOrder:
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // The gate is isChecked, not selectedId. strPayMode is captured when the task is
                // built: "XPOWER" for radioButton2, or "" for radioButton1.
                if (isChecked) {
                    new callOrderFuel(strPayMode).execute();
                } else {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please select payment type.");
                }

                break;
            case R.id.btnConfirm:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ACTION_DOWN of Back starts the order status request, once strOrderId is set, with it
        // as ORDERID. ACTION_UP is consumed by returning true. The DOWN path returns false, so the
        // dialog's own Back handling still runs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (strOrderId != null) {
                        new getOrderStatus(strOrderId, true).execute();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hands bndlConfirm to the fragment as its arguments and swaps it into R.id.container with a
     * fade. The transaction is added to the back stack under "successful", so Back returns to the
     * previous screen; commit runs asynchronously.
     */
    public void replaceScreen(Fragment fragment, Bundle bndlConfirm) {
        fragment.setArguments(bndlConfirm);
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction
                .replace(R.id.container, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("successful");
        fragmentTransaction.commit();

    }


    /**
     * Dismisses the fragment when the sheet reaches STATE_HIDDEN, for example after being dragged
     * fully down; sliding needs no handling.
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        // The parent sets up the sheet first, then this method replaces the dialog content with
        // confirm_bottomsheet. Every findViewById below searches that inflated view.
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.confirm_bottomsheet, null);
        dialog.setContentView(contentView);

        // Bundle.getDouble returns 0.0 for a missing key, so an absent location is sent as "0.0".
        strLat = String.valueOf(orderBundle.getDouble("latitude"));
        strLong = String.valueOf(orderBundle.getDouble("longitude"));
        strPresetType = orderBundle.getString("OrderType");
        strAmount = orderBundle.getString("Amount");
        strVehicleNo = orderBundle.getString("VehNo");
        siteAddress = orderBundle.getString("siteAddress");
        supplierID = orderBundle.getString("SupplierID");

        etAddress = contentView.findViewById(R.id.etAddress);
        // A failure while setting the address is printed and ignored, so the remaining setup still
        // runs.
        try {
            etAddress.setText(siteAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        radioGroup = contentView.findViewById(R.id.radioGroup);
        llXpowerLayout = contentView.findViewById(R.id.llXpowerLayout);
        radioButton1 = contentView.findViewById(R.id.radioButton1);
        radioButton2 = contentView.findViewById(R.id.radioButton2);
        ivVehtype = contentView.findViewById(R.id.ivVehType1);
        tvVehNo = contentView.findViewById(R.id.tvVehNo);
        tvAmount = contentView.findViewById(R.id.tvAmount);
        tvXpowerID = contentView.findViewById(R.id.tvXpowerID);
        btnUpdate = contentView.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);
        constraintLayout = contentView.findViewById(R.id.constraintLayout);
        ll_confirmorder = contentView.findViewById(R.id.ll_confirmorder);
        tv5 = contentView.findViewById(R.id.tv5);
        tv6 = contentView.findViewById(R.id.tv6);
        tv7 = contentView.findViewById(R.id.tv7);
        tv8 = contentView.findViewById(R.id.tv8);
        tv9 = contentView.findViewById(R.id.tv9);
        tv10 = contentView.findViewById(R.id.tv10);
        tv11 = contentView.findViewById(R.id.tv11);
        tv12 = contentView.findViewById(R.id.tv12);
        btnConfirm = contentView.findViewById(R.id.btnConfirm);

        btnOrder = contentView.findViewById(R.id.btnOrder);
        btnOrder.setOnClickListener(this);


        // Example: OrderType "Amount" with Amount "250" gives "A" and tvAmount shows the rup_sym
        // text followed by " 250.0". Any other type with "20" gives "Q" and shows "20 L". In the
        // Amount case, a non-numeric Amount throws NumberFormatException.
        if (strPresetType.equalsIgnoreCase("Amount")) {
            strFueingType = "A";
            tvAmount.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(strAmount)));
        } else {
            strFueingType = "Q";
            tvAmount.setText(strAmount + " L");
        }

        tvVehNo.setText(strVehicleNo);

        try {
            // Maps type id strings to drawables, with 1015 and 1016 sharing the sedan image. An
            // unlisted id leaves the layout's default image. A missing key makes the switch throw
            // on null, and the catch below absorbs that.
            String str_vehicletypeid = orderBundle.getString("VehicleType");
            switch (str_vehicletypeid) {

                case "1104":
                    ivVehtype.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehtype.setImageResource(R.drawable.antenna);
                    break;
                case "1013":
                    ivVehtype.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    ivVehtype.setImageResource(R.drawable.sedan);
                    break;
                case "1016":
                    ivVehtype.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehtype.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehtype.setImageResource(R.drawable.commercial);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A selection sets isChecked and clearing unsets it; btnOrder requires it before placing an order.
        // radioButton2 selects XPOWER: a user already linked sees the stored id, otherwise the
        // linking dialog opens.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                // getCheckedRadioButtonId is -1 after clearCheck, so clearing sets isChecked to
                // false.
                isChecked = checkedId != -1;

                // The buttons' own states are tested, not checkedId. After clearCheck neither is
                // checked, so strPayMode and llXpowerLayout keep their previous values.
                if (radioButton2.isChecked()) {
                    strPayMode = "XPOWER";

                    if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                        // Falls back to "" when no id was saved, so the label then reads
                        // "XPOWERID- " alone.
                        strXtraPowerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, "");
                        llXpowerLayout.setVisibility(View.VISIBLE);
                        tvXpowerID.setText("XPOWERID- " + strXtraPowerID);
                    } else {
                        // strPayMode is already "XPOWER" here. If linking is cancelled or fails,
                        // the selection is cleared and isChecked blocks ordering.
                        showXtraPowerDialog();
                    }

                } else if (radioButton1.isChecked()) {
                    // The empty mode goes out as "PAYMENTMODE=" with no value, and any XPOWER id
                    // display is hidden.
                    strPayMode = "";
                    llXpowerLayout.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Asks for an XPOWER id in a dialog with Cancel and Submit. Cancel clears the radio selection.
     * Submit stores the trimmed text in strXtraPowerID and opens WebViewActivity with TRANTYPE
     * ACCOUNT under request 100. The id is persisted only when onActivityResult sees DONE.
     */
    public final void showXtraPowerDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.xpower_dialog);
        // Not cancelable, so Back or an outside tap cannot close it while XPOWER is selected with
        // no link started; the only exits are Cancel and Submit.
        dialog.setCancelable(false);

        EditText etXtrapowerId;

        etXtrapowerId = dialog.findViewById(R.id.etXtrapowerId);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                radioGroup.clearCheck();
            }
        });

        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                strXtraPowerID = etXtrapowerId.getText().toString().trim();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Log.i("CKM=>ConfirmBott", "ConfirmBott1");
                intent.putExtra("TRANTYPE", "ACCOUNT");
                intent.putExtra("XTRAPOWERID", strXtraPowerID);
                // Calling the fragment's startActivityForResult sends the result to this
                // fragment's onActivityResult instead of the activity's.
                startActivityForResult(intent, 100);
            }
        });

        dialog.show();
    }


    /**
     * Order For Fuel
     */

    public class callOrderFuel extends AsyncTask<String, Void, String> {

        /**
         * Stays null if ProgressDialog.show throws in onPreExecute, because that exception is
         * swallowed.
         */
        public ProgressDialog dialog;
        public String jsonStr;
        /**
         * The base URL is kept per task; doInBackground appends the query to it once, which
         * matches an AsyncTask running only once.
         */
        public String URL = ConstantDeclaration.nUrl + "?TxnType=SBOWSERORDER";
        public String status, message, errormsg, originalMessage, strMsg;
        public String MESSAGE;
        /**
         * The timestamp is fixed when the task is constructed and is sent as both ORDERDATE and
         * TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        /**
         * Formats only the calendar date, which doInBackground writes to the log.
         */
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        public Date orderTime = Calendar.getInstance().getTime();
        public String date = df.format(orderTime);
        public String strPaymentMode;


        /**
         * Keeps the payment mode from the moment btnOrder was clicked, so later radio changes do
         * not affect this request.
         */
        public callOrderFuel(String strPayMode) {
            this.strPaymentMode = strPayMode;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }

        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... params) {
            try {
                ServiceHandler sh = new ServiceHandler();
                Log.e("strCurrentDate", "" + date);
                String strServiceType;
                // When Fragment_Home.val_jeerycan is 1, service id "3182" is used with the name
                // saved under servicetypename3182; otherwise "3181" is used with
                // servicetypename3181.
                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    strServiceType = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "servicetypename3182", "");
                } else {
                    strServiceType = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "servicetypename3181", "");
                }
                String Serviceid = "";

                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    Serviceid = "3182";
                } else {
                    Serviceid = "3181";
                }

                Log.i("CKM=>SERVICETYPE", Serviceid + " " + strServiceType);

                // MOBILENO is sent in clear, and Msg carries AES.encrypt of a pipe-separated
                // KEY=VALUE payload using the stored transactionKey. ORDERAMOUNT and CUSTCOMMENT
                // are empty, ORDERADDRESS is fixed at NA, and the amount goes in ORDERVALUE.
                // Example: a 250 amount order sends FUELINGTYPE=A and ORDERVALUE=250.
                URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "&Msg=" + AES.encrypt("MOBILENO=" +
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "|ORDERLAT=" + strLat
                        + "|ORDERLONG=" + strLong
                        + "|SERVICETYPEID=" + Serviceid
                        + "|SERVICETYPENAME=" + strServiceType
                        + "|ORDERAMOUNT="
                        + "|ORDERDATE=" + currentDateandTime
                        + "|VEHICLENO=" + strVehicleNo
                        + "|ORDERADDRESS=NA"
                        + "|CUSTCOMMENT="
                        + "|FUELINGTYPE=" + strFueingType
                        + "|SupplierId=" + supplierID
                        + "|PAYMENTMODE=" + strPaymentMode
                        + "|ORDERVALUE=" + strAmount
                        + "|GUID=" + ConstantDeclaration.GUID
                        + "|TDTSM=" + currentDateandTime
                        + "|VERSION=1", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page counts as failure: a message is shown on the UI thread and
                    // MESSAGE is set. status stays null, so onPostExecute does not show a second
                    // dialog.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(ConfirmBottomDialogFragment.this.getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsb = new JSONObject(jsonStr);
                            status = jsb.get("status").toString();
                            // Only "00" counts as success: Msg is decrypted with the same key and
                            // parsed for the order.
                            if (status.equals("00")) {
                                try {
                                    message = jsb.get("Msg").toString();
                                    originalMessage = AES.decrypt(message,
                                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                                    SaveUtils.transactionKey, null));
                                    try {
                                        // Tries the reply as a single object first. OrderID is
                                        // required, and presetType is added so that strMsg passes
                                        // the preset to the status sheet.
                                        JSONObject jsObject = new JSONObject(originalMessage);
                                        strOrderId = jsObject.getString("OrderID");
                                        jsObject.put("presetType", strPresetType);
                                        strMsg = jsObject.toString();
                                    } catch (org.json.JSONException e) {
                                        e.printStackTrace();
                                        try {
                                            // If the reply is not a single object, the first
                                            // element of an array is used the same way. If both
                                            // forms fail, strOrderId and strMsg stay null.
                                            JSONArray jsObject = new JSONArray(originalMessage);
                                            JSONObject jsObject1 = new JSONObject(jsObject.get(0).toString());
                                            strOrderId = jsObject1.getString("OrderID");
                                            jsObject1.put("presetType", strPresetType);
                                            strMsg = jsObject1.toString();
                                        } catch (org.json.JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On any other status, errormsg is decrypted and its "error" field
                                // is extracted. If a step throws, errormsg keeps the value from
                                // the last step that succeeded, and stays null when the key is
                                // absent.
                                try {
                                    errormsg = jsb.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg,
                                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                                    SaveUtils.transactionKey, null));
                                    JSONObject jsonError = new JSONObject(errormsg);
                                    errormsg = jsonError.get("error").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();

                // A null result means no usable reply, so the user is asked to retry.
                if (result == null) {


                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    // status is null when the reply was HTML or unparseable JSON. A message is
                    // shown only if doInBackground has not already shown one.
                    if (status == null) {
                        if (MESSAGE == null) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                        }
                    } else if (status.equals("00")) {

                        // On success the confirm panel is hidden and the breakdown panel is shown,
                        // even when strMsg is null.
                        ll_confirmorder.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.VISIBLE);

                        try {
                            if (strMsg != null) {
                                JSONObject jsonObject = new JSONObject(strMsg);

                                // Each amount is parsed as a double and shown with one decimal;
                                // for example "118.46" appears as the rup_sym text followed by "
                                // 118.5". A missing key throws into the catch below, leaving the
                                // later fields hidden and btnConfirm unwired.
                                tv7.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("order_amount"))));
                                tv7.setVisibility(View.VISIBLE);

                                try {
                                    // order_qty is shown with an " L" suffix. Its JSONException is
                                    // caught here, so the remaining fields are still filled in.
                                    if (strPresetType.equalsIgnoreCase("Amount")) {
                                        tv5.setText(jsonObject.getString("order_qty") + " L");
                                        tv5.setVisibility(View.VISIBLE);
                                    } else {
                                        tv5.setText(jsonObject.getString("order_qty") + " L");
                                        tv5.setVisibility(View.VISIBLE);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                tv6.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("OrderRate"))));
                                tv6.setVisibility(View.VISIBLE);
                                tv11.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("CGST"))));
                                tv11.setVisibility(View.VISIBLE);
                                tv10.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("SGST"))));
                                tv10.setVisibility(View.VISIBLE);
                                tv9.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("ConvenienceCharges"))));
                                tv9.setVisibility(View.VISIBLE);
                                tv8.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("TransportChanges"))));
                                tv8.setVisibility(View.VISIBLE);
                                tv12.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("PaybleAmount"))));
                                tv12.setVisibility(View.VISIBLE);

                                // btnConfirm gets a listener only after a successful order. With
                                // XPOWER it opens a PAYMENT web view, passing strOrderId as
                                // XTRAPOWERID under request 200. Otherwise it closes this sheet
                                // and opens a non-cancelable status sheet carrying the order JSON.
                                btnConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (strPaymentMode.equalsIgnoreCase("XPOWER")) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("TRANTYPE", "PAYMENT");
                                            Log.i("CKM=>ConfirmBott", "ConfirmBott2");
                                            intent.putExtra("XTRAPOWERID", strOrderId);
                                            startActivityForResult(intent, 200);
                                        } else {
                                            ConfirmBottomDialogFragment.this.dismiss();
                                            OrdStatBottomDialog addBottomDialogFragment = new OrdStatBottomDialog(getActivity(), strOrderId, strMsg);
                                            addBottomDialogFragment.setCancelable(false);
                                            addBottomDialogFragment.show(getFragmentManager(),
                                                    addBottomDialogFragment.getTag());
                                        }

                                    }
                                });

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (status.equals("01")) {
                        // Codes "01", "03", "04" and any unlisted code show the decrypted error
                        // text. "101" and "102", in any case, show nothing.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    public class getOrderStatus extends AsyncTask<String, Void, String> {

        public String jsonStr, strOrder;
        /**
         * Builds the SORDERSTATUS request for strOrder. onPostExecute dismisses this sheet
         * whatever the reply, so the parsed fields only reach the log on failure.
         */
        public String URL = ConstantDeclaration.nUrl + "?TxnType=SORDERSTATUS";
        public String status, message, errormsg, originalMessage;
        public String MESSAGE;
        public boolean isExpired;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        public Date orderTime = Calendar.getInstance().getTime();
        public String date = df.format(orderTime);

        /**
         * The first argument, whatever its name, is stored in strOrder and sent as ORDERID; the
         * Back key listener passes strOrderId here.
         */
        public getOrderStatus(String strPayMode, boolean isExpire) {
            strOrder = strPayMode;
            isExpired = isExpire;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... params) {
            try {
                ServiceHandler sh = new ServiceHandler();
                // The encrypted payload matches the order request's format, with ISORDEREXPIRE
                // fixed at true and CNT at 0, plus the same GUID and a timestamp taken when the
                // task was built.
                URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "&Msg=" + AES.encrypt("MOBILENO=" +
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "|ORDERID=" + strOrder
                        + "|ISORDEREXPIRE=true"
                        + "|GUID=" + ConstantDeclaration.GUID
                        + "|TDTSM=" + currentDateandTime
                        + "|CNT=0",
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML reply shows the generic message on the UI thread; the sheet is still
                    // dismissed afterwards.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(ConfirmBottomDialogFragment.this.getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsb = new JSONObject(jsonStr);
                            status = jsb.get("status").toString();
                            // "00" decrypts Msg into originalMessage; any other status decrypts
                            // errormsg and extracts its "error" field, with every failure only
                            // printed.
                            if (status.equals("00")) {
                                message = jsb.get("Msg").toString();
                                originalMessage = AES.decrypt(message,
                                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                                SaveUtils.transactionKey, null));
                            } else {
                                errormsg = jsb.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg,
                                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                                SaveUtils.transactionKey, null));
                                JSONObject jsonError = new JSONObject(errormsg);
                                errormsg = jsonError.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // Closing the sheet is the only outcome, whether or not the status call succeeded.
                ConfirmBottomDialogFragment.this.dismiss();
            } catch (Exception e) {
                ConfirmBottomDialogFragment.this.dismiss();
                e.printStackTrace();
            }
        }
    }
}
