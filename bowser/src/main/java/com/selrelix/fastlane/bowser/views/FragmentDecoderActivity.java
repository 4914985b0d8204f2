/*
 * Fragment that runs a QR camera scanner and routes the scan result to the next screen.
 * onCreateView reads the "CALL" and "WHICHSCREEN" arguments, wires the back and home buttons,
 * reads a GPS fix, loads outlet, pump and nozzle lists from JSON arguments, then starts the back
 * camera with this fragment as the read listener. In "PUMPPRESET" mode a pipe-separated code is
 * split into fields and handed on to FragmentPayByQR; any other scan returns to Fragment_Home.
 * onResume and onPause switch the camera and decoding on and off around onQRCodeRead.
 * getDataFromString is a separate parser that splits strMain into length-prefixed values.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentDecoderActivity extends Fragment implements
        View.OnClickListener, QRCodeReaderView.OnQRCodeReadListener {

    public ImageView back, ivHome;
    public String strCall;
    public TextView tvTitle;
    /**
     * Parallel lists filled by parseJson: index n of the name, address and mobile lists all
     * describe the same outlet entry, and the same holds for the pump and nozzle lists.
     */
    public ArrayList<String> alPumpName = new ArrayList();
    public ArrayList<String> alPumpAddress = new ArrayList();
    public ArrayList<String> alPumpMobNo = new ArrayList();
    public ArrayList<String> alPump_id = new ArrayList();
    public ArrayList<String> alPumpNo = new ArrayList();
    public ArrayList<String> alNozzle_Id = new ArrayList();
    public ArrayList<String> alNozzleNo = new ArrayList();
    public ArrayList<String> alDisplayFuelName = new ArrayList();
    public String OutletList, PumpList, NozzleList;
    public Spinner spinPumpNo, spinNozzleNo;
    public TextView tvPumpName, tvAddress;
    public ArrayAdapter<String> adapter;
    public GPSTracker gps;
    public double currentLatitude, currentLongitude;
    public Bundle bundle;
    public String strWhichScreen, userMobileNumber, strAmount;
    public Bundle b;

    /**
     * Folds each character into the total as val = 16 * val + digit, where the digit is the
     * character's position in the digits string; for "1F": 0*16+1 = 1, then 1*16+15 = 31.
     */
    public static int hex2Decimal(String s) {
        String digits = "0123456789ABCDEF";
        // Upper-casing lets lower-case hex letters match the upper-case digit table.
        s = s.toUpperCase();
        int val = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int d = digits.indexOf(c);
            val = 16 * val + d;
        }
        return val;
    }

    public QRCodeReaderView barcodeView;
    public TextView myTextView;
    public boolean gps_enabled = false;

    /**
     * Asks for the camera permission with request code 100, the code onRequestPermissionsResult
     * checks; does nothing if the permission is already granted, and exceptions are ignored.
     */
    public final void doAllowPermission() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        100);
            }
        } catch (Exception ignore) {
        }
    }

    public String strMId, strMName, strTID, strName, strCountry, strCity, strCurrencyCode,
            strCode, strMccCode, strMain, strFirstFour, strLastTwo, strLast21;
    /**
     * Values cut out of strMain by getDataFromString, in the order they appear.
     */
    public ArrayList<String> arrayListMPQR = new ArrayList();
    public static String masterPassAmount;
    public static String masterPassPanNumber;
    public static String mob;

    /**
     * Precondition: strMain must be set before the call and must yield at least two values,
     * because the second-to-last element is read outside the try and get throws
     * IndexOutOfBoundsException otherwise.
     */
    public void getDataFromString() {
        try {
            int i = 0;
            // Each record is a four-character header whose last two characters give the value
            // length, then the value; "0005HELLO" yields header "0005", length 5 and value
            // "HELLO", and the remainder becomes the new strMain.
            while (strMain.length() > 4) {
                strFirstFour = strMain.substring(0, 4);
                strLastTwo = getLastTwoDigit(strFirstFour);

                // A non-numeric length, or a length longer than the remaining text, throws here
                // and ends the loop through the catch, keeping the values already added.
                arrayListMPQR.add(i, strMain.substring(4, Integer.parseInt(strLastTwo) + 4));
                if (Log.debugMode.equals("true")) {

                    Log.e("Element in ArrayList", i + strMain.substring(4, Integer.parseInt(strLastTwo) + 4));
                }
                strMain = strMain.substring(Integer.parseInt(strLastTwo) + 4);

                if (Log.debugMode.equals("true")) {

                    Log.e("Remaining String", strMain + "");
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        for (String element : arrayListMPQR) {
            if (Log.debugMode.equals("true")) {
                Log.e("Member name before: ", element);
            }
        }
        // The second-to-last value is checked for nested records in the same header format.
        strLast21 = arrayListMPQR.get(arrayListMPQR.size() - 2);


        // Only a value exactly 12 characters long is split again; "0002AB0002CD" appends "AB" and
        // then "CD" to the end of the list.
        if (strLast21.length() == 12) {

            // This loop is outside the try, so a bad nested header propagates to the caller.
            while (strLast21.length() >= 4) {


                strFirstFour = strLast21.substring(0, 4);
                strLastTwo = getLastTwoDigit(strFirstFour);


                arrayListMPQR.add(strLast21.substring(4, Integer.parseInt(strLastTwo) + 4));
                strLast21 = strLast21.substring(Integer.parseInt(strLastTwo) + 4);

            }
        }


        for (String element : arrayListMPQR) {
            if (Log.debugMode.equals("true")) {

                Log.e("Member name After: ", element);
            }
        }
    }

    public String Str = "0002010102120415555544443333111520412345303356540583.805802IN5915GO GO TRANSPORT6009NEW DELHI62210708457843120305A60086304";


    /**
     * Returns the last two characters when the input is longer than two ("0012" gives "12"),
     * otherwise the input unchanged; getDataFromString parses the result as a record length.
     */
    public String getLastTwoDigit(String strFirstTwo) {
        String stringToSubtract = "";
        if (strFirstTwo.length() > 2) {
            int length = strFirstTwo.length() - 2;
            stringToSubtract = strFirstTwo.substring(length);

        } else {
            stringToSubtract = strFirstTwo;
        }
        return stringToSubtract;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_decoder,
                null, false);
        // Arguments can be absent, yet strWhichScreen is dereferenced below and parseJson reads
        // arguments without a null check, so the caller must supply WHICHSCREEN and the JSON
        // lists.
        bundle = this.getArguments();

        if (bundle != null) {
            strCall = bundle.getString("CALL");
            strWhichScreen = bundle.getString("WHICHSCREEN");

        }
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Pops this fragment when there is another back stack entry below it; otherwise
                // the activity's own back handling runs.
                if (getActivity().getSupportFragmentManager()
                        .getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager()
                            .popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Replaces the container without adding to the back stack, so back does not return
                // to the scanner.
                Fragment fragment1 = new Fragment_Home();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, fragment1).commit();
            }
        });
        userMobileNumber = SaveUtils.getStringValue("PREFERENCE", getActivity(), SaveUtils.mobile_no, null);

        // A failing GPS lookup is swallowed and leaves both coordinates at their default 0.0.
        try {

            gps = new GPSTracker(getActivity());
            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();
        } catch (Exception e) {
        }
        tvTitle = rootView.findViewById(R.id.tvTitle);
        if (strWhichScreen.equalsIgnoreCase("PUMPPRESET")) {
            tvTitle.setText("AUTHORIZE PUMP");
        }
        // Must run after the arguments are read, since parseJson reads the same arguments bundle.
        parseJson();


        ActivityHomeScreen.whichFragment = "FragQRDecoder";
        barcodeView = rootView.findViewById(R.id.qrdecoderview);

        barcodeView.setAutofocusInterval(2000L);

        // The listener is attached before the camera starts so the first decoded frame reaches
        // onQRCodeRead.
        barcodeView.setOnQRCodeReadListener(this);
        barcodeView.setBackCamera();

        barcodeView.startCamera();

        myTextView = rootView.findViewById(R.id.exampleTextView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decoding is turned back on here because onQRCodeRead turns it off after each scan; an
        // exception from the camera start leads to a camera permission request.
        try {
            if (barcodeView != null) {
                barcodeView.setQRDecodingEnabled(true);
                barcodeView.startCamera();
            }

        } catch (Exception e) {
            doAllowPermission();
        }
    }


    @Override
    public void onPause() {
        // Releases the camera while the fragment is not visible; onResume starts it again.
        super.onPause();

        if (barcodeView != null) {
            barcodeView.stopCamera();
        }
    }

    public static int i;
    public String strQRMobile;

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        Log.d("MainActivity", "Scanned");
        if (barcodeView != null) {
            // Turning decoding off first keeps later frames from calling this method again while
            // the result is handled.
            barcodeView.setQRDecodingEnabled(false);
        }
        strQRMobile = text;

        try {

            if (strWhichScreen.equalsIgnoreCase("PUMPPRESET")) {
                if (strQRMobile.contains("|")) {
                    b = new Bundle();
                    // The new Bundle is replaced by this fragment's own arguments, so the scanned
                    // fields are added to that bundle and everything it already carries goes on to
                    // FragmentPayByQR.
                    b = getArguments();

                    // Each field has its own try so a short code still passes the fields it has;
                    // "m|p|n" sets mobile, pump and nozzle and shows the toast three times, once
                    // for each missing index.
                    try {
                        b.putString("mobile", strQRMobile.split("\\|")[0]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        b.putString("pump", strQRMobile.split("\\|")[1]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        b.putString("nozzle", strQRMobile.split("\\|")[2]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        b.putString("CountryID", strQRMobile.split("\\|")[3]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        b.putString("PumpName", strQRMobile.split("\\|")[4]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        b.putString("GradeType", strQRMobile.split("\\|")[5]);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Invalid QR code", Toast.LENGTH_SHORT).show();
                    }
                    b.putString("FUELINGMODE", "2371");
                    FragmentPayByQR fragmentAmountEntry = new FragmentPayByQR();
                    replaceScreen(fragmentAmountEntry, b);
                } else {
                    // popBackStack is asynchronous, so the count stays the same during the loop
                    // and count - 1 pops are queued, leaving one entry before Fragment_Home is
                    // shown.
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    for (int i = 0; i < manager.getBackStackEntryCount() - 1; i++) {
                        manager.popBackStack();
                    }
                    Fragment_Home fragmentReservation = new Fragment_Home();
                    replaceScreen(fragmentReservation);
                    Toast.makeText(getActivity(), "Unable to scan QR", Toast.LENGTH_LONG).show();


                }
            } else {

                FragmentManager manager = getActivity().getSupportFragmentManager();
                for (int i = 0; i < manager.getBackStackEntryCount() - 1; i++) {
                    manager.popBackStack();
                }
                Fragment_Home fragmentReservation = new Fragment_Home();
                replaceScreen(fragmentReservation);
                Toast.makeText(getActivity(), "Unable to scan QR", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Swaps the container content for the given fragment under the tag "first" and adds it to the
     * back stack so back returns here; exceptions from the transaction are swallowed.
     */
    public void replaceScreen(Fragment newFragment) {

        try {
            FragmentTransaction transaction;
            transaction = getFragmentManager().beginTransaction();
            // Replace whatever is in the container view with this
            // fragment,
            // and add the transaction to the back stack
            transaction.replace(R.id.container, newFragment, "first");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack("first");

            // Commit the transaction
            transaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Same as the overload above but sets the bundle as the new fragment's arguments first and
     * uses the tag "third".
     */
    public void replaceScreen(Fragment newFragment, Bundle extras) {

        try {
            newFragment.setArguments(extras);
            FragmentTransaction transaction;
            transaction = getFragmentManager().beginTransaction();
            // Replace whatever is in the container view with this
            // fragment,
            // and add the transaction to the back stack
            transaction.replace(R.id.container, newFragment, "third");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack("third");

            // Commit the transaction
            transaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Shows a message centred above a one-pixel grey divider with a single full-width "ok" button
     * that goes back the same way the back arrow does.
     */
    @SuppressLint("ResourceAsColor")
    public void showMessageDialog(Context context, String message) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.MyDialogTheme);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView editText = new TextView(context);
        editText.setTextSize(15);
        editText.setText(message);
        editText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(0, 20, 0, 0);
        editText.setPadding(0, 55, 0, 35);
        editText.setLayoutParams(btnParams);
        builder.setView(editText);
        layout.addView(editText);

        View v = new View(context);

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        v.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_bg1));
        v.setLayoutParams(viewParams);
        v.setPadding(0, 0, 0, 0);
        layout.addView(v);


        // This second setView replaces the first, so the dialog shows the whole layout with the
        // text and divider.
        builder.setView(layout);
        builder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (getActivity().getSupportFragmentManager()
                                .getBackStackEntryCount() > 1) {
                            getActivity().getSupportFragmentManager()
                                    .popBackStack();
                        } else {
                            getActivity().onBackPressed();
                        }

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the button only after show has built the dialog, so this styling has
        // to follow show.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast relies on the dialog's button bar laying out its buttons in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nbutton.getLayoutParams();
        nbutton.setBackground(null);

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        nbutton.setLayoutParams(params);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // the result arrays are empty when the request was cancelled
        if (requestCode == 100 && grantResults.length > 0) {
            // Only the first result is looked at because the request asks for the camera
            // permission alone.
            int cameraPermission = grantResults[0];
        }
    }

    @Override
    public void onClick(View view) {
        // The back and home buttons use their own anonymous listeners, so this switch has only a
        // default case.
        switch (view.getId()) {

            default:
                break;
        }
    }

    public final void parseJson() {
        b = new Bundle();
        // getArguments replaces the new Bundle; a missing arguments bundle throws here, outside
        // any try.
        b = getArguments();
        OutletList = b.getString("OutletList");
        PumpList = b.getString("PumpList");
        NozzleList = b.getString("NozzleList");
        // Each list is parsed in its own try, so bad JSON in one list leaves the other lists
        // filled; an element that fails midway keeps the entries added before it.
        try {
            JSONArray jsonarray = new JSONArray(OutletList);
            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // get().toString() accepts any JSON value type here, while the pump and nozzle
                // lists use getString.
                alPumpName.add(jsonobject.get("Name").toString());
                alPumpAddress.add(jsonobject.get("Address").toString());
                alPumpMobNo.add(jsonobject.get("Mobile").toString());
            }
        } catch (Exception e) {

        }
        try {
            JSONArray jsonarray = new JSONArray(PumpList);
            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject jsonobject = jsonarray.getJSONObject(i);
                alPump_id.add(jsonobject.getString("Pump_ID"));
                alPumpNo.add(jsonobject.getString("Pump_name"));
            }
        } catch (Exception e) {

        }
        try {
            JSONArray jsonarray = new JSONArray(NozzleList);
            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject jsonobject = jsonarray.getJSONObject(i);
                alNozzle_Id.add(jsonobject.getString("Nozzle_ID"));
                alNozzleNo.add(jsonobject.getString("Nozzle_no"));
                alDisplayFuelName.add(jsonobject.getString("DisplayFuelName"));
            }
        } catch (Exception e) {

        }
        // Shows the first outlet's name and address and binds pump names and fuel display names to
        // the two spinners; an empty outlet list or any other failure here is swallowed.
        try {
            tvPumpName.setText(alPumpName.get(0));
            tvAddress.setText(alPumpAddress.get(0));
            adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_textview_center,android.R.id.text1, alPumpNo);
            adapter.setDropDownViewResource(R.layout.custom_spinner);
            spinPumpNo.setAdapter(adapter);

            adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_textview_center,android.R.id.text1, alDisplayFuelName);
            adapter.setDropDownViewResource(R.layout.custom_spinner );
            spinNozzleNo.setAdapter(adapter);
        } catch (Exception e) {

        }
    }
}
