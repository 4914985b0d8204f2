package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.Supplier;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/**
 * What the tests do as a user would: the app's start, its login screen, then ActivityHomeScreen; typing, tapping,
 * waiting for the stand-in server's answers.
 */
public final class SignedInHome {

    private SignedInHome() {
    }

    public static Context start() {
        Context context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
        return context;
    }

    /** Signs in through FragmentLoginScreen and follows the app into ActivityHomeScreen's Fragment_Home. */
    static Fragment_Home home(String mobile, String password) {
        return home(mobile, password, Fragment_Home.class);
    }

    /** The same for a user whose home is another screen (a merchant's Fragment_Merchant). */
    public static <T extends Fragment> T home(String mobile, String password, Class<T> type) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(screen.getView(), R.id.etdEnterMobileNumber, mobile);
        type(screen.getView(), R.id.etdEnterPassword, password);
        screen.getView().findViewById(R.id.btnSubmit).performClick();
        return follow(login, type);
    }

    private static <T extends Fragment> T follow(LoginActivity login, Class<T> type) {
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        T fragment = waitFor(() -> shown(home, R.id.container, type));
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
        type(screen.getView(), R.id.mPinHiddenEditText, mpin);
        return follow(login, Fragment_Home.class);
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

    public static <T extends Fragment> T shown(FragmentActivity activity, int container, Class<T> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    /** The latest dialog showing that is not a progress dialog, once it shows text. */
    public static Dialog dialogWith(String text) {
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

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the view and runs what the tap posted. */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean contains(View view, String text) {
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

    /**
     * The test's end: the app's background tasks still running finish and their results reach the screens they
     * belong to (a progress dialog they dismiss is still this test's) before the server stops.
     */
    public static void stop() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        do {
            while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end);
        BowserServer.stop();
    }

    /** Lets the app's background requests finish and their results reach the main thread. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /**
     * Runs the main looper (and its clock, for the app's delayed polls) while the app's background tasks talk to the
     * server, until the value shows.
     */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Location allowed and on, as a device that orders fuel has it. */
    static void allowLocation(Context context) {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A dialog fragment of this type showing its dialog, else null. */
    static <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The XPower page the app opened for a result (WebViewActivity): loaded as a WebView would (the server's page
     * does its work and sends the browser back to XPResponse.aspx), that address handed to the app's page watcher,
     * and the page's result given back to the screen that asked. Returns that result.
     */
    static Intent xpowerPage(FragmentActivity activity) {
        Intent asked = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
        });
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, asked).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        String back;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            connection.setInstanceFollowRedirects(false);
            back = connection.getHeaderField("Location");
            connection.disconnect();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
        Intent result = shadowOf(page).getResultIntent();
        shadowOf(activity).receiveResult(asked, shadowOf(page).getResultCode(), result);
        return result;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
