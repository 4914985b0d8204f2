/*
 * Shows a read-only summary of a fuel order and lets the user either go on to payment or go back
 * and edit the order. onCreateView inflates the layout, keeps the host NavigationDrawerActivity
 * and binds the views. onStart then reads the order from the fragment arguments, multiplies rate
 * by quantity, adds the separate price to get a payable total, and fills the views. Both buttons
 * go through onClick, which packs the values onStart last stored into a Bundle and asks the
 * activity to swap the next fragment into the dashboard container.
 */
package com.obnedor.fillnows.fragment;

import android.annotation.SuppressLint;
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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.utils.Utility;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressLint("StringFormatInvalid")
public class FragmentOrderSummary extends Fragment implements View.OnClickListener {

    private String TAG = FragmentOrderSummary.class.getSimpleName();
    private NavigationDrawerActivity mActivity;
    /**
     * Filled from the fragment arguments in onStart and read again by onClick when the buttons
     * build their bundles.
     */
    public String address,companyName,contactPerson,contactNumber,price,deliveryDate,fuelName,quantity,rate,logMustId,fuelid,transactionId,categoryName;
    private DecimalFormat decimalFormat;
    /**
     * amount is rate times quantity, and totPrice is amount plus the parsed price. Both stay 0.0
     * until onStart parses them.
     */
    public double amount,totPrice;
    private SharedPreferences prefs;
    private Button btnCheckOut,btn_edit;
    private String fuel_id= "";
    private TextView tvCity, tvCompanyName, tvPhone, tvDate, tvSelectedTime, tvFuelQuantity, tvFuelSelected, tvRate, tvFuelAmount;
    private String orderId = "";
    private String quantityOrdered = "";
    private String slotTime,selected_location;
    private TextView tv_selected_delivery_slot,tv_company_district,tv_sub_total,tv_lubricants_selected,tv_lubricant_amount,tv_fuel,tv_total_payable,tv_lubricants;



    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so order data
     * arrives through getArguments rather than through constructor parameters.
     */
    public FragmentOrderSummary() {
    }

    /**
     * Must run before onStart, because onStart writes into every view looked up here. onCreateView
     * calls it just before returning the view.
     */
    @SuppressLint("WrongViewCast")
    private void setViews(View view) {

        btnCheckOut = view.findViewById(R.id.btn_check_out);
        btn_edit=view.findViewById(R.id.btn_edit);
        tvFuelQuantity = view.findViewById(R.id.tv_qty);
        tvFuelSelected = view.findViewById(R.id.tv_fuel_selected);
        tvRate = view.findViewById(R.id.tv_rate);
        tvFuelAmount = view.findViewById(R.id.tv_amount);
        tvDate = view.findViewById(R.id.tv_date);
        // This uses the same id as tv_selected_delivery_slot below, so both fields point to one
        // TextView.
        tvSelectedTime = view.findViewById(R.id.tv_selected_delivery_slot);
        tvCompanyName = view.findViewById(R.id.tv_comapany_name);
        tv_selected_delivery_slot=view.findViewById(R.id.tv_selected_delivery_slot);
        tv_company_district=view.findViewById(R.id.tv_company_district);
        tv_lubricants_selected=view.findViewById(R.id.tv_lubricants_selected);
        tv_lubricant_amount=view.findViewById(R.id.tv_lubricant_amount);
        tv_lubricants=view.findViewById(R.id.tv_lubricants);
        tv_fuel=view.findViewById(R.id.tv_fuel);
        tv_sub_total=view.findViewById(R.id.tv_sub_total);
        tv_total_payable=view.findViewById(R.id.tv_total_payable);
        tvCity = view.findViewById(R.id.tv_company_city);
        tvPhone = view.findViewById(R.id.tv_company_phone);
        // The fragment itself is the listener, and onClick tells the two buttons apart by view id.
        btnCheckOut.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.btn_check_out:
                Fragment fragmentMakePayment = new FragmentMakePayment();
                Bundle bundle = new Bundle();
                bundle.putString("quantity", quantity);
                bundle.putString("transactionId", "1447");
                bundle.putString("product", fuelid);
                // This is the raw double, not the formatted text. For example, a total of 95700.0
                // is sent as "95700.0", without grouping or two-decimal rounding.
                bundle.putString("totPrice", String.valueOf(totPrice));
                // The bundle goes to replaceFragment along with the new fragment. Here the last
                // flag is false, while the edit path passes true.
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentMakePayment, bundle, false);
                break;

