/*
 * Covers the notification bell and its list against the seed user's notifications kept on the
 * server. The bell's count comes from the unviewed notifications. Opening the list marks every one
 * viewed on the server, and a left swipe asks for confirmation before the server deletes that row.
 * Swipes are made by calling the ItemTouchHelper's callback directly, which the list attaches as
 * its first item decoration. delete and swipeLeft both act on the top row and wait on the
 * adapter's count, so each deletion is done before the next step.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.bowser.BowserServer;

/** Notifications: the bell's count, the list (seen once shown), and clearing a row by swiping it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void bellOpensTheListWhichMarksThemSeenAndSwipeDeletes() throws Exception {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // The seed user has two unviewed notifications, so the bell's badge shows "2".
        assertEquals(View.VISIBLE, home.txtNotCount.getVisibility());
        assertEquals("2", home.txtNotCount.getText().toString());

        home.ivNotify.performClick();
        Fragment_Notification_List list = screen(activity, Fragment_Notification_List.class);
        RecyclerView rows = list.lstNotifications;
        SignedInHome.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // alDesc keeps the descriptions in the order the server sent them.
        assertEquals(List.of("Welcome to the wallet.", "Your KYC is pending."), list.alDesc);
        List<Map<String, Object>> kept = BowserServer.api().users.get(BowserServer.SEED_MOBILE).notifications;
        // Shown notifications are reported back, and the server marks each one viewed.
        SignedInHome.waitFor(() -> kept.stream().allMatch(n -> Boolean.TRUE.equals(n.get("viewed"))));

        swipeLeft(rows, 0);
        AlertDialog confirm = (AlertDialog) SignedInHome.dialogWith("Do you want to Delete item.");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInHome.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, kept.size());
        // Row 0 was deleted, so the server keeps only the second notification.
        assertEquals("Your KYC is pending.", kept.get(0).get("Description"));

        activity.getSupportFragmentManager().popBackStackImmediate();
        Fragment_Home again = screen(activity, Fragment_Home.class);
        // When the home comes back, it reads the count again. The one left is viewed, so the badge
        // is hidden.
        SignedInHome.waitFor(() -> again.txtNotCount.getVisibility() == View.GONE);
    }

    @Test
    public void noNotificationsShowsTheServersText() {
        SignedInHome.start();
        // Clearing the server's list before the home loads means the badge starts hidden.
        BowserServer.api().users.get(BowserServer.SEED_MOBILE).notifications.clear();
        Fragment_Home home = SignedInHome.home();
        assertEquals(View.GONE, home.txtNotCount.getVisibility());
        home.ivNotify.performClick();
        Fragment_Notification_List list = screen(home.getActivity(), Fragment_Notification_List.class);
        SignedInHome.waitFor(() -> list.tvRecord.getVisibility() == View.VISIBLE);
        assertEquals("No notifications.", list.tvRecord.getText().toString());
        // Passes when no dialog was shown, when the latest one is closed, or when it is a
        // ProgressDialog. An empty list must not raise an error dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    /** Deleting a row leaves the rows below it with their own dates, and a second swipe deletes the row now there. */
    @Test
    public void swipeDeletesKeepTheRowsBelowInStep() throws Exception {
        SignedInHome.start();
        List<Map<String, Object>> kept = BowserServer.api().users.get(BowserServer.SEED_MOBILE).notifications;
        // Gives the two rows different dates, so the row left after a delete can be told apart by
        // its date.
        kept.get(0).put("NotifyDate", "01/05/2025 10:00");
        kept.get(1).put("NotifyDate", "02/05/2025 11:00");
        Fragment_Home home = SignedInHome.home();
        home.ivNotify.performClick();
        RecyclerView rows = screen(home.getActivity(), Fragment_Notification_List.class).lstNotifications;
        SignedInHome.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // delete always swipes row 0. Its argument is the count expected afterwards, so this first
        // call removes the 01/05 row.
        delete(rows, 1);
        // The former second row is now at position 0 and must show its own date, not the deleted
        // row's.
        assertEquals("02/05/2025 11:00", SignedInHome.text(DeviceMaps.row(rows, 0), R.id.tvDate));
        delete(rows, 0);
        assertTrue(kept.isEmpty());
    }

    /**
     * Swipes the top row, confirms the dialog, then waits until the adapter holds exactly left
     * rows.
     */
    private static void delete(RecyclerView rows, int left) throws Exception {
        swipeLeft(rows, 0);
        ((AlertDialog) SignedInHome.dialogWith("Do you want to Delete item.")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInHome.waitFor(() -> rows.getAdapter().getItemCount() == left);
    }

    /** What the list's ItemTouchHelper does when a row is swiped to the left. */
    private static void swipeLeft(RecyclerView rows, int position) throws Exception {
        // Waits for the row's holder, since onSwiped needs a holder that is bound.
        RecyclerView.ViewHolder holder = SignedInHome.waitFor(() -> rows.findViewHolderForAdapterPosition(position));
        // The ItemTouchHelper must be the list's first item decoration, or this cast fails.
        ItemTouchHelper helper = (ItemTouchHelper) rows.getItemDecorationAt(0);
        // ItemTouchHelper keeps its callback in the private mCallback field. Reflection reaches it
        // so onSwiped can be called the way a completed left swipe would call it.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(holder, ItemTouchHelper.LEFT);
    }
}
