/*
 * Screen that takes the extras from its launching Intent and hosts ProfileStep2Fragment in
 * R.id.mainLayout, handing that fragment the same Bundle as its arguments. The fields copy
 * individual extras, but only the Bundle itself reaches the fragment.
 */
package com.obnedor.fillnows.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.fragment.ProfileStep2Fragment;

public class AddGSTActivity extends AppCompatActivity {
    private String email;
    private String mobile;
    private String name;
    private String state;
    private String companyName;
    private String Fname;
    private String contactNumber;
    private String userId;
    private int flag;
    private Bundle bundle;
    private String address;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gstactivity);
        // The activity must be started with extras: getExtras returns null when there are none,
        // and the next line would then throw.
        bundle = getIntent().getExtras();
        email = bundle.getString("email");
        mobile = bundle.getString("mobile");
        name = bundle.getString("name");
        state = bundle.getString("state");
        address = bundle.getString(AppConstant.KEY_ADDRESS);
        companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
        Fname = bundle.getString("fname");
        contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
        userId = bundle.getString("user_id");
        // getInt returns 0 when no "flag" extra is present.
        flag = bundle.getInt("flag");

        getSupportActionBar().setTitle("PESO");
        // Activity.getColor(int) exists only from API 23, which is why onCreate carries
        // RequiresApi M.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
        Fragment myFragment = new ProfileStep2Fragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment receives the whole Bundle, so it sees every extra the caller supplied, not
        // just the fields read above.
        myFragment.setArguments(bundle);
        ft.replace(R.id.mainLayout, myFragment);
        // commit schedules the replacement; the fragment is attached asynchronously after onCreate
        // returns.
        ft.commit();
    }
}
