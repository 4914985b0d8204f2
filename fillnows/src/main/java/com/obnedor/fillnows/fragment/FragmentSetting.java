/*
 * Shows a settings screen inside a NavigationDrawerActivity. It restyles the host's toolbar, locks
 * its drawer closed, and offers two buttons: one opens the device settings and the other opens
 * this app's system details page. A switch on the screen is mirrored into the static soundOn flag.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

public class FragmentSetting extends Fragment {

    /**
     * Static, so other classes can read it without a reference to this fragment. It is set only
     * here, from the switch state when the view is created and whenever the switch is toggled.
     */
    public static boolean soundOn;
    Switch simpleSwitch;
    private Button setting;
    private Button permissionSetting;
    private NavigationDrawerActivity mActivity;

    private void openSetting() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Launches the system Settings in a task of its own rather than on top of this app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    private void openpermitionSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package URI from this app's package name, so the system opens this app's
        // details page, where its permissions can be changed.
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_setting, container, false);
        simpleSwitch = view.findViewById(R.id.switch1);
        setting = view.findViewById(R.id.setting);
        permissionSetting = view.findViewById(R.id.permission_setting);
        //-->Initializing activity
        this.mActivity = (NavigationDrawerActivity) getActivity();
        // The host must be a NavigationDrawerActivity, since its fields are used directly. For
        // this screen the logo and notification views are hidden, and a back arrow is shown in
        // place of the drawer toggle.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        // ivNotification is static on the activity class, so it is reached without the instance.
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Setting");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSetting();
            }
        });
        permissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openpermitionSetting();
            }
        });
        // Locked closed so the drawer cannot be swiped open while this screen is shown; nothing in
        // this fragment unlocks it again.
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Reads the switch at creation; the listener below keeps soundOn in step with later toggles.
        if(simpleSwitch.isChecked())
        {
            soundOn=true;
        }
        else
        {
            soundOn=false;
        }
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle overwrites the shared flag at once; this code does not save the
                // value anywhere.
                soundOn = isChecked;
            }
        });

        return view;
    }

}
