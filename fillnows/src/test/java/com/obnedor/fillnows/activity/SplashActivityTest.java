/*
 * Starts a FillNowServer seeded with AppStart's users before each test and stops it after. Users
 * unverified, nolocation and nogst must each be routed to their setup activity. Users complete and
 * incomplete must reach NavigationDrawerActivity, whose dashboard container holds
 * FragmentDashboard or ProfileUpdateFragment. A refused sign-in must return null and show the
 * server's reason as a toast.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentDashboard;
import com.obnedor.fillnows.fragment.ProfileUpdateFragment;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * The SDK start: the host hands its user to FillNowSdk, the splash signs in against the stand-in
 * server and routes on the account's state.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private FillNowServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void routesEachCustomerToTheStepItStillNeeds() throws Exception {
        // Each row pairs a user key with the class its sign-in intent must target. The key is the
        // assertion message, so a failure names the account.
        String[][] expected = {
                {"unverified", VerifyMobileEmailActivity.class.getName()},
                {"nolocation", AddLocationActivity.class.getName()},
                {"nogst", AddGSTActivity.class.getName()},
        };
        for (String[] each : expected) {
            Intent routed = AppStart.signIn(context, server, user(each[0]));
            assertEquals(each[0], each[1], routed.getComponent().getClassName());
        }
        assertEquals(FragmentDashboard.class, drawerFragmentOf("complete").getClass());
        assertEquals(ProfileUpdateFragment.class, drawerFragmentOf("incomplete").getClass());
    }

    @Test
    public void refusedSignInShowsTheServersReasonAndCloses() throws Exception {
        // A user array with bad as its first element, outside AppStart.USERS. It must yield no
        // intent.
        Intent routed = AppStart.signIn(context, server, new String[]{"bad", "98765", "x@example.com", "X"});
        assertNull(routed);
        assertEquals("Please provide a valid mobile number", ShadowToast.getTextOfLatestToast());
    }

    private Fragment drawerFragmentOf(String key) throws Exception {
        Intent routed = AppStart.signIn(context, server, user(key));
        assertEquals(NavigationDrawerActivity.class.getName(), routed.getComponent().getClassName());
        // A one-element array lets the lambda, which cannot assign a local variable, hand the
        // fragment out of onActivity.
        Fragment[] shown = new Fragment[1];
        // Launching the routed intent runs the drawer's lifecycle, and the scenario closes once
        // the fragment has been read.
        try (ActivityScenario<NavigationDrawerActivity> scenario = ActivityScenario.launch(routed)) {
            scenario.onActivity(activity -> shown[0] = activity.getSupportFragmentManager()
                    .findFragmentById(R.id.ll_dashboard_container));
        }
        // A missing fragment fails here with the key as message, before the caller's getClass
        // would throw.
        assertTrue(key, shown[0] != null);
        return shown[0];
    }

    /**
     * Linear search on each row's first element. An unknown key throws IllegalArgumentException
     * carrying that key.
     */
    private static String[] user(String key) {
        for (String[] user : AppStart.USERS) {
            if (user[0].equals(key)) {
                return user;
            }
        }
        throw new IllegalArgumentException(key);
    }
}
