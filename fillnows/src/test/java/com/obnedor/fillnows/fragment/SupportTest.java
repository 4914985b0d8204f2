package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/** Support (drawer row 11): a problem with the last order becomes feedback and a ticket; the FAQ pages. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        // A new OrdersCustomer is built before every test, so each test starts from its own
        // signed-in customer.
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        // JUnit runs this even when a test fails, so the customer is always stopped.
        app.stop();
    }

    @Test
    public void billingProblemOfTheLastOrderRaisesATicket() throws Exception {
        // The booked order is kept so that its id can be compared with what the feedback sends.
        FillNowServer.Order order = openSupport();
        app.shown().getView().findViewById(R.id.cl_row).performClick();
        app.waitForScreen(Support_Question.class).getView().findViewById(R.id.billing_issue).performClick();
        View form = app.waitForScreen(Problem_Bill_fragment.class).getView();

        // Nothing is chosen yet, so this first report must be refused with a toast.
        form.findViewById(R.id.report_issue).performClick();
        assertEquals("Please Select issue", app.lastToast());
        RadioGroup issues = form.findViewById(R.id.radiogroup);
        // Child 1 is the issue that the feedback below carries as the subject "Invoice not
        // received".
        issues.getChildAt(1).performClick();
        // The issue is now chosen but the description is empty, so the refusal moves to an error
        // on edtInput1.
        form.findViewById(R.id.report_issue).performClick();
        assertEquals("Enter Description", ((EditText) form.findViewById(R.id.edtInput1)).getError().toString());

        OrdersCustomer.type(form, R.id.edtInput1, "The invoice of my last order never came");
        form.findViewById(R.id.report_issue).performClick();
        // One report makes two server records, feedback at index 0 and the ticket at index 1, so
        // the test waits for both.
        app.waitFor("the ticket", () -> app.server.tickets.size() == 2);
        JsonObject feedback = app.server.tickets.get(0);
        // The feedback sends the order id without its first three characters; for example,
        // "ABC123" would go as "123".
        assertEquals(order.orderId.substring(3), feedback.get("order_id").getAsString());
        assertEquals("Invoice not received", feedback.get("subject").getAsString());
        JsonObject ticket = app.server.tickets.get(1);
        assertEquals(app.user.userId, ticket.get("user").getAsString());
        assertEquals("The invoice of my last order never came", ticket.get("subquery").getAsString());
        // The confirmation dialog is recognised by its R.id.feed view, and the toast is read only
        // after that dialog appears.
        app.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.feed) != null);
        assertEquals("Ticket " + ticket.get("ticket_no").getAsString() + " has been raised, we will contact you shortly", app.lastToast());
        // After a successful report the form clears the radio group, so no button is checked.
        assertEquals(View.NO_ID, issues.getCheckedRadioButtonId());
    }

    @Test
    public void deliveryProblemRaisesATicket() throws Exception {
        openSupport();
        app.shown().getView().findViewById(R.id.cl_row).performClick();
        app.waitForScreen(Support_Question.class).getView().findViewById(R.id.delivery_issue).performClick();
        View form = app.waitForScreen(Delivery_related_Problem.class).getView();
        form.findViewById(R.id.report_problem).performClick();
        assertEquals("Please Select issue", app.lastToast());
        ((RadioGroup) form.findViewById(R.id.issue_radios)).getChildAt(0).performClick();
        OrdersCustomer.type(form, R.id.edtInput, "The bowser came two hours late");
        form.findViewById(R.id.report_problem).performClick();
        app.waitFor("the ticket", () -> app.server.tickets.size() == 2);
        // Index 1 is the ticket, and its query holds the label of radio child 0.
        assertEquals("Delivery delayed", app.server.tickets.get(1).get("query").getAsString());
        String ticket = app.server.tickets.get(1).get("ticket_no").getAsString();
        // The toast quotes the ticket number the server gave, and it may come after the ticket is
        // stored.
        app.waitFor("the confirmation", () -> ("Ticket " + ticket + " has been raised, we will contact you shortly").equals(app.lastToast()));
    }

    @Test
    public void faqPagesComeFromTheServer() throws Exception {
        openSupport();
        // The three arrays line up by index: a link, the web view it opens, and the server path it
        // loads. The last two links both use web_view_synergy.
        int[] links = {R.id.fillnow_faq, R.id.syergy, R.id.Question_ID};
        int[] pages = {R.id.web_view5, R.id.web_view_synergy, R.id.web_view_synergy};
        String[] paths = {"api/Api/faq", "api/Api/synergy_faq", "api/Api/price_faq"};
        for (int i = 0; i < links.length; i++) {
            // Every round waits for Support again, because the previous round popped back to it.
            Fragment support = app.waitForScreen(Support.class);
            support.getView().findViewById(links[i]).performClick();
            // The FAQ page is any shown fragment other than Support that already has its view.
            app.waitFor("the FAQ page", () -> !(app.shown() instanceof Support) && app.shown().getView() != null);
            assertEquals(app.server.url() + paths[i], shadowOf((WebView) app.shown().getView().findViewById(pages[i])).getLastLoadedUrl());
            // Popping the page right away brings Support back for the next link.
            app.activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /** The customer has an order on its way and opens Support from the drawer. */
    private FillNowServer.Order openSupport() throws Exception {
        // The customer needs a booked order, because the Support screen shows the last one.
        FillNowServer.Order order = FragmentDashboardRatingTest.bookedOrder(app);
        ListView drawer = app.activity.findViewById(R.id.left_drawer);
        // Row 11 of the drawer is clicked with both its position and its id set to 11.
        drawer.performItemClick(null, 11, 11);
        View support = app.waitForScreen(Support.class).getView();
        // Waiting until tv_urn shows the order id makes sure the last order has loaded before a
        // test clicks its row.
        app.waitFor("the last order", () -> order.orderId.equals(((TextView) support.findViewById(R.id.tv_urn)).getText().toString()));
        return order;
    }
}
