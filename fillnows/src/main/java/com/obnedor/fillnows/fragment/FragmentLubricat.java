/*
 * Runs a two-page order confirmation screen. onCreateView reads the order from the fragment
 * arguments and posts it to the orderConfirmDetails endpoint. When data comes back, the
 * ViewFlipper advances to the summary page, which is filled with prices, discounts, tax, round-off
 * and delivery details. The same response carries QR credentials that login sends to a second
 * service, and the returned token is stored through MySharedPreferences. The lubricant choice
 * arrives via onRadioListener and is sent as lube_id on the next confirm request. Checkout hands
 * the totals and identifiers to FragmentMakePayment, while edit sends the order back to
 * FragmentPlaceOrder.
 */
package com.obnedor.fillnows.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.LubricantTree;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.LoginModel;
import com.obnedor.fillnows.model.LubricatsProduct.Child;
import com.obnedor.fillnows.model.LubricatsProduct.Parent;
import com.obnedor.fillnows.model.LubricatsProduct.Product;
import com.obnedor.fillnows.model.UserClass;
import com.obnedor.fillnows.model.order_details.OrderDetail;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.Utility;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLubricat extends Fragment implements View.OnClickListener, LubricantTree.RadioListenter {
    private View view;
    public ArrayList<Parent> parentClass = null;
    public ArrayList<Product> products = null;
    public ArrayList<Child> childClass = null;
    public String productNames;
    public ImageView backPressed;
    public TextView lubid;
    public double totPrice;
    public double amount;
    public String order_type;
    public TextView tv_round_off;
    /**
     * Indian-rupee currency formatter used for every amount on the summary page. onCreateView
     * creates it before the first request is sent, and the response callback depends on that
     * order.
     */
    NumberFormat formatter;
    private MySharedPreferences mPreference;
    private TextView tvFuelQuantity, tvFuelSelected, tvRate, tvFuelAmount, tvDate, happyHourDiscount, locationDiscount, totaldiscount;
    private TextView tvCompanyName, tv_selected_delivery_slot, tv_company_district, tvPhone, tvCity;
    private TextView tv_lubricants_selected, tv_lubricant_qty, tv_fuel, tv_lubricant_amount, tv_lubricants, tv_gst, tv_total_payable, tv_delivery, tv_sub_total;
    private ViewFlipper viewFlipper;
    String lubricantsids = "";
    private String slotTime, vechicleId, contactPerson, location_id = "", slot_id = "", date = "", fuel_id = "", lubricant_id = "", user_id = "", address, companyName, contactNumber, quantity;
    private String fuelName, fuelid, deliveryDate, transactionId, selected_location, qrUserId, qrUserPassword;
    private int slotId = 0, fuelId = 0, locationId = 0, lubricantId = 0, subLubricantId = 0;
    private Button btnCheckOut, btn_edit;
    private String orderId = "", quantityOrdered = "", rate, tax;
    /**
     * Holds the last string LubricantTree passed to onRadioListener. An empty value means no
     * lubricant, and then the request sends an empty lube_qty.
     */
    private String lubricantIds = "", mSelectedSlotID;
    private String logMustId;
    private NavigationDrawerActivity mActivity;
    private String deliveryDates;
    String service_type;
    /**
     * onCreateView overwrites this from the delivery_unit argument, so the "1" default only stands
     * until then.
     */
    private String deliveryUnit = "1";
    String containerQuantity;
    private RecyclerView rvAddLubricant;

    private SharedPreferences prefs;
    /**
     * Fixed two-decimal format with US symbols, so the total passed to payment always uses a dot
     * separator whatever the device locale. For example, 1234.5 becomes "1234.50".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Server total plus round-off, set by the confirm response and read by the checkout button. It
     * stays 0.0 until a response has filled it.
     */
    private double total_payable;
    /**
     * Server total before round-off. Checkout passes it on through String.valueOf, so it is
     * unformatted.
     */
    private double amountWithoutRoundOff;
    String location,outputDateStr;

    /**
     * Builds the confirm request from fields set in onCreateView plus the current lubricantIds,
     * then enqueues it asynchronously. The progress dialog shown here is hidden by both callbacks.
     * onCreateView calls it, and so do the Skip and Next buttons.
     */
    private void hitConfirmOrderDetails() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> param = new HashMap<>();
        param.put("function_name", "orderConfirmDetails");
        param.put("login_id", user_id);
        param.put("fuel_id", fuelid);
        param.put("qty", quantity);
        param.put("date", deliveryDate);
        param.put("lube_id", lubricantIds);
        // lube_qty is always "1" when any lubricant id string is present, whatever the ids
        // contain, and empty otherwise.
        if (!lubricantIds.contentEquals("")) {
            param.put("lube_qty", "1");
        }else {
            param.put("lube_qty", "");
        }

        param.put("transaction_id", transactionId);
        // This service_type is read from shared preferences, not from the service_type argument
        // kept in the field.
        param.put("service_type", MySharedPreferences.getString(mActivity, "service_type"));
        param.put("delivery_unit", deliveryUnit);
        // cantainer_qty is added only when the argument parses to a positive integer, but the
        // value sent is the one in shared preferences. For example, "3" adds the key, while "0" or
        // "" leave it out.
        if(containerQuantity!=null) {
            if (!containerQuantity.isEmpty()) {
                if (Integer.parseInt(containerQuantity) > 0) {
                    param.put("cantainer_qty", MySharedPreferences.getString(mActivity, "cantainer_qty"));
                }
            }
        }

        Log.e("Hit Order Details", " == Line 356  " + new Gson().toJson(param));
        // Sends through the ApiClient.getClient() instance, whereas login uses getClientUAT().
        Call<OrderDetail> call = ApiClient.getClient().create(ApiInterface.class).getConfirmOrderDetails(param);
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, final Response<OrderDetail> response) {
                Log.e("Order Details Url", "" + call.request().url());
                mActivity.hideProgressDialog(mActivity);
                // A missing body or an empty data list only shows a toast and leaves the flipper
                // on its current page.
                if (response.body() != null && !response.body().getData().isEmpty()) {
                    // Each successful response advances the flipper by one page, moving from
                    // lubricant selection to the summary.
                    viewFlipper.showNext();
                    mActivity.tvToolbar.setText("Order Summary");

                    // Fall back to default QR credentials when the server sends none
                    qrUserId = response.body().getData().get(0).getQr_user_id() == null ? "0000000000" : response.body().getData().get(0).getQr_user_id();
                    qrUserPassword = response.body().getData().get(0).getQr_user_password() == null ? "<QR_USER_PASSWORD>" : response.body().getData().get(0).getQr_user_password();
                    // Runs before the summary is filled and completes on its own. Its only lasting
                    // effect is the token it stores or clears.
                    login(qrUserId, qrUserPassword);

                    // Every entry writes to the same views, so the last entry's values remain.
                    // Rate, round-off, lube quantity and the round-off added to the total are
                    // always read from entry 0.
                    for (int i = 0; i < response.body().getData().size(); i++) {

                        String fuelName = response.body().getData().get(i).getCal().getFuelName();
                        String contactPerson = response.body().getData().get(i).getLocationDetails().getContactPersonName();
                        String contactNumber = response.body().getData().get(i).getLocationDetails().getContactPersonPhone();
                        String address = response.body().getData().get(i).getLocationDetails().getAddress();
                        location = response.body().getData().get(i).getLocationDetails().getLocationName();
                        String productName = response.body().getData().get(i).getCal().getLubeName();
                        String order_type_charge_only = response.body().getData().get(i).getTable().getOrder_type_charge_only();
                        String subTotal = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getSubTotal()));
                        rate = response.body().getData().get(0).getTable().getFuel_unit_price();
                        String lubeTaxGst = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getLubeTaxAmt()));
                        String date = response.body().getData().get(i).getTable().getDate();
                        String discount = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getLubeAmtWithoutTax()));
                        String fuel_price = String.valueOf(formatter.format(Double.parseDouble(response.body().getData().get(i).getTable().getFuelPrice())));
                        String qty = response.body().getData().get(i).getTable().getQty();
                        String round_off = String.valueOf(response.body().getData().get(0).getCal().getRound_off());
                        String lube_qty = response.body().getData().get(0).getTable().getLubeQty();
                        // Adds entry 0's round-off to this entry's total. For example, a total of
                        // 1000.40 with a round-off of -0.40 gives 1000.00, which is both displayed
                        // and passed to checkout.
                        total_payable = response.body().getData().get(i).getCal().getTotalPayable() + response.body().getData().get(0).getCal().getRound_off();
                        amountWithoutRoundOff = response.body().getData().get(i).getCal().getTotalPayable();
                        String msg = "onResponse: " + response.body().getData().get(i).getCal().getTotalPayable();
                        // When the calculated fuel tax is non-null, the shown tax is the
                        // order-type charge GST. Otherwise it is the literal "0.00", with no rupee
                        // sign because it skips the formatter.
                        if (response.body().getData().get(i).getCal().getFueltaxAmount() != null) {
                            tax = String.valueOf(formatter.format(Double.parseDouble(response.body().getData().get(i).getTable().getOrder_type_charge_gst())));
                        } else {
                            tax = "0.00";
                        }

                        String hpdiscount = response.body().getData().get(i).getCal().getHappyHourDiscount();
                        String locdiscount = response.body().getData().get(i).getCal().getLocationDiscount();
                        String TotalDiscount = String.valueOf(response.body().getData().get(i).getCal().getTaxableamount());
                        // The same iteration overwrites this with deliveryDates further down.
                        tvDate.setText(outputDateStr);
                        // tvCity receives the contact phone number from the response.
                        tvCity.setText(contactNumber);

                        // A null or blank discount shows a literal ₹0.00; any other value is
                        // parsed as a double and currency-formatted.
                        if (hpdiscount != null && !hpdiscount.isEmpty()) {
                            happyHourDiscount.setText(String.valueOf(formatter.format(Double.parseDouble(hpdiscount))));
                        } else {
                            happyHourDiscount.setText("₹0.00");
                        }

                        if (locdiscount != null && !locdiscount.isEmpty()) {
                            locationDiscount.setText(String.valueOf(formatter.format(Double.parseDouble(locdiscount))));
                        } else {
                            locationDiscount.setText("₹0.00");
                        }
                        totaldiscount.setText(String.valueOf(formatter.format(Double.parseDouble(TotalDiscount))));
                        tv_delivery.setText(String.valueOf(formatter.format(Double.parseDouble(order_type_charge_only))));

                        tv_round_off.setText(String.valueOf(formatter.format(Double.parseDouble(round_off))));

                        // Converts the server's yyyy-MM-dd date to dd-MM-yyyy for display, and the
                        // edit button sends this value back as deliveryDate1. A null date leaves
                        // deliveryDates at its previous value.
                        if (date != null) {
                            Date input_date = null;
                            try {
                                input_date = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            deliveryDates = outputFormat.format(input_date);
                        }

                        tv_selected_delivery_slot.setText(slotTime);
                        tvCompanyName.setText(location);
                        tv_company_district.setText(address);
                        tvPhone.setText(contactPerson);
                        tvDate.setText(deliveryDates);
                        tv_total_payable.setText(formatter.format(total_payable));
                        tv_fuel.setText(fuel_price);
                        tv_gst.setText(tax);
                        tv_lubricants_selected.setText(productName);
                        tv_sub_total.setText(subTotal);
                        tvFuelSelected.setText(fuelName);

                        // Service type "2" labels the quantity in units; every other value labels
                        // it in litres.
                        if (MySharedPreferences.getString(mActivity, "service_type").equals("2")) {
                            tvFuelQuantity.setText(qty + " Unit");
                        } else {
                            tvFuelQuantity.setText(qty + " Lts");
                        }

                        tv_lubricant_qty.setText(lube_qty);
                        // The rate is entry 0's raw string, shown without the currency formatter.
                        tvRate.setText("₹" + rate + " per/Lts");
                        tvFuelAmount.setText(fuel_price);
                    }

                } else {
                    Toast.makeText(mActivity, "No data found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
                String msg = "onFailure: " + t.getMessage();
            }
        });
    }

    /**
     * Binds the views that the response callback writes to, so it must run before
     * hitConfirmOrderDetails. The checkout and edit buttons both route to onClick.
     */
    private void setView(View view) {
        btnCheckOut = view.findViewById(R.id.btn_check_out);
        btn_edit = view.findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(this);
        tvFuelQuantity = view.findViewById(R.id.tv_qty);
        tvFuelSelected = view.findViewById(R.id.tv_fuel_selected);
        tvRate = view.findViewById(R.id.tv_rate);
        tvFuelAmount = view.findViewById(R.id.tv_amount);
        tvDate = view.findViewById(R.id.tv_date);
        lubid = view.findViewById(R.id.textview_lub);
        tv_round_off = view.findViewById(R.id.tv_round_off);
        tvCompanyName = view.findViewById(R.id.tv_comapany_name);
        tv_selected_delivery_slot = view.findViewById(R.id.tv_selected_delivery_slot);
        tv_company_district = view.findViewById(R.id.tv_company_district);
        tv_lubricants_selected = view.findViewById(R.id.tv_lubricants_selected);
        tv_lubricant_amount = view.findViewById(R.id.tv_lubricant_amount);
        tv_lubricants = view.findViewById(R.id.tv_lubricants);
        tv_fuel = view.findViewById(R.id.tv_fuel);
        tv_sub_total = view.findViewById(R.id.tv_sub_total);
        tv_delivery = view.findViewById(R.id.tv_delivery);
        tv_total_payable = view.findViewById(R.id.tv_total_payable);
        tvCity = view.findViewById(R.id.tv_company_city);
        happyHourDiscount = view.findViewById(R.id.tv_happydiscount);
        locationDiscount = view.findViewById(R.id.tv_locationdiscount);
        totaldiscount = view.findViewById(R.id.tv_discount);
        tv_gst = view.findViewById(R.id.tv_gst);
        tv_lubricant_qty = view.findViewById(R.id.tv_lubricant_qty);
        tvPhone = view.findViewById(R.id.tv_company_phone);
        viewFlipper = view.findViewById(R.id.myViewFlipper);
        rvAddLubricant = view.findViewById(R.id.rv_add_lubricants);
        btnCheckOut.setOnClickListener(this);
    }

    UserClass userClass;
    /**
     * Posts the QR credentials through the UAT client. A successful response stores its token, and
     * a non-successful one stores an empty token and toasts the error body.
     */
    public void login(String qrUserId, String qrUserPassword) {
        userClass = new UserClass(qrUserId, qrUserPassword);
        Call<LoginModel> call = ApiClient.getClientUAT().create(ApiInterface.class).getLogin(userClass);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    String token = "" + response.body().getToken();
                    MySharedPreferences.setToken(response.body().getToken());

                } else {
                    // Stores an empty string so that no earlier token remains after a rejected
                    // login.
                    MySharedPreferences.setToken("");
                    try {
                        Toast.makeText(mActivity, "" + response.errorBody().string(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String message = "" + response.errorBody().toString();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // A network failure only shows a toast; the stored token is left unchanged.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Checkout and edit replace this fragment in the
        // dashboard container, and Skip and Next send the confirm request again.
        switch (view.getId()) {
            case R.id.btn_check_out:
                // Both totals come from the most recent confirm response. If checkout is pressed
                // before any response, they are passed as 0.00 and 0.0.
                FragmentMakePayment fragmentMakePayment = new FragmentMakePayment();
                Bundle args = new Bundle();
                args.putString("quantity", quantity);
                args.putString("transactionId", transactionId);
                args.putString("product", fuelid);
                args.putString("totPrice", df.format(total_payable));
                args.putString("order_id", orderId);
                args.putString("lubriacant_id", lubricantIds);
                args.putString("service_type", service_type);
                args.putString("cantainer_qty", containerQuantity);
                args.putString("delivery_unit", deliveryUnit);
                args.putString("amountWithoutRoundOff", String.valueOf(amountWithoutRoundOff));
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentMakePayment, args, false);
                break;

            case R.id.btn_edit:
                // Sends the order back with keys suffixed "1" for address, fuel, quantity, rate,
                // date and slot time. The same bundle is set as arguments and also passed to
                // replaceFragment.
                final Fragment fragment = new FragmentPlaceOrder();
                Bundle bundle = new Bundle();

                bundle.putString("address1", address);
                bundle.putString("fuelname1", fuelName);
                bundle.putString("quantity1", quantity);
                bundle.putString("rate1", rate);
                bundle.putString("product", fuelid);
                bundle.putString(AppConstant.KEY_LOCATION_ID, location_id);
                bundle.putString("transactionId", transactionId);
                bundle.putString("deliveryDate1", deliveryDates);
                bundle.putString("slotTime1", slotTime);
                bundle.putString("slot_id", mSelectedSlotID);
                bundle.putString("selected_location", location);
                bundle.putString("lubriacant_id", lubricantIds);
                bundle.putString("cantainer_qty", containerQuantity);
                bundle.putString("delivery_unit", deliveryUnit);
                fragment.setArguments(bundle);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment, bundle, false);
                break;

            // Computes amount as quantity times the rate from the last response; for example,
            // quantity "10" and rate "95.5" give 955.0. It then restores the header from the
            // arguments and confirms again without a new lubricant.
            case R.id.btn_Skip:
                double qty;
                qty = Double.parseDouble(quantity);
                double Rates = Double.parseDouble(rate);
                amount = qty * Rates;
                tvCompanyName.setText(companyName);
                tv_company_district.setText(address);
                tvPhone.setText(contactPerson);
                if (Utility.isNetworkConnected(mActivity))
                    hitConfirmOrderDetails();
                else
                    Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                break;

            // Sends the confirm request again so the selected lubricant ids are priced into the
            // summary.
            case R.id.btn_Next:
                if (lubricantIds != null) {
                    if (Utility.isNetworkConnected(mActivity))
                        hitConfirmOrderDetails();
                    else
                        Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(mActivity, "Please Select Lubricant", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_lubricat, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();

        setView(view);

        MySharedPreferences.getInstance(mActivity);
        // Must be assigned before hitConfirmOrderDetails, because the response callback formats
        // every amount with it.
        formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        Bundle b = this.getArguments();
        service_type = b.getString("service_type");
        containerQuantity = b.getString("cantainer_qty");
        // Replaces the "1" default with the argument, which may be null if the caller did not
        // supply it.
        deliveryUnit = b.getString("delivery_unit");
        vechicleId = b.getString("vehicleId");

        address = b.getString(AppConstant.KEY_ADDRESS);
        companyName = b.getString(AppConstant.KEY_COMPANY_NAME);
        contactPerson = b.getString(AppConstant.KEY_CONTACTPERSON);
        contactNumber = b.getString(AppConstant.KEY_CONTACTNUMBER);
        fuelName = b.getString("fuelname");
        location_id = b.getString(AppConstant.KEY_LOCATION_ID);
        quantity = b.getString("quantity");
        order_type = b.getString("order_type");
        orderId = b.getString("order_id");
        transactionId = b.getString("transactionId");
        orderId = b.getString("order_id");
        mSelectedSlotID = b.getString("slot_id");
        slotTime = b.getString("slotTime");
        selected_location = b.getString("selected_location");
        fuelid = b.getString("fuel_id");
        deliveryDate = b.getString("date");
        Log.e("Vehicle Id", "  === " + vechicleId);
        // The toolbar title follows the page the flipper shows: the lubricant question on the
        // first child, the order summary otherwise.
        if (viewFlipper.getDisplayedChild() == 0) {
            mActivity.tvToolbar.setText("Looking To Order Lubricants Too ? ");
        } else {
            mActivity.tvToolbar.setText("Order Summary");
        }

        prefs = MySharedPreferences.getInstance(mActivity);
        logMustId = prefs.getString(AppConstant.LOG_Must_Id, "");

        // Without a network connection, only a toast is shown and the summary stays unfilled until
        // Skip or Next is pressed.
        if (Utility.isNetworkConnected(mActivity))
            hitConfirmOrderDetails();
        else
            Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        return view;
    }

    @Override
    public void onRadioListener(String lubricantsids) {
        this.lubricantIds = lubricantsids;
    }

}
