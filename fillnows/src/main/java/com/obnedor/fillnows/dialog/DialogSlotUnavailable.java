/*
 * Shows a dialog that offers other delivery slots when the requested slot cannot be used. It then
 * checks which vehicles can serve the chosen slot, and either books the slot at once or hands over
 * to a booking dialog. onCreateDialog fills the fields from the arguments bundle. Tapping a slot
 * records its id, date and vehicle id, and the continue button starts getValidatesVehicles with
 * "0". If the check succeeds with exactly one vehicle, setBookSlotData books the slot and opens
 * FragmentLubricat; any other count opens DialogBooking. If the check fails, a supplier-choice
 * dialog retries with "1" or "0". Fields carry state across these asynchronous calls, so a slot
 * must be picked before continue is pressed.
 */
package com.obnedor.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.fragment.FragmentLubricat;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.BookSlot.BookSlot;
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the continue button only; the two slot buttons have their own
 * anonymous listeners.
 */
public class DialogSlotUnavailable extends DialogFragment implements View.OnClickListener {


    public static final String Tag = "dialog";
    public Button title;
    /**
     * These fields are filled from the arguments bundle or set by slot clicks. They are copied
     * into later requests and bundles, and a key missing from the bundle leaves its field null.
     */
    public String address, companyName, contactPerson, fuelName, rate, contactNumber, fuelId, deliveryDate,
            happy_slot, transactionId, user_id, vId, cust_id, available_slot_id, available_Slot_VehicleId,
            happy_slotdate, happy_slot_VehicleId, happy_slot_id, available_slot_date, unavalableslot,
            available_slot, selectedVehicleId, unseletedVehicleId, unavailable_slot_id, not_available,
            not_available_id,  quantity;
    private String service_type ;
    private String containerQuantity ;
    /**
     * The default "1" is overwritten in onCreateDialog by the bundle value, which is null when the
     * "delivery_unit" key is absent.
     */
    private String deliveryUnit = "1" ;

    private RadioButton slot1, slot2;
    private TextView date1, date2;
    private String selectedSlotId;
    /**
     * Stays false until the second (happy hour) slot is tapped. It also decides which slot
     * getValidatesVehicles records as the unselected one.
     */
    private boolean happySlotSelected;
    private String location_id;
    private String slotTime;
    private String selectedLocationList;
    private String selectedLocation;
    private String order_type;
    private boolean isOrderExpress;

    boolean slotAvailable = true;
    private String available_happyHour = "";
    private String slot_id;
    private TextView tv_SlotUnAvailable, tv_SlotUnAvailableDate, tv_SlotUnAvailableTime;
    private NavigationDrawerActivity mActivity;
    private ArrayList<GetValidateVehicles.VehicleData> vehicleDataArrayList1;


    public DialogSlotUnavailable() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a NavigationDrawerActivity, or this cast throws
        // ClassCastException; the progress dialog and fragment replacement depend on it.
        mActivity = (NavigationDrawerActivity) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates against a throwaway LinearLayout with attachToRoot false, so layout params
        // resolve without attaching the view anywhere.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_unavailable_slot, new LinearLayout(getActivity()), false);

        title = v.findViewById(R.id.select_continue);


        MySharedPreferences.getInstance(mActivity);

