/*
 * Runs the transaction history screens end to end under Robolectric against BowserServer, checking
 * what each screen shows and what the seed user's server records hold. Each test signs in through
 * SignedInHome and reaches the history through the home's quick link at index 2. It then opens a
 * tab with open, which clicks a view and returns the fragment now on screen, and acts on its rows
 * with tapRow, which waits for an exact row count before scrolling and clicking. stopServer runs
 * after every test.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Transactions: the history's tabs from the home's quick link; a fuel row's receipt mails the invoice and raises a dispute. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    /**
     * JUnit runs this after each test, pass or fail, so every SignedInHome.start made by a test is
     * followed by its stop.
     */
    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void aFuelRowsReceiptMailsTheInvoiceAndRaisesADispute() {
        // Only this test orders fuel, and it grants location on the Context that start returns
        // before the order flow runs.
        SignedInHome.allowLocation(SignedInHome.start());
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        OrderFuelTest.orderFromHome(home, 1); // Rs. 500 of diesel from the second supplier's bowser
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack. That
        // is why the quick link below is opened on the home fragment read afresh through screen
        // rather than on the earlier home reference.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The newest entry in the user's transactions is the one the order just added. The same
        // map is read again at the end, after the dispute, for isRaiseDispute.
        Map<String, Object> fuel = user.transactions.get(user.transactions.size() - 1);
        Fragment_Trans_history history = SignedInHome.openQuickLink(screen(activity, Fragment_Home.class), 2, Fragment_Trans_history.class);

        // tapRow waits for exactly two rows and taps the first. The receipt's txnid check below
        // shows that the new order's transaction is the first row.
        Fragment_Fuel_Txn fuelTab = open(history, R.id.tvFuelTransaction, Fragment_Fuel_Txn.class);
        tapRow(fuelTab.lstTxn, 0, 2);
        Fragment_Receipt receipt = screen(activity, Fragment_Receipt.class);
        // Compares the receipt with the server's own record rather than with a fixed id.
        assertEquals(fuel.get("txnid"), text(receipt.getView(), R.id.tvTxnId));
        assertEquals("Highway Bowser", text(receipt.getView(), R.id.tvPumpName)); // the order's bowser and litres
        assertEquals("5.61", text(receipt.getView(), R.id.tvQuantity));
        // Mailing the invoice answers with a dialog naming the seed user's address. It is
        // dismissed so that the next dialogWith finds the dialog that comes after it.
        receipt.getView().findViewById(R.id.tvEmailInvoice).performClick();
        dialogWith("Invoice mailed to ravi@example.com").dismiss();

        Fragment_Raise_dispute dispute = open(receipt, R.id.tvRaiseQuery, Fragment_Raise_dispute.class);
        // Submitting with an empty description must stop at the validation dialog before any
        // dispute reaches the server.
        dispute.getView().findViewById(R.id.btnSubmit).performClick();
        dialogWith("Please enter Description.").dismiss();
        ((EditText) dispute.getView().findViewById(R.id.etDescription)).setText("Less fuel than billed");
        dispute.getView().findViewById(R.id.btnSubmit).performClick();
        dialogWith("Dispute rasied successfully.");
        // The server keeps this flag as the string "true", not as a Boolean.
        assertEquals("true", fuel.get("isRaiseDispute"));
    }

    @Test
    public void theWalletTabListsMoneyAddedAndTheStatementIsMailed() {
        // Nothing is ordered here, so location is not granted. The back stack is untouched, so the
        // first home reference is still the one on screen.
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        Fragment_Trans_history history = SignedInHome.openQuickLink(home, 2, Fragment_Trans_history.class);

        Fragment_Add_Money_Txn wallet = open(history, R.id.tvWalletTransaction, Fragment_Add_Money_Txn.class);
        RecyclerView rows = wallet.lstTxn;
        // The wait expects exactly one wallet row, the money added in the seed data. settle is
        // called next so that the row's view holder is bound before it is read.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        SignedInHome.settle();
        // The amount is shown with the rupee sign, a space and two decimals.
        assertEquals("\u20b9 2000.00", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tvAmount));

        // Popping immediately leaves the history on screen before the statement link is clicked.
        // Without it, screen could still return the wallet tab.
        activity.getSupportFragmentManager().popBackStackImmediate();
        Fragment_Estatement statement = open(screen(activity, Fragment_Trans_history.class), R.id.tvEstatement, Fragment_Estatement.class);
        statement.getView().findViewById(R.id.btnSubmit).performClick();
        // The first submit has no from date and must stop at this validation dialog.
        dialogWith("Please Select From Date").dismiss();
        // A single tap on the month option is enough for the second submit to pass the date check
        // and reach the success screen.
        statement.getView().findViewById(R.id.tvMonth).performClick();
        statement.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("E-STATEMENT", text(done.getView(), R.id.screenTitle));
    }

    @Test
    public void aRefreshAfterAnEmptyFuelTabShowsTheList() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // Removing every transaction with tran_type "23" empties the fuel tab, so its tvRecord
        // view becomes visible.
        user.transactions.removeIf(t -> "23".equals(t.get("tran_type")));
        Fragment_Trans_history history = SignedInHome.openQuickLink(SignedInHome.home(), 2, Fragment_Trans_history.class);
        Fragment_Fuel_Txn fuelTab = open(history, R.id.tvFuelTransaction, Fragment_Fuel_Txn.class);
        // Waits for the empty state first, so the refresh below starts from a tab that has already
        // loaded and found nothing.
        waitFor(() -> fuelTab.tvRecord.getVisibility() == View.VISIBLE);
        // Adds a fuel transaction on the server only after the empty tab has loaded. The list can
        // show it only through the refresh.
        BowserServer.api().transaction(user, "23", 446, "Fuel at City Fuels", "MH01AB1234");
        // Calls onRefresh directly, as the pull-to-refresh gesture would.
        fuelTab.onRefresh();
        waitFor(() -> fuelTab.lstTxn.getAdapter() != null && fuelTab.lstTxn.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fuelTab.lstTxn.getVisibility());
    }

    @Test
    public void aFuelRowOnTheSecondPageShowsItsPumpOnTheReceipt() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // Ten fuel transactions are added here. The later wait for eleven rows shows the seed
        // already holds one more.
        for (int i = 0; i < 10; i++) {
            BowserServer.api().transaction(user, "23", 446, "Fuel at City Fuels", "MH01AB1234");
        }
        FragmentActivity activity = SignedInHome.home().getActivity();
        Fragment_Trans_history history = SignedInHome.openQuickLink(screen(activity, Fragment_Home.class), 2, Fragment_Trans_history.class);
        Fragment_Fuel_Txn fuelTab = open(history, R.id.tvFuelTransaction, Fragment_Fuel_Txn.class);
        // Ten rows are waited for first, so index 10 can only arrive with the second page.
        waitFor(() -> fuelTab.lstTxn.getAdapter() != null && fuelTab.lstTxn.getAdapter().getItemCount() == 10);
        SignedInHome.settle();
        fuelTab.lstTxn.scrollBy(0, 100000); // to the end, which asks for the next page
        // Waits for eleven rows, which shows the scroll loaded the next page, then taps the row at
        // index 10. That row exists only on the second page.
        tapRow(fuelTab.lstTxn, 10, 11);
        assertEquals("City Fuels", text(screen(activity, Fragment_Receipt.class).getView(), R.id.tvPumpName));
    }

    /**
     * Clicks the view with the given id inside from's view and returns the fragment of the given
     * type that screen then finds on from's activity. from must be attached and have a view.
     */
    static <T extends Fragment> T open(Fragment from, int id, Class<T> type) {
        from.getView().findViewById(id).performClick();
        return screen(from.getActivity(), type);
    }

    /** Taps the row at `position` once the list holds `count` rows. */
    static void tapRow(RecyclerView list, int position, int count) {
        // The count must match exactly, not just be reached. A list with more rows than expected
        // keeps the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Scrolls first so that RecyclerView creates a holder for the position, even when it lies
        // past the first page of rows.
        list.scrollToPosition(position);
        View row = waitFor(() -> {
            // settle runs on every poll so that the scroll is laid out. The lambda yields null
            // until a holder exists for the position.
            SignedInHome.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
        // The click goes to llView inside the row, not to itemView itself.
        row.findViewById(R.id.llView).performClick();
    }
}
