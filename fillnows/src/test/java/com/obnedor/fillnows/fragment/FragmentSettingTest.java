/*
 * Opens Settings from the drawer after start has signed in and checks the toolbar title. It taps
 * the screen's two buttons and reads each started intent from the activity's shadow: first the
 * general device settings, then the application-details page for this app's package.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (drawer row 14) opens the device's settings and the app's permission page. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSettingTest {

    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void opensTheDeviceSettingsAndTheAppsPermissions() throws Exception {
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 14, 14);
        View screen = app.waitForScreen(FragmentSetting.class).getView();
        // The toolbar belongs to the activity, so the title is read there and not from the
        // fragment's view.
        assertEquals("Setting", ((android.widget.TextView) app.activity.findViewById(R.id.tv_toolbar)).getText().toString());

        screen.findViewById(R.id.setting).performClick();
        // getNextStartedActivity removes the intent it returns, so the second tap's intent is read
        // fresh below.
        Intent settings = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());

        screen.findViewById(R.id.permission_setting).performClick();
        Intent permissions = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        // The data must be "package:" followed by the activity's own package name.
        assertEquals("package:" + app.activity.getPackageName(), permissions.getDataString());
    }
}
