/*
 * Exercises the Product Prices screen reached from the drawer after start has signed in. The
 * state, district, product and OMC spinners cascade: each one is waited on after the previous
 * selection. The approximate-rate label then shows the picked product's rate. A Search with no day
 * set expects the server's no-record text. After a day is set through the date dialog, Search
 * shows that day's rate and its last-update date.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Product Prices (drawer row 9): the day's rate of a product in a district, and its rate on a past day. */
@RunWith(RobolectricTestRunner.class)
public class FragmentProductRatesTest {

    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void currentAndPastRateOfDieselInPune() throws Exception {
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 9, 9);
        View screen = app.waitForScreen(FragmentProductRates.class).getView();
        Spinner states = screen.findViewById(R.id.tv_select_state);
        // Four state entries are expected; picking index 1 is what the district spinner is waited
        // on after.
        app.waitFor("the states", () -> states.getAdapter().getCount() == 4);
        states.setSelection(1);
        Spinner cities = screen.findViewById(R.id.tv_select_city);
        app.waitFor("the districts", () -> cities.getAdapter() != null && cities.getAdapter().getCount() == 4);
        // Index 2 of the four district entries must be Pune; index 2 is then selected.
        assertEquals("Pune", cities.getAdapter().getItem(2));
        cities.setSelection(2);
        Spinner products = screen.findViewById(R.id.tv_select_product);
        Spinner omcs = screen.findViewById(R.id.tv_select_omc);
        app.waitFor("the products and OMCs", () -> products.getAdapter() != null && omcs.getAdapter() != null);
        assertEquals("Pune Fuel Partners", omcs.getAdapter().getItem(1));
        products.setSelection(1);
        // Lets the product selection's pending work run before the label is read.
        app.idle();
        TextView rate = screen.findViewById(R.id.lbl_approx_rate);
        // Pune diesel at 89.82, the same rate the order-history and report tests price their
        // orders with.
        assertEquals("Approx Rate of:Diesel in Pune is 89.82", rate.getText().toString());

        // no day picked yet: the server has no record
        screen.findViewById(R.id.Search).performClick();
        // The label is replaced by the server's answer, so the test waits for the text instead of
        // asserting at once.
        app.waitFor("no record", () -> "No Record found in datbase".equals(rate.getText().toString()));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        screen.findViewById(R.id.date_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, hence getMonthValue() - 1: a day in month 3 is
        // passed as 2.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        screen.findViewById(R.id.Search).performClick();
        // The picker label is year-month-day with no zero padding: day 5 of month 3 shows as the
        // year followed by "-3-5".
        assertEquals(yesterday.getYear() + "-" + yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth(),
                ((TextView) screen.findViewById(R.id.date_picker)).getText().toString());
        app.waitFor("the past rate", () -> rate.getText().toString().startsWith("Approx Rate of:Diesel in Pune is "));
        assertEquals("Approx Rate of:Diesel in Pune is 89.82", rate.getText().toString());
        // The last-update text uses LocalDate.toString, which is zero-padded ISO, unlike the
        // picker label above, wrapped in "<Last Update " and ">".
        assertEquals("<Last Update " + yesterday + ">", ((TextView) screen.findViewById(R.id.last_update_date)).getText().toString());
    }
}
