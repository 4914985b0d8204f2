/*
 * Lets the user pick vehicles from a server-supplied list and send that selection, with an
 * optional contact email and mobile number, in an encrypted request. When the view is created,
 * setupwidget binds views, applies saved preference flags and works out the device IP.
 * GetVehicleListService then fetches and decrypts the vehicle list off the main thread, fills the
 * parallel al* lists and builds an AssetAdapter over them. Checkbox callbacks from that adapter
 * add or remove entries in the shared array. The submit click validates the inputs and sends that
 * array through ApiManager. Status 101 or 102 on loading, or a successful submit, each leads to a
 * dialog that leaves this screen.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gun0912.tedpermission.util.ObjectUtils;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.AssetAdapter;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the submit button only; the back arrow and select-all checkbox
 * get their own anonymous listeners in setupwidget.
 */
public class Fragment_AssetCommunication extends Fragment implements View.OnClickListener {
    public View rootView;
    public String ip, strWhichScreen;
    public String userMobileNumber;
    public ArrayList alVehicles = new ArrayList();
    /**
     * These lists are parallel: after a successful load, index i in each list describes the same
     * vehicle, and the adapter callback uses one position to read alVehicleID and alVehicleno
     * together.
     */
    public ArrayList<String> alVehicleList = new ArrayList<>();
    public ArrayList<String> alMobileNo = new ArrayList<>();
    public ArrayList<String> alVehicleno = new ArrayList<>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alFuelName = new ArrayList<>();
    public ArrayList<String> alTankCapacity = new ArrayList<>();
    public ArrayList<String> alModelName = new ArrayList<>();
    public ArrayList<String> alVehicleType = new ArrayList<>();
    public ArrayList<String> alMake = new ArrayList<>();
    public ArrayList<String> alRegDate = new ArrayList<>();
    public ArrayList<String> alTagId = new ArrayList<>();
    public ArrayList<String> alIsTagAssign = new ArrayList<>();
    public ArrayList<String> alStickerTagID = new ArrayList<>();
    public ArrayList<String> alIsStickerTagged = new ArrayList<>();
    public ArrayList<String> alKeyTagID = new ArrayList<>();
    public ArrayList<String> alIsKeyTagged = new ArrayList<>();
    public ArrayList<String> alVehicleID = new ArrayList<>();
    public ArrayList<String> alCommMail = new ArrayList<>();
    public TextView mTxtSubmit;
    public ImageView back;
    public RecyclerView mRvAssetList;
    /**
     * allAsset is set on each submit click, to 1 when select-all is checked and to 0 otherwise,
     * and is sent as the "allassets" field.
     */
    public int count = 0, allAsset;
    public AssetAdapter adapter;
    /**
     * array holds one {assetid, assetname} object per checked asset and is built up across
     * checkbox clicks; it is sent whole as "assetdetail" on submit.
     */
    public JSONArray assetArray, array = new JSONArray();
    public JSONObject objMainList;
    /**
     * Progress dialog for the submit request; both Retrofit callbacks dismiss it.
     */
    public Dialog dialog;
    public LinearLayout ll_check;
    public CheckBox mChSelectAll;
    public LinearLayout emailLayout, mobilelayout;
    public EditText mEdtEmailID, mEditMobileNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_asset_communication, container, false);
        // Views must be bound first, because the task's onPostExecute uses ll_check and
        // mRvAssetList.
        setupwidget();

        // A new task object is made on each call because an AsyncTask instance can be executed
        // only once.
        GetVehicleListService obj = new GetVehicleListService();
        obj.execute();

        return rootView;
    }

    /**
     * Binds every view used later, shows or hides the email and mobile inputs from saved flags,
     * wires the back and select-all listeners, and picks the device IP that the list request sends
     * as MACHINEIP.
     */
    public final void setupwidget() {
        emailLayout = rootView.findViewById(R.id.emailLayout);
        mobilelayout = rootView.findViewById(R.id.mobilelayout);
        mEdtEmailID = rootView.findViewById(R.id.edtmailid);
        mEditMobileNumber = rootView.findViewById(R.id.edtmobile);
        mChSelectAll = rootView.findViewById(R.id.cbAll);
        ll_check = rootView.findViewById(R.id.ll_check);
        mRvAssetList = rootView.findViewById(R.id.rv_asset_list);
        mTxtSubmit = rootView.findViewById(R.id.tv_submit);
        back = rootView.findViewById(R.id.back);

        // Can be null when no number was saved; string concatenation in the list request then
        // writes it as the text "null".
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        // Only the exact value "True" shows the layout and any other non-empty value hides it; a
        // missing or empty flag leaves the visibility set by the layout file.
        if (!ObjectUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null))) {
            if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null).equals("True")) {
                emailLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
            }
        }

        if (!ObjectUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null))) {
            if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null).equals("True")) {
                mobilelayout.setVisibility(View.VISIBLE);
            } else {
                mobilelayout.setVisibility(View.GONE);
            }
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one back stack entry, popping returns to the previous fragment;
                // otherwise the activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        mChSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the checkbox state to the adapter, which is created only after the
                // vehicle list has loaded.
                if (mChSelectAll.isChecked()) {
                    adapter.selectAll();
                } else {
                    adapter.unselectall();
                }
            }
        });

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        // The WiFi state decides which helper reads the IP; any other connection falls through to
        // the mobile-data helper.
        if (connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // Vertical linear list of asset rows.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRvAssetList.setLayoutManager(mLayoutManager);
        mTxtSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_submit is the only view this fragment registers itself for.
        switch (v.getId()) {
            case R.id.tv_submit:
                // The email is trimmed and the mobile is not, so spaces count toward the
                // 10-character check: " 9876543210" has length 11 and is rejected.
                String email = mEdtEmailID.getText().toString().trim();
                String mobile = mEditMobileNumber.getText().toString();

                // Checking select-all at submit time also selects every row in the adapter and
                // sets allAsset to 1, which lets the request through even when array is empty.
                if (mChSelectAll.isChecked()) {
                    adapter.selectAll();
                    allAsset = 1;
                } else {
                    allAsset = 0;
                }

                // Checks run in order and the first one that fails shows its message and stops.
                // The email checks apply only when ASSET_EMAILID is "True" and the mobile checks
                // only when ASSET_MOBILE is "True". Calling equals on the literal means a missing
                // preference yields false rather than an exception.
                if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null)) && mEdtEmailID.getText().toString().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter email");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null)) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter valid email");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null)) && mobile.isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter mobile no");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null)) && mobile.length() != 10) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter valid mobile no");
                } else if (allAsset == 0 && array.length() == 0) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please select asset");
                } else {
                    try {
                        // The dialog cannot be cancelled, so it stays up until onResponse or
                        // onFailure dismisses it.
                        dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                        dialog.setCancelable(false);
                        dialog.show();
                    } catch (Exception e) {
                    }

                    // Millisecond timestamp; Locale.US keeps the digits and separators in the
                    // pattern's plain form whatever the device locale.
                    String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                    // "NA" is sent when no mobile number was saved.
                    final String mobile_no = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA");
                    String customerid = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "");

                    // Header block of the request: a fixed country id, the customer id, the mobile
                    // number and the timestamp, which Gson turns into JSON below.
                    ModelData1 data = new ModelData1();
                    data.setCOUNTRYID("10003");
                    data.setCUSTID(customerid);
                    data.setMOBILENO(mobile_no);
                    data.setTDSM(currentDateandTime);

                    // Body example:
                    // {"custid":"...","mobileno":"...","comm_email":"","comm_mobileno":"","allassets":0,"assetdetail":[{"assetid":12,"assetname":"..."}]};
                    // the email and mobile fields go out empty when their inputs are hidden and
                    // left blank.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("custid", customerid);
                        jsonObject.put("mobileno", mobile_no);
                        jsonObject.put("comm_email", email);
                        jsonObject.put("comm_mobileno", mobile);
                        jsonObject.put("allassets", allAsset);
                        jsonObject.put("assetdetail", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String dataString = new Gson().toJson(data);
                    String message = jsonObject.toString();
                    String encData1 = null, encryptedMessage = null;

                    try {
                        // The header is encrypted with the fixed key string given here, and the
                        // body with the transactionKey saved in preferences, which is also used to
                        // decrypt the reply.
                        encData1 = AES.encrypt(dataString, "ENCRYPTION_KEY_PLACEHOLDER");
                        encryptedMessage = AES.encrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
                        // Carries the two ciphertexts and an empty third field.
                        ModelRequest request = new ModelRequest(encData1, encryptedMessage, "");
                        // Retrofit runs the call asynchronously and, on Android, delivers these
                        // callbacks on the main thread, so they can touch dialogs directly.
                        ApiManager.getInstance().submitAssetComm(request, new Callback<ModelResponse>() {
                            @Override
                            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                                // The progress dialog is closed before any message dialog so the
                                // result is not hidden behind it.
                                dialog.dismiss();
                                try {
                                    // Status "00" means success. Either way the server message is
                                    // encrypted and is decrypted before it is shown. A reply
                                    // without a body throws, is caught below, and shows a
                                    // general error message.
                                    if (response.body().getStatus().equalsIgnoreCase("00")) {
                                        String msg = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
                                        Log.e("MSG", "" + msg);
                                        successDialog(msg);
                                    } else {
                                        String msg = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
                                        ConstantDeclaration.showMessageDialog(getActivity(), msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponse> call, Throwable t) {
                                // A failed call closes the progress dialog and shows a general
                                // error message.
                                dialog.dismiss();
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                            }
                        });

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Loads the vehicle list: onPreExecute shows a progress dialog, doInBackground makes the HTTP
     * call and reads the status, and onPostExecute, back on the main thread, builds the list or
     * shows the matching message. The status and jsonStr fields carry results from the background
     * step to the UI step.
     */
    public class GetVehicleListService extends AsyncTask<String, Void, String> {
        /**
         * The query string is appended to this field in doInBackground.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=VEHICLELIST";
        public String status, jsonStr, MESSAGE, errormsg, MSG;
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is built, not when the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * Private, so only the enclosing fragment creates the task.
         */
        private GetVehicleListService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Any failure while showing the dialog is swallowed, so loading still goes ahead.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // MOBILENO is sent as plain text, and Msg is the AES ciphertext of
                    // pipe-separated pairs of the form
                    // "MOBILENO=<no>|TDTSM=<time>|GUID=<guid>|MACHINEIP=<ip>". If encryption
                    // throws, URL keeps only the TxnType parameter and the call is still made.
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page instead of JSON counts as failure, and the message is posted to the
                // UI thread because this method runs on a worker thread. A null reply throws here;
                // the outer catch then returns null, which onPostExecute reports as a timeout.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // status is kept in the field so onPostExecute can branch on it. For any
                        // code other than "00", the encrypted errormsg is decrypted and its
                        // "error" value extracted.
                        status = jsonObject.get("status").toString();
                        if (!status.equals("00")) {
                            errormsg = jsonObject.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            errormsg = new JSONObject(errormsg).get("error").toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The raw reply is returned even for an HTML page; onPostExecute then finds status
                // still null and stays silent, since a message was already shown here.
                return jsonStr;
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            try {
                dialog.dismiss();
                // The select-all row stays hidden unless the load succeeds.
                ll_check.setVisibility(View.GONE);
                if (jsonStr != null) {
                    try {
                        if (status == null) {
                            if (!jsonStr.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {
                            ll_check.setVisibility(View.VISIBLE);
                            // Clearing first keeps the lists from collecting duplicates if the
                            // list is loaded again.
                            alVehicleID.clear();
                            alVehicleList.clear();
                            alMobileNo.clear();
                            alVehicleno.clear();
                            alFuelType.clear();
                            alFuelName.clear();
                            alModelName.clear();
                            alTankCapacity.clear();
                            alMake.clear();
                            alVehicleType.clear();
                            alRegDate.clear();
                            alIsTagAssign.clear();
                            alStickerTagID.clear();
                            alIsStickerTagged.clear();
                            alTagId.clear();
                            alIsKeyTagged.clear();
                            alCommMail.clear();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            MSG = jsonObject.get("Msg").toString();
                            // The vehicles arrive as an encrypted JSON array in "Msg", decrypted
                            // with the saved transactionKey.
                            MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            try {
                                JSONArray assetlistArray = new JSONArray(MSG);
                                // The lists are filled in step, so index i is the same vehicle in
                                // each of them. The three optional keys below add an empty string
                                // when absent, and an empty email is added as it is. A missing
                                // required key throws and ends the loop; entries read before it
                                // stay in the lists.
                                for (int i = 0; i < assetlistArray.length(); i++) {
                                    JSONObject JsonObject = assetlistArray.getJSONObject(i);
                                    alVehicleID.add(JsonObject.get("VehicleID").toString());
                                    alVehicleList.add(JsonObject.get("make").toString());
                                    alMobileNo.add(JsonObject.get("vcrMobileNo").toString());
                                    alVehicleno.add(JsonObject.get("vcrVehicleno").toString());
                                    alFuelType.add(JsonObject.get("fuel_typeID").toString());
                                    alFuelName.add(JsonObject.get("vcrFuelType").toString());
                                    alModelName.add(JsonObject.get("ModelName").toString());
                                    alTankCapacity.add(JsonObject.get("vcrTankCapacity").toString());
                                    alMake.add(JsonObject.get("Make_Name").toString());
                                    alVehicleType.add(JsonObject.get("VehicleType_ID").toString());
                                    alRegDate.add(JsonObject.get("RegDate").toString());
                                    alTagId.add(JsonObject.get("TagID").toString());
                                    try {
                                        alStickerTagID.add(JsonObject.optString("StickerTagID"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        alIsStickerTagged.add(JsonObject.optString("IsStickerTagIssued"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        alIsKeyTagged.add(JsonObject.optString("IsKeyTagTagIssued"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    alIsTagAssign.add(JsonObject.get("IsTagIssued").toString());
                                    // An empty email is added as it is, so alCommMail stays in
                                    // step with the others.
                                    alCommMail.add(JsonObject.get("email").toString());

                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Built from the parallel lists plus the fixed "Customer" string and
                            // strWhichScreen, then attached to the RecyclerView.
                            adapter = new AssetAdapter(getFragmentManager(), alVehicleType, alVehicleno, alRegDate, alMake, alFuelType, alIsTagAssign, alMobileNo, alTankCapacity, alVehicleList, alTagId, "Customer", alFuelName, alVehicleID, alStickerTagID, alIsStickerTagged, alIsKeyTagged, alCommMail, strWhichScreen);
                            mRvAssetList.setAdapter(adapter);

                            // Runs each time a row checkbox changes; actualPosition indexes the
                            // parallel lists, so it picks the matching VehicleID and vehicle
                            // number.
                            adapter.setClickListener(new AssetAdapter.IClickListener() {
                                @Override
                                public void onCbClicked(View view, int actualPosition, boolean isChecked) {
                                    // A new object per click, so each checked asset adds its own
                                    // entry to array.
                                    objMainList = new JSONObject();
                                    assetArray = new JSONArray();
                                    // The id is parsed to an int so that the getInt comparison
                                    // used when unchecking matches it.
                                    int assetid = Integer.parseInt(alVehicleID.get(actualPosition));
                                    String assetName = alVehicleno.get(actualPosition);
                                    try {
                                        if (isChecked) {
                                            objMainList.put("assetid", assetid);
                                            objMainList.put("assetname", assetName);
                                            array.put(objMainList);
                                        } else {
                                            // drop the selected entry of this asset, wherever it sits in the array
                                            for (int j = array.length() - 1; j >= 0; j--) {
                                                // Walking backwards keeps the indices still to be
                                                // visited valid after a removal. Example: with ids
                                                // [5, 7, 5], unchecking 5 removes index 2 and then
                                                // index 0, leaving [7].
                                                if (array.getJSONObject(j).getInt("assetid") == assetid) {
                                                    array.remove(j);
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Asks the freshly attached adapter to draw its rows.
                            adapter.notifyDataSetChanged();
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            //session expired
                            userSessionExipred();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when doInBackground returned null, for example after an exception
                    // during the call.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the decrypted server message in a dialog that cannot be dismissed by tapping outside
     * it. Ok replaces the container with a new Fragment_Home; the transaction adds no back stack
     * entry, so Back does not return to this screen.
     */
    public void successDialog(String response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView showText = new TextView(getActivity());
        showText.setText(response);
        showText.setPadding(10, 35, 10, 10);
        showText.setGravity(Gravity.CENTER);
        showText.setTextSize(15);
        builder.setView(showText);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Fragment_Home Ah = new Fragment_Home();
                FragmentManager fl = getFragmentManager();
                FragmentTransaction fragmentTransaction = fl.beginTransaction();
                fragmentTransaction.replace(R.id.container, Ah).commit();
            }
        });
        builder.create().show();
    }

    /**
     * Shown for status 101 or 102 on the list load; the dialog cannot be cancelled, and Ok clears
     * the saved user data and then finishes the activity, so the user has to log in again.
     */
    public final void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView showText = new TextView(getActivity());
        showText.setText("Session expired" + "\n" + "You will need to login again.");
        showText.setPadding(10, 35, 10, 10);
        showText.setGravity(Gravity.CENTER);
        showText.setTextSize(15);
        builder.setView(showText);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        builder.create().show();
    }
}
