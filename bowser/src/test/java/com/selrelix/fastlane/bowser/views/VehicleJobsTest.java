/*
 * Runs the vehicle screens of ActivityHomeScreen under Robolectric: listing, editing and adding
 * vehicles, assigning a sticker tag through a scan dialog, and saving communication contacts.
 * signIn stores the Context and the home activity in fields that the tests and helpers share, and
 * stopServer runs after every test. A test usually edits the seed user's vehicles on BowserServer
 * first, then opens a screen through the home's links. It waits for each fragment to be shown in
 * R.id.container, clicks and types, and finally checks both the screen and the server's vehicle
 * maps. withRows and row force a fixed 1080 by 4000 layout so that rows are bound without a real
 * window, while dialogText and find walk view trees.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** My vehicles, tag vehicle, add a vehicle, assign a tag by scanning, asset communication. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    /**
     * The Context returned by SignedInHome.start. It is used to grant permissions and to reach the
     * connectivity and location services.
     */
    private Context context;
    /**
     * The activity whose R.id.container hosts every fragment these tests wait for.
     * pickSiteLocation also uses it to read and answer activity results.
     */
    private ActivityHomeScreen home;

    @Before
    public void signIn() {
        context = SignedInHome.start();
        home = (ActivityHomeScreen) SignedInHome.home().getActivity();
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void myVehiclesListsTheAccountsVehicles() {
        Fragment_MyVehicle list = openMyVehicles();
        // withRows returns null until the list holds at least one row, then lays the list out so
        // that row can read position 0.
        RecyclerView rows = waitFor(() -> withRows(list.getView(), R.id.listVehicle, 1));
        assertEquals("MH01AB1234", text(row(rows, 0), R.id.tvVehicleNo));
        assertEquals("Tata", text(row(rows, 0), R.id.tvMake));
        assertEquals(View.GONE, list.getView().findViewById(R.id.tvRecord).getVisibility()); // no "No records" over the rows
    }

    @Test
    public void myVehiclesWithoutVehiclesShowsTheServersWord() {
        account().vehicles.clear();
        Fragment_MyVehicle list = openMyVehicles();
        TextView record = list.getView().findViewById(R.id.tvRecord);
        // The wait ends only when tvRecord is visible and no longer shows the placeholder "No
        // records", so the text asserted next is the server's message. "? true : null" turns a
        // false check into null for waitFor, as the other waits here do.
        waitFor(() -> record.getVisibility() == View.VISIBLE && !record.getText().toString().equals("No records") ? true : null);
        assertEquals("No vehicle found.", record.getText().toString());
    }

    @Test
    public void editAssetFromMyVehiclesSavesItsNewContact() {
        // Opening My Vehicles again each time the wait polls fetches the fragment anew. The wait
        // ends once one of these lists has a row.
        RecyclerView rows = waitFor(() -> withRows(openMyVehicles().getView(), R.id.listVehicle, 1));
        row(rows, 0).findViewById(R.id.tv_edit_assets).performClick();
        FragmentAddVehicle form = waitFor(() -> shown(home, R.id.container, FragmentAddVehicle.class));
        assertEquals("MH01AB1234", text(form.getView(), R.id.etdVehicleNumber));
        // "fleet@example" has no domain suffix, so the first submit must be rejected. dialogText
        // reads the message off the latest dialog.
        type(form.getView(), R.id.edtmailid, "fleet@example");
        form.btnSubmit.performClick();
        assertEquals("Please Enter valid email", dialogText());

        type(form.getView(), R.id.edtmailid, "fleet@example.com");
        form.btnSubmit.performClick();
        Fragment_Confirm confirm = waitFor(() -> shown(home, R.id.container, Fragment_Confirm.class));
        assertEquals("MH01AB1234", text(confirm.getView(), R.id.tvRegNo));
        confirm.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentSuccessfullScreen done = waitFor(() -> shown(home, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("You have successfully updated your Asset", text(done.getView(), R.id.tv1));
        // The edit replaces the contact on the existing vehicle. The vehicle count stays at one.
        assertEquals(1, account().vehicles.size());
        assertEquals("fleet@example.com", account().vehicles.get(0).get("email"));
    }

    @Test
    public void aVehicleWithoutContactLeavesTheNextVehiclesContactInPlace() {
        // The first vehicle gets a blank email, and a second vehicle is added after it.
        account().vehicles.get(0).put("email", "");
        api().addVehicle(account(), "MH01ZZ0001", "1016", "Maruti", "2", "40");
        RecyclerView rows = waitFor(() -> withRows(openMyVehicles().getView(), R.id.listVehicle, 2));
        row(rows, 1).findViewById(R.id.tv_edit_assets).performClick();
        FragmentAddVehicle form = waitFor(() -> shown(home, R.id.container, FragmentAddVehicle.class));
        assertEquals("MH01ZZ0001", text(form.getView(), R.id.etdVehicleNumber));
        assertEquals("ravi@example.com", text(form.getView(), R.id.edtmailid));
    }

    @Test
    public void aVehicleWithoutTagKeysLeavesTheNextVehiclesStickerInPlace() {
        // These keys are removed from the first vehicle entirely rather than blanked, so the list
        // must cope with keys that are missing.
        account().vehicles.get(0).remove("StickerTagID");
        account().vehicles.get(0).remove("IsStickerTagIssued");
        account().vehicles.get(0).remove("IsKeyTagTagIssued");
        // addVehicle returns the new vehicle's map, so the put marks only that vehicle as having a
        // sticker issued.
        api().addVehicle(account(), "MH01ZZ0001", "1016", "Maruti", "2", "40").put("IsStickerTagIssued", "true");
        RecyclerView rows = waitFor(() -> withRows(openMyVehicles().getView(), R.id.listVehicle, 2));
        // The first vehicle has no tag keys, so its sticker label is hidden. The second row still
        // shows "Sticker".
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tvStickerTagged).getVisibility());
        assertEquals("Sticker", text(row(rows, 1), R.id.tvStickerTagged));
    }

    @Test
    public void tagVehicleMarksTheTaggedVehicles() {
        api().addVehicle(account(), "MH01ZZ0001", "1016", "Maruti", "2", "40").put("IsStickerTagIssued", "true");
        // The quick link at index 4 opens the tag list, which shows the same two vehicles as My
        // Vehicles.
        Fragment_TagVehicle list = openQuickLink(4, Fragment_TagVehicle.class);
        RecyclerView rows = waitFor(() -> withRows(list.getView(), R.id.listVehicle, 2));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tvStickerTagged).getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.tvName).getVisibility()); // no customer named on one's own list
        assertEquals("MH01ZZ0001", text(row(rows, 1), R.id.tvVehicleNo));
        assertEquals("Sticker", text(row(rows, 1), R.id.tvStickerTagged));
    }

    @Test
    public void addVehicleThroughSupplierAndConfirmPutsItInTheList() {
        Fragment_AddVehicle_Type types = openQuickLink(3, Fragment_AddVehicle_Type.class);
        // The type layout becomes visible only once its data has loaded. The sedan icon is clicked
        // after that.
        waitFor(() -> types.llVehicleTYpe.getVisibility() == View.VISIBLE ? true : null);
        types.getView().findViewById(R.id.ivSedan).performClick();
        FragmentAddVehicle form = waitFor(() -> shown(home, R.id.container, FragmentAddVehicle.class));
        // The form's fuel list must hold two rows before the first one can be picked below.
        RecyclerView fuels = waitFor(() -> withRows(form.getView(), R.id.rv_id_proof_list, 2));
        // The tag section stays hidden for a vehicle that is not yet saved.
        assertEquals(View.GONE, form.getView().findViewById(R.id.llTag).getVisibility()); // a new vehicle has no tag

        // With nothing filled in, the first check to fail is the site location.
        form.btnSubmit.performClick();
        assertEquals("Please select site location.", dialogText());

        // The number is typed in lower case with spaces. The confirm screen and the server show it
        // as "MH02CD5678".
        type(form.getView(), R.id.etdVehicleNumber, "mh 02 cd 5678");
        // Fills the site address from a located device position. The address must be set before
        // submit.
        pickSiteLocation(form);
        type(form.getView(), R.id.edtmailid, "site@example.com");
        type(form.getView(), R.id.edtmobile, "9123456780");
        row(fuels, 0).performClick();
        form.radioButton1.performClick();
        form.btnSubmit.performClick();

        // A valid form moves on to choosing a supplier. The confirm step comes only after a
        // supplier row is clicked.
        FragmentSupplier suppliers = waitFor(() -> shown(home, R.id.container, FragmentSupplier.class));
        RecyclerView supplierRows = waitFor(() -> withRows(suppliers.getView(), R.id.lstSupplier, 2));
        row(supplierRows, 0).performClick();
        Fragment_Confirm confirm = waitFor(() -> shown(home, R.id.container, Fragment_Confirm.class));
        assertEquals("MH02CD5678", text(confirm.getView(), R.id.tvRegNo));
        confirm.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen done = waitFor(() -> shown(home, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("You have successfully added your Asset", text(done.getView(), R.id.tv1));
        // The new vehicle is appended after the seed vehicle at index 0.
        Map<String, Object> added = account().vehicles.get(1);
        assertEquals("MH02CD5678", added.get("vcrVehicleno"));
        // The stored type id comes from the sedan icon clicked earlier, and the latitude from
        // pickSiteLocation's 19.07.
        assertEquals("1104", added.get("VehicleType_ID"));
        assertEquals("19.07", added.get("AssetLat"));
        assertEquals("site@example.com", added.get("email"));
        // The supplier picked at row 0 is stored as binded_merchant_id "501".
        assertEquals("501", added.get("binded_merchant_id"));

        // Back returns to the home fragment. My Vehicles is then reopened and must list the new
        // vehicle second.
        done.getView().findViewById(R.id.back).performClick();
        waitFor(() -> shown(home, R.id.container, Fragment_Home.class));
        RecyclerView rows = waitFor(() -> withRows(openMyVehicles().getView(), R.id.listVehicle, 2));
        assertEquals("MH02CD5678", text(row(rows, 1), R.id.tvVehicleNo));
    }

    @Test
    public void assignTagByScanningTagsTheVehicle() {
        Fragment_TagVehicle list = openQuickLink(4, Fragment_TagVehicle.class);
        // The tap goes to llItem inside the row, which opens the assign screen for that vehicle.
        row(waitFor(() -> withRows(list.getView(), R.id.listVehicle, 1)), 0).findViewById(R.id.llItem).performClick();
        Frag_Assign_Tag assign = waitFor(() -> shown(home, R.id.container, Frag_Assign_Tag.class));
        assertEquals("MH01AB1234", text(assign.getView(), R.id.tvVehNo));

        // Submitting with no tag number must stop at this dialog.
        assign.btnSubmit.performClick();
        assertEquals("Please enter Tag No.", dialogText());

        // The camera permission is granted only after the empty submit, just before the scan
        // button is pressed.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        assign.btnScan.performClick();
        // The scan opens an AlertDialog. Its first EditText takes the tag number, and its positive
        // button submits it.
        Dialog scanner = ShadowDialog.getLatestDialog();
        ((EditText) find(scanner.getWindow().getDecorView(), EditText.class)).setText("STK9001");
        ((android.app.AlertDialog) scanner).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper tasks due within 700 ms of the submit, so the confirm screen can
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        Fragment_Confirm confirm = waitFor(() -> shown(home, R.id.container, Fragment_Confirm.class));
        // The scanned tag number is shown in tvFuelGrade on the confirm screen.
        assertEquals("STK9001", text(confirm.getView(), R.id.tvFuelGrade));
        assertEquals(true, confirm.getView().findViewById(R.id.btnAddAnother).isShown()); // "Save and assign tag"
        confirm.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen done = waitFor(() -> shown(home, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("Tag assigned successfully.", text(done.getView(), R.id.tv1));
        // The tag is saved on the server as the first vehicle's StickerTagID.
        assertEquals("STK9001", account().vehicles.get(0).get("StickerTagID"));
    }

    @Test
    public void assignTagOpensOnADeviceWithoutMobileData() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the mobile network info removed, the assign screen must still open and show the
        // vehicle.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
        Fragment_TagVehicle list = openQuickLink(4, Fragment_TagVehicle.class);
        row(waitFor(() -> withRows(list.getView(), R.id.listVehicle, 1)), 0).findViewById(R.id.llItem).performClick();
        Frag_Assign_Tag assign = waitFor(() -> shown(home, R.id.container, Frag_Assign_Tag.class));
        assertEquals("MH01AB1234", text(assign.getView(), R.id.tvVehNo));
    }

    @Test
    public void assetCommunicationSavesTheContactForTheChosenVehicle() {
        api().addVehicle(account(), "MH01ZZ0001", "1016", "Maruti", "2", "40");
        // Row 6 of the home's list opens the asset communication screen. Its list must show both
        // vehicles.
        Fragment_AssetCommunication screen = SignedInHome.openRow(SignedInHome.screen(home, Fragment_Home.class), 6, Fragment_AssetCommunication.class);
        RecyclerView rows = waitFor(() -> withRows(screen.getView(), R.id.rv_asset_list, 2));

        type(screen.getView(), R.id.edtmailid, "fleet@example.com");
        type(screen.getView(), R.id.edtmobile, "9000000001");
        screen.mTxtSubmit.performClick();
        // Contact details alone are not enough. At least one asset must be checked.
        assertEquals("Please select asset", dialogText());

        // Checks only the second vehicle's box, the one added in this test.
        find(row(rows, 1), CheckBox.class).performClick();
        screen.mTxtSubmit.performClick();
        // The success message is matched on its start only.
        waitFor(() -> dialogText().startsWith("Communication details saved") ? true : null);
        assertEquals("fleet@example.com", account().vehicles.get(1).get("email"));
        assertEquals("9000000001", account().vehicles.get(1).get("comm_mobile"));
        // The unchecked first vehicle keeps its original email.
        assertEquals("ravi@example.com", account().vehicles.get(0).get("email"));
    }

    // --- the app's own ways in

    private Fragment_MyVehicle openMyVehicles() {
        // Waits for the home fragment first, so the click lands on a view that is attached.
        Fragment_Home homeScreen = waitFor(() -> shown(home, R.id.container, Fragment_Home.class));
        homeScreen.getView().findViewById(R.id.llTagVehicle).performClick();
        return waitFor(() -> shown(home, R.id.container, Fragment_MyVehicle.class));
    }

    private <T extends Fragment> T openQuickLink(int position, Class<T> screen) {
        // Always starts from the home fragment found in home's container. The quick link is opened
        // by its index.
        return SignedInHome.openQuickLink(SignedInHome.screen(home, Fragment_Home.class), position, screen);
    }

    /** The site button: Get_Location finds this device's place and hands it back to the form. */
    private void pickSiteLocation(FragmentAddVehicle form) {
        // Grants both location permissions, enables GPS and sets a last known position of 19.07,
        // 72.87. The picker activity can then find a position without a real device.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The button starts Get_Location for a result. The test then reads the intent that home
        // recorded for it.
        form.btnLatLong.performClick();
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // Builds the picker from the recorded intent, because Robolectric does not launch started
        // activities by itself.
        Get_Location picker = Robolectric.buildActivity(Get_Location.class, asked).setup().get();
        picker.btnConfirm.performClick();
        // Hands the picker's result code and intent back to home as its activity result. idle then
        // runs what that result posts.
        shadowOf(home).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The site address shows latitude and longitude joined by a comma and a space.
        assertEquals("19.07, 72.87", form.siteAddress.getText().toString());
    }

    // --- helpers

    private static BowserApi api() {
        return BowserServer.api();
    }

    private static BowserApi.User account() {
        return api().users.get(BowserServer.SEED_MOBILE);
    }

    /** The list once it holds at least this many rows, laid out. */
    private static RecyclerView withRows(View root, int id, int count) {
        // Returns null while there is no adapter or fewer than count rows, so waitFor keeps
        // polling. "At least" lets callers wait on lists that may already hold more rows.
        RecyclerView list = root.findViewById(id);
        if (list.getAdapter() == null || list.getAdapter().getItemCount() < count) {
            return null;
        }
        // An exact 1080 by 4000 measure and layout makes RecyclerView bind the rows that fit.
        // Without a window no rows would be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // After the scroll and the same fixed layout, the position must be bound. Otherwise
        // findViewHolderForAdapterPosition returns null and .itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the dialog showing last (the app's message dialogs), closed after reading. */
    private static String dialogText() {
        // Gives "" when no dialog exists or the latest one is no longer showing. Callers then fail
        // on a mismatch rather than throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Collects every visible text in the dialog's window, joined by spaces and trimmed at both
        // ends.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Buttons are TextViews too. They are left out so that their captions do not mix into the
        // message.
        if (view instanceof TextView && !(view instanceof android.widget.Button) && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Searches depth first in child order, including the root itself. It returns the first view of
     * the given type, or null when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
