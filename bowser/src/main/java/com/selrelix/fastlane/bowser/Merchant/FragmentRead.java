/*
 * Runs a fuel-pump preauthorisation screen: the fragment takes a request type and a vehicle tag
 * from its arguments and collects pump, nozzle, amount and TPIN. On submit it starts
 * StickerPAUTHService at once when a session key is already stored under the pump number joined
 * with the nozzle number; otherwise ClsGetSessionKeyService first fetches and saves a key, then
 * starts it. StickerPAUTHService builds a pipe-separated field string, passes it to AES.encrypt
 * with that key, sends it in a URL query and branches on the returned status. Both task classes
 * read the fragment's pumpNo, nozzleNO, ip, strUserMobileNumber and Bundle b as shared state.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Listens to the two radio buttons and the submit button, but onClick only has a case for the
 * submit button's id, so radio clicks fall through and do nothing.
 */
public class FragmentRead extends Fragment implements View.OnClickListener {
    public View rootView;
    public ImageView back;
    public Context context;
    public Bundle b;
    public EditText etPumpNo, etNozzleNo, etTPIN, etAmount;
    public TextView tvCustName, tvMobileNo, tvVehicleNo, tvTagNo, btnSubmit;
    public RadioButton rbWallet, rbCash;
    public LinearLayout llAmount, llTagNo;
    public String ServerConnection = "";
    public String NACKServerConnection = "NO";
    /**
     * pumpNo and nozzleNO are set on submit and read later by both tasks; their plain
     * concatenation is the preferences key, so pump "1" with nozzle "2" is stored under "12".
     */
    public String ip, strUserMobileNumber, toMobileNumber  = "", strFCCMOP = "97", strVehicleTag, strSessionKey, pumpNo, nozzleNO, strType;
    public boolean isPauth = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_read, container, false);
        context = getActivity();

        // setStatusBarColor only exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // With more than one back-stack entry, only this fragment is popped; otherwise the
                // activity's own back handling runs and may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        // Must run after rootView is inflated, because every widget lookup in setUpWidgets goes
        // through rootView.
        setUpWidgets();
        return rootView;
    }

    /**
     * Attaches the bundle as the new fragment's arguments and swaps it into R.id.container with
     * the tag "successful"; because the transaction joins the back stack, pressing back returns to
     * this screen.
     */
    public void replaceScreen(Fragment fr, Bundle bundle) {
        fr.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container, fr, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    public final void setUpWidgets() {
        // Merchant number saved at login, null when none is stored; Java string concatenation then
        // writes it as the text "null" into MERCHANTNO and TOMOBILENO.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mWifi != null) mWifi.isConnectedOrConnecting();


        // The Wi-Fi state picks which ConstantDeclaration helper supplies the IP that later goes
        // into the MACHINEIP field of every preauth request.
        android.net.NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


        if (wifi.isConnectedOrConnecting()) {

            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());

        } else {

            ip = ConstantDeclaration.GetDeviceipMobileData();

        }

        llAmount = rootView.findViewById(R.id.llAmount);
        llTagNo = rootView.findViewById(R.id.llTagNo);
        etAmount = rootView.findViewById(R.id.etAmount);
        tvCustName = rootView.findViewById(R.id.tvCustName);
        tvMobileNo = rootView.findViewById(R.id.tvMobileNo);
        tvVehicleNo = rootView.findViewById(R.id.tvVehicleNo);
        tvTagNo = rootView.findViewById(R.id.tvTagNo);
        etPumpNo = rootView.findViewById(R.id.etPumpNo);
        etNozzleNo = rootView.findViewById(R.id.etNozzleNo);
        rbWallet = rootView.findViewById(R.id.rbWallet);
        rbWallet.setOnClickListener(this);
        etTPIN = rootView.findViewById(R.id.etTPIN);
        rbCash = rootView.findViewById(R.id.rbCash);
        rbCash.setOnClickListener(this);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        b = new Bundle();
        // b ends up being the fragment's own arguments bundle; on success it is reused, with
        // WHICH_SCREEN added, as the success screen's arguments.
        b = getArguments();
        // TYPE chooses which of the three payload branches StickerPAUTHService builds when the
        // request comes from the submit button.
        strType = b.getString("TYPE");
        // The arguments must contain vehicleTag; if it is absent, trim() throws a
        // NullPointerException here.
        strVehicleTag = b.getString("vehicleTag").trim();

        // A BYPASS tag hides the tag row and shows the amount row, so the user can enter an amount
        // instead.
        if (strVehicleTag.equalsIgnoreCase("BYPASS")) {
            llTagNo.setVisibility(View.GONE);
            llAmount.setVisibility(View.VISIBLE);
        }


        tvTagNo.setText(strVehicleTag);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSubmit:
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // Pump is checked before nozzle; the first blank field shows its own message and
                // nothing is sent.
                if (etPumpNo.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter pump number.");
                } else if (etNozzleNo.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter nozzle number.");
                } else {
                    // Stored in fields rather than passed along, because both tasks and the
                    // preferences key read these values later.
                    pumpNo = etPumpNo.getText().toString().trim();
                    nozzleNO = etNozzleNo.getText().toString().trim();
                    // Reuse the stored session key for this pump and nozzle, otherwise fetch one first
                    if (SaveUtils.getStringValue("Preference", getActivity(), pumpNo+nozzleNO, null) != null && !SaveUtils.getStringValue("Preference", getActivity(), pumpNo+nozzleNO, null).equalsIgnoreCase("null")) {
                        // Uses the fragment's strType and whatever etAmount holds at this moment,
                        // which may be an empty string.
                        new StickerPAUTHService(strType, etAmount.getText().toString().trim()).execute();
                    } else {
                        try {
                            // From API 11 the thread-pool executor runs the task in parallel;
                            // plain execute() is kept for older releases.
                            if (Build.VERSION.SDK_INT >= 11)
                                new ClsGetSessionKeyService(pumpNo, nozzleNO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            else
                                new ClsGetSessionKeyService(pumpNo, nozzleNO).execute();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }


    /**
     * One preauth request: doInBackground builds the URL and parses status, Msg and errormsg into
     * fields, and onPostExecute branches on status on the UI thread. Its own strType and strAmount
     * fields hide the fragment's fields of the same names.
     */
    public class StickerPAUTHService extends AsyncTask<String, Void, String> {
        /**
         * doInBackground appends query parameters to URL, so each instance builds exactly one
         * request URL.
         */
        public String regId, URL = ConstantDeclaration.qrURL + "?TxnType=RFIDSTICKERPREAUTHTOVIS", jsonStr, errormsg, Msg, status, strAmount, strType;
        public ProgressDialog dialog;
        /**
         * Locale.US keeps the digits ASCII; the timestamp is taken when the task object is
         * created, not when the request is sent.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        public StickerPAUTHService(String strType, String strAmount) {

            this.strType = strType;
            this.strAmount = strAmount;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SharedPreferences pref = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
            regId = pref.getString("regId", "");

            try {
                // Shown without a cancel option so the user waits for the reply; onPostExecute
                // dismisses it before anything else.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }

        }

        @Override
        public String doInBackground(String... params) {
            ServiceHandler sh = null;
            String postParam = null;


            try {

                sh = new ServiceHandler();
                // Reads the same preferences entry checked on submit, or the one
                // ClsGetSessionKeyService has just saved; the value goes into the fragment's
                // strSessionKey field.
                strSessionKey = SaveUtils.getStringValue("Preference", getActivity(), pumpNo+nozzleNO, null);

                // CASH sends an empty TAGNO, a fixed TPIN and FCCMOP 99; BYPASS sends the tag,
                // AMT, the typed TPIN and FCCMOP 98; any other type sends the tag and typed TPIN
                // with FCCMOP 97 and no AMT field.
                if(strType.equalsIgnoreCase("CASH")){
                    postParam = AES.encrypt("MOBILENO=" + tvMobileNo.getText().toString().trim() + "|TAGNO=" + "" + "|VEHICLENO=" + "" + "|TAGTYPEID=1368" + "|PUMPNO=" + pumpNo + "|NOZZLENO=" + nozzleNO + "|MERCHANTNO=" + strUserMobileNumber + "|TOMOBILENO=" + strUserMobileNumber + "|TPIN=" + "999999" + "|AMT=" + strAmount + "|FCCMOP=" + "99" + "|FUELINGMODE=2377" + "|MERCHANTCOUNTRY=10003" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, strSessionKey);

                    // All three branches send the same plain query parameters; only the encrypted
                    // Msg value differs between them.
                    URL = URL + "&MOBILENO=" + tvMobileNo.getText().toString().trim() + "&MERCHANTNO=" + strUserMobileNumber + "&PUMPNO=" + etPumpNo.getText().toString().trim() + "&CUSTCOUNTRY=10003&MERCHANTCOUNTRY=10003&NOZZLENO=" + etNozzleNo.getText().toString().trim() + "&Msg=" + postParam;
                }else if (strType.equalsIgnoreCase("BYPASS")) {
                    postParam = AES.encrypt("MOBILENO=" + tvMobileNo.getText().toString().trim() + "|TAGNO=" + tvTagNo.getText().toString().trim() + "|VEHICLENO=" + "" + "|TAGTYPEID=1368" + "|PUMPNO=" + pumpNo + "|NOZZLENO=" + nozzleNO + "|MERCHANTNO=" + strUserMobileNumber + "|TOMOBILENO=" + strUserMobileNumber + "|AMT=" + strAmount + "|TPIN=" + etTPIN.getText().toString().trim() + "|FCCMOP=" + "98" + "|FUELINGMODE=2377" + "|MERCHANTCOUNTRY=10003" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, strSessionKey);

                    URL = URL + "&MOBILENO=" + tvMobileNo.getText().toString().trim() + "&MERCHANTNO=" + strUserMobileNumber + "&PUMPNO=" + etPumpNo.getText().toString().trim() + "&CUSTCOUNTRY=10003&MERCHANTCOUNTRY=10003&NOZZLENO=" + etNozzleNo.getText().toString().trim() + "&Msg=" + postParam;

                }else {
                    postParam = AES.encrypt("MOBILENO=" + tvMobileNo.getText().toString().trim() + "|TAGNO=" + tvTagNo.getText().toString().trim() + "|VEHICLENO=" + "" + "|TAGTYPEID=1368" + "|PUMPNO=" + pumpNo + "|NOZZLENO=" + nozzleNO + "|MERCHANTNO=" + strUserMobileNumber + "|TOMOBILENO=" + strUserMobileNumber + "|TPIN=" + etTPIN.getText().toString().trim() + "|FCCMOP=" + "97" + "|FUELINGMODE=2377" + "|MERCHANTCOUNTRY=10003" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, strSessionKey);

                    URL = URL + "&MOBILENO=" + tvMobileNo.getText().toString().trim() + "&MERCHANTNO=" + strUserMobileNumber + "&PUMPNO=" + etPumpNo.getText().toString().trim() + "&CUSTCOUNTRY=10003&MERCHANTCOUNTRY=10003&NOZZLENO=" + etNozzleNo.getText().toString().trim() + "&Msg=" + postParam;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The request is only sent when Log.debugMode is "true"; otherwise jsonStr stays
                // null and the else branch below shows an error message.
                if (Log.debugMode.equals("true")) {
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                }

                if (jsonStr != null) {
                    // An HTML page instead of JSON shows a message and returns early, leaving
                    // status unset.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                            }
                        });
                        return jsonStr;
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // Status "00" means Msg holds encrypted data, which is decrypted with the
                        // same session key; any other status keeps Msg as plain error text in
                        // errormsg.
                        status = jsonObj.get("status").toString();

                        if (status.equalsIgnoreCase("00")) {

                            Msg = jsonObj.get("Msg").toString();
                            Msg = AES.decrypt(Msg, strSessionKey);
                        } else {
                            errormsg = jsonObj.get("Msg").toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A message is shown only if parsing failed before status was read; if
                        // status was already set, onPostExecute still acts on it.
                        if (status == null) showMessageOnUiThread("Something went wrong !");
                    }

                } else {
                    showMessageOnUiThread("Sometning went wrong!");
                }
            } catch (Exception ex) {
                // Any other failure returns null, but fields set before the failure remain for
                // onPostExecute to use.
                return null;
            }

            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // On success, the fragment's arguments bundle gets WHICH_SCREEN set to PREAUTH and
                // becomes the success screen's arguments.
                if (status.equals("00")) {
                    b.putString("WHICH_SCREEN", "PREAUTH");
                    replaceScreen(new FragmentSuccessfullScreen(), b);

                } else if (status.equalsIgnoreCase("950")) {
                    // Status 950 fetches a new session key; the retry fields make the follow-up
                    // preauth repeat this request's type and amount instead of reading them from
                    // the form again.
                    ClsGetSessionKeyService keyService = new ClsGetSessionKeyService(pumpNo, nozzleNO);
                    keyService.retryType = strType;
                    keyService.retryAmount = strAmount;
                    if (Build.VERSION.SDK_INT >= 11)
                        keyService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        keyService.execute();

                }
                else if (status.equalsIgnoreCase("51")) {
                    // Status 51 offers a bypass: the button labelled "YES, I Agree" is wired as
                    // the cancel button and opens the amount dialog, while the one labelled "NO"
                    // only closes the alert.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Authorize pump")
                            .setContentText("ByPass Tag")
                            .setCancelText("YES, I Agree")
                            .setConfirmText("NO")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    View convertView = inflater.inflate(R.layout.custom_dialog, null);
                                    alert.setView(convertView);

                                    final EditText etdAmount = convertView.findViewById(R.id.etdAmount);

                                    alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Sends a new BYPASS preauth with the amount typed in
                                            // the dialog, using the session key already stored.
                                            new StickerPAUTHService("BYPASS", etdAmount.getText().toString().trim()).execute();
                                        }
                                    });
                                    alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    });

                                    alert.create().show();

                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismissWithAnimation();

                                }
                            })
                            .show();

                }
                else {

                    // Any other status shows the server's plain Msg text; errormsg is null if the
                    // reply was never parsed.
                    ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Lets doInBackground show a dialog, since dialogs must be created on the UI thread.
     */
    private void showMessageOnUiThread(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstantDeclaration.showMessageDialog(getActivity(), msg);
            }
        });
    }

    /**
     * Builds a dialog with a centred message above a one-pixel divider; its OK button dismisses
     * the dialog and then navigates back the same way the back arrow does.
     */
    public void showMessageDialog(Context context, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout warp_layout = new LinearLayout(context);
        warp_layout.setOrientation(LinearLayout.VERTICAL);

        TextView alertMessage = new TextView(context);
        alertMessage.setTextSize(15f);
        alertMessage.setText(msg);
        alertMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams alertMessageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        alertMessageParams.setMargins(0, 20, 0, 0);
        alertMessage.setPadding(0, 55, 0, 35);
        alertMessage.setLayoutParams(alertMessageParams);
        alertDialogBuilder.setView(alertMessage);
        warp_layout.addView(alertMessage);

        View view1 = new View(context);
        LinearLayout.LayoutParams viewParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view1.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        view1.setLayoutParams(viewParam1);
        view1.setPadding(0, 0, 0, 0);
        warp_layout.addView(view1);

        // This second setView replaces the earlier one, so the dialog shows the whole vertical
        // layout, divider included.
        alertDialogBuilder.setView(warp_layout);

        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                arg0.dismiss();
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

        // The positive button only exists after show(), so it is widened to full width here, after
        // the dialog is displayed.
        Button bq = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bq.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bq.setLayoutParams(layoutParams);
        return;
    }

    /**
     * Fetches a session key for one pump and nozzle, saves it, then starts the preauth. retryType
     * and retryAmount stay null on the submit path and are set only when a 950 reply causes the
     * retry.
     */
    public class ClsGetSessionKeyService extends AsyncTask<Void, Void, Void> {

        public String URL = ConstantDeclaration.qrURL + "?TxnType=GetSession";
        public String response, status, MSG, whichPump, whichNozzle, strSessionKey;
        public String retryType, retryAmount;

        public ClsGetSessionKeyService(String pumpNo, String nozzleNo) {

            this.whichPump = pumpNo;
            this.whichNozzle = nozzleNo;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {
            ServiceHandler sh = new ServiceHandler();
            try {
                // The GetSession request carries the merchant number, GUID, pump and nozzle, and
                // an empty Msg value.
                URL = URL + "&MERCHANTNO=" + strUserMobileNumber + "&SOURCEID=" + ConstantDeclaration.GUID + "&PUMPNO=" + whichPump + "&NOZZLENO=" + whichNozzle + "&Msg=";
                response = sh.makeServiceCall(context, URL, 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (response != null) {

                    // Status 00 leads to saving the key and sending the preauth, 950 asks for a
                    // key again, and "null" does nothing.
                    status = new JSONObject(response).get("status").toString();
                    if (status.equals("00")) {
                        MSG = new JSONObject(response).get("Msg").toString();
                        // Only the text between the first and second "=" is kept. "K=ab" gives
                        // "ab". A Msg with no "=" throws on tmp[1], the catch below shows a
                        // message, and no key is saved and no preauth starts.
                        String tmp[] = MSG.split("\\=");
                        strSessionKey = tmp[1];
                        // Saved under the fragment's pumpNo+nozzleNO, which is the entry
                        // StickerPAUTHService reads back.
                        SaveUtils.saveStringValue("Preference", context, pumpNo+nozzleNO, strSessionKey);
                        // Saving must come before this call, because StickerPAUTHService reads the
                        // key back from preferences. A retry after 950 carries that preauth's type
                        // and amount; otherwise the fragment's strType and etAmount are used.
                        new StickerPAUTHService(retryType != null ? retryType : strType, retryAmount != null ? retryAmount : etAmount.getText().toString().trim()).execute();
                    } else if (status.equalsIgnoreCase("950")) {
                        // A 950 reply to the key request sends the same request again, passing the
                        // retry values on; this repeats for each 950 reply.
                        ClsGetSessionKeyService keyService = new ClsGetSessionKeyService(whichPump, whichNozzle);
                        keyService.retryType = retryType;
                        keyService.retryAmount = retryAmount;
                        if (Build.VERSION.SDK_INT >= 11)
                            keyService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else
                            keyService.execute();
                    } else if (status.equals("null")) {

                    }
                } else if (isAdded()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Covers a bad JSON reply and a Msg with no "="; no key is saved and no preauth
                // starts.
                if (isAdded()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                }
            }
        }
    }
}
