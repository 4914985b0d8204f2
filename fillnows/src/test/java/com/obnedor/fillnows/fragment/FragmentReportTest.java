/*
 * Covers the Reports screen and one page of the per-location report pager, using an order that has
 * been moved to delivered. The first test records a timestamp before and after the order is
 * advanced through dispensing. It then requires a location, totals the week, checks the row's
 * details, checks that the dispensing times fall between the two stamps, and downloads the PDF and
 * Excel files. The second test builds RepostFragment directly from its arguments and expects the
 * one delivery to be listed.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Reports: the drawer's Reports totals a location's deliveries of a period and downloads them as PDF or Excel. */
@RunWith(RobolectricTestRunner.class)
public class FragmentReportTest {

    /**
     * Fresh per test: built in start, stopped in stop.
     */
    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void deliveriesOfALocationAreTotalledAndDownloaded() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        // Fixed-width and most significant field first, so string comparison orders stamps in time
        // order: "09:05:00" sorts before "10:00:00" only because hours are zero-padded.
        DateTimeFormatter stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String before = LocalDateTime.now().format(stamp);
        customer.server.advance(delivered, "11", "Dispensing started");
        customer.server.advance(delivered, "12", "Delivered");
        // before and after enclose both advance calls, giving the window that the report's start
        // and stop times must fall in.
        String after = LocalDateTime.now().format(stamp);
        customer.signIn();
        customer.openDrawer("Reports");
        View root = customer.waitForScreen(FragmentReport.class).getView();
        Spinner locations = root.findViewById(R.id.loc_spinner);
        // Two location entries are expected; index 1 is selected below and turns out to be the
        // customer's place, whose id the Excel link carries.
        customer.waitFor("the locations", () -> locations.getAdapter() != null && locations.getAdapter().getCount() == 2);

        root.findViewById(R.id.go_invoice).performClick();
        // Go with no location chosen is refused with this toast.
        assertEquals("Please select location", OrdersCustomer.lastToast());

        locations.setSelection(1);
        customer.idle();
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_from_date), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_to_date), LocalDate.now());
        root.findViewById(R.id.go_invoice).performClick();
        // The quantity is rendered as a double with "Liter" appended directly: 300 becomes
        // "300.0Liter".
        customer.waitFor("the totals", () -> "300.0Liter".equals(OrdersCustomer.text(root, R.id.qty)));
        // 300 l of diesel at Pune's 89.82
        assertTrue(OrdersCustomer.text(root, R.id.amount).contains("26,946.00"));
        // the row: vehicle 71's duty manager, batch and terminal, the dispensing times, Pune's franchisee
        View row = OrdersCustomer.row((RecyclerView) root.findViewById(R.id.reportsRecycler), 0);
        assertEquals("Sanjay Kulkarni", OrdersCustomer.text(row, R.id.Dby));
        assertEquals("B2407-18", OrdersCustomer.text(row, R.id.batch));
        assertEquals("IOC Loni", OrdersCustomer.text(row, R.id.terminal_id));
        assertEquals("Pune Fuel Partners", OrdersCustomer.text(row, R.id.Franchisee));
        String start = OrdersCustomer.text(row, R.id.ft_startTime);
        String stop = OrdersCustomer.text(row, R.id.st_time);
        // Asserts before ≤ start ≤ stop ≤ after as strings; on failure the message shows both
        // times.
        assertTrue(start + " to " + stop, start.compareTo(before) >= 0 && stop.compareTo(start) >= 0 && after.compareTo(stop) >= 0);

        // The format is chosen before each download; each result is taken from lastDownload and
        // fetched.
        root.findViewById(R.id.pdf).performClick();
        root.findViewById(R.id.download).performClick();
        // The fetched file must begin with the delivered order's id followed by a comma.
        assertTrue(OrdersCustomer.fetch(customer.lastDownload()).startsWith(delivered.orderId + ","));
        root.findViewById(R.id.exel).performClick();
        root.findViewById(R.id.download).performClick();
        String excel = customer.lastDownload();
        // The Excel link points at the server's downloadOrderList endpoint with the selected
        // location's id as its first parameter.
        assertTrue(excel, excel.startsWith(customer.server.url() + "api/Api/downloadOrderList?location_id=" + customer.place.id));
        assertTrue(OrdersCustomer.fetch(excel).startsWith(delivered.orderId + ","));
    }

    @Test
    public void aLocationsReportPageListsItsDeliveries() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        customer.server.advance(delivered, "11", "Dispensing started");
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        // a page of the per-location report pager: the location and both dates as its arguments
        Bundle arguments = new Bundle();
        // The place name and id and both ISO dates go in as strings under exactly these keys.
        arguments.putString("name", customer.place.name);
        arguments.putString("id", customer.place.id);
        arguments.putString("convertedDate", LocalDate.now().minusDays(7).toString());
        arguments.putString("convertedDate1", LocalDate.now().toString());
        RepostFragment page = new RepostFragment();
        page.setArguments(arguments);
        // commitNow attaches the page synchronously, so getView is available on the next line.
        customer.activity.getSupportFragmentManager().beginTransaction().replace(R.id.ll_dashboard_container, page).commitNow();
        RecyclerView rows = page.getView().findViewById(R.id.recycler_viewData);
        // Rows load asynchronously; exactly one delivery is expected in the seven-day range.
        customer.waitFor("the delivery listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(delivered.orderId, OrdersCustomer.text(OrdersCustomer.row(rows, 0), R.id.order_id));
    }
}
