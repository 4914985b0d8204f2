package infra.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import pcx.indianoil.in.App;
import pcx.indianoil.in.view.login.fragments.LoadingFragment;

import standin.lpg.LpgServer;

/**
 * The LPG app's start: the stand-in server with one delivery man (mobile 9876543210 or e-mail
 * ravi.kumar@example.com, password Lpg@1234) and two vendors for his home's list, the server setting
 * pointed at it, and the launcher's WelcomeActivity. The user waits out the two-second splash (the
 * clock moves on once it shows), so the login screen follows.
 */
public final class AppStart {

    public static final String MOBILE = "9876543210";
    public static final String EMAIL = "ravi.kumar@example.com";
    public static final String PASSWORD = "Lpg@1234";

    private AppStart() {
    }

    public static Intent start(Context context) throws IOException {
        LpgServer server = serve(context);
        server.addVendor("Indane Gas Agency", "Karnataka");
        server.addVendor("Shree Gas Service", "Maharashtra");
        System.out.println("LPG stand-in server: " + server.url() + " (user " + MOBILE + " or " + EMAIL + " / " + PASSWORD + ")");
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new SplashWait());
        return null;
    }

    /** The stand-in server with the delivery man, and the app's server setting pointed at it. */
    public static LpgServer serve(Context context) throws IOException {
        LpgServer server = LpgServer.start();
        server.addUser(MOBILE, PASSWORD, "Ravi", "Kumar", EMAIL);
        context.getSharedPreferences(App.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(App.SERVER_URL, server.url()).commit();
        return server;
    }

    /** Moves the clock past the splash once the splash's view is made. */
    private static final class SplashWait implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                              @NonNull View v, @Nullable Bundle savedInstanceState) {
                                if (f instanceof LoadingFragment) {
                                    System.out.println("Splash shown: " + f.getClass().getSimpleName());
                                    ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
                                }
                            }
                        }, false);
            }
        }

        @Override public void onActivityStarted(@NonNull Activity activity) { }
        @Override public void onActivityResumed(@NonNull Activity activity) { }
        @Override public void onActivityPaused(@NonNull Activity activity) { }
        @Override public void onActivityStopped(@NonNull Activity activity) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
        @Override public void onActivityDestroyed(@NonNull Activity activity) { }
    }
}
