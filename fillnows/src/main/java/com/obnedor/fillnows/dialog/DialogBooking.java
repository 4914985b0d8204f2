/*
 * Shows a booking dialog where the user picks a delivery slot and vehicle, books it through a
 * Retrofit call and, on success, swaps the host screen to FragmentLubricat. The arguments carry
 * the order details and three slot lists. Each of the tabs tv1, tv2 and tv3 puts one list's
 * adapter into the shared RecyclerView and takes slot id, date and display title from that list's
 * first entry. The adapters report the chosen vehicle and position through onVehicalSelected, and
 * bookOk will only call setBookSlotData once a position has been reported. When the first list
 * holds exactly one entry, booking starts at once inside onCreateDialog, without a tap.
 */
package com.obnedor.fillnows.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.BookingSlotAdapter;
import com.obnedor.fillnows.adapter.HappySlotAdapter;
import com.obnedor.fillnows.adapter.VehicleOrderAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.fragment.FragmentLubricat;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.BookSlot.BookSlot;
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each of the three adapters is handed this dialog as its BookingInfo callback, and
 * onVehicalSelected is the implemented method that records the choice for all of them.
 */
public class DialogBooking extends DialogFragment implements BookingSlotAdapter.BookingInfo, HappySlotAdapter.BookingInfo, VehicleOrderAdapter.BookingInfo {

    /**
     * Set in onCreate and used for toasts, preference reads, the adapters and the final fragment
     * swap, so the host activity must be a NavigationDrawerActivity.
     */
    public NavigationDrawerActivity mActivity;
    private RecyclerView bookingRecycler;
    private Button  bookOk;
    /**
     * Copied from the arguments in onCreateDialog and passed on in the bundle for
     * FragmentLubricat; slotTime and deliveryDate are overwritten whenever a tab is clicked.
     */
    public String address, companyName, contactPerson, contactNumber, fuelName, quantity, rate, vechicleId, transactionId, fuelid, slotTime, deliveryDate;
    BookingSlotAdapter bookingSlotAdapter = null;
    HappySlotAdapter happySlotAdapter = null;
    VehicleOrderAdapter vehicleOrderAdapter = null;
    /**
     * mSelectedSlotId starts as the "selectedSlotId" argument and is replaced by each tab click;
     * mSelectedVehicalId comes from the single-vehicle path or from onVehicalSelected.
     */
    private String mSelectedSlotId, slot2, date2, unselectedVehicleId,mSelectedVehicalId, order_type, selected_location, deliveryUnit;
    /**
     * Holds the sentinel until an adapter reports a position, and while it does bookOk refuses to
     * book and asks for a slot instead.
     */
    private int whichSlotSelected = NOT_ACCEPTABLE_NUMBER;

    public static int NOT_ACCEPTABLE_NUMBER = -122345;
    private TextView tvDate1,tvDate2,tvDate3;
    /**
     * These empty lists are replaced in onCreateDialog by getParcelableArrayList, which yields
     * null for an absent key; that is why later code checks for null before use.
     */
    private ArrayList<GetValidateVehicles.VehicleData> arrayListValidateVehicles = new ArrayList<>();
    private  ArrayList<GetValidateVehicles.HappyHour> happyHourArrayList = new ArrayList<>();
    private  ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList = new ArrayList<>();
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private String location_id;
    private Context context;
    private String user_Id;
    private String containerQuantity;

    /**
     * Holds the elapsedRealtime of the last accepted booking request. bookOk ignores taps within
     * 1000 ms of it, and the single-vehicle auto-booking stamps it too.
     */
    private long mLastClickTime = 0; //for click handling

