/*
 * Collects the details of a vehicle or asset (number, fuel grade, site location, contact fields
 * and preferred-merchant choice) and hands them to the next screen in a shared Bundle.
 * onCreateView builds the permission listener, reads the arguments and wires the widgets in
 * setUpWidgets, then starts GetVehicleDataService, whose result fills the parallel fuel lists and
 * the fuel grid adapter. The mode string under "WHICHSCREEN" decides which fields are prefilled,
 * which are locked and where submit leads. Fuel taps arrive in onItemClick and the site location
 * comes back through onActivityResult. onClick then validates the form and routes to a tag-number
 * request, tag assignment, a preferred-supplier lookup or the confirm screen.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.selrelix.fastlane.bowser.Merchant.Frag_TagNo_Screen;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.ClsSelectIDProofRecyclerAdapter;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.network.model.ModelSupplier;
import com.selrelix.fastlane.bowser.network.model.ModelSupplierD2;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself listens for the location and submit buttons and for the fuel grid; the
 * tag-type grid gets its own anonymous listener in setUpWidgets.
 */
public class FragmentAddVehicle extends Fragment implements View.OnClickListener, ClsSelectIDProofRecyclerAdapter.ItemClickListener {
    public EditText etdVehicleNumber, siteAddress;
    public TextView btnSubmit, tvVehMake, tvTagged, tvTagNO, btnLatLong, tvStickerTagNO, tvStickerTagged;
    public EditText etdFuelCapacity;
    public View rootView, tempView, tempViewTag;
    public RecyclerView rv_id_proof_list, rv_tag_type;
    /**
     * True once a fuel grade is known, either picked in the grid or preset from the arguments in
     * the EDIT, ASSIGNTAG, ExistingCustomer and Edit Asset modes; submit refuses to continue while
     * it is false.
     */
    public boolean isIDProofSelected = false;
    public ClsSelectIDProofRecyclerAdapter adapter, adapterTag;
    public ImageView back, ivVehType;
    public ProgressDialog dialog;
    /**
     * Static, so the value is shared by every instance of this fragment; GetVehicleDataService
     * sets it to "true" when it builds the preselecting fuel adapter.
     */
    public static String edit_vehicle = "false";
    /**
     * After setUpWidgets this is the fragment's own arguments Bundle; onClick and the async tasks
     * add keys to it and pass that same object to the next fragment.
     */
    public Bundle b;
    public String strWhichScreen, strVehicleType, userMobileNumber, strFuelType, strFuelId, strFuelName, strMakeID, strMakeName,
            strLatitude, strLongitude, strAddress, strCommMobile, strMailID, strFuelCapctity, strVEHICLEID, strPincode, strState, strDistrict, strMobile, strTagNo, strIsTagged, strstickerTag, strKeyTag;
    public ArrayList<String> alVehicleType = new ArrayList<>();
    public ArrayList<String> alVehId = new ArrayList<>();
    public ArrayList<String> alVehicleMake = new ArrayList<>();
    public ArrayList<String> alVehMakId = new ArrayList<>();
    /**
     * alTwoWheelerFuel and alTwoWheelerFuelId hold only the entries whose fuel type is "P", in
     * server order, and are used instead of the full lists when strVehicleType is "1013".
     */
    public ArrayList<String> alTwoWheelerFuel = new ArrayList<>();
    public ArrayList<String> alTwoWheelerFuelId = new ArrayList<>();
    /**
     * alfuelName, alfuelId and alFuelType are filled together from one server array, so index i in
     * each refers to the same fuel entry.
     */
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alfuelName = new ArrayList<>();
    public ArrayList<String> alfuelId = new ArrayList<>();
    public ArrayList<String> alTagType = new ArrayList<>();
    public LocationManager lm;
    public boolean gps_enabled, network_enabled;
    public EditText edtmailid, edtmobile;
    public ArrayList<String> alCommMail = new ArrayList<>();
    public LinearLayout logoView,mobilelayout,emailLayout;
    public RadioGroup radioGroup;
    public RadioButton radioButton1, radioButton2;
    public ArrayList<RadioButton> rb = new ArrayList<>();
    public ScrollView scrollView;
    public LinearLayout llStickerTag, llTag;
    /**
     * Set in setUpWidgets for EDIT or ASSIGNTAG when the vehicle has a ring tag or no tag at all;
     * it makes submit open Frag_Assign_Tag.
     */
    public boolean isAllowAssignTag = false;
    /**
     * Device IP chosen in setUpWidgets from Wi-Fi or mobile data, sent as MACHINEIP in the
     * tag-number request.
     */
    public String ip;
    public ImageView ivHome;
    /**
     * Index of the preset fuel in whichever fuel list the grid shows; GetVehicleDataService
     * searches for it in EDIT and ExistingCustomer and passes it to the adapter.
     */
    public int selectedPosition;
    public TextView title, tvHeader;
    public ArrayList<ModelSupplier> alSupplier = new ArrayList<>();
    /**
     * isChecked turns true the first time either radio button is checked, and submit requires it;
     * isPreferredMerchant records whether the first button is the checked one.
     */
    public boolean isPreferredMerchant = false;
    public boolean isChecked = false;

    public FragmentAddVehicle() {
        // Required empty public constructor
    }

