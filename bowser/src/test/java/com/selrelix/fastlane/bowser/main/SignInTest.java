package com.selrelix.fastlane.bowser.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;
import com.selrelix.fastlane.bowser.views.Fragment_Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Issue 10: password and M-PIN login reach the home screen against the stand-in server; logout. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Context context;

    @Before
    public void startServer() {
        context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void passwordLoginReachesHomeWithNameAndBalance() {
        Fragment_Home home = homeOf(signIn(BowserServer.SEED_PASSWORD));
        assertTrue(text(home, R.id.txtUserName).contains("Ravi"));
        assertTrue(text(home, R.id.tvBalance).endsWith("1,500.50"));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> visible(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(screen, R.id.etdEnterMobileNumber, BowserServer.SEED_MOBILE);
        type(screen, R.id.etdEnterPassword, "wrong-one");
        screen.getView().findViewById(R.id.btnSubmit).performClick();

        Dialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) ? ShadowDialog.getLatestDialog() : null);
        assertTrue(contains(dialog.getWindow().getDecorView(), "Invalid mobile number or password."));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mpinLoginReachesHomeWithNameAndBalance() {
        // what an earlier sign-in on this device left: the number and "M-PIN set"
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> visible(login, R.id.frameLayout, FragmentValidateMPIN.class));
        type(screen, R.id.mPinHiddenEditText, BowserServer.SEED_MPIN);

        Fragment_Home home = homeOf(login);
        assertTrue(text(home, R.id.txtUserName).contains("Ravi"));
        assertTrue(text(home, R.id.tvBalance).endsWith("1,500.50"));
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartAsksForTheLogin() {
        Fragment_Home home = homeOf(signIn(BowserServer.SEED_PASSWORD));
        Activity homeActivity = home.getActivity();
        home.showLogoutDialog();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> homeActivity.isFinishing() ? true : null);
        assertNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).sessionKey);
        assertNull(SaveUtils.getStringValue(SaveUtils.preferenceName, context, SaveUtils.transactionKey, null));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(waitFor(() -> visible(again, R.id.frameLayout, FragmentLoginScreen.class)));
    }

    /** The login screen as the app shows it first, filled in and submitted. */
    private LoginActivity signIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> visible(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(screen, R.id.etdEnterMobileNumber, BowserServer.SEED_MOBILE);
        type(screen, R.id.etdEnterPassword, password);
        screen.getView().findViewById(R.id.btnSubmit).performClick();
        return login;
    }

    /** Follows the login into ActivityHomeScreen and waits for its Fragment_Home. */
    private Fragment_Home homeOf(LoginActivity login) {
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        return waitFor(() -> visible(home, R.id.container, Fragment_Home.class));
    }

    private static <T extends Fragment> T visible(androidx.fragment.app.FragmentActivity activity, int container, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper while the app's background tasks talk to the server, until the value shows. */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