            // Sends the current order back to the order form. Its keys carry a "1" suffix, so they
            // differ from the keys onStart reads.
            case R.id.btn_edit:
                Fragment fragmentPlaceOrder = new FragmentPlaceOrder();
                Bundle bundle1 = new Bundle();
                bundle1.putString("address1", address);
                bundle1.putString("fuelname1", fuelName);
                bundle1.putString("quantity1", quantity);
                bundle1.putString("rate1", rate);
                bundle1.putString("deliveryDate1", deliveryDate);
                bundle1.putString("slotTime1", slotTime);
                bundle1.putString("selected_location",selected_location);
                // The bundle is attached here as arguments and is also passed to replaceFragment.
                fragmentPlaceOrder.setArguments(bundle1);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentPlaceOrder, bundle1, true);
                break;



        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_summary, container, false);
        // The cast requires the host to be a NavigationDrawerActivity, or a ClassCastException is
        // thrown. onStart later uses it to set the toolbar title.
        mActivity = (NavigationDrawerActivity) getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        logMustId = prefs.getString(AppConstant.LOG_Must_Id, "");
         decimalFormat = new DecimalFormat("#,###.00");
         // HALF_UP rounds to the nearest paisa, so 9550.001 shows as 9,550.00 and 9550.005 as
         // 9,550.01.
         decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        setViews(view);
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();


        try {
            // If the fragment has no arguments, args is null and the first getString throws
            // NullPointerException. The catch absorbs it, so every view below shows its defaults.
            Bundle args = getArguments();
            Log.e("Bundle get data", new Gson().toJson(args));
            address = args.getString(AppConstant.KEY_ADDRESS);
            companyName = args.getString(AppConstant.KEY_COMPANY_NAME);
            contactPerson = args.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber = args.getString(AppConstant.KEY_CONTACTNUMBER);
            price = args.getString("price");
            // On every start the arguments are read again, so the totals are rebuilt each time the
            // fragment returns to the foreground. A missing "price" counts as 0. Double.parseDouble
            // throws NullPointerException on a missing "quantity" or "rate" key, which the catch
            // below absorbs; the fields parsed before the failure keep their values and the rest
            // stay null or 0.0.
            double finalPrice = price != null ? Double.parseDouble(price) : 0;
            deliveryDate = args.getString("date");
            fuelName = args.getString("fuelname");
            quantity = args.getString("quantity");
            double intQuantity =Double.parseDouble(quantity);
            rate = args.getString("rate");
            double intRate=Double.parseDouble(rate);
            transactionId = args.getString("transactionId");
            fuelid = args.getString("fuel_id");
            slotTime=args.getString("slotTime");
            selected_location=args.getString("selected_location");
            // Example: quantity "1000", rate "95.50" and price "200" give amount 95500.0 and
            // totPrice 95700.0. These show as "95,500.00" and "₹95,700.00".
            amount = intRate * intQuantity;
            totPrice=amount+finalPrice;
            NumberFormat.getInstance(Locale.US).format(amount);
            tvFuelAmount.setText(decimalFormat.format(amount));
            tvDate.setText(deliveryDate);
            tv_selected_delivery_slot.setText(slotTime);
            categoryName = args.getString("categoruNmae");
            tv_lubricants_selected.setText(categoryName);


        } catch (final NullPointerException ex) {
            ex.printStackTrace();
            Log.e("Fragment OrderSummary", ex.getMessage());
        }
        // These lines sit outside the try so they run even after a caught failure. Strings that
        // were never read show as null, and the totals show as ".00", because the "#,###.00"
        // pattern prints 0.0 with no leading zero.
        tvCompanyName.setText(companyName);
        tv_company_district.setText(address);
        tvPhone.setText(contactNumber);
        tvFuelSelected.setText(fuelName);
        tvFuelQuantity.setText(quantity+" Lts");
        tvRate.setText("₹" + rate+" "+"per/Lts");
        tvFuelAmount.setText(decimalFormat.format(amount));
        tv_fuel.setText(decimalFormat.format(amount));
        // The price is shown as received, not passed through decimalFormat. So "200" appears as
        // "₹200" while the totals show two decimals.
        tv_lubricant_amount.setText("₹"+price);
        tv_sub_total.setText("₹"+ decimalFormat.format(totPrice));
        tv_total_payable.setText("₹"+decimalFormat.format(totPrice));
        // Sets the title on the host activity's public toolbar field each time the fragment
        // starts.
        mActivity.tvToolbar.setText("Order Summary");

        // The connectivity check runs only when quantityOrdered is non-empty. It only shows a
        // toast and does not stop the rest of onStart.
        if (!quantityOrdered.equalsIgnoreCase("")) {
            if (!Utility.isNetworkConnected(mActivity)) {
                Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
