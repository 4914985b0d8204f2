/*
 * Shows the merchant's stock as a list of tag types with counts and descriptions, loaded from the
 * server when the view is created. onCreateView picks a device IP (Wi-Fi first, otherwise mobile
 * data), binds the widgets and starts GetStockList. GetStockList sends the stored mobile number
 * plus an AES-encrypted request string keyed with the saved transaction key, decrypts the reply
 * and fills the fragment's parallel lists. On the UI thread it then binds a StockAdapter and the
 * as-on date, or shows an error, session-expired or timeout dialog depending on the status code.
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
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_MyStock_FirstPage extends Fragment {

    public View rootView;
    public RecyclerView lstStock;
    public LinearLayoutManager layoutManager;
    /**
     * Holds at most one modelStock after a successful load; the adapter receives this list, not
     * the individual string lists.
     */
    public ArrayList<com.selrelix.fastlane.bowser.model.modelStock> arrayListModelTran;
    public com.selrelix.fastlane.bowser.model.modelStock modelStock;
    public StockAdapter stockadapter;
    /**
     * Five parallel lists filled by GetStockList in the same loop, so index i in each refers to
     * the same server entry; they are cleared before each refill.
     */
    public ArrayList<String> alStockType = new ArrayList<String>();
    public ArrayList<String> alStockDesc = new ArrayList<String>();
    public ArrayList<String> alStockCount = new ArrayList<String>();
    public ArrayList<String> alDate = new ArrayList<String>();
    public ArrayList<String> alTagId = new ArrayList<String>();
    public ImageView back;
    public TextView tvDate;
    /**
     * Device address put into the encrypted request as MACHINEIP; set in onCreateView before the
     * task starts.
     */
    public String ip;

    public Fragment_MyStock_FirstPage() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment__my_stock__first_page, container, false);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileNetworkAvailable = mobileNetwork != null && mobileNetwork.isConnectedOrConnecting();
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiNetworkAvailable = wifiNetwork.isConnectedOrConnecting();
        // A connected or connecting Wi-Fi network wins; in every other case the mobile-data
        // address is used.
        if (isWifiNetworkAvailable) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // Widgets must be bound before the task starts, because onPostExecute writes to lstStock
        // and tvDate.
        setUpWidgets();
        GetStockList AsyncCall = new GetStockList();
        AsyncCall.execute();
        return rootView;
    }

    public final void setUpWidgets() {
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one back-stack entry the top fragment is popped; with one or none
                // the activity's own back handling runs instead.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                if (count > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        lstStock = rootView.findViewById(R.id.lstStock);
        tvDate = rootView.findViewById(R.id.tvDate);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        lstStock.setLayoutManager(layoutManager);


    }




    /**
     * Builds a dialog with a centered message over a thin divider; pressing ok closes the dialog
     * and leaves this screen by the same back-stack rule as the back button.
     */
    public void showMessageDialog(final Context context, String message) {
        AlertDialog.Builder dialogbox = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        LinearLayout customResetLayout = new LinearLayout(context);
        customResetLayout.setOrientation(LinearLayout.VERTICAL);

        final TextView message_text = new TextView(context);
        message_text.setTextSize(15);
        message_text.setText(message);
        message_text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        message_text.setPadding(0, 55, 0, 35);
        message_text.setLayoutParams(params);
        dialogbox.setView(message_text);
        customResetLayout.addView(message_text);

        View hrTitle = new View(context);
        // One pixel tall, so the view draws as a grey horizontal rule below the message.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        hrTitle.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        hrTitle.setLayoutParams(params);
        hrTitle.setPadding(0, 0, 0, 0);
        customResetLayout.addView(hrTitle);

        dialogbox.setView(customResetLayout);
        dialogbox.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                if (count > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        AlertDialog alertDialog = dialogbox.create();
        alertDialog.show();

        // AlertDialog creates its buttons only during show(), so the OK button is restyled after
        // show() to span the full width with no background.
        final Button okbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) okbutton.getLayoutParams();
        okbutton.setBackground(null);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        okbutton.setLayoutParams(layoutParams);
    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok, which clears saved user data,
     * opens LoginActivity and finishes the host activity.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder dialogbox = new android.app.AlertDialog.Builder(getActivity());
        dialogbox.setCancelable(false);

        TextView message_text = new TextView(getActivity());
        message_text.setText("Session expired\n" +
                "You will need to login again !");
        message_text.setPadding(10, 35, 10, 10);
        message_text.setGravity(Gravity.CENTER);
        message_text.setTextSize(15);
        dialogbox.setView(message_text);

        dialogbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        android.app.AlertDialog alertDialog = dialogbox.create();
        alertDialog.show();
    }



    /**
     * Inner non-static task, so it reads and writes the fragment's lists and views directly; the
     * private constructor limits creation to this fragment's code.
     */
    public class GetStockList extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        public String jsonStr;
        /**
         * Each task instance is executed once, so the query parameters appended in doInBackground
         * are added to this base exactly once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=TAGTYPECOUNT";
        public String originalMessage;
        public String message;
        public String status;
        public String errormsg;
        /**
         * Locale.US keeps the timestamp digits and separators independent of the device locale.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, not when the request is
         * sent.
         */
        public String currentDateandTime = sdf.format(new Date());
        public String MESSAGE;

        private GetStockList() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable progress dialog that stays up until onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // Fresh model and result list per run, so a reload does not append to results from an
            // earlier run.
            modelStock = new modelStock();
            arrayListModelTran = new ArrayList<>();

            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The resulting query is
                    // "?TxnType=TAGTYPECOUNT&MOBILENO=<number>&Msg=<cipher>", where the plaintext
                    // is "MOBILENO=<number>|MACHINEIP=<ip>|GUID=<guid>|TDTSM=<timestamp>" joined
                    // with pipes; the saved transaction key is used for encryption.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) +
                            "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                            + "|MACHINEIP=" + ip + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    // If building the query fails, the request still goes out with only the base
                    // URL.
                    e.printStackTrace();
                }

                try {
                    // Errors from the service call are swallowed, leaving jsonStr unchanged.
                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                } catch (AssertionError | Exception e) {
                }

                // A response that contains an HTML page is not parsed, so status stays null and
                // onPostExecute shows the timeout message.
                if (!jsonStr.contains("<!DOCTYPE html>")) {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // status decides the branch both here and in onPostExecute: "00"
                            // success, "01" server error, anything else read as an error text
                            // here.
                            status = jsonObj.get("status").toString();

                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                // On success Msg holds an encrypted JSON array; it is decrypted
                                // with the same transaction key used for the request.
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                alStockType.clear();
                                alStockDesc.clear();
                                alStockCount.clear();
                                alDate.clear();
                                alTagId.clear();
                                String Name, TagCount, Desc, Date, TagId;

                                // A parse failure inside this loop is swallowed, so entries read
                                // before the failing one stay in the lists and are still shown.
                                try {
                                    JSONArray entries = new JSONArray(originalMessage);
                                    for (int i = 0; i < entries.length(); i++) {
                                        JSONObject o = entries.getJSONObject(i);
                                        Name = (o.getString("name"));
                                        Desc = (o.getString("Descr"));
                                        TagCount = (o.getString("TagCount"));
                                        Date = (o.getString("AsOnDate"));
                                        TagId = (o.getString("ID"));
                                        alStockType.add(Name);
                                        alStockDesc.add(Desc);
                                        alStockCount.add(TagCount);
                                        alDate.add(Date);
                                        alTagId.add(TagId);
                                    }
                                }catch (Exception e){}

                                // All entries go into one modelStock as whole lists; alDate is not
                                // passed to the model and is read directly in onPostExecute.
                                modelStock.setAlStockTYpe(alStockType);
                                modelStock.setAlStockDesc(alStockDesc);
                                modelStock.setAlStockCount(alStockCount);
                                modelStock.setAlTagId(alTagId);

                                arrayListModelTran.add(modelStock);


                            } else if (status.equals("01")) {

                                // The error text is itself encrypted JSON; after decryption its
                                // "error" field becomes the message shown to the user.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjerrormsg = new JSONObject(errormsg);
                                errormsg = jsonObjerrormsg.get("error").toString();

                                // Logged only when Log.debugMode is the string "true".
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            } else {
                                // Every other status, including "101" and "102", also has its
                                // error text decoded here, although onPostExecute shows the
                                // session dialog for those two instead.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObjerrormsg = new JSONObject(errormsg);
                                errormsg = jsonObjerrormsg.get("error").toString();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A null return takes the timeout branch in onPostExecute regardless of status.
                return null;
            }

            // The raw response is returned only as a non-null signal; onPostExecute works from the
            // fields set above.
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before any result handling, so the progress dialog closes on every
            // outcome.
            dialog.dismiss();
            try {
                // Both checks must pass; for example an HTML reply gives a non-null result but a
                // null status, which still ends in the timeout message.
                if (result != null && status != null) {
                    if (status.equals("00")) {
                        stockadapter = new StockAdapter(getActivity(), arrayListModelTran, getFragmentManager(),"first", "MYSTOCK");
                        lstStock.setAdapter(stockadapter);
                        stockadapter.notifyDataSetChanged();
                        // The header shows the first entry's AsOnDate; with an empty array get(0)
                        // throws and the catch below absorbs it after the adapter is already set.
                        tvDate.setText("Stock as on " + alDate.get(0));

                    } else if (status.equals("01")) {
                        showMessageDialog(getActivity(), errormsg);

                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();

                    } else {
                        showMessageDialog(getActivity(), errormsg);

                    }
                } else {
                    // The same message covers a null response, a failed call and an unparseable
                    // reply, not only a real timeout.
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
