/*
 * Lists the customer's current orders, loaded from preferences into a RecyclerView whose
 * OrderAdapter calls back here for receipt, feedback, live tracking, cancel and XtraPower payment
 * actions. Each server action shows a progress dialog kept in the shared dialog field. It then
 * builds a ModelData1 header and a second JSON payload, encrypts the header with a fixed key and
 * the payload with the saved transaction key, and sends both through ApiManager. Status "00"
 * counts as success, and most reply texts are decrypted with that same key. Payment runs as a
 * chain of WebViewActivity launches that onActivityResult resolves by request codes 100 and 200.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.OrderAdapter;
import com.selrelix.fastlane.bowser.map.MapMarkerActivity;
import com.selrelix.fastlane.bowser.model.ModelOnlineOrder;
import com.selrelix.fastlane.bowser.model.modelLiveLocation;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelCancelReq;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OrderAdapter.ItemClickListener, so each row button in the adapter arrives as one of
 * the on... callbacks below. Every callback gets the adapter position and uses it directly as an
 * index into alOnlineOrders.
 */
public class Fragment_Current_Order extends Fragment implements OrderAdapter.ItemClickListener {

    public ImageView back;
    /**
     * Transaction key read from preferences in onCreateView and read again in ViewReceiptCall. It
     * encrypts the second payload and decrypts replies in the receipt, tracking and feedback
     * requests. It is an empty string when no key has been saved.
     */
    public String SESSION_KEY;
    public ImageView ivHome;
    public View rootView;
    /**
     * message and originalMessage hold the last server reply as received and as decrypted.
     * strXtraPowerID holds the id typed in the XtraPower dialog and strOrderID the order chosen
     * for payment. onActivityResult reads both after the web screen returns, so they must be set
     * before that screen is launched.
     */
    public String message, strXtraPowerID, originalMessage, strOrderID;
    /**
     * Each request method assigns a new progress dialog here before sending. Its callbacks dismiss
     * whatever instance the field holds when the reply arrives.
     */
    public ProgressDialog dialog;
    /**
     * Filled from preferences in setUpWidgets and handed to the adapter. Positions from the
     * adapter callbacks index this list, so it must match what the adapter shows.
     */
    public ArrayList<ModelOnlineOrder> alOnlineOrders;
    public RecyclerView lstMyOrders;
    public LinearLayoutManager layoutManager;
    public OrderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before setUpWidgets, so the key is in place before any adapter callback can start a
        // request.
        SESSION_KEY = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "");
        rootView = inflater.inflate(R.layout.fragment__current_order, container, false);
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {
        // setStatusBarColor exists only from API 21, and it takes effect only once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the window. Older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }


        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

                // With more than one back stack entry, popping returns to the previous fragment.
                // With one or none, the press is handed to the activity's own back handling
                // instead.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();

                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This replacement is not added to the back stack, so pressing back later does not
                // undo it.
                Fragment_Home home = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, home).commit();

            }
        });
        // Loaded once each time the view is created, so changes to the saved list only show up
        // when the view is built again.
        alOnlineOrders = SaveUtils.getOnlineArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.OnlineOrder);
        com.selrelix.fastlane.bowser.utils.Log.i("CKm=LTOTAL", "" + alOnlineOrders.size());
        lstMyOrders = rootView.findViewById(R.id.lstMyOrders);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstMyOrders.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(getActivity(), alOnlineOrders, "Current");
        lstMyOrders.setAdapter(adapter);
        // The listener is attached right after the adapter, so row taps route to the callbacks
        // below.
        adapter.setClickListener(Fragment_Current_Order.this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLeftBtnClick(View view, int position) {

    }

    @Override
    public void onRightBtnClick(View view, int position) {

    }

    @Override
    public void onViewReceipt(View view, int position) {
        // Goes through intValue, so the id string holds plain integer digits; for example, an id
        // of 1042 is sent as "1042".
        ViewReceiptCall(String.valueOf(alOnlineOrders.get(position).getOrderID().intValue()));
    }

    @Override
    public void onFeedback(View view, int position) {
        // Opens the rating dialog. The two ids are captured now and sent only if the user submits
        // a non-zero rating.
        getRatings(String.valueOf(alOnlineOrders.get(position).getOrderID()), String.valueOf(alOnlineOrders.get(position).getBowser_id()));
    }

    @Override
    public void onLiveTracking(View view, int position) {
        // Requests the order's live location; on success the map screen opens at the returned
        // coordinates.
        doLiveTracking(String.valueOf(alOnlineOrders.get(position).getOrderID()));
    }

    @Override
    public void onCancelOrder(View view, int position) {
        // Cancelling goes through a confirmation dialog, and the request is sent only when the
        // user picks "yes".
        showCancelDialog(getActivity(), position);
    }

    @Override
    public void onXtrapowerClick(View view, int position) {
        // Kept in a field because the request-100 path in onActivityResult reuses it to start
        // payment once account linking finishes.
        strOrderID = alOnlineOrders.get(position).getOrderID().toString();
        // Users already flagged in preferences go straight to payment with request code 200.
        // Everyone else first enters an id and completes the ACCOUNT step with request code 100.
        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
            Intent goWebScreen = new Intent(getActivity(), WebViewActivity.class);
            goWebScreen.putExtra("TRANTYPE", "PAYMENT");
            goWebScreen.putExtra("XTRAPOWERID", strOrderID);
            startActivityForResult(goWebScreen, 200);
        } else {
            showXtraPowerDialog();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored and no message is shown. This happens, for example, when the
        // web screen finishes without setting a result.
        if (data == null) {
            return;
        }
        // Request 100 is the account step started from showXtraPowerDialog. On "DONE" the typed id
        // and the user flag are saved first, so later payments skip the id dialog, and then the
        // payment step is launched with request 200.
        if (requestCode == 100) {
            if (data.getStringExtra("state").equalsIgnoreCase("DONE")) {
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, strXtraPowerID);
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, true);
                Intent goWebScreen1 = new Intent(getActivity(), WebViewActivity.class);
                com.selrelix.fastlane.bowser.utils.Log.i("CKM=>CurrentORDER", "CurrentORDER1");
                goWebScreen1.putExtra("TRANTYPE", "PAYMENT");
                goWebScreen1.putExtra("XTRAPOWERID", strOrderID);
                startActivityForResult(goWebScreen1, 200);

            } else {
                // The failure text comes from the "MSG" extra when it is present, otherwise from a
                // fixed message.
                if (data.getStringExtra("MSG") != null) {
                    String strMsg = data.getStringExtra("MSG");
                    ConstantDeclaration.showMessageDialog(getActivity(), strMsg);
                } else {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Your transaction has failed.");
                }
            }
        } else if (requestCode == 200) {
            // Request 200 is the payment step. On "DONE" the success screen is pushed through
            // replaceScreen with WHICH_SCREEN set to "Postpaid", and since that goes on the back
            // stack, back returns here.
            if (data.getStringExtra("state").equalsIgnoreCase("DONE")) {
                Bundle args1 = new Bundle();
                args1.putString("WHICH_SCREEN", "Postpaid");
                Fragment fragment1 = new FragmentSuccessfullScreen();
                replaceScreen(fragment1, args1);
            } else {
                if (data.getStringExtra("MSG") != null) {
                    String strMsg = data.getStringExtra("MSG");
                    ConstantDeclaration.showMessageDialog(getActivity(), strMsg);
                } else {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Your transaction has failed.");
                }
            }

        }

    }

    public final void showXtraPowerDialog() {
        // Not cancelable, so only Cancel or Submit closes it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.xpower_dialog);
        dialog.setCancelable(false);

        final EditText etXtrapowerId = dialog.findViewById(R.id.etXtrapowerId);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Stored in a field rather than a local because onActivityResult saves it to
                // preferences once the ACCOUNT step returns "DONE".
                strXtraPowerID = etXtrapowerId.getText().toString().trim();
                Intent goWebScreen = new Intent(getActivity(), WebViewActivity.class);
                com.selrelix.fastlane.bowser.utils.Log.i("CKM=>CurrentORDER", "CurrentORDER2");
                goWebScreen.putExtra("TRANTYPE", "ACCOUNT");
                goWebScreen.putExtra("XTRAPOWERID", strXtraPowerID);
                // Request code 100 marks the account step; a "DONE" result from it chains into
                // payment.
                startActivityForResult(goWebScreen, 100);
            }
        });

        dialog.show();
    }

    /**
     * Fetches the receipt for one order and hands the decrypted JSON to showReceiptDialog. The key
     * is re-read from preferences first, so a key saved after the view was created is used here.
     */
    public final void ViewReceiptCall(String orderId) {
        SESSION_KEY = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "");

        try {
            // ProgressDialog.show needs an attached activity. A failure here is only printed, and
            // the request still goes ahead.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timestamp with millisecond precision. Locale.US keeps the digits ASCII whatever the
        // device locale. The same string goes into both the header (TDSM) and the payload (TDTSM).
        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Gson gson = new Gson();
        String strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);
        String customerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);

        // Header fields: mobile number and customer id from preferences, null when absent, plus
        // fixed country and org ids.
        ModelData1 MODEL_D1_RECEIPT = new ModelData1();
        MODEL_D1_RECEIPT.setMOBILENO(strMobileNo);
        MODEL_D1_RECEIPT.setCOUNTRYID("10003");
        MODEL_D1_RECEIPT.setCUSTID(customerID);
        MODEL_D1_RECEIPT.setOrgid("6");
        MODEL_D1_RECEIPT.setTDSM(strTime);

        JSONObject MODEL_D2_RECEIPT = new JSONObject();
        try {
            // Order payload. UserID repeats the customer id but defaults to an empty string, not
            // null as in the header.
            MODEL_D2_RECEIPT.put("ORDERID", orderId);
            MODEL_D2_RECEIPT.put("TDTSM", strTime);
            MODEL_D2_RECEIPT.put("UserID", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonD1 = gson.toJson(MODEL_D1_RECEIPT);
        String jsonD2 = MODEL_D2_RECEIPT.toString();

        Log.i("Ckm=>MODEL_D1_RECEIPT", jsonD1);
        Log.i("Ckm=>MODEL_D2_RECEIPT", jsonD2);

        try {
            // The header is encrypted with a fixed key and the order payload with the session key.
            // The reply is later decrypted with the session key as well.
            String data1 = AES.encrypt(jsonD1, "YOUR_D1_SECRET_KEY");
            String data2 = AES.encrypt(jsonD2, SESSION_KEY);

            ModelRequest MODEL_REQUEST = new ModelRequest(data1, data2);
            Log.i("Ckm=>MODEL_REQUEST", "" + MODEL_REQUEST);
            // Retrofit runs this callback later, after the method has returned. The fragment may
            // be detached by then, which is why the error paths check isAdded before showing
            // anything.
            ApiManager.getInstance().getOderReceipt(MODEL_REQUEST, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    // Dismissed first, so the spinner closes on every outcome, including the
                    // exceptions caught below.
                    dialog.dismiss();
                    try {
                        // Status "00" means the message is an encrypted receipt, which is
                        // decrypted and shown. Any other status carries an encrypted error text
                        // that is decrypted and shown in a message dialog. A non-2xx reply has a
                        // null body, which ends in the outer catch and the generic message.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            try {
                                message = response.body().getMsg();
                                originalMessage = AES.decrypt(message, SESSION_KEY);
                                Log.e("CKm=>ORDERRECEIPT", originalMessage);
                                showReceiptDialog(originalMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String decMsg = AES.decrypt(response.body().getMsg(), SESSION_KEY);
                            ConstantDeclaration.showMessageDialog(getActivity(), decMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Keeps a dialog from being shown once the fragment has left its activity.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encryption failure stops the method before the request is built, and the
            // exception is only printed.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON array of receipt objects. Each element overwrites the same views, so when
     * there are several elements the last one is what the user sees.
     */
    public void showReceiptDialog(String jsonStr) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_receipt);
        dialog.setCancelable(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The dialog is 95% of the screen width and full height; for example, a screen 1080 px
        // wide gives round(1026.0) = 1026 px.
        int width = Math.round(metrics.widthPixels * 0.95f);
        int height = metrics.heightPixels;
        dialog.getWindow().setLayout(width, height);


        // Initialize widgets
        TextView merchantname = dialog.findViewById(R.id.merchantname);
        TextView address = dialog.findViewById(R.id.address);
        TextView gstvatno = dialog.findViewById(R.id.gstvatno);
        TextView tvBowserCode = dialog.findViewById(R.id.bowsercode);
        TextView bowserRegisterNo = dialog.findViewById(R.id.bowserregisterno);

        TextView orderno = dialog.findViewById(R.id.txt_orderno);
        TextView custname = dialog.findViewById(R.id.txt_custname);
        TextView txtAssetNo = dialog.findViewById(R.id.txtAssetNo);

        TextView fccid = dialog.findViewById(R.id.txt_fccid);
        TextView visid = dialog.findViewById(R.id.txt_visID);
        TextView preset_type = dialog.findViewById(R.id.txt_presettype);
        TextView preset_value = dialog.findViewById(R.id.txt_presetValue);
        TextView date = dialog.findViewById(R.id.txt_DATE);
        TextView time = dialog.findViewById(R.id.txt_time);
        TextView pumpno = dialog.findViewById(R.id.txt_pumpno);
        TextView nozzleno = dialog.findViewById(R.id.txt_nozzleno);
        TextView product = dialog.findViewById(R.id.txt_product);
        TextView rate = dialog.findViewById(R.id.txt1_rate);
        TextView fuel_qty = dialog.findViewById(R.id.txt_fuelQty);
        TextView total_sale = dialog.findViewById(R.id.txt_totalsale);
        TextView status = dialog.findViewById(R.id.txt_status);
        TextView paymentmode = dialog.findViewById(R.id.txt_paymentmode);
        TextView paymentrefno = dialog.findViewById(R.id.txt_payemtrefno);

        try {
            // A parse error or any missing key throws JSONException at that field, leaving the
            // remaining views with their layout text.
            JSONArray jArray = new JSONArray(jsonStr);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);
                merchantname.setText(jsonObject.getString("Bowser_Merchant_name"));
                address.setText(jsonObject.getString("Address"));

                // Tax line rules: if both numbers are empty the view is hidden, and if only one is
                // present that one is shown. If both are present GST comes first, so GSTNo "G1"
                // and VATNO "V1" show "G1 /V1".
                if (TextUtils.isEmpty(jsonObject.getString("VATNO")) && TextUtils.isEmpty(jsonObject.getString("GSTNo"))) {
                    gstvatno.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(jsonObject.getString("VATNO"))) {
                    gstvatno.setText(jsonObject.getString("GSTNo"));
                } else if (TextUtils.isEmpty(jsonObject.getString("GSTNo"))) {
                    gstvatno.setText(jsonObject.getString("VATNO"));
                } else {
                    gstvatno.setText(jsonObject.getString("GSTNo") + " /" + jsonObject.getString("VATNO"));
                }
                // BowserCode overwrites the layout text only when it is non-empty. All the other
                // fields are set unconditionally.
                if (!TextUtils.isEmpty(jsonObject.getString("BowserCode"))) {
                    tvBowserCode.setText(jsonObject.getString("BowserCode"));
                }
                bowserRegisterNo.setText(jsonObject.getString("bowser_Registraion_no"));

                orderno.setText(jsonObject.getString("OrderNo"));
                custname.setText(jsonObject.getString("Cust_name"));
                txtAssetNo.setText(jsonObject.getString("AssetNo"));
                visid.setText(jsonObject.getString("VIS_ID"));
                fccid.setText(jsonObject.getString("FCC_ID"));
                preset_type.setText(jsonObject.getString("Preset_type"));
                preset_value.setText(jsonObject.getString("Preset_value"));
                time.setText(jsonObject.getString("Time"));
                date.setText(jsonObject.getString("Date"));
                pumpno.setText(jsonObject.getString("PumpNo"));
                nozzleno.setText(jsonObject.getString("NozzleNo"));
                product.setText(jsonObject.getString("product"));
                rate.setText(jsonObject.getString("rate"));
                fuel_qty.setText(jsonObject.getString("fuel_qty"));
                total_sale.setText(jsonObject.getString("Total_sale"));
                status.setText(jsonObject.getString("status"));
                paymentmode.setText(jsonObject.getString("PaymentMode"));
                paymentrefno.setText(jsonObject.getString("PaymemtRefNo"));


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown even after a parse failure, with whatever fields were filled before it.
        dialog.show();

    }

    /**
     * Swaps the container to the given fragment under tag "successful" and records it on the back
     * stack with the same name, so back returns to this list. The arguments are attached before
     * the transaction is committed.
     */
    public void replaceScreen(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment, "successful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("successful");
        ft.commit();
    }

    /**
     * Shows the cancel-success text with a single full-width OK button. Pressing OK also pops the
     * fragment back stack.
     */
    public final void showAlertDialog(Context context, String orderNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView success = new TextView(context);
        success.setTextSize(15);
        success.setText(orderNo);
        success.setGravity(Gravity.CENTER);
        // FILL_PARENT is the older name for MATCH_PARENT. The margin and padding values are raw
        // pixels: 20 on top, then 55 above and 35 below the text.
        LinearLayout.LayoutParams params_um = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_um.setMargins(0, 20, 0, 0);
        success.setPadding(0, 55, 0, 35);
        success.setLayoutParams(params_um);
        builder.setView(success);
        layout.addView(success);

        View line = new View(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        line.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        line.setLayoutParams(params1);
        line.setPadding(0, 0, 0, 0);
        layout.addView(line);

        // This later setView replaces the earlier one. The dialog shows the vertical layout, which
        // holds the text and a 1 px divider.
        builder.setView(layout);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                try {
                    // Pops the top back stack entry after the dialog closes. Any exception is
                    // printed so the click does not crash the app.
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Not cancelable, so only OK closes it.
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();

        // Dialog buttons exist only after show(), so the width change has to come after it. The
        // cast relies on the button carrying LinearLayout params.
        Button btn_Positive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_Positive.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        btn_Positive.setLayoutParams(layoutParams);

    }

    /**
     * Asks for confirmation and shows the id of the order at position. The position is read again
     * when "yes" is pressed, so the list must not change while the dialog is open.
     */
    public final void showCancelDialog(final FragmentActivity context, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView success = new TextView(context);
        success.setTextSize(15);
        success.setText("Do you wish to cancel Order ID - " + alOnlineOrders.get(position).getOrderID() + "?");
        success.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params_um = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_um.setMargins(0, 20, 0, 0);
        success.setPadding(0, 55, 0, 35);
        success.setLayoutParams(params_um);
        builder.setView(success);
        layout.addView(success);

        View line = new View(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        line.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        line.setLayoutParams(params1);
        line.setPadding(0, 0, 0, 0);
        layout.addView(line);

        builder.setView(layout);

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                try {
                    // Exceptions from reading the order or starting the request are printed; the
                    // dialog is already dismissed by then.
                    doCancelOrder(String.valueOf(alOnlineOrders.get(position).getOrderID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();

        // Both buttons are narrowed to wrap content after show(). The negative button gets the
        // params object read from the positive one, which is already set to WRAP_CONTENT.
        Button btn_Positive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_Positive.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        btn_Positive.setLayoutParams(layoutParams);

        Button btn_Negative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) btn_Positive.getLayoutParams();
        layoutParams1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        btn_Negative.setLayoutParams(layoutParams1);

    }

    /**
     * Sends a cancel request for one order. It reads the transaction key from preferences each
     * time it is used, falls back to "NA" for customer id and mobile number, and serialises the
     * payload from a ModelCancelReq with Gson.
     */
    public final void doCancelOrder(String orderId) {
        try {
            // A failure to create the progress dialog is swallowed here, and the request still
            // goes out.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {

        }

        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());

        ModelData1 MODEL_D1_CANCEL_ORDER = new ModelData1();
        MODEL_D1_CANCEL_ORDER.setCOUNTRYID("10003");
        MODEL_D1_CANCEL_ORDER.setCUSTID(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "NA"));
        MODEL_D1_CANCEL_ORDER.setMOBILENO(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA"));
        MODEL_D1_CANCEL_ORDER.setTDSM(strTime);

        // The payload reuses the customer id just set on the header, so both carry the same value,
        // which is "NA" when none is saved.
        ModelCancelReq MODEL_OBJECT_CANCEL_ORDER = new ModelCancelReq(orderId, MODEL_D1_CANCEL_ORDER.getCUSTID());

        Gson gson = new Gson();
        String jsonD1 = gson.toJson(MODEL_D1_CANCEL_ORDER);
        String jsonD2 = gson.toJson(MODEL_OBJECT_CANCEL_ORDER);

        try {
            String data1 = AES.encrypt(jsonD1, "YOUR_D1_SECRET_KEY");
            String data2 = AES.encrypt(jsonD2, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));

            // Unlike the other requests, this one uses the three-argument constructor, passing an
            // empty string as the third value.
            ModelRequest MODEL_REQUEST = new ModelRequest(data1, data2,"");

            ApiManager.getInstance().doCancelOrder(MODEL_REQUEST, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    dialog.dismiss();
                    try {
                        // On "00" the decrypted text goes to showAlertDialog, whose OK button pops
                        // the back stack. Any other status shows its decrypted text in a plain
                        // message dialog.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            String response1 = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
                            showAlertDialog(getActivity(), response1);
                        } else {
                            String response1 = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
                            ConstantDeclaration.showMessageDialog(getActivity(), response1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    // On a network failure the spinner is dismissed and a retry message is shown.
                    dialog.dismiss();
                    ConstantDeclaration.showMessageDialog(getActivity(), "Unable to cancel the order. Please try again.");
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Encryption errors are printed and no request is made. The final catch also takes any
            // other exception raised while building the request.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks the server for the order's current location and opens the map on success. The payload
     * holds only ORDERID. The reply type is modelLiveLocation, which is read through getMessage
     * and getData rather than getMsg.
     */
    public final void doLiveTracking(String orderID) {
        try {
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Gson gson = new Gson();
        String customerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        String strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);

        ModelData1 MODEL_D1_RECEIPT = new ModelData1();
        MODEL_D1_RECEIPT.setCUSTID(customerID);
        MODEL_D1_RECEIPT.setCOUNTRYID("10003");
        MODEL_D1_RECEIPT.setMOBILENO(strMobileNo);
        MODEL_D1_RECEIPT.setTDSM(strTime);

        JSONObject MODEL_D2_RECEIPT = new JSONObject();
        try {
            MODEL_D2_RECEIPT.put("ORDERID", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonD1 = gson.toJson(MODEL_D1_RECEIPT);
        String jsonD2 = MODEL_D2_RECEIPT.toString();

        Log.i("Ckm=>MODEL_D1_RECEIPT", jsonD1);
        Log.i("Ckm=>MODEL_D2_RECEIPT", jsonD2);

        try {
            String data1 = AES.encrypt(jsonD1, "YOUR_D1_SECRET_KEY");
            // Uses the SESSION_KEY field as last set, not a fresh read from preferences.
            String data2 = AES.encrypt(jsonD2, SESSION_KEY);

            ModelRequest MODEL_REQUEST = new ModelRequest(data1, data2);
            Log.i("Ckm=>MODEL_REQUEST", "" + MODEL_REQUEST);
            ApiManager.getInstance().getLiveTracking(MODEL_REQUEST, new Callback<modelLiveLocation>() {
                @Override
                public void onResponse(Call<modelLiveLocation> call, Response<modelLiveLocation> response) {
                    dialog.dismiss();
                    try {
                        // On "00" the map opens with the returned latitude and longitude strings.
                        // On "01" and "02" the message is shown as received, without decryption.
                        // Any other status decrypts the message with the session key before
                        // showing it.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            try {
                                message = response.body().getMessage();
                                // If the reply has no data object this line throws; the exception
                                // is caught and printed, and the user sees no message.
                                gotoMapActivity(response.body().getData().getOrder_lat(), response.body().getData().getOrder_long());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getStatus().equalsIgnoreCase("01")) {
                            try {
                                message = response.body().getMessage();
                                ConstantDeclaration.showMessageDialog(getActivity(), message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getStatus().equalsIgnoreCase("02")) {
                            try {
                                message = response.body().getMessage();
                                ConstantDeclaration.showMessageDialog(getActivity(), message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String decMsg = AES.decrypt(response.body().getMessage(), SESSION_KEY);
                            ConstantDeclaration.showMessageDialog(getActivity(), decMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<modelLiveLocation> call, Throwable t) {
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the map screen with the coordinates as string extras "lat" and "lng" and whichScreen
     * set to "LiveTracking". No result is expected back.
     */
    public final void gotoMapActivity(String order_lat, String order_long) {
        Intent goMapScreen = new Intent(getActivity(), MapMarkerActivity.class);
        goMapScreen.putExtra("lat", order_lat);
        goMapScreen.putExtra("lng", order_long);
        goMapScreen.putExtra("whichScreen", "LiveTracking");
        startActivity(goMapScreen);
    }

    /**
     * Builds a non-cancelable rating dialog from dialog_rating. Submit sends only when at least
     * one star is set; otherwise the dialog stays open and a hint is shown.
     */
    public final void getRatings(final String orderId, final String bowserId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        // Inflated with a null parent because the AlertDialog supplies its own container for the
        // view.
        View view = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        builder.setView(view);
        builder.setCancelable(false);

        final TextView feedbackText = view.findViewById(R.id.feedbackText);
        TextView rateText = view.findViewById(R.id.txtRate);
        TextView btnCancel = view.findViewById(R.id.rtCancel);
        TextView btnSubmit = view.findViewById(R.id.rtSubmit);
        rateText.setText("Rate your Delivery");
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        // Created here so both button listeners below can dismiss the same dialog instance.
        final AlertDialog dialog = builder.create();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final float rating = ratingBar.getRating();
                // A rating of 0 means no star was tapped. A rating such as 3.5 passes, and it is
                // forwarded together with the feedback text as typed.
                if (rating != 0) {
                    dialog.dismiss();
                    doIOCLFeedback(orderId, bowserId, rating, feedbackText.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "Click on the stars to give ratings.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Sends the rating and feedback for an order. The payload carries customer id, bowser id,
     * order id, rating, feedback and a display name.
     */
    public final void doIOCLFeedback(String orderId, String bowserId, float rating, String feedbackText) {
        try {
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Gson gson = new Gson();
        String customerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        String strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);

        ModelData1 MODEL_D1_RECEIPT = new ModelData1();
        MODEL_D1_RECEIPT.setCUSTID(customerID);
        MODEL_D1_RECEIPT.setCOUNTRYID("10003");
        MODEL_D1_RECEIPT.setMOBILENO(strMobileNo);
        MODEL_D1_RECEIPT.setTDSM(strTime);

        JSONObject MODEL_D2_RECEIPT = new JSONObject();
        try {
            String customerID1 = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
            String fname = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, null);
            String lName = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, null);
            MODEL_D2_RECEIPT.put("custid", customerID1);
            MODEL_D2_RECEIPT.put("bowserid", bowserId);
            MODEL_D2_RECEIPT.put("orderid", orderId);

            // The float rating is stored as a JSON number through the double overload of put.
            MODEL_D2_RECEIPT.put("rating", rating);
            MODEL_D2_RECEIPT.put("feedback", feedbackText);
            // First and last name are joined with a space. Java concatenation writes "null" for a
            // missing part, so a saved first name "A" with no last name gives "A null".
            MODEL_D2_RECEIPT.put("name", fname + " " + lName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonD1 = gson.toJson(MODEL_D1_RECEIPT);
        String jsonD2 = MODEL_D2_RECEIPT.toString();

        Log.i("Ckm=>MODEL_D1_RECEIPT", jsonD1);
        Log.i("Ckm=>MODEL_D2_RECEIPT", jsonD2);

        try {
            String data1 = AES.encrypt(jsonD1, "YOUR_D1_SECRET_KEY");
            // The payload is encrypted with the SESSION_KEY field as last set.
            String data2 = AES.encrypt(jsonD2, SESSION_KEY);

            ModelRequest MODEL_REQUEST = new ModelRequest(data1, data2);
            Log.i("Ckm=>MODEL_REQUEST", "" + MODEL_REQUEST);
            ApiManager.getInstance().getIoclFeedback(MODEL_REQUEST, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    dialog.dismiss();
                    try {
                        // Both branches show getMsg as received, without decryption, so the status
                        // only decides which branch runs.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            try {
                                message = response.body().getMsg();
                                ConstantDeclaration.showMessageDialog(getActivity(), message);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            message = response.body().getMsg();
                            ConstantDeclaration.showMessageDialog(getActivity(), message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    // On a network failure the spinner is dismissed, and the isAdded check keeps
                    // the message off a detached fragment.
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }


    }
}