        slot1 = v.findViewById(R.id.slot1);
        slot2 = v.findViewById(R.id.slot2);
        date1 = v.findViewById(R.id.date_firstSlot);
        date2 = v.findViewById(R.id.date_secondSlot);
        tv_SlotUnAvailable = v.findViewById(R.id.slot_unavailable);
        tv_SlotUnAvailableDate = v.findViewById(R.id.date_slot_unavailable);
        tv_SlotUnAvailableTime = v.findViewById(R.id.time_slot_unavailable);
        // If getArguments() returns null, the NullPointerException is printed and swallowed, and
        // the fields read here stay at their defaults.
        try {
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
            String availableSlotText = "" + bundle.getString("available_slot");
            available_slot_date = bundle.getString("availableslotdate");
            happy_slot = bundle.getString("available_happy_slot");
            String happySlotText = "" + bundle.getString("available_happy_slot");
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
            // The unavailable labels appear only when "not_available" was passed. They show the
            // originally requested date together with that unavailable slot text.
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
            transactionId = bundle.getString("transactionId");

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
        // The second slot and its date appear only when a happy hour slot was passed. Otherwise
        // the user can only pick slot1.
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
        // cust_id is a public field, so it is read from preferences unless someone set it before
        // the dialog was created.
        if (cust_id == null) {
            AppConstant.mPreference.getInstance(mActivity);
            cust_id = AppConstant.mPreference.getString(mActivity, AppConstant.LOG_Must_Id);
            Log.e("Cust_Id", cust_id);
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(v);

        // Choosing the regular slot replaces the requested deliveryDate with that slot's date.
        // From then on, that date is the one sent in validation and booking.
        slot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSlotId = available_slot_id;
                happySlotSelected = false;
                deliveryDate = available_slot_date;
                selectedVehicleId = available_Slot_VehicleId;
            }
        });

        // Choosing the happy hour slot sets happySlotSelected, so the regular slot is reported as
        // the unselected one.
        slot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSlotId = happy_slot_id;
                happySlotSelected = true;
                selectedVehicleId = happy_slot_VehicleId;
                deliveryDate = happy_slotdate;
            }
        });

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The first validation attempt always sends "0"; only the supplier-choice retry dialog
            // sends "1".
            case R.id.select_continue:
                getValidatesVehicles("0");
                break;

        }
    }

    /**
     * Builds the validation request from the current fields and sends it asynchronously. The
     * response callback decides among direct booking, the booking dialog and the supplier-choice
     * retry. Each retry calls this method again with the user's choice.
     */
    private void getValidatesVehicles(String checkWithOther) {
        mActivity.showProgressDialog(mActivity);
        // Records the slot the user did not pick. With slot1 tapped, the happy slot's text, date
        // and id become the unselected values; with slot2 tapped, the regular slot's values do.
        // The "UnselectedVehicle" bundle entry therefore carries slot text, not a vehicle id.
        if (!happySlotSelected) {
            unseletedVehicleId = happy_slot;
            unavalableslot = happy_slotdate;
            unavailable_slot_id = happy_slot_id;
        } else {
            unseletedVehicleId = available_slot;
            unavalableslot = available_slot_date;
            unavailable_slot_id = available_slot_id;
        }
        HashMap<String, String> placeMap = new HashMap<>();
        try {
            placeMap.put(AppConstant.KEY_LOCATION_ID, location_id);
            placeMap.put("fuel_id", fuelId);
            placeMap.put("service_type", service_type);
            placeMap.put("user_id", user_id);
            placeMap.put(AppConstant.KEY_CUST_ID, cust_id);
            // "0" on the first attempt, "1" when the user chose another fuel supplier in the retry
            // dialog.
            placeMap.put("chcek_with_other", checkWithOther);
            // deliveryDate here is the date of whichever slot was tapped last, not necessarily the
            // date first passed in.
            placeMap.put("date", deliveryDate);
            placeMap.put("qty", quantity);
            placeMap.put("cantainer_qty",containerQuantity);
            placeMap.put("delivery_unit",deliveryUnit);

            // With no slot chosen a toast is shown and no request goes out.
            if (selectedSlotId != null) {
                placeMap.put("slot_id", selectedSlotId);
                placeMap.put("type_of_delivery", order_type);
            } else {
                Toast.makeText(mActivity, "Please Select available slot", Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Log.e("DialogSlotUnavailable", "Vehicle Validate Request= " + placeMap.toString());

        // Retrofit enqueue runs the call off the main thread. On Android it delivers the callbacks
        // on the main thread, so the UI can be touched inside them.
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<GetValidateVehicles> call = apiService.getValidateVehicles(placeMap);
        call.enqueue(new Callback<GetValidateVehicles>() {
            @Override
            public void onResponse(Call<GetValidateVehicles> call, Response<GetValidateVehicles> response) {
                if (response.isSuccessful()) {


                    // A false success flag means no vehicle suits the request, which leads to the
                    // supplier-choice dialog below.
                    if (response.body().getSucc()) {

                        Bundle bundle1 = new Bundle();
                        mActivity.hideProgressDialog(mActivity);
                        try {
                            bundle1.putString(AppConstant.KEY_ADDRESS, address);
                            bundle1.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                            bundle1.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                            bundle1.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                            bundle1.putString("fuelname", fuelName);
                            bundle1.putString("rate", rate);
                            bundle1.putString("date2", happy_slotdate);
                            bundle1.putString("happyslot", happy_slot);
                            bundle1.putString("fuel_id", fuelId);
                            bundle1.putString("date", deliveryDate);
                            bundle1.putString("slotTime", slotTime);
                            bundle1.putString("locationId", location_id);
                            bundle1.putString("order_type", order_type);
                            bundle1.putString("selectedSlotId", selectedSlotId);
                            bundle1.putString("selected_location", selectedLocation);
                            bundle1.putString("transactionId", transactionId);
                            bundle1.putString("UnselectedVehicle", unseletedVehicleId);
                            bundle1.putString("unavailable_slot", unavailable_slot_id);
                            bundle1.putString("unavailablesDate", unavalableslot);
                            bundle1.putString(AppConstant.KEY_SELECTED_VEHICLE_ID, selectedVehicleId);
                            bundle1.putString("delivery_unit",deliveryUnit);
                            bundle1.putString("cantainer_qty",containerQuantity);
                            bundle1.putString(AppConstant.KEY_QUANTITY,quantity);

                            vehicleDataArrayList1 = response.body().getVehicleData();

                            // Sorts vehicles by distance, nearest first, so index 0 is the
                            // closest. For example, distances 3.5 and 1.2 end up ordered 1.2, 3.5,
                            // and setBookSlotData books with the 1.2 vehicle.
                            Collections.sort(vehicleDataArrayList1, new Comparator<GetValidateVehicles.VehicleData>() {
                                @Override
                                public int compare(GetValidateVehicles.VehicleData lhs, GetValidateVehicles.VehicleData rhs) {
                                    return Double.compare(lhs.getDis(), rhs.getDis());
                                }
                            });
                            ArrayList<GetValidateVehicles.HappyHour> list = response.body().getNextHappyhour();
                            ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderList = response.body().getVehicleOrders();
                            // Sorts orders by numeric quantity, largest first, because o2 is
                            // compared before o1. For example, "10" and "25" become "25", "10".
                            // Each quantity must be a numeric string for parseFloat.
                            Collections.sort(vehicleOrderList, new Comparator<GetValidateVehicles.VehicleOrder>() {
                                @Override
                                public int compare(GetValidateVehicles.VehicleOrder o1, GetValidateVehicles.VehicleOrder o2) {
                                    return Float.compare(Float.parseFloat(o2.getOrderQty()), Float.parseFloat(o1.getOrderQty()));
                                }
                            });
                            bundle1.putParcelableArrayList("valVehicles", vehicleDataArrayList1);
                            bundle1.putParcelableArrayList("happynextslot", list);
                            bundle1.putParcelableArrayList("vehcileOrderList", vehicleOrderList);
                            Log.e("Vehicle Size", "" + vehicleDataArrayList1.size());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }


                        // Books directly only when exactly one vehicle came back. Zero or several
                        // vehicles both open DialogBooking with the sorted lists.
                        if (vehicleDataArrayList1.size() == 1) {
                            setBookSlotData(deliveryDate, quantity, fuelId, location_id);
                        } else {
                            DialogBooking dialogBooking = new DialogBooking();
                            dialogBooking.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                            dialogBooking.setArguments(bundle1);

                            dialogBooking.show(mActivity.getSupportFragmentManager(), "dialog1");
                            // This dialog closes only after DialogBooking has been shown, so the
                            // user always has one of the two on screen.
                            dismiss();
                        }
                    } else {
                        mActivity.hideProgressDialog(mActivity);

                        // Asks whether to keep the preferred supplier or try another one. Submit
                        // calls getValidatesVehicles again, with "1" for the other supplier and
                        // "0" otherwise, including when nothing is checked
                        // (getCheckedRadioButtonId returns -1).
                        Dialog mDialogPriority = new Dialog(mActivity);
                        mDialogPriority.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialogPriority.setContentView(R.layout.prefdailog);


                        TextView submit = mDialogPriority.findViewById(R.id.submit);

                        RadioButton otherSupplier = mDialogPriority.findViewById(R.id.other_fuel_supplier);

                        RadioButton preferredSupplier = mDialogPriority.findViewById(R.id.prefered_fuel_supplier);

                        otherSupplier.setText("Continue with other fuel supplier");
                        preferredSupplier.setText("Continue with preferred fuel supplier");

                        final RadioGroup radioGroup = mDialogPriority.findViewById(R.id.radioGroup1);
                        // perform click event on button
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // get the selected radio button from radioGroup
                                int selectedId = radioGroup.getCheckedRadioButtonId();
                                if (selectedId == R.id.other_fuel_supplier) {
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
                    // A non-2xx HTTP response shows a generic toast and leaves this dialog open
                    // for another try.
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                }
            }

            // On a network failure, only the progress dialog is hidden; this dialog stays open so
            // continue can be pressed again.
            @Override
            public void onFailure(Call<GetValidateVehicles> call, Throwable t) {

                Log.e("Failure ", String.valueOf(t.getMessage()));
                mActivity.hideProgressDialog(mActivity);
            }
        });


    }

    /**
     * Books the selected slot for the nearest vehicle, which is entry 0 after the distance sort in
     * getValidatesVehicles, so it must run after that sort. cust_id and service_type are read from
     * shared preferences here, not taken from the fields.
     */
    private void setBookSlotData(String delivery_Date, String qty, String fuels_id, String location_Id) {

        HashMap<String, String> placeMap = new HashMap<>();
        placeMap.put(AppConstant.KEY_LOCATION_ID, location_Id);
        placeMap.put("slot_id", selectedSlotId);
        placeMap.put("fuel_id", fuels_id);
        placeMap.put("qty", qty);
        placeMap.put("date", delivery_Date);
        placeMap.put("order_type", order_type);
        // The fixed "1" flag is sent on every booking made from this dialog.
        placeMap.put("flag", "1");
        placeMap.put("cust_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
        placeMap.put("vehicle_id", vehicleDataArrayList1.get(0).getVehicle_id());
        placeMap.put("service_type", MySharedPreferences.getString(mActivity,"service_type"));
        placeMap.put("delivery_unit",deliveryUnit);
        placeMap.put("cantainer_qty", containerQuantity);
        Log.e("DialogSlotUnavailable", "Book Slot Data Request:" + placeMap.toString());
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<BookSlot> call = apiService.getBookSlot(placeMap);
        call.enqueue(new Callback<BookSlot>() {
            @Override
            public void onResponse(Call<BookSlot> call, Response<BookSlot> response) {
                Log.e("Book Slot Url...", "" + call.request().url());
                // A null body, such as from a non-2xx response, shows a generic toast and stops
                // before the success flag is read.
                if (response.body() == null) {
                    Toast.makeText(mActivity, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // On success, the server's transaction and order ids go with the booking details
                // to FragmentLubricat. That fragment replaces the dashboard container, and then
                // this dialog closes.
                if (response.body().getSucc()) {
                    FragmentLubricat fragmentLubricat = new FragmentLubricat();
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", vehicleDataArrayList1.get(0).getVehicle_id());
                    bundle.putString(AppConstant.KEY_ADDRESS, address);
                    bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                    bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                    bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                    bundle.putString("fuelname", fuelName);
                    bundle.putString("quantity", qty);
                    bundle.putString("rate", rate);
                    bundle.putString("slot_id", selectedSlotId);
                    bundle.putString(AppConstant.KEY_LOCATION_ID, location_Id);
                    bundle.putString("transactionId", response.body().getData().getTransaction_id());
                    bundle.putString("order_id", response.body().getData().getOrder_id());
                    bundle.putString("fuel_id", fuels_id);
                    bundle.putString("date", delivery_Date);
                    bundle.putString("slotTime", slotTime);
                    bundle.putString("selected_location", selectedLocation);
                    bundle.putString("order_type", order_type);
                    // The service_type sent onward comes from the arguments bundle, while the
                    // booking request used the value stored in preferences.
                    bundle.putString("service_type", service_type);
                    bundle.putString("cantainer_qty", containerQuantity);
                    bundle.putString("delivery_unit",deliveryUnit);


                    Log.e("DATA","service_type send lub"+service_type +containerQuantity);
                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentLubricat, bundle, false);
                    dismiss();
                } else {
                    // Shows the first error code, so the error list must have at least one entry
                    // when the success flag is false.
                    if (!response.body().getSucc()) {
                        Toast.makeText(mActivity, response.body().getErrCodes().get(0), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BookSlot> call, Throwable t) {
                Log.i("Tag", "onFailure: " + t);
                Toast.makeText(mActivity, "Please Select Slot", Toast.LENGTH_LONG).show();
            }
        });
    }
}
