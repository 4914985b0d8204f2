/*
 * Opens Add Asset from the dashboard tile. The test waits for the location list and the map
 * marker, and checks the no-location and empty-name toasts. It then adds an asset to the first
 * location and submits it. Success returns to the dashboard, with the asset stored on the server
 * place after the seeded one. Failure, with the server stopped, keeps the screen and shows the
 * server-problem toast.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.select;
import static com.obnedor.fillnows.OrdersCustomer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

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

/** Add Asset: the customer's locations on the map and in a list, assets collected and sent with addcustomerlocationasset. */
@RunWith(RobolectricTestRunner.class)
public class FragmentAddAssestsTest {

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
    public void addsAnAssetToTheChosenLocation() throws Exception {
        // The user's first place, whose asset list the server updates on submit.
        FillNowServer.Place place = app.server.placesOf(app.user).get(0);
        app.tapTile(R.string.add_asset);
        FragmentAddAssests screen = app.waitForScreen(FragmentAddAssests.class);
        View view = screen.getView();
        Spinner locations = view.findViewById(R.id.tv_select_location);
        // Two entries: position 0, which counts as no location, and "Bhosari plant" at position 1.
        app.waitFor("the locations", () -> locations.getAdapter() != null && locations.getAdapter().getCount() == 2);
        assertEquals(Collections.singletonList("Bhosari plant"), app.markers());

        // harmless mistakes: no location chosen, no asset name
        view.findViewById(R.id.btnSubmit).performClick();
        assertEquals("No location selected", app.lastToast());
        view.findViewById(R.id.add).performClick();
        assertEquals("Enter Asset Name", app.lastToast());

        select(view, R.id.tv_select_location, 1);
        app.idle();
        assertEquals("Bhosari plant", ((TextView) view.findViewById(R.id.tv_selected_location)).getText().toString());
        type(view, R.id.et_asset, "Boiler 2");
        select(view, R.id.et_asset_type, 1);
        // Add puts the named asset in the pending list, and Submit then sends that list.
        view.findViewById(R.id.add).performClick();
        view.findViewById(R.id.btnSubmit).performClick();

        app.waitFor("back on the dashboard", () -> app.shown() instanceof FragmentDashboard);
        assertEquals("Asset added successfully.", app.lastToast());
        List<String> assets = new ArrayList<>();
        // Each stored asset row holds the name at index 1 and the type at index 2. The seeded
        // generator stays first, and the new asset is appended.
        for (String[] asset : place.assets) {
            assets.add(asset[1] + "/" + asset[2]);
        }
        assertEquals("[DG set 1/Generator, Boiler 2/Stationery Equipment]", assets.toString());
    }

    @Test
    public void aSubmitThatFailsIsReported() throws Exception {
        app.tapTile(R.string.add_asset);
        View view = app.waitForScreen(FragmentAddAssests.class).getView();
        Spinner locations = view.findViewById(R.id.tv_select_location);
        app.waitFor("the locations", () -> locations.getAdapter() != null && locations.getAdapter().getCount() == 2);
        select(view, R.id.tv_select_location, 1);
        app.idle();
        type(view, R.id.et_asset, "Boiler 2");
        view.findViewById(R.id.add).performClick();

        // A stopped server makes the submit request fail, which shows the server_problem toast and
        // leaves the form open.
        app.server.stop(); // the network is gone when the customer submits
        view.findViewById(R.id.btnSubmit).performClick();
        app.waitFor("the failure told", () -> app.activity.getString(R.string.server_problem).equals(app.lastToast()));
        assertTrue(app.shown() instanceof FragmentAddAssests);
    }
}
