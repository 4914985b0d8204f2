/*
 * Signs in seeded users through the app start so they are routed to the verification screen, then
 * covers both halves of that screen. For the mobile half, the SMS OTP is checked for length, then
 * the server's real OTP marks the mobile verified, and the app moves on to adding a location. For
 * the e-mail half, the test clears the e-mail flag on an already verified user, asks for the link,
 * opens it over HTTP, and sees the login button route to the navigation drawer. The server is
 * started inside the test and stopped after it.
 */
package com.obnedor.fillnows.activity;

import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;

import infra.launch.AppStart;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * The host's new customer, neither mobile nor e-mail verified, is routed from the splash to the
 * verification screen: the SMS OTP verifies the mobile and the app signs in again and routes on;
 * a customer with only the e-mail pending gets the link mailed and, once opened, signs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileEmailActivityTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mobileOtpThenEmailLinkLeadOnToTheNextStep() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        // Element 1 of a seeded user row is the key the server uses both to find the user and to
        // issue the OTP.
        String[] unverified = AppStart.USERS[1];
        VerifyMobileEmailActivity verify = routedToVerification(unverified);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.mobileLayout).getVisibility());

        verify.findViewById(R.id.sendOtpBtn).performClick();
        waitFor("the OTP field", () -> verify.findViewById(R.id.verifyOtpLayout).getVisibility() == View.VISIBLE);
        EditText otp = verify.findViewById(R.id.otpEt);
        // the customer types in the OTP field (Robolectric's activity reports its focus only when told)
        otp.requestFocus();
        shadowOf(verify).setCurrentFocus(otp);
        // Two digits fail the six-digit check. The error shows at once, with no wait, because the
        // check runs in the click itself.
        otp.setText("12");
        verify.findViewById(R.id.verifyOtpBtn).performClick();
        assertEquals("Enter 6 digit OTP", otp.getError().toString());

        otp.setText(server.otpFor(unverified[1]));
        verify.findViewById(R.id.verifyOtpBtn).performClick();
        // Polls for the intent the activity starts once the OTP is accepted and the sign-in runs
        // again.
        Intent next = waitForStart(verify);
        assertTrue(server.user(unverified[1]).mobileVerified);
        // verified now, but the account has no delivery location yet
        assertEquals(AddLocationActivity.class.getName(), next.getComponent().getClassName());

        FillNowServer.User pending = server.user(AppStart.USERS[0][1]);
        // Only the server's record changes, so the next sign-in routes this user to the e-mail
        // half of the screen.
        pending.emailVerified = false;
        VerifyMobileEmailActivity email = routedToVerification(AppStart.USERS[0]);
        assertEquals(View.VISIBLE, email.findViewById(R.id.emailLayout).getVisibility());
        email.findViewById(R.id.verifyEmailBtn).performClick();
        // Both conditions are needed: the server must hold a link, and the app must have shown the
        // toast confirming it was sent.
        waitFor("the link", () -> server.emailLinkFor(pending.email) != null
                && ("A verification link has been sent to " + pending.email).equals(ShadowToast.getTextOfLatestToast()));
        // Fetching the link over HTTP makes the server mark the e-mail verified, and reading the
        // whole body lets the request finish before the check.
        try (InputStream page = new URL(server.emailLinkFor(pending.email)).openStream()) {
            page.readAllBytes();
        }
        assertTrue(pending.emailVerified);
        email.findViewById(R.id.loginButton).performClick();
        assertEquals(NavigationDrawerActivity.class.getName(), waitForStart(email).getComponent().getClassName());
    }

    /**
     * Signs the user in through the app start, asserts the route leads to verification, and builds
     * that activity through create, start and resume with the routed intent.
     */
    private VerifyMobileEmailActivity routedToVerification(String[] user) throws Exception {
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, user);
        assertNotNull(routed);
        assertEquals(VerifyMobileEmailActivity.class.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyMobileEmailActivity.class, routed).setup().get();
    }

    /**
     * The one-slot array lets the lambda store the intent it finds. getNextStartedActivity
     * consumes each intent it returns, so the intent is kept rather than read twice.
     */
    private static Intent waitForStart(VerifyMobileEmailActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor("the next screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