    public DialogBooking() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the dialog is hosted by any other activity type.
        mActivity = ((NavigationDrawerActivity) getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The throwaway LinearLayout is passed only so the inflater can build layout params for
        // the root view; attachToRoot false keeps the view detached for the Dialog to take.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_booking, new LinearLayout(getActivity()), false);
        MySharedPreferences.getInstance(mActivity);
        bookingRecycler = view.findViewById(R.id.booking_recycler);

        bookOk = view.findViewById(R.id.bookOkButton);

        tvDate1 = view.findViewById(R.id.first_date);
        tvDate2 = view.findViewById(R.id.secong_date);
        tvDate3 = view.findViewById(R.id.third_date);


        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);



        // getArguments returns null if none were set, and the first getString below then throws
        // the NullPointerException that the catch handles.
        Bundle bundle =  getArguments();
        try {
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            fuelName = bundle.getString("fuelname");
            quantity = bundle.getString("quantity");
            rate = bundle.getString("rate");
            transactionId = bundle.getString("transactionId");
            order_type  =bundle.getString("order_type");
            selected_location=bundle.getString("selected_location");
            fuelid = bundle.getString("fuel_id");
            mSelectedSlotId = bundle.getString("selectedSlotId");
            location_id = bundle.getString("locationId");
            deliveryDate = bundle.getString("date");
            slot2 = bundle.getString("unavailable_slot");
            date2 = bundle.getString("unavailablesDate");
            unselectedVehicleId = bundle.getString("UnselectedVehicle");
            containerQuantity = bundle.getString("cantainer_qty");
            deliveryUnit = bundle.getString("delivery_unit");

            // The logged-in user's id, sent as cust_id in the booking request.
            user_Id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

            arrayListValidateVehicles = bundle.getParcelableArrayList("valVehicles");
            happyHourArrayList =  bundle.getParcelableArrayList("happynextslot");
            vehicleOrderArrayList = bundle.getParcelableArrayList("vehcileOrderList") ;
            if (arrayListValidateVehicles != null && arrayListValidateVehicles.size()>=1) {
                slotTime = arrayListValidateVehicles.get(0).getDisplay_title();
            }else {
                Toast.makeText(mActivity,"Data not Available",Toast.LENGTH_SHORT).show();
                // dismiss does not end this method; execution carries on to the statements below,
                // and a dialog is still built and returned.
                dismiss();
            }
            // With exactly one entry there is nothing to choose, so its vehicle is taken and the
            // booking is sent at once. mLastClickTime is stamped first, so a bookOk tap within
            // 1000 ms sends no second request. The slot id sent is still the "selectedSlotId"
            // argument, because no tab listener has run yet.
            if (arrayListValidateVehicles.size()==1){
                mLastClickTime = SystemClock.elapsedRealtime();
                mSelectedVehicalId = arrayListValidateVehicles.get(0).getVehicle_id();
                setBookSlotData(deliveryDate,quantity,fuelid,location_id);
            }


        } catch (NullPointerException e) {
            // Any NullPointerException in the block, such as a missing arguments bundle, ends here
            // and closes the dialog; the code after the block still runs.
            e.printStackTrace();
            dismiss();
        }

        // These lines sit outside the try block; the happy-hour dates are set only when that list
        // is non-empty.
        if (arrayListValidateVehicles != null && arrayListValidateVehicles.size() >= 1) {
            // Concatenating "" makes the value a String, so a null date would show as the text
            // null instead of failing.
            tvDate1.setText(arrayListValidateVehicles.get(0).getDate()+"");
            if (happyHourArrayList != null && !happyHourArrayList.isEmpty()) {
                tvDate2.setText(happyHourArrayList.get(0).getDate());
                tvDate3.setText(happyHourArrayList.get(0).getDate());
            }

        }



        // First tab: restores the unselected look on the other two tabs, highlights itself and
        // shows the first list.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (arrayListValidateVehicles.size()>0 ){
                    bookingRecycler.setAdapter(null);
                    tv2.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv2.setTextColor(getResources().getColor(R.color.c_blue));
                    tv3.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv3.setTextColor(getResources().getColor(R.color.c_blue));

