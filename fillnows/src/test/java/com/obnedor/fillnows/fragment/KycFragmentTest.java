/*
 * Fills the customer-details form, passes to the KYC documents and then form B, checking the
 * refusal toast at each stage. Field values travel forward as fragment arguments, so each later
 * screen is checked through getArguments(). Form B's asset list is then grown by one row.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.select;
import static com.obnedor.fillnows.OrdersCustomer.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.model.ProfileUpdateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * KYC → form B: the customer-details form (model.ProfileUpdateFragment, which no screen opens, so
 * it is put into the drawer's container the way the drawer shows its screens) checks its fields
 * in order and hands them to the KYC documents, whose Next opens form B, where assets are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class KycFragmentTest {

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
    public void detailsThenDocumentsLeadToFormB() throws Exception {
        // Placed into the same container the drawer uses, so waitForScreen finds it there.
        app.activity.replaceFragment(app.activity, R.id.ll_dashboard_container, new ProfileUpdateFragment(), null, true);
        ProfileUpdateFragment details = app.waitForScreen(ProfileUpdateFragment.class);
        View form = details.getView();
        Spinner city = form.findViewById(R.id.et_city);
        // The city spinner fills only after the state list and its cities arrive. Three entries
        // mark the first state's cities as loaded, and idle() lets the remaining queued work
        // finish before the form is used.
        app.waitFor("the first state's cities", () -> city.getCount() == 3);
        app.idle();

        // On an empty form the mobile number is the first field checked.
        form.findViewById(R.id.nextBtn).performClick();
        assertEquals("Enter Mobile", app.lastToast());
        type(form, R.id.et_address, "Plot 14, MIDC Bhosari");
        type(form, R.id.et_CustomerMobile, app.user.mobile);
        type(form, R.id.et_pincode, "411026");
        type(form, R.id.et_contact_person, "Asha Rao");
        type(form, R.id.et_designation, "Owner");
        form.findViewById(R.id.nextBtn).performClick();
        // Every text field is now filled. The category spinner is still at position 0, the
        // placeholder, so the category is the next check to fail.
        assertEquals("the placeholder is no category", "Select Category", app.lastToast());
        select(form, R.id.sp_category, 1);
        form.findViewById(R.id.nextBtn).performClick();
        KycFragment kyc = app.waitForScreen(KycFragment.class);
        assertEquals("Plot 14, MIDC Bhosari", kyc.getArguments().getString("address"));
        // The state argument is 1, the first state, whose cities were loaded above.
        assertEquals(1, kyc.getArguments().getInt("state"));

        // The PAN typed here is read again from form B's arguments, which shows it was passed on.
        type(kyc.getView(), R.id.et_pan_no, "AAACR5055K");
        kyc.getView().findViewById(R.id.nextBtn).performClick();
        FormBFragment formB = app.waitForScreen(FormBFragment.class);
        assertEquals("AAACR5055K", formB.getArguments().getString("panNo"));
        View b = formB.getView();
        // An add with no asset name is refused. Filling both name and type then adds exactly one
        // row.
        b.findViewById(R.id.add).performClick();
        assertEquals("Enter Asset Name", app.lastToast());
        type(b, R.id.et_asset, "Tank 2");
        type(b, R.id.et_asset_type, "Storage tank");
        b.findViewById(R.id.add).performClick();
        RecyclerView assets = b.findViewById(R.id.r_asset);
        assertEquals(1, assets.getAdapter().getItemCount());
    }
}
