/*
 * Runs the first registration step: it collects an email and mobile number, checks them locally,
 * asks the server in the background whether the user can register, and on success hands both
 * values to the next registration screen. onCreateView colours the status bar, wires the back
 * arrow, picks the device IP from Wi‑Fi or from the network interfaces, and calls setUpViews to
 * bind the fields and the Next button. A Next click in onClick runs the checks in a fixed order
 * and then starts a fresh CheckUser task. That task builds an encrypted request, parses the reply
 * into shared fields (status, errormsg, jsonStr), and its onPostExecute either shows an error or
 * calls migrate. Because CheckUser reads ip, strMerchMob and the EditTexts, onCreateView and
 * setUpViews must have run before any click.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Enumeration;

import org.json.JSONObject;

public class FragmentRegistrationFirstScreen extends Fragment implements View.OnClickListener {

    public TextView btnNext;
    public Typeface face;
    public View rootView;
    public EditText etdEmail, etdMobileNumber;
    public ImageView back;
    /**
     * Static, so it is shared by every instance of this fragment; it is overwritten with the
     * trimmed mobile text on each Next click, before any validation runs.
     */
    public static String strMobileNumber;

    //Connection detector
    public ConnectionDetector cd;
    /**
     * First set in onCreateView and read again on every Next click, so the request decision uses
     * the connection state at click time.
     */
    public Boolean isInternetPresent = false;

    /**
     * Mobile number read from saved preferences in setUpViews, with null as the default; it is
     * sent as the plain MOBILENO query value only when the login role is "A".
     */
    public String strMerchMob;

    public String jsonStr;
    /**
     * status, errormsg and jsonStr are written by CheckUser on its background thread and read in
     * onPostExecute; a null status means no JSON status was parsed on that run.
     */
    public String MESSAGE, status, message, originalMessage,ip, errormsg,deviceID ;

    public TextView tvTitle;


    /**
     * Walks every network interface and each of its addresses, returning the first address that is
     * not loopback, whichever interface or address family it belongs to. It returns null when
     * nothing qualifies or when enumeration throws.
     */
    public String GetDeviceipMobileData() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress())
                    { return inetAddress.getHostAddress().toString(); }
                }
            }
        } catch (Exception ex) {
            // Logging happens only when the debug flag string equals "true".
            if (Log.debugMode.equals("true")) {
                Log.e("Current IP", ex.toString());
            }
        }
        return null;
    }

    /**
     * Reads the current Wi‑Fi connection's packed integer address and turns it into dotted text
     * with Formatter.formatIpAddress.
     */
    public String GetDeviceipWiFiData()
    {
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        return ip;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_registration_first_screen, null, false);
        // The typeface must be created here, before setUpViews applies it to the mobile field and
        // the Next button.
        face = Typeface.createFromAsset(getActivity().getAssets(), "opensans_regular.ttf");

