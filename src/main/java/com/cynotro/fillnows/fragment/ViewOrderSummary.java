/*
 * Shows the summary of one order: the fragment reads an order id from its arguments, binds its
 * text views, then posts a request whose response fills those views. onCreateView must call initUI
 * before getOrderSummary, because the asynchronous callback writes into the views that initUI
 * assigns. The hosting activity, cast to NavigationDrawerActivity, supplies the progress dialog,
 * string resources and toast context. The first element of the response's data list supplies the
 * location, table and calculation objects, which are kept in fields.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.viewordersummary.Cal;
import com.cynotro.fillnows.model.viewordersummary.LocationDetails;
import com.cynotro.fillnows.model.viewordersummary.OrderSummary;
import com.cynotro.fillnows.model.viewordersummary.Table;
import com.cynotro.fillnows.network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewOrderSummary extends Fragment {


    public ViewOrderSummary() {
        // Required empty public constructor
    }

    /**
     * Set only when the arguments bundle has the "order_id" key; otherwise it stays null and is
     * still sent as the request's order_id.
     */
    String orderId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_view_order_summary, container, false);

        // The cast throws ClassCastException under any other activity type, and both request
        // callbacks depend on mActivity.
        mActivity = (NavigationDrawerActivity) getActivity();
        Bundle bundle=getArguments();
        if (bundle != null)
        {
            if(bundle.containsKey("order_id")) orderId =bundle.getString("order_id");
        }
        // Views are bound first so the response handler never finds the TextView fields
        // unassigned.
        initUI(v);
        getOrderSummary(orderId);
        return v;
    }

    /**
     * Looks up each summary TextView by id in the inflated layout and stores it in the fields
     * declared below.
     */
    private void initUI(View v) {

        tv_location=v.findViewById(R.id.tv_location);
        tv__address=v.findViewById(R.id.tv__address);
        tv_mobile=v.findViewById(R.id.tv_mobile);
        tv__conntactName=v.findViewById(R.id.tv__conntactName);
        tv_fuel_selected=v.findViewById(R.id.tv_fuel_selected);
        tv_qty=v.findViewById(R.id.tv_qty);
        tv_rate=v.findViewById(R.id.tv_rate);
        tv_amount=v.findViewById(R.id.tv_amount);
        tv_date=v.findViewById(R.id.tv_date);
        tv_selected_delivery_slot=v.findViewById(R.id.tv_selected_delivery_slot);
        tv_gst=v.findViewById(R.id.tv_gst);
        tv_sub_total=v.findViewById(R.id.tv_sub_total);
        tv_lubricants_selected=v.findViewById(R.id.tv_lubricants_selected);
        tv_fuel=v.findViewById(R.id.tv_fuel);
        tv_locationdiscount=v.findViewById(R.id.tv_locationdiscount);
        tv_happydiscount=v.findViewById(R.id.tv_happydiscount);
        tv_delivery=v.findViewById(R.id.tv_delivery);
        tv_total_payable=v.findViewById(R.id.tv_total_payable);
        tv_discount=v.findViewById(R.id.tv_discount);
        tv_lubricant_amount=v.findViewById(R.id.tv_lubricant_amount);
        tv_lubricant_qty=v.findViewById(R.id.tv_lubricant_qty);
        tv_round_off=v.findViewById(R.id.tv_round_off);
    }


    NavigationDrawerActivity mActivity;
    TextView tv_location,tv__address,tv_mobile,
            tv__conntactName,tv_fuel_selected,
            tv_qty,tv_rate,tv_amount,tv_date,
            tv_selected_delivery_slot,tv_fuel,
            tv_gst,tv_sub_total,
            tv_lubricants_selected,tv_locationdiscount,tv_happydiscount,
            tv_delivery,tv_total_payable,tv_round_off, tv_discount,tv_lubricant_amount,tv_lubricant_qty;

    /**
     * Holds the total last shown to the user: the server's total payable plus its round-off.
     */
    private float totalPayable=0.0f;
    /**
     * Sends the orderSummery function name and the order id as a string map through the Retrofit
     * client; the progress dialog shown here is hidden in both onResponse and onFailure.
     */
    private void getOrderSummary(String orderId)
    {
        mActivity.showProgressDialog(mActivity);
        HashMap<String,String> param=new HashMap<>();

        param.put("function_name","orderSummery");
        param.put("order_id",orderId);
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<OrderSummary> getEditPrfoileCall=apiInterface.ViewOrderSummary(param);

        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views are updated directly.
        getEditPrfoileCall.enqueue(new Callback<OrderSummary>() {
            @Override
            public void onResponse(Call<OrderSummary> call, Response<OrderSummary> response) {
              mActivity.hideProgressDialog(mActivity);

                // A non-2xx response, or a null or empty data list, leaves the views unchanged and
                // shows no message.
                if(response.isSuccessful()){

                    if(response.body().getData()!= null && !response.body().getData().isEmpty()) {
                        // Only the first entry of data is read; later entries are ignored.
                        locationDetails = response.body().getData().get(0).getLocationDetails();
                        table = response.body().getData().get(0).getTable();
                        cal = response.body().getData().get(0).getCal();

                        // The empty-string prefix makes the text a String, so a null name is shown
                        // as "null".
                        tv_location.setText("" + locationDetails.getLocationName());
                        tv__address.setText(locationDetails.getAddress());
                        tv__conntactName.setText(locationDetails.getContactPersonName());
                        tv_mobile.setText(locationDetails.getContactPersonPhone());
                        tv_fuel_selected.setText(cal.getFuel_name());
                        tv_qty.setText(table.getQty()+" Lts");
                        tv_rate.setText(mActivity.getResources().getString(R.string.Rs)+table.getFuelUnitPrice());
                        tv_amount.setText(mActivity.getResources().getString(R.string.Rs)+table.getFuelPrice());
                        tv_date.setText(table.getDate());
                        tv_fuel.setText(mActivity.getResources().getString(R.string.Rs)+table.getFuelPrice());
                        tv_lubricant_amount.setText(mActivity.getResources().getString(R.string.Rs)+table.getLubePrice());
                        // An empty GST charge falls back to the text 18 here, and an empty
                        // delivery charge falls back to 100 below, each after the R.string.Rs
                        // prefix.
                        tv_gst.setText(mActivity.getResources().getString(R.string.Rs)+(table.getOrder_type_charge_gst().equals("") ? "18" : table.getOrder_type_charge_gst()));
                        tv_locationdiscount.setText(mActivity.getResources().getString(R.string.Rs)+table.getLocationDiscount());
                        tv_happydiscount.setText(mActivity.getResources().getString(R.string.Rs)+table.getHappyHourAmt());
                        tv_delivery.setText(mActivity.getResources().getString(R.string.Rs)+(table.getOrder_type_charge_only().equals("") ? "100" : table.getOrder_type_charge_only()));
                        tv_lubricants_selected.setText(cal.getLube_name());
                        tv_discount.setText(mActivity.getResources().getString(R.string.Rs)+cal.getTotal_discount());
                        tv_sub_total.setText(mActivity.getResources().getString(R.string.Rs)+cal.getSubtotal());
                        tv_lubricant_qty.setText(table.getLubeQty());
                        tv_selected_delivery_slot.setText(cal.getSlot_id());
                        tv_round_off.setText(mActivity.getResources().getString(R.string.Rs)+cal.getRound_off());

                        // Example: a total payable of 999.5 and a round-off of 0.5 sum to 1000.0,
                        // which is shown after the Rs prefix with its one decimal place.
                        totalPayable=cal.getTotalPayable()+cal.getRound_off();
                        tv_total_payable.setText(mActivity.getResources().getString(R.string.Rs)+ totalPayable);


                    }

                }

            }

            @Override
            public void onFailure(Call<OrderSummary> call, Throwable t) {
              // On a network or conversion failure the dialog is closed and the throwable's
              // message is toasted, shown as "null" when absent.
              mActivity.hideProgressDialog(mActivity);
               Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * These stay null until a successful response with a non-empty data list arrives.
     */
    LocationDetails locationDetails;
    Table table;
    Cal cal;
}
