/*
 * Collects the number of tags and a description and submits a tag request to the server. The
 * place, request-to and type ids come from the fragment arguments, so the caller must set them.
 * Submitting checks that both fields are non-empty before RequestTagService sends an AES-encrypted
 * payload built from the ids, the trimmed field values, the IP and a timestamp. On status "00" the
 * same arguments bundle, with a screen marker added, is passed to the success screen. Other codes
 * show the decrypted server error, and no reply shows a timeout or a generic error.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ReguestTag_Screen extends Fragment implements View.OnClickListener {

    public View rootView;
    public EditText etNoOfTags, etDescription;
    public TextView btnSubmit;
    /**
     * Read from the arguments under the keys "id", "BranchId" and "TypeId" respectively.
     */
    public String strPlaceId, strRequestId, strTypeId;
    public Bundle b;
    public String strMobileNo, ip;
    public ImageView back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__reguest_tag__screen, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        setUpWidgets();
        return rootView;

    }
    /**
     * Puts the next screen into R.id.container with a fade, on the back stack under
     * "Merc_Success"; unlike the place screen, exceptions here are not caught.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "Merc_Success");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("Merc_Success");
        fragmentTransaction.commit();
    }
    public final void setUpWidgets() {

        b = new Bundle();
        // The new Bundle is immediately replaced by the arguments, so b is the caller's bundle,
        // which is later reused to pass data forward.
        b = getArguments();
        strPlaceId = b.getString("id");
        strRequestId = b.getString("BranchId");
        strTypeId = b.getString("TypeId");

        // Null if no number is saved; it is sent as-is in the query string and in the payload.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);



        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry only this fragment is popped; otherwise the
                // activity handles back.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else
                    getActivity().onBackPressed();
            }
        });


        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null)
            mMobile.isConnectedOrConnecting();
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi connected or connecting uses the Wi-Fi address helper; anything else uses the
        // mobile-data helper.
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        etNoOfTags = rootView.findViewById(R.id.etNoOfTags);
        etDescription = rootView.findViewById(R.id.etDescription);


        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // The fragment itself is the listener, so taps go to onClick below.
        btnSubmit.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Checks run in order, tag count first and then description; whitespace-only text
                // counts as empty, and the request starts only when both pass.
                if (etNoOfTags.getText().toString().trim().isEmpty())
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter No. of Tags !");
                else if (etDescription.getText().toString().trim().isEmpty())
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter Description !");
                else
                {
                    new RequestTagService().execute();
                }
                break;

        }
    }
    // Submits the tag request
    public class RequestTagService extends AsyncTask<String, Void, String> {

        /**
         * Base endpoint; doInBackground appends the plain mobile number and the encrypted message.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=TAGREQUEST";
        public String jsonStr;
        public ProgressDialog dialog;
        /**
         * Stays null when the reply was HTML, could not be parsed, or never arrived.
         */
        public String status;
        public String message;
        public String originalMessage;
        public String MESSAGE;
        public String errormsg;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is fixed when the task object is built, just before execute is called.
         */
        public String currentDateandTime = sdf.format(new Date());

        private RequestTagService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The non-cancelable dialog blocks further taps, so Submit cannot start a second
                // request while this one runs.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {

            }
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // Field values are read from the edit texts at send time and trimmed; for example,
                // " 5 " goes out as NOOFTAG=5. The whole pipe-separated string is encrypted with
                // the stored transaction key.
                URL = URL + "&MOBILENO=" + strMobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|REQUESTTO=" + strRequestId + "|TAGPLACEID=" + strPlaceId + "|TAGTYPEID=" + strTypeId +
                                "|NOOFTAG=" + etNoOfTags.getText().toString().trim() + "|DESC=" + etDescription.getText().toString().trim()
                                + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID,
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page means a server error; its dialog is posted to the UI thread
                    // from this background thread, and status stays null.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong !";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            // "00" is success; the decrypted Msg is parsed as a JSON array, but no
                            // values are taken from it.
                            if (status.equals("00")) {
                                message = jsonObject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                try {

                                    JSONArray mJsonArray = new JSONArray(originalMessage);
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Other codes carry an encrypted JSON errormsg whose "error" field
                                // becomes the text shown.
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject eo = new JSONObject(errormsg);
                                errormsg = eo.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A generic dialog is shown only when parsing failed before status was
                            // read; once status is set, onPostExecute reports the outcome.
                            if (status == null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                                    }
                                });
                            }
                        }
                    }
                }
                // A non-null result means a response arrived. Null is reported as a timeout,
                // unless a failure before the response set MESSAGE.
                result = jsonStr;
            } catch (Exception exception) {
                exception.printStackTrace();
                // Lets onPostExecute show this text instead of the timeout text when the result
                // stays null.
                MESSAGE = "Something went wrong !";
            }

            return result;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog.dismiss();
                // When a reply arrived but status is null, status.equals throws and the catch
                // below swallows it, so only a dialog already posted from doInBackground appears.
                if (s != null) {
                    if (status.equals("00")) {
                        // Adds the marker to the caller's bundle, so the success screen receives
                        // the original ids plus WHICHSCREEN set to "TagRequest".
                        b.putString("WHICHSCREEN","TagRequest");
                       replaceScreen(new Fragment_Merchant_Successful(),b);
                    } else if (status.equals("01")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("98")) {
                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }

                } else {
                    // A null result without a message means no reply came back, so the timeout
                    // text is the default.
                    if (MESSAGE == null)
                        MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }
    }
}
