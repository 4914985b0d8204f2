/*
 * Loads the user's dispute list from a remote service and shows it in a list, or shows an error
 * text when the service reports none. onCreateView inflates the layout and calls setUpScreens.
 * setUpScreens reads the stored mobile number, picks the device IP, and starts GetTxnList. The
 * task shows a blocking dialog, builds an encrypted request, and parses the decrypted reply into
 * parallel lists on the fragment. Its status and errormsg fields carry the outcome to
 * onPostExecute, which either binds DisputeListAdapter to those lists or writes the error into
 * tvRecord.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Index i in every al* list describes the same dispute, because each pass of the parse loop adds
 * exactly one entry to all twelve lists. Nothing in this class clears them, so each GetTxnList run
 * appends to what is already there.
 */
public class Fragment_Dispute_Transaction extends Fragment {
    public View rootView;

    // UI elements
    public ListView lvDisputeTxn;
    /**
     * DisputeListAdapter reads only six of these lists: date, vehicle number, make, fuel type,
     * dispute number and dispute status.
     */
    public ArrayList<String> alTransID = new ArrayList<String>();
    public ArrayList<String> alDescription = new ArrayList<String>();
    public ArrayList<String> alDateTime = new ArrayList<String>();
    public ArrayList<String> alTime = new ArrayList<String>();
    public ArrayList<String> alAmount = new ArrayList<String>();
    public ArrayList<String> alDrCr = new ArrayList<String>();
    public ArrayList<String> alTxnType = new ArrayList<String>();
    public ArrayList<String> alTxnStatus = new ArrayList<String>();
    public ArrayList<String> alVehNo = new ArrayList<String>();
    public ArrayList<String> alVehMake = new ArrayList<String>();
    public ArrayList<String> alFuelType = new ArrayList<String>();
    public ArrayList<String> alISDisputeRaised = new ArrayList<String>();
    public ImageView back;
    public TextView tvRecord;


