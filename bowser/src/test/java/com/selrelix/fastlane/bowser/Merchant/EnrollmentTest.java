/*
 * Drives a merchant's existing-customer enrollment through the app's own fragments under
 * Robolectric. Before each flow, an ISO 14443 card is placed in the reader's field. customerFound
 * walks the drawer to the customer search and confirms the customer. writeTag fills the vehicle
 * form, gets a site location, takes the sticker tag and runs the reader. confirmByOtp types the
 * customer's OTP and waits for the success screen. The tests then check the card's blocks and the
 * customer record held by BowserServer. Setup and teardown share the application context, so card,
 * pinpad and the static login role are reset between tests.
 */
package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.drawer;
import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.merchantHome;
import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.runReader;
import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.datecs.pinpad.rfid.ISO14443Card;
import com.datecs.pinpad.rfid.RFID;
import com.selrelix.fastlane.bowser.Device_Bundle.PinpadManager;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.views.DeviceMaps;
import com.selrelix.fastlane.bowser.views.FragmentAddVehicle;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.Fragment_AddVehicle_Type;
import com.selrelix.fastlane.bowser.views.Fragment_Confirm;
import com.selrelix.fastlane.bowser.views.Fragment_TagVehicle;
import com.selrelix.fastlane.bowser.views.Get_Location;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import infra.launch.AppStart;
import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/**
 * Drawer ENROLLMENT → Existing customer. The merchant finds the customer (GETUSERDATA), picks the
 * vehicle, gets a sticker tag (GETTAGNO), writes it to the tag card (MainActivity on the Datecs stand-in),
 * asks the customer's OTP (PRETAGASSIGN) and binds the tag with it (POSTTAGASSIGN); a new vehicle of theirs is
 * added with its tag (ENGG_VEHICLEADD) and bound the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentTest {

    /**
     * Shared by setup, teardown and pickSiteLocation, which gets its LocationManager from it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServerAndPairTheReader() {
        AppStart.start(app);
        // Location permissions are granted as well as Bluetooth ones because writeTag's site
        // picker reads the GPS provider. The adapter is enabled and given exactly one bonded
        // device for the reader step to find.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")));
    }

    @After
    public void stopServer() {
        // Clears what the tests leave behind: the card in the field, the pinpad connection from
        // the getInstance singleton, and the static role, which is set back to "d".
        SignedInHome.stop();
        RFID.putCardInField(null);
        PinpadManager.getInstance(app).disconnect();
        FragmentLoginScreen.role = "d";
    }

    @Test
    public void existingCustomersVehicleGetsAWrittenTagBoundByTheirOtp() {
        // The seeded customer's record is kept so its vehicles and otp can be read after the flow
        // has changed them.
        BowserApi.User customer = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // The reader writes into this card's blocks, and the asserts below read them back.
        ISO14443Card card = new ISO14443Card(new byte[]{0x04, 0x22, 0x33, 0x44});
        RFID.putCardInField(card);
        FragmentActivity activity = customerFound();
        Fragment_TagVehicle vehicles = waitFor(() -> shown(activity, R.id.container, Fragment_TagVehicle.class));
        // The click goes to the llItem view inside the first row rather than to the row itself.
        // Idling the main looper lets the resulting fragment change run.
        rowOf(vehicles.getView().findViewById(R.id.listVehicle), 0).findViewById(R.id.llItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentAddVehicle form = waitFor(() -> shown(activity, R.id.container, FragmentAddVehicle.class));
        // The form opens filled with the picked vehicle's number, the one seeded as the customer's
        // first vehicle.
        assertEquals("MH01AB1234", ((EditText) form.getView().findViewById(R.id.etdVehicleNumber)).getText().toString());
        String tag = writeTag(activity, form);
        // block(n, 16) gives the 16 bytes of a block. Decoded as ASCII and trimmed, block 20 holds
        // the tag, block 17 the vehicle number and block 21 the customer's mobile.
        assertEquals(tag, new String(card.block(20, 16), StandardCharsets.US_ASCII).trim());
        assertEquals("MH01AB1234", new String(card.block(17, 16), StandardCharsets.US_ASCII).trim());
        assertEquals(BowserServer.SEED_MOBILE, new String(card.block(21, 16), StandardCharsets.US_ASCII).trim());

        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Confirm.class)).getView(), R.id.btnSubmit); // PRETAGASSIGN: the customer gets an OTP
        confirmByOtp(activity, customer);
        // Index 0 is the vehicle picked from row 0, so the tag must be bound to it.
        Map<String, Object> vehicle = customer.vehicles.get(0);
        assertEquals(tag, vehicle.get("TagID"));
        // The server keeps this flag as the string "true", not as a boolean.
        assertEquals("true", vehicle.get("IsMerchantBinded"));
    }

    /** The customer's code, handed to the OTP screen by the SMS auto-read (AUTOReceiveOTP), binds the tag. */
    @Test
    public void theOtpReadFromTheSmsBindsTheTag() {
        BowserApi.User customer = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        RFID.putCardInField(new ISO14443Card(new byte[]{0x04, 0x22, 0x33, 0x55}));
        FragmentActivity activity = customerFound();
        Fragment_TagVehicle vehicles = waitFor(() -> shown(activity, R.id.container, Fragment_TagVehicle.class));
        rowOf(vehicles.getView().findViewById(R.id.listVehicle), 0).findViewById(R.id.llItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = writeTag(activity, waitFor(() -> shown(activity, R.id.container, FragmentAddVehicle.class)));
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Confirm.class)).getView(), R.id.btnSubmit);
        // The OTP screen must already be in the container before the code is handed to the static
        // AUTOReceiveOTP, the entry point the SMS auto-read uses.
        waitFor(() -> shown(activity, R.id.container, Frag_Merc_EnterOtpScreen.class));

        Frag_Merc_EnterOtpScreen.AUTOReceiveOTP(waitFor(() -> customer.otp));
        waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        // Binding by the auto-read code leaves the same TagID on the first vehicle as typing the
        // code does.
        assertEquals(tag, customer.vehicles.get(0).get("TagID"));
    }

    @Test
    public void newVehicleOfAnExistingCustomerIsAddedWithItsTag() {
        BowserApi.User customer = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        RFID.putCardInField(new ISO14443Card(new byte[]{0x04, 0x55, 0x66, 0x77}));
        FragmentActivity activity = customerFound();
        // Tapping llAddVehicle instead of a vehicle row takes the new-vehicle path.
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_TagVehicle.class)).getView(), R.id.llAddVehicle);
        Fragment_AddVehicle_Type types = waitFor(() -> shown(activity, R.id.container, Fragment_AddVehicle_Type.class));
        // The type icons are tapped only once their layout has become visible.
        waitFor(() -> types.llVehicleTYpe.getVisibility() == View.VISIBLE);
        tap(types.getView(), R.id.ivSedan);

        FragmentAddVehicle form = waitFor(() -> shown(activity, R.id.container, FragmentAddVehicle.class));
        ((EditText) form.getView().findViewById(R.id.etdVehicleNumber)).setText("MH05GH3030");
        String tag = writeTag(activity, form);
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Confirm.class)).getView(), R.id.btnSubmit); // ENGG_VEHICLEADD, then the customer's OTP
        confirmByOtp(activity, customer);
        // The new vehicle is read at the last index of the customer's list, after the seeded ones.
        Map<String, Object> added = customer.vehicles.get(customer.vehicles.size() - 1);
        assertEquals("MH05GH3030", added.get("vcrVehicleno"));
        assertEquals(tag, added.get("TagID"));
    }

    @Test
    public void anUnregisteredNumberGetsTheServersAnswer() {
        // No card is placed; the search stops at the server's refusal, shown in a dialog.
        Fragment_Merchant home = merchantHome();
        FragmentActivity activity = home.getActivity();
        drawer(home, 0, -1); // ENROLLMENT
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Enrollment.class)).getView(), R.id.llExistingCustomer);
        Frag_Existing_Customer search = waitFor(() -> shown(activity, R.id.container, Frag_Existing_Customer.class));
        type(search.getView(), R.id.etdMobileNumber, "9000000009");
        tap(search.getView(), R.id.btnSearch);
        dialogWith("Mobile number is not registered.");
    }

    /** Merchant home → ENROLLMENT → Existing customer, found by number (an empty number is refused first). */
    private FragmentActivity customerFound() {
        Fragment_Merchant home = merchantHome();
        FragmentActivity activity = home.getActivity();
        drawer(home, 0, -1); // ENROLLMENT
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Enrollment.class)).getView(), R.id.llExistingCustomer);
        Frag_Existing_Customer search = waitFor(() -> shown(activity, R.id.container, Frag_Existing_Customer.class));
        // The first Search is tapped with the number field empty, to get the refusal dialog; it is
        // dismissed before the real number is typed.
        tap(search.getView(), R.id.btnSearch);
        dialogWith("Enter mobile number !").dismiss();
        type(search.getView(), R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        tap(search.getView(), R.id.btnSearch);
        // Confirming the found customer leads to the vehicle list. The activity is returned
        // because every later screen replaces R.id.container in it.
        tap(waitFor(() -> shown(activity, R.id.container, Fragment_Confirm.class)).getView(), R.id.btnSubmit);
        return activity;
    }

    /** Fills the vehicle form, takes the server's sticker tag (GETTAGNO) and writes it with the reader picked. */
    private String writeTag(FragmentActivity activity, FragmentAddVehicle form) {
        // The form is submitted only after location, email, mobile, an ID proof row and
        // radioButton1 are all set.
        pickSiteLocation(activity, form);
        ((EditText) form.getView().findViewById(R.id.edtmailid)).setText("ravi@example.com");
        ((EditText) form.getView().findViewById(R.id.edtmobile)).setText(BowserServer.SEED_MOBILE);
        rowOf(form.getView().findViewById(R.id.rv_id_proof_list), 0).performClick();
        form.radioButton1.performClick();
        form.btnSubmit.performClick();

        Frag_TagNo_Screen tagScreen = waitFor(() -> shown(activity, R.id.container, Frag_TagNo_Screen.class));
        tagScreen.spinTagList.setSelection(1); // RFID STICKER: the tag the server gave
        shadowOf(Looper.getMainLooper()).idle();
        // The tag number is read after the spinner selection has filled etdTagNo. It is the value
        // later compared with card block 20 and the server's TagID.
        String tag = text(tagScreen.getView(), R.id.etdTagNo);
        tap(tagScreen.getView(), R.id.btnSubmit);
        // The activity that runReader drives must finish with RESULT_OK for the write to count as
        // done.
        assertEquals(Activity.RESULT_OK, shadowOf(runReader(activity)).getResultCode());
        return tag;
    }

    /** The OTP screen takes the code the server sent the customer; the tag is bound (POSTTAGASSIGN). */
    private static void confirmByOtp(FragmentActivity activity, BowserApi.User customer) {
        // The code the server stored on the customer is typed into the hidden PIN field. Reaching
        // FragmentSuccessfullScreen is what shows the binding finished.
        Frag_Merc_EnterOtpScreen otp = waitFor(() -> shown(activity, R.id.container, Frag_Merc_EnterOtpScreen.class));
        String sent = waitFor(() -> customer.otp);
        ((EditText) otp.getView().findViewById(R.id.mPinHiddenEditText)).setText(sent);
        waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
    }

    /** The site button: Get_Location finds this device's place and hands it back to the form. */
    private void pickSiteLocation(FragmentActivity activity, FragmentAddVehicle form) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a last-known fix at 19.07, 72.87 for Get_Location
        // to find.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        form.btnLatLong.performClick();
        // Robolectric records a started activity but does not run it. The test builds Get_Location
        // from the very intent the form sent.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        Get_Location picker = Robolectric.buildActivity(Get_Location.class, asked).setup().get();
        picker.btnConfirm.performClick();
        // Feeds the picker's result code and intent back to the form's activity, as if it had
        // returned. Idling then lets the form take in the location.
        shadowOf(activity).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rowOf(RecyclerView list, int position) {
        // Waits until the RecyclerView has a row laid out at the given position, then returns that
        // row's view.
        return waitFor(() -> DeviceMaps.row(list, position));
    }
}
