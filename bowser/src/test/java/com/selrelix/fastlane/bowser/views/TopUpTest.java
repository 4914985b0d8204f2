package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.Merchant.FragmentTopUpScreen;
import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bowser.BowserServer;

/**
 * Issue 15, top-up: the merchant's top-up screen (nothing opens it; merchants can't sign in, the logins take role C
 * only) in the signed-in home activity; Fragment_Confirm's TOPUP moves the balances on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void aTopUpMovesBothBalances() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        FragmentTopUpScreen topUp = FuelFillTest.show(activity, new FragmentTopUpScreen());
        topUp.getView().findViewById(R.id.btnSubmit).performClick();
        dialogWith("Enter mobile number !").dismiss();

        ((EditText) topUp.getView().findViewById(R.id.etdMobileNumber)).setText(BowserServer.SEED_MERCHANT_MOBILE);
        ((EditText) topUp.getView().findViewById(R.id.etdAmount)).setText("250");
        topUp.getView().findViewById(R.id.btnSubmit).performClick();
        Fragment_Confirm confirm = screen(activity, Fragment_Confirm.class);
        confirm.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("Top-Up Successfull for " + BowserServer.SEED_MERCHANT_MOBILE, SignedInHome.text(done.getView(), R.id.tv1));
        assertEquals(1250.50, BowserServer.api().users.get(BowserServer.SEED_MOBILE).balance, 0.001);
        assertEquals(10250, BowserServer.api().users.get(BowserServer.SEED_MERCHANT_MOBILE).balance, 0.001);
    }
}
