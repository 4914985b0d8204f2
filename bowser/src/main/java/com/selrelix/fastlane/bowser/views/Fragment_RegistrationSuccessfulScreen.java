/*
 * Shows the confirmation screen that follows registration or M-PIN setup. Its texts come from the
 * "WHICH_SCREEN" argument and its button label from the stored stage value. onCreateView inflates
 * the layout and runs setUpWidgets, which reads the arguments, wires the click listeners and fills
 * the texts. onClick reads the stage again to route the user. Stage "2601" leads to the M-PIN
 * creation or login fragment through the replaceScreen overloads. Stage "2602" leads to
 * ActivityHomeScreen through migrate. The static formRegistrationflow flag is set before the login
 * screen opens and is shared across instances.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

public class Fragment_RegistrationSuccessfulScreen extends Fragment implements View.OnClickListener {
    public View rootView;
    public TextView screenTitle;
    public TextView btnDone;
    public TextView tv1;
    public TextView tv2;
    /**
     * Holds the "WHICH_SCREEN" argument, or an empty string if reading it throws; onClick reads it
     * again to choose where the Done button leads.
     */
    public String strWhichScreen;
    /**
     * The fragment's own arguments, passed unchanged to Fragment_CreatemPinScreen on the M-PIN
     * path.
     */
    public Bundle b;
    public ImageView back;
    /**
     * Static, so it outlives this fragment instance; it is set true just before
     * FragmentLoginScreen opens from this screen and is never reset here.
     */
    public static boolean formRegistrationflow = false;
    public ImageView ivHome;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.registration_sccessful_screen, null, false);
        setUpWidgets();
        return rootView;
    }

    /**
     * Starts the home activity and finishes the host activity, so Back does not return to this
     * flow; the fragment must be attached or getActivity() returns null.
     */
    public final void migrate() {
        Intent intent = new Intent(getActivity(), ActivityHomeScreen.class);
        startActivity(intent);
        getActivity().finish();
    }

    public final void setUpWidgets() {
        /* Set statusbar background color */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        // Clears any stored received referral code by saving an empty string, each time this
        // screen is set up.
        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Received_referral_code, "");

        b = new Bundle();
        b = getArguments();

        // With no arguments passed, b is null and this call throws; the catch then sets an empty
        // string, which matches none of the screen keys compared below.
        try {
            strWhichScreen = b.getString("WHICH_SCREEN");
        } catch (Exception e) {
            e.printStackTrace();
            strWhichScreen = "";
        }

        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(this);

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(this);

        screenTitle = rootView.findViewById(R.id.screenTitle);
        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        btnDone = rootView.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);

        // "MPINSUCCESS" shows the home icon and the M-PIN texts; any other value shows the generic
        // registered text, and tv2 is hidden in both cases.
        if (strWhichScreen.equalsIgnoreCase("MPINSUCCESS")) {
            ivHome.setVisibility(View.VISIBLE);
            screenTitle.setText("M-PIN");
            tv1.setText("You have successfully set your M-PIN for ease and secure access to your Fuel@Call account.");
            tv2.setVisibility(View.GONE);
        } else {
            tv1.setText("You have registered with Fuel@Call ");

            tv2.setVisibility(View.GONE);
        }


        // The stage defaults to "2601" when none is stored; "2601" with "LoginCreatMpin" gives
        // "SET MPIN", "2602" gives "ADD ASSET", and any other stage keeps the label from the
        // layout.
        switch (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2601")) {
            case "2601":
                try {
                    if (strWhichScreen.equalsIgnoreCase("LoginCreatMpin")) {
                        btnDone.setText("SET MPIN");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "2602":
                btnDone.setText("ADD ASSET");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone:
                // The stage is read again at click time, so routing follows the value stored now,
                // not the one seen in setUpWidgets.
                switch (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2601")) {

                    case "2601":
                        try {
                            // A null value skips navigation, and the click does nothing in stage
                            // "2601".
                            if (strWhichScreen != null) {
                                if (strWhichScreen.equalsIgnoreCase("LoginCreatMpin")) {
                                    try {
                                        replaceScreen(new Fragment_CreatemPinScreen(), b);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // Set before the transaction so the flag is already true
                                        // when the login fragment is created.
                                        formRegistrationflow = true;
                                        replaceScreen(new FragmentLoginScreen());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            try {
                                formRegistrationflow = true;
                                replaceScreen(new FragmentLoginScreen());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;

                    case "2602":
                        migrate();
                        break;
                }
                break;

            case R.id.ivHome:
                // getActivity() still returns the host after migrate, because finish() only
                // schedules the activity's teardown.
                migrate();
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, false);
                break;

            case R.id.back:
                // Opens a new login fragment instead of popping the back stack.
                replaceScreen(new FragmentLoginScreen());
                break;
        }
    }

    /**
     * Replaces whatever is in frameLayout, tagging the fragment and its back stack entry "Login";
     * commit runs asynchronously and throws if the activity state was already saved.
     */
    public void replaceScreen(Fragment frag) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, frag, "Login");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("Login");
        fragmentTransaction.commit();
    }

    /**
     * Arguments are set before the transaction so the new fragment can read them when created; the
     * tag and back stack name are "successful".
     */
    public void replaceScreen(Fragment frag, Bundle bundle) {
        frag.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, frag, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("successful");
        fragmentTransaction.commit();
    }
}
