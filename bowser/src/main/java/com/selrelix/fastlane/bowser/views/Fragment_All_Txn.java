/*
 * Shows a paged list of the customer's transactions fetched from a remote service. When the view
 * is created, the stored customer id is read and GetTransactionHistory requests the first page
 * with an AES-encrypted query. It decrypts the JSON array in the reply and fills a set of parallel
 * string lists, one entry per row in each list, which one ModelTran wraps for
 * TransactionHistoryAdapter. Scrolling to the end runs GetMoreTransactionHistory, which appends
 * the next page using the last row's code as a cursor, while swipe refresh reruns the first-page
 * task, which clears the lists first. Both tasks fill the lists on the UI thread and leave a
 * status field that onPostExecute reads to show the list, a message or the session-expired dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.TransactionHistoryAdapter;
import com.selrelix.fastlane.bowser.model.ModelTran;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnRefreshListener lets listSwipeRefresh call onRefresh below when the user pulls
 * down the list.
 */
public class Fragment_All_Txn extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public ImageView back, ivHome;
    public ModelTran modelTran;
    public LinearLayoutManager layoutManager;
    public String customerId;
    public String errormsg;
    public Boolean isInternetPresent = false;

    public RecyclerView lstTxn;
    public TextView tvRecord;
    public TransactionHistoryAdapter transactionHistoryAdapter;
    public SwipeRefreshLayout listSwipeRefresh;
    /**
     * Filled from layoutManager inside the scroll listener on each downward scroll, to test
     * whether the last item has come into view.
     */
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Sent as CODE in the first-page request; nothing in this class changes it, so a full reload
     * always starts from 0.
     */
    public long code = 0;
    public long more_code = 0;
    public ArrayList<String> transationsList = new ArrayList<>();
    /**
     * Parallel per-row lists: index i of every list describes the same transaction. A full reload
     * clears them and a page load appends to them, and both tasks pass these same list references
     * to the ModelTran setters.
     */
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
    public ArrayList<String> alCode = new ArrayList<>();
    public ArrayList<String> alTxnId = new ArrayList<>();
    public ArrayList<String> alVat = new ArrayList<>();
    public ArrayList<String> alPumpNO = new ArrayList<>();
    public ArrayList<String> alNozzleNo = new ArrayList<>();
    public ArrayList<String> alPumpName = new ArrayList<>();
    public ArrayList<String> alAddress = new ArrayList<>();
    public ArrayList<String> alProduct = new ArrayList<>();
    public ArrayList<String> alPricce = new ArrayList<>();
    public ArrayList<String> alQuantity = new ArrayList<>();
    /**
     * Paging gate: the scroll listener starts a page load only while this is true and sets it
     * false at once. Only a successful first page or next page sets it back to true.
     */
    public boolean loading = true;

    /**
     * Stays true until a first-page request returns status "00". onCreateView reads it when the
     * view of this same fragment instance is built again.
     */
    public Boolean firstLoad = true;

    /**
     * Holds the single ModelTran handed to the adapter; each task run replaces it with a new list
     * in doInBackground.
     */
    public ArrayList<ModelTran> arrayListModelTran;

    public Fragment_All_Txn() {
        // Required empty public constructor
    }

    /**
     * Reads the customer id from the shared preferences behind SaveUtils, with null as the
     * default. Both request builders read customerId, so this must run before a task starts.
     */
    public final void getDataFromDatabase() {

        customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment__all__txn, container, false);

        // setStatusBarColor exists only from API 21, and the window needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the colour to be drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whatever is in R.id.container with a new home fragment; the transaction
                // is not added to the back stack.
                Fragment_Home home = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, home).commit();
            }
        });

        tvRecord = rootView.findViewById(R.id.tvRecord);
        lstTxn = rootView.findViewById(R.id.lstTxn);


        // Vertical and not reversed; the scroll listener below reads positions from this same
        // manager.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        lstTxn.setLayoutManager(layoutManager);

        // Must come before the task is started, because the request embeds customerId as CID.
        getDataFromDatabase();

        // Starts a first-page load each time the view is created; an exception thrown by execute
        // is ignored.
        try {
            new GetTransactionHistory().execute();
        } catch (Exception e) {

        }

        // execute() above runs onPreExecute at once on this thread, before this lookup. On a first
        // creation listSwipeRefresh is therefore still unset there, which is why onPreExecute
        // wraps its use in a try.
        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);

        // When the view is rebuilt for a fragment instance that already loaded a page, the field
        // lists still hold those rows, so the next page is requested as well. post defers the call
        // until the view is attached, so the spinner can show.
        if (!firstLoad && !alCode.isEmpty()) {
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
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The last item is on screen when the first visible position plus the
                        // visible child count reaches the item count. For example, 40 + 10 >= 50
                        // triggers a load, but 39 + 10 does not.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the task starts, so that further onScrolled calls in
                            // the same fling do not launch duplicate page requests.
                            loading = false;
                            listSwipeRefresh.setRefreshing(true);
                            new GetMoreTransactionHistory().execute();
                            //Do pagination.. i.e. fetch new data
                        }
                    }
                }
            }
        });


        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment when more than one back-stack entry exists; otherwise the
                // activity handles back, which may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        Button b1 = new Button(getActivity());
        b1.setText("Load more");
        b1.setBackgroundResource(R.drawable.rounded_submit_button);
        b1.setTextColor(Color.parseColor("#FFFFFF"));

        return rootView;

    }

    /**
     * Reruns the first-page task, which clears every list before refilling it, so a refresh drops
     * the extra pages and shows page one again.
     */
    @Override
    public void onRefresh() {
        try {
            new GetTransactionHistory().execute();
        } catch (Exception e) {
        }
    }

    public class GetTransactionHistory extends AsyncTask<String, Void, String> {
        /**
         * Each task instance starts with the base URL, and doInBackground appends its parameters
         * to it once. An AsyncTask runs only once, so a new instance is created per request.
         */
        public String jsonStr, MESSAGE, message, originalMessage, status, URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        public ProgressDialog dialog;
        /**
         * The timestamp is taken when the task object is created and is sent inside the encrypted
         * message as TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A modal, non-cancellable progress dialog blocks the screen until onPostExecute
            // dismisses it.
            dialog = ProgressDialog.show(getActivity(),
                    "",
                    getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(true);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... params) {

            // A fresh model and list are made on every run; onPostExecute builds a new adapter
            // from them when the status is "00".
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();

            try {
                ServiceHandler sh = new ServiceHandler();

                try {


                    // Only the mobile number goes in clear. Msg is a pipe-separated key=value
                    // string encrypted with the transaction key stored in preferences. If building
                    // or encrypting it throws, URL keeps just the base query and the call below
                    // still goes out.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "" + "|TRANTYPE=01,02,03,04,05,07,12,15,14,32" + "|CODE=" + code + "|TDTSM=" + currentDateandTime + "" + "|VEHICLENO=",
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null))
                    ;


                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Any failure here, including an AssertionError, is swallowed and leaves
                    // jsonStr unset.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                } catch (AssertionError | Exception e) {
                }


                // An HTML page in place of JSON is not parsed on this path; a message is shown.
                if (jsonStr.contains("<!DOCTYPE html>")) {

                    // Dialogs must be shown on the UI thread, so the message is posted from this
                    // background thread. status stays null, and onPostExecute skips its own dialog
                    // for an HTML reply, so only one message appears.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getFragment().getActivity(), MESSAGE);
                        }
                    });

                } else if (jsonStr != null) {
                    try {

                        // The reply envelope carries status and either Msg or errormsg; a missing
                        // key throws and lands in the catch below.
                        JSONObject parentObj = new JSONObject(jsonStr);

                        status = parentObj.get("status").toString();

                        // 00 Response code for Success
                        if (status.equals("00")) {

                            message = parentObj.get("Msg").toString();

                            // The payload is decrypted with the same stored key that encrypted the
                            // request.
                            originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            // The lists are cleared and refilled inside a Runnable posted to the
                            // UI thread, where the adapter reads them.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            // A full reload replaces rows rather than appending, so every per-row
                            // list is emptied first.
                            alDate.clear();
                            alTime.clear();
                            alDesc.clear();
                            alAmount.clear();
                            alSucces.clear();
                            alName.clear();
                            alMobile.clear();
                            alSucces.clear();
                            tran_type.clear();
                            alMake.clear();
                            alVehNo.clear();
                            alFuel.clear();
                            alFuelAmnt.clear();
                            alTxnId.clear();
                            alCode.clear();
                            alProduct.clear();
                            alPumpNO.clear();
                            alNozzleNo.clear();
                            alAddress.clear();
                            alVat.clear();
                            alPricce.clear();
                            alQuantity.clear();

                            try {

                                // The decrypted text is a JSON array with one object per
                                // transaction; getString throws on a missing key, which ends the
                                // loop.
                                JSONArray jArray = new JSONArray(originalMessage);


                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject obj_sub = jArray.getJSONObject(i);

                                    alDate.add(obj_sub.getString("date"));
                                    alTime.add(obj_sub.getString("time"));
                                    alDesc.add(obj_sub.getString("desc"));
                                    alAmount.add(obj_sub.getString("tran_amount"));
                                    alName.add(obj_sub.getString("Name"));
                                    alMobile.add(obj_sub.getString("Mobile"));
                                    alSucces.add(obj_sub.getString("ResponseName"));
                                    tran_type.add(obj_sub.getString("tran_type"));
                                    alMake.add(obj_sub.getString("Make_Name"));
                                    alVehNo.add(obj_sub.getString("vcrVehicleno"));
                                    alFuel.add(obj_sub.getString("vcrFuelType"));
                                    alFuelAmnt.add(obj_sub.getString("vcrTankCapacity"));
                                    alCode.add(obj_sub.getString("code"));
                                    alTxnId.add(obj_sub.getString("txnid"));
                                    alProduct.add(obj_sub.getString("vcrFuelType"));
                                    alPumpNO.add(obj_sub.getString("Pump_No"));
                                    alNozzleNo.add(obj_sub.getString("Nozzle_No"));
                                    alAddress.add(obj_sub.getString("MerchantAddress"));
                                    alVat.add(obj_sub.getString("VAT"));
                                    alPricce.add(obj_sub.getString("FuelPrice"));
                                    // FuelQty is read last in each row, so alQuantity grows only
                                    // when a row is complete. For example, if row 2 lacks VAT,
                                    // alDate and the earlier lists hold 3 entries but alQuantity
                                    // holds 2, and the catch trims every list back to 2.
                                    alQuantity.add(obj_sub.getString("FuelQty"));


                                }
                            } catch (Exception ex) {
                                // A row that failed part way is dropped, so every list keeps the same length.
                                trimRows(alQuantity.size());
                            }
                            // On the first load no adapter exists yet; onPostExecute creates it.
                            if (transactionHistoryAdapter != null) {
                                transactionHistoryAdapter.notifyDataSetChanged();
                            }
                                }
                            });


                            // The model receives the shared list references, so it reflects
                            // whatever the posted Runnable puts in them.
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
                            modelTran.setAlVat(alVat);
                            modelTran.setAlProduct(alProduct);
                            arrayListModelTran.add(modelTran);

                        } else {
                            // On a status other than "00", errormsg is itself encrypted JSON. Its
                            // "error" field is decrypted and kept for onPostExecute to show in
                            // tvRecord.
                            errormsg = parentObj.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONObject parentObj_err = new JSONObject(errormsg);
                            errormsg = parentObj_err.get("error").toString();

                        }

                    } catch (Exception ex) {
                        // A parse or decrypt failure is only logged; status may already be set or
                        // may still be null, and onPostExecute branches on that.
                        ex.printStackTrace();
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong";
                            ConstantDeclaration.showMessageDialog(getFragment().getActivity(), MESSAGE);


                        }
                    });
                }


                // The raw reply is returned. onPostExecute treats null as a failed call and
                // otherwise decides by the status field.
                return jsonStr;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            // The progress dialog is dismissed whatever the outcome, before any result dialog is
            // shown.
            dialog.dismiss();
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception ex) {
            }

            try {
                if (jsonStr != null) {
                    // A null status means no usable envelope was parsed. The HTML case was already
                    // reported from doInBackground, so it is skipped here to avoid a second
                    // dialog.
                    if (status == null) {
                        if (!jsonStr.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {
                        // On success, paging is re-enabled and a new adapter in "history" mode is
                        // bound to the freshly built list, replacing any earlier adapter.
                        firstLoad = false;
                        tvRecord.setVisibility(View.GONE);
                        lstTxn.setVisibility(View.VISIBLE);
                        loading = true;
                        transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran, "history");
                        lstTxn.setAdapter(transactionHistoryAdapter);
                        transactionHistoryAdapter.notifyDataSetChanged();

                    } else if (status.equals("01")) {
                        // For status "01", the decrypted error text replaces the list on screen.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);

                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // Statuses "101" and "102" lead to the session-expired dialog, which logs
                        // the user out.
                        userSessionExipred();
                    } else {
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);

                    }
                } else {
                    // A null result means the service call or the processing failed, and it is
                    // reported to the user as a timeout.
                    try {
                        MESSAGE = "Request timed out \n please try again ";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                }
            }
        }

        /**
         * Gives the posted Runnables the enclosing fragment, since inside them this refers to the
         * Runnable.
         */
        private Fragment_All_Txn getFragment() {
            return Fragment_All_Txn.this;
        }
    }

    /**
     * Fetches the next page and appends it. It shows no progress dialog, only the swipe spinner
     * set by the scroll listener.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String> {
        /**
         * Same per-instance URL building as the first-page task, and the timestamp is again fixed
         * when the task is constructed.
         */
        public String jsonStr, MESSAGE, message, originalMessage, status, URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetMoreTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(true);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            try {

                // A fresh model and list are built here, but onPostExecute only notifies the
                // existing adapter rather than binding this list.
                modelTran = new ModelTran();
                arrayListModelTran = new ArrayList<>();
                ServiceHandler sh = new ServiceHandler();

                try {

                    // The cursor is the code of the last row loaded, so alCode must be non-empty.
                    // On an empty list get(-1) throws, the catch below logs it, and URL keeps only
                    // the base query. The message also carries ConstantDeclaration.GUID.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "" + "|" +
                            "CODE=" + alCode.get(alCode.size() - 1) + "" + "|TRANTYPE=01,02,03,04,05,07,12,15,14" + "|GUID=" + ConstantDeclaration.GUID + "" + "|TDTSM=" + currentDateandTime + "" + "|VEHICLENO=",
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null))
                    ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call has no inner try, so a failure falls to the outer catch and returns
                // null, which onPostExecute reports as a timeout.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (jsonStr.contains("<!DOCTYPE html>")) {

                    FragmentActivity activity = getActivity();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getFragment().getActivity(), MESSAGE);
                        }
                    });

                } else if (jsonStr != null) {
                    try {

                        JSONObject parentObj = new JSONObject(jsonStr);
                        status = parentObj.get("status").toString();

                        // 00 Response code for Success
                        if (status.equals("00")) {

                            message = parentObj.get("Msg").toString();
                            originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            // Unlike the first-page task, nothing is cleared: the new rows are
                            // appended after the rows already loaded.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            try {

                                JSONArray jArray = new JSONArray(originalMessage);


                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject obj_sub = jArray.getJSONObject(i);

                                    alDate.add(obj_sub.getString("date"));
                                    alTime.add(obj_sub.getString("time"));
                                    alDesc.add(obj_sub.getString("desc"));
                                    alAmount.add(obj_sub.getString("tran_amount"));
                                    alName.add(obj_sub.getString("Name"));
                                    alMobile.add(obj_sub.getString("Mobile"));
                                    alSucces.add(obj_sub.getString("ResponseName"));
                                    tran_type.add(obj_sub.getString("tran_type"));
                                    alMake.add(obj_sub.getString("Make_Name"));
                                    alVehNo.add(obj_sub.getString("vcrVehicleno"));
                                    alFuel.add(obj_sub.getString("vcrFuelType"));
                                    alFuelAmnt.add(obj_sub.getString("vcrTankCapacity"));
                                    alCode.add(obj_sub.getString("code"));
                                    alTxnId.add(obj_sub.getString("txnid"));
                                    alProduct.add(obj_sub.getString("vcrFuelType"));
                                    alPumpNO.add(obj_sub.getString("Pump_No"));
                                    alNozzleNo.add(obj_sub.getString("Nozzle_No"));
                                    alAddress.add(obj_sub.getString("MerchantAddress"));
                                    alVat.add(obj_sub.getString("VAT"));
                                    alPricce.add(obj_sub.getString("FuelPrice"));
                                    alQuantity.add(obj_sub.getString("FuelQty"));
                                }
                            } catch (Exception ex) {
                                // Earlier pages hold only complete rows, so trimming to
                                // alQuantity's size drops only the partial last row of this page.
                                trimRows(alQuantity.size());
                            }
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
                            modelTran.setAlVat(alVat);
                            modelTran.setAlProduct(alProduct);
                            arrayListModelTran.add(modelTran);

                            // Code is equals 01 then No more transactions
                        } else if (status.equals("01")) {

                            // The decrypted error is only logged, and only when Log.debugMode is
                            // "true". Nothing is shown, and loading stays false, so scrolling
                            // stops requesting pages until a full reload.
                            FragmentActivity activity = getActivity();

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MESSAGE = "No more records ";
                                    try {

                                        JSONObject parentObj_error = new JSONObject(jsonStr);

                                        errormsg = parentObj_error.get("errormsg").toString();
                                        errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                        JSONObject parentObj_err = new JSONObject(errormsg);
                                        errormsg = parentObj_err.get("error").toString();
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("MSG", "" + errormsg);
                                        }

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

                    } catch (Exception ex) {
                        // Failures are logged only; onPostExecute still runs with whatever status
                        // was set.
                        ex.printStackTrace();
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong";
                            ConstantDeclaration.showMessageDialog(getFragment().getActivity(), MESSAGE);

                        }
                    });
                }


                // The same contract as the first-page task: null signals failure, and otherwise
                // status drives onPostExecute.
                return jsonStr;
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception ex) {
            }
            // Paging stays off unless this page succeeded, so an empty page or an error stops
            // further scroll loads until a first-page load re-enables it.
            loading = false;
            try {
                if (jsonStr != null) {
                    if (status == null) {
                        if (!jsonStr.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {
                        loading = true;
                        // Only notifies the adapter created by the first-page task; this task
                        // never creates one.
                        transactionHistoryAdapter.notifyDataSetChanged();
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    }
                } else {
                    // Reached when doInBackground returned null.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
            }
        }

        private Fragment_All_Txn getFragment() {
            return Fragment_All_Txn.this;
        }
    }

    /**
     * Re-reads the customer id on every resume, so the next request uses whatever id is stored
     * now.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDataFromDatabase();
    }

    /**
     * Cuts every per-row list back to n entries.
     */
    private void trimRows(int n) {
        // Covers exactly the 21 lists that both parse loops fill. Entries are removed from the
        // tail, and a list already at or below n is left unchanged.
        for (ArrayList<String> list : Arrays.asList(alDate, alTime, alDesc, alAmount, alName, alMobile, alSucces, tran_type, alMake, alVehNo, alFuel, alFuelAmnt, alCode, alTxnId, alProduct, alPumpNO, alNozzleNo, alAddress, alVat, alPricce, alQuantity)) {
            while (list.size() > n) {
                list.remove(list.size() - 1);
            }
        }
    }

    /**
     * Shows a dialog the user cannot cancel; its only way out is the OK button, which logs the
     * user out.
     */
    public void userSessionExipred() {

        AlertDialog.Builder builder_err = new AlertDialog.Builder(getActivity());
        builder_err.setCancelable(false);
        TextView myMsg = new TextView(getActivity());
        myMsg.setText("Session expired\nYou will need to login again ");
        // Padding values are in pixels, applied to the message view placed inside the dialog.
        myMsg.setPadding(10, 35, 10, 10);
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        myMsg.setTextSize(15);
        builder_err.setView(myMsg);

        builder_err.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Saved user data is cleared before the activity finishes, so the next launch
                // needs a fresh login.
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog alertDialog = builder_err.create();
        alertDialog.show();
    }
}
