package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * E-mail and password sign-in: the get-started screen leads to the sign-in form, which checks the
 * e-mail, signs in against the server, keeps the session with the customer's group id and opens
 * the drawer on the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentSignInTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void emailAndPasswordOpenTheDashboard() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        FillNowServer.User user = server.user(AppStart.USERS[0][1]);
        user.groupId = 5002;
        startHost(server);
        // push messages were turned off at the last sign-out
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        // a new install: no sign-in saved in the preferences (their instance outlives a test)
        MySharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).edit().clear().commit();
        FillNowMainActivity main = Robolectric.buildActivity(FillNowMainActivity.class).setup().get();
        // the host's start queued the splash; only what the sign-in starts is looked at below
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.tv_already_account).performClick();
        idle();
        main.findViewById(R.id.btn_sign_in).performClick();
        assertEquals(main.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.et_email_address)).setText(user.email);
        ((EditText) main.findViewById(R.id.et_email_password)).setText("wrong-password");
        idle();
        main.findViewById(R.id.btn_sign_in).performClick();
        waitFor("the refusal", () -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) main.findViewById(R.id.et_email_password)).setText(AppStart.PASSWORD);
        idle();
        main.findViewById(R.id.btn_sign_in).performClick();
        Intent[] started = new Intent[1];
        waitFor("the drawer", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(NavigationDrawerActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(5002, MySharedPreferences.getInt(main, "Group"));
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());
        assertEquals(user.userId, MySharedPreferences.getString(main, "user_id"));

        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, started[0]).setup().get();
        idle();
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container) instanceof FragmentDashboard);
    }

    /**
     * The host's start before it opens the sign-in entry: its Firebase project and the server
     * setting (AppStart.Host, the SDK's host).
     */
    public static void startHost(FillNowServer server) {
        String[] user = AppStart.USERS[0];
        Robolectric.buildActivity(AppStart.Host.class, new Intent(ApplicationProvider.getApplicationContext(), AppStart.Host.class)
                .putExtra("server", server.url()).putExtra("mobile", user[1]).putExtra("email", user[2])
                .putExtra("name", user[3]).putExtra("state", "")).setup();
    }
}
