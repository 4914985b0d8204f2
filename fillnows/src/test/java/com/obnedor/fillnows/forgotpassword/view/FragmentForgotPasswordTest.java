/*
 * Resets a seeded user's password from the sign-in form of a fresh main activity. The path goes
 * from the account link to the sign-in form, then to Forgot password, a blank-mobile check and the
 * submitted mobile. The reset dialog then takes the server's OTP and a new password, and the app
 * returns to the sign-in fragment. Fragment changes are settled with idle() between clicks, and
 * server replies are awaited by polling.
 */
package com.obnedor.fillnows.forgotpassword.view;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.fragment.FragmentSignIn;
import com.obnedor.fillnows.fragment.FragmentSignInTest;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * Forgot password from the sign-in form: the mobile number gets an OTP, the OTP and a new password
 * reset the password, and the customer is back on the sign-in form.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentForgotPasswordTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void otpAndNewPasswordResetThePassword() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        // Starts the host against this server, so the app's calls reach it.
        FragmentSignInTest.startHost(server);
        FillNowServer.User user = server.user(AppStart.USERS[0][1]);
        // a new install: no sign-in saved in the preferences (their instance outlives a test)
        MySharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).edit().clear().commit();
        FillNowMainActivity main = Robolectric.buildActivity(FillNowMainActivity.class).setup().get();
        main.findViewById(R.id.tv_already_account).performClick();
        // Lets the fragment transaction run, so the next view looked up by id exists.
        idle();
        main.findViewById(R.id.tv_forgot_password).performClick();
        idle();
        assertTrue(shown(main) instanceof FragmentForgotPassword);

        main.findViewById(R.id.btn_submit).performClick();
        // The blank-mobile toast appears at once, so the check runs in the click and sends
        // nothing.
        assertEquals("Mobile number cannot be blank", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_mobile)).setText(user.mobile);
        idle();
        main.findViewById(R.id.btn_submit).performClick();
        // The title is checked as well, because the latest alert dialog is only the one wanted
        // once its title reads "Reset password".
        waitFor("the reset dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Reset password".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's fields come back in layout order: the OTP first, then the new password.
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(server.otpFor(user.mobile));
        fields.get(1).setText("NewPass@42");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the change", () -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server's user record now holds the new password.
        assertEquals("NewPass@42", user.password);
        idle();
        assertTrue(shown(main) instanceof FragmentSignIn);
    }

    /**
     * Gathers EditTexts depth-first in child order. It does not look inside an EditText, and a
     * view that is neither an EditText nor a group adds nothing.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /**
     * Returns whatever fragment currently fills ll_container.
     */
    private static Fragment shown(FillNowMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.ll_container);
    }
}
