/*
 * Walks LoginActivity's registration and first sign-in screens under Robolectric, with
 * AppStart.start run before each test and SignedInHome.stop run after. Tests type into and tap the
 * fragments shown in the frame layout, and wait for each next screen by its class. They read the
 * server's user record to learn the OTP it sent and the stage the user reached. One test runs the
 * whole path up to a set M-PIN and the home activity. The others cover a taken number with a wrong
 * OTP, the SMS auto-read, and the back press on the success activity.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import infra.launch.AppStart;
import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** A new user registers (ISUSERPRESENT, PREREGISTRATION, POSTREGISTRATION), logs in, sets the M-PIN (SETMPIN). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * A number the flow treats as new, so ISUSERPRESENT lets it through. The wrong-OTP test
     * contrasts it with SEED_MOBILE, which is refused.
     */
    private static final String MOBILE = "9123456780";

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void newUserRegistersThenLogsInAndSetsTheMpin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login fragment is looked up with waitFor instead of being read at once after setup.
        FragmentLoginScreen loginScreen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        tap(loginScreen.getView(), R.id.btnRegister);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick(); // "YES", new here

        FragmentRegistrationFirstScreen first = waitFor(() -> shown(login, R.id.frameLayout, FragmentRegistrationFirstScreen.class));
        // Only the mobile number is typed, so Next stops at the email dialog; the number stays in
        // its field for the retry.
        type(first.getView(), R.id.etdMobileNumber, MOBILE);
        tap(first.getView(), R.id.btnNext);
        dialogWith("Enter email ID.").dismiss();
        type(first.getView(), R.id.etdEmail, "asha.new@example.com");
        tap(first.getView(), R.id.btnNext);

        FragmentRegistrationNextScreen next = waitFor(() -> shown(login, R.id.frameLayout, FragmentRegistrationNextScreen.class));
        type(next.getView(), R.id.etdFirstName, "Asha");
        type(next.getView(), R.id.etdLastName, "Rao");
        type(next.getView(), R.id.etdEnterPassword, "Newpass1");
        tap(next.getView(), R.id.rbFemale);
        ((CheckBox) next.getView().findViewById(R.id.chkAboveEighteen)).setChecked(true);
        tap(next.getView(), R.id.btnSubmit);

        FragmentEnterOtpScreen otp = waitFor(() -> shown(login, R.id.frameLayout, FragmentEnterOtpScreen.class));
        // Once the OTP screen shows, the server already holds the new user, with the first name
        // just typed.
        BowserApi.User user = BowserServer.api().users.get(MOBILE);
        assertEquals("Asha", user.firstName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // the resend link shows after 15 s
        tap(otp.getView(), R.id.txtResendOtp);
        dialogWith("OTP sent successfully.").dismiss();
        // One resend uses up one of the three attempts: 3 - 1 = 2 left.
        assertEquals("2 out of 3 attempts left", text(otp.getView(), R.id.tvAttempt));
        type(otp.getView(), R.id.mPinHiddenEditText, user.otp); // the code the (second) SMS brought

        Fragment_RegistrationSuccessfulScreen done = waitFor(() -> shown(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class));
        assertTrue(text(done.getView(), R.id.tv1).contains("You have registered"));
        tap(done.getView(), R.id.btnDone);

        // the new user logs in and, having no M-PIN yet, chooses one
        loginScreen = waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
        type(loginScreen.getView(), R.id.etdEnterMobileNumber, MOBILE);
        type(loginScreen.getView(), R.id.etdEnterPassword, "Newpass1");
        tap(loginScreen.getView(), R.id.btnSubmit);
        Fragment_CreatemPinScreen mpin = waitFor(() -> shown(login, R.id.frameLayout, Fragment_CreatemPinScreen.class));
        // The new M-PIN is typed and submitted twice; the second entry is its confirmation.
        type(mpin.getView(), R.id.mPinHiddenEditText, "4321");
        tap(mpin.getView(), R.id.btnSubmit);
        type(mpin.getView(), R.id.mPinHiddenEditText, "4321");
        tap(mpin.getView(), R.id.btnSubmit);

        // Fragment_RegistrationSuccessfulScreen was already shown after the OTP. The wait
        // therefore also checks strWhichScreen, so it picks the M-PIN success instance and not the
        // earlier one.
        Fragment_RegistrationSuccessfulScreen mpinDone = waitFor(() -> {
            Fragment_RegistrationSuccessfulScreen shown = shown(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class);
            return shown != null && "MPINSUCCESS".equals(shown.strWhichScreen) ? shown : null;
        });
        assertEquals("4321", user.mpin);
        tap(mpinDone.getView(), R.id.ivHome);
        // ivHome starts another activity instead of swapping a fragment; the shadow records the
        // intent so its target class can be checked.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityHomeScreen.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aWrongOtpIsRefusedAndLeavesTheUserUnregistered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class)).getView(), R.id.btnRegister);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        FragmentRegistrationFirstScreen first = waitFor(() -> shown(login, R.id.frameLayout, FragmentRegistrationFirstScreen.class));
        // A seeded number is refused first. Only the mobile is typed again afterwards, while the
        // email typed here stays in its field.
        type(first.getView(), R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        type(first.getView(), R.id.etdEmail, "someone@example.com");
        tap(first.getView(), R.id.btnNext);
        dialogWith("Mobile number is already registered.").dismiss(); // ISUSERPRESENT: taken
        type(first.getView(), R.id.etdMobileNumber, MOBILE);
        tap(first.getView(), R.id.btnNext);

        FragmentEnterOtpScreen otp = submitTheNextScreen(login);
        BowserApi.User user = BowserServer.api().users.get(MOBILE);
        // Whatever code the server sent, this picks one of "1111" and "2222" that cannot equal it.
        type(otp.getView(), R.id.mPinHiddenEditText, user.otp.equals("1111") ? "2222" : "1111");

        // button1 is the dialog's positive button; after it, the app returns to the login screen.
        dialogWith("Invalid OTP.").findViewById(android.R.id.button1).performClick();
        assertEquals("2602", user.stage); // still waiting for its OTP: not registered
        waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class));
    }

    /** The code the SMS brings, handed to the OTP screen by the auto-read (AUTOReceiveOTP), fills it and registers the user. */
    @Test
    public void theOtpReadFromTheSmsCompletesTheRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class)).getView(), R.id.btnRegister);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        FragmentRegistrationFirstScreen first = waitFor(() -> shown(login, R.id.frameLayout, FragmentRegistrationFirstScreen.class));
        type(first.getView(), R.id.etdMobileNumber, MOBILE);
        type(first.getView(), R.id.etdEmail, "asha.new@example.com");
        tap(first.getView(), R.id.btnNext);
        FragmentEnterOtpScreen otp = submitTheNextScreen(login);
        BowserApi.User user = BowserServer.api().users.get(MOBILE);
        String sent = user.otp; // the server drops it once the screen has sent it back

        // Calls the static entry directly. It fills the hidden field, which is checked next, and
        // registration completes with no typing.
        FragmentEnterOtpScreen.AUTOReceiveOTP(sent);
        assertEquals(sent, text(otp.getView(), R.id.mPinHiddenEditText));
        waitFor(() -> shown(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class));
        assertEquals("2604", user.stage); // registered
    }

    /** After registering, back on the success screen asks "Do you want to login ?"; Yes opens the login. */
    @Test
    public void backOnTheRegistrationSuccessScreenLeadsToTheLogin() {
        // The success activity is started on its own with WHICH_SCREEN set to REGISTER, the case
        // whose back press offers the login.
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ActivitySuccessfullScreen.class).putExtra("WHICH_SCREEN", "REGISTER");
        ActivitySuccessfullScreen done = Robolectric.buildActivity(ActivitySuccessfullScreen.class, start).setup().get();
        done.onBackPressed();
        dialogWith("Do you want to login ?").findViewById(android.R.id.button1).performClick();
        // Runs the main looper's pending work, so the Yes click has taken effect before the
        // started activity and the finishing state are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** The second registration screen filled in (name, password, over eighteen) and submitted; the OTP screen it leads to. */
    private static FragmentEnterOtpScreen submitTheNextScreen(LoginActivity login) {
        FragmentRegistrationNextScreen next = waitFor(() -> shown(login, R.id.frameLayout, FragmentRegistrationNextScreen.class));
        type(next.getView(), R.id.etdFirstName, "Asha");
        type(next.getView(), R.id.etdLastName, "Rao");
        type(next.getView(), R.id.etdEnterPassword, "Newpass1");
        ((CheckBox) next.getView().findViewById(R.id.chkAboveEighteen)).setChecked(true);
        // Gender is not tapped here, unlike in the full test, and the OTP screen still follows.
        tap(next.getView(), R.id.btnSubmit);
        return waitFor(() -> shown(login, R.id.frameLayout, FragmentEnterOtpScreen.class));
    }
}
