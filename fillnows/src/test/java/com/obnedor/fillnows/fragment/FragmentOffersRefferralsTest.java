/*
 * Checks the referral screens opened from drawer rows. Row 10 shows the user's own code, which the
 * copy button puts on the clipboard and the share button sends as an ACTION_SEND text. Row 12
 * takes another customer's code, refuses an unknown one and records the applied one on the user as
 * referredBy. Another test stops the server and leaves the code screen before its request fails,
 * expecting the dashboard to be shown afterwards.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Offers & Referrals (drawer row 10) shows the customer's code to copy or share; Have a Referral Code (row 12) applies another's. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOffersRefferralsTest {

    /**
     * Fresh signed-in app for each test.
     */
    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void ownCodeIsCopiedAndShared() throws Exception {
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 10, 10);
        View screen = app.waitForScreen(FragmentOffersRefferrals.class).getView();
        TextView code = screen.findViewById(R.id.refCodeTextView);
        // The code comes from the server, so the test waits for it before copying.
        app.waitFor("the code", () -> app.user.referralCode.equals(code.getText().toString()));

        screen.findViewById(R.id.ivCopy).performClick();
        // Copying confirms with a "Copied" toast and puts the code as the clip's first item.
        assertEquals("Copied", app.lastToast());
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.user.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.ivShare).performClick();
        // The share intent is taken from the activity's started intents. Its text wraps the code
        // in a fixed sentence.
        Intent share = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Use my Referral Code: " + app.user.referralCode + " and you can get upto 5% OFF on your order!!! Fuel@Call",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leavingBeforeTheCodeFailsToLoad() throws Exception {
        // With the server stopped, the code request can only fail.
        app.server.stop();
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 10, 10);
        // Runs the pending fragment transaction now, so the screen is shown before the request
        // fails.
        app.activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(app.shown() instanceof FragmentOffersRefferrals);
        // back before the failed request is answered
        app.activity.onBackPressed();
        app.activity.getSupportFragmentManager().executePendingTransactions();
        // idle lets the failed request finish after the screen is gone, and the dashboard must
        // still be the screen shown.
        app.idle();
        assertTrue(app.shown() instanceof FragmentDashboard);
    }

    @Test
    public void anotherCustomersCodeIsApplied() throws Exception {
        // Another customer on the server, found by mobile number, whose code is applied below.
        FillNowServer.User friend = app.server.user("9876500002");
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 12, 12);
        View screen = app.waitForScreen(FragmentHaveReferral.class).getView();

        OrdersCustomer.type(screen, R.id.referralCodeText, "FN0");
        screen.findViewById(R.id.verifyBtn).performClick();
        // The server's refusal comes back with a leading space and in brackets.
        app.waitFor("the refusal", () -> " [Invalid referral code]".equals(app.lastToast()));

        OrdersCustomer.type(screen, R.id.referralCodeText, friend.referralCode);
        screen.findViewById(R.id.verifyBtn).performClick();
        app.waitFor("the code applied", () -> " [Referral code applied]".equals(app.lastToast()));
        // Applying the code records the friend's code as the user's referredBy.
        assertEquals(friend.referralCode, app.user.referredBy);
    }
}
