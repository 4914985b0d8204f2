package com.selrelix.fastlane.bowser.main;

import static com.selrelix.fastlane.bowser.views.SignedInHome.contains;
import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;
import com.selrelix.fastlane.bowser.views.Fragment_Home;
import com.selrelix.fastlane.bowser.views.Fragment_RegistrationSuccessfulScreen;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Password and M-PIN login reach the home screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Context context;

    /**
     * AppStart.start gets the application context before each test. The same context is kept for
     * the shared preferences and the connectivity service used below.
     */
    @Before
    public void startServer() {
        context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
    }

    /**
     * JUnit runs this after every test, pass or fail, so SignedInHome.stop happens even when an
     * assertion throws.
     */
    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void passwordLoginReachesHomeWithNameAndBalance() {
        Fragment_Home home = homeOf(signIn(BowserServer.SEED_PASSWORD));
        assertTrue(text(home.getView(), R.id.txtUserName).contains("Ravi"));
        // endsWith leaves any currency prefix unchecked. The seed balance must show grouped, as
        // 1,500.50.
        assertTrue(text(home.getView(), R.id.tvBalance).endsWith("1,500.50"));
    }

    @Test
    public void wifiOnlyDeviceReachesLoginAndHome() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is made the only connection: it is connected and active, and the mobile entry is
        // set to null. Login and home must still work with no mobile-data network present.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(wifi);

        Fragment_Home home = homeOf(signIn(BowserServer.SEED_PASSWORD));
        assertTrue(text(home.getView(), R.id.txtUserName).contains("Ravi"));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(screen.getView(), R.id.etdEnterMobileNumber, BowserServer.SEED_MOBILE);
        type(screen.getView(), R.id.etdEnterPassword, "wrong-one");
        screen.getView().findViewById(R.id.btnSubmit).performClick();

        // The lambda returns null, so the wait goes on, until the latest dialog is showing and is
        // not a ProgressDialog. This passes over the spinner shown during the request and stops at
        // the error dialog.
        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) ? ShadowDialog.getLatestDialog() : null);
        assertTrue(contains(dialog.getWindow().getDecorView(), "Invalid mobile number or password."));
        // No activity was started, so after a wrong password the user stays on the login.
        assertNull(shadowOf(login).getNextStartedActivity());

        screen.getView().findViewById(R.id.tvHelp).performClick(); // the FAQ, on the server of the setting
        // The expected help link is built from ConstantDeclaration.serverBase, so it follows
        // whatever server base the setting holds.
        assertEquals(ConstantDeclaration.serverBase + "link/Faq.html", shadowOf(login).getNextStartedActivity().getDataString());
    }

    /** A role with no home in this app (neither customer C nor merchant A): the wait ends and the user is told. */
    @Test
    public void anotherRoleEndsTheWaitWithAMessage() {
        // The role is set on the server's own user record before the request, so the login
        // response carries it.
        BowserServer.api().users.get(BowserServer.SEED_MOBILE).role = "M";
        LoginActivity login = signIn(BowserServer.SEED_PASSWORD);

        dialogWith("Something went wrong.");
        // Besides the message, no ProgressDialog may still be showing. The spinner from the submit
        // must have been closed on this path too.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mpinLoginReachesHomeWithNameAndBalance() {
        Fragment_Home home = homeOf(mpinLogin());
        assertTrue(text(home.getView(), R.id.txtUserName).contains("Ravi"));
        assertTrue(text(home.getView(), R.id.tvBalance).endsWith("1,500.50"));
    }

    /** The server's stage is followed: a user it has at 2602 (registered) is shown the M-PIN success screen first. */
    @Test
    public void mpinLoginAtTheRegisteredStageShowsTheMpinSuccess() {
        // The stage is set on the server's user before the M-PIN request, so the response reports
        // 2602.
        BowserServer.api().users.get(BowserServer.SEED_MOBILE).stage = "2602";
        LoginActivity login = mpinLogin();

        waitFor(() -> shown(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A wrong third digit deleted, then the last two typed: they follow the first two, as the boxes show them. */
    @Test
    public void mpinCorrectedWithDeleteReachesHome() {
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class));
        EditText pin = screen.getView().findViewById(R.id.mPinHiddenEditText);
        // If SEED_MPIN is the digits d1 d2 d3 d4, the keys are d1 d2 9 backspace d3 d4. The stray
        // 9 lands third, the delete removes it, and d3 d4 must then follow d1 d2.
        String keys = BowserServer.SEED_MPIN.substring(0, 2) + "9\b" + BowserServer.SEED_MPIN.substring(2);
        for (char key : keys.toCharArray()) {
            // '\b' is only a marker here: it becomes a DEL key event and is never inserted as
            // text.
            if (key == '\b') {
                pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else { // a keyboard puts the digit in at the cursor
                // The digit is inserted at the selection start, not appended, so a cursor left out
                // of place by the delete would show up as a wrong M-PIN.
                pin.getText().insert(pin.getSelectionStart(), String.valueOf(key));
            }
        }

        Fragment_Home home = homeOf(login);
        assertTrue(text(home.getView(), R.id.txtUserName).contains("Ravi"));
    }

    /** The login screen as the app shows it first, filled in and submitted. */
    private LoginActivity signIn(String password) {
        // The activity is built directly, not through the launcher, so no splash delay applies.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // shown is polled until a FragmentLoginScreen sits in R.id.frameLayout.
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(screen.getView(), R.id.etdEnterMobileNumber, BowserServer.SEED_MOBILE);
        type(screen.getView(), R.id.etdEnterPassword, password);
        screen.getView().findViewById(R.id.btnSubmit).performClick();
        return login;
    }

    /** The M-PIN screen after an earlier sign-in on this device (the number and "M-PIN set" saved), the M-PIN typed. */
    private LoginActivity mpinLogin() {
        // The number and the "set" flag are saved before the activity is built. With them present,
        // the activity opens FragmentValidateMPIN instead of the password screen.
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class));
        // No button is pressed: typing the full M-PIN into the hidden field is the whole submit.
        type(screen.getView(), R.id.mPinHiddenEditText, BowserServer.SEED_MPIN);
        return login;
    }

    /** Follows the login into ActivityHomeScreen and waits for its Fragment_Home. */
    private Fragment_Home homeOf(LoginActivity login) {
        // waitFor returns the first non-null started intent, which appears only after the server's
        // reply.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        // The login activity must be finishing once it hands off to the home screen.
        assertTrue(login.isFinishing());
        // The home activity is built with the exact intent the login started, so any extras the
        // login put on it reach it.
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        return waitFor(() -> shown(home, R.id.container, Fragment_Home.class));
    }
}