    /**
     * Order matters: the listener must exist before btnLatLong can call checkPermission, and
     * setUpWidgets must read strWhichScreen, strVehicleType and userMobileNumber before the
     * service task uses them in its request and its result handling.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_vehicle, container, false);
        // Kept in a field so the permission listener can query the GPS and network providers when
        // permission is granted.
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        gps_enabled = false;
        network_enabled = false;
        permissionListner();
        setUpWidgets();
        try {
            // Starts the fuel and make data request; the fuel grid keeps its empty placeholder
            // adapter until the task's onPostExecute replaces it.
            new GetVehicleDataService().execute();

        } catch (Exception e) {

        }
        return rootView;
    }

    /**
     * Every mode branch below reads keys from the arguments, so arguments with "WHICHSCREEN" and
     * "type" values must be set before the fragment is shown; a null mode or type string throws at
     * the first equalsIgnoreCase or switch.
     */
    public final void setUpWidgets() {

        ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }


        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry the top one is popped; otherwise the
                // activity handles back as usual, which may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Home replaces the container without adding to the back stack, so back from the
                // home screen does not return here.
                Fragment fragment = new Fragment_Home();
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        // Logged-in mobile number from preferences, null if absent; it goes into the MOBILENO
        // query parameter of both async requests.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        scrollView = rootView.findViewById(R.id.scrollView);
        b = new Bundle();
        // The fresh Bundle above is discarded; from here on b is the arguments object itself, so
        // keys put later are also visible through getArguments.
        b = getArguments();
        strWhichScreen = b.getString("WHICHSCREEN");
        strVehicleType = b.getString("type");
        strIsTagged = b.getString("tag");
        strstickerTag = b.getString("stickerTag");
        strKeyTag = b.getString("KEYTAG");

