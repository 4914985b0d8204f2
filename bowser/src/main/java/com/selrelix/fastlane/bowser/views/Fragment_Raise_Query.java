/*
 * Shows the signed-in customer's fuel transactions so one can be picked for a dispute. On creation
 * it fetches the first page and shows only its first transaction in a summary card. The load-all
 * button, swipe refresh or a return to this screen fetch again and fill a RecyclerView. Scrolling
 * to the end fetches the next page, using the last transaction code as the cursor. Both AsyncTasks
 * encrypt their request with AES and a key stored through SaveUtils, decrypt the reply the same
 * way and write into one shared set of parallel string lists. Replies with status 101 or 102 end
 * the session and send the user back to login.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the swipe-refresh listener and as the click listener of llFirstTxn and llView.
 * onClick acts only on llView, so taps on llFirstTxn reach it and are ignored.
 */
public class Fragment_Raise_Query extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public LinearLayout llFirstTxn, llAllTxn, llView;
    public TextView tvType, tvDateTime, tvMob, tvFuel, tvFuelAmnt, tvAmount, tvSuccess;
    public TextView btnLoadAll;
    public RecyclerView lstTxn;
    public LinearLayoutManager layoutManager;
    public TransactionHistoryAdapter transactionHistoryAdapter;
    public ModelTran modelTran;
    public ArrayList<ModelTran> arrayListModelTran;
    public Bundle b;
    public Boolean isInternetPresent = false;
    public String customerId, errormsg;
    /**
     * code is sent as CODE in every first-page request. Paging does not use it and sends the last
     * entry of alCode instead.
     */
    public long code = 0, more_code = 0;
    public ArrayList<String> transationsList = new ArrayList<String>();
    /**
     * Parallel lists that hold one entry per transaction at the same index, filled from the
     * decrypted JSON array. GetTransactionHistory clears them and refills them;
     * GetMoreTransactionHistory appends a page to them.
     */
    public ArrayList<String> alDate = new ArrayList<String>();
    public ArrayList<String> alTime = new ArrayList<String>();
    public ArrayList<String> alDesc = new ArrayList<String>();
    public ArrayList<String> alAmount = new ArrayList<String>();
    public ArrayList<String> alSucces = new ArrayList<String>();
    public ArrayList<String> alName = new ArrayList<String>();
    public ArrayList<String> alMobile = new ArrayList<String>();
    public ArrayList<String> tran_type = new ArrayList<String>();
    public ArrayList<String> alMake = new ArrayList<String>();
    public ArrayList<String> alVehNo = new ArrayList<String>();
    public ArrayList<String> alFuel = new ArrayList<String>();
    public ArrayList<String> alFuelAmnt = new ArrayList<String>();
    public ArrayList<String> alCode = new ArrayList<String>();
    public ArrayList<String> alPumpNO = new ArrayList<String>();
    public ArrayList<String> alNozzleNo = new ArrayList<String>();
    public ArrayList<String> alPumpName = new ArrayList<String>();
    public ArrayList<String> alAddress = new ArrayList<String>();
    /**
     * Filled from the same vcrFuelType key as alFuel, so both lists hold the same values.
     */
    public ArrayList<String> alProduct = new ArrayList<String>();
    public ArrayList<String> alPricce = new ArrayList<String>();
    public ArrayList<String> alQuantity = new ArrayList<String>();
    public ArrayList<String> alVat = new ArrayList<String>();
    public ArrayList<String> alTxnId = new ArrayList<String>();
    /**
     * Holds the server's isRaiseDispute flag as a string. onClick opens the dispute screen only
     * when the first entry equals "false", ignoring case.
     */
    public ArrayList<String> alisRaiseDispute = new ArrayList<String>();

    /**
     * Sent as VEHICLENO in both requests. Nothing in this class assigns it.
     */
    public String strVehicleNo = "";

    public View rootView;

    /**
     * Gate for scroll paging. It goes false when a page request starts and goes back to true only
     * after a page returns status 00. After a failed page, further scrolling fetches nothing.
     */
    public boolean loading = true;
    /**
     * Written by the scroll listener on each downward scroll and read only there.
     */
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    public TextView tvRecord;
    public SwipeRefreshLayout listSwipeRefresh;
    /**
     * Stays true until the full list has been shown once. After that, onResume refetches, and a
     * recreated view starts a paging request.
     */
    public Boolean firstLoad = true;
    /**
     * Picks where a first-page result goes: true means the summary card, false means the
     * RecyclerView. The load-all button clears it, and so does the first display of the card.
     */
    public Boolean loadFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__raise_query, container, false);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        llFirstTxn = rootView.findViewById(R.id.llFirstTxn);
        llFirstTxn.setOnClickListener(this);
        llView = rootView.findViewById(R.id.llView);
        llView.setOnClickListener(this);
        llAllTxn = rootView.findViewById(R.id.llAllTxn);
        tvType = rootView.findViewById(R.id.tvType);
        tvDateTime = rootView.findViewById(R.id.tvDateTime);
        tvMob = rootView.findViewById(R.id.tvMob);
        tvFuel = rootView.findViewById(R.id.tvFuel);
        tvFuelAmnt = rootView.findViewById(R.id.tvFuelAmnt);
        tvAmount = rootView.findViewById(R.id.tvAmount);
        tvSuccess = rootView.findViewById(R.id.tvSuccess);

        // Clears loadFirst before fetching, so that this fetch and any later refresh fill the full
        // list instead of the card.
        btnLoadAll = rootView.findViewById(R.id.btnLoadAll);
        btnLoadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirst = false;
                new GetTransactionHistory().execute();
            }
        });

        lstTxn = rootView.findViewById(R.id.lstTxn);
        tvRecord = rootView.findViewById(R.id.tvRecord);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);
        // customerId must be set before the task's doInBackground builds the CID field.
        getDataFromDatabase();
        new GetTransactionHistory().execute();
        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);
        // firstLoad is a field, so it is already false only if this instance showed the full list
        // before. An example is its view being recreated after returning from the back stack; in
        // that case a next page is requested at once.
        if (!firstLoad) {
            // Posted so that setRefreshing runs after the layout is attached; calling it directly
            // during onCreateView may show no spinner.
            listSwipeRefresh.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          listSwipeRefresh.setRefreshing(true);
                                          try {
                                              new GetMoreTransactionHistory().execute();
                                          } catch (Exception e) {
                                          }
                                      }
                                  }
            );
        }

        lstTxn.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward scrolls are
                // ignored.
                if (dy > 0) //check for scroll down
                {
                    // Reads the layoutManager field at scroll time, so the manager that onResume
                    // swaps in is the one measured.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The last item is visible when the first visible position plus the
                        // visible count reaches the total. Example: 5 children shown from position
                        // 15 of 20 gives 5 + 15 = 20 >= 20, so a page is fetched.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request, so later scroll events during the same
                            // fling do not start duplicate requests.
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

        b = new Bundle();
        // The new Bundle is replaced at once by the arguments, which are null if none were set.
        b = getArguments();
        return rootView;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llView) {
            // Index 0 is the transaction shown in the summary card. The lists must be non-empty,
            // or get(0) throws IndexOutOfBoundsException.
            if (alisRaiseDispute.get(0).equalsIgnoreCase("false")) {
                // Passes the first transaction's amount, make, vehicle, id, code, product and
                // merchant address to the dispute screen.
                Bundle bundle = new Bundle();
                bundle.putString("amount", alAmount.get(0));
                bundle.putString("make", alMake.get(0));
                bundle.putString("vehicleNo", alVehNo.get(0));
                bundle.putString("TxnId", alTxnId.get(0));
                bundle.putString("code", alCode.get(0));
                bundle.putString("Product", alProduct.get(0));
                bundle.putString("Address", alAddress.get(0));
                replaceScreen(new Fragment_Raise_dispute(), bundle);
            } else {
                ConstantDeclaration.showMessageDialog(getActivity(), "You have already raised dispute.");
            }

        }
    }

    /**
     * Runs the first-page fetch again. loadFirst decides whether the result fills the card or the
     * list.
     */
    @Override
    public void onRefresh() {
        try {
            new GetTransactionHistory().execute();
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the first page with a blocking progress dialog, replaces the shared lists on the UI
     * thread and sets status and errormsg for onPostExecute. An AsyncTask runs only once, so each
     * fetch builds a new instance.
     */
    public class GetTransactionHistory extends AsyncTask<String, Void, String> {
        /**
         * Each instance appends its query to URL once in doInBackground. Because the task cannot
         * be executed twice, the parameters are never appended twice.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA", jsonStr = null, status, message, originalMessage;
        public ProgressDialog dialog;
        public String MESSAGE;
        /**
         * Timestamp taken when the task is constructed, with millisecond precision and the US
         * locale so the digits stay ASCII. It is sent as TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so the user cannot interact until onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... arg0) {
            // Fresh model and list on each run; onPostExecute builds the adapter from
            // arrayListModelTran.
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<ModelTran>();
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // MOBILENO goes in plain text. Msg is a pipe-separated KEY=value string
                    // encrypted with the stored transaction key. If building this throws, the
                    // exception is printed and the call below uses the bare URL.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "|CODE=" + code + "|TRANTYPE=23|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|VEHICLENO=" + strVehicleNo, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If the call throws, jsonStr stays null. The contains check below then
                    // throws, the outer catch returns null, and onPostExecute shows the timeout
                    // message.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                } catch (AssertionError ae) {
                } catch (Exception e) {
                }

                // An HTML page is not parsed. jsonStr is still returned with status left null, so
                // onPostExecute shows "Something went wrong."
                if (!jsonStr.contains("<!DOCTYPE html>")) {
                    if (jsonStr != null) {

                        try {
                            JSONObject jsonObj = null;
                            jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // "00" means success, and Msg carries the encrypted JSON array of
                            // transactions.
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                // runOnUiThread from a background thread queues this block on the
                                // main thread before doInBackground returns. It therefore runs
                                // ahead of onPostExecute, which reads these lists, and the
                                // clearing and refilling happen on the thread the RecyclerView
                                // draws on.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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
                                alPumpName.clear();
                                alFuelAmnt.clear();
                                alCode.clear();
                                alTxnId.clear();
                                alProduct.clear();
                                alPumpNO.clear();
                                alNozzleNo.clear();
                                alAddress.clear();
                                alPricce.clear();
                                alVat.clear();
                                alQuantity.clear();
                                alisRaiseDispute.clear();

                                JSONArray array = null;
                                try {
                                    // getString throws on a missing key. The loop ends at that
                                    // object, and the exception is discarded with the rows added
                                    // so far kept.
                                    array = new JSONArray(originalMessage);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        alDate.add(object.getString("date"));
                                        alTime.add(object.getString("time"));
                                        alDesc.add(object.getString("desc"));
                                        alAmount.add(object.getString("tran_amount"));
                                        alName.add(object.getString("Name"));
                                        alMobile.add(object.getString("Mobile"));
                                        alSucces.add(object.getString("ResponseName"));
                                        tran_type.add(object.getString("tran_type"));
                                        alMake.add(object.getString("Make_Name"));
                                        alVehNo.add(object.getString("vcrVehicleno"));
                                        alFuel.add(object.getString("vcrFuelType"));
                                        alFuelAmnt.add(object.getString("vcrTankCapacity"));
                                        alCode.add(object.getString("code"));
                                        alTxnId.add(object.getString("txnid"));
                                        alProduct.add(object.getString("vcrFuelType"));
                                        alPumpNO.add(object.getString("Pump_No"));
                                        alNozzleNo.add(object.getString("Nozzle_No"));
                                        alPumpName.add(object.getString("MerchentName"));
                                        alAddress.add(object.getString("MerchantAddress"));
                                        alVat.add(object.getString("VAT"));
                                        alPricce.add(object.getString("FuelPrice"));
                                        alQuantity.add(object.getString("FuelQty"));
                                        alisRaiseDispute.add(object.getString("isRaiseDispute"));
                                    }

                                } catch (Exception e) {
                                }
                                        // The adapter exists only after the full list has been
                                        // shown once. Before that, only the card shows data.
                                        if (transactionHistoryAdapter != null)
                                            transactionHistoryAdapter.notifyDataSetChanged();
                                    }
                                });
                                // One ModelTran carries every row as parallel lists, so
                                // arrayListModelTran ends up with a single element.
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
                                modelTran.setAlIsRaiseDispute(alisRaiseDispute);
                                arrayListModelTran.add(modelTran);
                            } else {
                                // Any status other than "00" reads errormsg, decrypts it and takes
                                // its "error" field. If the reply has no such field, the exception
                                // is printed but status stays set, so session expiry is still
                                // handled.
                                jsonObj = new JSONObject(jsonStr);
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
                // onPostExecute decides by the status field; the returned string only tells it
                // whether the request failed.
                return jsonStr;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            try {
                // Also stops the spinner started by a swipe refresh.
                if (listSwipeRefresh.isRefreshing())
                    listSwipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                if (BuildConfig.DEBUG)
                    Log.e("", Log.getStackTraceString(e));
            }
            if (result != null) {
                try {
                    // status is null when the reply was HTML or not JSON with a status field.
                    if (status == null) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                    } else if (status.equals("00")) {
                        // An empty success array makes get(0) throw. The catch below prints it,
                        // and the card stays hidden.
                        if (loadFirst) {
                            llFirstTxn.setVisibility(View.VISIBLE);
                            tvDateTime.setText(alDate.get(0) + "|" + alTime.get(0));
                            tvType.setText(alMake.get(0));
                            tvMob.setText(alVehNo.get(0));
                            tvFuel.setText(alFuel.get(0));
                            // Quantity with a litre suffix.
                            tvFuelAmnt.setText(alQuantity.get(0) + " L");
                            tvAmount.setText("\u20B9 " + alAmount.get(0));
                            tvSuccess.setText(alSucces.get(0));
                            loadFirst = false;

                        } else {
                            // A new adapter is built each time, over the single model in
                            // arrayListModelTran. Clearing firstLoad enables the refetch in
                            // onResume and paging when the view is recreated.
                            llFirstTxn.setVisibility(View.GONE);
                            llAllTxn.setVisibility(View.VISIBLE);
                            firstLoad = false;
                            transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran, getFragmentManager(), "query");
                            lstTxn.setAdapter(transactionHistoryAdapter);
                            transactionHistoryAdapter.notifyDataSetChanged();
                        }
                    } else if (status.equals("01")) {
                        // "01" shows the server's decrypted error text in place of the card.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        llFirstTxn.setVisibility(View.GONE);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // 101 and 102 are both handled as an expired session.
                        userSessionExipred();
                    } else {
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        llFirstTxn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {

                    }
                }
            } else {
                try {
                    // A null result comes from an exception thrown while the request was built or
                    // sent.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Fetches the page after the last loaded transaction and appends it to the shared lists. It
     * shows only the swipe spinner instead of a progress dialog.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String> {
        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA", jsonStr = null, status, message, originalMessage;
        public String MESSAGE;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetMoreTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (listSwipeRefresh.isRefreshing())
                    listSwipeRefresh.setRefreshing(true);
            } catch (Exception e) {
                if (BuildConfig.DEBUG)
                    Log.e("", Log.getStackTraceString(e));
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<ModelTran>();
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The cursor is the last entry of alCode. If alCode is empty, get(-1) throws,
                    // the exception is printed and the request goes out without its parameters.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "|CODE=" + alCode.get(alCode.size() - 1) + "|TRANTYPE=23|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|VEHICLENO=" + strVehicleNo, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Not wrapped, so a failure here goes to the outer catch, which returns null.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                // Sets MESSAGE, but status stays null, so onPostExecute shows "Something went
                // wrong."
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                        }
                    });
                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(jsonStr);
                                status = jsonObj.get("status").toString();
                                if (status.equals("00")) {
                                    message = jsonObj.get("Msg").toString();
                                    originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    if (Log.debugMode.equals("true"))
                                        Log.e("originalMessage", originalMessage);
                                    // No clearing here: the page is added after the rows already
                                    // loaded. The notify runs in the same main-thread block.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    JSONArray array = null;
                                    try {
                                        array = new JSONArray(originalMessage);
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject object = array.getJSONObject(i);

                                            alDate.add(object.getString("date"));
                                            alTime.add(object.getString("time"));
                                            alDesc.add(object.getString("desc"));
                                            alAmount.add(object.getString("tran_amount"));
                                            alName.add(object.getString("Name"));
                                            alMobile.add(object.getString("Mobile"));
                                            alSucces.add(object.getString("ResponseName"));
                                            tran_type.add(object.getString("tran_type"));
                                            alMake.add(object.getString("Make_Name"));
                                            alVehNo.add(object.getString("vcrVehicleno"));
                                            alFuel.add(object.getString("vcrFuelType"));
                                            alFuelAmnt.add(object.getString("vcrTankCapacity"));
                                            alCode.add(object.getString("code"));
                                            alTxnId.add(object.getString("txnid"));
                                            alProduct.add(object.getString("vcrFuelType"));
                                            alPumpNO.add(object.getString("Pump_No"));
                                            alNozzleNo.add(object.getString("Nozzle_No"));
                                            alPumpName.add(object.getString("MerchentName"));
                                            alAddress.add(object.getString("MerchantAddress"));
                                            alVat.add(object.getString("VAT"));
                                            alPricce.add(object.getString("FuelPrice"));
                                            alQuantity.add(object.getString("FuelQty"));
                                            alisRaiseDispute.add(object.getString("isRaiseDispute"));
                                        }
                                    } catch (Exception e) {
                                    }
                                            if (transactionHistoryAdapter != null)
                                                transactionHistoryAdapter.notifyDataSetChanged();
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
                                    modelTran.setAlIsRaiseDispute(alisRaiseDispute);
                                    arrayListModelTran.add(modelTran);
                                } else if (status.equals("01")) {
                                    errormsg = jsonObj.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    jsonObj = new JSONObject(errormsg);
                                    errormsg = jsonObj.get("error").toString();
                                } else {
                                    errormsg = jsonObj.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    jsonObj = new JSONObject(errormsg);
                                    errormsg = jsonObj.get("error").toString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                // A null result makes onPostExecute show the timeout message.
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (listSwipeRefresh.isRefreshing())
                    listSwipeRefresh.setRefreshing(false);
            } catch (Exception e) {
                if (BuildConfig.DEBUG)
                    Log.e("", Log.getStackTraceString(e));
            }
            try {
                // Cleared first so that only a "00" reply turns scroll paging back on.
                loading = false;
                if (result != null) {
                    if (status == null) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                    } else if (status.equals("00")) {
                        loading = true;
                        // If the full list was never shown, the adapter is null. The exception is
                        // swallowed by the catch below.
                        transactionHistoryAdapter.notifyDataSetChanged();
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        // Shows the decrypted server error, which may be null if decryption or
                        // parsing failed.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception e) {
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after the full list has been shown; before that the card fetch from
        // onCreateView is enough.
        if (!firstLoad) {
            new GetTransactionHistory().execute();
        }
        // Replaces the layout manager. The scroll listener reads the field, so its paging checks
        // follow the new manager.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);
        getDataFromDatabase();
    }

    /**
     * Reads only the customer id, through SaveUtils, into customerId, which both tasks send as
     * CID.
     */
    public final void getDataFromDatabase() {
        customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
    }

    /**
     * Swaps the container's fragment under the tag "receipt" and adds it to the back stack. Back
     * returns to this instance with its lists and flags intact.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = "receipt";
        ft.replace(R.id.container, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Non-cancelable, so the only way out is Ok. Ok clears the saved user data through
     * ConstantDeclaration, opens LoginActivity and finishes the host activity.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView text = new TextView(getActivity());
        String msg = "Session expired" + "\n" + "You will need to login again.";
        text.setText(msg);
        text.setPadding(10, 35, 10, 10);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(15);
        builder.setView(text);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
