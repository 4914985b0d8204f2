/*
 * Signs in as the seeded merchant, taps the Top Up tile and tops up the seeded user's wallet by
 * 250 through the confirm screen. It then checks the success texts and both balances on
 * BowserServer. An empty submit is tried first to see the number check refused.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.Merchant.FragmentTopUpScreen;
import com.selrelix.fastlane.bowser.Merchant.Fragment_Merchant;
import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bowser.BowserServer;

/**
 * Top-up: a merchant signs in, taps the merchant home's Top Up tile and tops up a customer's wallet;
 * Fragment_Confirm's TOPUP moves the balances on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /**
     * Besides waiting for background work and stopping the server, resets the static
     * FragmentLoginScreen.role to "d", so a value left by the merchant sign-in does not carry into
     * later tests in the same process.
     */
    @After
    public void stopServer() {
        SignedInHome.stop();
        FragmentLoginScreen.role = "d";
    }

    @Test
    public void aTopUpMovesBothBalances() {
        SignedInHome.start();
        Fragment_Merchant home = SignedInHome.home(BowserServer.SEED_MERCHANT_MOBILE, BowserServer.SEED_PASSWORD, Fragment_Merchant.class);
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.tvTopUp).performClick();
        FragmentTopUpScreen topUp = screen(activity, FragmentTopUpScreen.class);
        topUp.getView().findViewById(R.id.btnSubmit).performClick();
        dialogWith("Enter mobile number !").dismiss();

        ((EditText) topUp.getView().findViewById(R.id.etdMobileNumber)).setText(BowserServer.SEED_MOBILE);
        ((EditText) topUp.getView().findViewById(R.id.etdAmount)).setText("250");
        topUp.getView().findViewById(R.id.btnSubmit).performClick();
        Fragment_Confirm confirm = screen(activity, Fragment_Confirm.class);
        confirm.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("Top-Up Successfull for " + BowserServer.SEED_MOBILE, SignedInHome.text(done.getView(), R.id.tv1));
        assertEquals("Money Sent: \u20B9 250", SignedInHome.text(done.getView(), R.id.tv3));
        // Both balances moved by 250: the merchant from 10,000 to 9,750, and the user from
        // 1,500.50 to 1,750.50.
        assertEquals(9750, BowserServer.api().users.get(BowserServer.SEED_MERCHANT_MOBILE).balance, 0.001);
        assertEquals(1750.50, BowserServer.api().users.get(BowserServer.SEED_MOBILE).balance, 0.001);
    }
}
