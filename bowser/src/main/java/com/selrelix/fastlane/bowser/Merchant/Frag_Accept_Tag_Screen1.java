/*
 * Shows the merchant's accepted-tag stock list, fetched from the remote service. onCreateView
 * picks the device IP from Wi-Fi or mobile data, then setUpWidgets wires the back arrow and list
 * and starts a GetTagList task. The task sends request parameters AES-encrypted with the stored
 * transaction key. It decodes the reply into the fragment's parallel list fields. onPostExecute
 * then hands those lists to a StockAdapter or shows an error, timeout or session-expired dialog,
 * reading the background results only after doInBackground has returned.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.StockAdapter;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.model.modelStock;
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

public class Frag_Accept_Tag_Screen1 extends Fragment {

    public View rootView;
    public RecyclerView lstStock;
    public LinearLayoutManager layoutManager;
    public ArrayList<modelStock> arrayListModelTran;
    public modelStock modelStock;
    public StockAdapter stockadapter;
    public String ip;
    /**
     * The five lists below are parallel: index i in each comes from the same element of the
     * decoded reply array.
     */
    public ArrayList<String> alStockType = new ArrayList<>();
    public ArrayList<String> alStockDesc = new ArrayList<>();
    public ArrayList<String> alStockCount = new ArrayList<>();
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<String> alTagId = new ArrayList<>();
    public TextView tvDate;
    public ImageView back;

    public Frag_Accept_Tag_Screen1() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag__accept__tag__screen1, container, false);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so the
        // flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // make changes to status bar
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        //GET CONNECTIVITY MANAGER FOR CHECK NETWORK STATUS
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // When Wi-Fi is connected or connecting, its address is used; otherwise the mobile-data
        // address is taken, and either becomes MACHINEIP in the request.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one back-stack entry the top fragment is popped; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        lstStock = rootView.findViewById(R.id.lstStock);
        tvDate = rootView.findViewById(R.id.tvDate);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstStock.setLayoutManager(layoutManager);
        // The task runs asynchronously, so the view is returned before the list is filled.
        try {
            GetTagList gettaglist = new GetTagList();
            gettaglist.execute();
        } catch (Exception e) {
        }
    }

    public class GetTagList extends AsyncTask<String, Void, String> {
        public String MESSAGE, jsonStr, status, message, errormsg, originalMessage;
        public ProgressDialog dialog;
        /**
         * URL is a per-task field that doInBackground appends to. Each request therefore needs a
         * new GetTagList, which AsyncTask requires anyway since an instance executes once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=ACCEPTTAGCOUNT";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, not when the request is
         * sent, and goes out as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());

        private GetTagList() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... Strings) {
            // A fresh model and list per run means the adapter only ever receives this reply's
            // rows.
            modelStock = new modelStock();
            arrayListModelTran = new ArrayList<>();

            try {
                ServiceHandler objServiceHandler = new ServiceHandler();
                try {
                    // The mobile number is appended as a plain query parameter and is also placed
                    // inside the encrypted Msg value.
                    URL += "&" + "MOBILENO" + "=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
                    // The plaintext is
                    // MOBILENO=<number>|MACHINEIP=<ip>|GUID=<guid>|TDTSM=<timestamp>, encrypted
                    // with the saved transactionKey.
                    String URLencrypt = AES.encrypt("MOBILENO" + "=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|" + "MACHINEIP=" + ip + "|" + "GUID=" + ConstantDeclaration.GUID + "|" + "TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL += "&Msg=" + (URLencrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    jsonStr = objServiceHandler.makeServiceCall(getActivity(), URL, 1);
                } catch (AssertionError | Exception e) {
                }

                // A null reply or an HTML page leaves status null, which onPostExecute reports as
                // a timeout.
                if (jsonStr == null || jsonStr.contains("<!DOCTYPE html>")) {

                } else {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    status = jsonObj.get("status").toString();
                    // On "00" the Msg value is decrypted with the same key into a JSON array; each
                    // element supplies name, Descr, TagCount, AsOnDate and ID.
                    if (status.equals("00")) {
                        message = jsonObj.get("Msg").toString();
                        originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                        // The lists are fields, so clearing them first stops a later run from
                        // appending onto earlier rows.
                        alStockType.clear();
                        alStockDesc.clear();
                        alStockCount.clear();
                        alDate.clear();
                        alTagId.clear();
                        //get json object storage response
                        try {
                            JSONArray jsonArrayStorage = new JSONArray(originalMessage);
                            for (int i = 0; i < jsonArrayStorage.length(); i++) {
                                JSONObject singlefuel = jsonArrayStorage.getJSONObject(i);
                                alStockType.add(singlefuel.getString("name"));
                                alStockDesc.add(singlefuel.getString("Descr"));
                                alStockCount.add(singlefuel.getString("TagCount"));
                                alDate.add(singlefuel.getString("AsOnDate"));
                                alTagId.add(singlefuel.getString("ID"));
                            }
                        } catch (Exception ignored) {
                        }
                        // The model gets four of the lists; alDate stays in the fragment and is
                        // used only for the date header.
                        modelStock.setAlStockTYpe(alStockType);
                        modelStock.setAlStockDesc(alStockDesc);
                        modelStock.setAlStockCount(alStockCount);
                        modelStock.setAlTagId(alTagId);
                        arrayListModelTran.add(modelStock);
                    } else if (status.equals("01")) {
                        // The error text is itself encrypted JSON: decrypt with the transaction
                        // key, then read its "error" field. If this throws, status is already set
                        // but errormsg may be missing.
                        errormsg = jsonObj.get("errormsg").toString();
                        errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                        errormsg = new JSONObject(errormsg).get("error").toString();
                    } else {
                        errormsg = jsonObj.get("errormsg").toString();
                        errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                        errormsg = new JSONObject(errormsg).get("error").toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The raw reply is returned only so onPostExecute can test it for null; the parsed
            // data travels through fields.
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // Both must be non-null: a reply whose JSON lacked a status, or failed to parse,
                // also falls to the timeout message.
                if (result != null && status != null) {
                    if (status.equals("00")) {
                        stockadapter = new StockAdapter(getActivity(), arrayListModelTran, getFragmentManager(), "first", "ACCEPTTAG1");
                        lstStock.setAdapter(stockadapter);
                        stockadapter.notifyDataSetChanged();
                        // The header uses the first row's AsOnDate. With zero rows, get(0) throws
                        // after the adapter is set, and the outer catch logs it, leaving the
                        // header unchanged.
                        tvDate.setText("Stock as on " + alDate.get(0));
                    } else if (status.equals("01")) {
                        showMessageDialog(getActivity(), errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    // A null result or status means no usable reply came back from the service call.
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows msg centred above a one-pixel grey line. Pressing OK also leaves this screen, using
     * the same back-stack rule as the back arrow, so every error dialog ends the visit.
     */
    public void showMessageDialog(Context context, String msg) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        LinearLayout ll_persn = new LinearLayout(context);
        ll_persn.setOrientation(LinearLayout.VERTICAL);

        TextView tv_persn = new TextView(context);
        tv_persn.setTextSize(15);
        tv_persn.setText(msg);
        tv_persn.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin and the padding only space the text inside the dialog body.
        llparams.setMargins(0, 20, 0, 0);
        tv_persn.setPadding(0, 55, 0, 35);
        tv_persn.setLayoutParams(llparams);
        builderSingle.setView(tv_persn);
        ll_persn.addView(tv_persn);

        View viewLine = new View(context);
        LinearLayout.LayoutParams lineviewparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        viewLine.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        viewLine.setLayoutParams(lineviewparams);
        viewLine.setPadding(0, 0, 0, 0);

        ll_persn.addView(viewLine);

        // This second setView replaces the earlier one, so the container holding the text and line
        // becomes the dialog content.
        builderSingle.setView(ll_persn);

        builderSingle.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {

                            getActivity().onBackPressed();

                        }

                    }
                });

        AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();

        // The positive button exists only once the dialog is shown, so this lookup must follow
        // show().
        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        LinearLayout.LayoutParams llbutton = (LinearLayout.LayoutParams) b.getLayoutParams();
        // Stretching the button to match the parent makes the single OK button span the dialog
        // width.
        llbutton.width = LayoutParams.MATCH_PARENT;
        b.setLayoutParams(llbutton);
    }

    /**
     * The dialog is not cancelable, so Ok is the only way out. It clears saved user data, opens
     * LoginActivity and finishes the host activity, so back cannot return here.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView tv_persn = new TextView(getActivity());
        tv_persn.setText("Session expired\nYou will need to login again !");
        tv_persn.setPadding(10, 35, 10, 10);
        tv_persn.setGravity(Gravity.CENTER);
        tv_persn.setTextSize(15);
        builder.setView(tv_persn);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        android.app.AlertDialog ad = builder.create();
        ad.show();
    }
}
