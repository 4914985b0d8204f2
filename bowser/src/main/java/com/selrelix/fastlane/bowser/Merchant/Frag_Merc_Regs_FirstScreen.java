/*
 * Builds the first merchant registration screen. onCreateView inflates the layout, loads the font,
 * colors the status bar, wires the back button, picks the device IP from Wi-Fi or mobile data,
 * then calls setUpViews and tries to read the device id. If that read throws, doAllowPermission
 * asks for READ_PHONE_STATE with request code 100, and onRequestPermissionsResult shows a
 * non-cancelable dialog when it is denied. The title switches to "ENROLLMENT" when the login
 * screen's static role is "A". Two helpers replace the container's content with another fragment,
 * each under its own tag and back-stack name.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;

public class Frag_Merc_Regs_FirstScreen extends Fragment implements View.OnClickListener{


    public View rootView;
    public TextView btnNext,tvTitle;
    public ImageView back;
    public ConnectionDetector cd;
    /**
     * Starts false and is set once in onCreateView from ConnectionDetector.
     */
    public Boolean isInternetPresent = false;
    public Typeface face;
    public EditText etdEmail;
    public static String strMobileNumber;
    public EditText etdMobileNumber;
    /**
     * Filled in onCreateView; it stays null until then.
     */
    public String ip;
    public String strMerchMob;
    /**
     * Stays null when reading the id throws.
     */
    public String deviceID;

    public String MESSAGE;

    /**
     * Request code 100 must match the case handled in onRequestPermissionsResult.
     */
    public final void doAllowPermission() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                // Because the fragment's own requestPermissions is used, the answer arrives in
                // this fragment's onRequestPermissionsResult and not only in the activity's.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }catch (Exception e){

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not resolved against the
        // container, and false keeps the view unattached so the fragment manager can add it
        // itself.
        rootView = inflater.inflate(R.layout.activity_registration_first_screen, null,false);

        // Must be loaded before setUpViews runs, because setUpViews applies this typeface to the
        // mobile field and the Next button; a null face there would leave the default font.
        face = Typeface.createFromAsset(getActivity().getAssets(), "opensans_regular.ttf");

        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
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
                // The back stack is popped only while more than one entry exists; otherwise the
                // activity's own back handling runs.
                if (Frag_Merc_Regs_FirstScreen.this.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Frag_Merc_Regs_FirstScreen.this.getActivity().getSupportFragmentManager()
                            .popBackStack();
                } else {
                    Frag_Merc_Regs_FirstScreen.this.getActivity().onBackPressed();
                }
            }
        });

        // Needs the activity as its context, so it is created here rather than at field
        // initialization, when no activity is attached yet.
        cd = new ConnectionDetector(getActivity());

        // A snapshot taken when the view is created; it is not refreshed afterwards.
        isInternetPresent = cd.isConnectingToInternet();

        ConnectivityManager connMan =
                (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);

        if (connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }

        // Uses the Wi-Fi address when Wi-Fi is connected or connecting, otherwise the mobile-data
        // address.
        if(connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
        {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        }
        else
        {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // Runs after rootView is assigned, since every findViewById in setUpViews reads rootView.
        setUpViews();

        try {
            // Any failure while reading the device id, such as a missing permission, triggers the
            // permission request below.
            deviceID = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception se) {
            doAllowPermission();
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permissions, int[] grantResult){

        // Only code 100 is handled; any other request code falls through and does nothing.
        switch (requestcode){
            case 100:
                // Only the first result is checked, since a single permission is requested.
                if (grantResult[0] != PackageManager.PERMISSION_GRANTED){
                    // Shown through this class's own dialog, which blocks the screen until "ok" is
                    // tapped.
                    MESSAGE = "Unbale to proceed further..\n need to allow permission.";
                    showMessageDialog(getActivity(), MESSAGE);
                }
                break;
        }

    }

    /**
     * Uses "VehicleType" as both the fragment tag and the back-stack name, so Back returns to this
     * screen.
     */
    public void replaceScreen(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "VehicleType");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("VehicleType");
        fragmentTransaction.commit();
    }

    /**
     * The tag "registerSecondScreen" finds the fragment, but popping by name must use "forgot".
     */
    public void replaceScreenMerch(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "registerSecondScreen");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    public final void setUpViews() {
        // Falls back to null when no mobile number has been saved.
        strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                SaveUtils.mobile_no, null);

        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);

        tvTitle = rootView.findViewById(R.id.tvTitle);

        try {
            // role is a static field on the login screen. Any exception here, such as a null role,
            // leaves the layout's own title in place.
            if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
                tvTitle.setText("ENROLLMENT");
            }
        }catch (Exception e){

        }

        // Needs face to be non-null, which holds only when onCreateView loaded it first.
        etdMobileNumber.setTypeface(face);

        etdEmail = rootView.findViewById(R.id.etdEmail);

        btnNext = rootView.findViewById(R.id.btnNext);
        btnNext.setTypeface(face);
        btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Non-cancelable, so only the "ok" button closes the message.
     */
    public void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Hero.otf");

        TextView msg = new TextView(context);
        msg.setText(message);
        // setPadding takes raw pixels, so the 28-pixel top gap looks smaller on dense screens.
        msg.setPadding(10, 28, 10, 10);
        msg.setGravity(Gravity.CENTER);
        // A single-argument setTextSize is read in sp, so the size follows the user's font scale.
        msg.setTextSize(15);
        builder.setView(msg);
        builder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // The dialog is built and shown with the given context, so it needs a live activity;
        // calling it after detach, when getActivity() is null, makes the builder fail.
        AlertDialog b = builder.create();
        b.show();
    }

}
