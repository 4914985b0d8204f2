package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Reports: the drawer's Reports totals a location's deliveries of a period and downloads them as PDF or Excel. */
@RunWith(RobolectricTestRunner.class)
public class FragmentReportTest {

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
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        customer.openDrawer("Reports");
        View root = customer.waitForScreen(FragmentReport.class).getView();
        Spinner locations = root.findViewById(R.id.loc_spinner);
        customer.waitFor("the locations", () -> locations.getAdapter() != null && locations.getAdapter().getCount() == 2);

        root.findViewById(R.id.go_invoice).performClick();
        assertEquals("Please select location", OrdersCustomer.lastToast());

        locations.setSelection(1);
        customer.idle();
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_from_date), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_to_date), LocalDate.now());
        root.findViewById(R.id.go_invoice).performClick();
        customer.waitFor("the totals", () -> "300.0Liter".equals(OrdersCustomer.text(root, R.id.qty)));
        // 300 l of diesel at Pune's 89.82
        assertTrue(OrdersCustomer.text(root, R.id.amount).contains("26,946.00"));

        root.findViewById(R.id.pdf).performClick();
        root.findViewById(R.id.download).performClick();
        assertTrue(OrdersCustomer.fetch(customer.lastDownload()).startsWith(delivered.orderId + ","));
        root.findViewById(R.id.exel).performClick();
        root.findViewById(R.id.download).performClick();
        String excel = customer.lastDownload();
        assertTrue(excel, excel.startsWith(customer.server.url() + "api/Api/downloadOrderList?location_id=" + customer.place.id));
        assertTrue(OrdersCustomer.fetch(excel).startsWith(delivered.orderId + ","));
    }
}
