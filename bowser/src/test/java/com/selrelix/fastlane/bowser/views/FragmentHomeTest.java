/*
 * Checks that the signed-in home's drawer rows, tiles and quick links open the screens their
 * titles name, for users with and without the XPower flag saved. Each opener clicks on the home
 * currently in the container, waits for another fragment to replace it, lets it settle and pops
 * back, so the home is showing again for the next click. Group and child indices are turned into
 * flat list positions by ExpandableListView before clicking, so expanded groups are accounted for.
 * A last test delivers a refused location permission and waits for the explanation bar.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.feedback.Cls_FeedBack_Input_frag;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/** Home: the drawer's rows, the tiles and the quick links open the screens their titles name. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

    @After
    public void stopServer() {
        // Stops the shared session after each test.
        SignedInHome.stop();
    }

    /** A user who linked XPower has the 10-row drawer (no registration row): each row opens its own screen. */
    @Test
    public void linkedUsersDrawerRowsOpenWhatTheirTitlesName() {
        Context context = SignedInHome.start();
        // The flag is saved before home() builds the drawer, which is what gives the 10-row layout
        // checked below.
        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, context, SaveUtils.is_xpower_user, true);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // Ten entries, with MY ORDERS at index 2, which is the position the order tests click.
        assertEquals(List.of("ORDER FUEL", "PROFILE", "MY ORDERS", "MY TRANSACTIONS", "HELP & SUPPORT", "ASSET COMMUNICATION",
                "REFER-A-FRIEND", "TESTIMONIAL", "LOGOUT", "2.2.0"), home.listDrawerHeader);
        // Icons are checked by the drawable resource each group row was created from, here for the
        // transactions, refer and logout rows.
        assertEquals(R.drawable.transaction_history, icon(home, 3));
        assertEquals(R.drawable.refer_friend, icon(home, 6));
        assertEquals(R.drawable.logout, icon(home, 8));

        // Group 1 child 2 is Edit Profile under PROFILE; each call pops back, so the home is
        // present for the next.
        assertEquals(Fragment_AccountDetailsScreen.class, openChild(activity, 1, 2).getClass()); // PROFILE, Edit Profile
        assertEquals(Fragment_ShareApp.class, openRow(activity, 6).getClass());
        assertEquals(Cls_FeedBack_Input_frag.class, openRow(activity, 7).getClass());
        assertEquals(Fragment_AboutUsScreen.class, openChild(activity, 4, 1).getClass());
        assertEquals(Fragment_AboutUsScreen.class, openChild(activity, 4, 2).getClass());
        assertEquals(Fragment_help.class, openChild(activity, 4, 3).getClass());

        // LOGOUT is group 8 here, and the sign-out dialog's negative button must leave the home in
        // the container.
        clickGroup(screen(activity, Fragment_Home.class).dList, 8);
        Dialog signOut = dialogWith("Do you want to Sign out?");
        ((AlertDialog) signOut).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Home);
    }

    /** Without XPower the drawer has the registration row at 3 (11 rows): the later rows move down by one. */
    @Test
    public void unlinkedUsersDrawerRowsOpenWhatTheirTitlesName() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // Without the flag the drawer has 11 entries, one more than the linked case.
        assertEquals(11, home.listDrawerHeader.size());
        // Entries 7 to 9 are the three rows that were at 6 to 8 for a linked user, shifted by the
        // registration row.
        assertEquals(List.of("REFER-A-FRIEND", "TESTIMONIAL", "LOGOUT"), home.listDrawerHeader.subList(7, 10));

        assertEquals(Fragment_ShareApp.class, openRow(activity, 7).getClass());
        assertEquals(Cls_FeedBack_Input_frag.class, openRow(activity, 8).getClass());
        ExpandableListView list = screen(activity, Fragment_Home.class).dList;
        // HELP & SUPPORT moves from group 4 to 5, and its child 3 must still open the help screen.
        list.expandGroup(5);
        click(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(5, 3)));
        assertEquals(Fragment_help.class, opened(activity).getClass());
    }

    @Test
    public void tilesAndQuickLinksOpenTheirScreens() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();

        Fragment addVehicle = openTile(activity, R.id.llAddVehicle);
        assertEquals(Fragment_AddVehicle_Type.class, addVehicle.getClass());
        // The add-vehicle screen is told which flow it serves through this argument.
        assertEquals("AddVehicle", addVehicle.getArguments().getString("WHICHSCREEN"));
        assertEquals(FragmentSendMoneyScreen.class, openTile(activity, R.id.tvSendMoney).getClass());
        assertEquals(Fragment_ShareApp.class, openTile(activity, R.id.ivReferfriend).getClass());

        RecyclerView links = screen(activity, Fragment_Home.class).recylerViewQuickLink;
        // Seven quick links, with "Refer a Friend" first; the row at position 0 is read from a
        // holder that is already laid out.
        assertEquals(7, links.getAdapter().getItemCount());
        assertEquals("Refer a Friend", SignedInHome.text(links.findViewHolderForAdapterPosition(0).itemView, R.id.tvImage));
        // Link 5 is rewards; the helper returns its fragment but does not pop it, so the test pops
        // back before opening link 0.
        SignedInHome.openQuickLink(screen(activity, Fragment_Home.class), 5, FragmentRewards.class);
        back(activity);
        SignedInHome.openQuickLink(screen(activity, Fragment_Home.class), 0, Fragment_ShareApp.class);
    }

    /** The location permission refused: a bar says why the app needs it and offers the app's settings. */
    @Test
    public void refusedLocationSaysWhyAndOffersSettings() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        // The denied result is handed straight to the activity, as the system would deliver it
        // after the user refused the permission.
        activity.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        View window = activity.getWindow().getDecorView();
        // Waits until the window shows both the reason text and a Settings action.
        SignedInHome.waitFor(() -> SignedInHome.contains(window, "Location access is needed") && SignedInHome.contains(window, "Settings"));
    }

    private static int icon(Fragment_Home home, int group) {
        // Builds the group's row view through the adapter, independent of what the list has laid
        // out.
        View row = home.adapter.getGroupView(group, false, null, home.dList);
        // Robolectric's drawable shadow records which resource the drawable was created from, so
        // the test compares resource ids instead of bitmaps.
        return shadowOf(((ImageView) row.findViewById(R.id.item)).getDrawable()).getCreatedFromResId();
    }

    private static void click(ExpandableListView list, int flatPosition) {
        // The flat position is also passed as the item id.
        list.performItemClick(null, flatPosition, flatPosition);
    }

    private static void clickGroup(ExpandableListView list, int group) {
        // Converts a group index into its flat position, which differs from the index once any
        // earlier group is expanded.
        click(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
    }

    private static Fragment openRow(FragmentActivity activity, int group) {
        clickGroup(screen(activity, Fragment_Home.class).dList, group);
        return opened(activity);
    }

    private static Fragment openChild(FragmentActivity activity, int group, int child) {
        ExpandableListView list = screen(activity, Fragment_Home.class).dList;
        // The group must be expanded, or the child has no flat position to click.
        list.expandGroup(group);
        click(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
        return opened(activity);
    }

    private static Fragment openTile(FragmentActivity activity, int id) {
        screen(activity, Fragment_Home.class).getView().findViewById(id).performClick();
        return opened(activity);
    }

    /** The screen that replaced the home, after which Back returns to the home. */
    private static Fragment opened(FragmentActivity activity) {
        // Polls until the container holds a fragment other than the home, since the replacing
        // transaction runs asynchronously.
        Fragment fragment = SignedInHome.waitFor(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown instanceof Fragment_Home ? null : shown;
        });
        // Lets pending work on the new screen finish before it is popped.
        SignedInHome.settle();
        // Popping back restores the home, which every opener relies on for the next click.
        back(activity);
        return fragment;
    }

    private static void back(FragmentActivity activity) {
        // Pops synchronously, so the home is back in the container by the time the next line runs.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }
}
