/*
 * Hosts ProfileStep2Fragment under a "PESO" action bar title. onCreate copies the launching
 * Intent's extras into fields and hands the same Bundle to the fragment as its arguments, so the
 * fragment sees every key the caller sent.
 */
package com.cynotro.fillnows.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.fragment.ProfileStep2Fragment;

public class AddGSTActivity extends AppCompatActivity {

    private String  email,mobile,name,state,address,contactNumber,companyName, Fname;
    private Bundle bundle;

    private int flag;

    private String userId;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gstactivity);

        // The extras must be non-null, because each read below dereferences the bundle; string
        // keys that are missing give null.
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
        // getInt yields 0 when "flag" is absent.
        flag=bundle.getInt("flag");

        // getSupportActionBar() is used without a null check, so the activity's theme must supply
        // an action bar.
        getSupportActionBar().setTitle("PESO");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
        Fragment fragment = new ProfileStep2Fragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        // replace removes any fragment already in mainLayout before adding this one.
        fragmentTransaction.replace(R.id.mainLayout, fragment);
        fragmentTransaction.commit();

    }

}
