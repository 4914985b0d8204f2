/*
 * Drives the pay-at-the-pump flow under Robolectric in the signed-in home activity, with
 * SignedInHome starting each test and the @After stopping it. Each test builds the outlet, pump,
 * nozzle and preset lists as JSON strings in a Bundle. It hands them to a Fragment_PayByLocation
 * and then acts on the screens that follow. The first test follows a QR scan through to a
 * pre-authorised preset and checks the server's balance. The second checks that Pay Now is refused
 * for a pump that has no nozzle of its own.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/**
 * Pay at the pump: nothing in the app opens Fragment_PayByLocation (its outlet, pump, nozzle and vehicle
 * lists come from no screen of the app), so it is shown in the signed-in home activity with those lists; the pump's QR
 * code leads to FragmentPayByQR, which takes the pump's session key (GetSession) and pre-authorises the vehicle's preset.
 */
@RunWith(RobolectricTestRunner.class)
public class PayByQrTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void thePumpsQrCodePreAuthorisesTheVehiclesPreset() {
        SignedInHome.start();
        // The seeded user's first vehicle map is edited in place on the server. The preset list
        // built below is therefore the same data the server holds for that vehicle.
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        Map<String, Object> vehicle = user.vehicles.get(0);
        vehicle.put("PresetAmount", "500");
        vehicle.put("GradeType", "D");
        FragmentActivity activity = SignedInHome.home().getActivity();
        Bundle lists = new Bundle();
        // Each list is a JSON array string. The one outlet's Mobile is the seed merchant's number,
        // which the QR code below repeats as its first field.
        lists.putString("OutletList", "[{\"Name\":\"City Fuels\",\"Address\":\"MG Road\",\"Mobile\":\"" + BowserServer.SEED_MERCHANT_MOBILE
                + "\",\"Country_ID\":\"10003\"}]");
        lists.putString("PumpList", "[{\"Pump_ID\":\"1\",\"Pump_name\":\"1\"}]");
        lists.putString("NozzleList", "[{\"Nozzle_ID\":\"1\",\"Nozzle_no\":\"2\",\"DisplayFuelName\":\"Diesel\",\"Pump_name\":\"1\",\"GradeType\":\"D\"}]");
        // The preset list is the edited vehicle map serialised with Gson, so its 500 preset and
        // grade D match the nozzle's GradeType.
        lists.putString("strPresetList", new Gson().toJson(List.of(vehicle)));
        Fragment_PayByLocation location = new Fragment_PayByLocation();
        location.setArguments(lists);
        FuelFillTest.show(activity, location);

        location.getView().findViewById(R.id.btnScanQr).performClick();
        FragmentDecoderActivity scanner = screen(activity, FragmentDecoderActivity.class);
        // A code without the pump fields is refused with a toast, and no pay screen follows.
        scanner.onQRCodeRead("not a pump code", null);
        SignedInHome.settle();
        assertEquals("Unable to scan QR", ShadowToast.getTextOfLatestToast());

        // A new Fragment_PayByLocation with the same lists is shown for the second scan instead of
        // reusing the first one.
        location = new Fragment_PayByLocation();
        location.setArguments(lists);
        FuelFillTest.show(activity, location).getView().findViewById(R.id.btnScanQr).performClick();
        // The pipe-separated fields repeat the values from the lists above, in order: the outlet
        // Mobile, Pump_name 1, Nozzle_no 2, Country_ID 10003, the outlet Name and grade D.
        screen(activity, FragmentDecoderActivity.class).onQRCodeRead(BowserServer.SEED_MERCHANT_MOBILE + "|1|2|10003|City Fuels|D", null);
        FragmentPayByQR pay = screen(activity, FragmentPayByQR.class);
        ListView vehicles = pay.lstVehicle;
        // Waits until the adapter exists and holds exactly one row, the single preset vehicle.
        waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 1);
        // Builds the first row's view from the adapter and clicks its main layout; this tap sends
        // the pre-authorisation.
        vehicles.getAdapter().getView(0, null, vehicles).findViewById(R.id.llMainLayout).performClick();

        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("You Have Successfully Initiated Transaction.", SignedInHome.text(done.getView(), R.id.tv1));
        // The balance is read from the server's user record after the 500 preset went through,
        // with a 0.001 tolerance for double arithmetic.
        assertEquals(1000.50, user.balance, 0.001);
    }

    /** Pump 1's nozzle was chosen; pump 2 has none of its own, so Pay Now asks for a nozzle instead of sending pump 1's. */
    @Test
    public void payNowOnAPumpWithoutNozzlesAsksForANozzle() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        Bundle lists = new Bundle();
        lists.putString("OutletList", "[{\"Name\":\"City Fuels\",\"Address\":\"MG Road\",\"Mobile\":\"" + BowserServer.SEED_MERCHANT_MOBILE
                + "\",\"Country_ID\":\"10003\"}]");
        lists.putString("PumpList", "[{\"Pump_ID\":\"1\",\"Pump_name\":\"1\"},{\"Pump_ID\":\"2\",\"Pump_name\":\"2\"}]");
        lists.putString("NozzleList", "[{\"Nozzle_ID\":\"1\",\"Nozzle_no\":\"2\",\"DisplayFuelName\":\"Diesel\",\"Pump_name\":\"1\",\"GradeType\":\"D\"}]");
        Fragment_PayByLocation location = new Fragment_PayByLocation();
        location.setArguments(lists);
        FuelFillTest.show(activity, location);
        // Pump 1 is selected first, so its only nozzle, number 2, is chosen before the pump is
        // changed.
        waitFor(() -> "2".equals(location.strNozzleNo));

        // Index 1 is pump 2, which no NozzleList entry names.
        location.spinPumpNo.setSelection(1);
        waitFor(() -> "2".equals(location.strPumpNO));
        SignedInHome.tap(location.getView(), R.id.btnPayNow);
        SignedInHome.dialogWith("Please select a Nozzle.");
        // No FragmentPayByQR may be shown in the container, so pump 1's nozzle is not carried over
        // to pump 2.
        assertNull(SignedInHome.shown(activity, R.id.container, FragmentPayByQR.class));
    }
}
