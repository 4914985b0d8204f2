package infra.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.obnedor.fillnows.activity.FillNowSdk;
import com.obnedor.fillnows.activity.SplashActivity;

import java.io.IOException;

import org.robolectric.Robolectric;

import standin.fillnows.FillNowServer;

/**
 * The ordering app's start. The app is an SDK: its host (Host below, an activity of the embedding
 * app) creates FillNowSdk, points its URL statics at the server named by its setting (the extra
 * "server", here the stand-in server), sets the exit activity and hands over its signed-in user;
 * the SDK opens SplashActivity, which signs in and routes. start() runs the host and the splash and
 * returns the routed screen's intent. -Dfillnows.user picks the customer: complete (default),
 * unverified, nolocation, nogst or incomplete (profile not filled in).
 */
public final class AppStart {

    /** The customers' password for the e-mail sign-in (FillNowMainActivity). */
    public static final String PASSWORD = "Fill@1234";

    /** Per routing case: key, mobile, e-mail, name. */
    public static final String[][] USERS = {
            {"complete", "9876500001", "asha.rao@example.com", "Asha Rao"},
            {"unverified", "9876500002", "vikram.shah@example.com", "Vikram Shah"},
            {"nolocation", "9876500003", "neha.iyer@example.com", "Neha Iyer"},
            {"nogst", "9876500004", "rahul.menon@example.com", "Rahul Menon"},
            {"incomplete", "9876500005", "sara.khan@example.com", "Sara Khan"},
    };

    private AppStart() {
    }

    public static Intent start(Context context) throws IOException, InterruptedException {
        FillNowServer server = FillNowServer.start();
        seed(server);
        String key = System.getProperty("fillnows.user", "complete");
        for (String[] user : USERS) {
            if (user[0].equals(key)) {
                System.out.println("FillNow stand-in server: " + server.url() + " (customer " + key + ", mobile " + user[1] + ")");
                return signIn(context, server, user);
            }
        }
        throw new IllegalArgumentException("fillnows.user: one of complete, unverified, nolocation, nogst, incomplete");
    }

    /** One customer per routing case; the complete one has a location with an asset, GST and PAN. */
    public static void seed(FillNowServer server) {
        for (String[] each : USERS) {
            FillNowServer.User user = server.addUser(each[1], each[2], each[3], PASSWORD);
            user.company = each[3].split(" ")[1] + " Industries";
            user.state = "1";
            user.city = "12";
            user.address = "Plot 14, MIDC Bhosari";
            user.pin = "411026";
            if (each[0].equals("unverified")) {
                continue;
            }
            user.mobileVerified = true;
            user.emailVerified = true;
            if (each[0].equals("nolocation")) {
                continue;
            }
            FillNowServer.Place place = server.addPlace(user, "Bhosari plant", user.address, user.pin, "1", "12");
            place.latitude = "18.6298";
            place.longitude = "73.8470";
            server.addAsset(place, "DG set 1", "Generator");
            if (each[0].equals("nogst")) {
                continue;
            }
            user.gst = "27AAACR5055K1Z7";
            user.pan = "AAACR5055K";
            user.completeProfile = !each[0].equals("incomplete");
        }
    }

    /** The host hands the user to the SDK; the splash signs in. The screen it routes to, or null. */
    public static Intent signIn(Context context, FillNowServer server, String[] user) throws InterruptedException {
        Intent host = new Intent(context, Host.class).putExtra("server", server.url())
                .putExtra("mobile", user[1]).putExtra("email", user[2]).putExtra("name", user[3]).putExtra("state", "");
        Activity hostActivity = Robolectric.buildActivity(Host.class, host).setup().get();
        Intent splashIntent = shadowOf(hostActivity).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        for (int waited = 0; waited < 10000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent routed = shadowOf(splash).getNextStartedActivity();
            if (routed != null || splash.isFinishing()) {
                return routed;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The embedding app's activity: does what FillNowSdk asks of its caller. */
    public static final class Host extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // the embedding app's Firebase project (its google-services values), which FillNowSdk starts
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setProjectId("fillnows-host")
                        .setApplicationId("1:100000000001:android:0000000000000001").setApiKey("host-api-key")
                        .setGcmSenderId("100000000001").build());
            }
            FillNowSdk sdk = new FillNowSdk(this);
            String server = getIntent().getStringExtra("server");
            FillNowSdk.URL = server;
            FillNowSdk.URL_BILLING = server;
            FillNowSdk.URL_PAY_ONLINE = server;
            FillNowSdk.URL_CI = server + "api/Api/";
            FillNowSdk.URL_FAQ = server + "api/Api/synergy_faq";
            FillNowSdk.URL_PERFORMA_DOWNLOAD = server + "invoice.pdf";
            FillNowSdk.URL_TERMS = server + "terms";
            FillNowSdk.URL_PRIVACY_POLICY = server + "privacy_policy";
            FillNowSdk.URL_FUEL_QUALITY_AGREEMENT_TERMS = server + "fuel_quality_agreement";
            FillNowSdk.setExitToActivity(Host.class);
            sdk.initializeSdk(new FillNowSdk.User(getIntent().getStringExtra("mobile"), getIntent().getStringExtra("email"),
                    getIntent().getStringExtra("name"), getIntent().getStringExtra("state")));
        }
    }
}
