package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** The way issue 12's tests reach the home screen: the app's start, its login screen, then ActivityHomeScreen. */
final class SignedInHome {

    private SignedInHome() {
    }

    static Context start() {
        Context context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
        return context;
    }

    /** Signs in through FragmentLoginScreen and follows the app into ActivityHomeScreen's Fragment_Home. */
    static Fragment_Home home(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        ((EditText) screen.getView().findViewById(R.id.etdEnterMobileNumber)).setText(mobile);
        ((EditText) screen.getView().findViewById(R.id.etdEnterPassword)).setText(password);
        screen.getView().findViewById(R.id.btnSubmit).performClick();
        return follow(login);
    }

    private static Fragment_Home follow(LoginActivity login) {
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        Fragment_Home fragment = waitFor(() -> shown(home, R.id.container, Fragment_Home.class));
        settle();
        return fragment;
    }

    /** A returning user: the number and "M-PIN set" that an earlier sign-in left, then the M-PIN screen. */
    static Fragment_Home homeByMpin(String mobile, String mpin) {
        Context context = ApplicationProvider.getApplicationContext();
        com.selrelix.fastlane.bowser.utils.SaveUtils.saveStringValue(com.selrelix.fastlane.bowser.utils.SaveUtils.preferenceName, context,
                com.selrelix.fastlane.bowser.utils.SaveUtils.mobile_no, mobile);
        com.selrelix.fastlane.bowser.utils.SaveUtils.saveStringValue(com.selrelix.fastlane.bowser.utils.SaveUtils.preferenceName, context,
                com.selrelix.fastlane.bowser.utils.SaveUtils.isMpinSet, "set");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class));
        ((EditText) screen.getView().findViewById(R.id.mPinHiddenEditText)).setText(mpin);
        return follow(login);
    }

    static Fragment_Home home() {
        return home(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD);
    }

    /** The screen in the activity's container once its view is made (and its first requests answered). */
    static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        T fragment = waitFor(() -> shown(activity, R.id.container, type));
        settle();
        return fragment;
    }

    /** Taps a row of the home's drawer and returns the screen it opens. */
    static <T extends Fragment> T openRow(Fragment_Home home, int group, Class<T> type) {
        android.widget.ExpandableListView rows = home.dList;
        int position = rows.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group));
        rows.performItemClick(null, position, position);
        return screen(home.getActivity(), type);
    }

    /** Opens a group of the home's drawer and taps one of its children; returns the screen it opens. */
    static <T extends Fragment> T openChild(Fragment_Home home, int group, int child, Class<T> type) {
        android.widget.ExpandableListView rows = home.dList;
        rows.expandGroup(group);
        int position = rows.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, child));
        rows.performItemClick(null, position, position);
        return screen(home.getActivity(), type);
    }

    /** Taps one of the home's quick links (scrolled into view) and returns the screen it opens. */
    static <T extends Fragment> T openQuickLink(Fragment_Home home, int position, Class<T> type) {
        androidx.recyclerview.widget.RecyclerView links = home.recylerViewQuickLink;
        links.scrollToPosition(position);
        waitFor(() -> {
            settle();
            return links.findViewHolderForAdapterPosition(position);
        }).itemView.performClick();
        return screen(home.getActivity(), type);
    }

    static <T extends Fragment> T shown(FragmentActivity activity, int container, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    /** The latest dialog showing that is not a progress dialog, once it shows text. */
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** Lets the app's background requests finish and their results reach the main thread. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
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
            sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
