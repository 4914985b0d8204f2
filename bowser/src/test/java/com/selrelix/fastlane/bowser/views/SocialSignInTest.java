/*
 * Checks the login screen's Google and Facebook buttons without a real sign-in. Each tap must
 * start the library's sign-in activity for a result, and the test then hands a result back itself.
 * For Google, an account built with GoogleSignInAccount.zab is returned and the screen's profile
 * fields are read back. For Facebook, a cancel is returned and the login screen must stay as it
 * was.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import infra.launch.AppStart;

/**
 * The Google and Facebook buttons of the login screen. The sign-in services are not rebuilt: the sign-in
 * activity each library starts answers through the activity result the screen reads, as it would on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void googleSignInReadsTheAccountsProfile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        // tap idles the main looper after the click, so the started sign-in activity is recorded
        // before it is read on the next line.
        tap(screen.getView(), R.id.sign_in_button);
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // Matched only on the end of the class name, so the library's package path does not
        // matter.
        assertTrue(signIn.intent.getComponent().getClassName().endsWith("SignInHubActivity"));

        // An account with a far-future expiry and no scopes, built directly rather than through
        // the sign-in service.
        GoogleSignInAccount account = GoogleSignInAccount.zab("1077", null, "meera@example.com", "Meera Iyer", "Meera", "Iyer",
                Uri.parse("https://photos.example/meera.png"), Long.MAX_VALUE / 1000, "1077", Collections.<Scope>emptySet());
        // The account goes under the extra key the Google library reads from the result intent.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // Runs what the result posted to the main thread, so the screen's fields are set before
        // they are asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("meera@example.com", screen.strEmail);
        assertEquals("Meera", screen.strFirstName);
        assertEquals("Iyer", screen.strLastName);
        assertEquals("1077", screen.strUserID);
    }

    @Test
    public void facebookButtonOpensFacebookLoginAndACancelLeavesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        tap(screen.getView(), R.id.login_button);
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());

        // A cancel with no data, as Facebook login returns when the user backs out.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No profile was read, and the very same fragment instance still fills the frame, so the
        // cancel caused no navigation.
        assertNull(screen.strEmail);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == screen);
    }
}
