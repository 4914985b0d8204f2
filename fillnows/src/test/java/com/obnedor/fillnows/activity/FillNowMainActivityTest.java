/*
 * Launches FillNowMainActivity through ActivityScenario and checks that the application object is
 * MyApplication and that FragmentGetStarted fills ll_container first. Clicking tv_already_account
 * must then swap in FragmentSignIn with its e-mail field shown. All checks run inside onActivity,
 * and try-with-resources closes the scenario.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.obnedor.fillnows.MyApplication;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentGetStarted;
import com.obnedor.fillnows.fragment.FragmentSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Smoke test of the build: the sign-in entry starts from the manifest, shows its first screen
 * and reaches the sign-in form through the data-bound click handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class FillNowMainActivityTest {

    @Test
    public void getStartedLeadsToSignIn() {
        try (ActivityScenario<FillNowMainActivity> scenario = ActivityScenario.launch(FillNowMainActivity.class)) {
            scenario.onActivity(activity -> {
                assertTrue(activity.getApplication() instanceof MyApplication);
                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_container);
                assertTrue(shown instanceof FragmentGetStarted);

                activity.findViewById(R.id.tv_already_account).performClick();
                // The click's fragment transaction is queued on the main looper. Idling commits
                // it, otherwise the lookup would still find FragmentGetStarted.
                shadowOf(Looper.getMainLooper()).idle();
                shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_container);
                assertTrue(shown instanceof FragmentSignIn);
                // isShown also needs every ancestor visible, so it shows the form is on screen
                // rather than merely inflated.
                assertTrue(activity.findViewById(R.id.et_email_address).isShown());
            });
        }
    }
}
