/*
 * Shows a screen for assigning a tag to a vehicle whose number, make and type code arrive in the
 * fragment arguments. setUpWidgets fills the views from those arguments, derives the tag type code
 * and icons from the vehicle type code, and wires the click handlers. The tag reference comes
 * either from typed text or from a camera barcode scan, which first passes a runtime camera
 * permission check. Both paths add a screen marker, the tag type and the tag reference to the
 * argument bundle and hand it to Fragment_Confirm through replaceScreen, so the confirm screen
 * also gets the original vehicle keys.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;

public class Frag_Assign_Tag extends Fragment implements View.OnClickListener {

    public TextView tvVehNo, tvVehMake;
    public View rootView;
    public Bundle b;
    public EditText etTagQty;

    /**
     * strTagType stays empty unless the vehicle type switch matches a case, and submit checks it
     * before going on; strTagRef holds the latest tag reference, whether typed or scanned.
     */
    public String strVehicleNo = "", strVehicleMake = "", strVehicleType = "", strTagType = "", strTagRef;
    public TextView tvTagType;
    public ImageView ivVehType, ivBarcode, ivTagImg;
    public TextView btnScan;
    /**
     * userMobileNumber is read from saved preferences; ip is filled from the Wi-Fi or the
     * mobile-data helper, depending on the Wi-Fi state.
     */
    public String userMobileNumber, ip;
    public ImageView back, ivHome;

    public TextView btnSubmit;
    public LinearLayout llBarcodeScan;

    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    public final int MY_PERMISSION_REQUEST_CAMERA = 1001;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag__assign__tag, container, false);

        // Must run after rootView is inflated, since every findViewById in setUpWidgets goes
        // through it.
        setUpWidgets();

        return rootView;
    }

    public final void setUpWidgets() {

        // When Wi-Fi is connected or connecting, the IP comes from the Wi-Fi helper; in every
        // other case it comes from the mobile-data helper.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting() == true) {
            //we are connected to a network
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // setStatusBarColor exists only from API 21, and the system-bar flag must be set for the
        // window to draw the colored status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // With more than one back stack entry, popping shows the previous fragment in the
                // container; with one or none, the activity's own back handling runs.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                if (count > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // Home replaces the container without adding a back stack entry, so back from home
                // does not return here.
                Fragment_Home ldf = new Fragment_Home();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.container, ldf).commit();
            }
        });

        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        b = new Bundle();
        // The arguments must carry "vehNo", "make" and "type"; this same bundle is later extended
        // and handed to the confirm screen.
        b = this.getArguments();

        etTagQty = rootView.findViewById(R.id.etTagQty);
        // Typed tag references are capped at 10 characters and shown in upper case, so typing
        // "ab12" gives "AB12".
        InputFilter[] FilterArray = new InputFilter[2];
        FilterArray[0] = new InputFilter.LengthFilter(10);
        FilterArray[1] = new InputFilter.AllCaps();
        etTagQty.setFilters(FilterArray);

        tvTagType = rootView.findViewById(R.id.tvTagType);
        ivTagImg = rootView.findViewById(R.id.ivTagImg);

        final ArrayList list = new ArrayList();
        list.clear();

        list.add("STICKER TAG");
        list.add("Keychain");

        btnScan = rootView.findViewById(R.id.btnScan);
        btnScan.setOnClickListener(this);

        tvVehNo = rootView.findViewById(R.id.tvVehNo);
        tvVehNo.setText(b.getString("vehNo"));

        tvVehMake = rootView.findViewById(R.id.tvVehMake);
        tvVehMake.setText(b.getString("make"));

        ivVehType = rootView.findViewById(R.id.ivVehType);

        // Pick the tag type and vehicle icon from the vehicle type code
        switch (b.getString("type")) {
            // Codes 1015 to 1018, 1104, 1105 and 1445 to 1447 all set strTagType to "1368" with
            // the STICKER label and differ only in the vehicle icon; only "1013" sets "1369" with
            // KEYCHAIN and also swaps the tag image. A code that matches no case leaves strTagType
            // empty, so submit later stops with "Select Tag Type.".
            case "1015":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.smallcar);
                break;
            case "1016":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.sedan);
                break;
            case "1017":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.suv);
                break;
            case "1018":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.commercial);
                break;
            case "1013":
                strTagType = "1369";
                tvTagType.setText("KEYCHAIN");
                ivVehType.setImageResource(R.drawable.two_wheeler);
                ivTagImg.setImageResource(R.drawable.keytag);
                break;
            case "1104":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.generator);
                break;
            case "1105":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.antenna);
                break;
            case "1445":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.sedan);
                break;
            case "1446":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.suv);
                break;
            case "1447":
                strTagType = "1368";
                tvTagType.setText("STICKER");
                ivVehType.setImageResource(R.drawable.commercial);
                break;
        }

        ivBarcode = rootView.findViewById(R.id.ivBarcode);
        ivBarcode.setOnClickListener(this);

        // Tapping either the scan button or this layout runs the same permission check before
        // scanning.
        llBarcodeScan = rootView.findViewById(R.id.llBarcodeScan);
        llBarcodeScan.setOnClickListener(this);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Views are told apart by resource id; each registered view shares this single handler.
        switch (view.getId()) {

            case R.id.btnScan:
            case R.id.llBarcodeScan:
                checkPermission();
                break;

            case R.id.btnSubmit:
                // strTagType is empty only when the vehicle type code matched no case in
                // setUpWidgets.
                if(!strTagType.isEmpty() && !strTagType.equalsIgnoreCase("")) {
                    // Whitespace-only input counts as empty because of the trim, so "   " also
                    // shows the "Please enter Tag No." dialog.
                    if(etTagQty.getText().toString().trim().isEmpty()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please enter Tag No.");
                    } else {
                        strTagRef = etTagQty.getText().toString().trim();
                        // The confirm screen gets these three keys next to the vehicle keys
                        // already in the bundle.
                        b.putString("WHICHSCREEN","ASSIGNTAG");
                        b.putString("StiickerTagType", strTagType);
                        b.putString("TAGREF", strTagRef);
                        Fragment_Confirm fgConfirm = new Fragment_Confirm();
                        replaceScreen(fgConfirm, b);
                    }
                } else {
                    ConstantDeclaration.showMessageDialog(getActivity(),"Select Tag Type.");
                }
                break;
        }
    }

    /**
     * If the camera permission is already granted, scanning starts at once; otherwise a request is
     * made and scanning waits for the result callback.
     */
    public final void checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startScanningBarcode();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * The camera permission is requested on the hosting activity with MY_PERMISSION_REQUEST_CAMERA
     * as the request code.
     */
    public final void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scanning starts only for this request code with exactly one granted result; any other
        // outcome, such as a denial or a cancelled dialog with empty results, shows the toast.
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA
                && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanningBarcode();
        } else {
            Toast.makeText(getActivity(), "Permission Denied.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startScanningBarcode() {
        // The scanner opens the back camera with autofocus, a beep on detection, a center tracker
        // and the "Scanning..." text, and hands the first result to the listener below.
        final MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(getActivity())
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withCenterTracker()
                .withText("Scanning...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(final Barcode barcode) {
                        // The scanned value is copied into the text field so the user can see what
                        // was read before the screen changes.
                        strTagRef = barcode.rawValue;
                        etTagQty.setText(strTagRef);
                        // After a 600 ms delay the confirm screen opens by itself with the scanned
                        // value, so the scan path does not need the submit button.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                b.putString("WHICHSCREEN", "ASSIGNTAG");
                                b.putString("StiickerTagType", strTagType);
                                b.putString("TAGREF", barcode.rawValue);
                                Fragment_Confirm fgConfirm = new Fragment_Confirm();
                                replaceScreen(fgConfirm, b);
                            }
                        }, 600);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    /**
     * Shared by submit and scan, this attaches the bundle and swaps the given fragment into the
     * container.
     */
    public void replaceScreen(Fragment screen, Bundle screenArgs) {
        screen.setArguments(screenArgs);
        FragmentManager tagassign_manager = getFragmentManager();
        FragmentTransaction tagassign_trasaction = tagassign_manager.beginTransaction();
        // The "confirm" tag lets the new fragment be found by tag, and the back stack entry makes
        // back from confirm return here, which the back button's count check relies on.
        tagassign_trasaction.replace(R.id.container, screen, "confirm");
        tagassign_trasaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        tagassign_trasaction.addToBackStack("forgot");
        tagassign_trasaction.commit();
    }
}
