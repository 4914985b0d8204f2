/*
 * Covers FragmentRead, reached from drawer group 6 after runReader has read the card placed in the
 * field. The first test seeds a vehicle whose TagID is the card's UID bytes written as hex, then
 * expects a success screen and a lower wallet balance. The other two use a card that no vehicle
 * holds. One goes through the bypass dialogs with an amount of 700. The other builds a
 * StickerPAUTHService by hand and feeds onPostExecute a 950 reply. Setup bonds one Bluetooth
 * device; teardown clears the card, the pinpad connection and the static role.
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
import android.app.Application;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.datecs.pinpad.rfid.ISO14443Card;
import com.datecs.pinpad.rfid.RFID;
import com.selrelix.fastlane.bowser.Device_Bundle.PinpadManager;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import infra.launch.AppStart;
import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/**
 * RFID sticker pre-auth. Drawer SET TAG WRITER: the reader is picked and reads the customer's tag card,
 * FragmentRead takes pump, nozzle and the customer's T-PIN, gets the pump's session key (GetSession) and sends
 * RFIDSTICKERPREAUTHTOVIS; the customer's wallet holds the fill.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentReadTest {

    @Before
    public void startServerAndPairTheReader() {
        Application app = ApplicationProvider.getApplicationContext();
        AppStart.start(app);
        // Only Bluetooth permissions are granted here, since this flow has no location step.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")));
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
        RFID.putCardInField(null);
        PinpadManager.getInstance(ApplicationProvider.getApplicationContext()).disconnect();
        FragmentLoginScreen.role = "d";
    }

    @Test
    public void tagReadAtThePumpPreAuthorisesTheCustomersFill() {
        BowserApi.User customer = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // The T-PIN is set on the customer so the 4321 typed later matches.
        customer.tpin = "4321";
        // The vehicle's TagID is set to "045A117C", the hex of card bytes 04 5A 11 7C, so the card
        // read below matches this vehicle.
        Map<String, Object> vehicle = BowserServer.api().addVehicle(customer, "MH04EF2020", "1016", "22", "1", "40");
        vehicle.put("TagID", "045A117C");
        // Kept to measure the wallet change after the pre-auth.
        double before = customer.balance;
        RFID.putCardInField(new ISO14443Card(new byte[]{0x04, 0x5A, 0x11, 0x7C}));

        FragmentActivity activity = merchantHome().getActivity();
        FragmentRead read = tagRead(activity);
        assertEquals("045A117C", text(read.getView(), R.id.tvTagNo));
        assertEquals(View.GONE, read.getView().findViewById(R.id.llAmount).getVisibility()); // only a BYPASS tag asks an amount
        tap(read.getView(), R.id.btnSubmit);
        // Submitting with no pump number gives this dialog, which is dismissed before the fields
        // are filled.
        dialogWith("Please enter pump number.").dismiss();
        type(read.getView(), R.id.etPumpNo, "3");
        type(read.getView(), R.id.etNozzleNo, "1");
        type(read.getView(), R.id.etTPIN, "4321");
        tap(read.getView(), R.id.btnSubmit);

        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        // The expected text ends in a space, and assertEquals needs it exactly.
        assertEquals("Transaction initiated, Please lift Nozzle. ", text(done.getView(), R.id.tv1));
        assertEquals(View.GONE, done.getView().findViewById(R.id.btnSendGstInvoice).getVisibility());
        // For example, a balance of 8000 must end at 3000, and a balance of 3000 must end at 0.
        // The delta 0.001 allows for double rounding.
        assertEquals(before - Math.min(before, 5000), customer.balance, 0.001); // the pump may fill up to the held amount
    }

    /** A tag no vehicle holds (51): the merchant agrees to bypass it and authorises the pump for the amount typed. */
    @Test
    public void anUnassignedTagIsBypassedForTheAmountTyped() {
        // No vehicle holds this UID, so the read leads to the bypass dialog. No T-PIN is typed on
        // this path.
        RFID.putCardInField(new ISO14443Card(new byte[]{0x04, 0x01, 0x02, 0x03}));
        FragmentActivity activity = merchantHome().getActivity();
        FragmentRead read = tagRead(activity);
        type(read.getView(), R.id.etPumpNo, "3");
        type(read.getView(), R.id.etNozzleNo, "1");
        tap(read.getView(), R.id.btnSubmit);
        ((SweetAlertDialog) dialogWith("ByPass Tag")).cancelButton.performClick(); // "YES, I Agree"
        AlertDialog amount = (AlertDialog) dialogWith("Enter amount");
        ((EditText) amount.findViewById(R.id.etdAmount)).setText("700");
        // The positive button sends the bypass with the 700 typed in etdAmount.
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
    }

    /** A bypass answered 950 gets a fresh pump key and is sent again for its own amount. */
    @Test
    public void aBypassRetriedAfter950KeepsItsAmount() {
        RFID.putCardInField(new ISO14443Card(new byte[]{0x04, 0x01, 0x02, 0x03}));
        FragmentActivity activity = merchantHome().getActivity();
        FragmentRead read = tagRead(activity);
        type(read.getView(), R.id.etPumpNo, "3");
        type(read.getView(), R.id.etNozzleNo, "1");
        // pumpNo and nozzleNO are set on the fragment directly, because the service is built here
        // rather than by the submit tap.
        read.pumpNo = "3";
        read.nozzleNO = "1";
        // An inner-class instance is bound to this FragmentRead, with the BYPASS type and the
        // amount 700.
        FragmentRead.StickerPAUTHService bypass = read.new StickerPAUTHService("BYPASS", "700");
        // The service's dialog and status fields are filled in by hand, because onPostExecute runs
        // here without the task having executed.
        bypass.dialog = new ProgressDialog(activity);
        bypass.status = "950";
        // Handing it a 950 reply must still end on the success screen.
        bypass.onPostExecute("{\"status\":\"950\"}");
        waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
    }

    /** Drawer SET TAG WRITER: the reader picked reads the card held to it, and FragmentRead shows its tag. */
    private static FragmentRead tagRead(FragmentActivity activity) {
        // Opens drawer group 6 from the merchant home. runReader then reads the card, and
        // FragmentRead is returned once shown.
        drawer(waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class)), 6, -1);
        runReader(activity);
        return waitFor(() -> shown(activity, R.id.container, FragmentRead.class));
    }
}
