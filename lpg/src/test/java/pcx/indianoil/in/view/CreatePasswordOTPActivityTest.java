/*
 * Opens CreatePasswordOTPActivity directly with the extras of a new user and fills its OTP and
 * password fields through LpgRule helpers. One test waits out the resend timer on the main looper,
 * has the server send an OTP and creates the user with it. The other two check that a password
 * mismatch or a missing network stops the submission, with no user left on the server in the
 * mismatch case.
 */
package pcx.indianoil.in.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;

/** The create-password screen for a new user: OTP (resent after two minutes), password, user created. */
@RunWith(RobolectricTestRunner.class)
public class CreatePasswordOTPActivityTest {

    private static final String NEW_MOBILE = "9988776655";

    @Rule
    public LpgRule lpg = new LpgRule();

    private CreatePasswordOTPActivity open() {
        // KEY_USER_CREATED false selects the new-user flow; the mobile given here is the number
        // the server is asked about afterwards.
        Intent intent = new Intent(LpgRule.context(), CreatePasswordOTPActivity.class)
                .putExtra("KEY_USER_CREATED", false).putExtra("KEY_MOBILE", NEW_MOBILE)
                .putExtra("KEY_FIRST_NAME", "Sita").putExtra("KEY_LAST_NAME", "Iyer");
        return Robolectric.buildActivity(CreatePasswordOTPActivity.class, intent).setup().get();
    }

    @Test
    public void newUserIsCreatedWithTheResentOtp() {
        CreatePasswordOTPActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        // The resend link starts disabled and becomes enabled only after the main looper's clock
        // moves forward two minutes.
        assertFalse(root.findViewById(R.id.resend_otp).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(root.findViewById(R.id.resend_otp).isEnabled());
        LpgRule.tap(root, R.id.resend_otp);
        // The OTP is taken from the server's record for the number and then typed into the screen.
        String otp = LpgRule.waitFor(() -> lpg.server.otpFor(NEW_MOBILE));
        LpgRule.waitForToast(LpgRule.context().getString(R.string.error_otp_resent_success));

        LpgRule.type(root, R.id.otp_edit_text, otp);
        LpgRule.type(root, R.id.et_create_password, "Lpg2Home");
        LpgRule.type(root, R.id.et_confirm_password, "Lpg2Home");
        LpgRule.tap(root, R.id.btn_next);
        LpgRule.waitForToast("User Created Successfully!");
        assertEquals("Lpg2Home", lpg.server.user(NEW_MOBILE).password);
    }

    @Test
    public void mismatchedPasswordsAreStoppedOnTheScreen() {
        CreatePasswordOTPActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        // Any six digits serve as the OTP here, because the test checks only the mismatch; the
        // confirm password lacks the last character.
        LpgRule.type(root, R.id.otp_edit_text, "123456");
        LpgRule.type(root, R.id.et_create_password, "Lpg2Home");
        LpgRule.type(root, R.id.et_confirm_password, "Lpg2Hom");
        LpgRule.tap(root, R.id.btn_next);
        assertEquals("Password is not matched", ((EditText) root.findViewById(R.id.et_confirm_password)).getError().toString());
        assertEquals(null, lpg.server.user(NEW_MOBILE));
    }

    @Test
    public void submitWithoutConnectionIsToldAndLeavesTheScreenFree() {
        CreatePasswordOTPActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        // Clearing the active network makes the screen find no connection when Next is tapped.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LpgRule.type(root, R.id.otp_edit_text, "123456");
        LpgRule.type(root, R.id.et_create_password, "Lpg2Home");
        LpgRule.type(root, R.id.et_confirm_password, "Lpg2Home");
        LpgRule.tap(root, R.id.btn_next);
        LpgRule.waitForToast(activity.getString(R.string.error_connection));
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }
}
