/*
 * Offers the user replacement delivery slots when the requested one is unavailable, then checks
 * which vehicles can serve the chosen slot and either books it directly or hands off to
 * DialogBooking. onCreateDialog copies the order details from the fragment arguments into fields
 * and shows up to two slot options; tapping a slot stores its id, date and vehicle id. The
 * continue button calls getValidatesVehicles, and its response decides the next step: one vehicle
 * leads to setBookSlotData and then FragmentLubricat, and any other count leads to DialogBooking.
 * A refusal opens a supplier-choice dialog that calls getValidatesVehicles again. All state
 * between these steps lives in the instance fields.
 */
package com.cynotro.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.fragment.FragmentLubricat;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.BookSlot.BookSlot;
import com.cynotro.fillnows.model.GetValidateVehicles;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogSlotUnavailable extends DialogFragment implements View.OnClickListener {
    public static final String Tag = "dialog";
    /**
     * Order details copied from the arguments in onCreateDialog. deliveryDate and
     * selectedVehicleId are later overwritten by the slot buttons, and most of these values are
     * forwarded to the next screen.
     */
    public String available_slot_date, not_available, not_available_id, available_slot, companyName, address, contactPerson, contactNumber, fuelName, fuelId, deliveryDate, available_slot_id, selectedVehicleId;
    public Button title;
    boolean slotAvailable = true;
    private NavigationDrawerActivity mActivity;
    public String happy_slot, rate, user_id;
    /**
     * Filled in getValidatesVehicles with whichever of the two offered slots was not chosen, then
     * passed to DialogBooking under the UnselectedVehicle, unavailable_slot and unavailablesDate
     * keys.
     */
    public String happy_slot_VehicleId, available_Slot_VehicleId, unseletedVehicleId, unavalableslot, unavailable_slot_id;
    public String quantity, transactionId, cust_id;
    private String available_happyHour;
    public String happy_slotdate, happy_slot_id;
    private String slot_id;
    private String location_id;
    private RadioButton slot1, slot2;
    private TextView date1, date2, tv_SlotUnAvailable, tv_SlotUnAvailableDate, tv_SlotUnAvailableTime;
    private boolean isOrderExpress;
    private String selectedLocation;
    private String order_type;
    private String deliveryUnit, containerQuantity, selectedSlotId, selectedLocationList, service_type;
    private String slotTime;
    /**
     * Vehicles returned by validation. They are kept in a field because setBookSlotData and its
     * callback read the first entry.
     */
    private ArrayList<GetValidateVehicles.VehicleData> vehicleDataArrayList1;

    /**
     * available_happyHour starts as an empty string, so the check after the argument block still
     * has a value if reading the arguments fails before that key. deliveryUnit starts as "1" until
     * the arguments replace it.
     */
    public DialogSlotUnavailable() {
        available_happyHour = "";
        deliveryUnit = "1";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be NavigationDrawerActivity; any other host throws
        // ClassCastException here. The reference is used later for progress dialogs, toasts,
        // preferences and fragment replacement.
        mActivity = (NavigationDrawerActivity) getActivity();

    }

    /*
     * This methods generate the dialog view
     * */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The temporary LinearLayout only gives inflate a parent for layout params. Because
        // attachToRoot is false, the view stays detached until setContentView.
        View view = inflater.inflate(R.layout.dialog_unavailable_slot, new LinearLayout(getActivity()), false);
        title = view.findViewById(R.id.select_continue);
        MySharedPreferences.getInstance(mActivity);
        slot1 = view.findViewById(R.id.slot1);
        slot2 = view.findViewById(R.id.slot2);
        date1 = view.findViewById(R.id.date_firstSlot);
        date2 = view.findViewById(R.id.date_secondSlot);
        tv_SlotUnAvailable = view.findViewById(R.id.slot_unavailable);
        tv_SlotUnAvailableDate = view.findViewById(R.id.date_slot_unavailable);
        tv_SlotUnAvailableTime = view.findViewById(R.id.time_slot_unavailable);
        try {
            // If the dialog was shown without arguments, bundle is null and the first getString
            // throws. The catch then leaves every field from that point on at its default.
            Bundle bundle = getArguments();
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            service_type = bundle.getString("service_type");
            containerQuantity = bundle.getString("cantainer_qty");
            deliveryUnit = bundle.getString("delivery_unit");
            quantity = bundle.getString("qty");
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            fuelName = bundle.getString("fuelname");
            fuelId = bundle.getString("fuel_id");
            Log.e("fuelid", "3 " + fuelId);
            deliveryDate = bundle.getString("date");
            available_slot = bundle.getString("available_slot");
            available_slot_date = bundle.getString("availableslotdate");
            happy_slot = bundle.getString("available_happy_slot");
            not_available = bundle.getString("not_available");
            location_id = bundle.getString("location_id");
            happy_slotdate = bundle.getString("happyslotDate");
            user_id = bundle.getString("user_id");
            order_type = bundle.getString("order_type");
            available_happyHour = bundle.getString("isHappyHour");
            available_slot_id = bundle.getString("available_slot_id");
            slot_id = bundle.getString("slot_id");
            isOrderExpress = bundle.getBoolean("isOrderExpress");
            happy_slot_id = bundle.getString("available_happy_slot_id");
            // When no unavailable time was passed, the whole unavailable-slot row is hidden.
            // Otherwise the row shows the requested date together with that time.
            if (not_available == null) {
                tv_SlotUnAvailable.setVisibility(View.GONE);
                tv_SlotUnAvailableDate.setVisibility(View.GONE);
                tv_SlotUnAvailableTime.setVisibility(View.GONE);
            } else {
                tv_SlotUnAvailable.setVisibility(View.VISIBLE);
                tv_SlotUnAvailableDate.setVisibility(View.VISIBLE);
                tv_SlotUnAvailableTime.setVisibility(View.VISIBLE);
                tv_SlotUnAvailableDate.setText(deliveryDate);
                tv_SlotUnAvailableTime.setText(not_available);
            }

            slotTime = bundle.getString("slotTime");
            selectedLocationList = bundle.getString("selectedLocationList");
            selectedLocation = bundle.getString("selected_location");
            rate = bundle.getString("rate");

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (available_happyHour.contentEquals("1")) {
            slot1.setText(available_slot);
        } else {
            slot1.setText(available_slot);
        }
        date1.setText(available_slot_date);

        // The second option appears only when a happy-hour slot was passed; otherwise slot1 is the
        // only choice.
        if (happy_slot != null) {
            slot2.setVisibility(View.VISIBLE);
            date2.setVisibility(View.VISIBLE);
            date2.setText(happy_slotdate);
            slot2.setText(happy_slot);
        } else {
            slot2.setVisibility(View.GONE);
            date2.setVisibility(View.GONE);
        }
        title.setOnClickListener(this);
        if (cust_id == null) {
            MySharedPreferences.getInstance(mActivity);
            cust_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
            Log.e("Cust_Id", cust_id);
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Each slot button records the slot id, date and vehicle id that getValidatesVehicles will
        // send. The request is refused until one of the buttons has been tapped.
        slot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlotId = available_slot_id;
                deliveryDate = available_slot_date;
                selectedVehicleId = available_Slot_VehicleId;

            }
        });
        slot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSlotId = happy_slot_id;
                selectedVehicleId = happy_slot_VehicleId;
                deliveryDate = happy_slotdate;


            }
        });
        return dialog;
    }

    private void getValidatesVehicles(final String checkWithOther) {
        mActivity.showProgressDialog(mActivity);
        // Records the slot the user did not choose, for the next screen. If selectedVehicleId is
        // the same reference as the first slot's vehicle id, the happy-hour slot is recorded;
        // otherwise the first slot is. For example, with both ids null the == test holds and the
        // happy-hour values are stored.
        if (selectedVehicleId == available_Slot_VehicleId) {
            unseletedVehicleId = happy_slot;
            unavalableslot = happy_slotdate;
            unavailable_slot_id = happy_slot_id;

        } else {
            unseletedVehicleId = available_slot;
            unavalableslot = available_slot_date;
            unavailable_slot_id = available_slot_id;
        }
        // Request body for vehicle validation. chcek_with_other is "0" from the continue button,
        // and "1" or "0" from the supplier-choice dialog.
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            hashMap.put(AppConstant.KEY_LOCATION_ID, location_id);
            hashMap.put("fuel_id", fuelId);
            hashMap.put("service_type", service_type);
            hashMap.put("user_id", user_id);
            hashMap.put(AppConstant.KEY_CUST_ID, cust_id);
            hashMap.put("chcek_with_other", checkWithOther);
            hashMap.put("date", deliveryDate);
            hashMap.put("qty", quantity);
            hashMap.put("cantainer_qty", containerQuantity);
            hashMap.put("delivery_unit", deliveryUnit);
            // slot_id and type_of_delivery are added only after a slot was tapped. Without them a
            // toast asks for a slot and no request is sent.
            if (selectedSlotId != null) {
                hashMap.put("slot_id", selectedSlotId);
                hashMap.put("type_of_delivery", order_type);
            } else {
                Toast.makeText(mActivity, "Please Select available slot", Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Log.e("DialogSlotUnavailable", "Vehicle Validate Request= " + hashMap.toString());
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        // The progress dialog opened at the top is hidden in every response branch and on failure.
        apiInterface.getValidateVehicles(hashMap).enqueue(new Callback<GetValidateVehicles>() {
            @Override
            public void onResponse(Call<GetValidateVehicles> call, Response<GetValidateVehicles> response) {
                if (response.isSuccessful()) {
                    // A true getSucc means vehicles were found for the slot. False leads to the
                    // supplier-choice dialog in the else branch.
                    if (response.body().getSucc()) {
                        // Collects everything the next step needs, including the unselected slot,
                        // for DialogBooking.
                        final Bundle args = new Bundle();
                        mActivity.hideProgressDialog(mActivity);
                        try {
                            args.putString(AppConstant.KEY_ADDRESS, address);
                            args.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                            args.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                            args.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                            args.putString("fuelname", fuelName);
                            args.putString("rate", rate);
                            args.putString("date2", happy_slotdate);
                            args.putString("happyslot", happy_slot);
                            args.putString("fuel_id", fuelId);
                            args.putString("date", deliveryDate);
                            args.putString("slotTime", slotTime);
                            args.putString("locationId", location_id);
                            args.putString("order_type", order_type);
                            args.putString("selectedSlotId", selectedSlotId);
                            args.putString("selectedLocationList", selectedLocationList);
                            args.putString("selected_location", selectedLocation);
                            args.putString("UnselectedVehicle", unseletedVehicleId);
                            args.putString("unavailable_slot", unavailable_slot_id);
                            args.putString("unavailablesDate", unavalableslot);
                            args.putString(AppConstant.KEY_SELECTED_VEHICLE_ID, selectedVehicleId);
                            args.putString("delivery_unit", deliveryUnit);
                            args.putString("cantainer_qty", containerQuantity);
                            args.putString(AppConstant.KEY_QUANTITY, quantity);
                            vehicleDataArrayList1 = response.body().getVehicleData();
                            // Sorts vehicles in ascending order of getDis(). The difference is
                            // cast to int, so if getDis() is fractional, 2.3 against 2.7 gives
                            // (int)(-0.4) = 0 and the two compare equal. Collections.sort is
                            // stable, so such entries keep the server's order.
                            Collections.sort(vehicleDataArrayList1, new Comparator<GetValidateVehicles.VehicleData>() {
                                @Override
                                public int compare(GetValidateVehicles.VehicleData lhs, GetValidateVehicles.VehicleData rhs) {
                                    return (int) (lhs.getDis() - rhs.getDis());
                                }
                            });
                            ArrayList<GetValidateVehicles.HappyHour> happyHours = response.body().getNextHappyhour();
                            ArrayList<GetValidateVehicles.VehicleOrder> orders = response.body().getVehicleOrders();
                            // Sorts orders by quantity with the largest first, because rhs is
                            // compared against lhs. For example, "5.5" sorts before "2".
                            Collections.sort(orders, new Comparator<GetValidateVehicles.VehicleOrder>() {
                                @Override
                                public int compare(GetValidateVehicles.VehicleOrder lhs, GetValidateVehicles.VehicleOrder rhs) {
                                    return Float.compare(Float.parseFloat(rhs.getOrderQty()), Float.parseFloat(lhs.getOrderQty()));
                                }
                            });
                            args.putParcelableArrayList("valVehicles", vehicleDataArrayList1);
                            args.putParcelableArrayList("happynextslot", happyHours);
                            args.putParcelableArrayList("vehcileOrderList", orders);
                            Log.e("Vehicle Size", "" + vehicleDataArrayList1.size());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // With exactly one vehicle, the slot is booked at once for it. Zero or
                        // several vehicles open DialogBooking with the prepared args and close
                        // this dialog.
                        if (vehicleDataArrayList1.size() == 1) {
                            setBookSlotData(deliveryDate, quantity, fuelId, location_id);
                        } else {
                            DialogBooking newDialog = new DialogBooking();
                            newDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                            newDialog.setArguments(args);
                            newDialog.show(mActivity.getSupportFragmentManager(), "dialog1");
                            dismiss();
                        }
                    } else {
                        // Validation was refused. The user chooses between other suppliers and the
                        // preferred one, and the request is repeated with chcek_with_other set to
                        // "1" or "0".
                        mActivity.hideProgressDialog(mActivity);
                        final Dialog mDialogPriority;
                        mDialogPriority = new Dialog(mActivity);
                        // 1 is the value of Window.FEATURE_NO_TITLE, so this dialog also has no
                        // title bar, like the main dialog.
                        mDialogPriority.requestWindowFeature(1);
                        mDialogPriority.setContentView(R.layout.prefdailog);
                        TextView submit = mDialogPriority.findViewById(R.id.submit);
                        RadioButton otherFuelSupplier = mDialogPriority.findViewById(R.id.other_fuel_supplier);
                        RadioButton preferredFuelSupplier = mDialogPriority.findViewById(R.id.prefered_fuel_supplier);
                        otherFuelSupplier.setText("Continue with other fuel supplier");
                        preferredFuelSupplier.setText("Continue with preferred fuel supplier");

                        final RadioGroup radioGroup1 = mDialogPriority.findViewById(R.id.radioGroup1);
                        submit.setOnClickListener(new View.OnClickListener() {



                            @Override
                            public void onClick(View view) {
                                // Any choice other than the other-supplier button, including no
                                // choice at all, repeats the request with "0".
                                if (radioGroup1.getCheckedRadioButtonId() == R.id.other_fuel_supplier) {
                                    getValidatesVehicles("1");

                                } else {
                                    getValidatesVehicles("0");
                                }
                                mDialogPriority.dismiss();
                            }
                        });
                        mDialogPriority.show();


                    }
                } else {
                    // A non-2xx HTTP status only gets a generic retry message; the dialog stays
                    // open.
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GetValidateVehicles> call, Throwable t) {
                // A network or parsing failure only logs and hides the progress dialog, and the
                // user stays on this dialog.
                Log.e("Failure ", "" + t.getMessage());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Books the selected slot for the single validated vehicle and, on success, opens
     * FragmentLubricat with the new order's ids. It is called only when validation returned
     * exactly one vehicle, so index 0 is that vehicle.
     */
    private void setBookSlotData(String deliveryDate, String quantity, String fuelId, final String locationId) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstant.KEY_LOCATION_ID, locationId);
        map.put("slot_id", selectedSlotId);
        map.put("fuel_id", fuelId);
        map.put("qty", quantity);
        map.put("date", deliveryDate);
        map.put("order_type", order_type);
        map.put("flag", "1");
        // cust_id and service_type are read from preferences here. The args built on success
        // instead pass the service_type taken from this dialog's arguments.
        map.put("cust_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));

        map.put("vehicle_id", vehicleDataArrayList1.get(0).getVehicle_id());
        map.put("service_type", MySharedPreferences.getString(mActivity, "service_type"));
        map.put("delivery_unit", deliveryUnit);
        map.put("cantainer_qty", containerQuantity);
        Log.e("DialogSlotUnavailable", "Book Slot Data Request:" + map.toString());
        final ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        apiInterface.getBookSlot(map).enqueue(new Callback<BookSlot>() {
            @Override
            public void onResponse(Call<BookSlot> call, Response<BookSlot> response) {
                Log.e("Book Slot Url...", "" + call.request().url());
                // On success the dashboard container is replaced with FragmentLubricat, carrying
                // transaction_id and order_id from the response, and this dialog is closed.
                if (response.body() != null && response.body().getSucc()) {
                    FragmentLubricat fragmentLubricat = new FragmentLubricat();
                    Bundle args = new Bundle();
                    args.putString("vehicleId", vehicleDataArrayList1.get(0).getVehicle_id());
                    args.putString(AppConstant.KEY_ADDRESS, address);
                    args.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                    args.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                    args.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                    args.putString("fuelname", fuelName);
                    args.putString("quantity", quantity);
                    args.putString("rate", rate);
                    args.putString("slot_id", selectedSlotId);
                    args.putString(AppConstant.KEY_LOCATION_ID, locationId);
                    args.putString("transactionId", response.body().getData().getTransaction_id());
                    args.putString("order_id", response.body().getData().getOrder_id());
                    args.putString("fuel_id", fuelId);
                    args.putString("date", deliveryDate);
                    args.putString("slotTime", slotTime);
                    args.putString("selected_location", selectedLocation);
                    args.putString("order_type", order_type);
                    args.putString("service_type", service_type);
                    args.putString("cantainer_qty", containerQuantity);
                    args.putString("delivery_unit", deliveryUnit);
                    Log.e("DATA", "service_type send lub" + service_type + containerQuantity);

                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentLubricat, args, false);

                    dismiss();
                } else {
                    // A refusal shows the first error code as a toast. A null body, as with a
                    // non-2xx status, shows nothing and leaves the dialog open.
                    if (response.body() != null && !response.body().getSucc()) {
                        Toast.makeText(mActivity, (CharSequence) response.body().getErrCodes().get(0), Toast.LENGTH_LONG).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<BookSlot> call, Throwable t) {
                Log.i("Tag", "onFailure: " + t);
                // A transport failure is reported with a prompt to select a slot.
                Toast.makeText(mActivity, "Please Select Slot", Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Handles dialog events
     * */
    @Override
    public void onClick(View v) {

        // Only the continue button is registered with this listener. It starts validation with
        // chcek_with_other "0", the same value the supplier-choice dialog sends for the preferred
        // supplier.
        switch (v.getId()) {
            case R.id.select_continue:
                getValidatesVehicles("0");

                break;
        }
    }

}
