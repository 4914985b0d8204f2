package com.selrelix.fastlane.bowser.views;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/** What the tests of the sign-up, PIN and sign-in screens do as a user would: type, tap, wait for the server. */
final class ScreenDriver {

    private ScreenDriver() {
    }

    /** Logs in on the login screen the app shows first and follows it into the home screen. */
    static Fragment_Home signedInHome(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = shows(login, R.id.frameLayout, FragmentLoginScreen.class);
        type(screen, R.id.etdEnterMobileNumber, mobile);
        type(screen, R.id.etdEnterPassword, password);
        tap(screen, R.id.btnSubmit);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        return shows(home, R.id.container, Fragment_Home.class);
    }

    /** Taps a row of the home screen's drawer list (groups and the open group's children count as rows). */
    static void tapDrawerRow(Fragment_Home home, int row) {
        home.dList.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of this type shown in the container, once it has its view; else null. */
    static <T extends Fragment> T visible(FragmentActivity activity, int container, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    static <T extends Fragment> T shows(FragmentActivity activity, int container, Class<T> type) {
        return waitFor(() -> visible(activity, container, type));
    }

    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    static void tap(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The message dialog now showing (not a progress dialog), waiting for it; its text must hold `message`. */
    static Dialog messageShown(String message) {
        Dialog dialog = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && !(latest instanceof ProgressDialog) ? latest : null;
        });
        if (!contains(dialog.getWindow().getDecorView(), message)) {
            throw new AssertionError("dialog without \"" + message + "\"");
        }
        return dialog;
    }

    static boolean contains(View view, String text) {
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
    static <T> T waitFor(Supplier<T> value) {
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
