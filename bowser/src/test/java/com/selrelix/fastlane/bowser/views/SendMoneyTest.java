/*
 * Drives a signed-in user through sending money to the seeded merchant's number, then checks the
 * result both on screen and on BowserServer. It first taps submit with no number to see the
 * validation dialog. Then it fills the number, picks the 500 button and passes through the confirm
 * screen to the success screen. Each screen is reached through SignedInHome.screen, which returns
 * only once the fragment's view exists and its first requests have been answered.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bowser.BowserServer;

/** Send money: the home's tile, a number and an amount button, Fragment_Confirm's FUNDTRANSFER, balances moved on the server. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    /**
     * Runs after each test, even a failed one. It waits up to ten seconds for the app's running
     * AsyncTasks and lets their results reach the main thread before the server stops.
     */
    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void moneySentMovesBothBalances() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        screen(activity, Fragment_Home.class).getView().findViewById(R.id.llSendMoney).performClick();
        FragmentSendMoneyScreen send = screen(activity, FragmentSendMoneyScreen.class);
        send.getView().findViewById(R.id.btnSubmit).performClick();
        // The empty number is refused before any request. Dismissing the dialog stops it showing,
        // so later dialogWith lookups, which only match showing dialogs, pass over it.
        dialogWith("Enter valid mobile number !").dismiss();

        ((EditText) send.getView().findViewById(R.id.etdMobileNumber)).setText(BowserServer.SEED_MERCHANT_MOBILE);
        send.getView().findViewById(R.id.rb500).performClick();
        send.getView().findViewById(R.id.btnSubmit).performClick();
        Fragment_Confirm confirm = screen(activity, Fragment_Confirm.class);
        assertEquals("SEND MONEY", SignedInHome.text(confirm.getView(), R.id.tvTitle));
        assertEquals(android.view.View.GONE, confirm.getView().findViewById(R.id.llCorodinate).getVisibility()); // no vehicle's place
        confirm.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("You Have Successfully Sent Money", SignedInHome.text(done.getView(), R.id.tv1));
        // The seeded user held 1,500.50 (TopUpTest's 1,750.50 after adding 250 gives the same
        // start), so sending 500 leaves 1,000.50, and the merchant goes from 10,000 to 10,500.
        assertEquals("Total Balance: \u20B9 1,000.50", SignedInHome.text(done.getView(), R.id.tv4));
        assertEquals(1000.50, BowserServer.api().users.get(BowserServer.SEED_MOBILE).balance, 0.001);
        assertEquals(10500, BowserServer.api().users.get(BowserServer.SEED_MERCHANT_MOBILE).balance, 0.001);
    }
}