        try {
            strMobile = b.getString("MOBILE_NUMBER");
        } catch (Exception e) {

        }
        logoView = rootView.findViewById(R.id.logoView);
        if (strWhichScreen.equalsIgnoreCase("EDIT")) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
        }
        radioGroup = rootView.findViewById(R.id.radioGroup);
        radioButton1 = rootView.findViewById(R.id.radioButton1);
        radioButton2 = rootView.findViewById(R.id.radioButton2);
        siteAddress = rootView.findViewById(R.id.siteAddress);
        llTag = rootView.findViewById(R.id.llTag);
        llStickerTag = rootView.findViewById(R.id.llStickerTag);
        ivVehType = rootView.findViewById(R.id.ivVehType);
        title = rootView.findViewById(R.id.title);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tvStickerTagNO = rootView.findViewById(R.id.tvStickerTagNO);
        tvStickerTagged = rootView.findViewById(R.id.tvStickerTagged);
        edtmailid = rootView.findViewById(R.id.edtmailid);
        edtmobile = rootView.findViewById(R.id.edtmobile);
        emailLayout = rootView.findViewById(R.id.emailLayout);
        mobilelayout = rootView.findViewById(R.id.mobilelayout);

        // The email row is shown only when the stored flag equals "True" exactly, case included; a
        // missing, empty or any other value hides it, and onClick applies the same test before
        // requiring an email.
        if (TextUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null))) {
            emailLayout.setVisibility(View.GONE);
        } else if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null).equals("True")) {
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }

        // Same rule as the email row, for the contact mobile row and the "ASSET_MOBILE" flag.
        if (TextUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null))) {
            mobilelayout.setVisibility(View.GONE);
        } else if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null).equals("True")) {
            mobilelayout.setVisibility(View.VISIBLE);
        } else {
            mobilelayout.setVisibility(View.GONE);
        }

        // Checking either button, whether by the user or by setChecked in the Edit Asset branch
        // below, sets isChecked; the listener is registered first so that branch's setChecked
        // counts as a choice.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton r = group.findViewById(checkedId);
                isChecked = true;
                if (radioButton1.isChecked()) {
                    isPreferredMerchant = true;
                } else if (radioButton2.isChecked()) {
                    isPreferredMerchant = false;
                }
            }
        });

        // Only these two type codes change the icon; any other value keeps the image set in the
        // layout.
        switch (strVehicleType) {

            case "1104":
                ivVehType.setImageResource(R.drawable.generator);
                break;
            case "1105":
                ivVehType.setImageResource(R.drawable.antenna);
        }

        etdVehicleNumber = rootView.findViewById(R.id.etdVehicleNumber);
        // Limits the number to 15 characters and upper-cases typed letters, so "mh12" is stored as
        // "MH12".
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(15),
                new InputFilter.AllCaps()
        };
        etdVehicleNumber.setFilters(filters);
        etdVehicleNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus; ScrollView clamps the 2000-pixel offset
                // to its content, so on shorter content this simply scrolls to the bottom.
                scrollView.scrollTo(0, 2000);
            }
        });

        final ConnectivityManager connman = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (connman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // The Wi-Fi state picks the IP lookup: the Wi-Fi address when connected or connecting,
        // otherwise the mobile-data address.
        if (connman.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        etdVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // strip spaces from the vehicle number
                String str = s.toString().replaceAll(" ", "");
                // setText fires this watcher again, but the second pass finds no spaces and stops
                // here, so there is no loop; "MH 12 AB" becomes "MH12AB" with the cursor moved to
                // the end. Only the space character is removed, not tabs.
                if (!s.toString().equals(str)) {
                    etdVehicleNumber.setText(str);
                    etdVehicleNumber.setSelection(str.length());
                }
            }
        });

        etdFuelCapacity = rootView.findViewById(R.id.etdFuelCapacity);

        tvTagged = rootView.findViewById(R.id.tvTagged);
        tvTagNO = rootView.findViewById(R.id.tvTagNO);
        tvStickerTagNO = rootView.findViewById(R.id.tvStickerTagNO);

        // Both buttons route through this fragment's onClick: the location button to
        // checkPermission, submit to validation.
        btnLatLong = rootView.findViewById(R.id.btnLatLong);
        btnLatLong.setOnClickListener(this);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        tvVehMake = rootView.findViewById(R.id.tvVehMake);
        tvVehMake.setText(b.getString("make"));

        // Two fixed options; the tag grid shows them in this order.
        alTagType.clear();
        alTagType.add("Ring");
        alTagType.add("Sticker");

        rv_tag_type = rootView.findViewById(R.id.rv_tag_type);
        rv_tag_type.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The "tagtype" string given here is what the adapter passes back as mType, which the
        // listener below checks.
        adapterTag = new ClsSelectIDProofRecyclerAdapter(getActivity(), alTagType, strWhichScreen, "tagtype");
        rv_tag_type.setAdapter(adapterTag);
        adapterTag.notifyDataSetChanged();

        // Only the highlight changes here: the previously marked view is reset, and the tapped one
        // is marked and remembered in tempViewTag. The choice is not written to b or to any field
        // read on submit.
        adapterTag.setClickListener(new ClsSelectIDProofRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPosition, String mType) {

                if (mType.equalsIgnoreCase("tagtype")) {
                    // adapterTag.tempViewTag is the adapter's own marked view; resetting it keeps
                    // at most one option looking selected.
                    if (adapterTag.tempViewTag != null) {
                        adapterTag.tempViewTag.setBackgroundResource(R.drawable.radiobtn_dselect);
                    }
                    try {
                        if (tempViewTag != null) {
                            TextView tv = tempViewTag.findViewById(R.id.tvIDProofSelector);
                            tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                        }
                        TextView tv = mView.findViewById(R.id.tvIDProofSelector);
                        tv.setBackgroundResource(R.drawable.radiobtn);
                        tempViewTag = mView;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        rv_id_proof_list = rootView.findViewById(R.id.rv_id_proof_list);
        rv_id_proof_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Empty placeholder so the adapter.tempView checks below can run before
        // GetVehicleDataService builds the real adapter.
        adapter = new ClsSelectIDProofRecyclerAdapter(getActivity());


        // Tag state decides the button. A ring tag, or no tag at all, allows assigning, while a
        // sticker or keychain tag hides submit. The flags are checked in the order tag,
        // stickerTag, KEYTAG, so only the first "true" applies, and a null flag string throws
        // here.
        if (strWhichScreen.equalsIgnoreCase("EDIT") || strWhichScreen.equalsIgnoreCase("ASSIGNTAG")) {
            title.setText("TAG VEHICLE");
            etdVehicleNumber.setEnabled(false);
            etdVehicleNumber.setText(b.getString("vehicleNo"));

            if (strIsTagged.equalsIgnoreCase("true")) {
                try {
                    // A missing "tagID" throws inside the try and is swallowed, leaving llTag
                    // hidden; an empty ID also keeps it hidden.
                    if (!b.getString("tagID").equalsIgnoreCase("")) {
                        llTag.setVisibility(View.VISIBLE);
                        tvTagNO.setText(b.getString("tagID"));
                    }
                } catch (Exception e) {
                }
                tvHeader.setVisibility(View.INVISIBLE);
                etdVehicleNumber.setEnabled(false);
                btnSubmit.setText("ASSIGN TAG");
                isAllowAssignTag = true;
            } else if (strstickerTag.equalsIgnoreCase("true")) {
                try {
                    llStickerTag.setVisibility(View.VISIBLE);
                    tvStickerTagNO.setText(b.getString("StickertagID"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvHeader.setVisibility(View.INVISIBLE);
                etdVehicleNumber.setEnabled(false);
                btnSubmit.setVisibility(View.INVISIBLE);
            } else if (strKeyTag.equalsIgnoreCase("true")) {
                try {
                    llStickerTag.setVisibility(View.VISIBLE);
                    // Keychain tags reuse the sticker row with its label changed.
                    tvStickerTagged.setText("Keychain");
                    tvStickerTagNO.setText(b.getString("StickertagID"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvHeader.setVisibility(View.INVISIBLE);
                etdVehicleNumber.setEnabled(false);
                btnSubmit.setVisibility(View.INVISIBLE);
            } else {
                tvHeader.setVisibility(View.INVISIBLE);
                etdVehicleNumber.setEnabled(false);
                btnSubmit.setText("ASSIGN TAG");
                isAllowAssignTag = true;
            }

            // With the fuel preset, isIDProofSelected becomes true, so submit does not ask for a
            // fuel pick in these modes.
            strFuelId = b.getString("fuel");
            strFuelType = b.getString("fuelName");
            isIDProofSelected = true;
        }
        else if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {
            title.setText("ENROLLMENTS");
        }
        else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
            title.setText("ENROLLMENTS");
            etdVehicleNumber.setText(b.getString("vehicleNo"));
            if (strIsTagged.equalsIgnoreCase("true")) {
                try {
                    if (!b.getString("tagID").equalsIgnoreCase("")) {
                        llTag.setVisibility(View.VISIBLE);
                        tvTagNO.setText(b.getString("tagID"));
                    }
                } catch (Exception e) {
                }
                if (strstickerTag.equalsIgnoreCase("true")) {
                    try {
                        llStickerTag.setVisibility(View.VISIBLE);
                        tvStickerTagNO.setText(b.getString("StickertagID"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvHeader.setVisibility(View.INVISIBLE);
                    etdVehicleNumber.setEnabled(false);
                    btnSubmit.setVisibility(View.INVISIBLE);
                }

                etdVehicleNumber.setEnabled(false);
                btnSubmit.setVisibility(View.INVISIBLE);
            }
            strFuelId = b.getString("fuel");
            // Here strFuelType holds the fuel ID, not a name; onClick later replaces the
            // "fuelName" key with the matching name through fuelNameFor.
            strFuelType = strFuelId;

            isIDProofSelected = true;

        }

       else {
            etdVehicleNumber.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etdVehicleNumber, InputMethodManager.SHOW_FORCED);
        }
        // Separate if, so it runs after the keyboard request above. "merchantBinded" must be
        // present because equals is called on it, and its value checks the matching radio button,
        // which through the listener above also sets isChecked.
        if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {
            etdVehicleNumber.setText(b.getString("vehicleNo"));

            strVEHICLEID = b.getString("VehicleID");

            strMakeID = b.getString("makeID");
            strFuelId = b.getString("fuelID");
            strFuelName = b.getString("fuelName");
            strMakeName = b.getString("make");
            strFuelType = b.getString("fuelGrade");
            strVehicleType = b.getString("type");
            edtmailid.setText(b.getString("emailID"));
            edtmobile.setText(b.getString("mobile"));
            siteAddress.setVisibility(View.VISIBLE);
            siteAddress.setText(b.getString("address"));
            strAddress = b.getString("address");
            strLatitude = b.getString("latitude");
            strLongitude = b.getString("longitude");
            strState = b.getString("state");
            String mercBind = b.getString("merchantBinded");
            strPincode = b.getString("pincode");
            strMobile = b.getString("custmobileno");
            if (mercBind.equals("true")) {
                isPreferredMerchant = true;
                radioButton1.setChecked(true);
            } else {
                isPreferredMerchant = false;
                radioButton2.setChecked(true);
            }
            // Both calls lock the field so the stored number cannot change while editing.
            etdVehicleNumber.setFocusable(false);

            etdVehicleNumber.setEnabled(false);

            strFuelCapctity = b.getString("tankCapacity");
            if (adapter.tempView != null) {
                adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
            }
            // Exceptions from the highlight code are swallowed so the remaining setup still runs.
            try {
                if (tempView != null) {
                    TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                    tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                }
                TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                tv.setBackgroundResource(R.drawable.radiobtn);
            } catch (Exception e) {

            }

            isIDProofSelected = true;
        }
        // AddVehicle takes the IDs from the arguments but leaves isIDProofSelected false, so the
        // user must still tap a fuel before submitting.
        if (strWhichScreen.equalsIgnoreCase("AddVehicle")) {
            strVEHICLEID = b.getString("VehicleID");
            strMakeID = b.getString("makeID");
            strFuelId = b.getString("fuelID");
            strFuelName = b.getString("fuelName");
            strMakeName = b.getString("make");
            strVehicleType = b.getString("type");
            strFuelCapctity = b.getString("tankCapacity");

            if (adapter.tempView != null) {
                adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
            }
            try {
                if (tempView != null) {
                    TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                    tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                }
                TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                tv.setBackgroundResource(R.drawable.radiobtn);
            } catch (Exception e) {

            }
            isIDProofSelected = false;
        }
    }

    /**
     * Validation runs top to bottom and stops at the first failure with a message dialog: site
     * address, email presence and format, mobile presence and length (the last four only when the
     * matching preference is "True"), fuel pick, then merchant choice.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnLatLong:
                checkPermission();
                break;

            case R.id.btnSubmit:
                String mailid, mobileNo;
                mailid = edtmailid.getText().toString().trim();
                mobileNo = edtmobile.getText().toString().trim();

                // The site address field is filled only by onActivityResult after the location
                // screen, or by the Edit Asset prefill.
                if (siteAddress.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please select site location.");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null)) &&
                        edtmailid.getText().toString().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter email");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_EMAILID", null)) &&
                        !mailid.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter valid email");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null))
                        && mobileNo.isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter mobile no");
                } else if ("True".equals(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "ASSET_MOBILE", null))
                        && mobileNo.length() != 10) {
                    // The trimmed length must be exactly 10 characters, so "98765" fails; the
                    // characters themselves are not checked here.
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please Enter valid mobile no");
                } else if (!isIDProofSelected) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please select fuel type.");
                } else if (!isChecked) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please select preferred merchant.");
                } else {

                    // These keys overwrite any same-named values from the arguments, since b is
                    // that same Bundle.
                    b.putString("WHICHSCREEN", strWhichScreen);
                    b.putString("vehicleNo", etdVehicleNumber.getText().toString().trim());
                    b.putString("fuelGrade", strFuelType);
                    b.putString("Trantype", "Normal");
                    b.putString("fuelID", strFuelId);
                    b.putString("fuelName", strFuelType);
                    // strMobile comes from "MOBILE_NUMBER", or from "custmobileno" in Edit Asset,
                    // and may be null.
                    b.putString("CustMob", strMobile);
                    b.putString("latitude", strLatitude);
                    b.putString("longitude", strLongitude);
                    b.putString("address", strAddress);
                    b.putString("state", strState);
                    b.putString("district", strDistrict);
                    b.putString("pincode", strPincode);
                    b.putString("VehicleID", strVEHICLEID);
                    b.putString("makeID", strMakeID);
                    b.putString("tankCapacity", strFuelCapctity);
                    // Replaces the "fuelName" put above with the name that matches strFuelId in
                    // the loaded fuel list.
                    b.putString("fuelName", fuelNameFor(strFuelId));
                    b.putString("make", strMakeName);

                    strMailID = edtmailid.getText().toString();
                    strCommMobile = edtmobile.getText().toString();
                    // Email and mobile keys are put only when non-empty; otherwise b keeps
                    // whatever the arguments held under those keys, such as the Edit Asset
                    // prefill.
                    if (!strMailID.equals("") || !strMailID.isEmpty()) {
                        b.putString("emailID", strMailID);
                    }
                    if (!strCommMobile.equals("") || !strCommMobile.isEmpty()) {
                        b.putString("mobile", strCommMobile);
                    }
                    // Routing: these two modes first request a tag number. Other modes go to tag
                    // assignment when allowed, else to supplier selection for a preferred
                    // merchant, else straight to confirmation with supplier "0".
                    if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh") || strWhichScreen.equalsIgnoreCase("ExistingCustomer") ) {

                        new GetStickerTag().execute();
                    } else {
                        if (isAllowAssignTag) {
                            b.putString("type", strVehicleType);
                            replaceScreen(new Frag_Assign_Tag(), b);
                        } else {
                            if (isPreferredMerchant) {
                                getPreffeeredSupplier();
                            } else {
                                // "0" for both name and ID marks that no preferred supplier was
                                // chosen.
                                b.putString("SupplierName", "0");
                                b.putString("SupplierID", "0");
                                replaceScreen(new Fragment_Confirm(), b);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Looks the ID up in the full fuel list, which also holds every "P" entry, so a pick from the
     * smaller list resolves too. With alfuelId ["5","7"] and alfuelName ["Petrol","Diesel"], "7"
     * gives "Diesel". An ID not in the list, or a list not yet loaded, falls back to strFuelType.
     */
    private String fuelNameFor(String fuelId) {
        int i = alfuelId.indexOf(fuelId);
        return i >= 0 ? alfuelName.get(i) : strFuelType;
    }

    /**
     * Builds the listener once; checkPermission hands it to TedPermission. On grant it offers the
     * system location settings when both providers are off; otherwise it starts Get_Location with
     * request code 420, which onActivityResult matches.
     */
    public final void permissionListner() {
        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    // A throwing provider check is swallowed and leaves the flag at its previous
                    // value, which is false on first use.
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    if (!gps_enabled && !network_enabled) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(
                                getActivity());
                        dialog.setMessage("GPS Not Enabled");
                        dialog.setPositiveButton("Turn On",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface paramDialogInterface,
                                                        int paramInt) {
                                        Intent myIntent = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        getActivity().startActivity(myIntent);
                                    }
                                });
                        // Cancel only closes the dialog; after turning location on, the user taps
                        // the location button again.
                        dialog.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface paramDialogInterface,
                                                        int paramInt) {
                                    }
                                });
                        dialog.show();
                    } else {
                        Intent it = new Intent(getActivity(), Get_Location.class);
                        startActivityForResult(it, 420);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(getActivity(), "Permission Denied\n", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Assigned by permissionListner from onCreateView; checkPermission passes it as is, so the
     * listener must be built before that call.
     */
    public PermissionListener permissionlistener;

    /**
     * Asks for fine and coarse location. TedPermission shows the rationale before asking and the
     * denied message with a settings button after a refusal, and reports the outcome to
     * permissionlistener.
     */
    public final void checkPermission() {
        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setRationaleTitle(R.string.rationale_title)
                .setRationaleMessage(R.string.rationale_message_location)
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you won't be able to locate Pumps near you \n\nPlease turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("Go to Setting")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Only the request code is compared, so any return with 420 updates the fields; a null Intent
     * throws on the first extra and is swallowed, leaving the previous location in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 420) {
            try {
                strLatitude = data.getStringExtra("latitude");
                strLongitude = data.getStringExtra("longitude");
                strAddress = data.getStringExtra("address");

                // These extras use capitalized keys, unlike the three above; state, district and
                // pincode later go into b and into the supplier request.
                strState = data.getStringExtra("State");
                strDistrict = data.getStringExtra("District");
                strPincode = data.getStringExtra("Pincode");

                siteAddress.setVisibility(View.VISIBLE);
                siteAddress.setText(strAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles fuel-grid taps only; tag-type taps go to adapterTag's own listener. Each branch
     * clears the old highlight, marks the tapped view and takes name and ID at mPosition from the
     * list the grid shows. For "1013" with a "P" list of ["Petrol","Speed"], mPosition 1 gives
     * "Speed" and its ID.
     */
    @Override
    public void onItemClick(View mView, int mPosition, String mType) {

        ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
        if (mType.equalsIgnoreCase("fuel")) {
            if (strWhichScreen.equalsIgnoreCase("EDIT")) {
                // In EDIT mode the fuel can change only when all three tag flags are "false";
                // otherwise taps are ignored and the preset fuel stays.
                if (strIsTagged.equalsIgnoreCase("false") && strstickerTag.equalsIgnoreCase("false") && strKeyTag.equalsIgnoreCase("false")) {

                    if (adapter.tempView != null) {
                        adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
                    }
                    try {
                        if (tempView != null) {
                            TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                            tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                        }
                        TextView tv = mView.findViewById(R.id.tvIDProofSelector);
                        tv.setBackgroundResource(R.drawable.radiobtn);


                        // The same "1013" test picks the list here as when the adapter was built,
                        // so mPosition indexes the list on screen; a position outside it throws
                        // and is swallowed, keeping the previous choice.
                        if (strVehicleType.equalsIgnoreCase("1013")) {
                            strFuelType = alTwoWheelerFuel.get(mPosition);
                            strFuelId = alTwoWheelerFuelId.get(mPosition);

                        } else {
                            strFuelType = alfuelName.get(mPosition);
                            strFuelId = alfuelId.get(mPosition);
                        }
                        tempView = mView;
                        isIDProofSelected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        else if (strWhichScreen.equalsIgnoreCase("AddVehicle")) {
                if (adapter.tempView != null) {
                    adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
                }
                try {
                    if (tempView != null) {
                        TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                        tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                    }
                    TextView tv = mView.findViewById(R.id.tvIDProofSelector);
                    tv.setBackgroundResource(R.drawable.radiobtn);

                    if (strVehicleType.equalsIgnoreCase("1013")) {
                        strFuelType = alTwoWheelerFuel.get(mPosition);
                        strFuelId = alTwoWheelerFuelId.get(mPosition);

                    } else {
                        strFuelType = alfuelName.get(mPosition);
                        strFuelId = alfuelId.get(mPosition);
                    }
                    tempView = mView;
                    isIDProofSelected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {
                if (adapter.tempView != null) {
                    adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
                }
                try {
                    if (tempView != null) {
                        TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                        tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                    }
                    TextView tv = mView.findViewById(R.id.tvIDProofSelector);
                    tv.setBackgroundResource(R.drawable.radiobtn);

                    if (strVehicleType.equalsIgnoreCase("1013")) {
                        strFuelType = alTwoWheelerFuel.get(mPosition);
                        strFuelId = alTwoWheelerFuelId.get(mPosition);

                    } else {
                        strFuelType = alfuelName.get(mPosition);
                        strFuelId = alfuelId.get(mPosition);
                    }
                    tempView = mView;
                    isIDProofSelected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                if (adapter.tempView != null) {
                    adapter.tempView.setBackgroundResource(R.drawable.radiobtn_dselect);
                }
                try {
                    if (tempView != null) {
                        TextView tv = tempView.findViewById(R.id.tvIDProofSelector);
                        tv.setBackgroundResource(R.drawable.radiobtn_dselect);
                    }
                    TextView tv = mView.findViewById(R.id.tvIDProofSelector);
                    tv.setBackgroundResource(R.drawable.radiobtn);

                    if (strVehicleType.equalsIgnoreCase("1013")) {
                        strFuelType = alTwoWheelerFuel.get(mPosition);
                        strFuelId = alTwoWheelerFuelId.get(mPosition);

                    } else {
                        strFuelType = alfuelName.get(mPosition);
                        strFuelId = alfuelId.get(mPosition);
                    }
                    tempView = mView;
                    isIDProofSelected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests a tag number for strMobile before the tag screen. The payload is a pipe-separated
     * key=value string encrypted with the stored transaction key. A "00" reply carries an
     * encrypted JSON Msg with TAGNO; any other status carries an encrypted JSON errormsg whose
     * "error" text is shown. Results reach onPostExecute through the task's fields.
     */
    public class GetStickerTag extends AsyncTask<String, Void, String> {

        public String MSG,  status, MESSAGE, errormsg;

        public ProgressDialog dialog;

        /**
         * URL is extended in place in doInBackground, so an instance makes only one request;
         * currentDateandTime is fixed when the task object is created, not when it runs.
         */
        public String jsonStr, URL = ConstantDeclaration.url + "?TxnType=GETTAGNO";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * Private constructor: only the enclosing fragment creates this task.
         */
        private GetStickerTag() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog; making it non-cancelable keeps
                // the user waiting until onPostExecute dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {

            }
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {
                // getting JSON string from URL
                ServiceHandler jsonParser = new ServiceHandler();
                try {
                    // If encryption throws, URL keeps only its TxnType parameter and the call
                    // still goes out.
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt(
                            "MOBILENO=" + strMobile +
                                    "|TAGTYPEID=1368" +
                                    "|TDTSM=" + currentDateandTime +
                                    "|MACHINEIP=" + ip +
                                    "|GUID=" + ConstantDeclaration.GUID,
                            SaveUtils.getStringValue(SaveUtils.preferenceName,
                                    getActivity(), SaveUtils.transactionKey, null)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The reply text is both parsed here and returned as the task result for
                // onPostExecute.
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL,
                        1);
                // An HTML page instead of JSON gets a message on the UI thread; MESSAGE is set so
                // onPostExecute does not show a second one, and status stays null.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status = jsonObj.get("status").toString();
                        if (status.equals("00")) {

                            MSG = jsonObj.get("Msg").toString();

                            // Msg decrypts with the same transaction key into a JSON object whose
                            // TAGNO is kept for onPostExecute.
                            MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            jsonObj = new JSONObject(MSG);
                            strTagNo = jsonObj.get("TAGNO").toString();

                        } else {
                            // Error replies carry the reason encrypted too; after decryption it is
                            // a JSON object with an "error" field, shown in onPostExecute.
                            errormsg = jsonObj.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            jsonObj = new JSONObject(errormsg);
                            errormsg = jsonObj.get("error").toString();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or decryption failure nulls status so onPostExecute shows the
                        // general message.
                        status = null;
                    }
                }
                result = jsonStr;

            } catch (Exception ex) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // dismiss is inside the outer try, so if the dialog was never created the rest of
                // this method is skipped without a message.
                dialog.dismiss();
                // A null result is treated as a timeout. If parsing failed, status is null and a
                // general error message is shown unless one was already shown.
                if (result != null) {
                    try {
                        if (status == null) {
                            if (MESSAGE == null) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                            }
                        } else if (status.equals("00")) {
                            b.putString("TAGNO", strTagNo);
                            b.putString("vehNo", b.getString("vehicleNo")); // The tag screens read the number as vehNo.
                            // The tag screen receives the same bundle with TAGNO and vehNo added.
                            replaceScreen(new Frag_TagNo_Screen(), b);

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception exx) {

            }

        }

    }

    /**
     * Loads the reference data for this screen: make, model, vehicle type and fuel, each sent as a
     * separately encrypted string in a "00" reply. doInBackground only fetches and decrypts.
     * onPostExecute parses the fuel and make JSON arrays, builds the fuel lists and installs the
     * fuel grid adapter.
     */
    public class GetVehicleDataService extends AsyncTask<String, Void, String> {

        public String MESSAGE, strMake, status, strModel, VehicleType, strFuel, errormsg;

        public ProgressDialog dialog;

        /**
         * As in GetStickerTag, URL grows in place and the timestamp is fixed when the task object
         * is created.
         */
        public String jsonStr, URL = ConstantDeclaration.url + "?TxnType=VEHICLEPREDATA";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetVehicleDataService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {

            }
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {
                // getting JSON string from URL
                ServiceHandler jsonParser = new ServiceHandler();
                // The payload is just GUID and timestamp, encrypted with the transaction key,
                // while the mobile number goes in clear as MOBILENO; if encryption throws, the
                // outer catch returns null and onPostExecute shows the timeout message.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt(
                        "GUID=" + ConstantDeclaration.GUID +
                                "|TDTSM=" + currentDateandTime,
                        SaveUtils.getStringValue(SaveUtils.preferenceName,
                                getActivity(), SaveUtils.transactionKey, null)
                );
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL,
                        1);
                if (jsonStr != null) {
                    // On an HTML reply the message is shown from here and status is left null;
                    // onPostExecute sees the same HTML in result and stays silent.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                strMake = jsonObj.get("Make").toString();
                                strMake = AES.decrypt(strMake, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                strModel = jsonObj.get("Model").toString();
                                strModel = AES.decrypt(strModel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                VehicleType = jsonObj.get("VehicleType").toString();
                                VehicleType = AES.decrypt(VehicleType, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                strFuel = jsonObj.get("Fuel").toString();
                                strFuel = AES.decrypt(strFuel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            } else {
                                // Unlike GetStickerTag, the error text is used as sent, without
                                // decryption.
                                errormsg = jsonObj.get("errormsg").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null reply is returned as null, which onPostExecute reports as a timeout.
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
                }
                result = jsonStr;

            } catch (Exception ex) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        // status is null when parsing failed or an HTML page came back; only the
                        // first case gets a message here, since the HTML case already showed one.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                            }
                        } else if (status.equals("00")) {
                            // All five fuel lists are cleared before refilling so their indexes
                            // stay aligned.
                            alfuelId.clear();
                            alfuelName.clear();
                            alFuelType.clear();
                            alTwoWheelerFuel.clear();
                            alTwoWheelerFuelId.clear();
                            // strFuel must be a JSON array of objects with FuelName, FuelID and
                            // FuelType; a missing key throws and the outer catch skips the rest,
                            // including the adapter.
                            JSONArray jsonArray2 = new JSONArray(strFuel);
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject jsonObj = jsonArray2.getJSONObject(i);
                                alfuelName.add(jsonObj.get("FuelName").toString());
                                alfuelId.add(jsonObj.get("FuelID").toString());
                                alFuelType.add(jsonObj.get("FuelType").toString());
                            }

                            // Keeps the entries whose type is "P", in order: for types
                            // ["P","D","P"] it copies indexes 0 and 2.
                            for (int x = 0; x < alFuelType.size(); x++) {
                                if (alFuelType.get(x).toString().equalsIgnoreCase("P")) {
                                    alTwoWheelerFuel.add(alfuelName.get(x));
                                    alTwoWheelerFuelId.add(alfuelId.get(x));
                                }
                            }

                            // Finds the preset fuel's index in the list the grid will show. The
                            // last match wins, and with no match selectedPosition keeps its
                            // current value, 0 on first load. strFuelId must be set here, or the
                            // outer catch drops the rest of this handling.
                            if (strWhichScreen.equalsIgnoreCase("EDIT") || strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {

                                if (strVehicleType.equalsIgnoreCase("1013")) {

                                    for (int i = 0; i < alTwoWheelerFuelId.size(); i++) {
                                        if (strFuelId.equalsIgnoreCase(alTwoWheelerFuelId.get(i))) {
                                            selectedPosition = i;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < alfuelId.size(); i++) {
                                        if (strFuelId.equalsIgnoreCase(alfuelId.get(i))) {
                                            selectedPosition = i;
                                        }
                                    }
                                }
                            }


                            // Each make entry must have "name" and "id"; the two lists are
                            // appended to without clearing first.
                            JSONArray jsonArray = new JSONArray(strMake);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                alVehicleMake.add(jsonObject.get("name").toString());
                                alVehMakId.add(jsonObject.get("id").toString());

                            }
                            try {
                                // These three modes get the adapter that takes selectedPosition;
                                // AddVehicle never searches for a position, so it passes the
                                // current value. Other modes use the constructor taking the "fuel"
                                // type string.
                                if (strWhichScreen.equalsIgnoreCase("EDIT") || strWhichScreen.equalsIgnoreCase("ExistingCustomer")|| strWhichScreen.equalsIgnoreCase("AddVehicle")) {
                                    edit_vehicle = "true";
                                    if (strVehicleType.equalsIgnoreCase("1013")) {
                                        adapter = new ClsSelectIDProofRecyclerAdapter(getActivity(), alTwoWheelerFuel, strWhichScreen, selectedPosition);
                                    } else {
                                        adapter = new ClsSelectIDProofRecyclerAdapter(getActivity(), alfuelName, strWhichScreen, selectedPosition);
                                    }

                                }

                                else {
                                    if (strVehicleType.equalsIgnoreCase("1013")) {
                                        adapter = new ClsSelectIDProofRecyclerAdapter(getActivity(), alTwoWheelerFuel, strWhichScreen, "fuel");
                                    } else {
                                        adapter = new ClsSelectIDProofRecyclerAdapter(getActivity(), alfuelName, strWhichScreen, "fuel");
                                    }
                                }
                                // The click listener is set on the new adapter, so fuel taps reach
                                // onItemClick only from this point on.
                                rv_id_proof_list.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                adapter.setClickListener(FragmentAddVehicle.this);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("03")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("04")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("98")) {
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null result means the request or its setup failed before a reply was read.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception exx) {

            }

        }

    }

    /**
     * Replaces the container with the given fragment and adds the step to the back stack, so back
     * returns to this form.
     */
    public void replaceScreen(Fragment fragment) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "successful");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }

    /**
     * Same as the one-argument version, but first attaches the bundle as the new fragment's
     * arguments, and uses the tag "confirm".
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {

        fragment.setArguments(bundle);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "confirm");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }

    /**
     * Asks the server for preferred suppliers for the chosen site and, on success, opens
     * FragmentSupplier with the decrypted list. The request pairs an access part (country,
     * customer ID, mobile, timestamp) with a data part (vehicle ID, latitude, longitude, state,
     * timestamp). Both are serialized with Gson and encrypted before the Retrofit call, and either
     * callback dismisses the progress dialog opened here.
     */
    public final void getPreffeeredSupplier() {
        try {
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        String currentDateandTime = sdf.format(new Date());

        // Defaults keep the fields non-null: "NA" for a missing mobile, empty for a missing
        // customer ID.
        String mobile = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA");
        String custId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "");
        ModelData1 data = new ModelData1();
        data.setCOUNTRYID("10003");
        data.setCUSTID(custId);
        data.setMOBILENO(mobile);
        data.setTDSM(currentDateandTime);

        ModelSupplierD2 d2;
        // Only Edit Asset has an existing vehicle ID; new entries send "0".
        if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {
            d2 = new ModelSupplierD2(strVEHICLEID, strLatitude, strLongitude, strState, currentDateandTime);
        } else {
            d2 = new ModelSupplierD2("0", strLatitude, strLongitude, strState, currentDateandTime);
        }


        Gson gson = new Gson();
        String jsonData1 = gson.toJson(data);
        String jsonData2 = gson.toJson(d2);
        Log.e("jsond2", jsonData2 + "");
        try {
            // The two parts are encrypted with different keys: a fixed key here and the stored
            // transaction key below.
            String accessData = AES.encrypt(jsonData1, "REPLACE_WITH_KEY");
            String data2 = AES.encrypt(jsonData2, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
            ModelRequest request = new ModelRequest(accessData, data2, "");
            // On Android, Retrofit delivers onResponse and onFailure on the main thread, so the
            // dialog and screen changes there run on the UI thread.
            ApiManager.getInstance().getPreferredSupplierList(request, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    dialog.dismiss();
                    try {
                        // A null body throws here and is caught, and a message appears. Error
                        // replies carry an encrypted message in the same Msg field. On "00", the
                        // decrypted list goes to FragmentSupplier as "Supplier".
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            String data = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            // The decrypted supplier text goes into the shared bundle under
                            // "Supplier" with all the form keys put in onClick.
                            b.putString("Supplier", data);
                            replaceScreen(new FragmentSupplier(), b);
                        } else {
                            // The error text is decrypted with the transaction key, defaulting to
                            // an empty key string when none is stored.
                            ConstantDeclaration.showMessageDialog(getActivity(), AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // isAdded guards the message for the case where the fragment was detached
                        // while the request was pending, when getActivity may be null.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    // A network failure closes the dialog and shows a message.
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again !");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
