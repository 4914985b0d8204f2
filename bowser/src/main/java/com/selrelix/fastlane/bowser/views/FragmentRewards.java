/*
 * Shows the customer's reward point history in a two-column grid, with pull-to-refresh and paging
 * as the user scrolls. setUpWidgets wires the views and starts GetRewardHistory, which sends an
 * AES-encrypted request built from stored preferences and replaces the shared rewardList with the
 * first page. Reaching the end of the list starts GetMoreRewardHistory, which asks for records
 * after the last loaded TRANID and appends them. Both tasks parse the response in doInBackground,
 * change rewardList on the UI thread, and in onPostExecute dismiss the dialog, stop the spinner
 * and attach or refresh the adapter. The loading and firstLoad flags, the adapter field and the
 * static list are shared between the scroll listener and both tasks.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.BuildConfig;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.RewardsAdapter;
import com.selrelix.fastlane.bowser.model.ModelReward;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the fragment itself can be registered as the pull handler in
 * setUpWidgets.
 */
public class FragmentRewards extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public ImageView ivHome, back;
    /**
     * Static, so one list is shared by every FragmentRewards instance and outlives the view.
     * GetRewardHistory replaces its contents and GetMoreRewardHistory appends to it.
     */
    public static ArrayList<ModelReward> rewardList = new ArrayList<ModelReward>();
    public TextView tvRecord;
    public RecyclerView lstRewards;
    /**
     * Holds the last parsed page. Both tasks write it on the background thread, then copy it to a
     * final local before handing it to the UI thread.
     */
    public ModelReward[] model;
    /**
     * Null until the first successful onPostExecute builds it, which is why the UI-thread
     * runnables check for null before notifying.
     */
    public RewardsAdapter adapter;
    /**
     * Read from preferences in setUpWidgets with a null default; a null value is concatenated into
     * the request as the text "null" for CID.
     */
    public String customerId;
    /**
     * Becomes false only after GetRewardHistory gets a "00" response. After that, a later
     * setUpWidgets on this same instance also posts a page fetch.
     */
    public boolean firstLoad = true;
    public SwipeRefreshLayout listSwipeRefresh;
    /**
     * Guards the scroll listener against starting duplicate page requests. It is cleared before a
     * page fetch starts and set back to true only when a response with status "00" arrives, so
     * after a failed page the end-of-list trigger stays off.
     */
    public boolean loading = true;
    /**
     * Rewritten on every downward scroll and read only inside the scroll listener.
     */
    public int visibleItemCount, totalItemCount, pastVisiblesItems;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Must run after rootView is assigned, because every view lookup in setUpWidgets goes
        // through rootView.
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The window is shared with the activity, so the orange tint stays after this fragment
            // is replaced; nothing here restores it.
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ivHome = rootView.findViewById(R.id.ivHome);
        // Replaces the container with a fresh home fragment. No back stack entry is added, so the
        // rewards screen is not kept to return to.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Home fragmenHome = new Fragment_Home();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragmenHome).commit();
            }
        });

        // The back arrow does exactly what the home icon does, rather than popping a back stack.
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Home fragmenHome = new Fragment_Home();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragmenHome).commit();
            }
        });

        // Hidden by default in the layout as used here; it is made visible only when a request
        // fails with an unhandled status or when showing the timeout dialog throws.
        tvRecord = rootView.findViewById(R.id.tvRecord);
        lstRewards = rootView.findViewById(R.id.lstRewards);
        // Two columns, scrolling vertically.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2,
                LinearLayoutManager.VERTICAL, false);
        lstRewards.setLayoutManager(manager);

        // Get Customer ID
        customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                SaveUtils.customer_id, null);

        // Registering this fragment means a pull gesture calls onRefresh below.
        listSwipeRefresh = rootView.findViewById(R.id.listSwipeRefresh);
        listSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        listSwipeRefresh.setOnRefreshListener(this);

        // On the first creation firstLoad is still true, so this is skipped. It runs only when the
        // view is rebuilt on an instance that has already had a "00" first page.
        if (!firstLoad) {
            // Posting defers setRefreshing until the layout has been attached, so the spinner can
            // appear.
            listSwipeRefresh.post(new Runnable() {
                @Override public void run() {
                    // Fetching data from server
                    listSwipeRefresh.setRefreshing(true);
                    try {
                        // Anything thrown while starting the task is ignored, and the spinner set
                        // just above stays on.
                        new GetMoreRewardHistory().execute();
                    } catch (Exception ae) {
                    }
                }
            });
        }

        // A new listener is attached to each newly inflated RecyclerView, so one listener is
        // active per view creation.
        lstRewards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check for the end of the list.
                if (dy > 0) {
                    // getChildCount counts laid-out children, including ones only partly on
                    // screen, so the end test can fire slightly early.
                    visibleItemCount = manager.getChildCount();
                    totalItemCount = manager.getItemCount();
                    pastVisiblesItems = manager.findFirstVisibleItemPosition();
                    if (loading) {
                        // This fires once the last loaded item is on screen. For example, with 6
                        // children visible, the first at position 14 and 20 items in total, 6 + 14
                        // >= 20 starts the next page.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request starts so further scroll events during
                            // the fetch cannot start a second page.
                            loading = false;
                            if (Log.debugMode.equals("true")) {
                                Log.v("...", "Last Item Wow ");
                            }
                            // Shows the spinner during the page fetch; the task's onPostExecute
                            // turns it off.
                            listSwipeRefresh.setRefreshing(true);
                            FragmentRewards rewards = FragmentRewards.this;
                            new GetMoreRewardHistory().execute();
                        }
                    }
                }
            }
        });

        // The first page is requested on every view creation, whatever firstLoad says.
        new GetRewardHistory().execute();

    }
    /**
     * A pull gesture reloads the first page.
     */
    @Override
    public void onRefresh() {
        // Does not touch loading, so if a page fetch failed earlier the end-of-list trigger stays
        // off until this reload returns "00".
        new GetRewardHistory().execute();
    }

    /**
     * Loads the first page of reward history with TRANID=0 and replaces rewardList with it.
     */
    public class GetRewardHistory extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute and dismissed unconditionally in onPostExecute.
         */
        public ProgressDialog dialog;
        public String status, jsonStr, message, originalMessage, MESSAGE, errormsg;
        /**
         * Query parameters are appended in doInBackground. An AsyncTask runs only once, so they
         * are added a single time per instance.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=REWARDPOINTHISTORY";
        /**
         * Locale.US keeps the digits ASCII whatever the device language, and the pattern carries
         * milliseconds.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task is constructed, not when the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * Private, but the enclosing fragment can still construct it, since it is an inner class.
         */
        private GetRewardHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and stays up until onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", getResources()
                    .getString(R.string.pro_dialog_title), true);
            // Prevents the back key from dismissing the dialog while the request is running.
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * Runs off the UI thread and calls getActivity for preferences, so the fragment must still
         * be attached while it runs.
         */
        public String doInBackground(String... args) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // MOBILENO is sent in plain text and again inside Msg. Msg is the AES
                    // encryption, under the stored transactionKey, of
                    // "MOBILENO=...|CID=...|TRANID=0|GUID=...|TDTSM=...". TRANID=0 requests the
                    // first page.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.mobile_no, null)
                            + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.mobile_no, null) +
                            "|CID=" + customerId + "|TRANID=0|GUID=" + ConstantDeclaration.GUID
                            + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.transactionKey, null));
                    if (Log.debugMode.equals("true"))
                        Log.e("TR URL", "" + URL);
                } catch (Exception e) {
                    // If building the query fails, the error is only logged and the request is
                    // still sent with just the TxnType parameter.
                    e.printStackTrace();
                }
                try {
                    // Exceptions and AssertionError are swallowed here, which leaves jsonStr null.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                    if (Log.debugMode.equals("true"))
                        Log.e("Response: ", "> " + jsonStr);
                } catch (AssertionError AE) {
                } catch (Exception e) {
                }
                // A null jsonStr throws here and ends in the outer catch, which returns null, so
                // onPostExecute shows the timeout message. An HTML page is not parsed: status
                // stays unset, and onPostExecute shows that something went wrong.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                } else if (jsonStr != null) {
                   {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The status is compared as a string, so a numeric 0 in the JSON would
                            // become "0" and match no branch.
                            status = jsonObject.get("status").toString();
                            if (status.equals("00")) {
                                // Written from the background thread. It only affects a later
                                // setUpWidgets call on this instance.
                                firstLoad = false;

                                // Re-arms the scroll trigger as soon as a first page succeeds,
                                // including after a pull-to-refresh.
                                loading = true;
                                message = jsonObject.get("Msg").toString();
                                // Decrypted with the same stored transactionKey that encrypted the
                                // request.
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true"))
                                    Log.e("originalMessage", originalMessage);
                                // The decrypted payload is a JSON array followed by the echoed
                                // timestamp. For "[{...}]|TDTSM=...", the split keeps "[{...}]"
                                // for Gson.
                                model = new Gson().fromJson(originalMessage.split("\\|TDTSM")[0], ModelReward[].class);
                                // Clearing first means a full reload replaces the list instead of
                                // appending a second copy.
                                final ModelReward[] rows = model;
                                // The list is what the shown adapter reads, so it changes on the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                rewardList.clear();
                                // Rows are added in the order the server returned them, so the
                                // last element carries the TRANID that the next page request uses.
                                for (int i = 0; i < rows.length; i++)
                                    rewardList.add(rows[i]);
                                        // On the very first load the adapter is still null;
                                        // onPostExecute then creates it over the filled list.
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                    }
                                });
                            } else if (status.equals("01")) {
                                // For "01" the response is parsed a second time. errormsg holds
                                // encrypted JSON whose "error" field is the text, so {"error":"No
                                // records"} decrypts and reduces to "No records".
                                try {
                                    JSONObject job = new JSONObject(jsonStr);
                                    errormsg = job.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject j = new JSONObject(errormsg);
                                    errormsg = j.get("error").toString();
                                    if (Log.debugMode.equals("true"))
                                        Log.e("MSG", "" + errormsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (GeneralSecurityException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                // Every other status is decoded the same way, but from the object
                                // that was already parsed.
                                try {
                                    errormsg = jsonObject.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject j = new JSONObject(errormsg);
                                    errormsg = j.get("error").toString();
                                    if (Log.debugMode.equals("true"))
                                        Log.e("MSG", "" + errormsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (GeneralSecurityException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // A failure after status has been set leaves status as it was. For
                            // example, a Gson error on a "00" reply still lets onPostExecute
                            // attach the adapter over the unchanged list.
                            e.printStackTrace();
                        }
                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong";
                            // Inside the Runnable, getOuter reaches the fragment because this
                            // refers to the Runnable.
                            ConstantDeclaration.showMessageDialog(getOuter().getActivity(),
                                    MESSAGE);
                        }
                    });
                }
            } catch (Exception e) {
                // Reached mainly when jsonStr is null. Returning null makes onPostExecute show the
                // timeout message instead of inspecting status.
                e.printStackTrace();
                return null;
            }
            // Returns the raw response, or null only when the outer catch fires.
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before anything else, so the dialog always goes away, even when the result
            // is null.
            dialog.dismiss();
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) Log.e("", Log.getStackTraceString(e));
            }
            // A non-null result includes the HTML-page case, where status stayed null.
            if (result != null) {
                try {
                    if (status == null) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong");
                    } else if (status.equals("00")) {
                        // A new adapter is built over the shared list on each success.
                        adapter = new RewardsAdapter(getActivity(), rewardList);
                        // A fresh adapter resets the list's scroll position to the top on every
                        // reload.
                        lstRewards.setAdapter(adapter);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                    } else {
                        // Any other status hides the list and shows the decrypted error text
                        // instead.
                        tvRecord.setVisibility(View.VISIBLE);
                        // Shows the text decoded in doInBackground; if decoding failed there,
                        // errormsg is whatever was last assigned.
                        tvRecord.setText(errormsg);
                        lstRewards.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Used whenever doInBackground returned null, whatever the cause of the
                    // failure.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The list is hidden and tvRecord shown only if displaying the dialog itself
                    // throws.
                    tvRecord.setVisibility(View.VISIBLE);
                    lstRewards.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Lets the anonymous Runnable in doInBackground reach the fragment.
         */
        final FragmentRewards getOuter() {
            return FragmentRewards.this;
        }
    }

    /**
     * Loads the page after the last loaded reward and appends it to rewardList.
     */
    public class GetMoreRewardHistory extends AsyncTask<String, Void, String> {
        /**
         * Same lifecycle as in GetRewardHistory: shown in onPreExecute and dismissed in
         * onPostExecute.
         */
        public ProgressDialog dialog;
        public String status, jsonStr, message, originalMessage, MESSAGE, errormsg;
        public String URL = ConstantDeclaration.url + "?TxnType=REWARDPOINTHISTORY";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Fixed when the task is constructed, as in GetRewardHistory, so the timestamp in the
         * request can be older than the send time.
         */
        public String currentDateandTime = sdf.format(new Date());

        private GetMoreRewardHistory() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows a blocking dialog over the spinner that the scroll listener turned on.
            dialog = ProgressDialog.show(getActivity(), "", getResources()
                    .getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }

        public String doInBackground(String... args) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // TRANID comes from the last row in rewardList. If the list is empty, get(-1)
                    // throws, the catch below logs it, and the request goes out with only the
                    // TxnType parameter.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.mobile_no, null)
                            + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.mobile_no, null) +
                            "|CID=" + customerId + "|TRANID=" + rewardList.get(rewardList.size()-1).getTranID() + "|GUID=" + ConstantDeclaration.GUID
                            + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName,
                            getActivity(), SaveUtils.transactionKey, null));
                    if (Log.debugMode.equals("true"))
                        Log.e("TR URL", "" + URL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                    if (Log.debugMode.equals("true"))
                        Log.e("Response: ", "> " + jsonStr);
                } catch (AssertionError AE) {
                } catch (Exception e) {
                }
                // The response handling follows GetRewardHistory, including the HTML check before
                // the null check.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                } else if (jsonStr != null) {
                {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            // Unlike the first-page task, this branch leaves firstLoad and loading
                            // alone; loading is restored in onPostExecute.
                            if (status.equals("00")) {
                                message = jsonObject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true"))
                                    Log.e("originalMessage", originalMessage);
                                // Unlike the full load, results are appended to the existing list,
                                // so pages accumulate.
                                model = new Gson().fromJson(originalMessage.split("\\|TDTSM")[0], ModelReward[].class);
                                // A final copy is needed so the UI-thread runnable can read the
                                // page.
                                final ModelReward[] rows = model;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                for (int i = 0; i < rows.length; i++)
                                    rewardList.add(rows[i]);
                                        // Notifying from the UI thread keeps the adapter's count
                                        // in step with the list it reads.
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                    }
                                });
                            } else if (status.equals("01")) {
                                // Same decoding as the first-page task: encrypted JSON whose
                                // "error" field becomes errormsg.
                                try {
                                    JSONObject job = new JSONObject(jsonStr);
                                    errormsg = job.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject j = new JSONObject(errormsg);
                                    errormsg = j.get("error").toString();
                                    if (Log.debugMode.equals("true"))
                                        Log.e("MSG", "" + errormsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (GeneralSecurityException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                // Error text is decoded for other statuses too, but onPostExecute
                                // here never displays it.
                                try {
                                    errormsg = jsonObject.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject j = new JSONObject(errormsg);
                                    errormsg = j.get("error").toString();
                                    if (Log.debugMode.equals("true"))
                                        Log.e("MSG", "" + errormsg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (GeneralSecurityException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure after status is set still counts as "00" in
                            // onPostExecute if that was the status.
                            e.printStackTrace();
                        }
                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong";
                            ConstantDeclaration.showMessageDialog(getOuter().getActivity(),
                                    MESSAGE);
                        }
                    });
                }
            } catch (Exception e) {
                // A null return leads onPostExecute to the timeout dialog, and loading stays
                // false.
                e.printStackTrace();
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed first so the dialog cannot stay up on any path.
            dialog.dismiss();
            try {
                if (listSwipeRefresh.isRefreshing()) {
                    listSwipeRefresh.setRefreshing(false);
                }
            } catch (Exception e) {
                if (BuildConfig.DEBUG) Log.e("", Log.getStackTraceString(e));
            }
            if (result != null) {
                try {
                    // Reached for an HTML reply, which leaves status unset.
                    if (status == null) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong");
                    } else if (status.equals("00")) {
                        // The end-of-list trigger is re-armed only after a successful page.
                        loading = true;
                        // Keeps the adapter when it is still attached to the current list, so the
                        // scroll position is kept. After the view has been recreated, lstRewards
                        // is a new RecyclerView without this adapter, so a new one is built.
                        if (adapter != null && lstRewards.getAdapter() == adapter) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new RewardsAdapter(getActivity(), rewardList);
                            lstRewards.setAdapter(adapter);
                        }
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Shown when doInBackground returned null; the list keeps the rows it already
                    // had.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Gives the anonymous Runnable in doInBackground access to the fragment.
         */
        final FragmentRewards getOuter() {
            return FragmentRewards.this;
        }
    }

}
