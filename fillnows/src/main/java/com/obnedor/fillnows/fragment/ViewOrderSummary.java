/*
 * Shows the summary of one order: it reads an order id from the fragment arguments, binds the
 * layout's text views, and then requests the summary from the API through Retrofit. The
 * asynchronous callback fills the bound views from the first returned entry, using its location
 * details, table and calculation parts. The views must be bound before the request is sent,
 * because the callback writes to them directly. A progress dialog owned by the host activity is
 * shown for the request and hidden on both success and failure.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.viewordersummary.Cal;
import com.obnedor.fillnows.model.viewordersummary.LocationDetails;
import com.obnedor.fillnows.model.viewordersummary.OrderSummary;
import com.obnedor.fillnows.model.viewordersummary.Table;
import com.obnedor.fillnows.model.viewordersummary.ViewOrder;
import com.obnedor.fillnows.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ViewOrderSummary extends Fragment {

    /**
     * Host activity, cast in onCreateView; it supplies the progress dialog, the resources for the
     * currency prefix and the toast context.
     */
    NavigationDrawerActivity mActivity;
    /**
     * Order id taken from the "order_id" argument; stays null when the bundle or that key is
     * absent.
     */
    String orderId;
    TextView tv_location, tv__address, tv_mobile,tv__conntactName, tv_fuel_selected, tv_qty,
            tv_rate, tv_amount, tv_date, tv_selected_delivery_slot, tv_gst, tv_sub_total,
            tv_lubricants_selected, tv_fuel, tv_locationdiscount, tv_happydiscount, tv_delivery,
            tv_total_payable, tv_discount, tv_lubricant_amount, tv_lubricant_qty,tv_round_off;

    /**
     * Set together with cal and locationDetails from the first data entry in onResponse; null
     * until a successful, non-empty response arrives.
     */
    Table table;
    Cal cal;

    LocationDetails locationDetails;

    public ViewOrderSummary() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_order_summary, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (NavigationDrawerActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null  && bundle.containsKey("order_id")) {
            orderId = bundle.getString("order_id");
        }
        // Views are bound before the request starts, so the callback never writes to unbound
        // fields.
        initUI(view);

        getOrderSummary(orderId);
        return view;
    }

    /**
     * Builds a form map with the function name "orderSummery" and the order id, creates the
     * service from the shared client and enqueues the call; the callback runs later, after
     * onCreateView has returned the view.
     */
    private void getOrderSummary(String order_id) {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "orderSummery");
        map.put("order_id", order_id);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<OrderSummary> call = apiService.ViewOrderSummary(map);
        call.enqueue(new retrofit2.Callback<OrderSummary>() {
            @Override
            public void onResponse(Call<OrderSummary> call, retrofit2.Response<OrderSummary> response) {
                // The dialog is hidden before the status check, so an unsuccessful response also
                // ends the wait, but it leaves the views unchanged and shows no message.
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {
                    // A missing or empty data list is skipped silently; otherwise only index 0 is
                    // read.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        locationDetails = response.body().getData().get(0).getLocationDetails();
                        table = response.body().getData().get(0).getTable();
                        cal = response.body().getData().get(0).getCal();

                        tv_location.setText(locationDetails.getLocationName()+"");
                        tv__address.setText(locationDetails.getAddress());
                        tv__conntactName.setText(locationDetails.getContactPersonName());
                        tv_mobile.setText(locationDetails.getContactPersonPhone());
                        tv_fuel_selected.setText(cal.getFuel_name());
                        tv_qty.setText(table.getQty()+" Lts");
                        // Money fields are shown as the R.string.Rs prefix directly followed by
                        // the value, with no separator.
                        tv_rate.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getFuelUnitPrice());
                        tv_amount.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getFuelPrice());
                        tv_date.setText(table.getDate());
                        tv_fuel.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getFuelPrice());
                        tv_lubricant_amount.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getLubePrice());
                        // When the GST charge field is an empty string, the text falls back to
                        // "18"; the delivery charge below does the same with "100".
                        tv_gst.setText(mActivity.getResources().getString(R.string.Rs)+""+((table.getOrder_type_charge_gst().equals("")) ? "18" : table.getOrder_type_charge_gst()));
                        tv_locationdiscount.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getLocationDiscount());
                        tv_happydiscount.setText(mActivity.getResources().getString(R.string.Rs)+""+table.getHappyHourAmt());
                        tv_delivery.setText(mActivity.getResources().getString(R.string.Rs)+""+((table.getOrder_type_charge_only().equals("")) ? "100" : table.getOrder_type_charge_only()));
                        tv_lubricants_selected.setText(cal.getLube_name());
                        tv_discount.setText(mActivity.getResources().getString(R.string.Rs)+""+cal.getTotal_discount());
                        tv_sub_total.setText(mActivity.getResources().getString(R.string.Rs)+""+cal.getSubtotal());
                        // The lube quantity gets no unit suffix, unlike the fuel quantity's "
                        // Lts".
                        tv_lubricant_qty.setText(table.getLubeQty());
                        tv_selected_delivery_slot.setText(cal.getSlot_id());
                        tv_round_off.setText(mActivity.getResources().getString(R.string.Rs)+""+cal.getRound_off());

                        // The shown total is the returned total payable plus the round-off, stored
                        // in the float field; for example, 1000.5 plus -0.5 gives 1000.0.
                        totalPayable=cal.getTotalPayable() + cal.getRound_off();
                        tv_total_payable.setText(mActivity.getResources().getString(R.string.Rs)+""+totalPayable);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderSummary> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                // On failure the error message is shown, and the views keep their inflated content.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last computed total; written only in onResponse and used only for the total payable text.
     */
    private float totalPayable;

    /**
     * Looks up each text view by id in the inflated layout; it must run before getOrderSummary.
     */
    private void initUI(View view) {
        tv_location=view.findViewById(R.id.tv_location);
        tv__address=view.findViewById(R.id.tv__address);
        tv_mobile=view.findViewById(R.id.tv_mobile);
        tv__conntactName=view.findViewById(R.id.tv__conntactName);
        tv_fuel_selected=view.findViewById(R.id.tv_fuel_selected);
        tv_qty=view.findViewById(R.id.tv_qty);
        tv_rate=view.findViewById(R.id.tv_rate);
        tv_amount=view.findViewById(R.id.tv_amount);
        tv_date=view.findViewById(R.id.tv_date);
        tv_selected_delivery_slot=view.findViewById(R.id.tv_selected_delivery_slot);
        tv_gst=view.findViewById(R.id.tv_gst);
        tv_sub_total=view.findViewById(R.id.tv_sub_total);
        tv_lubricants_selected=view.findViewById(R.id.tv_lubricants_selected);
        tv_fuel=view.findViewById(R.id.tv_fuel);
        tv_locationdiscount=view.findViewById(R.id.tv_locationdiscount);
        tv_happydiscount=view.findViewById(R.id.tv_happydiscount);
        tv_delivery=view.findViewById(R.id.tv_delivery);
        tv_total_payable=view.findViewById(R.id.tv_total_payable);
        tv_discount=view.findViewById(R.id.tv_discount);
        tv_lubricant_amount=view.findViewById(R.id.tv_lubricant_amount);
        tv_lubricant_qty=view.findViewById(R.id.tv_lubricant_qty);
        tv_round_off=view.findViewById(R.id.tv_round_off);
    }
}
