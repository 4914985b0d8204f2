/*
 * Lists the customer's saved orders and, when a row's receipt action is tapped, fetches that
 * order's receipt from the server and shows it in a dialog. onCreateView inflates the layout and
 * calls setUpWidgets, which loads the orders kept in preferences into an OrderAdapter and
 * registers this fragment as its click listener. onViewReceipt passes the order ID to
 * ViewReceiptCall. ViewReceiptCall builds two payloads, AES-encrypts them and sends them through
 * ApiManager. Its asynchronous callback decrypts the reply with the session key kept in
 * SESSION_KEY and hands the JSON text to showReceiptDialog. The progress dialog field is opened
 * before the request and dismissed in either callback.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.OrderAdapter;
import com.selrelix.fastlane.bowser.model.ModelOnlineOrder;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.UnsupportedEncodingException;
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

public class Fragment_History extends Fragment implements OrderAdapter.ItemClickListener {

    /**
     * Filled from preferences in setUpWidgets. onViewReceipt indexes it with adapter positions, so
     * it must be the same list instance the adapter was built with.
     */
    public ArrayList<ModelOnlineOrder> alOnlineOrders;
    public OrderAdapter adapter;
    public RecyclerView lstMyOrders;
    public LinearLayoutManager layoutManager;
    public View rootView;
    public ImageView back, ivHome;
    /**
     * Progress dialog opened by ViewReceiptCall and dismissed in the network callbacks.
     * showReceiptDialog uses its own local dialog and leaves this one alone.
     */
    public Dialog dialog;
    /**
     * SESSION_KEY is read again on every ViewReceiptCall, and the callback decrypts the reply with
     * it. A second call made before the first reply arrives replaces the key the first reply is
     * decrypted with.
     */
    public String message, originalMessage, SESSION_KEY;

    public Fragment_History() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__current_order, container, false);
        setUpWidgets();
        return rootView;
    }

    /**
     * The adapter listener interface needs these handlers. In this history view only onViewReceipt
     * does anything; the others are left empty.
     */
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
    public void onCancelOrder(View view, int position) {

    }

    @Override
    public void onFeedback(View view, int position) {

    }

    @Override
    public void onLiveTracking(View view, int position) {

    }

    @Override
    public void onXtrapowerClick(View view, int position) {

    }

    @Override
    public void onViewReceipt(View view, int position) {
        // The position comes from the adapter row. The order's getOrderID() value is cut to an int
        // and sent as a decimal string, so 1234 becomes "1234".
        ViewReceiptCall(String.valueOf(alOnlineOrders.get(position).getOrderID().intValue()));
    }

    public final void setUpWidgets()
    {
        // setStatusBarColor exists from Lollipop on. The window also needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, or the colour is not drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // With more than one back-stack entry, only this fragment's transaction is popped.
                // Otherwise the activity handles back itself, which may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1)
                {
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
                Fragment_Home home = new Fragment_Home();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                // The container is replaced with a new home fragment without addToBackStack, so
                // back does not return to this history screen.
                fragmentTransaction.replace(R.id.container, home).commit();
            }
        });
        // Orders come only from locally saved preferences. No network request is made to build the
        // list.
        alOnlineOrders = SaveUtils.getOnlineArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.OnlineOrder);
        lstMyOrders = rootView.findViewById(R.id.lstMyOrders);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstMyOrders.setLayoutManager(layoutManager);

        adapter = new OrderAdapter(getActivity(), alOnlineOrders, "History");
        lstMyOrders.setAdapter(adapter);
        // The listener is set after setAdapter. The adapter reports row actions through it,
        // including the receipt action that reaches onViewReceipt.
        adapter.setClickListener(this);
    }

    public final void ViewReceiptCall(String orderId) {
        // The key is stored in the field so the asynchronous callback can decrypt the server reply
        // with the same value used to encrypt the second payload.
        SESSION_KEY = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey,
                "");
        // Showing the progress dialog is wrapped in try, so a failure here is only printed and the
        // request still goes ahead.
        try {
            dialog = ProgressDialog.show(getActivity(), "",
                    getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.US keeps the digits and separators fixed whatever the device language is. The
        // same timestamp string goes into both payloads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        String currentDateTime = simpleDateFormat.format(new Date());
        Gson gson = new Gson();

        //Getting user profile details saved from preference
        String mobileNO = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        String countryID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);
        String cust_id = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);

        final ModelData1 MODEL_D1_RECEIPT = new ModelData1();
        MODEL_D1_RECEIPT.setMOBILENO(mobileNO);
        MODEL_D1_RECEIPT.setCOUNTRYID("10003");
        MODEL_D1_RECEIPT.setCUSTID(cust_id);
        MODEL_D1_RECEIPT.setOrgid("6");
        MODEL_D1_RECEIPT.setTDSM(currentDateTime);

        // The second payload carries the order ID, the timestamp and the customer ID as UserID. It
        // is encrypted with the session key, while the first is encrypted with the literal key
        // passed below.
        JSONObject MODEL_D2_RECEIPT = new JSONObject();
        try {
            MODEL_D2_RECEIPT.put("ORDERID", orderId);
            MODEL_D2_RECEIPT.put("TDTSM", currentDateTime);
            MODEL_D2_RECEIPT.put("UserID", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                    SaveUtils.customer_id, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String MODEL_D1_RECEIPT_str = gson.toJson(MODEL_D1_RECEIPT);
        final String MODEL_D2_RECEIPT_STR = MODEL_D2_RECEIPT.toString();

        // Only lengths are logged here, not the payload contents.
        Log.i("Ckm=>MODEL_D1_RECEIPT", "length " + MODEL_D1_RECEIPT_str.length());
        Log.i("Ckm=>MODEL_D2_RECEIPT", "length " + MODEL_D2_RECEIPT_STR.length());
        // If AES.encrypt throws any of the checked exceptions caught below, the exception is
        // printed and no request is sent.
        try
        {
            String entrcyptedModel1 = AES.encrypt(MODEL_D1_RECEIPT_str, "ACCESS_KEY_HERE_");
            String entrcyptedModel2 = AES.encrypt(MODEL_D2_RECEIPT_STR, SESSION_KEY);
            Log.i("Ckm=>MODEL_REQUEST", "payloads encrypted");
            ModelRequest MODEL_REQUEST = new ModelRequest(entrcyptedModel1, entrcyptedModel2);
            Log.i("Ckm=>MODEL_REQUEST", "" + MODEL_REQUEST);
            // The server reply comes back on a Retrofit callback after this method has returned,
            // so anything used there is read from fields or final locals.
            ApiManager.getInstance().getOderReceipt(MODEL_REQUEST, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    try {
                        dialog.dismiss();
                        // When the status equals "00", ignoring case, msg is decrypted and shown
                        // as a receipt. For any other status msg is decrypted too, but it is shown
                        // as a plain message.
                        if (response.body().getStatus().equalsIgnoreCase("00"))
                        {
                            try {
                                message = response.body().getMsg();
                                originalMessage = AES.decrypt(message, SESSION_KEY);
                                Log.e("CKm=>ORDERRECEIPT", "length " + originalMessage.length());
                                showReceiptDialog(originalMessage);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String message = AES.decrypt(response.body().getMsg(), SESSION_KEY);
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
                    // On transport failure the progress dialog is dismissed and a message is
                    // shown.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The callback can arrive after the fragment is detached, when getActivity()
                    // would return null. The message is only shown while the fragment is still
                    // added.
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

    public void showReceiptDialog(String originalMessage) {

        // The local name hides the progress-dialog field on purpose, so this receipt dialog and
        // the progress dialog stay separate.
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_receipt);
        dialog.setCancelable(true);
        TextView merchantname, address, gstVatNo, bowserCode, bowserRegisterNo, orderno, custname, fccId,
                assetNo, visId, presetType, presetValue, date, time, pumpNo, nozzleNo, product, rate, fuelQty, totalSale,
                status, paymentMode, paymentRefNo;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The dialog is 90% of the screen width, rounded, and the full screen height. On a
        // 1080-pixel-wide screen the width is 972 pixels.
        int width = Math.round(metrics.widthPixels * 0.9f);
        int height = metrics.heightPixels;
        dialog.getWindow().setLayout(width, height);
        merchantname = dialog.findViewById(R.id.merchantname);
        address = dialog.findViewById(R.id.address);
        gstVatNo = dialog.findViewById(R.id.gstvatno);
        bowserCode = dialog.findViewById(R.id.bowsercode);
        bowserRegisterNo = dialog.findViewById(R.id.bowserregisterno);
        orderno = dialog.findViewById(R.id.txt_orderno);
        custname = dialog.findViewById(R.id.txt_custname);
        assetNo = dialog.findViewById(R.id.txtAssetNo);
        fccId = dialog.findViewById(R.id.txt_fccid);
        visId = dialog.findViewById(R.id.txt_visID);
        presetType = dialog.findViewById(R.id.txt_presettype);
        presetValue = dialog.findViewById(R.id.txt_presetValue);
        date = dialog.findViewById(R.id.txt_DATE);
        time = dialog.findViewById(R.id.txt_time);
        pumpNo = dialog.findViewById(R.id.txt_pumpno);
        nozzleNo = dialog.findViewById(R.id.txt_nozzleno);
        product = dialog.findViewById(R.id.txt_product);
        rate = dialog.findViewById(R.id.txt1_rate);
        fuelQty = dialog.findViewById(R.id.txt_fuelQty);
        totalSale = dialog.findViewById(R.id.txt_totalsale);
        status = dialog.findViewById(R.id.txt_status);
        paymentMode = dialog.findViewById(R.id.txt_paymentmode);
        paymentRefNo = dialog.findViewById(R.id.txt_payemtrefno);
        JSONArray jsonArray = null;
        try {
            // The decrypted text must be a JSON array of receipt objects. Each element writes into
            // the same views, so with several elements the last one's values are what remain
            // shown.
            jsonArray = new JSONArray(originalMessage);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobject = jsonArray.getJSONObject(i);
                merchantname.setText(jsonobject.getString("Bowser_Merchant_name"));
                address.setText(jsonobject.getString("Address"));
                // The tax-number line shows GSTNo when VATNO is empty and VATNO when GSTNo is
                // empty. When both are set it shows them joined, so GSTNo "G1" and VATNO "V2" give
                // "G1 /V2".
                if (TextUtils.isEmpty(jsonobject.getString("VATNO"))) {
                    gstVatNo.setText(jsonobject.getString("GSTNo"));
                } else if (TextUtils.isEmpty(jsonobject.getString("GSTNo"))) {
                    gstVatNo.setText(jsonobject.getString("VATNO"));
                } else if (TextUtils.isEmpty(jsonobject.getString("VATNO")) && TextUtils.isEmpty(jsonobject.getString("GSTNo"))) {
                    gstVatNo.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(jsonobject.getString("VATNO")) && !TextUtils.isEmpty(jsonobject.getString("GSTNo"))) {
                    gstVatNo.setText(jsonobject.getString("GSTNo") + " /" + jsonobject.getString("VATNO"));
                }
                // BowserCode is set only when it is non-empty, so the layout's default text stays
                // otherwise.
                if (!TextUtils.isEmpty(jsonobject.getString("BowserCode"))) {
                    bowserCode.setText(jsonobject.getString("BowserCode"));
                }

                // getString throws JSONException when a key is missing. The fields after it are
                // then skipped, but the dialog below is still shown with what was filled in.
                bowserRegisterNo.setText(jsonobject.getString("bowser_Registraion_no"));
                orderno.setText(jsonobject.getString("OrderNo"));
                custname.setText(jsonobject.getString("Cust_name"));
                assetNo.setText(jsonobject.getString("AssetNo"));
                visId.setText(jsonobject.getString("VIS_ID"));
                fccId.setText(jsonobject.getString("FCC_ID"));
                presetType.setText(jsonobject.getString("Preset_type"));
                presetValue.setText(jsonobject.getString("Preset_value"));
                time.setText(jsonobject.getString("Time"));
                date.setText(jsonobject.getString("Date"));
                pumpNo.setText(jsonobject.getString("PumpNo"));
                nozzleNo.setText(jsonobject.getString("NozzleNo"));
                product.setText(jsonobject.getString("product"));
                rate.setText(jsonobject.getString("rate"));
                fuelQty.setText(jsonobject.getString("fuel_qty"));
                totalSale.setText(jsonobject.getString("Total_sale"));
                status.setText(jsonobject.getString("status"));
                paymentMode.setText(jsonobject.getString("PaymentMode"));
                paymentRefNo.setText(jsonobject.getString("PaymemtRefNo"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown even when parsing failed, with only the fields set before the error.
        dialog.show();
    }
}
