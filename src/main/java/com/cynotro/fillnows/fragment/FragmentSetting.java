/*
 * Settings screen shown inside the navigation-drawer activity. It turns the host toolbar into a
 * plain titled bar with a back icon and locks the drawer closed. It keeps the static soundOn flag
 * in step with a switch and offers two buttons, one opening the device settings and one opening
 * this app's system details page.
 */
package com.cynotro.fillnows.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;

public class FragmentSetting extends Fragment {
    /**
     * Static, so it keeps its value after the fragment is gone and can be read without an
     * instance. It holds the switch's last known state.
     */
    public static boolean soundOn;
    private NavigationDrawerActivity mActivity;
    Switch simpleSwitch;
    private Button setting,permissionSetting;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_setting, container, false);
        simpleSwitch = view.findViewById(R.id.switch1);
        setting = view.findViewById(R.id.setting);
        permissionSetting = view.findViewById(R.id.permission_setting);
        mActivity = (NavigationDrawerActivity) getActivity();
        // Hides the logo and notification badges, then shows a dark toolbar titled Setting with a
        // back icon in place of the drawer toggle icon.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Setting");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openSetting();
            }
        });
        permissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openpermitionSetting();
            }
        });
        // Locked closed so the drawer cannot be swiped open while this screen is showing.
        mActivity.mDrawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Taken from the switch's state when the view is built, and updated by the listener below
        // on later toggles.
        if (simpleSwitch.isChecked()){
            soundOn = true;
        }else {
            soundOn = false;
        }
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                soundOn = isChecked;
            }
        });
        return view;
    }

    /**
     * ACTION_SETTINGS opens the root of the system settings, and FLAG_ACTIVITY_NEW_TASK starts it
     * as a separate task.
     */
    private void openSetting() {
        // Open the device settings
        Intent openSettings = new Intent(Settings.ACTION_SETTINGS);
        openSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(openSettings);
    }

    /**
     * Opens this app's own details page in system settings, where its permissions can be changed.
     * The URI package:<this package name> selects which app is shown.
     */
    private void openpermitionSetting() {

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);

    }

}
