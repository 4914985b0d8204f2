/*
 * Checks the app's cold start under Robolectric. The application class and launcher activity are
 * read back from the manifest through the package manager. The launcher is then started with
 * ActivityScenario, and the main looper's clock is advanced by hand, so the login screen must open
 * close to three seconds in and not before.
 */
package com.selrelix.fastlane.bowser.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.utils.ClsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityLaunchScreenTest {

    /** The app's start: the manifest's launcher shows the splash, then opens the login after 3 s. */
    @Test
    public void launcherShowsSplashThenOpensLogin() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue("Application class from the manifest", context instanceof ClsApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent must name the splash activity, so a manifest change to the launcher
        // fails here before any timing is checked.
        assertEquals(ActivityLaunchScreen.class.getName(), launch.getComponent().getClassName());

        try (ActivityScenario<ActivityLaunchScreen> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(activity -> {
                assertNotNull(activity.ivSplash);
                // Idling 2.9 s and then another 0.2 s brackets the 3 s delay: at 2.9 s nothing may
                // have been started, and by 3.1 s the login intent must be queued.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
                assertNull(shadowOf(activity).getNextStartedActivity());

                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                // Once it has handed off to the login, the splash must also be finishing.
                assertTrue(activity.isFinishing());
            });
        }
    }
}
