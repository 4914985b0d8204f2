/*
 * Shows a customer's transaction history in a RecyclerView, loaded page by page from a web service
 * whose request and response bodies are AES-encrypted with a key kept in saved preferences.
 * GetTransactionHistory loads the first page when the view is created and on swipe-to-refresh. It
 * rebuilds the parallel per-field lists and builds a new adapter. Scrolling to the last row starts
 * GetMoreTransactionHistory, which sends the code of the last loaded row, appends the returned
 * records to the same lists and notifies the existing adapter. The loading flag blocks a second
 * scroll request until a response arrives, and a session-expiry status sends the user back to the
 * login screen.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.selrelix.fastlane.bowser.BuildConfig;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.TransactionHistoryAdapter;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.model.ModelTran;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment instance owns all row state, and both AsyncTask inner classes read and write it.
 * The lists, the model and the adapter therefore outlive the view and are still filled when the
 * view is created again on the same instance.
 */
public class Fragment_OnHolld_Txn extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    public View rootView;
    public RecyclerView lstTxn;
    public TextView tvRecord;
    public ImageView ivHome;
    public LinearLayoutManager layoutManager;
    public TransactionHistoryAdapter transactionHistoryAdapter;
    public ModelTran modelTran;

    public ImageView back;
    public Boolean isInternetPresent = false;
    /**
     * code is sent as CODE in a full reload; nothing shown here changes it from 0, so every full
     * reload asks with CODE=0.
     */
    public long code = 0, more_code = 0;
    public String customerId,errormsg;
    public ArrayList<String> transationsList = new ArrayList<>();
    /**
     * These lists are parallel: index i in each one describes the same transaction. Every step
     * that adds or removes entries must keep their sizes equal, which is what trimRows restores
     * after a partial parse.
     */
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<ModelTran> arrayListModelTran;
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
    public ArrayList<String> alCode = new ArrayList<>();
    public ArrayList<String> alPumpNO = new ArrayList<>();
    public ArrayList<String> alNozzleNo = new ArrayList<>();
    public ArrayList<String> alPumpName = new ArrayList<>();
    public ArrayList<String> alAddress = new ArrayList<>();
    public ArrayList<String> alProduct = new ArrayList<>();
    public ArrayList<String> alPricce = new ArrayList<>();
    public ArrayList<String> alQuantity = new ArrayList<>();
    public ArrayList<String> alVat = new ArrayList<>();
    public ArrayList<String> alTxnId = new ArrayList<>();
    public ArrayList<String> alRecieptID = new ArrayList<>();
    public ArrayList<String> alFccId = new ArrayList<>();
    public ArrayList<String> alApprovCode = new ArrayList<>();
    public ArrayList<String> alVisId = new ArrayList<>();
    public String strVehicleNo ="";
    /**
     * Gate for paging by scroll. The scroll listener clears it before starting a page request, so
     * repeated scroll events don't start more requests. It is set back to true only after a
     * response with status "00".
     */
    public boolean loading = true;
    public Snackbar snackbar;
    public String strOption;
    public Bundle b;

    /**
     * Cleared after the first successful full load. onCreateView checks it to tell a first
     * creation apart from a view being created again on an instance that already holds rows.
     */
    public Boolean firstLoad = true;
    public int visibleItemCount;
    public SwipeRefreshLayout listSwipeRefresh;
    public int totalItemCount, pastVisiblesItems;

    public final void getDataFromDatabase() {
        // Reads the saved customer id, or null when none is stored, into the field that both tasks
        // put into the request as CID. It is called again in onResume so the next request uses the
        // current saved value.
        customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),  SaveUtils.customer_id, null);
    }

    /**
     * Cuts every per-row list back to n entries.
     */
    private void trimRows(int n) {
        // Entries are removed from the end, so positions 0 to n-1 keep their data. A list that is
        // already at or below n is left as it is, and a negative n empties every list.
        for (ArrayList<String> list : Arrays.asList(alDate, alTime, alDesc, alAmount, alSucces, alName, alMobile, tran_type, alMake, alVehNo, alFuel, alFuelAmnt, alCode, alTxnId, alFccId, alVisId, alApprovCode, alProduct, alPumpNO, alNozzleNo, alPumpName, alAddress, alVat, alPricce, alQuantity, alRecieptID)) {
            while (list.size() > n) {
                list.remove(list.size() - 1);
            }
        }
    }

    public Fragment_OnHolld_Txn() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment__fuel__txn, container, false);

        // setStatusBarColor exists only from API 21, so older devices skip the status bar tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ivHome  = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The home screen replaces this one in the container without a back stack
                    // entry, so back from home does not return here.
                    Fragment_Home fragmentHome = new Fragment_Home();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragmentHome);
                    fragmentTransaction.commit();
            }
        });
        lstTxn = rootView.findViewById(R.id.lstTxn);
        tvRecord = rootView.findViewById(R.id.tvRecord);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);

        getDataFromDatabase();

        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);

        // Runs only when the view is created again after a successful load and rows are already
        // held. It asks for the next page after the last stored code. The full reload started
        // further down runs as well.
        if (!firstLoad && !alCode.isEmpty()) {

            // Posting defers the spinner and the task until the SwipeRefreshLayout has been
            // attached and laid out.
            listSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {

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
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The end is reached when the first visible position plus the number of
                        // attached children covers the item count. For example, 4 children from
                        // position 6 in a 10-row list gives 6 + 4 = 10 >= 10, which triggers the
                        // request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request starts so further scroll events are
                            // ignored until GetMoreTransactionHistory.onPostExecute runs.
                            loading = false;

                            if (Log.debugMode.equals("true")) {
                                Log.v("...", "Last Item Wow ");
                            }

                                listSwipeRefresh.setRefreshing(true);
                                new GetMoreTransactionHistory().execute();

                        }
                    }
                }
            }
        });

        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With more than one back stack entry this screen pops itself. Otherwise the
                // activity handles back, which can close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {

                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        b = new Bundle();
        // The new Bundle is discarded at once. If the fragment has no arguments, b is null,
        // b.getString throws, and the catch leaves strVehicleNo empty.
        b = getArguments();
        try {
            strOption = b.getString("Option");

            if (strOption != null) {
                // Only the option "vehicle", in any letter case, limits the history to one vehicle
                // number. Any other option, or none, sends an empty VEHICLENO.
                if (strOption.equalsIgnoreCase("vehicle")) {
                    strVehicleNo = b.getString("vehicleNo");

                } else {
                    strVehicleNo = "";
                }
            } else {
                strVehicleNo = "";
            }
        }catch(Exception e)

        {
            e.printStackTrace();
            strVehicleNo ="";
        }

        // Started once strVehicleNo is set, because doInBackground puts it into the request.
        new GetTransactionHistory().execute();

        return rootView;
    }

    @Override
    public void onRefresh() {
        try {
            // A swipe starts a full reload, which replaces the lists and the adapter instead of
            // appending. The spinner is cleared in its onPostExecute.
            new GetTransactionHistory().execute();

        } catch (Exception e) {

        }
    }

    /**
     * Loads the first page. It shows a modal progress dialog, sends the encrypted request on a
     * worker thread, parses a "00" response into new lists and a new adapter, and attaches that
     * adapter on the UI thread in onPostExecute. Each execute needs a new instance because the URL
     * and the timestamp are fields.
     */
    public class GetTransactionHistory extends AsyncTask<String, Void, String> {
        public String MESSAGE;
        public ProgressDialog dialog;
        public String message;
        public String originalMessage;
        public String status;

        private GetTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            String message = getResources().getString(R.string.pro_dialog_title);
            // The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", message, true);
            dialog.setCancelable(false);
            dialog.show();
        }

        public String jsonStr;
        /**
         * Field initializers run when the task object is built, on the thread that calls new. The
         * TDTSM timestamp is therefore the moment the task was created, formatted with US digits,
         * for example 2000-01-31 13:05:07.042.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * The += below adds to this per-instance string, which is why every execute needs a fresh
         * task.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        @Override
        public String doInBackground(String... strings) {

            Fragment_OnHolld_Txn.this.modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();

            try {

                ServiceHandler sh = new ServiceHandler();
                String final_data = null;

                try {

                    // The plain request is a set of KEY=value pairs joined by '|', encrypted as
                    // one string with the saved transaction key. If encryption throws, the URL
                    // keeps only TxnType and the request is still sent without MOBILENO and Msg.
                    final_data = AES.encrypt("CID=" + customerId + "|CODE=" + code + "|TRANTYPE=23|GUID=" + ConstantDeclaration.GUID + "|" +
                            "TDTSM=" + currentDateandTime + "|VEHICLENO=" + strVehicleNo,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + final_data;


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Errors from the call are swallowed and leave jsonStr null. The dereference
                    // that follows then throws into the outer catch, which returns null, and
                    // onPostExecute shows the timed-out message.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                } catch (AssertionError assertionError) {

                } catch (Exception e) {

                }
                // An HTML body is not parsed as JSON, so status stays unset for this run; a message
                // is shown.
                if (jsonStr.contains("<!DOCTYPE html>")) {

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
                            JSONObject jsonObject = new JSONObject(jsonStr);

                            // status picks the branch both here and in onPostExecute: "00" carries
                            // encrypted rows in Msg, and every other value carries an encrypted
                            // errormsg.
                            status = jsonObject.get("status").toString();

                            if (status.equals("00")) {

                                message = jsonObject.get("Msg").toString();

                                // The decrypted Msg is expected to be a JSON array with one object
                                // per transaction, every object holding all of the keys read
                                // below.
                                originalMessage = AES.decrypt(message,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                // The lists are replaced with new ones only when the response
                                // status is "00", so a failed reload leaves the rows from the
                                // previous load in place.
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

                                    JSONArray jsonArray = new JSONArray(originalMessage);
                                    // getString throws on any missing key, which ends the loop.
                                    // Records completed before that point are kept, and the model
                                    // is still built from them.
                                    for (int i = 0; i < jsonArray.length(); i ++){
                                        JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                        alDate.add(jsonObject1.getString("date"));
                                        alTime.add(jsonObject1.getString("time"));
                                        alDesc.add(jsonObject1.getString("desc"));
                                        alAmount.add(jsonObject1.getString("tran_amount"));
                                        alName.add(jsonObject1.getString("Name"));
                                        alMobile.add(jsonObject1.getString("Mobile"));
                                        alSucces.add(jsonObject1.getString("ResponseName"));
                                        tran_type.add(jsonObject1.getString("tran_type"));
                                        alMake.add(jsonObject1.getString("Make_Name"));
                                        alVehNo.add(jsonObject1.getString("vcrVehicleno"));
                                        alFuel.add(jsonObject1.getString("vcrFuelType"));
                                        alFuelAmnt.add(jsonObject1.getString("vcrTankCapacity"));
                                        alCode.add(jsonObject1.getString("code"));
                                        alTxnId.add(jsonObject1.getString("txnid"));
                                        alFccId.add(jsonObject1.getString("FCC_ID"));
                                        alVisId.add(jsonObject1.getString("VIS_ID"));
                                        alApprovCode.add(jsonObject1.getString("Aprroval_No"));
                                        alProduct.add(jsonObject1.getString("vcrFuelType"));
                                        alPumpNO.add(jsonObject1.getString("Pump_No"));
                                        alNozzleNo.add(jsonObject1.getString("Nozzle_No"));
                                        alPumpName.add(jsonObject1.getString("MerchentName"));
                                        alAddress.add(jsonObject1.getString("MerchantAddress"));
                                        alVat.add(jsonObject1.getString("VAT"));
                                        alPricce.add(jsonObject1.getString("FuelPrice"));
                                        alQuantity.add(jsonObject1.getString("FuelQty"));
                                        alRecieptID.add(jsonObject1.getString("RecieptID"));


                                    }}catch (Exception e){
                                        // RecieptID is the last key read for each record, so
                                        // alRecieptID counts only complete records. For example,
                                        // if record 3 has no "VAT", the lists from alDate to
                                        // alAddress hold 3 entries while alVat, alPricce,
                                        // alQuantity and alRecieptID hold 2. Trimming to 2 drops
                                        // the partial row.
                                        trimRows(alRecieptID.size());
                                    }
                                // One ModelTran carries every list, and the adapter gets it as the
                                // only element of arrayListModelTran. The adapter is built here on
                                // the worker thread and attached to the RecyclerView later, in
                                // onPostExecute.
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

                                transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran, getFragmentManager(), "OnHOLD");

                            } else {
                                // The error body is a JSON object whose errormsg field decrypts to
                                // another JSON object with an "error" string. That string becomes
                                // the text onPostExecute shows. If any step throws, errormsg keeps
                                // its previous value.
                                JSONObject jsonObject1 = new JSONObject(jsonStr);
                                errormsg = jsonObject1.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                errormsg = jsonObject2.get("error").toString();

                            }

                        } catch (Exception e) {
                            // A parse or decrypt failure is only printed. jsonStr is still
                            // returned, so onPostExecute takes the branch that matches the status
                            // read before the failure.
                            e.printStackTrace();
                        }
                    } else {
                        // Unreachable: jsonStr has already been dereferenced above
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                throw new NullPointerException();
                            }
                        });
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before anything else, so every outcome, errors included,
            // ends the modal wait.
            dialog.dismiss();
            try {
                if(listSwipeRefresh.isRefreshing()){
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception e) {
            }


            try {

                if (result != null) {

                    // Status routing: "00" shows the list, "01" replaces it with the error text in
                    // tvRecord, "101" or "102" end the session, and anything else shows errormsg
                    // in a dialog.
                    if (status.equals("00")) {

                        firstLoad = false;
                        // A successful full load turns scroll paging back on, including after an
                        // earlier page request left loading false.
                        loading = true;
                        lstTxn.setVisibility(View.VISIBLE);
                        tvRecord.setVisibility(View.GONE);
                        // The new adapter replaces any earlier one, which drops rows shown from
                        // earlier pages. The new lists hold only this response.
                        lstTxn.setAdapter(transactionHistoryAdapter);
                        transactionHistoryAdapter.notifyDataSetChanged();
                    } else if (status.equals("01")) {

                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);

                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else{
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }

                } else {

                    // A null result comes only from the outer catch in doInBackground.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Loads the next page after the last loaded row. It shows no dialog and appends to the lists
     * the full load created instead of replacing them, so the existing adapter only needs a
     * notify.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String> {
        public String MESSAGE;
        public String message;
        public String originalMessage;
        public String status;

        private GetMoreTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The callers switch the spinner on before execute, so this leaves an active
                // spinner running.
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(true);
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    Log.e("", Log.getStackTraceString(e));
                }
            }
        }


        public String jsonStr;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        @Override
        public String doInBackground(String... strings) {

            Fragment_OnHolld_Txn.this.modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();

            try {

                ServiceHandler sh = new ServiceHandler();

                String final_data = null;
                try {

                    // CODE is the code of the last row held, so the server is asked for records
                    // after it. alCode must hold at least one entry; onCreateView checks this
                    // before starting the task.
                    final_data = AES.encrypt("CID=" + customerId + "|CODE=" + alCode.get(alCode.size() - 1) + "|TRANTYPE=23|GUID=" + ConstantDeclaration.GUID + "|" +
                            "TDTSM=" + currentDateandTime + "|VEHICLENO=" + strVehicleNo,
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + final_data;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the full load, exceptions here go straight to the outer catch, which
                // returns null so onPostExecute shows the timed-out message.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // Unlike the full load, an HTML body only sets MESSAGE, and no dialog is shown for
                // it.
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

                                originalMessage = AES.decrypt(message,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                if (Log.debugMode.equals("true")) {

                                    Log.e("originalMessage",originalMessage);
                                }
                                // The rows are appended on the UI thread, the same thread that
                                // redraws the list. The notify at the end of this block comes
                                // right after the appends.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                try {

                                    JSONArray jsonArray = new JSONArray(originalMessage);
                                    for (int i = 0; i < jsonArray.length(); i ++){
                                        JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                                        alDate.add(jsonObject1.getString("date"));
                                        alTime.add(jsonObject1.getString("time"));
                                        alDesc.add(jsonObject1.getString("desc"));
                                        alAmount.add(jsonObject1.getString("tran_amount"));
                                        alName.add(jsonObject1.getString("Name"));
                                        alMobile.add(jsonObject1.getString("Mobile"));
                                        alSucces.add(jsonObject1.getString("ResponseName"));
                                        tran_type.add(jsonObject1.getString("tran_type"));
                                        alMake.add(jsonObject1.getString("Make_Name"));
                                        alVehNo.add(jsonObject1.getString("vcrVehicleno"));
                                        alFuel.add(jsonObject1.getString("vcrFuelType"));
                                        alFuelAmnt.add(jsonObject1.getString("vcrTankCapacity"));
                                        // Each appended code becomes the CODE anchor of the next
                                        // page request, once this row is the last one.
                                        alCode.add(jsonObject1.getString("code"));
                                        alTxnId.add(jsonObject1.getString("txnid"));
                                        alFccId.add(jsonObject1.getString("FCC_ID"));
                                        alVisId.add(jsonObject1.getString("VIS_ID"));
                                        alApprovCode.add(jsonObject1.getString("Aprroval_No"));
                                        alProduct.add(jsonObject1.getString("vcrFuelType"));
                                        alPumpNO.add(jsonObject1.getString("Pump_No"));
                                        alNozzleNo.add(jsonObject1.getString("Nozzle_No"));
                                        alPumpName.add(jsonObject1.getString("MerchentName"));
                                        alAddress.add(jsonObject1.getString("MerchantAddress"));
                                        alVat.add(jsonObject1.getString("VAT"));
                                        alPricce.add(jsonObject1.getString("FuelPrice"));
                                        alQuantity.add(jsonObject1.getString("FuelQty"));
                                        alRecieptID.add(jsonObject1.getString("RecieptID"));


                                    }}catch (Exception e){
                                        // Trimming to alRecieptID.size() keeps all earlier pages.
                                        // For example, with 20 rows held, if new record 3 has no
                                        // "FuelQty", alRecieptID reaches 22 while alDate through
                                        // alQuantity reach 23, and trimming to 22 removes only the
                                        // partial row.
                                        trimRows(alRecieptID.size());
                                    }
                                if (transactionHistoryAdapter != null) {
                                    transactionHistoryAdapter.notifyDataSetChanged();
                                }
                                    }
                                });
                                // A new ModelTran is built from the same list objects and replaces
                                // the contents of arrayListModelTran. The adapter that is already
                                // attached is not replaced in this task.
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

                                // The "01" branch and the one below decrypt errormsg the same way.
                                // They differ only in how onPostExecute treats the status.
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                errormsg = jsonObject2.get("error").toString();
                                if (Log.debugMode.equals("true")) {

                                    Log.e("MSG", "" + errormsg);
                                }
                            } else {
                                errormsg = jsonObject.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject2 = new JSONObject(errormsg);
                                errormsg = jsonObject2.get("error").toString();
                                if (Log.debugMode.equals("true")) {

                                    Log.e("MSG", "" + errormsg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            catch (Exception e){
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception e) {
            }
            // Paging by scroll stays off unless this page comes back with "00". A "01", an error
            // status or a timeout leaves loading false until a full reload succeeds.
            loading = false;

            try {

                if (result != null) {
                    if (status.equals("00")) {

                        loading = true;

                        // The adapter built by the full load is notified, so this path needs a
                        // successful GetTransactionHistory first.
                        transactionHistoryAdapter.notifyDataSetChanged();

                    } else if (status.equals("01")) {


                    }else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        // Unknown statuses show errormsg twice: as a long snackbar with text in
                        // the logo color, and as a dialog.
                        snackbar = Snackbar.make(rootView, errormsg, Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.orange_logo));
                        snackbar.show();
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout manager is rebuilt and set on each resume. The scroll listener reads the
        // layoutManager field on every event, so it always uses the current one.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);
        getDataFromDatabase();
    }

    public void replaceScreen(Fragment fragment, Bundle bundle) {
        // The bundle becomes the next fragment's arguments before the transaction is committed.
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "receipt");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The "receipt" back stack entry makes back return to this fragment, which then creates
        // its view again with the stored rows.
        fragmentTransaction.addToBackStack("receipt");
        fragmentTransaction.commit();
    }

    public void userSessionExipred() {
        // The dialog cannot be dismissed by back or by an outside touch, so OK is the only way
        // out.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(false);
        TextView textView = new TextView(getActivity());
        textView.setText("Session expired\nYou will need to login again ");
        textView.setPadding(10, 35, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        alertDialog.setView(textView);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Saved user data is cleared before login opens, and the current activity is
                // finished, so back cannot return to this screen.
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                getActivity().finish();

            }
        });
        AlertDialog alertMsgDialog = alertDialog.create();
        alertMsgDialog.show();
    }

}
