/*
 * Drives the Change Password screen through its validation messages and a successful change. Each
 * step is checked by the last toast shown. After the change it checks that the screen is closing,
 * that the customer's stored password changed, that the app goes back to sign-in and that the
 * saved login id is cleared.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change Password (drawer row 16): the new password is set and the customer signs in again with it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentUpdatePasswordTest {

    /**
     * A fresh customer is made and signed in before each test and stopped after it, so no state
     * carries between tests.
     */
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
    public void newPasswordIsSetAndTheSignInOpens() throws Exception {
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 16, 16);
        // waitForScreen returns the fragment once it is shown, and its view holds the form fields.
        View form = app.waitForScreen(FragmentUpdatePassword.class).getView();

        // With every field empty, the old password is the first thing checked.
        form.findViewById(R.id.chn_pass_btn).performClick();
        assertEquals("Old Password is mandetory", app.lastToast());
        OrdersCustomer.type(form, R.id.ed_oldPassword, AppStart.PASSWORD);
        // no new password yet: nothing is sent
        form.findViewById(R.id.chn_pass_btn).performClick();
        assertEquals("Enter some text", app.lastToast());
        OrdersCustomer.type(form, R.id.ed_change_password, "Fuel@2027");
        // The confirmation differs from the new password by one character, and that mismatch is
        // refused with its own toast.
        OrdersCustomer.type(form, R.id.ed_con_password, "Fuel@2028");
        form.findViewById(R.id.chn_pass_btn).performClick();
        assertEquals("insert valid password", app.lastToast());

        OrdersCustomer.type(form, R.id.ed_con_password, "Fuel@2027");
        form.findViewById(R.id.chn_pass_btn).performClick();
        // Only a successful change closes the activity, so finishing is the signal that the server
        // answered.
        app.waitFor("the sign-in", () -> app.activity.isFinishing());
        assertEquals("Password changed", app.lastToast());
        assertEquals("Fuel@2027", app.user.password);
        // The sign-in is a new FillNowMainActivity whose "fragment" extra selects the sign-in
        // screen.
        Intent signIn = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(FillNowMainActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("signin", signIn.getStringExtra("fragment"));
        // An empty login id means the session was dropped, so the customer must sign in again.
        assertTrue(MySharedPreferences.getString(app.activity, AppConstant.LOG_Must_Id).isEmpty());
    }
}
