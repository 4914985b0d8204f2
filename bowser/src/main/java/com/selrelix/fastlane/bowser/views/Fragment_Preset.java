/*
 * Collects a fuel preset for a vehicle, either an amount in rupees or a quantity in litres, and
 * checks it against limits stored in SaveUtils preferences. onCreateView inflates the layout and
 * calls setUpWidgets, which reads the argument Bundle b, fills the preset grid from
 * comma-separated preference lists and wires every listener. On submit, onClick validates the
 * entry and adds order keys to that same b. It then either opens Frag_Order_Loca or calls
 * getPreffeeredSupplier, which posts AES-encrypted JSON through ApiManager and passes the
 * decrypted reply to FragmentSupplier. When the vehicle is "ALL", a Handler-driven slideshow
 * cycles vehicle pictures until the view is destroyed.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.PresetAmount_Adapter;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.network.model.ModelSupplierD2;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives clicks from the amount field, schedule icon, submit button, radio buttons and checkbox
 * through onClick, and taps on preset grid cells through onItemClick.
 */
public class Fragment_Preset extends Fragment implements View.OnClickListener,  PresetAmount_Adapter.ItemClickListener
{
    /**
     * Holds the fragment's own argument Bundle, assigned in setUpWidgets. Submit adds Amount,
     * OrderType, date, time, coordinates and later Supplier to it, and replaceScreen hands this
     * same object to the next fragment.
     */
    public Bundle b;
    /**
     * strFullTank is "1" only while Full tank is the choice. strFixed is "1" only while the
     * favourite checkbox is checked. strPresetType is "Amount" or "Quantity" and selects which
     * preference limits and messages submit uses.
     */
    public String strSelectedVehicle, bindedMerchant, strFixed = "0", strFullTank = "0", strMinPreset,
            strMinErrorMessage, strMaxPreset, strMaxErrorMessage, strJCMaxErrorMessage, strJCMinErrorMessage,
            strJCMaxQty,strJCMinQty,strZeroAllow,strMobileNo,strTranType,strSelectedDate,strSelectedTime,
            strEnteredAmount, strPresetAmountList, strAmount, strShowPreset, userBalance, strVehicleID, strVehicleType, strPresetType;
    public View rootView,tempView;
    /**
     * Drawables shown in the "ALL" slideshow, indexed 0 to 3 by currentIndex between startIndex
     * and endIndex.
     */
    public int[] imageArray;
    public int currentIndex, startIndex, endIndex;
    public LinearLayout llFav;
    public TextView tvFav,textView1,textView2;
    public ImageView ivVehType;
    public TextView tvVehMake,tvVehicleNo,tvAmtLLabel,tvQuantityLabel;
    public ImageView back,ivHome,ivBookDeliveryTime;
    public CheckBox chkPermanant;
    public boolean getLocation;
    public SwitchButton presetTypeSwitch;
    public LinearLayout PresetType;
public RecyclerView rv_preset_value;
public PresetAmount_Adapter adapter;
    public TextView btnSubmit;
    public ProgressDialog dialog;
    public String ip;
    /**
     * Bound to the main looper so slideshow steps touch views on the UI thread; onDestroyView
     * removes every pending step through this handler.
     */
    private final Handler slideHandler = new Handler(Looper.getMainLooper());
    public EditText etdAmount;
    /**
     * Amount presets from the Preset_Choice_List preference, in their stored comma order.
     */
    public ArrayList<String> alPresetList = new ArrayList<String>();
    /**
     * Quantity presets, taken from the jerry-can list or the normal quantity list depending on
     * Fragment_Home.val_jeerycan.
     */
    public ArrayList<String> alQuantityList = new ArrayList<String>();

    /**
     * The list the grid currently shows. It is cleared and refilled in place with one of the two
     * lists above, and onItemClick reads the tapped text from it by position.
     */
    public ArrayList<String> alCurrentPresetlist = new ArrayList<String>();


