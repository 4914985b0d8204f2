/*
 * Shows a paged list of fuel transactions for the customer saved in preferences, optionally
 * filtered to one vehicle passed in the fragment arguments. onCreateView reads the customer id and
 * the option, then runs GetTransactionHistory, which sends an encrypted request, decrypts the
 * reply and fills a set of parallel string lists that one ModelTran wraps for a
 * TransactionHistoryAdapter. Scrolling down to the last row runs GetMoreTransactionHistory, which
 * sends the last row's code and appends the next page to the same lists before notifying the
 * adapter. The loading flag lets the scroll listener start a further page request only after a
 * "00" reply, and status 101 or 102 from either task ends the session through userSessionExipred.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.TransactionHistoryAdapter;
import com.selrelix.fastlane.bowser.model.ModelTran;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.utils.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.selrelix.fastlane.bowser.utils.ConstantDeclaration.url;
import static com.selrelix.fastlane.bowser.utils.Log.debugMode;
import static com.selrelix.fastlane.bowser.utils.SaveUtils.customer_id;
import static com.selrelix.fastlane.bowser.utils.SaveUtils.getStringValue;
import static com.selrelix.fastlane.bowser.utils.SaveUtils.mobile_no;
import static com.selrelix.fastlane.bowser.utils.SaveUtils.preferenceName;
import static com.selrelix.fastlane.bowser.utils.SaveUtils.transactionKey;

public class Fragment_Fuel_Txn extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    public Boolean isInternetPresent = false;
    /**
     * code is sent as the CODE value of every first-page request; nothing in this class assigns
     * it, so that value stays 0.
     */
    public long code = 0, more_code = 0;
    /**
     * These lists are filled together, one entry per transaction object in the decrypted reply.
     * GetTransactionHistory replaces them with new lists and fills those, and
     * GetMoreTransactionHistory appends to them.
     */
    public ArrayList<String> alTxnId = new ArrayList<>();
    /**
     * alCode also drives paging: its last entry becomes the CODE of the next
     * GetMoreTransactionHistory request, so appending a page moves that cursor forward.
     */
    public ArrayList<String> alCode = new ArrayList<>();
    public ArrayList<String> transationsList = new ArrayList<>();
    /**
     * Set by getDataFromDatabase in onCreateView and onResume, with null passed as the preference
     * default, and sent as CID in every request.
     */
    public String customerId;
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<String> alTime = new ArrayList<>();
    public ArrayList<String> alDesc = new ArrayList<>();
    public ArrayList<String> alAmount = new ArrayList<>();
    public ArrayList<String> alSucces = new ArrayList<>();
    public ArrayList<String> alName = new ArrayList<>();
    public ArrayList<String> alMobile = new ArrayList<>();
    public ArrayList<String> tran_type = new ArrayList<>();
    public ArrayList<String> alMake = new ArrayList<>();
    public ArrayList<String> alVehNo = new ArrayList<>();
    public ArrayList<String> alFuel = new ArrayList<>();
    public ArrayList<String> alFuelAmnt = new ArrayList<>();
    public ArrayList<String> alPumpNO = new ArrayList<>();
    public ArrayList<String> alNozzleNo = new ArrayList<>();
    public ArrayList<String> alPumpName = new ArrayList<>();
    public ArrayList<String> alAddress = new ArrayList<>();
    public ArrayList<String> alProduct = new ArrayList<>();
    public ArrayList<String> alPricce = new ArrayList<>();
    public ArrayList<String> alQuantity = new ArrayList<>();
    public ArrayList<String> alVat = new ArrayList<>();
    public ArrayList<String> alRecieptID = new ArrayList<>();
    public ArrayList<String> alFccId = new ArrayList<>();
    public ArrayList<String> alApprovCode = new ArrayList<>();
    public ArrayList<String> alVisId = new ArrayList<>();
    /**
     * Holds the single ModelTran that wraps all the lists; both tasks create a new one at the
     * start of doInBackground, and the adapter built by GetTransactionHistory is given the one
     * from that run.
     */
    public ArrayList<ModelTran> arrayListModelTran;
    public ModelTran modelTran;
    /**
     * Written by the scroll listener on each downward scroll and read straight away to decide
     * whether the last row has come into view.
     */
    public int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Gates the scroll listener. While true, reaching the last row starts a page request and sets
     * it false. A "00" reply in either task's onPostExecute sets it true again; any other outcome
     * of a page request leaves it false.
     */
    public boolean loading = true;
    /**
     * Set false after the first successful GetTransactionHistory. If onCreateView runs again on
     * the same instance, the false value makes it post a GetMoreTransactionHistory as well as the
     * first-page request.
     */
    public boolean firstLoad = true;

    public View rootView;
    public RecyclerView lstTxn;
    public LinearLayoutManager layoutManager;
    public TextView tvRecord;
    public ImageView ivHome,back;
    /**
     * strVehicleNo is sent as VEHICLENO in every request; it stays empty unless the arguments
     * carry Option "vehicle" (any case).
     */
    public String strOption,strVehicleNo="";
    public Bundle b;
    public SwipeRefreshLayout listSwipeRefresh;
    public TransactionHistoryAdapter transactionHistoryAdapter;
    public Snackbar snackbar;
    public String errormsg;
    public Fragment_Fuel_Txn() {
        // Required empty public constructor
    }
    /**
     * Reads customer_id from the preference file named by preferenceName into customerId, so
     * requests built after onCreateView or onResume use the value stored at that moment.
     */
    public final void getDataFromDatabase(){
        customerId =  getStringValue(preferenceName, getActivity(), customer_id, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment__fuel__txn, container, false);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exist from API 21, so older
        // devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //status bar
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ivHome=rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                Fragment fragment = new Fragment_Home();
                // The home screen replaces this fragment without a back stack entry, so Back from
                // home does not come back here.
                fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        lstTxn = rootView.findViewById(R.id.lstTxn);
        tvRecord = rootView.findViewById(R.id.tvRecord);

        // The scroll listener reads this field on every scroll event, not the instance created
        // here, so the new manager made in onResume is the one it uses.
        layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);

        // customerId has to be read before the first-page request is built further down in this
        // method.
        getDataFromDatabase();

        //added for infinite scroll
        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);

        // firstLoad is false only when this instance already had a successful first load, so this
        // extra page request runs only when the view is created again.
        if (firstLoad == false) {
            // Posting defers setRefreshing until the SwipeRefreshLayout is attached and laid out;
            // any exception from starting the task is dropped.
            listSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    //call function
                    listSwipeRefresh.setRefreshing(true);
                    try {
                            new GetMoreTransactionHistory().execute();
                    } catch (Exception e) {
                    }
                }
            });
        }
        lstTxn.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes report dy of zero or less and never trigger
                // paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The last row is in view when the first visible index plus the visible
                        // count reaches the item count; for example 5 visible rows starting at
                        // index 15 give 20, which meets a total of 20 and starts a request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request starts so further scroll events in the
                            // same gesture cannot queue duplicate page requests for the same CODE.
                            loading = false;
                            if (debugMode.equals("true")) {
                                Log.v("...", "Last Item Wow ");
                            }
                            listSwipeRefresh.setRefreshing(true);
                            //Do pagination.. i.e. fetch new data
                            new GetMoreTransactionHistory().execute();
                        }
                    }
                }
            }
        });
        //end added for infinite scroll

        back=rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one back stack entry the top one is popped; otherwise Back is
                // handed to the activity, which may finish it.
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1)
                {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                else{
                    getActivity().onBackPressed();
                }
            }
        });

        //for passing bundle values
        b=new Bundle();
        // getArguments replaces the empty Bundle and returns null when none were set; b.getString
        // then throws inside the try below and the catch leaves strVehicleNo empty.
        b=getArguments();
        //check the option
        try{
            strOption=b.getString("Option");
            if(strOption!=null){
                // Only the "vehicle" option reads vehicleNo; any other option, or none, lists
                // transactions with no vehicle filter.
                if(strOption.equalsIgnoreCase("vehicle")){
                    strVehicleNo=b.getString("vehicleNo");
                }
                else{
                    strVehicleNo="";
                }
            }
            else{
                strVehicleNo="";
            }
        }catch (Exception ex){
            ex.printStackTrace();
            // The first-page request below is started on every onCreateView, whatever this parsing
            // did.
            strVehicleNo="";
        }
        //call function
            new GetTransactionHistory().execute();
        return rootView;
    }

    @Override
    public void onRefresh() {
        try {
            // Pull to refresh reloads from CODE 0; a "00" reply replaces every list rather than
            // appending, and sets loading back to true.
            new GetTransactionHistory().execute();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new LinearLayoutManager is set each time the fragment resumes; the scroll listener
        // keeps working because it reads the layoutManager field.
        layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);

        // Rereads the customer id so requests made after returning to this screen use the current
        // saved value.
        getDataFromDatabase();
    }

    /**
     * Loads the first page. doInBackground builds and sends the request, then parses the reply
     * into the outer lists and a new adapter off the main thread; onPostExecute attaches that
     * adapter or shows the error according to status.
     */
    public class GetTransactionHistory extends AsyncTask<String, Void, String> {
        public SimpleDateFormat sdf;
        /**
         * The request timestamp is fixed when the task object is built, not when it runs;
         * Locale.US keeps the digits and separators ASCII whatever the device locale.
         */
        public String currentDateandTime = (sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)).format(new Date());
        public String jsonStr;
        public ProgressDialog dialog;
        /**
         * Parameters are appended to this field inside doInBackground, so each task object builds
         * its URL exactly once.
         */
        public String URL = url + "?TxnType=THBYCRITERIA";
        public String status;
        public String message;
        public String MESSAGE,originalMessage;

        private GetTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable progress dialog blocks the screen until onPostExecute dismisses it,
            // whether the request succeeded or not.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... Params) {
            // A new ModelTran and list are made for each load, so the adapter created later
            // receives only this run's rows.
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();

            try {
                    ServiceHandler sh = new ServiceHandler();
                    try {
                            // Msg carries a pipe-separated string encrypted with the saved
                            // transactionKey; with CID 42, code 0 and no vehicle it reads
                            // "CID=42|CODE=0|TRANTYPE=23|GUID=...|TDTSM=...|VEHICLENO=". If
                            // building it throws, URL keeps only the TxnType parameter and is
                            // still sent.
                            URL = URL + "&MOBILENO="
                                    + getStringValue(preferenceName, getActivity(), mobile_no, null)
                                    + "&Msg="
                                    + AES.encrypt("CID=" + customerId + "|CODE=" + code
                                            + "|TRANTYPE=23|GUID=" +
                                            ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime+"|" + "VEHICLENO="+ strVehicleNo
                                            ,getStringValue(preferenceName, getActivity(), transactionKey, null));
                    } catch (Exception ex) {
                            ex.printStackTrace();
                    }

                        try {
                                // Any exception or AssertionError from the call is dropped and
                                // leaves jsonStr null, which takes the else branch below.
                                jsonStr = sh.makeServiceCall(getActivity(),URL, 1);
                        } catch (AssertionError ex) {
                        }   catch (Exception ex) {
                        }
                        // A body containing an HTML page is neither parsed nor treated as missing,
                        // so status stays unset and jsonStr is returned as is.
                        if (jsonStr == null || !jsonStr.contains("<!DOCTYPE html>")) {
                            // Only a null body reaches the else branch, which calls
                            // Utils.turnOnOff with false on the main thread.
                            if (jsonStr != null) {
                                        try {
                                                JSONObject jsonObject = new JSONObject(jsonStr);
                                                // status is read as a string, so the comparisons
                                                // below and in onPostExecute match exact text such
                                                // as "00" or "01".
                                                status = jsonObject.get("status").toString();

                                            if (status.equals("00")){
                                                message = jsonObject.get("Msg").toString();
                                                // The Msg field holds the rows as an AES-encrypted
                                                // JSON array, decrypted with the same saved
                                                // transactionKey used for the request.
                                                originalMessage = AES.decrypt(message, getStringValue(preferenceName, getActivity(), transactionKey, null));

                                                // The lists are replaced with new ones only after a
                                                // "00" reply, so a failed refresh leaves the previous
                                                // rows in place. A successful one replaces them
                                                // instead of appending.
                                                alDate = new ArrayList<>();
                                                alTime = new ArrayList<>();
                                                alDesc = new ArrayList<>();
                                                alAmount = new ArrayList<>();
                                                alSucces = new ArrayList<>();
                                                alName = new ArrayList<>();
                                                alMobile = new ArrayList<>();
                                                tran_type = new ArrayList<>();
                                                alMake = new ArrayList<>();
                                                alVehNo = new ArrayList<>();
                                                alFuel = new ArrayList<>();
                                                alPumpName = new ArrayList<>();
                                                alFuelAmnt = new ArrayList<>();
                                                alCode = new ArrayList<>();
                                                alTxnId = new ArrayList<>();
                                                alFccId = new ArrayList<>();
                                                alVisId = new ArrayList<>();
                                                alApprovCode = new ArrayList<>();
                                                alAddress = new ArrayList<>();
                                                alQuantity = new ArrayList<>();
                                                alPumpNO = new ArrayList<>();
                                                alNozzleNo = new ArrayList<>();
                                                alPricce = new ArrayList<>();
                                                alVat = new ArrayList<>();
                                                alProduct = new ArrayList<>();
                                                alRecieptID = new ArrayList<>();

                                                try {
                                                        // getString throws on any missing key and the empty
                                                        // catch ends the loop there, so earlier objects stay
                                                        // but the failing object may be only partly added.
                                                        // For example, if the third object has no "Name",
                                                        // alDate, alTime, alDesc and alAmount hold 3 entries
                                                        // while alName holds 2.
                                                        JSONArray temp = new JSONArray(originalMessage);
                                                        for (int i = 0; i < temp.length(); i++) {
                                                            JSONObject c = temp.getJSONObject(i);
                                                            alDate.add(c.getString("date"));
                                                            alTime.add(c.getString("time"));
                                                            alDesc.add(c.getString("desc"));
                                                            alAmount.add(c.getString("tran_amount"));
                                                            alName.add(c.getString("Name"));
                                                            alMobile.add(c.getString("Mobile"));
                                                            alSucces.add(c.getString("ResponseName"));
                                                            tran_type.add(c.getString("tran_type"));
                                                            alMake.add(c.getString("Make_Name"));
                                                            alVehNo.add(c.getString("vcrVehicleno"));
                                                            alFuel.add(c.getString("vcrFuelType"));
                                                            alFuelAmnt.add(c.getString("vcrTankCapacity"));
                                                            alCode.add(c.getString("code"));
                                                            alTxnId.add(c.getString("txnid"));
                                                            alFccId.add(c.getString("FCC_ID"));
                                                            alVisId.add(c.getString("VIS_ID"));
                                                            alApprovCode.add(c.getString("Aprroval_No"));

                                                            // alProduct is filled from vcrFuelType, the same key
                                                            // as alFuel, so both lists hold the same values.
                                                            alProduct.add(c.getString("vcrFuelType"));
                                                            alPumpNO.add(c.getString("Pump_No"));
                                                            alNozzleNo.add(c.getString("Nozzle_No"));
                                                            alPumpName.add(c.getString("MerchentName"));
                                                            alAddress.add(c.getString("MerchantAddress"));
                                                            alVat.add(c.getString("VAT"));
                                                            alPricce.add(c.getString("FuelPrice"));
                                                            alQuantity.add(c.getString("FuelQty"));
                                                            alRecieptID.add(c.getString("RecieptID"));
                                                        }
                                                } catch (Exception ex) {
                                                }
                                                // ModelTran receives the lists just filled, which
                                                // are the ones GetMoreTransactionHistory later
                                                // appends to through the outer fields.
                                                modelTran.setAlDate(alDate);
                                                modelTran.setAlTime(alTime);
                                                modelTran.setAlDesc(alDesc);
                                                modelTran.setAlAmount(alAmount);
                                                modelTran.setAlName(alName);
                                                modelTran.setAlMobile(alMobile);
                                                modelTran.setAlSucces(alSucces);
                                                modelTran.setTran_type(tran_type);
                                                modelTran.setAlMake(alMake);
                                                modelTran.setAlVehNo(alVehNo);
                                                modelTran.setAlFuel(alFuel);
                                                modelTran.setAlFuelAmnt(alQuantity);
                                                modelTran.setAlCode(alCode);
                                                modelTran.setAlTxnId(alTxnId);
                                                modelTran.setAlPumpName(alPumpName);
                                                modelTran.setAlAddress(alAddress);
                                                modelTran.setAlPumpNO(alPumpNO);
                                                modelTran.setAlNozzleNo(alNozzleNo);
                                                modelTran.setAlPricce(alPricce);
                                                modelTran.setAlQuantity(alQuantity);
                                                modelTran.setAlVat(alVat);
                                                modelTran.setAlProduct(alProduct);
                                                modelTran.setAlRecieptID(alRecieptID);
                                                modelTran.setAlFccId(alFccId);
                                                modelTran.setAlApprovCode(alApprovCode);
                                                modelTran.setAlVisId(alVisId);

                                                arrayListModelTran.add(modelTran);
                                                // The adapter is built here in the background but
                                                // only attached to the RecyclerView in
                                                // onPostExecute, on the main thread.
                                                transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran,getFragmentManager(), "history");
                                            }
                                            else {
                                                // For a status other than "00", errormsg is an
                                                // AES-encrypted JSON object whose "error" text
                                                // becomes errormsg; onPostExecute shows it in
                                                // tvRecord for "01" and in a dialog for other codes
                                                // apart from 101 and 102.
                                                JSONObject jsonObject1 = new JSONObject(jsonStr);
                                                errormsg = jsonObject1.get("errormsg").toString();
                                                errormsg = AES.decrypt(errormsg, getStringValue(preferenceName, getActivity(), transactionKey, null));
                                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                                errormsg = jsonObject2.get("error").toString();
                                            }
                                        } catch (Exception ex) {
                                             ex.printStackTrace();
                                        }
                            } else {
                                // turnOnOff is run through runOnUiThread because doInBackground is
                                // off the main thread; each of its checked exceptions is only
                                // printed.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Utils.turnOnOff(getActivity(), false);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (GeneralSecurityException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                // The raw body is returned. null means the call returned nothing or an exception
                // escaped the block above, and onPostExecute shows that as a timeout.
                return jsonStr;
                } catch (Exception e) {
                       e.printStackTrace();
                       return null;
                }
            }
            @Override
            public void onPostExecute(String response) {
                super.onPostExecute(response);
                // The dialog is dismissed first so that the dialogs and views shown below are not
                // left behind the progress dialog.
                dialog.dismiss();
                //stop swipe layout
                try {
                    if (listSwipeRefresh.isRefreshing()) {
                        listSwipeRefresh.setRefreshing(false);
                    }
                } catch (Exception ex) {
                }
            // A null response covers both an exception escaping doInBackground and a service call
            // that returned nothing.
            if (response==null){
                try {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }catch (Exception ex){
                }
            }
            else {
                try {
                    // status is null when the body was an HTML page, and the resulting exception
                    // is caught below with nothing shown.
                    if (status.equals("00")) {
                        // Marking the first load done and reopening paging only on success means a
                        // failed first load leaves scrolling unable to request more pages.
                        firstLoad = false;
                        loading = true;

                        lstTxn.setVisibility(View.VISIBLE);
                        tvRecord.setVisibility(View.GONE);
                        // The adapter is set again on each success, so a refresh swaps in the
                        // adapter built from the replaced lists.
                        lstTxn.setAdapter(transactionHistoryAdapter);
                        transactionHistoryAdapter.notifyDataSetChanged();

                    } else if (status.equals("01")) {
                        // For "01" the decrypted error text replaces the list, hiding any rows
                        // from an earlier load.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);
                    } else if (status.equalsIgnoreCase("101")) {
                        /*session expires*/
                        userSessionExipred();

                    } else if (status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        // Any other status shows errormsg in a dialog; errormsg may still hold
                        // text from an earlier request if this reply's error could not be decoded.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }

    }
    /**
     * Loads the next page. Its CODE is the last entry of alCode, and its rows are appended to the
     * outer lists on the main thread, after which the adapter attached by GetTransactionHistory is
     * notified.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String> {
        public SimpleDateFormat sdf;
        /**
         * As in GetTransactionHistory, the timestamp is fixed when the task object is built and
         * uses US digits.
         */
        public String currentDateandTime = (sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)).format(new Date());
        public String jsonStr;
        public String URL = url + "?TxnType=THBYCRITERIA";
        public String status, message;
        public String MESSAGE, originalMessage;

        private GetMoreTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // setRefreshing(true) only runs when the layout is already refreshing, so this
                // call leaves the spinner state unchanged.
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(true);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            // These new objects replace the outer modelTran and arrayListModelTran; the adapter
            // already attached keeps the list it was built with.
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // CODE is the last loaded row's code; with alCode holding "905", "904" and
                    // "903" it sends CODE=903. An empty alCode makes get(-1) throw, which is
                    // caught here, and the URL is sent without MOBILENO or Msg.
                    URL = URL + "&MOBILENO="
                            + getStringValue(preferenceName, getActivity(), mobile_no, null)
                            + "&Msg="
                            + AES.encrypt("CID=" + customerId + "|CODE=" + alCode.get(alCode.size()-1)
                            + "|TRANTYPE=23|GUID=" +
                            ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime+"|" + "VEHICLENO="+ strVehicleNo
                            ,getStringValue(preferenceName, getActivity(), transactionKey, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Unlike the first-page task, a failure here is not caught locally; the outer
                // catch returns null, which onPostExecute shows as a timeout.
                jsonStr = sh.makeServiceCall(getActivity(),URL, 1);
                // For an HTML body only MESSAGE is set, on the main thread; status stays unset and
                // jsonStr is still returned.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();

                            if (status.equals("00")) {
                                message = jsonObject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, getStringValue(preferenceName, getActivity(), transactionKey, null));

                                if (debugMode.equals("true")) {
                                    Log.e("originalMessage", originalMessage);
                                }
                                // Rows are appended on the main thread, which is also where the
                                // RecyclerView reads these lists through the adapter, and the
                                // adapter is notified in the same runnable once they are added.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                try {
                                    JSONArray temp = new JSONArray(originalMessage);
                                    for (int i = 0; i < temp.length(); i++) {
                                        JSONObject c = temp.getJSONObject(i);
                                        alDate.add(c.getString("date"));
                                        alTime.add(c.getString("time"));
                                        alDesc.add(c.getString("desc"));
                                        alAmount.add(c.getString("tran_amount"));
                                        alName.add(c.getString("Name"));
                                        alMobile.add(c.getString("Mobile"));
                                        alSucces.add(c.getString("ResponseName"));
                                        tran_type.add(c.getString("tran_type"));
                                        alMake.add(c.getString("Make_Name"));
                                        alVehNo.add(c.getString("vcrVehicleno"));
                                        alFuel.add(c.getString("vcrFuelType"));
                                        alFuelAmnt.add(c.getString("vcrTankCapacity"));
                                        // Appending the page's codes moves the paging cursor, so
                                        // the next request asks for rows after this page's last
                                        // one.
                                        alCode.add(c.getString("code"));
                                        alTxnId.add(c.getString("txnid"));
                                        alFccId.add(c.getString("FCC_ID"));
                                        alVisId.add(c.getString("VIS_ID"));
                                        alApprovCode.add(c.getString("Aprroval_No"));

                                        alProduct.add(c.getString("vcrFuelType"));
                                        alPumpNO.add(c.getString("Pump_No"));
                                        alNozzleNo.add(c.getString("Nozzle_No"));
                                        alPumpName.add(c.getString("MerchentName"));
                                        alAddress.add(c.getString("MerchantAddress"));
                                        alVat.add(c.getString("VAT"));
                                        alPricce.add(c.getString("FuelPrice"));
                                        alQuantity.add(c.getString("FuelQty"));
                                        alRecieptID.add(c.getString("RecieptID"));
                                    }
                                } catch (Exception ex) {

                                }
                                // The adapter exists only after a successful
                                // GetTransactionHistory, so a page that arrives before then
                                // updates the lists without notifying anything.
                                if (transactionHistoryAdapter != null) {
                                    transactionHistoryAdapter.notifyDataSetChanged();
                                }
                                    }
                                });
                                modelTran.setAlDate(alDate);
                                modelTran.setAlTime(alTime);
                                modelTran.setAlDesc(alDesc);
                                modelTran.setAlAmount(alAmount);
                                modelTran.setAlName(alName);
                                modelTran.setAlMobile(alMobile);
                                modelTran.setAlSucces(alSucces);
                                modelTran.setTran_type(tran_type);
                                modelTran.setAlMake(alMake);
                                modelTran.setAlVehNo(alVehNo);
                                modelTran.setAlFuel(alFuel);
                                modelTran.setAlFuelAmnt(alQuantity);
                                modelTran.setAlCode(alCode);
                                modelTran.setAlTxnId(alTxnId);
                                modelTran.setAlPumpName(alPumpName);
                                modelTran.setAlAddress(alAddress);
                                modelTran.setAlPumpNO(alPumpNO);
                                modelTran.setAlNozzleNo(alNozzleNo);
                                modelTran.setAlPricce(alPricce);
                                modelTran.setAlQuantity(alQuantity);
                                modelTran.setAlVat(alVat);
                                modelTran.setAlProduct(alProduct);
                                modelTran.setAlRecieptID(alRecieptID);
                                modelTran.setAlFccId(alFccId);
                                modelTran.setAlApprovCode(alApprovCode);
                                modelTran.setAlVisId(alVisId);
                                arrayListModelTran.add(modelTran);
                            } else if (status.equals("01")) {
                                // "01" and the other non-success codes decode errormsg in the same
                                // way; the decrypted text is logged only when debugMode is "true".
                                JSONObject jsonObject1 = new JSONObject(jsonStr);
                                errormsg = jsonObject1.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, getStringValue(preferenceName, getActivity(), transactionKey, null));
                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                errormsg = jsonObject2.get("error").toString();
                                if(Log.debugMode.equals("true")){
                                    Log.e("MSG",errormsg+"");

                                }
                            } else {
                                JSONObject jsonObject1 = new JSONObject(jsonStr);
                                errormsg = jsonObject1.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, getStringValue(preferenceName, getActivity(), transactionKey, null));
                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                errormsg = jsonObject2.get("error").toString();
                                if(Log.debugMode.equals("true")){
                                    Log.e("MSG",errormsg+"");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return jsonStr;

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception ex) {
            }
            // Paging stays closed unless the reply is "00", so after "01" or an error further
            // scrolling sends no request until a refresh succeeds and reopens it.
            loading = false;
            try {
                if (response != null) {
                    if (status.equals("00")) {
                        loading = true;
                        // Notifies again after onPostExecute; the runnable posted from
                        // doInBackground may already have done so when it added the rows.
                        transactionHistoryAdapter.notifyDataSetChanged();

                    } else if (status.equals("01")) {
                        /*no more transactions*/

                    } else if (status.equalsIgnoreCase("101")) {
                        /*session expires*/
                        userSessionExipred();
                    } else if (status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        // Non-session errors are shown twice: as a long Snackbar with orange text
                        // on the root view and as a message dialog.
                        snackbar = Snackbar
                                .make(rootView, errormsg, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.orange_logo));
                        snackbar.show();
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    // A null response means the service call threw, or the block around it failed,
                    // in doInBackground.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Puts the given fragment in the container with the arguments and the tag "receipt", and adds
     * the change to the back stack under the same name, so Back returns to this list.
     */
    public void replaceScreen(Fragment fragment, Bundle fragData) {
        fragment.setArguments(fragData);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "receipt");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("receipt");
        ft.commit();
    }
    /**
     * Shows a non-cancelable dialog with a single Ok button; pressing it clears the saved user
     * data through ConstantDeclaration and finishes the hosting activity, so the user has to log
     * in again.
     */
    public void userSessionExipred() {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setCancelable(false);
        TextView txt = new TextView(getActivity());
        txt.setText("Session expired\nYou will need to login again ");
        // Padding and text size are raw values in pixels and scaled pixels, which centres the
        // message with extra space above it.
        txt.setPadding(10, 35, 10, 10);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(15);
        adb.setView(txt);
        adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog ad = adb.create();
        ad.show();

    }
}
