package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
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
import java.time.Duration;
import java.util.function.Supplier;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/**
 * The app as the order tests use it: started (AppStart: stand-in server and setting), signed in with
 * the seed user's password, on ActivityHomeScreen's Fragment_Home; location allowed and on, as a
 * device that orders fuel has it.
 */
final class SignedIn {

    final Context context = ApplicationProvider.getApplicationContext();
    final ActivityHomeScreen activity;
    final Fragment_Home home;

    SignedIn() {
        AppStart.start(context);
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen screen = waitFor(() -> shown(login, FragmentLoginScreen.class, R.id.frameLayout));
        type(screen.getView(), R.id.etdEnterMobileNumber, BowserServer.SEED_MOBILE);
        type(screen.getView(), R.id.etdEnterPassword, BowserServer.SEED_PASSWORD);
        screen.getView().findViewById(R.id.btnSubmit).performClick();
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ActivityHomeScreen.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        home = waitFor(() -> shown(activity, Fragment_Home.class, R.id.container));
    }

    /** The fragment of this type in the container once its view is up, else null. */
    <T extends Fragment> T shown(Class<T> type) {
        return shown(activity, type, R.id.container);
    }

    /** A dialog fragment of this type showing its dialog, else null. */
    <T extends DialogFragment> T sheet(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The latest dialog once it shows this text, else null. */
    static Dialog dialogSaying(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text) ? dialog : null;
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type, int container) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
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

    /**
     * What the WebView does with the XPower page the app loads: the server's page does its work and
     * sends the browser back to XPResponse.aspx; returns that address.
     */
    static String followPage(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setInstanceFollowRedirects(false);
            String next = connection.getHeaderField("Location");
            connection.disconnect();
            return next;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The XPower page the app opened for a result (WebViewActivity): loaded as a WebView would, the
     * server's answer handed to the app's page watcher, and the page's result given back to the
     * screen that asked. Returns that result.
     */
    Intent xpowerPage() {
        Intent asked = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
        });
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, asked).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        String back = followPage(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
        Intent result = shadowOf(page).getResultIntent();
        shadowOf(activity).receiveResult(asked, shadowOf(page).getResultCode(), result);
        return result;
    }

    /** Runs the main looper (and its clock, for the app's delayed polls) until the value shows. */
    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
