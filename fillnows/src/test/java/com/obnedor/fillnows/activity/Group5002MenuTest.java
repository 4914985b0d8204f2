/*
 * Signs a group-5002 customer in through the e-mail form and opens the drawer activity from the
 * intent that sign-in started. It then walks the dashboard tiles and drawer rows, checking the
 * fragment each one shows. Tiles are keyed by string resource and rows by visible title. After
 * each tile the Home row restores the dashboard so the next tile can be tapped. shownClass idles
 * the main looper before reading the fragment, so pending transactions are committed first.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentDashboard;
import com.obnedor.fillnows.fragment.FragmentInvoice;
import com.obnedor.fillnows.fragment.FragmentNotification;
import com.obnedor.fillnows.fragment.FragmentOffersRefferrals;
import com.obnedor.fillnows.fragment.FragmentOrderHistory;
import com.obnedor.fillnows.fragment.FragmentReport;
import com.obnedor.fillnows.fragment.FragmentSetting;
import com.obnedor.fillnows.fragment.FragmentTracking;
import com.obnedor.fillnows.fragment.FragmentWallet;
import com.obnedor.fillnows.fragment.Support;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A customer of group 5002 signs in by e-mail; each drawer row and dashboard tile opens the screen
 * its title names.
 */
@RunWith(RobolectricTestRunner.class)
public class Group5002MenuTest {

    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        customer = new OrdersCustomer();
        // Set in setup, before the test signs in, so the account loads as group 5002.
        customer.user.groupId = 5002;
        // An order dated one day ahead gives the account a future order before sign-in.
        customer.server.addOrder(customer.place, "500", java.time.LocalDate.now().plusDays(1));
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void rowsAndTilesOpenTheScreensTheirTitlesName() throws Exception {
        AppStart.signIn(ApplicationProvider.getApplicationContext(), customer.server, AppStart.USERS[0]);
        FillNowMainActivity main = Robolectric.buildActivity(FillNowMainActivity.class).setup().get();
        main.findViewById(R.id.tv_already_account).performClick();
        // Commits the switch to the sign-in fragment so the e-mail and password fields exist
        // before setText.
        customer.idle();
        ((TextView) main.findViewById(R.id.et_email_address)).setText(customer.user.email);
        ((TextView) main.findViewById(R.id.et_email_password)).setText(AppStart.PASSWORD);
        main.findViewById(R.id.btn_sign_in).performClick();
        // Sign-in finishes asynchronously. peek polls without consuming the intent, and
        // getNextStartedActivity then takes it.
        customer.waitFor("the drawer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent drawer = shadowOf(main).getNextStartedActivity();
        customer.open(drawer);

        // Each pair is a string resource id and the fragment its tile should show. The resolved
        // title doubles as the assertion message.
        Object[][] tiles = {
                {R.string.invoices, FragmentInvoice.class},
                {R.string.order_history, FragmentOrderHistory.class},
                {R.string.reports, FragmentReport.class},
                {R.string.tracking, FragmentTracking.class},
        };
        for (Object[] tile : tiles) {
            customer.tapTile((Integer) tile[0]);
            assertEquals(customer.activity.getString((Integer) tile[0]), tile[1], shownClass());
            customer.openDrawer("Home");
            assertEquals(FragmentDashboard.class, shownClass());
        }

        // Rows are named by drawer title, and each is also checked against the activity title.
        // Home comes last, so the walk ends on the dashboard.
        Object[][] rows = {
                {"My Wallet", FragmentWallet.class},
                {"Order History", FragmentOrderHistory.class},
                {"Reports", FragmentReport.class},
                {"Offers & Referrals", FragmentOffersRefferrals.class},
                {"Support", Support.class},
                {"Notifications", FragmentNotification.class},
                {"Settings", FragmentSetting.class},
                {"Home", FragmentDashboard.class},
        };
        for (Object[] row : rows) {
            customer.openDrawer((String) row[0]);
            assertEquals((String) row[0], row[1], shownClass());
            assertEquals(row[0], customer.activity.getTitle());
        }
    }

    /**
     * Returns null rather than throwing when nothing is shown, so assertEquals reports the failing
     * row or tile by name.
     */
    private Class<?> shownClass() throws InterruptedException {
        customer.idle();
        Fragment shown = customer.shown();
        return shown == null ? null : shown.getClass();
    }
}
