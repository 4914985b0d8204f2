/*
 * Displays a transaction receipt from the arguments bundle and offers two actions: opening the
 * dispute screen with the same bundle, or asking the server to email the invoice. onCreateView
 * calls setUpWidgets, which reads the stored mobile number, chooses the device IP from Wi-Fi or
 * mobile data and looks up the views, and only then makeReceipt, which fills those views.
 * SendReceipt encrypts a pipe-delimited payload with the stored transaction key, sends it, and
 * parses the status and decrypted message or error in the background. onPostExecute then picks the
 * dialog from those fields.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Fragment_Receipt extends Fragment implements View.OnClickListener {

    public TextView tvReceiptId, tvDate, tvTime, tvTotSale, tvQuantity
            , tvAddress, tvPump, tvNozzle;

    public TextView tvTrxType, tvProduct, tvPrice, tvVat, tvVehNo, tvMake
            , tvTxnId, tvPumpName, tvRaiseQuery, tvEmailInvoice, tvApprovalCode, tvFCCID, tvVISID;
    public View rootView;
    public ImageView back;
    /**
     * userMobileNumber comes from preferences; ip is chosen in setUpWidgets and sent as MACHINEIP.
     */
    public String userMobileNumber, ip;
    /**
     * Holds the arguments bundle set in makeReceipt; the raise-query click passes it on as the
     * dispute screen's arguments.
     */
    public Bundle b;
    public ImageView ivHome;
    public String strTxnID;

    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__receipt, container, false);
        // makeReceipt must follow setUpWidgets because it writes to the views that setUpWidgets
        // looks up.
        setUpWidgets();
        makeReceipt();
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one back stack entry this screen is popped; with one or none the
                // activity's back handling runs.
                if (getFragmentManager().getBackStackEntryCount() > 1) {
                    getFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the container with a new home fragment without recording this
                // transaction on the back stack.
                Fragment_Home customerDet = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, customerDet).commit();
            }
        });
        return rootView;
    }


    /**
     * Opens the given fragment under tag and back stack name "RaiseDispute", so backing out of the
     * dispute screen returns to this receipt.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle)// Replace This Fragment With New Fragment
    {
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "RaiseDispute");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("RaiseDispute");
        transaction.commit();
    }


    public final void setUpWidgets() {

        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);

        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) {
            mMobile.isConnectedOrConnecting();
        }

        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The Wi-Fi address is used when Wi-Fi is connected or connecting; in every other case,
        // including no connection at all, the mobile-data address is used.
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        tvPumpName = rootView.findViewById(R.id.tvPumpName);
        tvMake = rootView.findViewById(R.id.tvMake);
        tvVehNo = rootView.findViewById(R.id.tvVehNo);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        tvVat = rootView.findViewById(R.id.tvVat);
        tvTotSale = rootView.findViewById(R.id.tvTotSale);
        tvReceiptId = rootView.findViewById(R.id.tvReceiptId);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvTime = rootView.findViewById(R.id.tvTime);
        tvTxnId = rootView.findViewById(R.id.tvTxnId);
        tvTrxType = rootView.findViewById(R.id.tvTrxType);
        tvPump = rootView.findViewById(R.id.tvPump);
        tvNozzle = rootView.findViewById(R.id.tvNozzle);
        tvProduct = rootView.findViewById(R.id.tvProduct);
        tvPrice = rootView.findViewById(R.id.tvPrice);
        tvQuantity = rootView.findViewById(R.id.tvQuantity);

        tvRaiseQuery = rootView.findViewById(R.id.tvRaiseQuery);
        tvApprovalCode = rootView.findViewById(R.id.tvApprovalCode);
        tvFCCID = rootView.findViewById(R.id.tvFCCID);
        tvVISID = rootView.findViewById(R.id.tvVISID);

        tvEmailInvoice = rootView.findViewById(R.id.tvEmailInvoice);
        // Only these two text views act as buttons and are routed to onClick.
        tvEmailInvoice.setOnClickListener(this);
        tvRaiseQuery.setOnClickListener(this);

    }

    public final void makeReceipt() {
        b = new Bundle();
        // getArguments() replaces the new bundle, so the fragment must be created with arguments
        // or the getString calls below throw.
        b = getArguments();

        strTxnID = b.getString("TxnId");

        tvMake.setText(b.getString("make"));
        tvVehNo.setText(b.getString("vehicleNo"));
        tvPumpName.setText(b.getString("PumpName"));
        tvAddress.setText(b.getString("Address"));
        tvVat.setText(b.getString("VAT"));
        // Amount and price are prefixed with the rup_sym string resource; all other values are
        // shown as passed.
        tvTotSale.setText(getResources().getString(R.string.rup_sym) + b.getString("amount"));
        tvReceiptId.setText(b.getString("code"));
        tvDate.setText(b.getString("date"));
        tvTime.setText(b.getString("time"));
        tvTxnId.setText(b.getString("TxnId"));
        tvTrxType.setText(b.getString("TxnType"));
        tvPump.setText(b.getString("PumpNo"));
        tvNozzle.setText(b.getString("Nozzle"));
        tvProduct.setText(b.getString("Product"));
        tvPrice.setText(getResources().getString(R.string.rup_sym) + b.getString("Price"));
        tvQuantity.setText(b.getString("Quantity"));

        // A failure setting the approval code, FCCID or VISID is ignored and leaves that view as
        // laid out.
        try {
            tvApprovalCode.setText(b.getString("APPRCODE"));
        } catch (Exception ex) {
        }

        try {
            tvFCCID.setText(b.getString("FCCID"));
        } catch (Exception ex) {
        }

        try {
            tvVISID.setText(b.getString("VISID"));
        } catch (Exception ex) {

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRaiseQuery:
                // Passes this fragment's own arguments, which carry the TxnId, make, vehicleNo,
                // amount, Product and Address keys the dispute screen reads.
                replaceScreen(new Fragment_Raise_dispute(), b);
                break;
            case R.id.tvEmailInvoice:
                // A new task per tap, since an AsyncTask instance runs only once.
                new SendReceipt().execute();
                break;

        }
    }

    // Send  Invoice Send To Email Service
    public class SendReceipt extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog = null;
        public String jsonStr;
        public String status, errormsg;
        public String originalMessage;
        public String message;
        public String MESSAGE;


        /**
         * Base endpoint with the transaction type; MOBILENO and the encrypted Msg are appended in
         * doInBackground.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=MAILINVOICE";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is fixed when the task is constructed on the click; Locale.US keeps its
         * digits ASCII.
         */
        public String currentDateandTime = sdf.format(new Date());

        private SendReceipt() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {

                // Indeterminate, non-cancelable progress dialog; failures while showing it are
                // swallowed and the task continues.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);

                dialog.setCancelable(false);

                dialog.show();
            } catch (Exception e) {

            }

        }


        @Override
        public String doInBackground(String... arg0) {

            try {

                ServiceHandler serviceHelper = new ServiceHandler();

                try {
                    // MOBILENO is appended in clear before the payload is built; if encryption or
                    // the call throws, the catch below returns null and a timeout message is
                    // shown.
                    URL = URL + "&MOBILENO=" + userMobileNumber;


                    // Unlike the dispute payload this one also carries the device IP and
                    // ConstantDeclaration.GUID, still as "|"-separated KEY=VALUE pairs.
                    String encrypted_data = AES.encrypt("MOBILENO=" + userMobileNumber
                                    + "|TRANSID=" + strTxnID
                                    + "|MACHINEIP=" + ip
                                    + "|TDTSM=" + currentDateandTime
                                    + "|GUID=" + ConstantDeclaration.GUID,
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                    URL = URL + "&Msg=" + encrypted_data;

                    jsonStr = serviceHelper.makeServiceCall(getActivity(), URL, 1);

                    if (jsonStr != null) {

                        // An HTML page counts as failure; the dialog is posted to the UI thread
                        // and status stays null, so onPostExecute adds no second dialog.
                        if (jsonStr.contains("<!DOCTYPE html>")) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    MESSAGE = "Something went wrong.";
                                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                                }
                            });
                        } else {
                            try {

                                JSONObject jsonObj = new JSONObject(jsonStr);

                                status = jsonObj.get("status").toString();

                                // On "00" the decrypted Msg is kept in originalMessage for
                                // onPostExecute and logged only when Log.debugMode is "true".
                                if (status.equals("00")) {

                                    message = jsonObj.get("Msg").toString();
                                    originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                    if (Log.debugMode.equals("true"))
                                        Log.e("originalMessage", originalMessage);

                                } else  //fail case
                                {
                                    // The decrypted errormsg is itself JSON; its "error" field
                                    // becomes the text shown for any non-"00" status.
                                    errormsg = jsonObj.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    errormsg = new JSONObject(errormsg).get("error").toString();

                                    if (Log.debugMode.equals("true"))
                                        Log.e("MSG", "" + errormsg);

                                }

                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }

                    }


                } catch (Exception ex) {

                    return null;
                }

                return jsonStr;

            } catch (Exception e) {

                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            dialog.dismiss();

            try {
                if (result != null) {
                    // A null status with a non-HTML reply means parsing stopped before status was
                    // read, so a generic message is shown.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                        }
                    } else if (status.equals("00")) {
                        // Takes the first "|"-separated field and the text after its first "=":
                        // for "KEY=value|OTHER=2" the dialog shows "value". A first field without
                        // "=" throws, the outer catch swallows it and no dialog appears.
                        String msg = originalMessage.split("\\|")[0];
                        String email=msg.split("\\=")[1];

                        ConstantDeclaration.showMessageDialog(getActivity(),email);
                    } else {
                        // Every status other than "00" shows the decrypted error text.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }

                } else {

                    // A null result means doInBackground caught an exception, reported as a
                    // timeout.
                    MESSAGE = "Request timed out \n please try again.";

                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception ex) {

            }


        }
    }

}
