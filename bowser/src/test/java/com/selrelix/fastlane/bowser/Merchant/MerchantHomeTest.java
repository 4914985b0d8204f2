/*
 * Checks what a role-A sign-in leads to. After a password sign-in, the merchant home shows the
 * greeting, an empty notification count and a drawer of 10 groups. The drawer toggles from the
 * home button, and four tiles each open their screen. A second path seeds the saved mobile, M-PIN
 * flag and role, so LoginActivity opens on M-PIN entry and hands off to ActivityHomeScreen.
 * Because no frames are drawn, slide steps the looper and computeScroll by hand.
 */
package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.merchantHome;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentAddMoneyFirstScreen;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;
import com.selrelix.fastlane.bowser.views.Fragment_Notification_List;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** A user the server gives role A signs in (password or M-PIN) and sees the merchant home, its drawer and tiles. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {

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
    public void merchantSignsInToTheMerchantHomeWithItsDrawer() {
        Fragment_Merchant home = merchantHome();
        assertEquals("Hello Asha", text(home.getView(), R.id.txtUserName));
        // The count view stays empty text for the merchant.
        assertEquals("", text(home.getView(), R.id.txtNotCount)); // nothing counts the merchant's notifications
        // The drawer's adapter has 10 groups, and group 0 is ENROLLMENT.
        assertEquals(10, home.dList.getExpandableListAdapter().getGroupCount());
        assertEquals("ENROLLMENT", home.dList.getExpandableListAdapter().getGroup(0));
    }

    /** The home button opens the drawer; each tile opens the screen its title names, as the drawer's row of that name. */
    @Test
    public void tilesOpenTheScreensTheirTitlesName() {
        Fragment_Merchant home = merchantHome();
        FragmentActivity activity = home.getActivity();
        // The first tap opens the drawer and the second closes it. Each tap is followed by slide,
        // since without it the drawer would not reach its end state.
        tap(home.getView(), R.id.homeButton);
        slide(home);
        assertTrue(home.drawer_layout.isDrawerOpen(Gravity.LEFT));
        tap(home.getView(), R.id.homeButton);
        slide(home);
        assertFalse(home.drawer_layout.isDrawerOpen(Gravity.LEFT));

        assertTileOpens(activity, R.id.tvENrolment, Fragment_Enrollment.class);
        assertTileOpens(activity, R.id.btnMyStock, Fragment_MyStock_FirstPage.class);
        assertTileOpens(activity, R.id.llAddMoney, FragmentAddMoneyFirstScreen.class);
        assertTileOpens(activity, R.id.ivNotify, Fragment_Notification_List.class);
        assertEquals(View.GONE, home.llManageTag.getVisibility()); // a drawer group, no one screen to open
    }

    /** Runs the drawer's slide to its end (nothing draws frames here, and a frame is what moves it). */
    private static void slide(Fragment_Merchant home) {
        // 50 steps of 20 ms advance 1000 ms of main-looper time, with computeScroll called after
        // each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawer_layout.computeScroll();
        }
    }

    private static void assertTileOpens(FragmentActivity activity, int tile, Class<? extends Fragment> screen) {
        // The merchant fragment is looked up afresh each time, and the tile is clicked in its
        // current view.
        waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class)).getView().findViewById(tile).performClick();
        waitFor(() -> shown(activity, R.id.container, screen));
        // Pops one entry so the next tile starts from the merchant home.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @Test
    public void merchantReturningByMpinSeesTheMerchantHomeToo() {
        Context context = ApplicationProvider.getApplicationContext();
        // Seeds the merchant's mobile, the M-PIN-set flag and role "A". With these, LoginActivity
        // shows FragmentValidateMPIN instead of the password screen.
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MERCHANT_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.user_role, "A");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class));
        type(screen.getView(), R.id.mPinHiddenEditText, BowserServer.SEED_MPIN);
        // The intent LoginActivity started is used to build ActivityHomeScreen, which must then
        // show Fragment_Merchant.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        ActivityHomeScreen activity = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class));
    }
}
