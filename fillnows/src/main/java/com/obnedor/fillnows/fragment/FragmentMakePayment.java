/*
 * Shows the quantity and total from its arguments. When pay is tapped with a connection, it posts
 * the order to the billing server's invoice call. The argument bundle is kept and read again by
 * createInvoice, so the keys the caller supplies decide what the server receives. A reply with
 * error code 0 becomes a new bundle for FragmentGeneratedTicket; any other outcome shows a toast
 * and stays here.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.billing.Billing;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of an order: shows the quantity and total it is handed, and on confirmation has the
 * billing server make the invoice of the order, then shows the ticket (FragmentGeneratedTicket).
 */
public class FragmentMakePayment extends Fragment {

    private NavigationDrawerActivity mActivity;
    private Bundle order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_payment, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.tvToolbar.setText(getResources().getString(R.string.make_payment));
        // With no arguments an empty bundle is used. The labels then show empty text and the
        // invoice request sends empty strings instead of failing.
        order = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_quantity)).setText(order.getString("quantity", ""));
        ((TextView) view.findViewById(R.id.tv_total)).setText(getResources().getString(R.string.Rs) + " " + order.getString("totPrice", ""));
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            if (Utility.isNetworkConnected(mActivity)) {
                createInvoice();
            } else {
                Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    private void createInvoice() {
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from preferences, not from the order bundle.
        map.put("user_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
        // All ten keys are always sent, and a key absent from the bundle is sent as an empty
        // string. The server receives these names exactly as spelled.
        for (String key : new String[]{"order_id", "transactionId", "quantity", "product", "totPrice", "lubriacant_id",
                "service_type", "cantainer_qty", "delivery_unit", "amountWithoutRoundOff"}) {
            map.put(key, order.getString(key, ""));
        }
        mActivity.showProgressDialog(mActivity);
        ApiClient.getBillingClient().create(ApiInterface.class).getInvoiceGeneration(map).enqueue(new Callback<Billing>() {
            @Override
            public void onResponse(Call<Billing> call, Response<Billing> response) {
                mActivity.hideProgressDialog(mActivity);
                Billing billing = response.body();
                // Success needs an HTTP success, a body, a non-null error code, and that code
                // equal to 0. Checking for null first keeps a missing code a plain failure instead
                // of an unboxing exception.
                if (!response.isSuccessful() || billing == null || billing.getErrorCode() == null || billing.getErrorCode() != 0) {
                    Toast.makeText(mActivity, billing == null ? mActivity.getResources().getString(R.string.server_problem) : billing.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", billing.getUrl());
                bundle.putString("invoice_no", billing.getInvoice_no());
                bundle.putString("pid", billing.getPid());
                bundle.putString("leadNumber", billing.getLead_number());
                bundle.putString("billing_id", billing.getBilling_id());
                bundle.putString(AppConstant.KEY_ADDRESS, MySharedPreferences.getString(mActivity, AppConstant.KEY_ADDRESS));
                // The contact number is the stored mobile number, passed on under the
                // KEY_CONTACTNUMBER key.
                bundle.putString(AppConstant.KEY_CONTACTNUMBER, MySharedPreferences.getString(mActivity, AppConstant.KEY_MOBILE_NO));
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, new FragmentGeneratedTicket(), bundle, false);
            }

            @Override
            public void onFailure(Call<Billing> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
