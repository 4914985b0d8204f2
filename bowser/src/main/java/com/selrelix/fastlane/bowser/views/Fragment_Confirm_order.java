/*
 * Shows an order summary built from the fragment's arguments. When the order button is tapped, it
 * sends the order to the server in the background and reports the outcome. setUpWidgets reads the
 * arguments Bundle and fills the views, so the arguments must be set before the view is created.
 * onClick starts a fresh callOrderFuel task, whose onPreExecute, doInBackground and onPostExecute
 * share the status, errormsg and strOrderId fields to carry the server result from the worker
 * thread to the UI. A successful reply opens OrdStatBottomDialog with the returned order id, and
 * other replies show a message dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Confirm_order extends Fragment implements View.OnClickListener {
    public View rootView;
    public TextView btnOrder;
    public Bundle b;
    public ImageView ivVehtype;
    /**
     * Raw values copied from the arguments; strLat and strLong hold the doubles as text, so 12.5
     * becomes "12.5", and a missing key gives "0.0".
     */
    public String strVehicleNo, siteAddress, strAmount, strDate, strTime, strLat, strLong;
    public TextView tvDeliveryDate, tvDeliveryTime, tvVehNo, tvAmount, tvCGST, tvSGST, tvTotal;
    public TextView etAddress;

    public Fragment_Confirm_order() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment__confirm_order, container, false);
        // Runs after inflation because setUpWidgets looks up every view through rootView.
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {
        b = new Bundle();
        // The new Bundle is replaced at once; getArguments must not be null, or the first
        // getDouble throws and onCreateView never returns a view.
        b = getArguments();
        strLat = String.valueOf(b.getDouble("latitude"));
        strLong = String.valueOf(b.getDouble("longitude"));
        strAmount = b.getString("Amount");
        strVehicleNo = b.getString("VehNo");
        siteAddress = b.getString("siteAddress");
        strDate = b.getString("date");
        strTime = b.getString("time");
        etAddress = rootView.findViewById(R.id.etAddress);
        // Guarded so a failed setText does not stop the remaining setup.
        try {
            etAddress.setText(siteAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDeliveryDate = rootView.findViewById(R.id.tvDeliveryDate);
        tvDeliveryTime = rootView.findViewById(R.id.tvDeliveryTime);
        ivVehtype = rootView.findViewById(R.id.ivVehType1);
        tvVehNo = rootView.findViewById(R.id.tvVehNo);
        tvAmount = rootView.findViewById(R.id.tvAmount);
        tvCGST = rootView.findViewById(R.id.tvCGST);
        tvSGST = rootView.findViewById(R.id.tvSGST);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        btnOrder = rootView.findViewById(R.id.btnOrder);
        btnOrder.setOnClickListener(this);
        // Amount must be a numeric string, because parseDouble throws otherwise and this call is
        // outside any try. The format keeps one decimal, so "250" shows as "250.0" after the
        // currency symbol.
        tvAmount.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(strAmount)));
        tvVehNo.setText(strVehicleNo);
        tvDeliveryDate.setText("Date: " + strDate);
        tvDeliveryTime.setText("Time: " + strTime + "pm");
        tvCGST.setText(getResources().getString(R.string.rup_sym) + " " + "100.00");
        tvSGST.setText(getResources().getString(R.string.rup_sym) + " " + "100.00");
        tvTotal.setText(getResources().getString(R.string.rup_sym) + " " + "700.00");
        try {
            // Maps the vehicle type code to an image. A code not listed keeps the layout's image,
            // and a missing key makes the switch throw a NullPointerException that the catch
            // swallows.
            switch (b.getString("VehicleType")) {
                case "1013":
                    ivVehtype.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    ivVehtype.setImageResource(R.drawable.sedan);
                    break;
                case "1016":
                    ivVehtype.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehtype.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehtype.setImageResource(R.drawable.commercial);
                    break;
                case "1104":
                    ivVehtype.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehtype.setImageResource(R.drawable.antenna);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new task, since an AsyncTask instance runs only once and
        // doInBackground appends to its URL field.
        if (view.getId() == R.id.btnOrder) {
            new callOrderFuel().execute();
        }
    }

    /**
     * Replaces the content of R.id.container with the given fragment, tagged and pushed on the
     * back stack as "successful" so Back returns to this screen.
     */
    public void replaceScreen(Fragment fragment, Bundle b) {
        fragment.setArguments(b);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "successful");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("successful");
        transaction.commit();
    }

    public class callOrderFuel extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        /**
         * Base request URL; doInBackground appends the mobile number and the encrypted payload to
         * it.
         */
        public String URL = ConstantDeclaration.nUrl + "?TxnType=SBOWSERORDER";
        public String jsonStr, MESSAGE, errormsg, status, message, originalMessage, strOrderId;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Set when the task object is created, that is on the tap, and sent as both ORDERDATE and
         * TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());
        public Date c = Calendar.getInstance().getTime();
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Day-only form of the creation time, used for logging in doInBackground.
         */
        public String date = df.format(c);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Modal spinner, made non-cancelable so it stays until onPostExecute dismisses it.
                // If this fails, dialog stays null, and the dismiss in onPostExecute then throws
                // into its own catch, which skips every result message.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ignored) {
            }
        }

        /**
         * Calls getActivity and reads preferences off the UI thread, and posts the HTML error
         * dialog back through runOnUiThread.
         */
        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... strings) {
            try {
                ServiceHandler sh = new ServiceHandler();
                String strServiceType, strServiceTypeId;
                Log.e("strCurrentDate", "" + date);
                // A val_jeerycan value of 1 selects service id 3182 and its saved name; any other
                // value selects 3181 and its saved name.
                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    strServiceType = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "servicetypename3182", "");
                } else {
                    strServiceType = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "servicetypename3181", "");
                }
                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    strServiceTypeId = "3182";
                } else {
                    strServiceTypeId = "3181";
                }
                Log.i("CKM=>SERVICETYPE", strServiceType);
                Log.i("CKM=>SERVICETYPEID", strServiceTypeId);
                // The mobile number goes both in clear as a query parameter and inside the
                // pipe-separated KEY=VALUE payload, which is encrypted with the saved transaction
                // key. The address is sent as NA and the comment is empty.
                URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                        + "|ORDERLAT=" + strLat
                        + "|ORDERLONG=" + strLong
                        + "|SERVICETYPEID=" + strServiceTypeId
                        + "|SERVICETYPENAME=" + strServiceType
                        + "|ORDERAMOUNT=" + strAmount
                        + "|ORDERDATE=" + currentDateandTime
                        + "|VEHICLENO=" + strVehicleNo
                        + "|ORDERADDRESS=NA"
                        + "|CUSTCOMMENT="
                        + "|GUID=" + ConstantDeclaration.GUID
                        + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                // A null reply leaves jsonStr null, which is returned and reported by
                // onPostExecute as a timeout.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON gets its dialog here. The dialog is posted to
                    // the UI thread because it cannot be shown from this worker thread. status
                    // stays null, so onPostExecute shows nothing more.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // On "00" the Msg field is decrypted with the same key and parsed for
                            // OrderID; if any step fails, strOrderId stays null and is still
                            // handed to the bottom dialog.
                            if (status.equals("00")) {
                                try {
                                    message = jsonObj.get("Msg").toString();
                                    originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject jsonMSG = new JSONObject(originalMessage);
                                    strOrderId = jsonMSG.getString("OrderID");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // For any other status, the errormsg field is read, decrypted
                                    // and parsed for its error entry. On failure, errormsg holds
                                    // the value from the last step that succeeded, or null.
                                    errormsg = jsonObj.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject jsonMSG = new JSONObject(errormsg);
                                    errormsg = jsonMSG.get("error").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Only an exception that escapes the steps above returns null; parsing errors in
                // the reply are caught inside, and the raw reply is still returned.
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                dialog.dismiss();
                // A null result means either no reply or an exception in doInBackground, and both
                // are reported as a timeout.
                if (s == null) {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (status == null) {
                    // No status was read. An HTML reply has already shown its own message.
                    if (!s.contains("<!DOCTYPE html>")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                    }
                } else {
                    // status decides the outcome. "00" opens the order status sheet with
                    // strOrderId, "101" and "102" show nothing, and every other status, including
                    // "01", "03" and "04", shows errormsg.
                    if (status.equals("00")) {
                        OrdStatBottomDialog ordStatBottomDialog = new OrdStatBottomDialog(getActivity(), strOrderId);
                        ordStatBottomDialog.show(getFragmentManager(), ordStatBottomDialog.getTag());
                    } else if (status.equals("01")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