                    // Switching tabs leaves mSelectedVehicalId and whichSlotSelected as earlier
                    // picks set them; only the slot, date and title are reset, so a later book tap
                    // uses the old vehicle unless the new adapter reports one.
                    mSelectedSlotId = arrayListValidateVehicles.get(0).getSlot_id();
                    deliveryDate = arrayListValidateVehicles.get(0).getDate();
                    slotTime = arrayListValidateVehicles.get(0).getDisplay_title();


                    tv1.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv1.setTextColor(getResources().getColor(R.color.c_white));
                    setValAdapter();




                }

            }
        });



        // Second tab: the same steps as tv1, driven by the happy-hour list and guarded against a
        // null list.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (happyHourArrayList != null && happyHourArrayList.size()>0){
                    bookingRecycler.setAdapter(null);
                    tv1.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv1.setTextColor(getResources().getColor(R.color.c_blue));
                    tv3.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv3.setTextColor(getResources().getColor(R.color.c_blue));
                    mSelectedSlotId = happyHourArrayList.get(0).getSlotId();
                    deliveryDate = happyHourArrayList.get(0).getDate();
                    slotTime = happyHourArrayList.get(0).getDisplayTitle();


                    tv2.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv2.setTextColor(getResources().getColor(R.color.c_white));
                    setValAdapterHappy();



                }

            }
        });



        // Third tab: the same steps, driven by the vehicle-order list.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like tv1 and tv2, this tab books the slot, date and display title of its
                // first entry, not those a previous tab set.
                if (vehicleOrderArrayList.size()>0){
                    bookingRecycler.setAdapter(null);
                    tv1.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv1.setTextColor(getResources().getColor(R.color.c_blue));
                    tv2.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv2.setTextColor(getResources().getColor(R.color.c_blue));
                    mSelectedSlotId = vehicleOrderArrayList.get(0).getSlot_id();
                    deliveryDate = vehicleOrderArrayList.get(0).getDate();
                    slotTime = vehicleOrderArrayList.get(0).getDisplayTitle();



                    tv3.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv3.setTextColor(getResources().getColor(R.color.c_white));
                    setVehicleOrderAdapter();

                }

            }
        });





        bookOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // whichSlotSelected starts as NOT_ACCEPTABLE_NUMBER and is then written only
                // through onVehicalSelected, so this check
                // depends on what the adapters report.
                if (whichSlotSelected != NOT_ACCEPTABLE_NUMBER) {
                    // mis-clicking prevention, using threshold of 1000 ms


                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }

                    // Stamped before the request goes out, so repeat taps during the first second
                    // of a slow network call are dropped.
                    mLastClickTime = SystemClock.elapsedRealtime();



                    // Sends the slot, date and vehicle that the latest tab click and adapter
                    // callback left in the fields.
                    setBookSlotData(deliveryDate,quantity,fuelid,location_id);

                } else {

                    Toast.makeText(mActivity, "Please select any slot", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Fills the recycler with the first list on open; tab styling stays as the layout defines
        // it until a tab is clicked.
        if(arrayListValidateVehicles != null ) {
            setValAdapter();
        }

        Dialog dialog = new Dialog(getActivity());
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);



        return dialog;
    }

    /**
     * Builds the form map from fields and arguments and posts it. The parameters share names with
     * the fields and callers pass those same fields, so either could be read. Only a response
     * carrying a success flag moves on to the next screen.
     */
    private void setBookSlotData(String deliveryDate, String quantity, String fuelid, String location_id) {
        Log.e("Which Slot Select"," =" +whichSlotSelected);
        HashMap<String, String> a_data = new HashMap<String, String>();
        a_data.put(AppConstant.KEY_LOCATION_ID, location_id);
        a_data.put("slot_id",mSelectedSlotId);
        a_data.put("fuel_id",fuelid);
        a_data.put("qty",quantity);
        a_data.put("date",deliveryDate);
        a_data.put("order_type", order_type);
        a_data.put("flag","1");
        a_data.put("cust_id",user_Id);
        a_data.put("vehicle_id",mSelectedVehicalId);
        // service_type comes from shared preferences, not from the dialog arguments.
        a_data.put("service_type",MySharedPreferences.getString(mActivity,"service_type"));


        a_data.put("delivery_unit",deliveryUnit);
        a_data.put("cantainer_qty",containerQuantity);

        Log.e("Book Slot Vehicle Gson", a_data.toString());
        // A new service proxy is made for each booking. enqueue runs the request off the main
        // thread, and Retrofit on Android delivers callbacks on the main thread, so the toasts and
        // the fragment swap below run there.
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);

        Call<BookSlot> call = apiService.getBookSlot(a_data);
        call.enqueue(new Callback<BookSlot>() {
            @Override
            public void onResponse(Call<BookSlot> call, Response<BookSlot> response) {
                Log.e("Book Slot Url...", call.request().url()+"");



                // A null body or a false success flag ends silently: no message is shown and the
                // dialog stays open for another try.
                if (response.body() != null && response.body().getSucc()) {

                    Toast.makeText(mActivity,response.body().getPublicMsg(),Toast.LENGTH_LONG).show();


                    // The next screen receives the order details plus the ids that the server
                    // returned.
                    FragmentLubricat fragmentLubricat=new FragmentLubricat();
                    Bundle bundle=new Bundle();
                    bundle.putString("vehicleId",mSelectedVehicalId);
                    bundle.putString(AppConstant.KEY_ADDRESS,address);
                    bundle.putString(AppConstant.KEY_COMPANY_NAME,companyName);
                    bundle.putString(AppConstant.KEY_CONTACTPERSON,contactPerson);
                    bundle.putString(AppConstant.KEY_CONTACTNUMBER,contactNumber);
                    bundle.putString("fuelname",fuelName);
                    bundle.putString("quantity",quantity);
                    bundle.putString("rate",rate);
                    bundle.putString("slot_id",mSelectedSlotId);
                    bundle.putString(AppConstant.KEY_LOCATION_ID,location_id);
                    // The transaction id from the response is sent on, not the "transactionId"
                    // argument this dialog received.
                    bundle.putString("transactionId",response.body().getData().getTransaction_id());
                    bundle.putString("order_id",response.body().getData().getOrder_id());
                    bundle.putString("fuel_id", fuelid);
                    bundle.putString("date", deliveryDate);
                    bundle.putString("slotTime", slotTime);
                    bundle.putString("delivery_unit", deliveryUnit);
                    bundle.putString("selected_location", selected_location);
                    bundle.putString("order_type", order_type);





                    // The dashboard container is replaced first, then this dialog closes itself.
                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentLubricat, bundle, false);
                    dismiss();
                }




            }
            @Override
            public void onFailure(Call<BookSlot> call, Throwable t) {
                Log.i("Tag", "onFailure: ");
                // Any transport failure shows this message and leaves the dialog open.
                Toast.makeText(mActivity, "Please Select Slot", Toast.LENGTH_LONG).show();


            }

        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are set here and not in onCreateDialog so that the dialog spans the
        // full screen width with content height each time it resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }



    public interface onViewClickListener {
        void viewClicked(View view, int vehicleId, int whichSlotSelected);

        void onPreviousClicked(View button, int fuelId, int quantityEntered);
    }

    @Override
    public void onVehicalSelected(String selectedVehicalId, int whichSlotSelectedPos) {

        // The adapters' selection callback; it writes the vehicle id sent as vehicle_id and the
        // position that unlocks bookOk.
        mSelectedVehicalId = selectedVehicalId;
        whichSlotSelected = whichSlotSelectedPos;



    }






    /**
     * Builds a fresh adapter over the first list on every call. Tapping an item opens
     * IndividualRatingDialog with that vehicle's id, name and rate count.
     */
    private void setValAdapter() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL);
        bookingSlotAdapter = new BookingSlotAdapter(mActivity, arrayListValidateVehicles, this, new BookingSlotAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.VehicleData vehicleData) {
                // Handle item click
                String vehicle_id = vehicleData.getVehicle_id();
                String vehicle_name = vehicleData.getVehicle_name();
                String count = vehicleData.getRateCount();
                // Create a bundle and put data into it
                Bundle args = new Bundle();
                args.putString("vehicle_id", vehicle_id);
                args.putString("vehicle_name", vehicle_name);
                args.putString("count", count);
                // Create an instance of the second dialog fragment
                FragmentManager fragmentManager = ((FragmentActivity) requireContext()).getSupportFragmentManager();
                IndividualRatingDialog dialogFragment2 = new IndividualRatingDialog();
                // DialogFragment applies setStyle only if it is called before the dialog is
                // created, hence before show.
                dialogFragment2.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                dialogFragment2.setArguments(args);
                dialogFragment2.show(fragmentManager, "dialog2");

            }
        });
        // Every adapter setter goes through this check, so switching tabs adds no second divider.
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(bookingSlotAdapter);
    }

    /**
     * Happy-hour variant of setValAdapter; it clears the old adapter before building the new one.
     */
    private void setValAdapterHappy() {

        bookingRecycler.setAdapter(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL);
        happySlotAdapter = new HappySlotAdapter(mActivity, happyHourArrayList, this, new HappySlotAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.HappyHour happyHour) {
                String vehicle_id = happyHour.getVehicleId();
                String vehicle_name = happyHour.getVehicleName();
                String count = happyHour.getRateCount();
                // Create a bundle and put data into it
                Bundle args = new Bundle();
                args.putString("vehicle_id", vehicle_id);
                args.putString("vehicle_name", vehicle_name);
                args.putString("count", count);

                // Create an instance of the second dialog fragment
                FragmentManager fragmentManager = ((FragmentActivity) requireContext()).getSupportFragmentManager();
                IndividualRatingDialog dialogFragment2 = new IndividualRatingDialog();
                dialogFragment2.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                dialogFragment2.setArguments(args);
                dialogFragment2.show(fragmentManager, "dialog2");

            }
        });
        // Only the tv2 listener calls this method, after its non-empty check, so get(0) always has
        // an element here.
        Log.e("janeD",happyHourArrayList.get(0).getVehicleName());
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(happySlotAdapter);
        happySlotAdapter.notifyDataSetChanged();

    }

    /**
     * Vehicle-order variant. This adapter takes the list first and a Context second, unlike the
     * other two, and its click opens the rating dialog using the entry's title as the vehicle
     * name.
     */
    private void setVehicleOrderAdapter() {

        bookingRecycler.setAdapter(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL);
        vehicleOrderAdapter = new VehicleOrderAdapter(vehicleOrderArrayList, context,this, new VehicleOrderAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.VehicleOrder vehicleOrder) {
                String vehicle_id = vehicleOrder.getVehicle_id();
                String vehicle_name = vehicleOrder.getTitle();
                String count = vehicleOrder.getRateCount();
                // Create a bundle and put data into it
                Bundle args = new Bundle();
                args.putString("vehicle_id", vehicle_id);
                args.putString("vehicle_name", vehicle_name);
                args.putString("count", count);

                // Create an instance of the second dialog fragment
                FragmentManager fragmentManager = ((FragmentActivity) requireContext()).getSupportFragmentManager();
                IndividualRatingDialog dialogFragment2 = new IndividualRatingDialog();
                dialogFragment2.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                dialogFragment2.setArguments(args);
                dialogFragment2.show(fragmentManager, "dialog2");
            }
        });
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(vehicleOrderAdapter);
        vehicleOrderAdapter.notifyDataSetChanged();
    }






}
