package com.obnedor.fillnows.placeOrder;

import static com.obnedor.fillnows.OrdersCustomer.row;
import static com.obnedor.fillnows.OrdersCustomer.select;
import static com.obnedor.fillnows.OrdersCustomer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.dialog.DialogBooking;
import com.obnedor.fillnows.dialog.DialogSlotUnavailable;
import com.obnedor.fillnows.fragment.FragmentLubricat;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/**
 * Placing an order from the dashboard: location, fuel price, delivery type, quantity, date and slot,
 * the availability check (DialogSlotUnavailable), the vehicles (DialogBooking) and bookSlot.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPlaceOrderTest {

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
    public void booksTheChosenSlotOnTheChosenVehicle() throws Exception {
        FragmentLubricat summary = bookOrder(app, "500");

        FillNowServer.Order order = app.server.ordersOf(app.user).get(0);
        assertEquals("500", order.qty);
        // The date is tomorrow, as fillTheForm set it through the date picker.
        assertEquals(LocalDate.now().plusDays(1).toString(), order.date);
        // Slot id "2" is the slot picked at spinner position 2, which the offer shows as 09:00 AM
        // - 12:00 PM.
        assertEquals("2", order.slotId);
        // Vehicle 72 is row 0 of the booking list, the row bookOffered takes.
        assertEquals("the nearest vehicle, listed first", "72", order.vehicleId);
        assertEquals("Bhosari plant", order.place.name);
        assertEquals("Slot booked", app.lastToast());
        // the booking dialogs hand on what the form chose, under the keys the next screen reads
        assertEquals(order.transactionId, summary.getArguments().getString("transactionId"));
        assertEquals("Bhosari plant", summary.getArguments().getString("selected_location"));
    }

    @Test
    public void offersTheNextFreeSlotWhenTheChosenOneIsFull() throws Exception {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Another customer books two orders on vehicle 71 and one on 72 for tomorrow. That makes
        // the 09:00 AM - 12:00 PM slot unavailable, so the dialog offers the next one.
        for (String vehicle : new String[]{"71", "71", "72"}) {
            othersBook(tomorrow, vehicle);
        }
        View form = fillTheForm(app, "50");
        // Without this pause the check tap would come less than a second after the slot choice and
        // be ignored.
        later(app);
        form.findViewById(R.id.btn_check_availability).performClick();
        // Fifty litres is below the minimum of 100, so the check is refused with a toast before
        // any dialog opens.
        assertEquals("Please enter the minimum quantity: 100", app.lastToast());
        type(form, R.id.et_quantity, "400");

        DialogFragment offer = checkAvailability(app, form);
        // The dialog shows the full slot next to the free one it offers.
        assertEquals("09:00 AM - 12:00 PM", text(offer, R.id.time_slot_unavailable));
        assertEquals(tomorrow, text(offer, R.id.date_slot_unavailable));
        assertEquals("12:00 PM - 03:00 PM", text(offer, R.id.slot1));
        assertEquals(tomorrow, text(offer, R.id.date_firstSlot));
        bookOffered(app, offer);

        FillNowServer.Order order = app.server.ordersOf(app.user).get(0);
        // Slot id "3" is the offered 12:00 PM - 03:00 PM slot, not the one the form asked for.
        assertEquals("3", order.slotId);
        assertEquals("400", order.qty);
    }

    @Test
    public void theVehicleOrdersTabBooksItsOwnSlot() throws Exception {
        DialogFragment offer = checkAvailability(app, fillTheForm(app, "500"));
        offer.getDialog().findViewById(R.id.slot1).performClick();
        offer.getDialog().findViewById(R.id.select_continue).performClick();
        app.waitFor("the vehicles offered", () -> app.activity.getSupportFragmentManager().findFragmentByTag("dialog1") instanceof DialogBooking);
        Dialog booking = ((DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog1")).getDialog();
        // Idling lets the booking dialog fill its list before its tabs are clicked.
        app.idle();
        // the happy-hour tab (06:00 PM - 09:00 PM) looked at first, then the vehicles' orders in the asked slot
        booking.findViewById(R.id.tv2).performClick();
        booking.findViewById(R.id.tv3).performClick();
        app.idle();
        // Row 0 is the nearest vehicle, and the last child of its linear1 is the place tapped.
        ViewGroup places = row(booking.findViewById(R.id.booking_recycler), 0).findViewById(R.id.linear1);
        places.getChildAt(places.getChildCount() - 1).performClick();
        later(app);
        booking.findViewById(R.id.bookOkButton).performClick();

        app.waitForScreen(FragmentLubricat.class);
        FillNowServer.Order order = app.server.ordersOf(app.user).get(0);
        // The tab switch leaves the asked slot, id "2" tomorrow, as the one booked.
        assertEquals("2", order.slotId);
        assertEquals(LocalDate.now().plusDays(1).toString(), order.date);
    }

    /**
     * Goes the way a customer goes from the dashboard to a booked order (once with a harmless
     * mistake: checking before the delivery type is chosen) and returns the order summary it leads to.
     */
    public static FragmentLubricat bookOrder(OrdersCustomer app, String litres) throws Exception {
        DialogFragment offer = checkAvailability(app, fillTheForm(app, litres));
        // With no other bookings, the offered slot is the one asked for.
        assertEquals("09:00 AM - 12:00 PM", text(offer, R.id.slot1));
        return bookOffered(app, offer);
    }

    /** The order form from the dashboard, filled in for tomorrow's 09:00-12:00 slot. */
    public static View fillTheForm(OrdersCustomer app, String litres) throws Exception {
        app.activity.findViewById(R.id.btn_place_order).performClick();
        FragmentPlaceOrder form = app.waitForScreen(FragmentPlaceOrder.class);
        View view = form.getView();
        Spinner locations = view.findViewById(R.id.tv_select_location);
        // The spinner is ready once its adapter holds two entries; position 1 is chosen below.
        app.waitFor("the locations", () -> locations.getAdapter() != null && locations.getAdapter().getCount() == 2);
        // The map shows one marker for the customer's only place.
        assertEquals(Collections.singletonList("Bhosari plant"), app.markers());

        // The pause separates the check tap from the last one. The tap still fails on purpose,
        // because no delivery type is chosen yet.
        later(app);
        view.findViewById(R.id.btn_check_availability).performClick();
        assertEquals("Please Select Delivery Type", app.lastToast());

        select(view, R.id.tv_select_location, 1);
        TextView price = view.findViewById(R.id.price);
        // The fuel price loads after the location is chosen, so the test waits for it.
        app.waitFor("the fuel price", () -> price.getText().toString().equals("Rs. 89.82/Ltr."));
        assertEquals("Bhosari plant", ((TextView) view.findViewById(R.id.tv_selected_location)).getText().toString());
        select(view, R.id.sp_select_delivery_type, 1);
        type(view, R.id.et_quantity, litres);

        later(app);
        view.findViewById(R.id.llDate).performClick();
        // Tapping the date row opens the picker, which is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // DatePickerDialog counts months from zero, so getMonthValue() minus 1 is passed; March
        // (3) is passed as 2.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Spinner slots = view.findViewById(R.id.tv_preferedd_slot);
        // The slot list loads only after a date is set; it holds six entries and position 2 is
        // chosen.
        app.waitFor("the slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);
        select(view, R.id.tv_preferedd_slot, 2);
        app.idle();
        return view;
    }

    /** Check Availability: the dialog that offers the free slot. */
    public static DialogFragment checkAvailability(OrdersCustomer app, View form) throws Exception {
        // The pause keeps this tap from landing within a second of the form's last tap.
        later(app);
        form.findViewById(R.id.btn_check_availability).performClick();
        app.waitFor("the free slot offered", () -> app.activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DialogSlotUnavailable);
        return (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Takes the offered slot, the nearest vehicle's first free place, and books. */
    static FragmentLubricat bookOffered(OrdersCustomer app, DialogFragment offer) throws Exception {
        offer.getDialog().findViewById(R.id.slot1).performClick();
        offer.getDialog().findViewById(R.id.select_continue).performClick();

        app.waitFor("the vehicles offered", () -> app.activity.getSupportFragmentManager().findFragmentByTag("dialog1") instanceof DialogBooking);
        DialogFragment booking = (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog1");
        // Idling lets the vehicle list fill before its item count is read.
        app.idle();
        RecyclerView vehicles = booking.getDialog().findViewById(R.id.booking_recycler);
        // Two vehicles are offered; row 0 is expected to be the nearest.
        assertEquals(2, vehicles.getAdapter().getItemCount());
        View nearest = row(vehicles, 0);
        assertEquals("MH14 FB 7730", OrdersCustomer.text(nearest, R.id.tv_VehicleNumber));
        // The rating button opens the "dialog2" rating for the same vehicle, which is dismissed
        // before booking.
        nearest.findViewById(R.id.ratingLayoutBtn).performClick();
        app.idle();
        DialogFragment rating = (DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog2");
        assertEquals("MH14 FB 7730", text(rating, R.id.vehicleNameText));
        rating.dismiss();
        booking.getDialog().findViewById(R.id.bookOkButton).performClick();
        // Pressing OK before a place is chosen only gets a toast, and nothing is booked.
        assertEquals("OK before a place is chosen asks for one", "Please select any slot", app.lastToast());
        ViewGroup places = nearest.findViewById(R.id.linear1);
        places.getChildAt(places.getChildCount() - 1).performClick();
        // The place tap came just before, so OK needs the pause to count.
        later(app);
        booking.getDialog().findViewById(R.id.bookOkButton).performClick();

        FragmentLubricat summary = app.waitForScreen(FragmentLubricat.class);
        // The summary needs its arguments, which carry the booking on.
        assertNotNull(summary.getArguments());
        return summary;
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** Other customers' bookings on a vehicle. */
    private void othersBook(String date, String vehicle) {
        // USERS[3] is the nogst customer, who is seeded with a place, so placesOf(other).get(0)
        // exists.
        FillNowServer.User other = app.server.user(AppStart.USERS[3][1]);
        // addOrder returns the stored order, whose vehicleId is then set to the given vehicle.
        app.server.addOrder(app.server.placesOf(other).get(0), "100", LocalDate.parse(date)).vehicleId = vehicle;
    }

    /** The screens ignore a second tap within a second: the customer's next tap comes later. */
    static void later(OrdersCustomer app) {
        // 1100 ms is just past the one-second window in which a second tap is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
