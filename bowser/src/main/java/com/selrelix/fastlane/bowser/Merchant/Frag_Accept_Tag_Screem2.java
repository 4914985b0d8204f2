/*
 * Fetches the list of tags of the type passed in the "TAGID" argument from the server and shows
 * them in a RecyclerView. onCreateView inflates the layout, colors the status bar and picks the
 * device IP from Wi-Fi or mobile data, then setUpWidgets binds the views and starts GetStockList.
 * The task sends the mobile number plus an AES-encrypted payload, decrypts the reply and fills
 * parallel lists held in the fragment's fields. onPostExecute then reads the status the background
 * step stored: "00" fills the list and header, "101"/"102" forces a new login, and other codes
 * show an error dialog whose OK leaves the screen.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.annotation.SuppressLint;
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

/**
 * The inner AsyncTask holds an implicit reference to this fragment, which is the leak warning
 * being suppressed here.
 */
@SuppressLint("StaticFieldLeak")
public class Frag_Accept_Tag_Screem2 extends Fragment
{
    public View rootView;
    public Bundle b;

    public ImageView back;
    public RecyclerView lstStock;
    public TextView tvDate,tvType;
    public StockAdapter stockadapter;
    /**
     * Parallel lists: index i in alTagNo, alStockType and alStockDesc describes the same element
     * of the decrypted response array.
     */
    public ArrayList<String> alTagNo = new ArrayList<>() ;
    public ArrayList<String> alTagStatus = new ArrayList<>() ;
    public ArrayList<String> alDate = new ArrayList<>() ;
    public ArrayList<String> alStockType = new ArrayList<>() ;
    public ArrayList<String> alStockDesc = new ArrayList<>() ;
    /**
     * One model instance wraps alTagNo, and arrayListModelTran holds just that model as the
     * adapter's data.
     */
    public com.selrelix.fastlane.bowser.model.modelStock modelStock;
    public ArrayList<com.selrelix.fastlane.bowser.model.modelStock> arrayListModelTran;
    /**
     * Device address chosen in onCreateView and sent inside the encrypted payload as MACHINEIP.
     */
    public String ip;
    public LinearLayoutManager layoutManager;
    /**
     * Value of the "TAGID" argument, sent to the server as TAGTYPE.
     */
    public String strTagId;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag__accept__tag__screem2, container, false);

        // setStatusBarColor exists from API 21, and the system-bar flag is needed for the color to
        // be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) mMobile.isConnectedOrConnecting ();
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The Wi-Fi address is used when Wi-Fi is connected or connecting; otherwise the
        // mobile-data address is used.
        if (mWifi.isConnectedOrConnecting ()) {
            //wifi
            ip = ConstantDeclaration.GetDeviceipWiFiData (getActivity());
        }
        else {
            //net
            ip = ConstantDeclaration.GetDeviceipMobileData ();
        }
        // Must run after rootView is assigned, because every view lookup below goes through it.
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets()
    {
        b = new Bundle();
        // The fragment has to be created with arguments containing "TAGID"; without them
        // getArguments returns null and the next line throws.
        b = getArguments();
        strTagId=b.getString("TAGID");
        back=rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With more than one back stack entry this fragment is popped; otherwise back
                // handling is left to the activity.
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>1)
                {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                else
                {
                    getActivity().onBackPressed();
                }
            }
        });
        lstStock=rootView.findViewById(R.id.lstStock);
        tvDate=rootView.findViewById(R.id.tvDate);
        tvType=rootView.findViewById(R.id.tvType);


        layoutManager = new LinearLayoutManager (getActivity(), LinearLayoutManager.VERTICAL, false);
        lstStock.setLayoutManager (layoutManager);

        // Starts the request; any exception thrown while launching it is swallowed.
        try {
            new GetStockList ().execute ();
        } catch (Exception e) {
        }
    }
    /**
     * Shows a centered message. Its OK button dismisses the dialog and then navigates back the
     * same way as the back arrow, so every error shown here also closes the screen.
     */
    public void showMessageDialog(Context context, String message) {
        // Build an AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.MyDialogTheme);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0,20,0,0);
        textView.setPadding(0,55,0,35);
        textView.setLayoutParams(layoutParams);
        builder.setView(textView);
        linearLayout.addView(textView);

        View view2 = new View(context);
        // A divider one pixel high placed under the message.
        view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view2.setPadding(0,0,0,0);

        linearLayout.addView(view2);

        // This second setView replaces the earlier one, so the dialog shows the layout holding
        // both the message and the divider.
        builder.setView(linearLayout);


        builder.setPositiveButton("ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>1)
                {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                else
                {
                    getActivity().onBackPressed();
                }
            }
        });
        AlertDialog alertDialog = builder.create();








        // AlertDialog creates its buttons only when shown, so getButton must come after show().
        alertDialog.show();
        //Customized positive button
        Button negBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Removes the OK button's background and stretches it across the dialog width.
        LinearLayout.LayoutParams negBtnLP = (LinearLayout.LayoutParams) negBtn.getLayoutParams();
        negBtn.setBackground(null);
        negBtnLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        negBtn.setLayoutParams(negBtnLP);
    }
    public class GetStockList extends AsyncTask<String, Void, String>
    {

        public ProgressDialog dialog;
        public String jsonStr,MESSAGE,status,errormsg,message,originalMessage;
        /**
         * Base endpoint; doInBackground appends the query parameters to this field.
         */
        public String URL = ConstantDeclaration.url+"?TxnType=ACCEPTTAGLIST";;
        /**
         * The timestamp is taken when the task object is built, not when it runs. Locale.US keeps
         * the digits ASCII, and the value is sent as TDTSM with millisecond precision.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetStockList() {
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Non-cancelable progress dialog that blocks the screen until onPostExecute dismisses
            // it.
            dialog=ProgressDialog.show (getActivity(),"",getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable (false);
            dialog.show ();
        }

        @Override
        public String doInBackground(String... arg0)
        {
            try
            {
                // Fresh containers on every run, so the results hold only this response.
                modelStock = new com.selrelix.fastlane.bowser.model.modelStock();
                arrayListModelTran = new ArrayList<com.selrelix.fastlane.bowser.model.modelStock>();
                alTagNo = new ArrayList<>();
                alStockType = new ArrayList<>();
                alStockDesc = new ArrayList<>();
                ServiceHandler sh = new ServiceHandler ();

                try {
                    // The mobile number is sent in clear and again inside Msg, a pipe-separated
                    // key=value payload encrypted with the stored transaction key. If building
                    // this string throws, the assignment never happens and URL keeps only the
                    // TxnType parameter.
                    URL =URL+ "&MOBILENO=" + SaveUtils.getStringValue (SaveUtils.preferenceName, getActivity (), SaveUtils.mobile_no, null) +
                            "&Msg=" + AES.encrypt("MOBILENO="+SaveUtils.getStringValue (SaveUtils.preferenceName, getActivity (), SaveUtils.mobile_no, null) + "|TAGTYPE="+strTagId+"|MACHINEIP=" +  ip  + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" +currentDateandTime,
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity (), SaveUtils.transactionKey, null));

                }  catch (Exception e) {
                    e.printStackTrace ();
                }

                try {
                    // Any failure here is swallowed and leaves jsonStr null, which onPostExecute
                    // reports as a timeout.
                    jsonStr = sh.makeServiceCall (getActivity(), URL, 1);

                } catch (AssertionError | Exception error) {
                }

                try {
                    // An HTML page in place of JSON is not parsed. jsonStr stays non-null but
                    // status stays null, so onPostExecute shows the timeout message.
                    if (jsonStr != null && !jsonStr.contains ("<!DOCTYPE html>")) {
                        JSONObject jsn = null;
                        try {
                            jsn = new JSONObject (jsonStr);
                            // The status stored here is what drives onPostExecute, even when later
                            // parsing in this block fails.
                            status = jsn.get("status").toString ();

                            if (status.equals("00"))
                            {
                                // "Msg" is decrypted with the same transaction key into a JSON
                                // array string. For example, an array of two objects adds two
                                // entries to each of the three lists, in array order.
                                message = jsn.get("Msg").toString ();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue (SaveUtils.preferenceName, getActivity (), SaveUtils.transactionKey, null));

                                try {
                                    JSONArray jsonMainNode = new JSONArray (originalMessage);
                                    // Each element needs TagNo, TagName and Descr. A missing key
                                    // makes getString throw, which ends the loop and keeps only
                                    // the entries added before it.
                                    for (int i = 0; i < jsonMainNode.length (); i++) {
                                        JSONObject jsonChilsNode = jsonMainNode.getJSONObject (i);
                                        alTagNo.add(jsonChilsNode.getString ("TagNo"));
                                        alStockType.add(jsonChilsNode.getString ("TagName"));
                                        alStockDesc.add(jsonChilsNode.getString ("Descr"));

                                    }
                                } catch (Exception ex) {
                                }
                                // The model refers to the alTagNo list itself, and it is added as
                                // the only element of the adapter's data.
                                modelStock.setAlTagNo(alTagNo);
                                arrayListModelTran.add (modelStock);


                            }
                            else if (status.equals("01"))
                            {
                                // The error text comes back encrypted, and it decrypts to a JSON
                                // object whose "error" field is the message shown to the user.
                                errormsg = jsn.get("errormsg").toString ();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue (SaveUtils.preferenceName, getActivity (), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject (errormsg);
                                errormsg = jsonObject.get("error").toString ();


                            } else {
                                // Also reached for "101" and "102". If decrypting or parsing fails
                                // there, status is already set, so onPostExecute still routes to
                                // the session-expiry dialog.
                                errormsg = jsn.get("errormsg").toString ();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue (SaveUtils.preferenceName, getActivity (), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject (errormsg);
                                errormsg = jsonObject.get("error").toString ();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace ();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace ();
                }
                // Returns the raw response; onPostExecute decides from the status field, not from
                // how much was parsed.
                return jsonStr;

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
            try {
                // Dismissal is wrapped in its own try so that a failure here does not skip
                // handling the result.
                dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace ();
            }

            try {
                if (result != null && status != null) {
                    // status is assigned only when the response parsed as JSON with a "status"
                    // field. If it is still null, the timeout message below is shown.
                    if (status.equals("00")) {

                        stockadapter=new StockAdapter(getActivity(),arrayListModelTran,getFragmentManager(),"second","ACCEPTTAG");
                        lstStock.setAdapter(stockadapter);

                        // The header shows the TagName and Descr of the first entry in the
                        // response.
                        tvDate.setText(alStockType.get(0));
                        tvType.setText(alStockDesc.get(0));
                    }


                    else if (status.equals("01")) {

                        showMessageDialog(getActivity(),errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // Codes "101" and "102" are treated as an expired session and compared
                        // ignoring case.
                        userSessionExipred();
                    } else {

                        showMessageDialog(getActivity(),errormsg);
                    }
                } else {
                    // A null result or status means the service call threw, returned nothing or
                    // returned no parsable status.
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
                }
            } catch (Exception ex) {
                ex.printStackTrace ();
            }
        }
    }

    /**
     * Shows a non-cancelable dialog, so only its OK button closes it. OK clears the saved user
     * data, opens LoginActivity and finishes the host activity, so the user cannot return to this
     * screen with Back.
     */
    public void userSessionExipred() {
        // Build an AlertDialog
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        final TextView message = new TextView(getActivity());
        message.setText("Session expired\nYou will need to login again !");
        message.setPadding(10, 35, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(15);
        builder.setView(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
