/*
 * Collects a server IP, port, username and password, and stores them in the "PREFERENCE"
 * preferences under the SERVER_IP, SERVER_PORT, SERVER_USERNAME and SERVER_PASSWORD keys.
 * onCreateView inflates the layout, tints the status bar, wires the back button and calls
 * setUpWidgets, which binds the inputs and registers this fragment as the submit listener. onClick
 * checks the fields in order and saves them only when every check passes, then leaves the screen
 * the same way the back button does.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.regex.Pattern;

public class Fragment_Setting extends Fragment implements View.OnClickListener {

    public View rootView;
    public ImageView back;
    public EditText etIpAddress, etPortNumber, etUserName, etPassword;
    public TextView btnSubmit;
    public static final Pattern PATTERN = Pattern.compile(
            "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");


    public static boolean validate(final String ip) {
        return PATTERN.matcher(ip).matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Checks run in order on trimmed text, and the first failure shows its dialog and
                // stops. The port is only checked for being non-empty, not for being numeric.
                if (etIpAddress.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter IP address.");
                }else if (!validate(etIpAddress.getText().toString().trim())) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter valid IP address.");
                }else if (etPortNumber.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter port number.");
                } else if (etUserName.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter server username.");
                } else if (etPassword.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter server password.");
                }  else {
                    // Nothing is written unless all five checks pass, and the stored values are
                    // the trimmed ones.
                    SaveUtils.saveStringValue("PREFERENCE", getActivity(), "SERVER_IP", etIpAddress.getText().toString().trim());
                    SaveUtils.saveStringValue("PREFERENCE", getActivity(), "SERVER_PORT", etPortNumber.getText().toString().trim());
                    SaveUtils.saveStringValue("PREFERENCE", getActivity(), "SERVER_USERNAME", etUserName.getText().toString().trim());
                    SaveUtils.saveStringValue("PREFERENCE", getActivity(), "SERVER_PASSWORD", etPassword.getText().toString().trim());

                    ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                    // After saving, this follows the back button's logic: it pops this fragment
                    // when more than one entry is stacked, and otherwise defers to the activity.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__setting, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        //set event on toolbar
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // Must run after rootView is assigned, because every lookup in it goes through rootView.
        setUpWidgets();

        return rootView;
    }

    public final void setUpWidgets() {

        //initialize all EditText,TextView
        etIpAddress = rootView.findViewById(R.id.etIpAddress);
        etPortNumber = rootView.findViewById(R.id.etPortNumber);
        etUserName = rootView.findViewById(R.id.etUserName);
        etPassword = rootView.findViewById(R.id.etPassword);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // Clicks on the submit button go to this fragment's onClick, which acts only on
        // R.id.btnSubmit.
        btnSubmit.setOnClickListener(this);
    }
}