    //Strings
    public String strUserMobileNumber;
    /**
     * setUpScreens sets this before the task starts, and the task sends it inside the encrypted
     * message as MACHINEIP.
     */
    public String ip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setUpScreens looks up views through rootView, so this inflation must come first.
        rootView = inflater.inflate(R.layout.fragment__dispute__transaction, container, false);
        ActivityHomeScreen.whichFragment = "Dispute";
        // This call also starts the network task, so the request is already under way before this
        // method returns.
        setUpScreens();
        // Draw the status bar background in the logo colour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        // The back button replaces whatever is in R.id.container with a new Fragment_Home. The
        // transaction is not added to the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment_Home fragment_data = new Fragment_Home();
                FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.container, fragment_data);
                fragmentTransaction1.commit();
            }
        });
        return rootView;
    }

    /**
     * The task reads strUserMobileNumber and ip from the background thread, so both are assigned
     * here before execute is called.
     */
    public final void setUpScreens() {
        lvDisputeTxn = rootView.findViewById(R.id.lvDisputeTxn);
        tvRecord=rootView.findViewById(R.id.tvRecord);
        // The default is null, and Java string concatenation turns a null into the text "null" in
        // the request.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mMobile != null && mMobile.isConnectedOrConnecting()) {

        }
        // Wi-Fi takes precedence: if it is connected or connecting, the Wi-Fi helper supplies the
        // IP; otherwise the mobile-data helper does, whatever the mobile state.
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // This catch covers only failures while starting the task. Errors inside doInBackground
        // make it return null instead.
        try {
            new GetTxnList().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The task is an inner class so it can reach the fragment's lists and getActivity().
     * doInBackground appends to URL, and AsyncTask allows one execute per instance, so each
     * request needs a new GetTxnList.
     */
    public class GetTxnList extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * The millisecond timestamp is taken once, when the task is constructed, and is sent as
         * TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public String URL = ConstantDeclaration.url + "?TxnType=TRANSLIST";
        public String jsonStr;
        /**
         * doInBackground writes status and errormsg, and onPostExecute reads them after it on the
         * UI thread.
         */
        public String MESSAGE,status,MSG,errormsg;

        private GetTxnList() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog. Making it non-cancelable keeps
                // it up until onPostExecute. If this throws, dialog stays null, and the dismiss in
                // onPostExecute then throws into that method's outer catch, so nothing is shown.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler jsonParser = new ServiceHandler();
                JSONArray jsonArray = null;
                /*Text Encrypting Function Calling*/

                try {
                    // The mobile number travels in plain text and again inside the encrypted Msg,
                    // together with the request timestamp and device IP, joined with "|". If
                    // encryption throws, no request is sent and the task returns null.
                    URL = URL + "&MOBILENO=" + strUserMobileNumber
                            + "&Msg="
                            + AES.encrypt("MOBILENO="
                            + strUserMobileNumber + "|TDTSM="+currentDateandTime+"|MACHINEIP="+ip,SaveUtils.getStringValue(
                            SaveUtils.preferenceName, getActivity(),
                            SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // The call blocks on the background thread. A null reply skips all parsing, and
                // the task returns null.
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL,
                        1);
                // An HTML page instead of JSON counts as a server error. A dialog is posted to the
                // UI thread, but jsonStr is still returned, so onPostExecute gets a non-null
                // result with status still null. Its status check then throws into the inner
                // catch, which shows nothing more.
                if (jsonStr != null && jsonStr.contains("<!DOCTYPE html>")) {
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
                            JSONObject jsonobj_main = new JSONObject(jsonStr);
                            status = jsonobj_main.get("status").toString();
                            // Only status "00" carries the list. Its Msg is decrypted with the
                            // same stored transactionKey used to encrypt the request, and the
                            // plain text must be a JSON array.
                            if (status.equals("00")) {

                                MSG = AES.decrypt(jsonobj_main.get("Msg").toString(), SaveUtils.getStringValue(SaveUtils.preferenceName
                                        , getActivity(), SaveUtils.transactionKey, null));
                                jsonArray = new JSONArray(MSG);
                                // A missing key throws inside this loop, and the catch below ends
                                // parsing there and the task returns null, so no partial list is
                                // shown.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Example: a decrypted array of two objects leaves every list
                                    // with two entries, in array order.
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    alTransID.add(item.get("dispute_no").toString());
                                    alDateTime.add(item.get("tran_date").toString());
                                    alDescription.add(item.get("desc").toString());
                                    alAmount.add(item.get("tran_amount").toString());
                                    alISDisputeRaised.add(item.get("DisputeStatus").toString());
                                    alDrCr.add(item.get("drcr").toString());
                                    alTxnType.add(item.get("TransType").toString());
                                    alTxnStatus.add(item.get("RespoceName").toString());
                                    alVehMake.add(item.get("Make_Name").toString());
                                    alVehNo.add(item.get("vcrVehicleno").toString());
                                    alFuelType.add(item.get("vcrFuelType").toString());
                                    alTime.add(item.get("vcrFuelType").toString());
                                    // debugMode is compared as the string "true", not as a
                                    // boolean.
                                    if (Log.debugMode.equals("true")) {
                                        Log.e("TransID", "" + item.get("TransID").toString());

                                    }
                                }
                            } else {
                                // For any other status, errormsg arrives encrypted. It decrypts to
                                // a JSON object, and its "error" field is the text onPostExecute
                                // shows.
                                errormsg = jsonobj_main.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName
                                        , getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonobj_main1;
                                jsonobj_main1 = new JSONObject(errormsg);
                                errormsg = jsonobj_main1.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                // onPostExecute only checks the returned text for null. It decides what to show
                // from status and errormsg.
                return jsonStr;
            } catch (Exception e) {
                return null;
            }

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // A null result covers a null response from the service call and any
                // exception thrown or caught in doInBackground.
                if (result != null) {
                    try {

                        // Status "00" binds six of the lists to the adapter. If the array was
                        // empty, the list stays blank and tvRecord keeps its layout state.
                        // Statuses "01", "02" and any other code all show errormsg.
                        if (status.equals("00")){
                            DisputeListAdapter mDisputeListAdapter = new DisputeListAdapter(getActivity(), alDateTime, alVehNo,
                                    alVehMake, alFuelType, alTransID, alISDisputeRaised);
                            lvDisputeTxn.setAdapter(mDisputeListAdapter);
                        }
                        else if(status.equals("01")){
                            tvRecord.setVisibility(View.VISIBLE);
                            tvRecord.setText(errormsg);
                        }
                        else if(status.equals("02")){
                            tvRecord.setVisibility(View.VISIBLE);
                            tvRecord.setText(errormsg);
                        }
                        else{
                            tvRecord.setVisibility(View.VISIBLE);
                            tvRecord.setText(errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // This message also covers parse and decryption failures, since those make
                    // doInBackground return null as well.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * The constructor assigns references to the fragment's lists, so the adapter and the fragment
     * share the same list objects. The empty lists from the field initializers are replaced.
     */
    public class DisputeListAdapter extends BaseAdapter {
        public Context mContext;
        public ArrayList<String> alTxnId1 = new ArrayList<String>();
        public ArrayList<String> alDateTime = new ArrayList<String>();
        public ArrayList<String> alIsDisputed = new ArrayList<String>();
        public ArrayList<String> alVehNo = new ArrayList<String>();
        public ArrayList<String> alVehMake = new ArrayList<String>();
        public ArrayList<String> alFuelType= new ArrayList<String>();

        /**
         * The parameter order must match the call in onPostExecute. All parameters are String
         * lists, so swapping two of them would still compile.
         */
        public DisputeListAdapter(Context context, ArrayList<String> alDateTime, ArrayList<String> alVehNo, ArrayList<String> alVehMake,ArrayList<String> alFuelType,
                                  ArrayList<String> alTxnId,ArrayList<String> alIsDisputed) {

            mContext = context;
            this.alTxnId1 = alTxnId;
            this.alDateTime = alDateTime;
            this.alIsDisputed = alIsDisputed;
            this.alVehNo = alVehNo;
            this.alVehMake = alVehMake;
            this.alFuelType = alFuelType;
        }

        @Override
        public int getCount() {
            // The row count comes from the dispute-number list, so every other list must be at
            // least this long or get throws IndexOutOfBoundsException.
            return alTxnId1.size();
        }

        @Override
        public Object getItem(int position) {
            return alTxnId1.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

            final DisputeListAdapter.ViewHolder holder;
            // A recycled row reuses its cached holder, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                // Inflating with a null parent means the item's root layout parameters are not
                // applied from a parent.
                convertView = inflater.inflate(R.layout.view_disputelist_item, null);
                holder = new DisputeListAdapter.ViewHolder();
                holder.tvDateTime = convertView.findViewById(R.id.tvDateTime);
                holder.tvType = convertView.findViewById(R.id.tvType);
                holder.tvMob = convertView.findViewById(R.id.tvMob);
                holder.tvFuel = convertView.findViewById(R.id.tvFuel);
                holder.tvID = convertView.findViewById(R.id.tvID);
                holder.tvSuccess = convertView.findViewById(R.id.tvSuccess);
                // The layout's colour is captured before any setTextColor call. A recycled row can
                // then be reset to it in the default case instead of keeping another row's red,
                // green or yellow.
                holder.defaultSuccessColors = holder.tvSuccess.getTextColors();
                convertView.setTag(holder);

            } else {
                holder = (DisputeListAdapter.ViewHolder) convertView.getTag();
            }

            holder.tvDateTime.setText(alDateTime.get(position));
            holder.tvType.setText(alVehMake.get(position));
            holder.tvMob.setText(alVehNo.get(position));
            holder.tvID.setText("ID: "+alTxnId1.get(position).toString());
            holder.tvFuel.setText(alFuelType.get(position));
            // This switch reads the fragment's list, which is the same object that was passed in
            // as alIsDisputed. "Reject", "Resolved" and "Pending" set a colour; others use the
            // layout's original colour.
            switch (alISDisputeRaised.get(position)) {
                case "Reject":
                    holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case "Resolved":
                    holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case "Pending":
                    holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    break;
                default:
                    holder.tvSuccess.setTextColor(holder.defaultSuccessColors);
                    break;
            }
            // The status is uppercased with the default locale. For example, "Pending" shows as
            // PENDING in yellow, and an unlisted value such as "Open" shows as OPEN in the saved
            // colour.
            holder.tvSuccess.setText(alISDisputeRaised.get(position).toUpperCase());

            return convertView;
        }

        /**
         * The holder caches the row's six text views and the status view's original colours, and
         * it is stored in the row's tag.
         */
        public class ViewHolder {
            public TextView tvDateTime,tvType,tvMob,tvFuel,tvID,tvSuccess;
            public ColorStateList defaultSuccessColors;

            private ViewHolder() {
            }
        }
    }

}
