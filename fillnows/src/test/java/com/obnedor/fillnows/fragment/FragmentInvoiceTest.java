/*
 * Checks the Invoices screen as it lists final invoices and proformas by type and date period and
 * downloads each. The orders are seeded on the test server before signIn, so they exist when the
 * screen first asks for them. A delivered order supplies the final invoice, and a future booked
 * order is given a proforma number. A row click followed by ok downloads the final invoice. A long
 * click followed by the alert's positive button downloads the proforma. The tests check the start
 * of each downloaded file.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/** Invoices and proforma: the drawer's Invoices, the list by type and period, their downloads. */
@RunWith(RobolectricTestRunner.class)
public class FragmentInvoiceTest {

    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        // Not signed in here, because the test seeds orders before signing in.
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void finalInvoiceAndProformaAreListedAndDownloaded() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        // Advancing the order to delivered gives it the invoiceNo that the list and the download
        // are checked against.
        customer.server.advance(delivered, "12", "Delivered");
        FillNowServer.Order booked = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        // The proforma number is "PI" followed by the order id from its fourth character on, the
        // same form FragmentMakePaymentTest expects the app's payment flow to produce.
        booked.proformaNo = "PI" + booked.orderId.substring(3);
        customer.signIn();
        customer.openDrawer("Invoices");
        View root = customer.waitForScreen(FragmentInvoice.class).getView();

        // Go with no type chosen is refused with a toast.
        root.findViewById(R.id.go_invoice).performClick();
        assertEquals("Please Select Invoice Type", OrdersCustomer.lastToast());

        root.findViewById(R.id.lbl_invoice).performClick();
        OrdersCustomer.choose(root.findViewById(R.id.rg_invoice), "Final Invoice");
        // A period from seven days back to seven days ahead covers both the order two days back
        // and the one tomorrow.
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_from_date), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_to_date), LocalDate.now().plusDays(7));
        RecyclerView list = root.findViewById(R.id.rv_invoice_list);
        root.findViewById(R.id.go_invoice).performClick();
        // The list fills asynchronously, and the adapter is null until the answer arrives.
        customer.waitFor("the final invoice", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(delivered.invoiceNo, OrdersCustomer.text(OrdersCustomer.row(list, 0), R.id.tv_urn));
        OrdersCustomer.row(list, 0).findViewById(R.id.cl_row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The downloaded file is expected to begin with the invoice number and the order id,
        // separated by a comma.
        assertTrue(OrdersCustomer.fetch(customer.lastDownload()).startsWith(delivered.invoiceNo + "," + delivered.orderId));

        // Only the type changes. The dates picked above still apply.
        OrdersCustomer.choose(root.findViewById(R.id.rg_invoice), "Proforma Invoice");
        root.findViewById(R.id.go_invoice).performClick();
        // The row text is checked as well as the count, because the final-invoice list already
        // held one row.
        customer.waitFor("the proforma", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && booked.proformaNo.equals(OrdersCustomer.text(OrdersCustomer.row(list, 0), R.id.tv_urn)));
        OrdersCustomer.row(list, 0).findViewById(R.id.cl_row).performLongClick();
        // Lets the long click's alert dialog appear before its positive button is pressed.
        customer.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        customer.idle();
        assertEquals("File Downloading Watch ur notification", OrdersCustomer.lastToast());
        assertTrue(OrdersCustomer.fetch(customer.lastDownload()).startsWith(booked.proformaNo + "," + booked.orderId));
    }
}
