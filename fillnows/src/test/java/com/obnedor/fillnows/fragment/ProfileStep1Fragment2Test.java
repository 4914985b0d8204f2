/*
 * Opens My Profile from drawer row 0 and checks that the form is filled from the server's record.
 * Updates are checked through the same record. The first test covers a server-side refusal, a
 * saved change and Next leading to the documents screen. The second test updates a profile with no
 * city and checks that its state is kept.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My Profile (drawer row 0): the complete profile from the server fills the form, an update is
 * saved (update_User_Profile) and Next leads on to the KYC documents.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStep1Fragment2Test {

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
    public void profileUpdatesAndLeadsToTheDocuments() throws Exception {
        ListView drawer = app.activity.findViewById(R.id.left_drawer);
        // Row 0 of the drawer list is My Profile.
        drawer.performItemClick(null, 0, 0);
        ProfileStep1Fragment2 profile = app.waitForScreen(ProfileStep1Fragment2.class);
        EditText name = profile.getView().findViewById(R.id.et_customer_name);
        Spinner city = profile.getView().findViewById(R.id.et_city);
        // Three cities loaded with position 1 selected means the saved city has been applied.
        // Until then the form is not complete.
        app.waitFor("the saved city", () -> city.getCount() == 3 && city.getSelectedItemPosition() == 1);
        assertEquals(app.user.name, name.getText().toString());
        assertEquals(app.user.pin, ((EditText) profile.getView().findViewById(R.id.et_pincode)).getText().toString());

        name.setText("");
        profile.getView().findViewById(R.id.updateBtn).performClick();
        // The bracketed message is the server's reply to the empty name, shown as a toast.
        app.waitFor("the server's refusal", () -> "[Name and email are required]".equals(app.lastToast()));

        name.setText("Asha R. Rao");
        OrdersCustomer.type(profile.getView(), R.id.et_pincode, "411019");
        profile.getView().findViewById(R.id.updateBtn).performClick();
        app.waitFor("the update", () -> "Profile updated".equals(app.lastToast()));
        assertEquals("Asha R. Rao", app.user.name);
        assertEquals("411019", app.user.pin);
        // The city id stays "12" because the selected city was left unchanged.
        assertEquals("12", app.user.city);

        profile.getView().findViewById(R.id.nextBtn).performClick();
        ProfileStep2Fragment documents = app.waitForScreen(ProfileStep2Fragment.class);
        // The documents screen is prefilled with the PAN stored for this customer.
        assertEquals(app.user.pan, ((EditText) documents.getView().findViewById(R.id.et_pan_no)).getText().toString());
    }

    @Test
    public void aProfileWithoutACityKeepsItsStateOnUpdate() throws Exception {
        // With no saved city, only the state can be restored. Three cities loaded shows the saved
        // state's list arrived.
        app.user.city = "";
        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        ProfileStep1Fragment2 profile = app.waitForScreen(ProfileStep1Fragment2.class);
        Spinner city = profile.getView().findViewById(R.id.et_city);
        app.waitFor("the saved state's cities", () -> city.getCount() == 3);
        profile.getView().findViewById(R.id.updateBtn).performClick();
        app.waitFor("the update", () -> "Profile updated".equals(app.lastToast()));
        // The state "1" survives the update even though no city was chosen.
        assertEquals("1", app.user.state);
    }
}
