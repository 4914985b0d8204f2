/*
 * Checks the rewards history reached from home quick link 5 against the local server. One test
 * adds twelve transactions and expects a first page of ten and then, after scrolling to the end,
 * thirteen rows with distinct transaction IDs. Another signs in as a new user with no history and
 * expects the server's empty text with the list hidden. The last adds a transaction, triggers a
 * refresh by hand and waits for the spinner to stop and the count to grow by one.
 */
package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.model.ModelReward;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Rewards: the reward history from the home's quick link, ten a page, the next page at the list's end. */
@RunWith(RobolectricTestRunner.class)
public class FragmentRewardsTest {

    @After
    public void stopServer() {
        // Stops the shared session after each test.
        SignedInHome.stop();
    }

    @Test
    public void historyLoadsTheNextPageAtTheEndOfTheList() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        for (int i = 0; i < 12; i++) {
            // Each call records a transaction for the seeded user on the server, before the
            // rewards screen is opened.
            BowserServer.api().transaction(user, "23", 250, "Fuel at City Fuels", "MH01AB1234");
        }
        Fragment_Home home = SignedInHome.home();
        FragmentRewards rewards = SignedInHome.openQuickLink(home, 5, FragmentRewards.class);
        RecyclerView list = rewards.lstRewards;
        // Only the first page of ten is expected before any scrolling.
        SignedInHome.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // Scrolling far past the end reaches the list's last row, which is what asks for the next
        // page.
        list.scrollBy(0, 100000);
        // With the twelve added transactions the full history comes to 13 rows: ten on the first
        // page and three on the next.
        SignedInHome.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // rewardList is a static field on FragmentRewards; 13 distinct transaction IDs means the
        // second page added no duplicates.
        assertEquals(13, FragmentRewards.rewardList.stream().map(ModelReward::getTranID).collect(Collectors.toSet()).size());
    }

    @Test
    public void noHistoryShowsTheServersText() {
        SignedInHome.start();
        // A fresh server user with no transactions, set up before signing in with its number and
        // password.
        BowserServer.api().addUser("9876512345", "secret34", "4321", "Meena", "Shah", "meena@example.com").pesoDocument = "pdf";
        Fragment_Home home = SignedInHome.home("9876512345", "secret34");
        FragmentRewards rewards = SignedInHome.openQuickLink(home, 5, FragmentRewards.class);
        SignedInHome.waitFor(() -> rewards.tvRecord.getVisibility() == View.VISIBLE);
        assertEquals("No reward history.", rewards.tvRecord.getText().toString());
        // When the server reports no history, the list is GONE and only the text is shown.
        assertEquals(View.GONE, rewards.lstRewards.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        FragmentRewards rewards = SignedInHome.openQuickLink(SignedInHome.home(), 5, FragmentRewards.class);
        RecyclerView list = rewards.lstRewards;
        // Waits for the adapter to exist and records the count before the new transaction.
        int before = SignedInHome.waitFor(() -> list.getAdapter()).getItemCount();
        BowserServer.api().transaction(user, "23", 250, "Fuel at City Fuels", "MH01AB1234");

        rewards.listSwipeRefresh.setRefreshing(true); // the pull gesture
        // The gesture is not performed, so the listener is called directly after the spinner is
        // turned on.
        rewards.onRefresh();
        // Both conditions must hold: the spinner has been turned off and the reload picked up
        // exactly the one new row.
        SignedInHome.waitFor(() -> !rewards.listSwipeRefresh.isRefreshing() && list.getAdapter().getItemCount() == before + 1);
    }
}
