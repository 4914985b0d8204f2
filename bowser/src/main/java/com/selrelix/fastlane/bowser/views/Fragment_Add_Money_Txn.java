/*
 * Shows the signed-in customer's transaction history as a paged list with pull-to-refresh. Both
 * loaders send an AES-encrypted request, built from stored preferences, to the THBYCRITERIA
 * endpoint. GetTransactionHistory clears and refills fourteen parallel row lists and installs a
 * new adapter. GetMoreTransactionHistory sends the code of the last loaded row and appends the
 * next page to the same lists. Rows are changed and the adapter is notified on the main thread,
 * while the loading flag stops the scroll listener from starting a second page request before the
 * first returns. Status 101 or 102 from either loader opens a session-expired dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selrelix.fastlane.bowser.BuildConfig;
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
 * Both AsyncTask subclasses are inner classes, so they read and write this fragment's row lists,
 * customerId, errormsg, loading and firstLoad directly.
 */
public class Fragment_Add_Money_Txn extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public RecyclerView lstTxn;
    public TextView tvRecord;
    public Snackbar snackbar;
    public SwipeRefreshLayout listSwipeRefresh;
    public LinearLayoutManager layoutManager;

    public Boolean isInternetPresent = false;
    /**
     * code is sent as the CODE value of every full load; page requests send the last row's code
     * instead.
     */
    public long code = 0, more_code = 0;
    public TransactionHistoryAdapter transactionHistoryAdapter;

    /**
     * Shared model that the setters fill with the row lists; a new one is made by each full load,
     * and the page loader writes to whichever instance is current.
     */
    public ModelTran modelTran;
    /**
     * List handed to the adapter; a full load replaces it with a new list holding one model.
     */
    public ArrayList<ModelTran> arrayListModelTran;
    public ArrayList<String> transationsList = new ArrayList<>();
    /**
     * Parallel lists from here to alTxnId: index i in every list describes row i, so all must keep
     * the same length.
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
    public int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Paging gate. The scroll listener starts a page request only while this is true. It is reset
     * to true when a page or a full load comes back with status "00", so a "01" reply ("No more
     * records") or any failure stops further paging until the next full load.
     */
    public boolean loading = true;
    public Boolean firstLoad = true;

    /**
     * errormsg holds the decoded server error text that either task writes and then shows in
     * tvRecord or a snackbar.
     */
    public String customerId, errormsg;


    /**
     * Reads the customer id from SaveUtils preferences, with null as the default; it must run
     * before either task starts, because both put customerId into the encrypted request.
     */
    public final void getDataFromDatabase() {
        customerId= SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__add__money__txn, container, false);
        lstTxn = rootView.findViewById(R.id.lstTxn);
        tvRecord = rootView.findViewById(R.id.tvRecord);

        // Kept in a field because the scroll listener reads its child count, item count and first
        // visible position.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstTxn.setLayoutManager(layoutManager);


        // Called before the first load so the request below carries the stored customer id.
        getDataFromDatabase();

        try {
            // A new task instance is made on each call, since an AsyncTask can be executed only
            // once.
            new GetTransactionHistory().execute();
        } catch (Exception e) {

        }

        listSwipeRefresh=rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);

        // firstLoad is cleared only by a successful full load, so this branch runs only when this
        // instance recreates its view after data was already loaded, and it also requests the next
        // page.
        if (!firstLoad) {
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


        // Load the next page once the list is scrolled to its end
        lstTxn.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can start a page request.
                if(dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {


                        // The last row is on screen when first visible position plus child count
                        // reaches the item count; for example, 10 items with the first visible at
                        // 6 and 4 children gives 6 + 4 = 10, which starts a request.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount){
                            // Cleared before the request starts so later scroll events do nothing
                            // until onPostExecute of the page task sets it back to true.
                            loading = false;

                            if (Log.debugMode.equals("true")) {
                                Log.v("...", "Last Item Wow ");
                            }

                            // The spinner shows while the page loads; onPostExecute of the page
                            // task turns it off.
                            listSwipeRefresh.setRefreshing(true);
                                new GetMoreTransactionHistory().execute();


                        }
                    }
                }
            }
        });


        return rootView;
    }

    /**
     * A pull-to-refresh runs a full reload, which clears the lists and builds a fresh adapter; its
     * onPostExecute stops the spinner.
     */
    @Override
    public void onRefresh() {
        try {
            new GetTransactionHistory().execute();
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Cuts every per-row list back to n entries.
     */
    private void trimRows(int n) {
        // Used after a parse failure: the lists run from alDate to alTxnId in the same order the
        // parser appends to them, so cutting every list to alTxnId's size drops the partly added
        // row.
        for (ArrayList<String> list : Arrays.asList(alDate, alTime, alDesc, alAmount, alName, alMobile, alSucces, tran_type, alMake, alVehNo, alFuel, alFuelAmnt, alCode, alTxnId)) {
            while (list.size() > n) {
                list.remove(list.size() - 1);
            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it; its OK button calls
     * ConstantDeclaration.ClearUserSavedData and then finishes the host activity.
     */
    public  void userSessionExipred() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView view = new TextView(getActivity());
        view.setText("Session expired\nYou will need to login again ");
        view.setPadding(10, 35, 10, 10);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        builder.setView(view);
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
     * Full reload: requests the first page with the code field as CODE, replaces all row lists
     * with the reply and installs a new adapter over them.
     */
    public class GetTransactionHistory extends AsyncTask<String, Void, String> {

        public String  jsonStr,originalMessage,status,message,MESSAGE;
        /**
         * Base URL; doInBackground appends the mobile number and encrypted message once, which is
         * enough because each task instance runs only once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType="+"THBYCRITERIA";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Timestamp taken when the task object is built and sent as TDTSM in the request.
         */
        public String   currentDateandTime = sdf.format(new Date());
        public ProgressDialog dialog;

        private GetTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Progress dialog that cannot be cancelled, so the screen stays blocked until
            // onPostExecute dismisses it.
            this.dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            this.dialog.setCancelable(false);
            this.dialog.show();


        }

        @Override
        public String doInBackground(String... arg0) {

            // A new model and a new list for each full load; onPostExecute gives this list to a
            // fresh adapter.
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<ModelTran>();

            try {
                ServiceHandler sh = new ServiceHandler();

                try {

                    // The Msg value is a pipe-separated key=value string (CID, CODE, TRANTYPE=02,
                    // GUID, TDTSM, empty VEHICLENO), encrypted with the transactionKey preference;
                    // if building it throws, the catch logs it and the request goes out with the
                    // URL as it stood.
                    URL = URL + "&MOBILENO="+ SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),SaveUtils.mobile_no,null)+ "&Msg=" + AES.encrypt( "CID="+customerId+"|CODE="+code+"|TRANTYPE=02|GUID="+ ConstantDeclaration.GUID +"|TDTSM="+currentDateandTime+ "|VEHICLENO=",  SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // AssertionError is caught here as well as Exception, leaving jsonStr null
                    // when the call fails.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                    if (Log.debugMode.equals("true")) {
                        Log.e("Response: ", "> " + jsonStr);
                    }

                } catch (AssertionError | Exception e) {
                }


                // An HTML page in place of JSON is reported here on the UI thread; status stays
                // null, so onPostExecute does not show a second dialog.
                if (jsonStr.contains("<!DOCTYPE html>")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });

                } else if (jsonStr != null) {

                    try {

                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status = jsonObj.get("status").toString();
                        // "00" means success, and Msg then holds the encrypted row array.
                        if (status.equals("00"))
                        {

                            message = jsonObj.get("Msg").toString();
                            originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            // Row lists are changed on the main thread because the adapter reads
                            // them there and notifyDataSetChanged must be called there.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            // Clearing first makes a full load replace the rows instead of
                            // appending to them.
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

                            try {
                                // The decrypted text is a JSON array of row objects, and each
                                // object adds one value to every list in a fixed order, ending
                                // with txnid.
                                JSONArray jsonArray = new JSONArray(originalMessage);
                                for (int i = 0; i < jsonArray.length(); i++)
                                {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    alDate.add(jsonObject.getString("date"));
                                    alTime.add(jsonObject.getString("time"));
                                    alDesc.add(jsonObject.getString("desc"));
                                    alAmount.add(jsonObject.getString("tran_amount"));
                                    alName.add(jsonObject.getString("Name"));
                                    alMobile.add(jsonObject.getString("Mobile"));
                                    alSucces.add(jsonObject.getString("ResponseName"));
                                    tran_type.add(jsonObject.getString("tran_type"));
                                    alMake.add(jsonObject.getString("Make_Name"));
                                    alVehNo.add(jsonObject.getString("vcrVehicleno"));
                                    alFuel.add(jsonObject.getString("vcrFuelType"));
                                    alFuelAmnt.add(jsonObject.getString("vcrTankCapacity"));
                                    alCode.add(jsonObject.getString("code"));
                                    alTxnId.add(jsonObject.getString("txnid"));

                                }
                            } catch (Exception e) {
                                // getString throws on a missing key mid-row; for example, if the
                                // third row lacks Make_Name, alDate through tran_type hold 3
                                // entries but alMake through alTxnId hold 2, so trimming to 2
                                // drops the partial row.
                                trimRows(alTxnId.size());
                            }
                            // The adapter is still null on the first load, because it is only
                            // created in onPostExecute.
                            if (transactionHistoryAdapter != null) {
                                transactionHistoryAdapter.notifyDataSetChanged();
                            }
                                }
                            });

                            // The model is given the fragment's own row lists, the same objects
                            // the UI-thread runnable fills.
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
                            modelTran.setAlFuelAmnt(alFuelAmnt);
                            modelTran.setAlCode(alCode);
                            modelTran.setAlTxnId(alTxnId);

                            // After a full load arrayListModelTran holds exactly this one model.
                            arrayListModelTran.add(modelTran);

                        } else if (status.equals("01")) {
                            // For "01" the errormsg field is encrypted JSON whose "error" key is
                            // the text to show; if decryption or parsing fails, errormsg keeps the
                            // value from the last step that succeeded.
                            errormsg = jsonObj.get("errormsg").toString();

                            try {
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjS = new JSONObject(errormsg);
                                errormsg = jsonObjS.get("error").toString();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {

                            // Any other status, including the session codes 101 and 102, is
                            // decoded the same way.
                            errormsg = jsonObj.get("errormsg").toString();

                            try {

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjS = new JSONObject(errormsg);
                                errormsg = jsonObjS.get("error").toString();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                } else {

                    // Shows the generic error dialog when no response text was received.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            MESSAGE = "Something went wrong";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);


                        }
                    });
                }
            } catch (Exception e) {
                // Any exception that gets here makes the result null, which onPostExecute reports
                // as a timeout.
                e.printStackTrace();
                return null;
            }

            return jsonStr;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses the dialog first so the screen is released whatever the outcome.
            this.dialog.dismiss();


            try {
                // Stops the spinner started by a pull-to-refresh, if one is running.
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception ignored) {

            }

            if (result != null) {

                try {

                    // A null status means no JSON status was read; an HTML reply was already
                    // reported in doInBackground, so only other replies show this dialog.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00"))
                    {
                        // Marks data as loaded for a later view recreation and reopens scroll
                        // paging.
                        firstLoad=false;
                        loading = true;
                        tvRecord.setVisibility(View.GONE);
                        lstTxn.setVisibility(View.VISIBLE);

                        // A new adapter over the new model list replaces any earlier one; the
                        // "history" string is passed as it stands.
                        transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran,"history");
                        lstTxn.setAdapter(transactionHistoryAdapter);


                    } else  if (status.equals("01")) {
                        // "01" on a full load shows the decoded server message in place of the
                        // list.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);
                    }
                    else  if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // Both session codes lead to the session-expired dialog.
                        userSessionExipred();
                    }
                    else {

                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {

                    // A null result, produced by the outer catch in doInBackground, is reported as
                    // a timeout.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                } catch (Exception ignored) {

                }
            }

        }
    }


    /**
     * Page loader: sends the code of the last loaded row as CODE and appends the returned rows to
     * the existing lists without clearing them.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String> {
        public String  jsonStr,originalMessage,status,message,MESSAGE;
        public String URL = ConstantDeclaration.url + "?TxnType="+"THBYCRITERIA";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String   currentDateandTime = sdf.format(new Date());

        private GetMoreTransactionHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sets refreshing only if it is already on, so the spinner state both callers set
            // before execute stays as it was.
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(true);
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                }
            }


        }

        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();

                try {

                    // The last entry of alCode marks where the next page starts, so this needs at
                    // least one loaded row; with alCode empty the get throws, and the catch below
                    // logs it.
                    URL = URL + "&MOBILENO="+ SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),SaveUtils.mobile_no,null)+ "&Msg=" + AES.encrypt( "CID="+customerId+"|CODE="+alCode.get(alCode.size()-1)+"|TRANTYPE=02|GUID="+ ConstantDeclaration.GUID +"|TDTSM="+currentDateandTime+ "|VEHICLENO=",  SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Unlike the full load there is no inner catch here, so a failed call goes to the
                // outer catch and yields a null result.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (jsonStr.contains("<!DOCTYPE html>")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);


                        }
                    });

                } else if (jsonStr != null) {

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status = jsonObj.get("status").toString();
                        if (status.equals("00"))
                        {

                            message = jsonObj.get("Msg").toString();
                            originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));


                            // Rows are appended on the main thread after the ones already shown,
                            // so the adapter only needs a notify.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            try {
                                JSONArray jsonArray = new JSONArray(originalMessage);
                                for (int i = 0; i < jsonArray.length(); i++)
                                {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    alDate.add(jsonObject.getString("date"));
                                    alTime.add(jsonObject.getString("time"));
                                    alDesc.add(jsonObject.getString("desc"));
                                    alAmount.add(jsonObject.getString("tran_amount"));
                                    alName.add(jsonObject.getString("Name"));
                                    alMobile.add(jsonObject.getString("Mobile"));
                                    alSucces.add(jsonObject.getString("ResponseName"));
                                    tran_type.add(jsonObject.getString("tran_type"));
                                    alMake.add(jsonObject.getString("Make_Name"));
                                    alVehNo.add(jsonObject.getString("vcrVehicleno"));
                                    alFuel.add(jsonObject.getString("vcrFuelType"));
                                    alFuelAmnt.add(jsonObject.getString("vcrTankCapacity"));
                                    alCode.add(jsonObject.getString("code"));
                                    alTxnId.add(jsonObject.getString("txnid"));


                                }
                            } catch (Exception e) {
                                // Same alignment rule as the full load: every list is cut back to
                                // the number of complete rows.
                                trimRows(alTxnId.size());
                            }
                            if (transactionHistoryAdapter != null) {
                                transactionHistoryAdapter.notifyDataSetChanged();
                            }
                                }
                            });

                            // Re-attaches the same row lists to the current model.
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
                            modelTran.setAlFuelAmnt(alFuelAmnt);
                            modelTran.setAlCode(alCode);
                            modelTran.setAlTxnId(alTxnId);
                            arrayListModelTran.add(modelTran);


                        } else if (status.equals("01")) {

                            // "01" means the server has no further rows; onPostExecute leaves
                            // loading false for it, so scrolling stops paging until a full load
                            // succeeds.
                            MESSAGE="No more records ";

                            try {

                                errormsg = jsonObj.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjS = new JSONObject(errormsg);
                                errormsg = jsonObjS.get("error").toString();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            errormsg = jsonObj.get("errormsg").toString();

                            try {

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjS = new JSONObject(errormsg);
                                errormsg = jsonObjS.get("error").toString();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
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
            } catch (Exception e) {
                // A null result here also covers a null reply, which throws at the contains check
                // above.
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
            } catch (Exception ignored) {
                if (BuildConfig.DEBUG) {
                    Log.e("", Log.getStackTraceString(ignored));
                }
            }
            try {

                // Cleared first so that only a "00" reply reopens paging; errors, timeouts and
                // "01" all leave it closed.
                loading = false;

                if (result != null) {
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {

                        // Reopens paging and redraws the list with the appended rows.
                        loading = true;  transactionHistoryAdapter.notifyDataSetChanged();

                    }
                    else  if (status.equals("01")) {
                    }
                    else  if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // The session codes end the session here as on a full load.
                        userSessionExipred();
                    }
                    else {

                        // Other errors do not hide the list; the decoded message appears in a long
                        // snackbar with its text colored orange.
                        snackbar = Snackbar.make( rootView, errormsg, Snackbar.LENGTH_LONG);
                        TextView customSnackView = snackbar.getView().findViewById(R.id.snackbar_text);
                        customSnackView.setTextColor( getResources().getColor(R.color.orange_logo));
                        snackbar.show();
                    }

                } else {

                    try {
                        // Reports a null result as a timeout while keeping the rows already shown.
                        MESSAGE="Request timed out \n please try again ";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    } catch (Exception ignored) {

                    }


                }

            } catch (Exception e) {

            }
        }
    }

}
