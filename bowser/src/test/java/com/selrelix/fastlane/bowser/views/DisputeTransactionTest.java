/*
 * Checks the dispute list behind home quick link 6 against the local server. The list is opened
 * once with nothing raised and must show the empty text. A dispute is then raised through the
 * Raise Query helpers and the screens are popped back to the home. On reopening, the list must
 * hold exactly that dispute, with its vehicle number, OPEN state and an ID beginning "ID: D".
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Dispute list: the home's "Dispute Transaction" quick link lists the disputes raised, with their numbers and state. */
@RunWith(RobolectricTestRunner.class)
public class DisputeTransactionTest {

    @After
    public void stopServer() {
        // Stops the shared session so each test gets a fresh server.
        SignedInHome.stop();
    }

    @Test
    public void theDisputeRaisedIsListed() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        Fragment_Dispute_Transaction none = SignedInHome.openQuickLink(home, 6, Fragment_Dispute_Transaction.class);
        // The empty text only becomes visible once the server's answer arrives, so the test waits
        // for it before reading it.
        waitFor(() -> none.tvRecord.getVisibility() == View.VISIBLE);
        assertEquals("No dispute raised.", none.tvRecord.getText().toString());
        home.getActivity().getSupportFragmentManager().popBackStackImmediate();

        Fragment_Raise_Query query = RaiseQueryTest.openRaiseQuery(home.getActivity());
        query.getView().findViewById(R.id.llView).performClick();
        // The dispute screen opened by the tap is fetched and filled with a description, which
        // raises the dispute on the server.
        RaiseQueryTest.describe(SignedInHome.screen(home.getActivity(), Fragment_Raise_dispute.class), "Pump stopped early");
        // Two pops: one leaves the dispute screen and one leaves the query screen, returning to
        // the home.
        home.getActivity().getSupportFragmentManager().popBackStackImmediate();
        home.getActivity().getSupportFragmentManager().popBackStackImmediate();

        // The home is looked up again from the activity rather than reusing the earlier reference,
        // because the container is what the user now sees.
        Fragment_Dispute_Transaction list = SignedInHome.openQuickLink(SignedInHome.screen(home.getActivity(), Fragment_Home.class), 6,
                Fragment_Dispute_Transaction.class);
        ListView rows = list.lvDisputeTxn;
        // Waits until the adapter exists and has exactly one row, so a duplicate dispute would
        // time out here.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // Asks the adapter for the row view directly, so no layout pass is needed to read its
        // text.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("MH01AB1234", text(row, R.id.tvMob));
        assertEquals("OPEN", text(row, R.id.tvSuccess));
        assertEquals(true, text(row, R.id.tvID).startsWith("ID: D"));
    }
}
