/*
 * Covers WelcomeActivity's login against LpgRule's server and what it leaves behind: the "Login"
 * shared preferences, the started home, and a relaunch that may skip the form. Tests log in with
 * e-mail or mobile, let the token expire, tick remember-me before logging out, and check the
 * errors for a wrong password or a stopped server. The last test switches the partner and business
 * tabs and checks which logo each one sets.
 */
package pcx.indianoil.in.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;
import pcx.indianoil.in.view.login.fragments.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public LpgRule lpg = new LpgRule();

    /**
     * This is the same preferences file that logout clears and that these tests read the logged-in
     * user from.
     */
    private static SharedPreferences prefs() {
        return LpgRule.context().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    private static boolean showsLogin(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.welcome_content) instanceof LoginFragment;
    }

    @Test
    public void emailLoginReachesDeliveryHomeWhoseLocationTheServerTakesAndRelaunchSkipsLogin() {
        WelcomeActivity welcome = lpg.launch();
        assertTrue(showsLogin(welcome));

        // After an e-mail login the typed e-mail is stored as the user id, while the user name
        // comes from the server.
        LpgRule.logIn(welcome, LpgRule.EMAIL, LpgRule.PASSWORD);
        Intent home = LpgRule.nextStarted(welcome);
        assertEquals(FuelIoclHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(LpgRule.EMAIL, prefs().getString("LoginUserId", null));
        assertEquals("Ravi Kumar", prefs().getString("LoginUserName", null));

        LpgRule.reportLocation(Robolectric.buildActivity(FuelIoclHomeActivity.class, home).setup().get(), 12.9716, 77.5946);
        String[] reported = LpgRule.waitFor(() -> lpg.server.locations().isEmpty() ? null : lpg.server.locations().get(0));
        // The location report names the user by mobile even after an e-mail login.
        assertEquals(LpgRule.MOBILE, reported[0]);

        WelcomeActivity relaunched = lpg.launch();
        // This reads the intents started by the relaunched instance, not by the first welcome.
        Intent again = shadowOf(relaunched).getNextStartedActivity();
        assertNotNull("a relaunch within the token's life goes home", again);
        assertEquals(FuelIoclHomeActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void relaunchAfterTheTokenExpiredShowsLogin() throws InterruptedException {
        // With a one-second token, sleeping 1100 ms puts the relaunch 100 ms past expiry, so
        // WelcomeActivity starts nothing and stays on the login form.
        lpg.server.setTokenLifeSeconds(1);
        WelcomeActivity welcome = lpg.launch();
        LpgRule.logIn(welcome, LpgRule.MOBILE, LpgRule.PASSWORD);
        // Consumes the started home intent; the home itself is never built here.
        LpgRule.nextStarted(welcome);

        Thread.sleep(1100);
        WelcomeActivity relaunched = lpg.launch();
        assertNull(shadowOf(relaunched).getNextStartedActivity());
        assertTrue(showsLogin(relaunched));
    }

    @Test
    public void rememberMeKeepsTheMobileNumberAfterLogout() {
        WelcomeActivity welcome = lpg.launch();
        // Ticks remember-me before logging in, so the mobile survives the logout below.
        LpgRule.tap(welcome.findViewById(R.id.welcome_content), R.id.img_checkbox);
        LpgRule.logIn(welcome, LpgRule.MOBILE, LpgRule.PASSWORD);
        FuelIoclHomeActivity home = Robolectric.buildActivity(FuelIoclHomeActivity.class, LpgRule.nextStarted(welcome)).setup().get();
        LpgRule.tap(home.findViewById(android.R.id.content), R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LpgRule.idle();

        WelcomeActivity login = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        LpgRule.idle();
        assertTrue(showsLogin(login));
        assertEquals(LpgRule.MOBILE, ((EditText) login.findViewById(R.id.username)).getText().toString());
        // The checkbox keeps its state in its view tag, which reads "checked" when ticked.
        assertEquals("checked", login.findViewById(R.id.img_checkbox).getTag());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        WelcomeActivity welcome = lpg.launch();
        LpgRule.logIn(welcome, LpgRule.MOBILE, "wrong-password");
        String toast = LpgRule.waitFor(ShadowToast::getTextOfLatestToast);
        // The toast puts "ERROR : " in front of the server's message.
        assertEquals("ERROR : Invalid user name or password", toast);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(showsLogin(welcome));
    }

    @Test
    public void unreachableLoginServiceIsToldSo() {
        WelcomeActivity welcome = lpg.launch();
        // The server stops after launch, so the screen loads but the login call fails; the toast
        // then shows the error_idam string with the same prefix.
        lpg.server.stop();
        LpgRule.logIn(welcome, LpgRule.MOBILE, LpgRule.PASSWORD);
        LpgRule.waitForToast("ERROR : " + LpgRule.context().getString(R.string.error_idam));
        assertTrue(showsLogin(welcome));
    }

    @Test
    public void partnerAndBusinessTabsSwitchTheLogo() {
        WelcomeActivity welcome = lpg.launch();
        ImageView logo = welcome.findViewById(R.id.logo_img);
        LpgRule.tap(welcome.findViewById(R.id.welcome_content), R.id.btn_partner);
        // getCreatedFromResId tells which mipmap the logo was last set from.
        assertEquals(R.mipmap.ib_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        LpgRule.tap(welcome.findViewById(R.id.welcome_content), R.id.btn_business);
        assertEquals(R.mipmap.ic_login_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
