package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.merchantHome;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentValidateMPIN;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Issue 17: a user the server gives role A signs in (password or M-PIN) and sees the merchant home and its drawer. */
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
        assertEquals(10, home.dList.getExpandableListAdapter().getGroupCount());
        assertEquals("ENROLLMENT", home.dList.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void merchantReturningByMpinSeesTheMerchantHomeToo() {
        Context context = ApplicationProvider.getApplicationContext();
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MERCHANT_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.user_role, "A");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentValidateMPIN screen = waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class));
        type(screen.getView(), R.id.mPinHiddenEditText, BowserServer.SEED_MPIN);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        ActivityHomeScreen activity = Robolectric.buildActivity(ActivityHomeScreen.class, next).setup().get();
        waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class));
    }
}
