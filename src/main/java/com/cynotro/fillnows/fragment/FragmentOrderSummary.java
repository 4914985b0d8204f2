/*
 * Builds an order summary screen from the fragment's arguments and sends the user on to payment or
 * back to editing. onCreateView inflates the layout, prepares the money format and binds views and
 * click handling through setViews. onStart reads the bundle, computes the fuel amount as quantity
 * times rate plus an optional lubricant price, and fills the text views. onClick reads the fields
 * onStart stored, so each button acts on whatever the most recent onStart parsed.
 */
package com.cynotro.fillnows.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.cynotro.fillnows.utils.Utility;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Implementing OnClickListener lets setViews register this fragment as the handler for both
 * buttons.
 */
public class FragmentOrderSummary extends Fragment implements View.OnClickListener {


    private TextView tvFuelQuantity, tvFuelSelected, tvFuelAmount, tvRate, tvDate, tvSelectedTime, tvCompanyName, tv_selected_delivery_slot, tvCity, tvPhone;
    /**
     * amount is quantity times rate and totPrice adds the lubricant price; both stay 0.0 until an
     * onStart reaches them.
     */
    public double amount, totPrice;
    public String quantity, price, deliveryDate, fuelName, rate, transactionId, fuelid, categoryName, companyName, contactPerson, contactNumber,address;
    private Button btnCheckOut;
    private Button btn_edit;
    private String TAG = FragmentOrderSummary.class.getSimpleName();
    private NavigationDrawerActivity mActivity;
    private SharedPreferences prefs;
    public String logMustId;
    private String slotTime, selected_location;
    private String fuel_id = "";
    private DecimalFormat decimalFormat;
    private TextView tv_company_district;
    private TextView tv_lubricants_selected, tv_lubricant_amount, tv_lubricants, tv_fuel, tv_sub_total, tv_total_payable;
    private String orderId = "";
    private String quantityOrdered = "";
    /**
     * Must run before onStart, which writes to every view bound here; onCreateView calls it before
     * returning the layout.
     */
    private void setViews(View headerView) {
        btnCheckOut = headerView.findViewById(R.id.btn_check_out);
        btn_edit = headerView.findViewById(R.id.btn_edit);
        tvFuelQuantity = headerView.findViewById(R.id.tv_qty);
        tvFuelSelected = headerView.findViewById(R.id.tv_fuel_selected);
        tvRate = headerView.findViewById(R.id.tv_rate);
        tvFuelAmount = headerView.findViewById(R.id.tv_amount);
        tvDate = headerView.findViewById(R.id.tv_date);
        tvSelectedTime = headerView.findViewById(R.id.tv_selected_delivery_slot);
        tvCompanyName = headerView.findViewById(R.id.tv_comapany_name);
        // Looks up the same id as tvSelectedTime, so both fields refer to one view; onStart writes
        // the slot through this one.
        tv_selected_delivery_slot = headerView.findViewById(R.id.tv_selected_delivery_slot);
        tv_company_district = headerView.findViewById(R.id.tv_company_district);
        tv_lubricants_selected = headerView.findViewById(R.id.tv_lubricants_selected);
        tv_lubricant_amount = headerView.findViewById(R.id.tv_lubricant_amount);
        tv_lubricants = headerView.findViewById(R.id.tv_lubricants);
        tv_fuel = headerView.findViewById(R.id.tv_fuel);
        tv_sub_total = headerView.findViewById(R.id.tv_sub_total);
        tv_total_payable = headerView.findViewById(R.id.tv_total_payable);
        tvCity = headerView.findViewById(R.id.tv_company_city);
        tvPhone = headerView.findViewById(R.id.tv_company_phone);
        btnCheckOut.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_out:
                FragmentMakePayment fmp = new FragmentMakePayment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("quantity", quantity);
                bundle1.putString("transactionId", "1447");
                bundle1.putString("product", fuelid);
                // String.valueOf gives the raw double, so a total of 9800.0 is sent as "9800.0",
                // not in the "9,800.00" display form.
                bundle1.putString("totPrice", String.valueOf(totPrice));
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fmp, bundle1, false);
                break;
            case R.id.btn_edit:
                FragmentPlaceOrder fragmentPlaceOrder = new FragmentPlaceOrder();
                Bundle bundle = new Bundle();
                // These keys carry a "1" suffix and differ from the keys onStart reads, so the
                // place-order fragment has to read these exact names.
                bundle.putString("address1",address);
                bundle.putString("fuelname1",fuelName);
                bundle.putString("quantity1",quantity);
                bundle.putString("rate1",rate);
                bundle.putString("deliveryDate1",deliveryDate);
                bundle.putString("slotTime1",slotTime );
                bundle.putString("selected_location",selected_location);
                fragmentPlaceOrder.setArguments(bundle);
                // The bundle is both set as arguments above and passed here, and the final flag is
                // true, unlike false on the checkout path.
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentPlaceOrder, bundle, true);
                break;
            default:
                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View headerView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        // The cast throws ClassCastException if the host is any other activity; mActivity serves
        // navigation, the toolbar title and the toast.
        mActivity = (NavigationDrawerActivity) getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // An empty string is stored when the preference is absent.
        logMustId = prefs.getString(AppConstant.LOG_Must_Id, "");
        // HALF_UP rounds to two decimals, so 12.341 shows as "12.34". The pattern has no digit
        // before the point, so 0.5 shows as ".50".
        decimalFormat = new DecimalFormat("#,###.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        setViews(headerView);
        return headerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing arguments bundle, or a null "quantity" or "rate", throws
        // NullPointerException inside Double.parseDouble. The catch then lets the code below show
        // whatever fields were set before the failure, with amount and totPrice still at their
        // previous values.
        try {
            Bundle bundle = getArguments();
            // Dumps the whole bundle as JSON at error log level on every start.
            Log.e("Bundle get data", new Gson().toJson(bundle));
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName =bundle.getString(AppConstant.KEY_COMPANY_NAME);
            contactPerson =bundle.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber =bundle.getString(AppConstant.KEY_CONTACTNUMBER);

            price = bundle.getString("price");
            // The lubricant price is optional: null counts as 0, while a non-numeric string throws
            // NumberFormatException, which the catch below does not handle, so it leaves onStart.
            double lubPrice = price != null ? Double.parseDouble(price) : 0;
            deliveryDate = bundle.getString("date");
            fuelName = bundle.getString("fuelname");
            quantity = bundle.getString("quantity");
            double finalQuantity = Double.parseDouble(quantity);
            rate = bundle.getString("rate");
            double finalRate = Double.parseDouble(rate);
            transactionId = bundle.getString("transactionId");
            fuelid = bundle.getString("fuel_id");
            slotTime = bundle.getString("slotTime");
            selected_location = bundle.getString("selected_location");
            // For quantity "100", rate "95.5" and price "250", amount is 9550.0 and totPrice is
            // 9800.0, shown below as "9,800.00".
            amount = (finalQuantity) * (finalRate);
            totPrice = amount + lubPrice;
            NumberFormat.getInstance(Locale.US).format(amount);
            tvFuelAmount.setText(decimalFormat.format(amount));
            tvDate.setText(deliveryDate);
            tv_selected_delivery_slot.setText(slotTime);
            // The key is read under this exact spelling, so the sender must use the same one.
            categoryName = bundle.getString("categoruNmae");
            tv_lubricants_selected.setText(categoryName);
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("Fragment OrderSummary", e.getMessage());
        }
        // These run even after a caught exception; setText(null) shows an empty view, while string
        // concatenation below turns a null quantity into "null Lts" and a null price into "₹null".
        tvCompanyName.setText(companyName );
        tv_company_district.setText(address );
        tvPhone.setText(contactNumber );

        tvFuelSelected.setText(fuelName);
        tvFuelQuantity.setText(quantity + " Lts");
        tvRate.setText("\u20b9" + rate + " per/Lts");
        // Rewrites the amount already set inside the try, so the fuel lines show the last computed
        // amount even when parsing failed.
        tvFuelAmount.setText(decimalFormat.format(amount));
        tv_fuel.setText(decimalFormat.format(amount));
        tv_lubricant_amount.setText("\u20b9" + price);
        tv_sub_total.setText("\u20b9" + decimalFormat.format(totPrice));
        tv_total_payable.setText("\u20b9" + decimalFormat.format(totPrice));
        // Sets the shared toolbar title owned by the host activity on each start.
        mActivity.tvToolbar.setText("Order Summary");

        // The toast shows only when quantityOrdered is non-empty and the device has no network
        // connection.
        if (!quantityOrdered.equalsIgnoreCase("") && !Utility.isNetworkConnected(mActivity))
            Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

    }

}
