/*
 * Checks the Ledger screen reached from the dashboard tile. A delivered order is seeded before
 * signIn. Refreshing without a from date is refused. With a seven-day period the order's invoice
 * appears as the one entry. The Excel export then opens a server URL whose fetched content holds
 * the same entry.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Ledger: the dashboard's Ledger tile lists the entries of a period and exports them. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLedgerTest {

    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        // Not signed in yet, so the order can be seeded first.
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void entriesOfThePeriodAreListedAndExported() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        // Delivering the order gives it the invoiceNo that names its ledger entry.
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        customer.tapTile(R.string.ledger);
        View root = customer.waitForScreen(FragmentLedger.class).getView();

        root.findViewById(R.id.lbl_refeesh).performClick();
        assertEquals("Please select from date", OrdersCustomer.lastToast());

        OrdersCustomer.pickDate(root.findViewById(R.id.tv_from_date), LocalDate.now().minusDays(7));
        // The period runs from seven days back to today and covers the order delivered two days
        // back.
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_to_date), LocalDate.now());
        root.findViewById(R.id.lbl_refeesh).performClick();
        RecyclerView list = root.findViewById(R.id.rv_ledger_entry);
        // The adapter stays null until the answer arrives, so both the adapter and the count are
        // polled.
        customer.waitFor("the entry", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(OrdersCustomer.shows(OrdersCustomer.row(list, 0), "Invoice " + delivered.invoiceNo));

        root.findViewById(R.id.lbl_download_excel).performClick();
        // The export takes two taps, first the Excel label and then the download-now button.
        root.findViewById(R.id.btn_download_now).performClick();
        String export = customer.lastDownload();
        // The download address is the server's base URL followed by the export path, with flag=1
        // and a customer_id query.
        assertTrue(export, export.startsWith(customer.server.url() + "smart_oms/bms/export_ledger_api.php?flag=1&customer_id="));
        assertTrue(OrdersCustomer.fetch(export).contains("Invoice " + delivered.invoiceNo));
    }
}
