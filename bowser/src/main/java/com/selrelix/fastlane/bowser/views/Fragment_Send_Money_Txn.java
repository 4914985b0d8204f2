/*
 * Shows a customer's transaction history in a paged list that can be refreshed by swiping.
 * onCreateView reads the customer id from saved preferences and starts GetTransactionHistory. That
 * task sends an encrypted request, decrypts the JSON array reply into fourteen parallel string
 * lists held as fragment fields, and wraps them in one ModelTran handed to a new
 * TransactionHistoryAdapter. Scrolling to the last row or pulling to refresh runs
 * GetMoreTransactionHistory, which asks for rows after the last received code, appends them to the
 * same lists and notifies the adapter. The loading flag stops the scroll listener from starting
 * another page request until the previous one succeeds, and status 101 or 102 from either task
 * ends the session and returns to LoginActivity.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class Fragment_Send_Money_Txn extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Holds the last snackbar shown when a next-page request gets status 01.
     */
    public Snackbar snackbar;
    public View rootView;
    public Boolean isInternetPresent = false;
    /**
     * Customer id read from preferences by getDataFromDatabase; both tasks put it into their
     * request, so onCreateView reads it before it starts the first task.
     */
    public String customerId;
    public LinearLayoutManager layoutManager;
    public String errormsg;
    /**
     * Sent as CODE when no row code is known yet: the first-page task always sends code, and the
     * next-page task sends it only while alCode is empty.
     */
    public long code = 0L,more_code =0L;
    public TextView tvRecord;
    /**
     * Scroll figures refreshed on each downward scroll and compared in onScrolled to detect that
     * the last row is on screen.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisiblesItems;
    public ArrayList<String> transationsList = new ArrayList<String>();
    /**
     * Parallel per-row lists: index i of each list belongs to the same transaction, so they must
     * keep equal lengths, which trimRows restores after a partial parse. The first-page task
     * clears them and the next-page task appends to them.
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
    /**
     * Row codes from the server; the last entry is the cursor the next-page request sends as CODE.
     */
    public ArrayList<String> alCode = new ArrayList<String>();
    public ArrayList<String> alTxnId = new ArrayList<String>();
    /**
     * Adapter data, recreated by each first-page task, which adds modelTran holding all the
     * parallel lists.
     */
    public ArrayList<ModelTran> arrayListModelTran;
    public ModelTran modelTran;
    public TransactionHistoryAdapter transactionHistoryAdapter;
    public RecyclerView lstTxn;
    /**
     * Gate for scroll paging: cleared when scrolling starts a next-page request and at the end of
     * every next-page task, and set back to true only when that task gets status 00.
     */
    public boolean loading = true;
    public SwipeRefreshLayout listSwipeRefresh;
    /**
     * True until a first-page task gets status 00; onCreateView reads it to decide whether a
     * recreated view also fetches the next page.
     */
    public Boolean firstLoad = true;
    public Fragment_Send_Money_Txn()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment__add__money__txn, container, false);
        lstTxn = rootView.findViewById(R.id.lstTxn);
        tvRecord = rootView.findViewById(R.id.tvRecord);
        // Kept in a field so onScrolled can read the child count and first visible position from
        // it.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        lstTxn.setLayoutManager(layoutManager);
        // Loads customerId before the task below reads it on its background thread.
        getDataFromDatabase();
        try
        {
            // The first page is requested each time the view is created; a blocking progress
            // dialog stays up until the task's onPostExecute.
            new GetTransactionHistory().execute();
        }
        catch (Exception e) {}
        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull to refresh calls onRefresh, which requests the next page rather than reloading the
        // first.
        listSwipeRefresh.setOnRefreshListener(Fragment_Send_Money_Txn.this);
        // After a successful first load that returned rows, a recreated view also asks for the
        // next page, alongside the first-page request above.
        if (!firstLoad && !alCode.isEmpty())
        {
            // post runs the request from the view's message queue, after the view is set up, so
            // the refresh spinner can be shown for it.
            listSwipeRefresh.post(new Runnable()
            {
                @Override
                public void run()
                {
                    listSwipeRefresh.setRefreshing(true);
                    try
                    {
                        new GetMoreTransactionHistory().execute();
                    }
                    catch (Exception e) {}
                }
            });
        }
        lstTxn.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Only downward scrolls (positive dy) can trigger paging.
                if(dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading)
                    {
                        // With 10 rows, 4 on screen and the first visible at position 6, 4 + 6 =
                        // 10 >= 10, so the last row is visible and the next page is fetched.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before the request starts so later scroll events don't start
                            // more requests; GetMoreTransactionHistory sets it again on success.
                            loading = false;
                            if(Log.debugMode.equals("true"))
                            {
                                Log.v("...", "Last Item Wow ");
                            }
                            //Do pagination.. i.e. fetch new data
                            listSwipeRefresh.setRefreshing(true);
                            // The spinner turned on here is turned off in the task's
                            // onPostExecute.
                            new GetMoreTransactionHistory().execute();
                        }
                    }
                }
            }
        });
        return rootView;
    }
    /**
     * A swipe asks for rows after the last known code, or for the first page when alCode is empty;
     * the spinner the swipe shows is stopped in the task's onPostExecute.
     */
    @Override
    public void onRefresh()
    {
        try
        {
            new GetMoreTransactionHistory().execute();
        }
        catch (Exception e) {}
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }
    public final void getDataFromDatabase()
    {
        // Reads the saved customer id, null when none was saved; getActivity supplies the context,
        // so the fragment must be attached.
        customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
    }
    /**
     * Cuts every per-row list back to n entries.
     */
    private void trimRows(int n)
    {
        // Removes from the end of each list, so lists already at or below n are left as they are;
        // with n taken from alTxnId, the last list each row fills, only a partly added row is
        // dropped.
        for (ArrayList<String> list : Arrays.asList(alDate, alTime, alDesc, alAmount, alName, alMobile, alSucces, tran_type, alMake, alVehNo, alFuel, alFuelAmnt, alCode, alTxnId))
        {
            while (list.size() > n)
            {
                list.remove(list.size() - 1);
            }
        }
    }
    /**
     * Fetches the first page and replaces every row list with it, blocking the screen with a
     * progress dialog meanwhile.
     */
    public class GetTransactionHistory extends AsyncTask<String, Void, String>
    {
        public String jsonStr;
        public String MESSAGE;
        public String message, originalMessage, status;
        /**
         * Base endpoint; doInBackground appends the mobile number and the encrypted message to it.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Timestamp taken when the task is created and sent as TDTSM in the request.
         */
        public String currentDateandTime = sdf.format(new Date());

        private GetTransactionHistory() {}

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        public String doInBackground(String... arg0)
        {
            // A fresh ModelTran and adapter list on each run; the next-page task later fills this
            // same modelTran.
            modelTran = new ModelTran();
            arrayListModelTran = new ArrayList<>();
            try
            {
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response
                try
                {
                    // The plain message is pipe-separated KEY=VALUE pairs encrypted with the saved
                    // transaction key; if building it throws, URL keeps the bare endpoint and the
                    // call still goes out.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "|CODE=" + code + "|TRANTYPE=32,34,44|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|VEHICLENO=", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try
                {
                    // If the call throws, jsonStr stays null; the contains check below then
                    // throws, and the outer catch returns null, which onPostExecute reports as a
                    // timeout.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                }
                catch (AssertionError | Exception e) {}
                // An HTML page in place of JSON is handed back unparsed, so status stays unset for
                // onPostExecute; a message is shown.
                if (jsonStr.contains("<!DOCTYPE html>"))
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                    // Returning the HTML keeps the result non-null, so onPostExecute finds status
                    // null and skips its own message.
                    return jsonStr;
                }
                else
                {
                    if (jsonStr != null)
                    {
                        try
                        {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // status picks the branch here and again in onPostExecute; a failure
                            // before this line leaves it null.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00"))
                            {
                                // On success Msg carries the rows as an encrypted JSON array
                                // string.
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                // Lists are cleared only after a 00 status and a successful
                                // decryption, so an error reply leaves the rows already held.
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
                                alCode.clear();
                                alTxnId.clear();
                                try
                                {
                                    JSONArray json = new JSONArray(originalMessage);
                                    if(Log.debugMode.equals("true"))
                                    {
                                        Log.e("JSONLENMGTHH", "" + json.length());
                                    }
                                    // getString throws when a key is missing. Parsing then stops,
                                    // and the rows completed before that point are kept.
                                    for (int i = 0; i < json.length(); i++)
                                    {
                                        JSONObject jsonobject = json.getJSONObject(i);
                                        alDate.add(jsonobject.getString("date"));
                                        alTime.add(jsonobject.getString("time"));
                                        alDesc.add(jsonobject.getString("desc"));
                                        alAmount.add(jsonobject.getString("tran_amount"));
                                        alName.add(jsonobject.getString("Name"));
                                        alMobile.add(jsonobject.getString("Mobile"));
                                        alSucces.add(jsonobject.getString("ResponseName"));
                                        tran_type.add(jsonobject.getString("tran_type"));
                                        alMake.add(jsonobject.getString("Make_Name"));
                                        alVehNo.add(jsonobject.getString("vcrVehicleno"));
                                        alFuel.add(jsonobject.getString("vcrFuelType"));
                                        alFuelAmnt.add(jsonobject.getString("vcrTankCapacity"));
                                        alCode.add(jsonobject.getString("code"));
                                        alTxnId.add(jsonobject.getString("txnid"));
                                    }
                                }
                                catch (Exception e)
                                {
                                    // If the third row lacks Mobile, alDate through alName hold 3
                                    // entries and the other lists 2, so every list is cut to 2.
                                    trimRows(alTxnId.size());
                                }
                                // All fourteen lists go into one ModelTran, which is the only
                                // element the adapter's list gets here.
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
                            }
                            else if (status.equals("01"))
                            {
                                // The error text arrives encrypted; decrypted, it is a JSON object
                                // whose error field onPostExecute shows in tvRecord.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if(Log.debugMode.equals("true"))
                                {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                            else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102"))
                            {
                                // For session statuses the decoded error is only logged;
                                // onPostExecute ends the session instead.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if(Log.debugMode.equals("true"))
                                {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                            else
                            {
                                // Any other status decodes its error the same way and is shown
                                // like 01.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if(Log.debugMode.equals("true"))
                                {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // A parse or decryption failure is only printed; status may already be
                            // set, and onPostExecute acts on it.
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A null result makes onPostExecute report a timeout.
                return null;
            }
            return jsonStr;
        }
        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Dismissed first so the progress dialog closes on every outcome.
            dialog.dismiss();
            try
            {
                // Stops the swipe spinner if one is showing; failures here are ignored so the
                // result is still handled.
                if (listSwipeRefresh.isRefreshing()){
                    listSwipeRefresh.setRefreshing(false);
                }
            }
            catch (Exception e) {}
            if (result != null)
            {
                try
                {
                    // status stays null when the reply was HTML or when parsing failed before
                    // status was read.
                    if (status == null)
                    {
                        // An HTML page has already shown its message in doInBackground.
                        if (!result.contains("<!DOCTYPE html>"))
                        {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    }
                    else if (status.equals("00"))
                    {
                        // Marks that rows exist, so a recreated view also asks for the next page.
                        firstLoad = false;
                        // A new adapter is built on every first-page success, over the list filled
                        // in doInBackground.
                        transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), arrayListModelTran, "history");
                        lstTxn.setAdapter(transactionHistoryAdapter);
                        transactionHistoryAdapter.notifyDataSetChanged();
                    }
                    else if (status.equals("01"))
                    {
                        // Errors replace the list with the message text in tvRecord.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);
                    }
                    else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102"))
                    {
                        userSessionExipred();
                    }
                    else
                    {
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        lstTxn.setVisibility(View.GONE);
                    }
                }
                catch (Exception e)
                {
                    try
                    {
                        e.printStackTrace();
                    }
                    catch (Exception e2) { }
                }
            }
            else
            {
                try
                {
                    // Reached when doInBackground returned null, that is when its outer catch ran.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
                catch (Exception e) { }
            }
        }
    }
    /**
     * Fetches the next page and appends its rows to the lists from the first page. It expects the
     * first load to have set modelTran and the adapter; with no entry in alCode it asks for the
     * first page.
     */
    public class GetMoreTransactionHistory extends AsyncTask<String, Void, String>
    {
        public String jsonStr;
        public String MESSAGE;
        public String message, originalMessage, status;
        /**
         * Each instance extends its own copy of the endpoint, so a new task is created for every
         * page request.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=THBYCRITERIA";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetMoreTransactionHistory() {}

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            try
            {
                if (listSwipeRefresh.isRefreshing()){
                    listSwipeRefresh.setRefreshing(true);
                }
            }
            catch (Exception e)
            {
                if (BuildConfig.DEBUG) Log.e("", Log.getStackTraceString(e));
            }
        }
        @Override
        public String doInBackground(String... arg0)
        {
            try
            {
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response

                try
                {
                    // CODE is the code of the last row received, so the server continues after it.
                    // With an empty alCode, code is sent so the first page is requested.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("CID=" + customerId + "|CODE=" + (alCode.isEmpty() ? String.valueOf(code) : alCode.get(alCode.size()-1)) + "|TRANTYPE=32,34,44|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|VEHICLENO=", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // An exception from this call, or a null reply reaching the contains check, ends
                // in the outer catch with a null result.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML reply is reported here and status stays unset.
                if (jsonStr.contains("<!DOCTYPE html>"))
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                }
                else
                {
                    if (jsonStr != null)
                    {
                        try
                        {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00"))
                            {
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                // Parsing and appending run on the main thread, where the adapter
                                // reads these lists, so the lists change on the same thread that
                                // calls notifyDataSetChanged.
                                getActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                try
                                {
                                    JSONArray json = new JSONArray(originalMessage);
                                    // New rows go after those already held, since nothing is
                                    // cleared here; the last new code becomes the next cursor.
                                    for (int i = 0; i < json.length(); i++)
                                    {
                                        JSONObject jsonobject = json.getJSONObject(i);
                                        alDate.add(jsonobject.getString("date"));
                                        alTime.add(jsonobject.getString("time"));
                                        alDesc.add(jsonobject.getString("desc"));
                                        alAmount.add(jsonobject.getString("tran_amount"));
                                        alName.add(jsonobject.getString("Name"));
                                        alMobile.add(jsonobject.getString("Mobile"));
                                        alSucces.add(jsonobject.getString("ResponseName"));
                                        tran_type.add(jsonobject.getString("tran_type"));
                                        alMake.add(jsonobject.getString("Make_Name"));
                                        alVehNo.add(jsonobject.getString("vcrVehicleno"));
                                        alFuel.add(jsonobject.getString("vcrFuelType"));
                                        alFuelAmnt.add(jsonobject.getString("vcrTankCapacity"));
                                        alCode.add(jsonobject.getString("code"));
                                        alTxnId.add(jsonobject.getString("txnid"));
                                    }
                                }
                                catch (Exception e)
                                {
                                    // With 10 rows held and the second new row missing desc,
                                    // alDate and alTime reach 12 while the other lists reach 11,
                                    // so all are cut to 11 and earlier pages stay whole.
                                    trimRows(alTxnId.size());
                                }
                                // The adapter is null until a first page has succeeded; the rows
                                // are then only stored.
                                if (transactionHistoryAdapter != null)
                                {
                                    transactionHistoryAdapter.notifyDataSetChanged();
                                }
                                    }
                                });
                                // These lines run on the background thread without waiting for the
                                // posted parse above; modelTran must already exist from a
                                // first-page task.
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
                            }
                            else if (status.equals("01"))
                            {
                                // A 01 error is decoded here and shown in a snackbar by
                                // onPostExecute.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if(Log.debugMode.equals("true"))
                                {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                            else
                            {
                                // Other statuses, including 101 and 102, decode the error the same
                                // way; of these only 101 and 102 get a response in onPostExecute.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A null result makes onPostExecute show a timeout message.
                return null;
            }
            return jsonStr;
        }
        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
            try
            {
                if (listSwipeRefresh.isRefreshing()){
                    listSwipeRefresh.setRefreshing(false);
                }
            }
            catch (Exception e)
            {
                if (BuildConfig.DEBUG) Log.e("", Log.getStackTraceString(e));
            }
            try
            {
                // Cleared first so only a 00 reply turns scroll paging back on; an error reply or
                // an exception leaves it off.
                loading = false;
                if (result != null)
                {
                    if (status.equals("00"))
                    {
                        loading = true;
                        // Runs after the posted append has updated the lists, refreshing the rows
                        // once more.
                        transactionHistoryAdapter.notifyDataSetChanged();
                    }
                    else if (status.equals("01"))
                    {
                        // A snackbar keeps the rows already listed visible, while a first-page
                        // error hides the list.
                        snackbar = Snackbar.make(rootView, errormsg, Snackbar.LENGTH_LONG);
                        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextColor(getResources().getColor(R.color.orange_logo));
                        snackbar.show();
                    }
                    else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102"))
                    {
                        userSessionExipred();
                    }
                }
                else
                {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            }
            catch (Exception e) { }
        }
    }
    /**
     * Shows a dialog that can't be dismissed by back or outside taps; its only button clears the
     * saved user data, opens LoginActivity and finishes the current activity.
     */
    public void userSessionExipred()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        final TextView view = new TextView(getActivity());
        view.setText("Session expired\nYou will need to login again ");
        view.setPadding(10, 35, 10, 10);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
