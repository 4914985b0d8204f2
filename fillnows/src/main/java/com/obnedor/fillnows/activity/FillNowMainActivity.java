package com.obnedor.fillnows.activity;

import android.os.Bundle;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentGetStarted;

/**
 * Second entry of the SDK, for e-mail and password sign-in: hosts the get-started, sign-in,
 * registration and forgot-password screens in ll_container.
 */
public class FillNowMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_now_main);
        if (savedInstanceState == null) {
            replaceFragment(this, R.id.ll_container, new FragmentGetStarted(), null, false);
        }
    }
}
