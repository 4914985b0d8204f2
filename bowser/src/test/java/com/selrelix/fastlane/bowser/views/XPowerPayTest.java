/*
 * Runs the XPower payment flows under Robolectric, from the order sheet and from My Orders. The
 * shared order steps come from OrderFuelTest. Picking XPower without a linked account opens a
 * dialog asking for an id, and submitting it starts the XPower page, which xpowerPage reads back
 * as an intent with a "state" extra. After each step the tests check the sheet's radio button, the
 * seed user and order maps on BowserServer, and the SaveUtils preferences. A cancelled link dialog
 * must leave no payment type chosen and no order placed.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static com.selrelix.fastlane.bowser.views.SignedInHome.xpowerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Orders paid with XPower, from the order sheet and from my orders: the loyalty account is linked on the XPower page, then the order is paid there. */
@RunWith(RobolectricTestRunner.class)
public class XPowerPayTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void linksTheAccountThenPaysTheOrderOnTheXPowerPage() {
        // Location is granted on the Context from start before the order sheet is built.
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // confirmSheet is OrderFuelTest's shared flow up to the confirm sheet, here for supplier
        // index 0.
        View sheet = OrderFuelTest.confirmSheet(home, 0);

        sheet.findViewById(R.id.radioButton2).performClick(); // XPower, no account linked yet
        Dialog askId = ShadowDialog.getLatestDialog();
        askId.findViewById(R.id.btnSubmit).performClick(); // no id typed
        // With no id typed, the page is started with state "Fail", and the XPower radio button is
        // left unchecked.
        assertEquals("Fail", xpowerPage(activity).getStringExtra("state"));
        assertFalse(((RadioButton) sheet.findViewById(R.id.radioButton2)).isChecked());

        // The second try types an id. A "DONE" state links the account on the server and in the
        // SaveUtils preferences.
        sheet.findViewById(R.id.radioButton2).performClick();
        askId = ShadowDialog.getLatestDialog();
        type(askId.getWindow().getDecorView(), R.id.etXtrapowerId, "XP7788");
        askId.findViewById(R.id.btnSubmit).performClick();
        assertEquals("DONE", xpowerPage(activity).getStringExtra("state"));
        assertEquals("XP7788", user.xpowerId);
        assertEquals("XP7788", SaveUtils.getStringValue(SaveUtils.preferenceName, context, SaveUtils.xPowerID, ""));
        assertTrue(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.is_xpower_user, false));

        // Now that the account is linked, choosing XPower goes straight on to the order.
        sheet.findViewById(R.id.radioButton2).performClick();
        sheet.findViewById(R.id.btnOrder).performClick();
        // Waits until constraintLayout on the sheet becomes visible after the order is placed.
        // Only then is btnConfirm clicked.
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        // The only order, the one just placed, is booked with PaymentMode "XPOWER".
        Map<String, Object> order = user.orders.get(0);
        assertEquals("XPOWER", order.get("PaymentMode"));
        // Confirming starts the XPower page again, this time to pay. ispayment_done becomes
        // Boolean true.
        sheet.findViewById(R.id.btnConfirm).performClick();
        assertEquals("DONE", xpowerPage(activity).getStringExtra("state"));
        assertEquals(true, order.get("ispayment_done"));

        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("You have successfully ordered fuel", text(done.getView(), R.id.tv1));
        assertEquals("Accepted", order.get("OrderStatusdesc"));
        // The balance stays at 1500.50, within 0.001, so the wallet paid nothing.
        assertEquals(1500.50, user.balance, 0.001); // XPower paid, the wallet is untouched
    }

    @Test
    public void unpaidOrderIsPaidWithXPowerFromMyOrders() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // Places an ordinary order first, then rewrites its server map so that it looks unpaid and
        // booked for XPower.
        OrderFuelTest.orderFromHome(home, 0);
        Map<String, Object> order = BowserServer.api().users.get(BowserServer.SEED_MOBILE).orders.get(0);
        order.put("PaymentMode", "XPOWER"); // booked for XPower, its payment page left before paying
        order.put("ispayment_done", false);
        // Clears the back stack so that the home fragment, and its drawer, is on screen again.
        activity.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment_Home again = waitFor(() -> shown(activity, R.id.container, Fragment_Home.class));
        android.widget.ExpandableListView drawer = again.getView().findViewById(R.id.left_drawer);
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + 2, 2); // MY ORDERS
        RecyclerView list = waitFor(() -> shown(activity, R.id.container, Fragment_Current_Order.class)).getView().findViewById(R.id.lstMyOrders);
        // Waits until the first order row is bound, then presses its XPower pay button.
        View row = waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView;
        row.findViewById(R.id.btnXtrapower).performClick();

        // No account is linked yet in this test, so the button first asks for the XPower id.
        Dialog askId = ShadowDialog.getLatestDialog();
        type(askId.getWindow().getDecorView(), R.id.etXtrapowerId, "XP7788");
        askId.findViewById(R.id.btnSubmit).performClick();
        assertEquals("DONE", xpowerPage(activity).getStringExtra("state")); // linked
        assertEquals("DONE", xpowerPage(activity).getStringExtra("state")); // paid
        // The same order map read before is now marked as paid.
        assertEquals(true, order.get("ispayment_done"));
        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("Transaction Successful", text(done.getView(), R.id.tv1));
    }

    @Test
    public void cancellingTheLinkLeavesNoPaymentTypeChosen() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        View sheet = OrderFuelTest.confirmSheet(home, 0);

        sheet.findViewById(R.id.radioButton2).performClick();
        // Cancels the id dialog. No XPower account is linked, and no payment type stays chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Ordering then fails validation, and the server holds no order.
        sheet.findViewById(R.id.btnOrder).performClick();
        assertNotNull(SignedInHome.dialogWith("Please select payment type."));
        assertTrue(BowserServer.api().users.get(BowserServer.SEED_MOBILE).orders.isEmpty());
    }
}
