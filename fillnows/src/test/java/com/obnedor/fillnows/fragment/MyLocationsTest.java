/*
 * Opens My Locations, taps the single listed location and edits it in ProfileStep3Fragment. The
 * update's effect is checked on the server's own Place record, which is fetched before the edit
 * and read again after it. The edit first trips two checks, an empty name and a comma latitude. It
 * then adds a product and an asset, and asserts the saved name, contact, city, assets, products
 * and categories.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.row;
import static com.obnedor.fillnows.OrdersCustomer.select;
import static com.obnedor.fillnows.OrdersCustomer.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** My Locations lists the customer's locations; a tap opens one in ProfileStep3Fragment, which sends UpdateCustomerInfo. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationsTest {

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
    public void editsTheListedLocation() throws Exception {
        // The Place is fetched before the edit and read after it, so the assertions at the end see
        // the server's changes to this same object.
        FillNowServer.Place place = app.server.placesOf(app.user).get(0);
        app.tapTile(R.string.add_location);
        MyLocations myLocations = app.waitForScreen(MyLocations.class);
        RecyclerView list = myLocations.getView().findViewById(R.id.rv_my_locations);
        app.waitFor("the location listed", () -> list.getAdapter().getItemCount() == 1);
        View listed = row(list, 0);
        assertEquals("Bhosari plant", ((TextView) listed.findViewById(R.id.locationName)).getText().toString());
        assertEquals("Pune", ((TextView) listed.findViewById(R.id.cityName)).getText().toString());
        listed.performClick();

        ProfileStep3Fragment edit = app.waitForScreen(ProfileStep3Fragment.class);
        View form = edit.getView();
        Spinner district = form.findViewById(R.id.et_district);
        // The form is usable only once the district adapter exists, holds three entries and has
        // the saved "Pune" selected. Earlier, the saved values may not yet be applied.
        app.waitFor("the saved district chosen", () -> district.getAdapter() != null && district.getAdapter().getCount() == 3
                && "Pune".equals(String.valueOf(district.getSelectedItem())));
        assertEquals("Plot 14, MIDC Bhosari", ((TextView) form.findViewById(R.id.et_address)).getText().toString());

        // a harmless mistake: the name emptied
        type(form, R.id.et_location_name, "");
        // An emptied name is refused before anything is sent.
        form.findViewById(R.id.updateBtn).performClick();
        assertEquals("Enter location name", app.lastToast());
        // a product chosen from the lists: Fuel, then Petrol
        Spinner product = form.findViewById(R.id.sp_category);
        app.waitFor("the fuels", () -> product.getAdapter() != null && product.getAdapter().getCount() == 2);
        // Position 1 in the two-entry fuel list is chosen. idle() lets the selection's follow-up
        // work run before addProduct reads it.
        select(form, R.id.sp_category, 1);
        app.idle();
        form.findViewById(R.id.addProduct).performClick();

        type(form, R.id.et_location_name, "Bhosari plant 2");
        // a latitude typed with a comma
        String latitude = ((TextView) form.findViewById(R.id.et_lattitude)).getText().toString();
        // Swapping dots for commas turns a value like 18.5 into "18,5", which the latitude check
        // refuses.
        type(form, R.id.et_lattitude, latitude.replace('.', ','));
        form.findViewById(R.id.updateBtn).performClick();
        assertEquals("Enter valid latitude and longitude", app.lastToast());
        // The original latitude is restored so the update can pass.
        type(form, R.id.et_lattitude, latitude);
        type(form, R.id.et_contact_person, "Meera Joshi");
        type(form, R.id.et_asset, "Fire pump");
        form.findViewById(R.id.add).performClick();
        form.findViewById(R.id.updateBtn).performClick();
        // The toast text has two spaces and must match exactly.
        app.waitFor("the update answered", () -> "Updated  successfully".equals(app.lastToast()));

        assertEquals("Bhosari plant 2", place.name);
        assertEquals("Meera Joshi", place.contactName);
        // "12" is the id of the Pune district selected above.
        assertEquals("12", place.cityId);
        List<String> assets = new ArrayList<>();
        // Each asset is an array with the name at index 1 and the type at index 2. The result
        // lists the existing asset first, then "Fire pump" added in this test.
        for (String[] asset : place.assets) {
            assets.add(asset[1] + "/" + asset[2]);
        }
        assertEquals("[DG set 1/Generator, Fire pump/DG Set]", assets.toString());
        // One product ("4") and one category ("1") were added, from the fuel chosen above.
        assertEquals(Collections.singletonList("4"), place.products);
        assertEquals(Collections.singletonList("1"), place.categories);
    }
}
