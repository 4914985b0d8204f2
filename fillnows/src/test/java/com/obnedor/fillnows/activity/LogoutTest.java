/*
 * With a signed-in customer, clicks position 15 of the left_drawer list and checks the resulting
 * state. The drawer activity must be finishing, LOG_Must_Id and user_id must read back empty, and
 * saveLogin must be false. The last activity started from the application must be AppStart.Host.
 * The first assertion shows the login id was stored, so the later empty reads prove logout cleared
 * it.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logout (drawer row 15) forgets the customer and goes back to the host's activity. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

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
    public void logoutClearsTheCustomerAndReturnsToTheHost() throws Exception {
        assertEquals(app.user.loginMastId, MySharedPreferences.getString(app.activity, AppConstant.LOG_Must_Id));
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 15, 15);
        assertTrue(app.activity.isFinishing());
        assertEquals("", MySharedPreferences.getString(app.activity, AppConstant.LOG_Must_Id));
        assertEquals("", MySharedPreferences.getString(app.activity, "user_id"));
        assertFalse(MySharedPreferences.getBoolean(app.activity, "saveLogin"));
        Intent started;
        // Draining the application's queue to its end keeps only the last start, so earlier starts
        // do not matter. If nothing started, last stays null and the assertion fails.
        String last = null;
        while ((started = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null) {
            last = started.getComponent().getClassName();
        }
        assertEquals(AppStart.Host.class.getName(), last);
    }
}
