/*
 * Drives a bottom-sheet order form that collects a delivery date, a time slot and a payment mode,
 * sends the order to the server, shows the returned price breakdown and then hands off to payment
 * or to an order-status sheet. setupDialog reads the constructor's Bundle, builds the date list
 * and the time-slot arrays (from saved slot JSON or a fixed fallback), and wires the spinners,
 * radio group and buttons. The spinner and radio listeners write shared fields (slotDate,
 * slotTime, selecteddate, isChecked, strPayMode) that onClick checks before starting
 * callOrderFuel. callOrderFuel stores strOrderId and strMsg, which the confirm button and
 * onActivityResult later use. Pressing back after an order ID exists starts getOrderStatus, which
 * reports the order as cancelled and closes the sheet.
 */
package com.selrelix.fastlane.bowser.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.SLOTINFO;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that receives its inputs through constructor arguments rather than setArguments,
 * which is why the ValidFragment lint check is suppressed here and on the constructor.
 */
@SuppressLint("ValidFragment")
public class ConfirmScheduleBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Order details copied from the Bundle in setupDialog and sent in the SBOWSERORDER request;
     * strAmount is a money amount when strPresetType is "Amount" and a litre quantity otherwise.
     */
    public String strAmount;
    public String strPayMode;
    public String strVehicleNo;
    public String siteAddress;
    public String strOrderId;
    public String strLat, strLong;
    /**
     * Price-breakdown views that stay unfilled until callOrderFuel.onPostExecute gets status "00"
     * and writes the server's amounts into them.
     */
    public TextView tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
    public LinearLayout ll_confirmorder;
    public ConstraintLayout constraintLayout;
    public Button btnConfirm, btnOrder, btnUpdate;
    /**
     * True while any payment radio button is checked; set from the checked ID in the radio
     * listener, so clearCheck() turns it back to false.
     */
    public boolean isChecked = false;
    /**
     * 0 until the time spinner reports a selection, -1 while its prompt row is selected, otherwise
     * the numeric ID of the chosen slot; a nonzero value makes the request send BookingType 2 and
     * picks the four-argument OrdStatBottomDialog.
     */
    public int slotTime = 0;
    /**
     * Position in dateSlot, so 0 means the prompt is still selected and 1 means today.
     */
    public int slotDate = 0;
    public String strPresetType;
    public String strFueingType;
    /**
     * Formatted date string taken from dateSlot and sent as ScheduleDate; it holds the prompt text
     * while position 0 is selected.
     */
    public String selecteddate;
    /**
     * Eight entries: the prompt at index 0, then today through six days ahead at indexes 1 to 7,
     * all in dd-MM-yyyy form.
     */
    public String[] dateSlot;
    /**
     * Scratch value reused inside the date loop; after setupDialog it holds the last formatted
     * date, six days ahead.
     */
    public String tomorrow;
    public String selectedtime;
    public RadioGroup radioGroup;
    public RadioButton radioButton1, radioButton2;
    public String strXtraPowerID;
    public Spinner spinTime, spinDate;
    public LinearLayout llXpowerLayout, llregisterXpower;
    public TextView tvXpowerID, tv_registerForXpowerConfirmOrder;
    public EditText etAddress;
    public ImageView ivVehtype;
    /**
     * Parallel arrays backing the time spinner: label, slot ID as text, and start hour, all
     * indexed by spinner position with the prompt at 0; they are replaced whenever the date
     * changes.
     */
    public String[] timeSlot;
    public String[] timeslotid;
    public int[] timeslotint;

    /**
     * Full slot list kept unchanged after setupDialog so each date change can rebuild the
     * displayed arrays from it.
     */
    public String[] originalTimeSlot;
    public String[] originalTimeSlotid;
    public int[] originalTimeSlotint;

    /**
     * Time-spinner adapter; a new one is built each time timeSlot is reassigned, because the old
     * adapter still holds the previous array.
     */
    public ArrayAdapter aa;


    public Context ctx;
    /**
     * Argument Bundle holding location, supplier, amount, vehicle and address keys read in
     * setupDialog.
     */
    public Bundle b;
    public String strAddress;
    public String strSupplierId, bindedMerchant;
    public TextView tvVehNo, tvAmount;
    /**
     * Decrypted order JSON (with presetType added) copied here by the confirm button so
     * onActivityResult can pass it to OrdStatBottomDialog after payment.
     */
    public String strOrderResponse = "";

    /**
     * Slots parsed from the saved SLOT_INFO JSON; replaced by the Gson result in setupDialog and
     * left null when that result is null.
     */
    public List<SLOTINFO> myModelList = new ArrayList<>();
    /**
     * Dismisses the fragment once the sheet is dragged fully hidden, so a hidden sheet never stays
     * as an invisible dialog.
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @SuppressLint("ValidFragment")
    public ConfirmScheduleBottomDialogFragment(Context ctx, String strAddress, Bundle b) {
        this.ctx = ctx;
        this.strAddress = strAddress;
        this.b = b;
    }

    /**
     * Handles both WebViewActivity launches: request 100 is the XPOWER account check from
     * showXtraPowerDialog, request 200 is the XPOWER payment started by the confirm button; each
     * reads a "state" extra and treats "DONE" (any case) as success.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the entered ID is saved and the user marked as an XPOWER user, so later radio
        // selections skip the ID prompt; on failure the payment choice is cleared, which also
        // resets isChecked.
        if (requestCode == 100) {
            if (data.getStringExtra("state").equalsIgnoreCase("DONE")) {
                SaveUtils.saveStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.xPowerID, strXtraPowerID);
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.is_xpower_user, true);
            } else {
                radioGroup.clearCheck();
            }
        } else if (requestCode == 200) {
            if (data.getStringExtra("state").equalsIgnoreCase("DONE")) {
                dismiss();
                // slotTime is 0 only when no time-spinner selection was ever recorded; any chosen
                // slot takes the "OrderFuel1" variant.
                if (slotTime == 0) {
                    OrdStatBottomDialog ordStatBottomDialog = new OrdStatBottomDialog(getActivity(), strOrderId, strOrderResponse);
                    ordStatBottomDialog.setCancelable(false);
                    FragmentManager fm = getFragmentManager();
                    ordStatBottomDialog.show(fm, ordStatBottomDialog.getTag());
                } else {
                    OrdStatBottomDialog ordStatBottomDialog = new OrdStatBottomDialog(getActivity(), strOrderId, strOrderResponse, "OrderFuel1");
                    ordStatBottomDialog.setCancelable(false);
                    FragmentManager fm = getFragmentManager();
                    ordStatBottomDialog.show(fm, ordStatBottomDialog.getTag());
                }
            } else {
                Log.e("fail","fail");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID; only the order button and the register link lead to further
        // action here.
        int i = v.getId();
        if(i ==R.id.btnOrder){
            // Checks run in order: payment type, then date, then time slot, showing one message
            // for the first gap; only when all pass does callOrderFuel start, with the current
            // strPayMode.
            if(!isChecked){
                ConstantDeclaration.showMessageDialog(getActivity(),"Please select payment type.");
            }else if(slotDate==0){
                ConstantDeclaration.showMessageDialog(getActivity(),"Please select delivery date.");
            }else if(slotTime==-1){
                ConstantDeclaration.showMessageDialog(getActivity(),"Please select delivery timeslot.");
            }else {
                new callOrderFuel(strPayMode).execute();
            }
        }else if(i ==R.id.btnUpdate){
        }else if(i ==R.id.tv_registerForXpowerConfirmOrder){
            // Unregistered users close the sheet and go to the upload screen, registered users
            // who are not yet XPOWER users get the ID prompt over the open sheet, and anyone else
            // sees nothing further.
            if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                dismiss();
                replaceScreen(new UploadXpowerdataFragment());
            } else if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                showXtraPowerDialog();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Handle the back button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back events other than ACTION_DOWN are consumed; on ACTION_DOWN an existing
                // order ID triggers getOrderStatus, and returning false lets the dialog handle the
                // back press itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        Log.e("RITS", "KEY DOWN");
                        return true;
                    } else {
                      if (strOrderId != null) {
                          new   getOrderStatus(strOrderId,true).execute();
                      }
                        Log.e("RITS", "KEY UP");
                        return false;
                    }
                } else {
                    Log.e("RITS", "KEY");
                    return false;
                }
            }
        });
    }

    /**
     * Replaces the activity's container with the given fragment, passing the Bundle as its
     * arguments and adding the change to the back stack under the tag "successful".
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, fragment, "successful");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("successful");
        transaction.commit();
    }

    /**
     * Builds the whole sheet: date list, time-slot arrays, spinners and their listeners, values
     * from the Bundle, XPOWER link state, vehicle icon and the payment radio listener; everything
     * else in the class relies on the fields set here.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        @SuppressLint("InflateParams") View contentView = View.inflate(getContext(), R.layout.confirm_schedule_bottomsheet, null);
        dialog.setContentView(contentView);

       try{
        // Size 8 holds the prompt plus seven days; the loop resets the calendar to the same Date
        // each pass, so index i is always today plus i-1 days.
        dateSlot = new String[8];
        Date date = new Date();
        SimpleDateFormat sdf4 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // To calculate the next date
        Calendar calendar = Calendar.getInstance();


        dateSlot[0] = "Please select delivery date";
        for (int i = 1; i < 8; i++) {
            calendar.setTime(date);
            calendar.add(Calendar.DATE, i - 1);
            tomorrow = sdf4.format(calendar.getTime());
            dateSlot[i] = tomorrow.toString();
        }

        //timeslots
           try {
           // Slot definitions are cached as JSON in preferences under SLOT_INFO, with "" as the
           // default when none were saved.
           String tempjson= SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.SLOT_INFO, "");

           Type listType = new TypeToken<List<SLOTINFO>>() {}.getType();

            // The TypeToken keeps the generic List<SLOTINFO> type so Gson builds SLOTINFO objects
            // instead of maps; an empty string yields null, which selects the fixed fallback
            // below.
            myModelList = new Gson().fromJson(tempjson,listType);
               Log.e("RITS","done time slots");
               // Reading element 0 throws on an empty or null list; the catch only logs, so the
               // code below still runs and checks for null itself.
               Log.e("RITS!!",myModelList.get(0).getSlotName());
            } catch (Exception e) {
                e.printStackTrace();
            }

           // Each array is one longer than the list so that index 0 can hold the prompt and slot n
           // lands at index n.
           if(myModelList!=null) {
               originalTimeSlot = new String[myModelList.size() + 1];
               originalTimeSlotint = new int[myModelList.size() + 1];
               timeSlot = new String[myModelList.size() + 1];
               timeslotid = new String[myModelList.size() + 1];
               originalTimeSlotid = new String[myModelList.size() + 1];
               timeslotint = new int[myModelList.size() + 1];

               // Index 0 is a placeholder with start hour 0; the time listener never parses the ID
               // stored there.
               originalTimeSlot[0] = "Please select delivery time";
               timeSlot[0] = "Please select delivery time";
               timeslotid[0] = "Please select delivery time";
               timeslotint[0] = 0;
               originalTimeSlotint[0] = 0;
               int i = 1;
               for (SLOTINFO slotinfo : myModelList) {

                   originalTimeSlot[i] = slotinfo.getSlotName();
                   timeSlot[i] = slotinfo.getSlotName();
                   timeslotid[i] = String.valueOf(slotinfo.getSlotID());
                   originalTimeSlotid[i] = String.valueOf(slotinfo.getSlotID());
                   timeslotint[i] = slotinfo.getSlotTime();
                   originalTimeSlotint[i] = slotinfo.getSlotTime();
                   i++;
               }
           }else{
            // Fallback used when no slot list was parsed: five three-hour slots with IDs 1 to 5
            // and start hours 6, 9, 12, 15 and 18.
            timeSlot = new String[]{

                "Please select delivery timeslot",
                " 6:00 to 9:00",
                " 9:00 to 12:00",
                " 12:00 to 15:00",
                " 15:00 to 18:00",
                " 18:00 to 21:00"
        };

        originalTimeSlot = new String[]{

            "Please select delivery timeslot",
            " 6:00 to 9:00",
            " 9:00 to 12:00",
            " 12:00 to 15:00",
            " 15:00 to 18:00",
            " 18:00 to 21:00"
    };
        originalTimeSlotid = new String[]{

                "Please select delivery timeslot",
                "1",
                "2",
                "3",
                "4",
                "5"
        };
        timeslotid = new String[]{

                "Please select delivery timeslot",
                "1",
                "2",
                "3",
                "4",
                "5"
        };
        timeslotint = new int[]{0, 6,9,12,15,18};
        originalTimeSlotint = new int[]{0,6,9,12,15,18};
    }

    } catch (JsonSyntaxException e) {
        e.printStackTrace();
    }

        spinTime = contentView.findViewById(R.id.spinTime);
        spinDate = contentView.findViewById(R.id.spinDate);

        // The initial adapter shows the full slot list, but the spinner stays disabled until a
        // date is picked, and any date pick replaces the adapter.
        aa = new ArrayAdapter
            (getActivity(), android.R.layout.simple_spinner_item,
                        timeSlot
                );


        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dateSlot);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinTime.setAdapter(aa);

        // Spinner item selection Listener
        spinTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
              // The listener reads the timeSlot and timeslotid fields at call time, so it always
              // indexes the arrays most recently built by the date listener.
              if(position==0){
                  slotTime=-1;
                  selectedtime = timeSlot[position];
              }else {
                  // For example, selecting position 2 after a future date is picked in the
                  // fallback list parses timeslotid[2] = "3", so slotTime becomes 3.
                  slotTime = Integer.parseInt(timeslotid[position]);
                  selectedtime = timeSlot[position];
              }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Time can only be chosen after a date, because the list offered depends on whether the
        // date is today.
        spinTime.setEnabled(false);
        spinDate.setAdapter(adapter2);

        // Spinner item selection Listener
        spinDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position and text are stored before any branch, so picking the prompt also
                // records slotDate 0 and the prompt as selecteddate.
                slotDate = position;
                selecteddate = dateSlot[position];
                try {

                // Returning to the date prompt only disables the time spinner and keeps the
                // current time arrays.
                if (position == 0) {
                    spinTime.setEnabled(false);

                } else if (position == 1) {

                    // Today: slot 1 is always kept, and slots from index 2 onward whose start hour
                    // has already been reached are dropped.
                    spinTime.setEnabled(true);



                    Calendar c = Calendar.getInstance();
                   // Hour on a 24-hour clock in the device time zone, compared directly with the
                   // slots' start-hour values.
                   int currenthr= c.get(Calendar.HOUR_OF_DAY);


                   // j and k both start at the first slot that may be dropped and advance once per
                   // dropped slot, while len shrinks by one each time, so len ends as the size of
                   // the filtered array.
                   int j=2;
                   int k=2;
                   int len = originalTimeSlot.length;
                    // skip today's slots (after the first) that have already started
                    for ( int i =2;i<originalTimeSlot.length; i++){

                        // The scan stops at the first slot that starts after the current hour, so
                        // it assumes slots are listed in ascending start-hour order.
                        if(currenthr<originalTimeSlotint[i]){

                         break;
                        }
                        else{

                            len--;
                            j++;
                            k++;

                        }


                    }

                        // Every slot after the first has started, for example at hour 19 with the
                        // fallback list (j reaches 6), so only the prompt and slot 1 remain.
                        if (j == originalTimeSlot.length) {
                            timeSlot = new String[2];
                            timeslotid = new String[2];
                            timeslotint = new int[2];
                            timeSlot[0] = "Please select delivery timeslot";
                            timeslotid[0] = "Please select delivery timeslot";
                            timeslotint[0] = 0;
                                timeSlot[1] = originalTimeSlot[1];
                                timeslotid[1] = originalTimeSlotid[1];
                                timeslotint[1] = originalTimeSlotint[1];
                            }else{
                                // Otherwise the array holds prompt, slot 1 and the slots from
                                // index k on. At hour 10 with the fallback list only the 9:00 slot
                                // is dropped, so len is 5 and the result is prompt, 6:00, 12:00,
                                // 15:00, 18:00.
                                timeSlot = new String[len];
                                timeslotid = new String[len];
                                timeslotint = new int[len];
                                timeSlot[0] = "Please select delivery timeslot";
                                timeslotid[0] = "Please select delivery timeslot";
                                timeslotint[0] = 0;
                            timeSlot[1] = originalTimeSlot[1];
                            timeslotid[1] = originalTimeSlotid[1];
                            timeslotint[1] = originalTimeSlotint[1];
                            // l fills the new array from index 2 while k reads the original from
                            // the first slot not dropped; both stop when k reaches the end of the
                            // original.
                            for(int l =2; k < originalTimeSlot.length;l++,k++){
                                timeSlot[l]=originalTimeSlot[k];
                                timeslotid[l] = originalTimeSlotid[k];
                                timeslotint[l]= originalTimeSlotint[k];
                            }
                            }


                        // timeSlot now refers to a new array, so a new adapter must be attached
                        // for the spinner to show it.
                        aa = new ArrayAdapter
                                (getActivity(), android.R.layout.simple_spinner_item,
                                        timeSlot
                                );
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinTime.setAdapter(aa);
                        // Preselects the first real slot for today, which also fires the time
                        // listener and sets slotTime.
                        spinTime.setSelection(1);

                } else if(position > 1) {
                        // Later dates: the list drops the original slot at index 1 and keeps all
                        // the rest in order.
                        spinTime.setEnabled(true);

               // One shorter than the original because index 1 is left out; with the fallback list
               // this gives prompt, 9:00, 12:00, 15:00, 18:00.
               timeSlot = new String[originalTimeSlot.length-1];
               timeslotid= new String[originalTimeSlot.length-1];
               timeslotint = new int[originalTimeSlotint.length-1];
              timeSlot[0]=  "Please select delivery timeslot";
                timeslotid[0]= "Please select delivery timeslot";
                timeslotint[0]= 0;
                    // Each new index l takes original index l+1, so the copy covers original
                    // indexes 2 through length-1.
                    for(int l=1,k=1; k < originalTimeSlot.length-1;l++,k++){
                        timeSlot[l]=originalTimeSlot[k+1];
                        timeslotid[l] = originalTimeSlotid[k+1];
                        timeslotint[l]= originalTimeSlotint[k+1];
                    }
                    aa = new ArrayAdapter
                            (getActivity(), android.R.layout.simple_spinner_item,
                                    timeSlot
                            );
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinTime.setAdapter(aa);

                }

            }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Bundle.getDouble returns 0.0 for a missing key, so an absent location is sent as "0.0".
        strLat = String.valueOf(b.getDouble("latitude"));
        strLong = String.valueOf(b.getDouble("longitude"));
        bindedMerchant = b.getString("bindedmerchant");
        // A bound merchant of "0" or "0.0" means none is set and SupplierID from the Bundle is
        // used; any other value is used as the supplier ID itself.
        if(bindedMerchant.equalsIgnoreCase("0")||bindedMerchant.equalsIgnoreCase("0.0")){
            strSupplierId = b.getString("SupplierID");
        }else {
            strSupplierId = bindedMerchant;
        }
        strPresetType = b.getString("OrderType");
        strAmount = b.getString("Amount");
        strVehicleNo = b.getString("VehNo");
        siteAddress = b.getString("siteAddress");


        etAddress = contentView.findViewById(R.id.etAddress);
        try {
            // Wrapped in try so a failure filling the address field does not stop the rest of the
            // setup.
            etAddress.setText(siteAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        radioGroup = contentView.findViewById(R.id.radioGroup);
        llXpowerLayout = contentView.findViewById(R.id.llXpowerLayout);
        radioButton1 = contentView.findViewById(R.id.radioButton1);
        radioButton2 = contentView.findViewById(R.id.radioButton2);
        ivVehtype = contentView.findViewById(R.id.ivVehType1);
        tvVehNo = contentView.findViewById(R.id.tvVehNo);
        tvAmount = contentView.findViewById(R.id.tvAmount);
        tvXpowerID = contentView.findViewById(R.id.tvXpowerID);
        // Found through the dialog rather than contentView; both point to the same inflated layout
        // once it is set as content.
        llregisterXpower = dialog.findViewById(R.id.llregisterXpower);
        llregisterXpower.setOnClickListener(this::onClick);
        tv_registerForXpowerConfirmOrder = contentView.findViewById(R.id.tv_registerForXpowerConfirmOrder);
        tv_registerForXpowerConfirmOrder.setOnClickListener(this);
        // The register link shows only when IS_ENABLE_CUSTOMER_XPREG is false and the user is not
        // yet an XPOWER user; registered users see the text with the link, others see the plain
        // registration text.
        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false)) {

            if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false) && SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                tv_registerForXpowerConfirmOrder.setText(getResources().getString(R.string.registerLink_withlink));

            } else if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                tv_registerForXpowerConfirmOrder.setText(getResources().getString(R.string.registerLink));

            } else {
                tv_registerForXpowerConfirmOrder.setVisibility(View.GONE);

            }
        } else {
            tv_registerForXpowerConfirmOrder.setVisibility(View.GONE);

        }
        constraintLayout = contentView.findViewById(R.id.constraintLayout);

        ll_confirmorder = contentView.findViewById(R.id.ll_confirmorder);
        //textview
        tv5 = contentView.findViewById(R.id.tv5);
        tv6 = contentView.findViewById(R.id.tv6);
        tv7 = contentView.findViewById(R.id.tv7);
        tv8 = contentView.findViewById(R.id.tv8);
        tv9 = contentView.findViewById(R.id.tv9);
        tv10 = contentView.findViewById(R.id.tv10);
        tv11 = contentView.findViewById(R.id.tv11);
        tv12 = contentView.findViewById(R.id.tv12);

        btnConfirm = contentView.findViewById(R.id.btnConfirm);
        btnUpdate = contentView.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);
        btnOrder = contentView.findViewById(R.id.btnOrder);
        btnOrder.setOnClickListener(this);


        // "Amount" (any case) sends fueling type A and shows the value as currency with one
        // decimal; any other preset sends Q and shows the value in litres.
        if (strPresetType.equalsIgnoreCase("Amount")) {
            strFueingType = "A";
            // Parses strAmount as a double, so a non-numeric amount in "Amount" mode throws here.
            tvAmount.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(strAmount)));
        } else {
            strFueingType = "Q";
            tvAmount.setText(strAmount + " L");
        }
        tvVehNo.setText(strVehicleNo);
        try {
            // Maps vehicle type codes to icons, with two codes sharing the sedan icon; a missing
            // VehicleType makes the String switch throw, which the catch absorbs, leaving the
            // default image.
            switch (b.getString("VehicleType")) {
                case "1104":
                    ivVehtype.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehtype.setImageResource(R.drawable.antenna);
                    break;
                case "1015":
                case "1016":
                    ivVehtype.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehtype.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehtype.setImageResource(R.drawable.commercial);
                    break;
                case "1013":
                    ivVehtype.setImageResource(R.drawable.two_wheeler);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Sets the payment mode from whichever button is checked; it also runs on clearCheck with
        // checkedId -1, when neither branch matches and strPayMode keeps its last value.
        RadioGroup.OnCheckedChangeListener radioGrouplistener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // findViewById returns null when checkedId is -1, so the checked state is taken
                // from the ID, not from rb.
                isChecked = checkedId != -1;
                if (radioButton2.isChecked()) {
                    strPayMode = "XPOWER";
                    // A known XPOWER user gets the saved ID shown at once; anyone else gets the ID
                    // prompt, whose result arrives in onActivityResult with request 100.
                    if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                        strXtraPowerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, "");

                        llXpowerLayout.setVisibility(View.VISIBLE);
                        tvXpowerID.setText("XPOWERID- " + strXtraPowerID);
                    } else {
                        showXtraPowerDialog();
                    }


                } else if (radioButton1.isChecked()) {
                    // The first button sends an empty PAYMENTMODE and hides the XPOWER ID row.
                    strPayMode = "";
                    llXpowerLayout.setVisibility(View.GONE);
                }
            }

        };
        radioGroup.setOnCheckedChangeListener(radioGrouplistener);


    }

    /**
     * Modal prompt for an XPOWER ID: cancel clears the payment choice, submit with text opens the
     * account check in WebViewActivity, and the outcome comes back through onActivityResult with
     * request code 100.
     */
    public final void showXtraPowerDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.xpower_dialog);
        // Not cancelable, so it can only be left through its two buttons, each of which resolves
        // the radio state.
        dialog.setCancelable(false);
        final EditText etXtrapowerId = dialog.findViewById(R.id.etXtrapowerId);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clearing the group fires the radio listener with -1, which sets isChecked to
                // false so an order cannot be placed with an unconfirmed XPOWER choice.
                radioGroup.clearCheck();
            }
        });
        // Prefills any ID saved before, so a returning user can resubmit without retyping.
        if (!TextUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, ""))) {
            etXtrapowerId.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, ""));
        }
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Empty input only closes the prompt, and the XPOWER button stays checked.
                if (!TextUtils.isEmpty(etXtrapowerId.getText().toString())) {
                    strXtraPowerID = etXtrapowerId.getText().toString().trim();
                    Intent in = new Intent(ConfirmScheduleBottomDialogFragment.this.getActivity(), WebViewActivity.class);
                    Log.i("CKM=>ConfirmSCHEDULE", "ConfirmSCHEDULE");
                    in.putExtra("TRANTYPE", "ACCOUNT");
                    in.putExtra("XTRAPOWERID", strXtraPowerID);
                    // The trimmed ID is kept in strXtraPowerID so onActivityResult can save it if
                    // the check reports DONE.
                    startActivityForResult(in, 100);

                }

            }
        });
        dialog.show();
    }

    /**
     * Same container replacement as the Bundle overload, without arguments and under the
     * back-stack tag "first".
     */
    public void replaceScreen(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, fragment, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    //Class to call order Fuel
    public class callOrderFuel extends AsyncTask<String, Void, String> {
        /**
         * Sends the order, parses the reply and fills the price breakdown; strPaymentMode is
         * copied when the task is created, so later radio changes do not affect a running request.
         */
        public String strPaymentMode;
        /**
         * Base endpoint; doInBackground appends the query to it, so each instance is built for a
         * single execution.
         */
        public String URL = ConstantDeclaration.nUrl +"?"+ "TxnType=SBOWSERORDER";
        public ProgressDialog dialog;
        public String MESSAGE;
        public String jsonStr;
        public String strMsg;
        public String status, message, errormsg;
        /**
         * Timestamp taken when the task object is created, sent as both ORDERDATE and TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        public Date c = Calendar.getInstance().getTime();
        public String date = df.format(c);
        public String originalMessage;

        public callOrderFuel(String strMode) {
            strPaymentMode = strMode;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Failures showing the progress dialog are ignored, so the request still runs without
            // it.
            try {
                dialog = ProgressDialog.show(ConfirmScheduleBottomDialogFragment.this.getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }

        }


        /**
         * Builds the encrypted request, calls the server and parses the reply into status,
         * strOrderId, strMsg or errormsg; it returns null only when an exception escapes, which
         * onPostExecute reports as a timeout.
         */
        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();
                String serviceName, serviceTypeID;
                // When Fragment_Home.val_jeerycan is "1" the service type is 3182, otherwise 3181,
                // and the service name is read from the preference key ending in that same number.
                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    serviceName = SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), "servicetypename3182", "");
                } else {
                    serviceName = SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), "servicetypename3181", "");
                }
                if (String.valueOf(Fragment_Home.val_jeerycan).equals("1")) {
                    serviceTypeID = "3182";
                } else {
                    serviceTypeID = "3181";
                }
                Log.i("CKm=>SERVICENAME", serviceName);
                // The mobile number goes in the query string as is, and also inside the
                // pipe-separated key=value payload that AES.encrypt encrypts with the saved
                // transaction key; SlotId carries slotTime and ScheduleDate carries selecteddate.
                URL +="&MOBILENO="+ SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.mobile_no, null)+"&Msg="+
                        AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.mobile_no, null) +
                                "|ORDERLAT=" + strLat + "|ORDERLONG=" + strLong + "|SERVICETYPEID=" + serviceTypeID + "|SERVICETYPENAME=" + serviceName + "|ORDERAMOUNT=" + "" + "|ORDERDATE=" + currentDateandTime + "|VEHICLENO=" + strVehicleNo + "|ORDERADDRESS=" + "NA" + "|CUSTCOMMENT=" + "" + "|FUELINGTYPE=" + strFueingType + "|PAYMENTMODE=" + strPaymentMode + "|ORDERVALUE=" + strAmount + "|BookingType=" + (slotTime != 0 ? "2" : "1") + "|SupplierId=" + strSupplierId + "|SlotId=" + slotTime + "|ScheduleDate=" + selecteddate + "|RequestTime=" + "" + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|VERSION=1", SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));



                // Response body is kept in jsonStr and returned as the task result, so a non-null
                // result only means a reply arrived, not that it parsed.
                jsonStr = sh.makeServiceCall(ConfirmScheduleBottomDialogFragment.this.getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON means the call failed; the message is shown on
                    // the UI thread and status stays unset.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        ConfirmScheduleBottomDialogFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(callOrderFuel.this.outerFragment().getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            // "00" is success: the encrypted Msg field is decrypted with the same
                            // transaction key used for the request.
                            if (status.equals("00")) {
                                try {
                                    message = jsonObject.get("Msg").toString();
                                    originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));
                                    try {
                                        // The decrypted payload may be a single object or an array
                                        // whose first element is the order; both paths read
                                        // OrderID and produce strMsg.
                                        JSONObject json = new JSONObject(originalMessage);
                                        strOrderId = json.getString("OrderID");
                                        // presetType is added so the stored order JSON also
                                        // records whether the order was by amount or by quantity.
                                        json.put("presetType", strPresetType);

                                        strMsg = json.toString();
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                        try {
                                            JSONArray json = new JSONArray(originalMessage);
                                            final JSONObject jo = new JSONObject(json.get(0).toString());
                                            strOrderId = jo.getString("OrderID");
                                            jo.put("presetType", strPresetType);

                                            strMsg = jo.toString();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            } else {
                                try {
                                    // Any other status carries an encrypted errormsg whose
                                    // decrypted JSON holds the text under "error"; that text is
                                    // shown by onPostExecute.
                                    errormsg = jsonObject.get("errormsg").toString();
                                    errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));
                                    JSONObject jsonObject1 = new JSONObject(errormsg);
                                    errormsg = jsonObject1.get("error").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException ex) {
                            // A reply that is not JSON clears status and sets a generic message;
                            // the raw reply is still returned.
                            ex.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong.";
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }
            } catch (Exception ex) {

                // Returning null makes onPostExecute show the timeout message.
                return null;
            }
            return jsonStr;
        }

        /**
         * Gives the nested Runnable a reference to the enclosing fragment.
         */
        final ConfirmScheduleBottomDialogFragment outerFragment() {
            return ConfirmScheduleBottomDialogFragment.this;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground; the outer catch ignores any failure
            // here, including a reply that left status unset.
            super.onPostExecute(result);
            try {
                dialog.dismiss();

                // Null means an exception ended doInBackground; a non-null reply is routed by
                // status.
                if ((result == null)) {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(), MESSAGE);


                } else if (status.equals("00")) {
                    // Success swaps the order form for the breakdown view; each amount is parsed
                    // as a double and shown with two decimals after the rup_sym string.
                    ll_confirmorder.setVisibility(View.GONE);
                    constraintLayout.setVisibility(View.VISIBLE);

                    try {
                        if (strMsg != null) {
                            JSONObject jObj = new JSONObject(strMsg);
                            tv7.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("order_amount"))));
                            tv7.setVisibility(View.VISIBLE);
                            try {
                                if (strPresetType.equalsIgnoreCase("Amount")) {
                                    // Both preset types show the server's order_qty in litres.
                                    tv5.setText(jObj.getString("order_qty")+" L");
                                    tv5.setVisibility(View.VISIBLE);
                                } else {
                                    tv5.setText(jObj.getString("order_qty")+" L");
                                    tv5.setVisibility(View.VISIBLE);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            tv6.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("OrderRate"))));
                            tv6.setVisibility(View.VISIBLE);

                            tv11.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("CGST"))));
                            tv11.setVisibility(View.VISIBLE);

                            tv10.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("SGST"))));
                            tv10.setVisibility(View.VISIBLE);
                            tv9.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("ConvenienceCharges"))));
                            tv9.setVisibility(View.VISIBLE);
                            tv8.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("TransportChanges"))));
                            tv8.setVisibility(View.VISIBLE);
                            tv12.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.2f", Double.parseDouble(jObj.getString("PaybleAmount"))));
                            tv12.setVisibility(View.VISIBLE);
                            // The confirm button only gets its listener after a successful
                            // response, so it has no action before an order exists.
                            btnConfirm.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    // Saved on the fragment because onActivityResult, not this
                                    // task, opens the status sheet after an XPOWER payment.
                                    outerFragment().strOrderResponse = strMsg;
                                    // XPOWER orders go to payment in WebViewActivity with the
                                    // order ID and continue in onActivityResult with request 200;
                                    // other modes close the sheet and open the status sheet at
                                    // once.
                                    if (strPaymentMode.equalsIgnoreCase("XPOWER")) {

                                        Intent in = new Intent(ConfirmScheduleBottomDialogFragment.this.getActivity(), WebViewActivity.class);
                                        Log.i("CKM=>ConfirmSCHEDULE", "ConfirmSCHEDULE");
                                        in.putExtra("TRANTYPE", "PAYMENT");
                                        in.putExtra("XTRAPOWERID", strOrderId);
                                        startActivityForResult(in, 200);
                                    } else {
                                        dismiss();
                                        // Same choice as in onActivityResult: slotTime 0 uses the
                                        // three-argument constructor, any other value adds
                                        // "OrderFuel1".
                                        if (slotTime == 0) {
                                            OrdStatBottomDialog ordStatBottomDialog = new OrdStatBottomDialog(getActivity(), strOrderId, strOrderResponse);
                                            ordStatBottomDialog.setCancelable(false);
                                            FragmentManager fm = getFragmentManager();
                                            ordStatBottomDialog.show(fm, ordStatBottomDialog.getTag());
                                        } else {
                                            OrdStatBottomDialog ordStatBottomDialog = new OrdStatBottomDialog(getActivity(), strOrderId, strOrderResponse, "OrderFuel1");
                                            ordStatBottomDialog.setCancelable(false);
                                            FragmentManager fm = getFragmentManager();
                                            ordStatBottomDialog.show(fm, ordStatBottomDialog.getTag());
                                        }

                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (status.equals("01")) {
                    // Statuses "01", "03", "04" and any unlisted value show the decrypted error
                    // text; "101" and "102" show nothing.
                    ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(), errormsg);

                } else {
                    if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(), errormsg);

                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(), errormsg);

                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                    } else {
                        ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(), errormsg);

                    }
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Sends an order-status request for an order being abandoned with the back button, then tells
     * the user it was cancelled and closes the sheet.
     */
    public class getOrderStatus extends AsyncTask<String, Void, String> {
        /**
         * Base endpoint extended once in doInBackground, like the order task.
         */
        public String URL = ConstantDeclaration.nUrl +"?"+ "TxnType=SORDERSTATUS";
        public String MESSAGE;
        public String jsonStr;
        public String status, message, errormsg;
        public String originalMessage;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        public Date c = Calendar.getInstance().getTime();
        public String date = df.format(c);
        public String strOrder;
        public boolean isExpired;

        /**
         * Stores the order ID sent as ORDERID and the expiry flag passed by the back-key handler.
         */
        public getOrderStatus(String ordId, boolean isOrdExpired) {
            strOrder = ordId;
            isExpired = isOrdExpired;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * The encrypted payload sends ORDERID with ISORDEREXPIRE fixed to "true" and CNT=0; the
         * reply is decrypted into originalMessage or errormsg, but those values are not used
         * afterwards.
         */
        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();

                URL +="&MOBILENO="+ SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.mobile_no, null)+"&Msg="+
                        AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.mobile_no, null) +
                                "|ORDERID=" + strOrder + "|ISORDEREXPIRE=" + "true" + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|CNT=0", SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));


                jsonStr = sh.makeServiceCall(ConfirmScheduleBottomDialogFragment.this.getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        ConfirmScheduleBottomDialogFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(outerFragment().getActivity(), MESSAGE);
                            }


                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();

                            // The same "00" or errormsg convention as the order call; a parse
                            // failure is logged and the raw reply is still returned.
                            if (status.equals("00")) {
                                message = jsonObject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));


                            } else {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, ConfirmScheduleBottomDialogFragment.this.getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject1 = new JSONObject(errormsg);
                                errormsg = jsonObject1.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception ex) {
                return null;
            }
            return jsonStr;
        }

        final ConfirmScheduleBottomDialogFragment outerFragment() {
            return ConfirmScheduleBottomDialogFragment.this;
        }

        /**
         * Ignores the result: whether the call succeeded, failed or returned null, it shows the
         * cancellation message and dismisses the sheet.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                        ConstantDeclaration.showMessageDialog(ConfirmScheduleBottomDialogFragment.this.getActivity(),"You have cancelled order");
                dismiss();
            }
            catch (Exception ex) {
                // Dismisses in the catch as well, so the sheet closes even if showing the message
                // fails.
                dismiss();
                ex.printStackTrace();
            }

        }

    }




}
