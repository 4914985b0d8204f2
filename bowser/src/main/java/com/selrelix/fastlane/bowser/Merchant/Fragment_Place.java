/*
 * Loads a list of places from the server and lets the user pick one, then opens the next screen
 * with that place's id. When the view is created it tints the status bar, wires the back button,
 * reads the saved mobile number and picks the device IP, then starts the background load. The task
 * sends an AES-encrypted request keyed by the stored transaction key. It decrypts the reply and
 * fills two parallel lists, names and ids, that share indices. On success the names are bound to
 * the list view, and a tap at row i reads the id at index i, so both lists must stay in step.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

public class Fragment_Place extends Fragment {

    public View rootView;
    public ListView lstPlace;


    /**
     * Parallel lists: entry i of alPlace is the name and entry i of alPlaceId the id of the same
     * place. The task clears and refills both together, and the click handler indexes ids by the
     * tapped row.
     */
    public ArrayList<String> alPlace = new ArrayList<>();
    public ArrayList<String> alPlaceId = new ArrayList<>();

    public String strMobileNo, ip;
    public ImageView back;
    /**
     * One holder field shared by all rows; getView reassigns it for each row before writing to it.
     */
    public ViewHolder holder;
    public Bundle b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__place, container, false);
        // setStatusBarColor exists only from API 21, so the tint is applied only on Lollipop and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        // Must run before the listener is attached, because it is what assigns lstPlace.
        setUpWidgets();
        lstPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A fresh Bundle on each tap carries only the chosen id; tapping the third row
                // sends alPlaceId.get(2) under key "id".
                b=new Bundle();
                b.putString("id",alPlaceId.get(i));
                replaceScreen(new Fragment_Request_to(), b);

            }
        });

        return rootView;
    }

    /**
     * Swaps the given fragment into R.id.container with a fade and adds it to the back stack, so
     * back returns here; any exception in the transaction is swallowed.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {

        try {
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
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
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry only this fragment is popped; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else
                    getActivity().onBackPressed();
            }
        });
        // Null if no number is saved; the value is sent as-is both in the query string and inside
        // the encrypted payload.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        lstPlace=rootView.findViewById(R.id.lstPlace);
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) {
            mMobile.isConnectedOrConnecting();
        }
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The IP source depends on Wi-Fi state: connected or connecting Wi-Fi uses the Wi-Fi
        // address helper, anything else uses the mobile-data helper.
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        try {
            // The load runs once per view creation; rows are filled only when it succeeds.
            new getVehicleService().execute();
        } catch (Exception e) {

        }
    }
    // Loads the list of tag places
    public class getVehicleService extends AsyncTask<String, Void, String> {

        /**
         * Base endpoint; doInBackground appends the plain mobile number and the encrypted message
         * to it.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=TAGPLACE";
        public String jsonStr;
        public ProgressDialog dialog;
        /**
         * Server status code; stays null when the reply was HTML, could not be parsed, or never
         * arrived, and onPostExecute branches on that.
         */
        public String status;
        public String message;
        public String originalMessage;
        public String MESSAGE;
        public String errormsg;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp, with millisecond precision, is fixed when the task object is built, not
         * when the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        private getVehicleService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The indeterminate, non-cancelable dialog blocks input until onPostExecute
                // dismisses it.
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
                // The payload is pipe-separated KEY=value pairs encrypted with the transaction key
                // from preferences; the mobile number also travels unencrypted as a query
                // parameter.
                URL = URL + "&MOBILENO=" + strMobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID,
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON is treated as a server error; the dialog is
                    // posted to the UI thread because this runs in the background, and status
                    // stays null.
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
                            // "00" is success; Msg then holds an encrypted JSON array of objects,
                            // each with name and id.
                            if (status.equals("00")) {
                                message = jsonObject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                // Clearing before refilling keeps a repeated load from appending
                                // duplicates.
                                alPlace.clear();
                                alPlaceId.clear();
                                try {
                                    JSONArray mJsonArray = new JSONArray(originalMessage);
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject c = mJsonArray.getJSONObject(i);
                                        alPlace.add(c.getString("name"));
                                        alPlaceId.add(c.getString("id"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other status carries an encrypted JSON errormsg whose
                                // "error" field is the text shown later.
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject eo = new JSONObject(errormsg);
                                errormsg = eo.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The raw response is returned even if parsing failed. Null means no response came
                // back, which onPostExecute reports as a timeout, or that the request failed, which
                // it reports as an error.
                result = jsonStr;
            } catch (Exception exception) {
                exception.printStackTrace();
                // Lets onPostExecute show this text instead of the timeout text when the result
                // stays null.
                errormsg = "Something went wrong !";
            }

            return result;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog.dismiss();
                // A reply arrived but no status was parsed: show a generic error unless it was
                // HTML, whose dialog was already shown from doInBackground.
                if (s != null && status == null) {
                    if (!s.contains("<!DOCTYPE html>")) {
                        MESSAGE = "Something went wrong !";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                } else if (s != null) {
                    // Only "00" fills the list; "98" shows nothing; every other code shows the
                    // decrypted server error.
                    if (status.equals("00")) {
                        PlaceList placeList = new PlaceList(getActivity(), alPlace);
                        lstPlace.setAdapter(placeList);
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
                    // A null result with errormsg set means the request threw; otherwise nothing
                    // came back and the timeout text is shown.
                    MESSAGE = errormsg != null ? errormsg : "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Adapter over the name list; it keeps a reference to the list passed in, here the fragment's
     * alPlace.
     */
    public class PlaceList extends BaseAdapter {

        public Context mContext;

        public ArrayList<String> alPlace = new ArrayList<>();

        public PlaceList(Context context, ArrayList<String> arrlistUID) {
            mContext = context;
            alPlace = arrlistUID;
        }

        public int getCount() {
            // The row count follows the name list, which matches the id list after each successful
            // parse.
            return alPlace.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Uses the row position as the id.
         */
        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(final int position, View base, ViewGroup parent) {
            // Inflate and build a holder only when there is no recycled view; a recycled view
            // carries its holder in its tag, which avoids another findViewById.
            if (base == null) {
                base = getActivity().getLayoutInflater().inflate(R.layout.view_tag_item, null);
                holder = new ViewHolder();
                holder.tvInput = base.findViewById(R.id.tvInput);
                base.setTag(holder);

            } else {
                holder = (ViewHolder) base.getTag();
            }
            holder.tvInput.setText(alPlace.get(position));



            return base;
        }
    }

    /**
     * Caches the row's text view so getView can reach it without a lookup.
     */
    public class ViewHolder {

        public TextView tvInput;

        private ViewHolder() {
        }
    }
}
