/*
 * Covers the add-location form in four ways: from My Locations with a map pick, when a supplier
 * list fails to load, during a new customer's onboarding using GPS, and with only coarse location
 * granted. The spinner lists cascade: states load districts, a district loads its suppliers, and a
 * chosen entry loads its products. Each step is awaited by polling its adapter count. A shadow
 * Geocoder returns one prepared address, set by pickOnTheMap, which fills the address and pin.
 * After submit, the server's place records show what was sent.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.select;
import static com.obnedor.fillnows.OrdersCustomer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.LocationPickerActivity;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.activity.AddGSTActivity;
import com.obnedor.fillnows.activity.AddLocationActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.fillnows.FillNowServer;

/** Adding a location: My Locations → Add Location, the form with its lists, the map picker, addcustomerlocation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentAddLocationTest.GeocoderHere.class)
public class FragmentAddLocationTest {

    /** The device's geocoder: it knows the one place the customer stands at. */
    @Implements(Geocoder.class)
    public static class GeocoderHere {
        /**
         * Set by pickOnTheMap. While it is null, every lookup returns an empty list.
         */
        static Address answer;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder on the device, so the app asks it for addresses.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults, and answers any lookup with the one prepared
            // address.
            return answer == null ? Collections.emptyList() : Collections.singletonList(answer);
        }
    }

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
    public void addsTheLocationPickedOnTheMapAndListsIt() throws Exception {
        app.tapTile(R.string.add_location);
        MyLocations myLocations = app.waitForScreen(MyLocations.class);
        myLocations.getView().findViewById(R.id.btn_add_location).performClick();
        FragmentAddLocation form = app.waitForScreen(FragmentAddLocation.class);
        View view = form.getView();
        Spinner state = view.findViewById(R.id.et_state);
        Spinner district = view.findViewById(R.id.et_district);
        Spinner supplier = view.findViewById(R.id.et_prefered);
        // The form loads three states. Districts follow for the first state, and choosing district
        // 1 (Pune) loads its two suppliers.
        app.waitFor("the states", () -> state.getAdapter() != null && state.getAdapter().getCount() == 3);
        app.waitFor("the districts of the first state", () -> district.getAdapter().getCount() == 3);
        select(view, R.id.et_district, 1);
        app.waitFor("the suppliers of Pune", () -> supplier.getAdapter() != null && supplier.getAdapter().getCount() == 2);

        // a harmless mistake: no name yet
        view.findViewById(R.id.updateBtn).performClick();
        // The location name is checked first, so with none typed the submit stops here.
        assertEquals("Enter Location Name", app.lastToast());
        // a product chosen from the lists: Lubricants, then its engine oil
        Spinner product = view.findViewById(R.id.sp_category);
        // The list starts with two entries. Choosing position 1 on et_product reloads it with one
        // entry, the item added by addProduct. That item shows up below as product "51" in
        // category "2".
        app.waitFor("the fuels", () -> product.getAdapter() != null && product.getAdapter().getCount() == 2);
        select(view, R.id.et_product, 1);
        app.waitFor("the lubricants", () -> product.getAdapter() != null && product.getAdapter().getCount() == 1);
        // Lets the reloaded list settle its selection before Add reads it.
        app.idle();
        view.findViewById(R.id.addProduct).performClick();

        type(view, R.id.et_location_name, "Chakan warehouse");
        // The picked point is 18.7606 and the geocoder gives 410501, and both are copied into the
        // form.
        pickOnTheMap(view);
        assertEquals("18.7606", ((EditText) view.findViewById(R.id.et_lattitude)).getText().toString());
        assertEquals("410501", ((EditText) view.findViewById(R.id.et_pincode)).getText().toString());
        select(view, R.id.et_prefered, 1);
        app.idle();
        // Adds the selected supplier, which appears below as franchisee "41".
        view.findViewById(R.id.addFranchise).performClick();
        type(view, R.id.et_contact_person, "Kiran Patil");
        type(view, R.id.et_designation, "Store manager");
        type(view, R.id.et_customer_email, "kiran.patil@example.com");
        type(view, R.id.et_CustomerMobile, "9822012345");
        view.findViewById(R.id.updateBtn).performClick();

        // The view is checked too, because the fragment can be shown before its view is created.
        app.waitFor("back on My Locations", () -> app.shown() instanceof MyLocations && app.shown().getView() != null);
        assertEquals("Location added successfully.", app.lastToast());
        FillNowServer.Place added = placeNamed("Chakan warehouse");
        assertNotNull(added);
        // Built from the geocoder answer in the order address line, locality, postal code, admin
        // area: "Gat 112, Chakan MIDC" + "Chakan" + "410501" + "Maharashtra".
        assertEquals("Gat 112, Chakan MIDC, Chakan, 410501, Maharashtra", added.address);
        // State 1 and district 12 are the ids behind the first state and Pune.
        assertEquals("1", added.stateId);
        assertEquals("12", added.cityId);
        assertEquals("410501", added.pin);
        assertEquals(Collections.singletonList("41"), added.franchisees);
        assertEquals(Collections.singletonList("51"), added.products);
        assertEquals(Collections.singletonList("2"), added.categories);
        assertEquals("Kiran Patil", added.contactName);
        RecyclerView list = app.shown().getView().findViewById(R.id.rv_my_locations);
        // The seeded place plus the new one.
        app.waitFor("both locations listed", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void whenTheSuppliersOfAnotherDistrictFailToLoadNoneOfTheOldDistrictCanBeAdded() throws Exception {
        app.tapTile(R.string.add_location);
        app.waitForScreen(MyLocations.class).getView().findViewById(R.id.btn_add_location).performClick();
        View view = app.waitForScreen(FragmentAddLocation.class).getView();
        Spinner district = view.findViewById(R.id.et_district);
        Spinner supplier = view.findViewById(R.id.et_prefered);
        app.waitFor("the districts of the first state", () -> district.getAdapter().getCount() == 3);
        select(view, R.id.et_district, 1);
        app.waitFor("the suppliers of Pune", () -> supplier.getAdapter() != null && supplier.getAdapter().getCount() == 2);
        select(view, R.id.et_prefered, 1);
        app.idle();

        // the connection drops, then Nagpur is chosen
        app.server.stop();
        select(view, R.id.et_district, 2);
        // A null adapter means no supplier can be read from the list.
        app.waitFor("the supplier list emptied", () -> supplier.getAdapter() == null);
        view.findViewById(R.id.addFranchise).performClick();
        assertEquals("Please Select Fuel Supplier", app.lastToast());
    }

    @Test
    public void aNewCustomerAddsTheFirstLocationFromGpsAndMovesOnToGst() throws Exception {
        // The third seeded user has no location yet, so sign-in routes to onboarding, where the
        // form sits in mainLayout.
        String[] newCustomer = AppStart.USERS[2];
        Intent routed = AppStart.signIn(app.activity, app.server, newCustomer);
        assertEquals(AddLocationActivity.class.getName(), routed.getComponent().getClassName());
        AddLocationActivity onboarding = Robolectric.buildActivity(AddLocationActivity.class, routed).setup().get();
        FragmentAddLocation form = (FragmentAddLocation) onboarding.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        View view = form.getView();
        Spinner supplier = view.findViewById(R.id.et_prefered);
        app.waitFor("the suppliers of the first district", () -> supplier.getAdapter() != null && supplier.getAdapter().getCount() == 2);

        // Fine location is granted before Get Location is tapped, so the tap asks for updates that
        // the simulated GPS fix then answers.
        shadowOf(onboarding.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        view.findViewById(R.id.getLocation).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0760);
        here.setLongitude(72.8777);
        shadowOf((LocationManager) onboarding.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        app.idle();
        // Double.toString drops the trailing zero, so 19.0760 appears as "19.076".
        assertEquals("19.076", ((EditText) view.findViewById(R.id.et_lattitude)).getText().toString());

        type(view, R.id.et_location_name, "Andheri office");
        type(view, R.id.et_address, "12 Link Road, Andheri");
        // a harmless mistake: a short contact number
        type(view, R.id.et_contact_person, "Neha Iyer");
        type(view, R.id.et_customer_email, "neha.iyer@example.com");
        type(view, R.id.et_CustomerMobile, "98765");
        view.findViewById(R.id.updateBtn).performClick();
        // Five digits fail the ten-digit contact check before anything is sent.
        assertEquals("Enter 10 digit Contact No.", app.lastToast());
        type(view, R.id.et_CustomerMobile, "9876500003");
        type(view, R.id.et_pincode, "400053");
        view.findViewById(R.id.updateBtn).performClick();

        // peek does not consume the intent, so the next line can still take it.
        app.waitFor("the next onboarding step", () -> shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals(AddGSTActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        FillNowServer.User customer = app.server.user(newCustomer[1]);
        assertEquals("Andheri office", app.server.placesOf(customer).get(0).name);
        assertEquals("19.076", app.server.placesOf(customer).get(0).latitude);
    }

    @Test
    public void withOnlyApproximateLocationGrantedGetLocationFillsTheCoordinates() throws Exception {
        app.tapTile(R.string.add_location);
        app.waitForScreen(MyLocations.class).getView().findViewById(R.id.btn_add_location).performClick();
        View view = app.waitForScreen(FragmentAddLocation.class).getView();

        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        view.findViewById(R.id.getLocation).performClick();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        shadowOf((LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        app.idle();
        assertEquals("18.5204", ((EditText) view.findViewById(R.id.et_lattitude)).getText().toString());
    }

    /** The map button opens the picker; the place it returns fills the address, coordinates and pin. */
    private void pickOnTheMap(View form) throws Exception {
        // Prepares a GPS last-known fix at 18.7606, 73.8636 and the geocoder address first. It
        // then taps the map button, runs the picker from the intent the form asked a result for,
        // and taps the picker's first button. The picker's result is handed back to the host
        // activity, and idle() lets the form fill in.
        Context context = app.activity;
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.7606);
        here.setLongitude(73.8636);
        // The provider must be enabled and hold a last-known fix, so the picker has a position to
        // return.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address found = new Address(Locale.getDefault());
        found.setAddressLine(0, "Gat 112, Chakan MIDC");
        found.setLocality("Chakan");
        found.setAdminArea("Maharashtra");
        found.setPostalCode("410501");
        // Set before the tap, so the picker's or the form's lookup finds this address.
        GeocoderHere.answer = found;

        form.findViewById(R.id.map).performClick();
        // Takes the intent the form started for a result, which also serves as the key for
        // receiveResult.
        Intent asked = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), asked.getComponent().getClassName());
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, asked).setup().get();
        selectButton((ViewGroup) picker.findViewById(android.R.id.content)).performClick();
        // Selecting the place ends the picker with a result.
        assertTrue(picker.isFinishing());
        // Feeds the picker's result back as if the system returned it to the form's request.
        shadowOf(app.activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        app.idle();
    }

    /**
     * Searches depth-first in child order and returns the first Button found, even one nested
     * inside an earlier group. Returns null if the tree has no Button.
     */
    private static Button selectButton(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button inside = selectButton((ViewGroup) child);
                if (inside != null) {
                    return inside;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first of the user's places with exactly this name, or null.
     */
    private FillNowServer.Place placeNamed(String name) {
        for (FillNowServer.Place place : app.server.placesOf(app.user)) {
            if (place.name.equals(name)) {
                return place;
            }
        }
        return null;
    }
}
