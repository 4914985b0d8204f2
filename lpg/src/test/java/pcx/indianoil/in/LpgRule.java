package pcx.indianoil.in;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pcx.indianoil.in.view.login.WelcomeActivity;
import pcx.indianoil.in.view.navigation.LocationFetchService;

import infra.launch.AppStart;

import standin.lpg.LpgServer;

/**
 * For the tests: the stand-in server with the app's setting pointed at it, and the user's steps
 * (launch, wait out the splash, type, tap, wait for the server's answer).
 */
public class LpgRule extends ExternalResource {

    public static final String MOBILE = AppStart.MOBILE;
    public static final String EMAIL = AppStart.EMAIL;
    public static final String PASSWORD = AppStart.PASSWORD;

    public LpgServer server;

    @Override
    protected void before() throws Throwable {
        // the user has allowed what WelcomeActivity asks for
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        server = AppStart.serve(context());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Launches the app as its launcher does and waits out the splash. */
    public WelcomeActivity launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until what gives a non-null value (the server answers on other threads). */
    public static <T> T waitFor(Supplier<T> what) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    public static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        edit.setText(text);
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The dialog on screen that holds the view id (the OTP and password dialogs). */
    public static Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Fills in the OTP and password dialog (the OTP, the new password twice) and taps its positive button. */
    public static void submitPassword(Dialog dialog, String otp, String password) {
        View content = dialog.findViewById(android.R.id.content);
        type(content, R.id.otp_edit_text, otp);
        type(content, R.id.create_password, password);
        type(content, R.id.confirm_password, password);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text) ? Boolean.TRUE : null);
    }

    /** Runs the service the home started (the location service) and has the device report a place. */
    public static Intent reportLocation(Activity home, double latitude, double longitude) {
        Intent started = shadowOf(home).getNextStartedService();
        Robolectric.buildService(LocationFetchService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        return started;
    }

    /** Logs in through the login screen. */
    public static void logIn(Activity activity, String username, String password) {
        View root = activity.findViewById(R.id.welcome_content);
        type(root, R.id.username, username);
        type(root, R.id.password_layout, password);
        tap(root, R.id.login_now);
    }
}
