/*
 * Fetches a list of tag types from a remote service and shows their names in a list; tapping one
 * passes its id on to the request-tag screen. onCreateView inflates the layout and tints the
 * status bar. It then calls setUpWidgets, which wires the back button, reads the fragment
 * arguments and the stored mobile number, picks the device IP and starts getVehicleService. That
 * task sends an encrypted request, fills alName and alNameId side by side, and on the UI thread
 * either binds a PlaceList adapter or shows an error dialog.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class Fragment_Type extends Fragment {
    public View rootView;
    public ImageView back;
    public ListView lstPlace;
    /**
     * alName and alNameId are filled together in the same loop, so index i in each refers to the
     * same entry; the item click handler depends on this pairing.
     */
    public ArrayList<String> alName = new ArrayList<>();
    public ArrayList<String> alNameId = new ArrayList<>();
    /**
     * Shared by PlaceList.getView, which reassigns it on every call, either with a new holder or
     * with the one tagged on a recycled row.
     */
    public ViewHolder holder;
    public String strMobileNo, ip;
    /**
     * Holds the bundle this fragment was given as arguments; it gains a TypeId entry and is then
     * handed to the next screen.
     */
    public Bundle b;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_type, container, false);

        // setStatusBarColor only exists from API 21 on, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        setUpWidgets();
        lstPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The clicked position indexes alNameId, which has the same order as the displayed
                // alName list, so the id matches the name the user tapped.
                b.putString("TypeId", alNameId.get(position));
                replaceScreen(new Fragment_ReguestTag_Screen(), b);
            }
        });
        return rootView;
    }

    /**
     * Swaps the given fragment into R.id.container with a fade and records the transaction on the
     * back stack under "MyStock2", so back returns to this list; any exception during the
     * transaction is swallowed.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle1) {
        try {
            fragment.setArguments(bundle1);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, "MyStock2");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack("MyStock2");
            fragmentTransaction.commit();
        } catch (Exception e) {
        }
    }

    public final void setUpWidgets() {
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back stack entry this screen was pushed by a transaction and
                // is popped; otherwise the activity handles back itself.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        b = new Bundle();
        // The empty bundle from the previous line is replaced straight away by the fragment's
        // arguments.
        b = this.getArguments();
        // Falls back to null if no mobile number is stored; the value goes into both the plain
        // query and the encrypted payload.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        lstPlace = rootView.findViewById(R.id.lstPlace);
        ConnectivityManager cm1 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network result is queried but not kept; only the Wi-Fi state decides which IP
        // helper is used.
        NetworkInfo mobile = cm1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        NetworkInfo wif = cm1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A Wi-Fi connection that is up or coming up selects the Wi-Fi address; in every other
        // case the mobile data address is used.
        if (wif.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        try {
            // Started only after lstPlace has been looked up, because onPostExecute sets the
            // adapter on it.
            new getVehicleService().execute();
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    public class getVehicleService extends AsyncTask<String, Void, String> {
        /**
         * These fields carry state from doInBackground to onPostExecute; status and errormsg in
         * particular decide which result branch runs.
         */
        public String errormsg, message, jsonStr, MESSAGE, originalMessage, status;
        @SuppressLint("SimpleDateFormat")
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp, with millisecond precision, is taken when the task object is created
         * rather than when the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());
        public ProgressDialog dialog;
        /**
         * Base request URL; doInBackground appends the mobile number and the encrypted Msg
         * parameter to it.
         */
        public String URL = ConstantDeclaration.url +  "?TxnType=TAGTYPE";

        private getVehicleService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // A non-cancelable modal progress dialog blocks the screen until onPostExecute
                // dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ignored) {

            }
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // Msg is a pipe-separated list of key=value pairs (mobile number, IP, timestamp,
                // GUID) encrypted with the transaction key stored in preferences; the same key
                // decrypts the reply.
                URL = URL + "&MOBILENO=" + strMobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|MACHINEIP=" + ip +
                        "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID,
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON is treated as a failure; the dialog is posted
                    // to the UI thread because doInBackground runs on a worker thread.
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
                            JSONObject json = new JSONObject(jsonStr);
                            status = json.get("status").toString();
                            // Status "00" means Msg holds an encrypted JSON array of objects with
                            // name and id fields.
                            if (status.equals("00")) {
                                message = json.get("Msg").toString();
                                originalMessage = AES.decrypt(message,
                                        (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null)));
                                // Both lists are cleared before refilling so a repeated request
                                // does not append duplicates.
                                alName.clear();
                                alNameId.clear();
                                try {
                                    JSONArray jsonObject1 = new JSONArray(originalMessage);
                                    for (int i = 0; i < jsonObject1.length(); i++) {
                                        JSONObject jsonObject = jsonObject1.getJSONObject(i);
                                        alName.add(jsonObject.getString("name"));
                                        alNameId.add(jsonObject.getString("id"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // For any other status the encrypted errormsg decrypts to a JSON
                                // object, and its "error" value is kept for onPostExecute to
                                // display.
                                errormsg = json.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg,
                                        (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null)));
                                JSONObject json_ = new JSONObject(errormsg);
                                errormsg = json_.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing status marks the parse failure for onPostExecute.
                            status = null;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MESSAGE = "Something went wrong !";
                                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                                }
                            });
                        }
                    }
                }
                // The raw response is returned whatever its status; onPostExecute treats only a
                // null result, meaning no response, as a timeout.
                result = jsonStr;
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        public void onPostExecute(String responce) {
            super.onPostExecute(responce);
            try {
                dialog.dismiss();
                if (responce != null) {
                    // "00" binds the names to the list; "01", "03", "04" and any unlisted code
                    // show the decrypted error text; "98" shows nothing.
                    if (status.equals("00")) {
                        PlaceList truckAdapter = new PlaceList(getActivity(), alName);
                        lstPlace.setAdapter(truckAdapter);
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
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Adapter that displays the names list it is given; it keeps a reference to that list rather
     * than its own copy.
     */
    public class PlaceList extends BaseAdapter {
        public Context mContext;
        public ArrayList<String> alPlace = new ArrayList<>();

        public PlaceList(Context mContext, ArrayList<String> alPlace) {
            this.mContext = mContext;
            this.alPlace = alPlace;
        }

        @Override
        public int getCount() {
            return alPlace.size();
        }

        @Override
        public Object getItem(int position) {
            // Always returns null, so the click handler looks items up by position in the
            // fragment's lists.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, matching how alNameId is indexed.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view; its TextView is cached in
            // a ViewHolder stored as the view's tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_tag_item, null);
                holder = new ViewHolder();
                holder.tvInput = convertView.findViewById(R.id.tvInput);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvInput.setText(alPlace.get(position));

            return convertView;
        }
    }

    /**
     * Caches the row's TextView so getView does not have to look it up again.
     */
    public class ViewHolder {
        public TextView tvInput;

        private ViewHolder() {
        }
    }
}
