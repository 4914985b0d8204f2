/*
 * Shows the stock tags of one tag type, taken from the "TAGID" argument, as a list under a date
 * and type header. When the view is created, it picks the device IP from Wi-Fi or mobile data,
 * wires the back button and list, and then starts GetStockList. That task appends the saved mobile
 * number and an AES-encrypted message, keyed by the saved transaction key, to the service URL. It
 * decrypts the reply and fills five parallel fragment lists. onPostExecute then binds a
 * StockAdapter and the header from the first row, or shows an error, session-expired or timeout
 * dialog; the lists, status and error text are fields shared between the background and UI steps.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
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

public class Fragment_MyStock_SecPage extends Fragment {
    public View rootView;
    public LinearLayoutManager layoutManager;
    public ArrayList<modelStock> arrayListModelTran;
    public StockAdapter stockadapter;
    /**
     * The five al* lists run in parallel: index i in each holds one field of the same JSON row,
     * filled in doInBackground and read in onPostExecute.
     */
    public ArrayList<String> alTagNo = new ArrayList<>();
    public ArrayList<String> alTagStatus = new ArrayList<>();
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<String> alStockType = new ArrayList<>();
    public ArrayList<String> alStockDesc = new ArrayList<>();
    public Bundle b;
    public ImageView back;
    /**
     * Set in onCreateView before setUpWidgets starts the task, so the request's MACHINEIP field
     * always has a value chosen here.
     */
    public String ip;
    /**
     * Sent to the service as the TAGTYPE field of the encrypted message.
     */
    public String strTagId;
    public modelStock modelStock;
    public RecyclerView lstStock;
    public TextView tvDate, tvType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__my_stock__sec_page, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ConnectivityManager conMan = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Wi-Fi address when Wi-Fi is up, otherwise the mobile data address
        if (wifi != null && wifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // Runs after ip is assigned because it starts GetStockList, which reads ip while building
        // the request.
        setUpWidgets();

        return rootView;
    }

    public final void setUpWidgets() {
        b = new Bundle();
        // The new Bundle is replaced at once by the fragment arguments; without arguments b is
        // null and the next line throws.
        b = getArguments();
        strTagId = b.getString("TAGID");

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this fragment when another entry is below it on the back stack; otherwise
                // it falls back to the activity's own back handling.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        lstStock = rootView.findViewById(R.id.lstStock);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvType = rootView.findViewById(R.id.tvType);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstStock.setLayoutManager(layoutManager);

        // Any exception from starting the task is discarded, leaving the list empty and no dialog
        // shown.
        try {
            new GetStockList().execute();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a dialog with centred text above a one-pixel divider. Its OK button dismisses the
     * dialog and then leaves the screen the same way the back button does.
     */
    public void showMessageDialog(Context mContext, String mMESSAGE) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.MyDialogTheme);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setTextSize(15);
        tv.setText(mMESSAGE);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        tv.setPadding(0, 55, 0, 35);
        tv.setLayoutParams(params);

        dialog.setView(tv);

        linearLayout.addView(tv);

        View divider = new View(mContext);
        LinearLayout.LayoutParams divParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_bg1));
        divider.setLayoutParams(divParam);
        divider.setPadding(0, 0, 0, 0);
        linearLayout.addView(divider);

        // This second setView replaces the first, so the dialog shows the layout holding both the
        // text and the divider.
        dialog.setView(linearLayout);

        dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The button is looked up after show(), once the dialog has built its views, and is then
        // stretched to full width with no background.
        final Button okBT = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams neutralBtnLP = (LinearLayout.LayoutParams) okBT.getLayoutParams();

        okBT.setBackground(null);
        neutralBtnLP.width = LinearLayout.LayoutParams.MATCH_PARENT;
        okBT.setLayoutParams(neutralBtnLP);
    }

    /**
     * Shows a dialog that cannot be cancelled. Its only button clears the saved user data, opens
     * LoginActivity and finishes the current activity, so the user cannot return here without
     * logging in.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder SessionExpired = new android.app.AlertDialog.Builder(getActivity());
        SessionExpired.setCancelable(false);
        TextView tv = new TextView(getActivity());
        tv.setText("Session expired\nYou will need to login again !");
        tv.setPadding(10, 35, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        SessionExpired.setView(tv);

        SessionExpired.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        //Showing the alert dialog
        android.app.AlertDialog alertDialog = SessionExpired.create();
        alertDialog.show();
    }

    /**
     * Runs the stock-list request off the main thread, with a progress dialog shown from
     * onPreExecute until onPostExecute.
     */
    public class GetStockList extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * URL starts as the base address plus the TAGLIST type and is extended once per task
         * instance, so each run builds its own query.
         */
        public String jsonStr, status, URL = ConstantDeclaration.url + "?TxnType=TAGLIST", message, MESSAGE, errormsg, originalMessage;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task is constructed, not when the request runs, and is
         * sent as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());

        private GetStockList() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // ProgressDialog.show already displays it; making it non-cancellable keeps it up until
            // onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        public String doInBackground(String... params) {
            // The model and its holder list are new per run. The five al* lists are fragment
            // fields and are emptied so that earlier runs do not repeat their rows.
            modelStock = new modelStock();
            arrayListModelTran = new ArrayList<>();
            alTagNo.clear();
            alTagStatus.clear();
            alDate.clear();
            alStockType.clear();
            alStockDesc.clear();

            try {
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response

                try {
                    // The plain text is KEY=VALUE pairs joined by "|", for example TAGTYPE=5 when
                    // strTagId is "5". It is encrypted with the saved transaction key, while the
                    // mobile number is also sent in clear as MOBILENO. If encryption throws, URL
                    // keeps only the base part and the call still goes out.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|TAGTYPE=" + strTagId
                            + "|MACHINEIP=" + ip + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Any failure here is discarded and leaves jsonStr unchanged.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                } catch (AssertionError | Exception ae) {
                }

                // An HTML body is not parsed, so status stays null; onPostExecute then reports it
                // as a timeout.
                if (!jsonStr.contains("<!DOCTYPE html>")) {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            // status selects the branch here and again in onPostExecute, which
                            // reads this shared field.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();

                                // The Msg field is decrypted with the same transaction key and
                                // must yield a JSON array of rows.
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                try {
                                    // Each element supplies all five fields. A missing key throws
                                    // and ends the loop, keeping the rows added so far; the lists
                                    // can then differ in length, since the fields are added one by
                                    // one.
                                    JSONArray array = new JSONArray(originalMessage);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);

                                        alTagNo.add(jsonObject.getString("tag_no"));
                                        alTagStatus.add(jsonObject.getString("TagStatus"));
                                        alDate.add(jsonObject.getString("AsOnDate"));
                                        alStockType.add(jsonObject.getString("name"));
                                        alStockDesc.add(jsonObject.getString("Descr"));
                                    }
                                } catch (Exception e) {
                                }
                                // Only tag numbers and statuses go into the single model; date,
                                // type and description are used just for the header text.
                                modelStock.setAlTagNo(alTagNo);
                                modelStock.setAlTagStatus(alTagStatus);

                                // The adapter therefore gets a one-element list whose model
                                // carries the whole tag list.
                                arrayListModelTran.add(modelStock);

                            } else if (status.equals("01")) {
                                // The error text arrives encrypted; once decrypted, it is a JSON
                                // object whose "error" value becomes the message shown to the
                                // user.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject object = new JSONObject(errormsg);
                                errormsg = object.get("error").toString();
                            } else {
                                // Every other status, including 101 and 102, decodes its error
                                // text the same way; if any step throws, errormsg keeps its last
                                // assigned value.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject object = new JSONObject(errormsg);
                                errormsg = object.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Null is returned only when an exception escapes to this outer catch; otherwise
                // the raw response string is returned.
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            dialog.dismiss();
            try {
                // A null response or a status never parsed, for example an HTML body, both end in
                // the timeout message.
                if (response != null && status != null) {
                    if (status.equals("00")) {
                        // The two string arguments are passed to StockAdapter as they stand; the
                        // list is bound before the header text is set.
                        stockadapter = new StockAdapter(getActivity(), arrayListModelTran, getFragmentManager(), "second", "MYSTOCK");
                        lstStock.setAdapter(stockadapter);
                        stockadapter.notifyDataSetChanged();
                        // The header comes from row 0; for an AsOnDate value of X it reads "Stock
                        // as on X". With an empty array get(0) throws, and the catch below only
                        // logs it, leaving the adapter already set.
                        tvDate.setText("Stock as on " + alDate.get(0));
                        tvType.setText(alStockType.get(0) + " " + alStockDesc.get(0));

                    } else if (status.equals("01")) {
                        showMessageDialog(getActivity(), errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        // Unlisted statuses show errormsg, whose OK button also navigates back.
                        showMessageDialog(getActivity(), errormsg);
                    }

                } else {
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