//To Change Status bar color for Lollipop
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back=rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // Pops this fragment's own back stack entry only when more than one entry exists;
                // otherwise it falls back to the activity's normal back handling.
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>1){
                    getActivity().getSupportFragmentManager().popBackStack();
                }else{
                    getActivity().onBackPressed();
                }
            }
        });

        //Internet detector
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // Chooses the IP source: the Wi‑Fi manager when Wi‑Fi is connected or connecting,
        // otherwise the interface scan. The result goes into the request's MACHINEIP field.
        boolean isWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        if (isWifi) {
            ip = GetDeviceipWiFiData();
        } else {
            ip = GetDeviceipMobileData();
        }



        // Binds the views and installs the click listener; it needs rootView and face from the
        // lines above.
        setUpViews();

        // Any exception here, such as a SecurityException when phone-state permission is missing,
        // is swallowed and deviceID stays null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            if (Log.debugMode.equals("true")) {
                Log.e("Emi::", imei + "");
            }
            deviceID = imei;
        }
        catch (Exception e){
        }



        return rootView;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 is the only one handled. Only the first result is checked, and a denial
        // shows the local non-cancelable dialog.
        if (requestCode == 100) {

            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                MESSAGE = "Unable to proceed further..\n " + "need to allow permission.";
                showMessageDialog(getActivity(), MESSAGE);
            }
        }
    }


    /**
     * Swaps R.id.frameLayout to the given fragment with a fade and adds the transaction to the
     * back stack, so back returns to this screen. migrate uses this path.
     */
    public void replaceScreen(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment, "registerSecondScreen");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    /**
     * Same transaction as replaceScreen, except the target container is R.id.container.
     */
    public void replaceScreenMerch(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "registerSecondScreen");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    public final void setUpViews() {

        strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);
        tvTitle = rootView.findViewById(R.id.tvTitle);


        try {

            // A null role makes equalsIgnoreCase throw; the surrounding catch then keeps the
            // layout's default title.
            if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
                tvTitle.setText("ENROLLMENT");
            }


        }catch (Exception e){

        }

        etdMobileNumber.setTypeface(face);

        etdEmail = rootView.findViewById(R.id.etdEmail);


        btnNext = rootView.findViewById(R.id.btnNext);
        btnNext.setTypeface(face);

        // The fragment itself is the listener, and onClick dispatches by view id.
        btnNext.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnNext) {
            ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

            strMobileNumber = etdMobileNumber.getText().toString().trim();
            // Checks run in this order: email present, email valid, mobile present, mobile valid,
            // internet. The first failure shows its own message and stops, so each click produces
            // at most one dialog or one request.
            if (etdEmail.getText().toString().trim() != null && etdEmail.getText().toString().trim().length() > 0) {
                if (!ConstantDeclaration.isValid(etdEmail.getText().toString().trim())) {
                    MESSAGE = "Enter valid email ID.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    if (etdMobileNumber.getText().toString().trim() != null && etdMobileNumber.getText().toString().trim().length() > 0) {
                        // Requires at least 10 characters after trimming and a first character
                        // other than 0–6. For example, "9876543210" passes, "6123456789" fails on
                        // its first digit, and "987654321" fails on length. There is no upper
                        // length limit here.
                        if (etdMobileNumber.getText().toString().trim().length() >= 10 && !etdMobileNumber.getText().toString().trim().startsWith("0") && !etdMobileNumber.getText().toString().trim().startsWith("1") && !etdMobileNumber.getText().toString().trim().startsWith("2") && !etdMobileNumber.getText().toString().trim().startsWith("3") && !etdMobileNumber.getText().toString().trim().startsWith("4") && !etdMobileNumber.getText().toString().trim().startsWith("5") && !etdMobileNumber.getText().toString().trim().startsWith("6")) {


                            cd = new ConnectionDetector(getActivity());
                            isInternetPresent = cd.isConnectingToInternet();
                            try {

                                if (isInternetPresent) {
                                    // A new task is created on each click because an AsyncTask
                                    // instance can execute only once.
                                    new CheckUser().execute();
                                } else {
                                    MESSAGE = "No internet connection.";
                                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            MESSAGE = "Enter valid mobile number.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } else {
                        MESSAGE = "Enter mobile number.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                }
            } else {
                MESSAGE = "Enter email ID.";

                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
            }

        }
    }


    /**
     * The dialog is non-cancelable, so only the "ok" button closes it. In the shown code it is
     * used only for the permission-denied message; the other paths use ConstantDeclaration's
     * dialog.
     */
    public void showMessageDialog(final Context context, String msg) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        Typeface.createFromAsset(context.getAssets(), "fonts/Hero.otf");
        TextView mess = new TextView(context);
        mess.setText(msg);
        mess.setPadding(10, 28, 10, 10);
        mess.setGravity(Gravity.CENTER);
        mess.setTextSize(15);
        builder.setView(mess);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Inner non-static class, so it reads and writes the fragment's fields directly; onPostExecute
     * relies on the values doInBackground leaves there.
     */
    public class CheckUser extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        /**
         * Each task starts from the base URL, and doInBackground appends the query once, so
         * parameters never pile up across clicks.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=ISUSERPRESENT";

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task is constructed on the click, at millisecond
         * precision, and sent inside the encrypted Msg as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());

        private CheckUser() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {

                // Any failure while showing the progress dialog is ignored, and the request still
                // runs.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... params) {

            try {
                ServiceHandler sh = new ServiceHandler();
                // Reset so that onPostExecute can tell whether this run parsed a JSON status.
                status = null;

                try {

                    // For role "A", MOBILENO carries the saved mobile unencoded; otherwise it
                    // carries the entered number, URL-encoded. In both cases Msg is the
                    // AES.encrypt output of a pipe-separated key=value string: entered mobile,
                    // email, GUID, timestamp and IP.
                    if (FragmentLoginScreen.role.equals("A")){
                        URL = URL + "&MOBILENO=" + strMerchMob + "&Msg=" + AES.encrypt("MOBILENO=" + etdMobileNumber.getText().toString().trim() + "|EMAIL=" + etdEmail.getText().toString().trim() + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime+ "|MACHINEIP="+ip, "YOUR_AES_KEY_16B");
                    }else{
                        URL = URL + "&MOBILENO=" + URLEncoder.encode(etdMobileNumber.getText().toString().trim(), "UTF-8")+ "&Msg=" + AES.encrypt("MOBILENO=" + etdMobileNumber.getText().toString().trim() + "|EMAIL=" + etdEmail.getText().toString().trim() + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime+ "|MACHINEIP="+ip, "YOUR_AES_KEY_16B");
                    }

                    if (Log.debugMode.equals("true")) {
                        Log.e("SEND URL", "" + URL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }
                // An HTML page instead of JSON is reported from the UI thread here. status stays
                // null, so onPostExecute adds no second dialog.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    //Display the error message
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else {


                    if (jsonStr != null) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            status = (json.get("status").toString());


                            // On "00" the encrypted Msg is decrypted into originalMessage. For any
                            // other status, errormsg is decrypted, parsed as JSON, and its "error"
                            // value becomes the text that onPostExecute shows.
                            if (status.equals("00")) {
                                message = (json.get("Msg").toString());
                                originalMessage = AES.decrypt(message, "YOUR_AES_KEY_16B");

                            } else {
                                errormsg = (json.get("errormsg").toString());
                                errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY_16B");
                                JSONObject jsonData = new JSONObject(errormsg);
                                errormsg = (jsonData.get("error").toString());

                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }

                        } catch (Exception e) {
                            // Any parse or decrypt failure sets status to "" and a generic
                            // errormsg, which onPostExecute then shows through its final else
                            // branch.
                            e.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong ";
                        }
                    }
                }
            } catch (Exception e) {
                // A null return leads onPostExecute to show the request-timed-out message.
                return null;
            }
            return jsonStr;
        }


        @Override
        public void onPostExecute(String args) {
            super.onPostExecute(args);
            try {
                this.dialog.dismiss();
                if (args != null) {

                    if (status == null) {
                        // error page already reported
                    } else if (status.equals("00")) {
                        migrate();
                    } else if (status.equals("01")) {
                        MESSAGE = "Mobile number you entered is already registered ";
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the trimmed mobile and email under MOBILE_NUMBER and EMAIL_ID and opens
     * FragmentRegistrationNextScreen through replaceScreen, so back returns to this form.
     */
    public final void migrate() {

        Bundle data = new Bundle();
        data.putString("MOBILE_NUMBER", etdMobileNumber.getText().toString().trim());
        data.putString("EMAIL_ID", etdEmail.getText().toString().trim());
        replaceScreen(new FragmentRegistrationNextScreen(), data);
    }
}
