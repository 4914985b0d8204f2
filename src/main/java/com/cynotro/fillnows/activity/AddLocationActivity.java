/*
 * Hosts FragmentAddLocation under an "Add Locations" title. The launching Intent's extras are read
 * into fields, and the whole Bundle is then passed on unchanged as the fragment's arguments, so
 * the fragment gets the same keys.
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
import com.cynotro.fillnows.fragment.FragmentAddLocation;

public class AddLocationActivity extends AppCompatActivity {

    private String  email,mobile,name,state,address,contactNumber,companyName, Fname;
    private Bundle bundle;

    private int flag;

    private String userId;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);

        // A launch without extras fails on the first read below; missing string keys simply give
        // null.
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
        // A missing "flag" key reads as 0.
        flag=bundle.getInt("flag");

        // The action bar is assumed present; with a theme that has none, this call fails.
        getSupportActionBar().setTitle("Add Locations");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
        Fragment fragment = new FragmentAddLocation();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        // Whatever fragment mainLayout held is swapped out for the new one.
        fragmentTransaction.replace(R.id.mainLayout, fragment);
        fragmentTransaction.commit();

    }

}
