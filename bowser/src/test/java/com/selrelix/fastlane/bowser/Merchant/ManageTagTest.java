/*
 * Runs one merchant through the three MANAGE TAG children in order, going back to the merchant
 * home between them. Request Tag asks for 3 sticker tags, and the test checks the server's
 * tagRequests count. Accept Tags lists those tags, and My Stock shows them as Available, after
 * which the server holds no requests. A fresh M-PIN sign-in then shows 3 on the home's stock tile.
 * pick, row and backHome wait for adapters or screens before acting and idle the main looper after
 * clicks.
 */
package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.drawer;
import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.merchantHome;
import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.views.DeviceMaps;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/**
 * Drawer MANAGE TAG. Request Tag (TAGPLACE → REQUESTTO → TAGTYPE → TAGREQUEST), Accept Tags
 * (ACCEPTTAGCOUNT → ACCEPTTAGLIST takes them into stock) and My Stock (TAGTYPECOUNT → TAGLIST).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTagTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
        FragmentLoginScreen.role = "d";
    }

    @Test
    public void requestedTagsAreAcceptedIntoTheMerchantsStock() {
        Fragment_Merchant home = merchantHome();
        FragmentActivity activity = home.getActivity();

        drawer(home, 1, 0); // MANAGE TAG → Request Tag
        pick(waitFor(() -> shown(activity, R.id.container, Fragment_Place.class)).lstPlace, 1); // Branch
        pick(waitFor(() -> shown(activity, R.id.container, Fragment_Request_to.class)).lstPlace, 0); // Andheri branch
        pick(waitFor(() -> shown(activity, R.id.container, Fragment_Type.class)).lstPlace, 0); // Sticker tag
        Fragment_ReguestTag_Screen request = waitFor(() -> shown(activity, R.id.container, Fragment_ReguestTag_Screen.class));
        tap(request.getView(), R.id.btnSubmit);
        // An empty count is refused first; the dialog is dismissed before the count and
        // description are typed.
        dialogWith("Please enter No. of Tags !").dismiss();
        type(request.getView(), R.id.etNoOfTags, "3");
        type(request.getView(), R.id.etDescription, "For the new pumps");
        // System.err is captured during the submit so that a JSONException the app prints can be
        // caught. The finally block restores the stream even if the wait or assert fails.
        PrintStream stderr = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true));
        try {
            tap(request.getView(), R.id.btnSubmit);
            assertEquals("REQUEST ANOTHER TAG", text(waitFor(() -> shown(activity, R.id.container, Fragment_Merchant_Successful.class)).getView(), R.id.btnADD));
        } finally {
            System.setErr(stderr);
        }
        assertFalse(logged.toString(), logged.toString().contains("JSONException")); // the reply parsed as the list of requested tags
        // One server request per tag asked for: a count of 3 gives 3.
        assertEquals(3, BowserServer.api().tagRequests.size());

        home = backHome(activity);
        drawer(home, 1, 1); // Accept Tags
        // Opening the first row of Accept Tags leads to the list of tags to accept.
        row(waitFor(() -> shown(activity, R.id.container, Frag_Accept_Tag_Screen1.class)).lstStock, 0);
        Frag_Accept_Tag_Screem2 accepted = waitFor(() -> shown(activity, R.id.container, Frag_Accept_Tag_Screem2.class));
        // Waits until the adapter exists and holds all 3 requested tags.
        waitFor(() -> accepted.lstStock.getAdapter() != null && accepted.lstStock.getAdapter().getItemCount() == 3);
        assertEquals("Sticker tag", text(accepted.getView(), R.id.tvDate));
        assertEquals("For the new pumps", text(accepted.getView(), R.id.tvType));
        // The first accepted row shows an empty tag number.
        assertEquals("", text(waitFor(() -> DeviceMaps.row(accepted.lstStock, 0)), R.id.tvTagNo));

        home = backHome(activity);
        drawer(home, 1, 2); // My Stock
        Fragment_MyStock_FirstPage stock = waitFor(() -> shown(activity, R.id.container, Fragment_MyStock_FirstPage.class));
        row(stock.lstStock, 0);
        Fragment_MyStock_SecPage tags = waitFor(() -> shown(activity, R.id.container, Fragment_MyStock_SecPage.class));
        waitFor(() -> tags.lstStock.getAdapter() != null && tags.lstStock.getAdapter().getItemCount() == 3);
        assertEquals("Available", text(waitFor(() -> DeviceMaps.row(tags.lstStock, 0)), R.id.tvStockCount)); // the app's green status
        // Once accepted into stock, the requests are gone from the server's tagRequests.
        assertEquals(0, BowserServer.api().tagRequests.size());

        // Back by M-PIN, the merchant home counts the three tags in stock.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new LoginActivity opens on FragmentValidateMPIN, and typing the seeded M-PIN signs in
        // again.
        type(waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class)).getView(), R.id.mPinHiddenEditText, BowserServer.SEED_MPIN);
        // The home activity is built from the intent LoginActivity started, because Robolectric
        // does not launch it.
        ActivityHomeScreen again = Robolectric.buildActivity(ActivityHomeScreen.class, waitFor(() -> shadowOf(login).getNextStartedActivity())).setup().get();
        assertEquals("3", text(waitFor(() -> shown(again, R.id.container, Fragment_Merchant.class)).getView(), R.id.tvMyStock));
    }

    private static void pick(ListView list, int position) {
        // Waits until the adapter exists and has more than position items. performItemClick is
        // then given the adapter's own view for that position, as a real tap would be.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void row(RecyclerView list, int position) {
        waitFor(() -> DeviceMaps.row(list, position)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment_Merchant backHome(FragmentActivity activity) {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack,
        // leaving the merchant home in the container.
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class));
    }
}
