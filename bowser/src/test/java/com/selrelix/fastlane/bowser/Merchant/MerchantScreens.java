package com.selrelix.fastlane.bowser.Merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

import standin.bowser.BowserServer;

/** What issue 17's tests do as a merchant would: sign in on the app's login screen, use the merchant home's drawer. */
final class MerchantScreens {

    private MerchantScreens() {
    }

    /** Signs the seed merchant in on the login screen the app shows first and follows it into ActivityHomeScreen. */
    static Fragment_Merchant merchantHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = shows(login, FragmentLoginScreen.class, R.id.frameLayout);
        type(screen, R.id.etdEnterMobileNumber, BowserServer.SEED_MERCHANT_MOBILE);
        type(screen, R.id.etdEnterPassword, BowserServer.SEED_PASSWORD);
        tap(screen, R.id.btnSubmit);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        return shows(home, Fragment_Merchant.class);
    }

    /** Taps a group of the merchant drawer, or (child >= 0) opens the group and taps that child. */
    static void drawer(Fragment_Merchant home, int group, int child) {
        ExpandableListView rows = home.dList;
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        if (child >= 0) {
            rows.expandGroup(group);
            packed = ExpandableListView.getPackedPositionForChild(group, child);
        }
        int position = rows.getFlatListPosition(packed);
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of this type in ActivityHomeScreen's container, once its view is made. */
    static <T extends Fragment> T shows(FragmentActivity activity, Class<T> type) {
        return shows(activity, type, R.id.container);
    }

    static <T extends Fragment> T shows(FragmentActivity activity, Class<T> type, int container) {
        return waitFor(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
            return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
        });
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

    /** The latest showing dialog (not a progress dialog) that holds this text. */
    static Dialog dialogWith(String text) {
        return waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                if (dialog.isShowing() && !(dialog instanceof ProgressDialog) && contains(dialog.getWindow().getDecorView(), text)) {
                    return dialog;
                }
            }
            return null;
        });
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
            if (result != null && !Boolean.FALSE.equals(result)) {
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
