package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.ScreenDriver.messageShown;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.shows;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tap;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.text;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.type;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.waitFor;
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

/** Issue 11: a new user registers (ISUSERPRESENT, PREREGISTRATION, POSTREGISTRATION), logs in, sets the M-PIN (SETMPIN). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String MOBILE = "9123456780";

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void newUserRegistersThenLogsInAndSetsTheMpin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginScreen loginScreen = shows(login, R.id.frameLayout, FragmentLoginScreen.class);
        tap(loginScreen, R.id.btnRegister);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick(); // "YES", new here

        FragmentRegistrationFirstScreen first = shows(login, R.id.frameLayout, FragmentRegistrationFirstScreen.class);
        type(first, R.id.etdMobileNumber, MOBILE);
        tap(first, R.id.btnNext);
        messageShown("Enter email ID.").dismiss();
        type(first, R.id.etdEmail, "asha.new@example.com");
        tap(first, R.id.btnNext);

        FragmentRegistrationNextScreen next = shows(login, R.id.frameLayout, FragmentRegistrationNextScreen.class);
        type(next, R.id.etdFirstName, "Asha");
        type(next, R.id.etdLastName, "Rao");
        type(next, R.id.etdEnterPassword, "Newpass1");
        tap(next, R.id.rbFemale);
        ((CheckBox) next.getView().findViewById(R.id.chkAboveEighteen)).setChecked(true);
        tap(next, R.id.btnSubmit);

        FragmentEnterOtpScreen otp = shows(login, R.id.frameLayout, FragmentEnterOtpScreen.class);
        BowserApi.User user = BowserServer.api().users.get(MOBILE);
        assertEquals("Asha", user.firstName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // the resend link shows after 15 s
        tap(otp, R.id.txtResendOtp);
        messageShown("OTP sent successfully.").dismiss();
        assertEquals("2 out of 3 attempts left", text(otp, R.id.tvAttempt));
        type(otp, R.id.mPinHiddenEditText, user.otp); // the code the (second) SMS brought

        Fragment_RegistrationSuccessfulScreen done = shows(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class);
        assertTrue(text(done, R.id.tv1).contains("You have registered"));
        tap(done, R.id.btnDone);

        // the new user logs in and, having no M-PIN yet, chooses one
        loginScreen = shows(login, R.id.frameLayout, FragmentLoginScreen.class);
        type(loginScreen, R.id.etdEnterMobileNumber, MOBILE);
        type(loginScreen, R.id.etdEnterPassword, "Newpass1");
        tap(loginScreen, R.id.btnSubmit);
        Fragment_CreatemPinScreen mpin = shows(login, R.id.frameLayout, Fragment_CreatemPinScreen.class);
        type(mpin, R.id.mPinHiddenEditText, "4321");
        tap(mpin, R.id.btnSubmit);
        type(mpin, R.id.mPinHiddenEditText, "4321");
        tap(mpin, R.id.btnSubmit);

        Fragment_RegistrationSuccessfulScreen mpinDone = waitFor(() -> {
            Fragment_RegistrationSuccessfulScreen shown = ScreenDriver.visible(login, R.id.frameLayout, Fragment_RegistrationSuccessfulScreen.class);
            return shown != null && "MPINSUCCESS".equals(shown.strWhichScreen) ? shown : null;
        });
        assertEquals("4321", user.mpin);
        tap(mpinDone, R.id.ivHome);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityHomeScreen.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aWrongOtpIsRefusedAndLeavesTheUserUnregistered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(shows(login, R.id.frameLayout, FragmentLoginScreen.class), R.id.btnRegister);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        FragmentRegistrationFirstScreen first = shows(login, R.id.frameLayout, FragmentRegistrationFirstScreen.class);
        type(first, R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        type(first, R.id.etdEmail, "someone@example.com");
        tap(first, R.id.btnNext);
        messageShown("Mobile number is already registered.").dismiss(); // ISUSERPRESENT: taken
        type(first, R.id.etdMobileNumber, MOBILE);
        tap(first, R.id.btnNext);

        FragmentRegistrationNextScreen next = shows(login, R.id.frameLayout, FragmentRegistrationNextScreen.class);
        type(next, R.id.etdFirstName, "Asha");
        type(next, R.id.etdLastName, "Rao");
        type(next, R.id.etdEnterPassword, "Newpass1");
        ((CheckBox) next.getView().findViewById(R.id.chkAboveEighteen)).setChecked(true);
        tap(next, R.id.btnSubmit);
        FragmentEnterOtpScreen otp = shows(login, R.id.frameLayout, FragmentEnterOtpScreen.class);
        BowserApi.User user = BowserServer.api().users.get(MOBILE);
        type(otp, R.id.mPinHiddenEditText, user.otp.equals("1111") ? "2222" : "1111");

        messageShown("Invalid OTP.").findViewById(android.R.id.button1).performClick();
        assertEquals("2602", user.stage); // still waiting for its OTP: not registered
        shows(login, R.id.frameLayout, FragmentLoginScreen.class);
    }
}
