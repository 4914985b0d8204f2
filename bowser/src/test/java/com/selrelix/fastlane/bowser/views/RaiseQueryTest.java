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

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Raise a query: the drawer's Raise Query lists the fuel transactions; the row the user taps is the one disputed. */
@RunWith(RobolectricTestRunner.class)
public class RaiseQueryTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void theTappedRowIsDisputedOnce() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // Read before any transaction is added, so this is the entry at index 1 of the seeded
        // list.
        Map<String, Object> oldest = user.transactions.get(1);
        BowserServer.api().transaction(user, "23", 300, "Fuel at Highway Fuels", "MH01AB1234");
        Map<String, Object> newest = BowserServer.api().transaction(user, "23", 200, "Fuel at City Fuels", "MH01AB1234");
        Fragment_Raise_Query query = openRaiseQuery(SignedInHome.home().getActivity());
        // The summary amount matches the 200 transaction, the last one added.
        assertEquals("\u20B9 200.00", SignedInHome.text(query.getView(), R.id.tvAmount));

        query.getView().findViewById(R.id.btnLoadAll).performClick();
        // The tapped row belongs to oldest: its total sale shows 499.50, and only its
        // isRaiseDispute flag becomes "true" while newest's stays "false".
        TransactionHistoryTest.tapRow(query.lstTxn, 2, 3);
        Fragment_Raise_dispute dispute = screen(query.getActivity(), Fragment_Raise_dispute.class);
        assertEquals("499.50", SignedInHome.text(dispute.getView(), R.id.tvTotSale));
        describe(dispute, "Charged twice");
        assertEquals("true", oldest.get("isRaiseDispute"));
        assertEquals("false", newest.get("isRaiseDispute"));

        // Popping the back stack returns to the query screen, which is looked up again. Tapping
        // the same row then gives the already-raised dialog instead of a dispute form.
        query.getActivity().getSupportFragmentManager().popBackStackImmediate();
        Fragment_Raise_Query again = screen(query.getActivity(), Fragment_Raise_Query.class);
        TransactionHistoryTest.tapRow(again.lstTxn, 2, 3);
        dialogWith("You have already raised dispute !");
    }

    /** The drawer's HELP & SUPPORT (row 5 of the 11-row drawer a user without XPower has), its "Raise Query". */
    static Fragment_Raise_Query openRaiseQuery(FragmentActivity activity) {
        return SignedInHome.openChild(screen(activity, Fragment_Home.class), 5, 0, Fragment_Raise_Query.class);
    }

    /**
     * Types the description, submits it and dismisses the success dialog, so the caller carries on
     * with no dialog open.
     */
    static void describe(Fragment_Raise_dispute dispute, String text) {
        ((EditText) dispute.getView().findViewById(R.id.etDescription)).setText(text);
        dispute.getView().findViewById(R.id.btnSubmit).performClick();
        dialogWith("Dispute rasied successfully.").dismiss();
    }
}
