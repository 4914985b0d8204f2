/*
 * Opens ActivityHomeScreen as another app would, with a JSON user in the "data" extra, and checks
 * that the app signs that user in only when the number and e-mail belong together. A second test
 * cuts the network and checks the message shown when the follow-up options request gets no reply.
 * Each test starts the app in @Before, and @After waits for the app's pending background work
 * before stopping the server.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Another app opens the home screen with its user in the extra "data"; the app signs in (IOCLOGIN). */
@RunWith(RobolectricTestRunner.class)
public class SingleSignOnTest {

    private Context context;

    @Before
    public void startServer() {
        context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    /**
     * The JSON is built by joining strings, so mobile and email must hold no quotes or
     * backslashes. The user name is fixed.
     */
    static Intent from(String mobile, String email) {
        return new Intent(ApplicationProvider.getApplicationContext(), ActivityHomeScreen.class)
                .putExtra("data", "{\"mobile_no\":\"" + mobile + "\",\"email_id\":\"" + email + "\",\"user_name\":\"Ravi\"}");
    }

    @Test
    public void anotherAppsUserIsSignedInAndSeesHome() {
        // The seeded number with an e-mail that is not its own: the sign-on is refused, the app
        // shows the message and leaves its container empty.
        ActivityHomeScreen stranger = Robolectric.buildActivity(ActivityHomeScreen.class,
                from(BowserServer.SEED_MOBILE, "someone.else@example.com")).setup().get();
        dialogWith("User not found for this sign-on.");
        // Checked only after the dialog has appeared, so the refusal has been fully handled before
        // the container is inspected.
        assertNull(stranger.getSupportFragmentManager().findFragmentById(R.id.container));

        ActivityHomeScreen home = Robolectric.buildActivity(ActivityHomeScreen.class,
                from(BowserServer.SEED_MOBILE, "ravi@example.com")).setup().get();
        Fragment_Home shown = waitFor(() -> shown(home, R.id.container, Fragment_Home.class));
        assertTrue(text(shown.getView(), R.id.txtUserName).contains("Ravi"));
        // The session key the server made at sign-on must equal the transactionKey the app saved
        // in its preferences.
        String session = BowserServer.api().users.get(BowserServer.SEED_MOBILE).sessionKey;
        assertNotNull(session);
        assertTrue(session.equals(SaveUtils.getStringValue(SaveUtils.preferenceName, context, SaveUtils.transactionKey, null)));
    }

    /** Wi-Fi dropped (the sign-on's Retrofit call does not ask), so the options request (DADDMONEYOPTIONS) gets no reply: a message says so. */
    @Test
    public void optionsRequestWithoutReplyShowsAMessage() {
        // ShadowNetworkInfo.newInstance is given the detailed state, type Wi-Fi, subtype 0,
        // available true and state DISCONNECTED. Only code that asks ConnectivityManager sees the
        // drop.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // No screen is awaited here. The test passes once the message shows.
        Robolectric.buildActivity(ActivityHomeScreen.class, from(BowserServer.SEED_MOBILE, "ravi@example.com")).setup();
        dialogWith("Sometning went wrong."); // the app's own spelling
    }
}
