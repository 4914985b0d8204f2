/*
 * Shows a transaction-history hub where four text options open detail screens, and a list of the
 * user's vehicles opens fuel transactions for one vehicle. onCreateView chooses the device IP from
 * Wi-Fi or mobile data, then setUpWidgets binds the views and starts GetVehicleListService. That
 * task sends the stored mobile number with a payload AES-encrypted under the saved transaction
 * key. On the UI thread it fills five parallel lists that the VehicleList adapter shares. The
 * response status chooses between showing vehicles, a no-record message, a session-expired dialog
 * or an error dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import org.json.JSONObject;

public class Fragment_Trans_history extends Fragment implements View.OnClickListener {
    public View rootView;
    public TextView tvEstatement, tvFuelTransaction, tvWalletTransaction, tvAllTransaction, tvRecord;
    public ListView lstVehicle;
    /**
     * vehicleType, vehicleNo, VehicleMake, alFuelType and alFuel are parallel lists: index i in
     * each describes the same vehicle, because onPostExecute appends to all five together, and the
     * adapter reads them all by the same row position.
     */
    public ArrayList<String> vehicleType = new ArrayList<>();
    public ArrayList<String> vehicleNo = new ArrayList<>();
    /**
     * Created over the still-empty lists in setUpWidgets, then replaced by a new adapter over the
     * same lists once the vehicle list arrives.
     */
    public VehicleList adapter;
    public ViewHolder holder;
    /**
     * ip must be set before the request task runs because it goes into the encrypted payload as
     * MACHINEIP; userMobileNumber is read from preferences in setUpWidgets and sent both in the
     * query string and in the payload.
     */
    public String ip, userMobileNumber;
    public ArrayList<String> VehicleMake = new ArrayList<>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alFuel = new ArrayList<>();
    /**
     * Rebuilt on each click that opens the fuel transaction screen, then handed to it as
     * arguments.
     */
    public Bundle b;
    public ImageView ivHome, back;

    @Override
    public void onClick(View v) {
        // Every option goes through replaceScreen, so Back returns here. Only the fuel option
        // passes arguments, with Option "All", as opposed to the "vehicle" option that a list-row
        // tap sends.
        switch (v.getId()) {
            case R.id.tvAllTransaction:
                Fragment f = new Fragment_All_Txn();
                replaceScreen(f);
                break;

            case R.id.tvWalletTransaction:
                Fragment f1 = new Fragment_Add_Money_Txn();
                replaceScreen(f1);
                break;
            case R.id.tvFuelTransaction:
                Fragment f2 = new Fragment_Fuel_Txn();
                b = new Bundle();
                b.putString("Option", "All");
                replaceScreen(f2, b);
                break;
            case R.id.tvEstatement:
                Fragment f3 = new Fragment_Estatement();
                replaceScreen(f3);
                break;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__transaction_history, container, false);

        // Colouring the status bar needs API 21 or later; older devices skip the step and keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        boolean isMobileData = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        boolean isWiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // If Wi-Fi is neither connected nor connecting, the mobile-data lookup is used, whether or
        // not mobile data is actually up.
        if (isWiFi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // setUpWidgets starts the vehicle-list request, which reads ip, so it runs once ip is set.
        setUpWidgets();

        return rootView;
    }

    /**
     * Puts f into R.id.container with a fade and records the transaction on the back stack under
     * "TxnHistory", so Back brings this screen back.
     */
    public void replaceScreen(Fragment f) {
        FragmentTransaction transection = getFragmentManager().beginTransaction();
        transection.replace(R.id.container, f, "TxnHistory");
        transection.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transection.addToBackStack("TxnHistory");
        transection.commit();
    }

    public final void setUpWidgets() {

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops right away only when the stack holds more than one entry; with one or zero
                // entries the activity's own back handling runs instead.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Home f = new Fragment_Home();
                // The home screen is not added to the back stack, so Back from Home does not
                // return here.
                getFragmentManager().beginTransaction().replace(R.id.container, f).commit();
            }
        });



        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null);

        tvRecord= rootView.findViewById(R.id.tvRecord);
        tvAllTransaction = rootView.findViewById(R.id.tvAllTransaction);
        tvAllTransaction.setOnClickListener(this);
        tvWalletTransaction = rootView.findViewById(R.id.tvWalletTransaction);
        tvWalletTransaction.setOnClickListener(this);
        tvFuelTransaction = rootView.findViewById(R.id.tvFuelTransaction);
        tvFuelTransaction.setOnClickListener(this);
        tvEstatement = rootView.findViewById(R.id.tvEstatement);
        tvEstatement.setOnClickListener(this);

        lstVehicle = rootView.findViewById(R.id.lstVehicle);
        // onPostExecute runs later on the UI thread, after this method has returned, so lstVehicle
        // and tvRecord are already assigned when the results are shown.
        GetVehicleListService service = new GetVehicleListService();
        service.execute();
        // At this point the lists are still empty, so the list shows no rows until the response
        // arrives.
        adapter=new VehicleList(getActivity(),vehicleType,vehicleNo,VehicleMake,alFuelType,alFuel);
        lstVehicle.setAdapter(adapter);
        lstVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment_Fuel_Txn f= new Fragment_Fuel_Txn();
                b = new Bundle();
                b.putString("Option","vehicle");
                // Position indexes vehicleNo directly, and it matches the tapped row because
                // getCount is vehicleNo.size().
                b.putString("vehicleNo",vehicleNo.get(position).toString());
                replaceScreen(f, b);

            }
        });
    }
    /**
     * Works like replaceScreen(Fragment) but first attaches bundle as f's arguments, so the
     * destination can read Option and vehicleNo.
     */
    public void replaceScreen(Fragment f, Bundle bundle) {
        f.setArguments(bundle);
        FragmentTransaction transection = getFragmentManager().beginTransaction();
        transection.replace(R.id.container, f, "TxnHistory");
        transection.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transection.addToBackStack("TxnHistory");
        transection.commit();
    }
    /**
     * The dialog is modal and cannot be cancelled, so only Ok closes it. Ok clears the saved user
     * data through ConstantDeclaration and finishes the host activity.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView tv = new TextView(getActivity());
        tv.setText("Session expired\nYou will need to login again ");
        tv.setPadding(10, 35, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        builder.setView(tv);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The constructor keeps references to the fragment's lists rather than copies, so clearing or
     * refilling them in onPostExecute changes what this adapter shows.
     */
    public class VehicleList extends BaseAdapter {



        public Context mContext;
        public String strFuel;
        public ArrayList<String> vehicleType = new ArrayList<>();
        public ArrayList<String> vehicleNo = new ArrayList<>();
        public ArrayList<String> VehicleMake = new ArrayList<>();
        public ArrayList<String> alFuelType = new ArrayList<>();
        public ArrayList<String> alFuel = new ArrayList<>();

        public VehicleList(Context mContext,ArrayList<String> vehicleType,ArrayList<String> vehicleNo,ArrayList<String> VehicleMake,ArrayList<String> alFuelType,ArrayList<String> alFuel ) {
            this.mContext=mContext;
            this.vehicleType=vehicleType;
            this.vehicleNo=vehicleNo;
            this.VehicleMake=VehicleMake;
            this.alFuelType=alFuelType;
            this.alFuel=alFuel;

        }

        @Override
        public int getCount() {
            // The row count follows vehicleNo, so the other four lists must be at least as long.
            // onPostExecute keeps them equal by adding one entry to each per vehicle.
            return vehicleNo.size();
        }

        @Override
        public Object getItem(int position) {
            // Callers never get row data through getItem; the click handler reads vehicleNo by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row view is reused when one is passed in; a fresh inflate is done without
            // a parent.
            if (convertView == null)
                convertView = getActivity().getLayoutInflater().inflate(R.layout.view_vehicles_item, null);
            else
                holder = (ViewHolder) convertView.getTag();

            // Looks up the row's views, shows the divider view, hides both preset texts, and
            // stores the holder as the row's tag.
            holder = new ViewHolder();

            holder.ivVehicle = convertView.findViewById(R.id.ivVehicle);
            holder.tvVehicleNo = convertView.findViewById(R.id.tvVehicleNo);
            holder.tvMake = convertView.findViewById(R.id.tvMake);
            holder.tvFuelType = convertView.findViewById(R.id.tvFuelType);
            holder.tvSetPreset = convertView.findViewById(R.id.tvSetPreset);
            holder.view = convertView.findViewById(R.id.view);
            holder.view.setVisibility(View.VISIBLE);
            holder.tvPreset = convertView.findViewById(R.id.tvPreset);
            holder.tvSetPreset.setVisibility(View.GONE);
            holder.tvPreset.setVisibility(View.GONE);
            convertView.setTag(holder);
            // pick the icon for the vehicle type id
            switch (vehicleType.get(position).toString()) {
                // Some ids share an image: 1016 and 1445 show sedan, 1017 and 1446 suv, 1018 and
                // 1447 commercial. An id matching no case sets no image.
                case "1013":
                    holder.ivVehicle.setImageResource(R.drawable.two_wheeler);

                    break;
                case "1015":
                    holder.ivVehicle.setImageResource(R.drawable.smallcar);

                    break;
                case "1016":
                    holder.ivVehicle.setImageResource(R.drawable.sedan);

                    break;
                case "1017":
                    holder.ivVehicle.setImageResource(R.drawable.suv);

                    break;
                case "1018":
                    holder.ivVehicle.setImageResource(R.drawable.commercial);

                    break;
                case "1104":
                    holder.ivVehicle.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    holder.ivVehicle.setImageResource(R.drawable.antenna);
                    break;
                case "1445":
                    holder.ivVehicle.setImageResource(R.drawable.sedan);

                    break;
                case "1446":
                    holder.ivVehicle.setImageResource(R.drawable.suv);

                    break;
                case "1447":
                    holder.ivVehicle.setImageResource(R.drawable.commercial);

                    break;
            }

            holder.tvVehicleNo.setText(vehicleNo.get(position));
            holder.tvMake.setText(VehicleMake.get(position));
            // The visible fuel text comes from alFuel (vcrFuelType). alFuelType holds fuel_typeID
            // and is not displayed.
            strFuel = alFuel.get(position).toString();
            holder.tvFuelType.setText(strFuel);


            return convertView;
        }
    }
    public class ViewHolder {
        public ImageView ivVehicle;
        public TextView tvMake, tvVehicleNo, tvFuelType, tvSetPreset, tvPreset;
        public View view;

        private ViewHolder() {}
    }
    /**
     * jsonStr, status and errormsg are written in doInBackground and read in onPostExecute, which
     * runs after it on the UI thread.
     */
    public class GetVehicleListService extends AsyncTask<String, Void, String> {

        public String URL = ConstantDeclaration.url+"?TxnType=VEHICLELIST";
        public String jsonStr, status, errormsg, MSG, MESSAGE;
        public ProgressDialog dialog;
        /**
         * The timestamp is fixed when the task object is built, in year-month-day
         * hour:minute:second.millis form, and is sent as TDTSM in the payload.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetVehicleListService() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {


                // If showing the dialog throws, the error is swallowed and the request still runs;
                // onPostExecute dismisses the dialog.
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

                try {
                    // The payload text is "MOBILENO=<number>|TDTSM=<time>|MACHINEIP=<ip>",
                    // encrypted with the saved transaction key. If building it throws, URL keeps
                    // only the VEHICLELIST query and the call still goes out.
                    URL = URL+ "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page in place of JSON gets a generic message dialog posted to the UI
                // thread. status stays null, and onPostExecute checks for the same marker, so it
                // shows no second dialog.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // "00" means success. For any other status, errormsg is AES-decrypted,
                        // parsed as JSON and reduced to its "error" field for onPostExecute. A
                        // parse failure leaves status set and errormsg unfilled.
                        status = jsonObj.get("status").toString();
                        if (!status.equals("00")) {
                            errormsg = jsonObj.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONObject jsonObj1 = new JSONObject(errormsg);
                            errormsg = jsonObj1.get("error").toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning the raw response lets onPostExecute tell a reply (non-null) from a
                // failed call. A failure leaves result null and is reported as a timeout.
                result = jsonStr;
            }
            catch (Exception e) {

            }
            return result;
        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed before any branch, so it closes whatever the outcome.
                dialog.dismiss();


                if (result != null) {

                    try {
                        // A null status means no status was parsed. A generic error is shown
                        // unless the reply was the HTML page, which doInBackground already
                        // reported.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        } else if (status.equals("00")) {

                            // The lists are cleared before refilling so a repeated load does not
                            // append duplicates. "Msg" decrypts to a JSON array with one object
                            // per vehicle, and each object adds one value to each of the five
                            // lists, keeping their indexes aligned.
                            vehicleNo.clear();
                            alFuelType.clear();
                            alFuel.clear();
                            VehicleMake.clear();
                            vehicleType.clear();
                            JSONObject jsonObject = new JSONObject(jsonStr);

                            MSG = jsonObject.get("Msg").toString();


                            MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            JSONArray jsonArray5 = new JSONArray(MSG);

                            for (int i = 0; i < jsonArray5.length(); i++) {
                                JSONObject jsonObject7 = jsonArray5.getJSONObject(i);

                                vehicleNo.add(jsonObject7.get("vcrVehicleno").toString());
                                alFuelType.add(jsonObject7.get("fuel_typeID").toString());
                                alFuel.add(jsonObject7.get("vcrFuelType").toString());
                                VehicleMake.add(jsonObject7.get("Make_Name").toString());
                                vehicleType.add(jsonObject7.get("VehicleType_ID").toString());

                            }
                            // A new adapter is set instead of notifying the old one; both wrap the
                            // same lists.
                            adapter=new VehicleList(getActivity(),vehicleType,vehicleNo,VehicleMake,alFuelType,alFuel);
                            lstVehicle.setAdapter(adapter);


                        } else if (status.equalsIgnoreCase("01")) {
                            // Status "01" shows the decrypted server text inline in tvRecord.
                            // "101" or "102" ends the session, and any other status shows errormsg
                            // in a dialog.
                            tvRecord.setVisibility(View.VISIBLE);
                            tvRecord.setText(errormsg);
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null result, from a failed call or an exception in doInBackground, is
                    // reported as a timeout.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }


    }
}