    /**
     * Groups holding the fixed-value radio buttons; typing an amount or choosing Full or Stop
     * clears them so only one kind of choice stays marked.
     */
    public RadioGroup rg1, rg2, rg3, rg4,rg5;
    public RadioButton rb100, rb200, rb500, rb1000, rb5000, rb10000,rb15000,rb20000,
            rbFull,rbStop;

    /**
     * Shows a blocking progress dialog and builds two payloads: ModelData1 with customer id,
     * mobile number and timestamp, and ModelSupplierD2 with vehicle id, stored latitude,
     * longitude, state and the same timestamp. Both become JSON through Gson and are
     * AES-encrypted, the second with the stored transactionKey. On status "00" the reply is
     * decrypted into b under "Supplier" and FragmentSupplier replaces this screen; any other
     * status shows the decrypted server message.
     */
    public final void getPreffeeredSupplier()
    {
        try {
            // A failure to show the dialog is only logged, and the request still goes on.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Millisecond-precision timestamp sent in both payloads; Locale.US keeps the digits and
        // separators independent of the device locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        Date dateobj = new Date();

        String strCurrentDateAndTime = df.format(dateobj);
        // Missing preferences fall back to "NA" for the mobile number and an empty string for the
        // customer code.
        String strMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA");
        String strCustomerCode = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "");


        ModelData1 data = new ModelData1();

        data.setCOUNTRYID("10003");
        data.setCUSTID(strCustomerCode);
        data.setMOBILENO(strMobileNumber);
        data.setTDSM(strCurrentDateAndTime);

        // Location comes from preferences under these keys, not from the latitude and longitude
        // that submit stores in b.
        ModelSupplierD2 d2 = new ModelSupplierD2(strVehicleID,
                SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "strlatitude", ""),
                SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "strlongitu", ""),
                SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),"strstate",""),
                strCurrentDateAndTime);

        Log.i("CKm=>RESULT_lat", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "strlatitude", ""));
        Log.i("CKm=>RESULT_long", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "strlongitu", ""));
        Log.i("CKm=>RESULT_state", SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),"strstate",""));


        Log.i("ASSETID", strVehicleID);
        Log.i("strCustomerCode", strCustomerCode);
        Log.i("strMobileNumber", strMobileNumber);
        Log.i("currentDateandTime", strCurrentDateAndTime);


        Gson gson = new Gson();
        String jsond1 = gson.toJson(data);

        String jsond2 = gson.toJson(d2);

        Log.e("jsond2", "" + jsond2);

        try
        {
            jsond1 = AES.encrypt(jsond1, "YOUR_16_CHAR_KEY");
            // The second payload and both reply messages use the stored transactionKey, so the
            // same key must still be stored when the response arrives.
            jsond2 = AES.encrypt(jsond2, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));

            // The third request field is sent empty.
            ModelRequest request = new ModelRequest(jsond1, jsond2, "");

            ApiManager.getInstance().getPreferredSupplierList(request, new Callback<ModelResponse>()
            {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response)
                {
                    // Closes the dialog before any branch, so it disappears on success, server
                    // error and parse failure alike.
                    dialog.dismiss();

                    try {
                        // For a non-2xx reply Retrofit gives a null body. The resulting exception
                        // is caught below and reported with a message.
                        if (response.body().getStatus().equalsIgnoreCase("00"))
                        {
                            // The decrypted text is passed on unchanged as the "Supplier"
                            // argument; b already holds Amount, OrderType, date, time and
                            // coordinates from submit.
                            String msg = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            b.putString("Supplier", msg);
                            replaceScreen(new FragmentSupplier(), b);
                        }
                        else
                        {
                            String errorMsg = response.body().getMsg();

                            // Error messages from the server are encrypted too and must be
                            // decrypted before display.
                            ConstantDeclaration.showMessageDialog(getActivity(), AES.decrypt(errorMsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Skips the dialog when the fragment is no longer attached, since
                        // getActivity would then give no context to show it in.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t)
                {
                    // A transport failure closes the dialog and shows a message.
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (Exception e) {
            // An encryption or call-setup failure is only logged, and then no request is made.
            e.printStackTrace();
        }
    }

    /**
     * Shows imageArray[currentIndex], then every 2 s moves one image forward. With startIndex 0
     * and endIndex 3, the order is 0, 1, 2, 3. The index then reaches 4, which is above endIndex,
     * so previousImage restarts at 0. The cycle repeats until the view is destroyed because each
     * step schedules the next one.
     */
    public void nextImage()
    {
        ivVehType.setImageResource(imageArray[currentIndex]);

        Animation slideRight = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
        ivVehType.startAnimation(slideRight);

        // The index moves past the image just shown before the delay; the runnable decides whether
        // that new index is still in range.
        currentIndex++;

        // Each step is posted on slideHandler rather than on the view, so onDestroyView can cancel
        // the whole chain with one call.
        slideHandler.postDelayed(new Runnable() {
            public void run() {

                if(currentIndex>endIndex){
                    currentIndex--;
                    previousImage();
                }else{
                    nextImage();
                }
            }
        }, 2000);
    }

    /**
     * Restarts the cycle at image 0. After 2 s, currentIndex is 0, which is not above startIndex
     * 0, so it becomes 1 and nextImage shows image 1. With startIndex 0 the else branch is not
     * reached from this method.
     */
    public void previousImage(){
        currentIndex=0;
        ivVehType.setImageResource(imageArray[0]);

        Animation slideRight = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
        ivVehType.startAnimation(slideRight);

        slideHandler.postDelayed(new Runnable() {
            public void run() {

                if(currentIndex<=startIndex){
                    currentIndex++;
                    nextImage();
                }else{
                    previousImage();
                }
            }
        }, 2000);
    }

    /**
     * Request code 999 matches the schedule screen started from onClick. Its date and time extras
     * are kept and copied into b on the supplier path of submit. A result without data leaves the
     * earlier values, which start as null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 999 && data != null){
            strSelectedDate = data.getStringExtra("date");
            strSelectedTime = data.getStringExtra("time");
        }
    }
    /**
     * Routes clicks by view id. The amount radio buttons other than rbFull and rbStop, and the
     * checkbox, match no case and do nothing here.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {

            // Tapping the field clears all five radio groups and drops a Full tank choice. It also
            // rebuilds the grid with a new adapter given the type "Preset" rather than
            // strPresetType.
            case R.id.etdAmount:
                rg1.clearCheck();
                rg2.clearCheck();
                rg3.clearCheck();
                rg4.clearCheck();
                rg5.clearCheck();
                strFullTank = "0";
                adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist,"Preset");
                rv_preset_value.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setClickListener(this);
                break;
            case R.id.ivBookDeliveryTime:
                // Started as an activity whose result comes back in onActivityResult with code
                // 999.
                Intent intent = new Intent(getActivity(),Fragment_Schedule.class);
                startActivityForResult(intent,999);
                break;
            // Clears groups one to four, shows "Full tank" and disables the field so typing cannot
            // replace it; submit recognises this text case-insensitively.
            case R.id.rbFull:
                rg1.clearCheck();
                rg3.clearCheck();
                rg4.clearCheck();
                rg2.clearCheck();
                etdAmount.setText("Full tank");

                strFullTank = "1";
                etdAmount.setEnabled(false);

                break;

            // Same as Full, but the field shows "Stop Fueling" and strFullTank stays "0".
            case R.id.rbStop:
                rg1.clearCheck();
                rg3.clearCheck();
                rg4.clearCheck();
                rg2.clearCheck();
                etdAmount.setText("Stop Fueling");
                strFullTank = "0";
                etdAmount.setEnabled(false);

                break;

            case R.id.btnSubmit:
                // A disabled field showing Full or Stop text is not empty and passes this check.
                if (TextUtils.isEmpty(etdAmount.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter the amount", Toast.LENGTH_SHORT).show();
                    break;
                }

                strEnteredAmount = etdAmount.getText().toString().trim();

                // Normalises the two special texts to fixed spellings and sets strFullTank to
                // match, whichever way the entry was made.
                if (strEnteredAmount.equalsIgnoreCase("Full tank")) {
                    strEnteredAmount = "Full Tank";
                    strFullTank = "1";
                } else if (strEnteredAmount.equalsIgnoreCase("Stop Fueling")) {
                    strEnteredAmount = "Stop Fueling";
                    strFullTank = "0";

                }

                // Limits are re-read on every submit so current preference values apply. Amount
                // messages put a rupee sign before the formatted limit, and Quantity messages put
                // "L" after it.
                if (strPresetType.equalsIgnoreCase("Amount")){

                     strMinPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinPresestAmount, "");
                        strMinErrorMessage = "Order amount should be more than or equal"+" \n" + " \u20b9 " + ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strMinPreset));
                         strMaxPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MaxPresetAmount, "");
                        strMaxErrorMessage = "Order amount should be less than or equal"+" \n" + " \u20b9 " + ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strMaxPreset));
                }else
                {
                        strMinPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinPresestQuantity, "");
                        strMinErrorMessage = "Order quantity should be more than or equal"+" \n" +  ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strMinPreset)) + "L";
                         strMaxPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MaxPresetQuantity, "");
                        strMaxErrorMessage = "Order quantity should be less than or equal"+" \n" + ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strMaxPreset)) + "L";
                }



                try {

                    // In jerry-can mode the entry must be a whole number of litres that is a
                    // multiple of 20. For example, 60 gives 60 % 20 = 0 and moves on to the
                    // min/max checks, while 50 gives 10 and is rejected. A non-integer entry such
                    // as 12.5 throws at parseInt, is caught by the outer catch, and a dialog
                    // asks for a valid amount.
                    if (Fragment_Home.val_jeerycan == 1) {

                        // Parses the raw field text, while the min and max checks below use the
                        // trimmed strEnteredAmount.
                        int amount = Integer.parseInt(etdAmount.getText().toString());
                        int multiplier = 20;
                        int modulo = amount;
                        modulo = modulo % multiplier;

                        // Built from strJCMinQty and strJCMaxQty, which setUpWidgets reads once
                        // when the view is built.
                        strJCMinErrorMessage = "Order quantity should be more than or equal"+" \n" +  ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strJCMinQty)) + "L";
                        strJCMaxErrorMessage = "Order quantity should be less than or equal"+" \n" + ConstantDeclaration.DecimalFormat.format(Double.parseDouble(strJCMaxQty)) + "L";


                        // An entry of exactly "0" is rejected before any other check.
                        if (!strEnteredAmount.isEmpty() && !strEnteredAmount.equalsIgnoreCase("0"))
                        {
                            // Checks run in order: multiple of 20, then minimum, then maximum.
                            // With JC limits 20 and 200, 220 passes the modulo check, since 220 %
                            // 20 = 0, and then fails the maximum. 40 passes all three.
                            if (modulo != 0) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Please enter the amount multiply by 20");
                            } else if (Double.parseDouble(strEnteredAmount) < Double.valueOf(strJCMinQty)) {
                                ConstantDeclaration.showMessageDialog(getActivity(), strJCMinErrorMessage);
                            } else if (Double.parseDouble(strEnteredAmount) > Double.valueOf(strJCMaxQty)) {
                                ConstantDeclaration.showMessageDialog(getActivity(), strJCMaxErrorMessage);
                            }else{
                                // getLocation comes from the arguments. When true, Amount and
                                // OrderType are added and the location screen takes over; otherwise
                                // the supplier lookup runs.
                                if (getLocation == true) {
                                    // On this path only Amount and OrderType are added; date, time
                                    // and coordinates are left for the location screen to supply.
                                    b.putString("Amount", strEnteredAmount);
                                    b.putString("OrderType", strPresetType);
                                    replaceScreen(new Frag_Order_Loca(),b);
                                }else{

                                            try {

                                                b.putString("Amount", strEnteredAmount);
                                                b.putString("OrderType", strPresetType);
                                                b.putString("date", strSelectedDate);
                                                b.putString("time", strSelectedTime);

                                                // Coordinates are stored as 0 here; the supplier
                                                // request itself reads location from preferences.
                                                double dLatitude = 0, dLongitude = 0;
                                                b.putDouble("latitude", dLatitude);
                                                b.putDouble("longitude", dLongitude);



                                                // On success this adds "Supplier" to the same b and
                                                // replaces the screen, so the keys written above
                                                // reach FragmentSupplier.
                                                getPreffeeredSupplier();


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                }
                            }


                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Please input valid amount.");
                        }
                    } else {

                        // Normal mode compares against the limits chosen above by strPresetType.
                        // With an amount minimum of 100 and maximum of 5000, 50 shows the minimum
                        // message, 6000 the maximum message, and 500 goes on.
                        if (!strEnteredAmount.isEmpty() && !strEnteredAmount.equalsIgnoreCase("0"))
                        {
                            if (Double.parseDouble(strEnteredAmount) < Double.valueOf(strMinPreset)) {
                                ConstantDeclaration.showMessageDialog(getActivity(), strMinErrorMessage);
                            } else if (Double.parseDouble(strEnteredAmount) > Double.valueOf(strMaxPreset)) {
                                ConstantDeclaration.showMessageDialog(getActivity(), strMaxErrorMessage);
                            }else{
                                if (getLocation == true) {
                                    b.putString("Amount", strEnteredAmount);
                                    b.putString("OrderType", strPresetType);
                                    replaceScreen(new Frag_Order_Loca(),b);
                                }else
                                {
                                        try {

                                            b.putString("Amount", strEnteredAmount);
                                            b.putString("OrderType", strPresetType);
                                            b.putString("date", strSelectedDate);
                                            b.putString("time", strSelectedTime);
                                            double dLatitude = 0, dLongitude = 0;
                                            b.putDouble("latitude", dLatitude);
                                            b.putDouble("longitude", dLongitude);

                                            getPreffeeredSupplier();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                }
                            }
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Please input valid amount.");
                        }

                    }

                } catch (Exception e) {
                    // Any number that fails to parse inside the block, in the entry or in a stored
                    // limit, ends here with the same generic message.
                    e.printStackTrace();
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please input valid amount.");
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setUpWidgets depends on rootView being assigned first, because it finds every view
        // through it.
        rootView = inflater.inflate(R.layout.fragment__amount, container, false);

        setUpWidgets();

        // Status bar colouring needs API 21 or higher, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Pops this screen when another back-stack entry exists; otherwise the activity's
                // own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {

                    getActivity().onBackPressed();

                }
            }
        });

        ivHome=rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Goes to a fresh Fragment_Home without adding to the back stack, so back from
                // home does not return to this screen.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                Fragment fragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        // Chooses the IP lookup by Wi-Fi state: connected or connecting Wi-Fi uses the Wi-Fi
        // helper, anything else uses the mobile-data helper.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Result unused; only Wi-Fi state decides which IP lookup is used
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


        if (wifi.isConnectedOrConnecting())
        {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else{
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // debugMode is compared as the string "true", so only that exact value enables this log.
        if (Log.debugMode.equals("true")) {
            Log.e("IP", "" + ip);
        }
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the "ALL" slideshow; a rebuilt view starts it again in setUpWidgets.
        slideHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Attaches bundle as the new fragment's arguments, swaps it into R.id.container under tag
     * "first" with a fade, and adds the swap to the back stack so back returns here.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    public final void setUpWidgets()
    {
        etdAmount = rootView.findViewById(R.id.etdAmount);
        // Order matters: indices 0 to 3 match startIndex 0 and endIndex 3 used by the slideshow.
        imageArray = new int[]{R.drawable.sedan, R.drawable.suv, R.drawable.two_wheeler, R.drawable.commercial};

        tvAmtLLabel = rootView.findViewById(R.id.tvAmtLLabel);
        tvQuantityLabel = rootView.findViewById(R.id.tvQuantityLabel);

        presetTypeSwitch = rootView.findViewById(R.id.presetTypeSwitch);
        PresetType = rootView.findViewById(R.id.PresetType);
        ivBookDeliveryTime = rootView.findViewById(R.id.ivBookDeliveryTime);
        ivBookDeliveryTime.setOnClickListener(this);

        // The new Bundle is replaced at once by the argument Bundle. The getString calls below
        // need arguments to be present.
        b = new Bundle();
        b = getArguments();
        strTranType = b.getString("Trantype");
        bindedMerchant = b.getString("bindedmerchant");
        strSelectedVehicle = b.getString("VehNo");
        // Replaces the default "0" with the caller's FavValue; ShowFav below may reset it.
        strFixed = b.getString("FavValue");
        getLocation = b.getBoolean("getLocation");
        strVehicleID = b.getString("VehicleID");
        strAmount = b.getString("FixedPreset");
        strShowPreset = b.getString("ShowFav");
        // These start as the Amount limits; submit re-reads them by preset type, so these values
        // only stand until the first submit.
        strMinPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinPresestAmount, "");
        strMaxPreset = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MaxPresetAmount, "");
        strZeroAllow = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.preset_zero_allow, "");
            // Jerry-can limits are read only here, so changes to them take effect when the view is
            // rebuilt.
            strJCMaxQty = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.JCMaxQuantity, "");
            strJCMinQty = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.JCMinQuantity, "");
        userBalance=SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, null);

        chkPermanant = rootView.findViewById(R.id.chkPermanant);

        ivVehType = rootView.findViewById(R.id.ivVehType);
        tvVehMake = rootView.findViewById(R.id.tvVehMake);
        tvVehicleNo = rootView.findViewById(R.id.tvVehicleNo);
        textView1=rootView.findViewById(R.id.textView1);
        textView2=rootView.findViewById(R.id.textView2);

        strVehicleType = b.getString("VehicleType");
        tvVehicleNo.setText(strSelectedVehicle);

        // A missing VehicleType makes the switch throw NullPointerException, which is caught and
        // logged, leaving the layout's image.
        try {
            // Each listed type code picks a drawable ("1015" and "1016" both give sedan). Any
            // other code keeps the layout's image.
            switch (strVehicleType) {
                case "1104":
                    ivVehType.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehType.setImageResource(R.drawable.antenna);
                    break;
                case "1015":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1016":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
                case "1013":
                    ivVehType.setImageResource(R.drawable.two_wheeler);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // For "ALL", in any case, the image is aligned left and the slideshow starts from
        // currentIndex, which is still 0, replacing any image set above.
        if (strSelectedVehicle.equalsIgnoreCase("ALL")) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVehType.getLayoutParams();
           params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
           ivVehType.setLayoutParams(params);

            startIndex = 0;
            endIndex = 3;
            nextImage();
        }

        try {
            tvVehMake.setText(b.getString("VehicleMake"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        llFav = rootView.findViewById(R.id.llFav);
        tvFav = rootView.findViewById(R.id.tvFav);

        // Accepts "false" or "0" to hide and "true" or "1" to show. Showing resets strFixed to "0"
        // until the box is checked, and other values leave the layout's visibility.
        if (strShowPreset.equalsIgnoreCase("false") || strShowPreset.equalsIgnoreCase("0")) {
            llFav.setVisibility(View.GONE);
        } else if (strShowPreset.equalsIgnoreCase("true") || strShowPreset.equalsIgnoreCase("1")) {
            llFav.setVisibility(View.VISIBLE);
            strFixed = "0";
        }
        strPresetAmountList = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Preset_Choice_List, "");
        alPresetList.clear();
        // Splits on commas without trimming, so "100,200,500" gives three entries in stored order,
        // and a space after a comma stays in the entry.
        String aa[] = strPresetAmountList.split(",");
        for (int i = 0; i < aa.length; i++) {
            alPresetList.add(aa[i]);
        }
        String strPresetQuantityList="";
        // The static flag on Fragment_Home chooses the quantity list; 1 means jerry-can mode.
        if(Fragment_Home.val_jeerycan==1){
            strPresetQuantityList = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.JCQuantityList, "");
        }else{
            strPresetQuantityList = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Preset_Quantity_List, "");
        }
        alQuantityList.clear();
        String q[] = strPresetQuantityList.split(",");
        for (int i = 0; i < q.length; i++) {
            alQuantityList.add(q[i]);
        }
        // To set Preset List
        rv_preset_value = rootView.findViewById(R.id.rv_preset_value);
        rv_preset_value.setLayoutManager(new GridLayoutManager(getActivity(),2));

        // Jerry-can mode hides the switch and forces Quantity, so only quantity presets and litre
        // limits apply.
        if(Fragment_Home.val_jeerycan == 1){

            tvAmtLLabel.setVisibility(View.GONE);
            presetTypeSwitch.setVisibility(View.GONE);
            strPresetType = "Quantity";

            alCurrentPresetlist.clear();
            alCurrentPresetlist.addAll(alQuantityList);
            textView2.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.INVISIBLE);
            tvQuantityLabel.setVisibility(View.GONE);
            tvQuantityLabel.setGravity(Gravity.CENTER);
            etdAmount.setHint("Quantity in litres");
            tvAmtLLabel.setTextColor(getResources().getColor(R.color.textColor));
            tvQuantityLabel.setTextColor(getResources().getColor(R.color.new_splash_bg));

            adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist,strPresetType);
            rv_preset_value.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setClickListener(this);

        }else{
            // Otherwise the screen opens in Amount mode with the amount presets.
            strPresetType = "Amount";

            alCurrentPresetlist.clear();
            alCurrentPresetlist.addAll(alPresetList);

            adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist,strPresetType);
            rv_preset_value.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setClickListener(this);
        }


        // Toggling swaps the shown list, clears the entry, recolours the two labels and rebuilds
        // the grid. strFullTank and the field's enabled state stay as they were.
        presetTypeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked)
            {
                if (isChecked) {
                    strPresetType = "Quantity";

                    alCurrentPresetlist.clear();
                    alCurrentPresetlist.addAll(alQuantityList);
                    textView2.setVisibility(View.VISIBLE);
                    textView1.setVisibility(View.INVISIBLE);
                    etdAmount.setHint("Quantity in litres");
                    etdAmount.setText("");
                    tvAmtLLabel.setTextColor(getResources().getColor(R.color.textColor));
                    tvQuantityLabel.setTextColor(getResources().getColor(R.color.new_splash_bg));

                    adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist, strPresetType);
                    rv_preset_value.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setClickListener(Fragment_Preset.this);

                } else {
                    strPresetType = "Amount";

                    alCurrentPresetlist.clear();
                    alCurrentPresetlist.addAll(alPresetList);
                    textView2.setVisibility(View.GONE);
                    textView1.setVisibility(View.VISIBLE);
                    etdAmount.setHint("Amount");
                    etdAmount.setText("");
                    tvAmtLLabel.setTextColor(getResources().getColor(R.color.orange_logo));
                    tvQuantityLabel.setTextColor(getResources().getColor(R.color.textColor));

                    adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist, strPresetType);
                    rv_preset_value.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setClickListener(Fragment_Preset.this);

                }


            }
        });



        rg1 = rootView.findViewById(R.id.rg1);
        rg2 = rootView.findViewById(R.id.rg2);
        rg3 = rootView.findViewById(R.id.rg3);
        rg4 = rootView.findViewById(R.id.rg4);
        rg5 = rootView.findViewById(R.id.rg5);


        rb100 = rootView.findViewById(R.id.rb100);
        rb200 = rootView.findViewById(R.id.rb200);
        rb500 = rootView.findViewById(R.id.rb500);
            rb1000 = rootView.findViewById(R.id.rb1000);
            rb5000 = rootView.findViewById(R.id.rb5000);
            rb10000 = rootView.findViewById(R.id.rb10000);
            rb15000 = rootView.findViewById(R.id.rb15000);
            rb20000 = rootView.findViewById(R.id.rb20000);
            rbFull = rootView.findViewById(R.id.rbFull);
            rbStop = rootView.findViewById(R.id.rbStop);

            // All ten buttons report to onClick, where only rbFull and rbStop have cases.
            rb100.setOnClickListener(this);
            rb200.setOnClickListener(this);
            rb500.setOnClickListener(this);
            rb1000.setOnClickListener(this);
            rb5000.setOnClickListener(this);
            rb10000.setOnClickListener(this);
            rb15000.setOnClickListener(this);
            rb20000.setOnClickListener(this);
            rbFull.setOnClickListener(this);
            rbStop.setOnClickListener(this);

        chkPermanant.setOnClickListener(this);
        // The checked state alone decides strFixed and the favourite row's colours. The click
        // listener set above finds no case in onClick.
        chkPermanant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (chkPermanant.isChecked()) {
                    strFixed = "1";
                    tvFav.setTextColor(getResources().getColor(R.color.orange_logo));
                    llFav.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_button_with_blue_background));
                } else {
                    strFixed = "0";
                    tvFav.setTextColor(getResources().getColor(R.color.textColor));
                    llFav.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_button_with_white_background));
                }
            }
        });

        if (Log.debugMode.equals("true")) {
            Log.e("SelectedVehicle", "" + strSelectedVehicle);
        }
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);






        // Gaining focus does the same reset as tapping the field, except that strFullTank is left
        // unchanged.
        etdAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    rg1.clearCheck();
                    rg2.clearCheck();
                    rg3.clearCheck();
                    rg4.clearCheck();
                    rg5.clearCheck();
                    adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist,"Preset");
                    rv_preset_value.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setClickListener(Fragment_Preset.this);
                }
            }
        });
        etdAmount.setOnClickListener(this);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        // Only the Done action hides the keyboard and consumes the event; returning false for
        // other actions leaves them to the default handling.
        etdAmount.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etdAmount.getWindowToken(), 0);
                    handled = true;
                }
                return handled;

            }
        });
    }


    /**
     * Copies the tapped preset text into the field. Full Tank locks the field, Stop Fueling locks
     * it and asks for confirmation, and any other value unlocks it. It then moves the selection
     * highlight to the tapped cell.
     */
    @Override
    public void onItemClick(View view, int position) {
        etdAmount.setText(alCurrentPresetlist.get(position));
        if(alCurrentPresetlist.get(position).toString().equalsIgnoreCase("Full Tank")){
            etdAmount.setEnabled(false);
        }else if(alCurrentPresetlist.get(position).toString().equalsIgnoreCase("Stop Fueling")){
            etdAmount.setEnabled(false);
            // The cancel button is labelled "YES" and only closes the dialog, keeping Stop
            // Fueling. The confirm button is labelled "NO" and rebuilds the grid and empties the
            // field.
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Define Preset")
                    .setContentText("You will not be able to fuel this vehicle until you change the preset value to a non-zero amount. Continue ?")
                    .setCancelText("YES")
                    .setConfirmText("NO")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            adapter = new PresetAmount_Adapter(getActivity(), alCurrentPresetlist, "Preset");
                            rv_preset_value.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setClickListener(Fragment_Preset.this);
                            etdAmount.setText("");
                        }
                    }).show();
        }else{
            etdAmount.setEnabled(true);
        }

        // The adapter's own tempView and this fragment's tempView each hold a previously
        // highlighted cell, and both are cleared before the new highlight.
        if (adapter.tempView != null){
            adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
        }

        // A cell without tvIDProofSelector throws here; the exception is caught and tempView is
        // not updated.
        try {
            if (tempView != null) {
                TextView tvTemp = tempView.findViewById(R.id.tvIDProofSelector);
                tvTemp.setBackgroundResource(R.drawable.radiobtn_dselect);
            }

            TextView tv = view.findViewById(R.id.tvIDProofSelector);
            tv.setBackgroundResource(R.drawable.radiobtn);
            tempView = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button clears saved user data and finishes
     * the hosting activity.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView title = new TextView(getActivity());
        title.setText("Session expired\nYou will need to login again.");
        title.setPadding(10, 35, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(15);
        builder.setView(title);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
