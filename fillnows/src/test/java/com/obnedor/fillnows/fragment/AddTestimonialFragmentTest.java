/*
 * Reaches Support through drawer position 11 and opens the add-testimonial form. The test checks
 * the default location and vehicle, and a one-word text is rejected with the 20-word error. A
 * testimonial on the second vehicle is then saved and the field cleared. The vehicle's rating
 * dialog is then opened by hand with the arguments the booking dialog uses, and its Testimonials
 * tab must list the new text with the customer's name.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.dialog.IndividualRatingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Support's "add testimonial": the customer picks a location and vehicle and writes about it. */
@RunWith(RobolectricTestRunner.class)
public class AddTestimonialFragmentTest {

    /**
     * Signed in before each test and stopped after it.
     */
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
    public void testimonialOnTheChosenVehicleIsSaved() throws Exception {
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 11, 11);
        app.waitForScreen(Support.class).getView().findViewById(R.id.addTestimonialsBtn).performClick();
        View form = app.waitForScreen(AddTestimonialFragment.class).getView();
        Spinner vehicles = form.findViewById(R.id.vehcileSpinner);
        // The form loads two vehicles for the default location, and the first is selected by
        // default.
        app.waitFor("the vehicles", () -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 2);
        assertEquals("Bhosari plant", ((Spinner) form.findViewById(R.id.locationSpinner)).getSelectedItem());
        assertEquals("MH12 FB 4021", vehicles.getSelectedItem());

        // "Quick" is one word, so submitting shows the minimum-length error on the field rather
        // than a toast.
        OrdersCustomer.type(form, R.id.testimonialText, "Quick");
        form.findViewById(R.id.submitBtn).performClick();
        assertEquals("Testimonial Should be greater than or equals to 20 words",
                ((EditText) form.findViewById(R.id.testimonialText)).getError().toString());

        vehicles.setSelection(1);
        app.idle();
        OrdersCustomer.type(form, R.id.testimonialText, "Diesel at our plant before the shift, every time.");
        form.findViewById(R.id.submitBtn).performClick();
        app.waitFor("the thanks", () -> "Testimonial Saved".equals(app.lastToast()));
        // A saved testimonial empties the text field.
        assertEquals("", ((EditText) form.findViewById(R.id.testimonialText)).getText().toString());
        // the vehicle's ratings, opened as the booking dialog opens them, list it under Testimonials
        Bundle args = new Bundle();
        // The dialog reads these string arguments. A count of "0" is passed as it is.
        args.putString("vehicle_id", "72");
        args.putString("vehicle_name", "MH14 FB 7730");
        args.putString("count", "0");
        IndividualRatingDialog ratings = new IndividualRatingDialog();
        ratings.setArguments(args);
        ratings.show(app.activity.getSupportFragmentManager(), "dialog2");
        // Runs the pending show() transaction, so getDialog() returns the created dialog.
        app.idle();
        ratings.getDialog().findViewById(R.id.testimonialTab).performClick();
        RecyclerView list = ratings.getDialog().findViewById(R.id.ratingListRecyclerView);
        // Exactly one testimonial is expected under this vehicle's tab.
        app.waitFor("the testimonial", () -> list.getAdapter().getItemCount() == 1);
        View row = OrdersCustomer.row(list, 0);
        assertEquals("Diesel at our plant before the shift, every time.", OrdersCustomer.text(row, R.id.contentText));
        assertEquals(app.user.name, OrdersCustomer.text(row, R.id.customerName));
    }
}
