/*
 * Shows the branches that a request for a given place can be sent to, and passes the chosen branch
 * on to Fragment_Type. onCreateView inflates the layout and calls setUpWidgets, which reads the
 * place id from the arguments, the stored mobile number and the device IP, then starts
 * getVehicleService. That task sends an encrypted REQUESTTO call and fills two parallel lists,
 * alBranch with names and alBranchId with ids, from the decrypted reply. onPostExecute binds
 * alBranch to the list through PlaceList. A tapped row's position indexes alBranchId, so both
 * lists must keep the same order and length.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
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

/**
 * This class is used to display the branches a request can be sent to
 **/
public class Fragment_Request_to extends Fragment {

    public View rootView;
    public ImageView back;
    public ListView lstPlace;
    public ViewHolder holder;
    public String strPlaceID, strMobileNo;
    public String ip;
    /**
     * Index i of alBranch and alBranchId both come from the same JSON element, which is what lets
     * a list position select the matching id.
     */
    public ArrayList<String> alBranch = new ArrayList<String>();
    public ArrayList<String> alBranchId = new ArrayList<String>();
    /**
     * Holds the arguments this fragment received. The same bundle gets "BranchId" added and is
     * handed to the next screen, so keys such as "id" carry forward.
     */
    public Bundle b;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__request_to, container, false);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        // Must run before the click listener is attached, because it assigns lstPlace and b.
        setUpWidgets();

        lstPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // The adapter is built from alBranch in the same order as alBranchId, so the row
              // position gives the matching branch id.
              b.putString("BranchId",alBranchId.get(position));
              replaceScreen(new Fragment_Type(),b);
            }
        });

        return rootView;
    }

    /**
     * Sets the bundle as the target's arguments and swaps it into R.id.container with a fade. It
     * is added to the back stack under "MyStock2" so that Back returns to this list.
     */
    public void replaceScreen(Fragment move, Bundle bundle) {
        try {

            move.setArguments(bundle);
            FragmentManager manager = getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.container, move, "MyStock2");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack("MyStock2");
            ft.commit();

        } catch (Exception e) {
        }
    }

    public final void setUpWidgets() {
        //set event listener on toolbar
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry, only this fragment is popped; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        b = new Bundle();
        // The caller's arguments replace the empty bundle; "id" carries the place the request goes
        // to.
        b=getArguments();
        strPlaceID=b.getString("id");
        // Defaults to null when no mobile number has been saved.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        lstPlace = rootView.findViewById(R.id.lstPlace);

        ConnectivityManager IsConnectedNet = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobileConnected = IsConnectedNet.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && IsConnectedNet.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        boolean isWiFiConnected = IsConnectedNet.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // Uses the Wi-Fi address when Wi-Fi is connected or connecting, and the mobile-data
        // address in every other case.
        if (isWiFiConnected) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        try {
            // Runs asynchronously, so the list stays empty until onPostExecute sets the adapter.
            new getVehicleService().execute();
        } catch (Exception e) {

        }
    }

    public class getVehicleService extends AsyncTask<String, Void, String> {
        public String jsonStr, status,originalMessage,message,errormsg;
        public ProgressDialog dialog;
        /**
         * Base endpoint; doInBackground appends the MOBILENO and Msg query parameters to it.
         */
        public String URL = ConstantDeclaration.url+"?TxnType=REQUESTTO";
        public String currentDateandTime;
        public String MESSAGE;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        /**
         * The timestamp is taken when the task is constructed, so TDTSM records creation time, to
         * the millisecond, rather than the moment the request runs.
         */
        private getVehicleService() {
            currentDateandTime = sdf.format(new Date());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Indeterminate and not cancelable, so the user waits until onPostExecute
                // dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // The mobile number is sent in plain text, and also inside Msg. Msg is a
                // pipe-separated key=value string, for example
                // MOBILENO=<mobile>|PLACETOID=<id>|MACHINEIP=<ip>|TDTSM=<time>|GUID=<guid>,
                // encrypted with the stored transactionKey.
                URL = URL + "&MOBILENO="+strMobileNo + "&Msg="
                        + AES.encrypt("MOBILENO=" +  strMobileNo + "|PLACETOID=" + strPlaceID
                        + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime
                        + "|GUID=" + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName,
                        getActivity(), SaveUtils.transactionKey, null));

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page in place of JSON is treated as failure. The dialog is posted to
                    // the UI thread because this method runs on a background thread.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong !";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();

                            // "00" means success; Msg then decrypts to a JSON array of objects
                            // with branch_name and branch_id.
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                // Clearing first keeps a repeated run from appending duplicates to
                                // both lists.
                                alBranch.clear();
                                alBranchId.clear();
                                try {
                                    JSONArray jsonArray = new JSONArray(originalMessage);
                                    // Each element adds one name and one id at the same index. If
                                    // a later element fails to parse, the entries already added
                                    // stay in the lists.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        alBranch.add(jsonObject.getString("branch_name"));
                                        alBranchId.add(jsonObject.getString("branch_id"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On any other status, errormsg is encrypted too. Once decrypted
                                // it is a JSON object whose "error" field becomes the text shown
                                // to the user.
                                errormsg = jsonObj.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                JSONObject obj = new JSONObject(errormsg);
                                errormsg = obj.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or decrypt failure leaves status empty, so onPostExecute
                            // reaches its final branch and shows this generic text.
                            status = "";
                            errormsg = "Something went wrong !";
                        }
                    }
                }
                // The raw response is returned. It is null when the service returned nothing or an
                // exception was thrown before this point.
                result = jsonStr;
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                dialog.dismiss();
                // A null result is reported as a timeout.
                if (result != null) {
                    // "00" fills the list, "98" shows nothing, and every other status, including
                    // the empty one set on parse failure, shows errormsg.
                    if (status.equals("00")) {
                        PlaceList adapter = new PlaceList(getActivity(), alBranch);
                        lstPlace.setAdapter(adapter);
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
                    MESSAGE = "Request timed out " + "\n" + " please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Keeps a reference to the list it is given (alBranch) and makes one row per branch name.
     */
    public class PlaceList extends BaseAdapter {

        public ArrayList<String> alPlace = new ArrayList<String>();
        public Context mContext;

        public PlaceList(Context context, ArrayList<String> place) {
            mContext = context;
            alPlace = place;
        }

        @Override
        public int getCount() {
            return alPlace.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated and its holder cached only when no recycled view is passed in;
            // recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_tag_item, null);
                holder = new ViewHolder();
                holder.tvInput = convertView.findViewById(R.id.tvInput);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The text is set on every call because a recycled row still shows its previous branch
            // name.
            holder.tvInput.setText(alPlace.get(position));

            return convertView;
        }
    }

    /**
     * Caches the row's TextView so that binding a recycled row needs no further view lookup.
     */
    public class ViewHolder {
        public TextView tvInput;

        private ViewHolder() {
        }
    }
}
