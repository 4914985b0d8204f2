/*
 * Opens the FCC SETTINGS drawer entry and submits the form twice. The first submit has an address
 * whose last part is 300 and must be refused with a dialog. The second has a corrected address and
 * must save the values to preferences and return to the merchant home.
 */
package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.drawer;
import static com.selrelix.fastlane.bowser.Merchant.MerchantScreens.merchantHome;
import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;

/** Drawer FCC SETTINGS keeps the forecourt controller's address and login once the IP checks out. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSettingTest {

    @Before
    public void startServer() {
        // Only AppStart is needed; this flow uses no reader or card.
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
        // The role field is static, so it is set back to "d" for the tests that follow.
        FragmentLoginScreen.role = "d";
    }

    @Test
    public void fccSettingsAreSavedOnceTheAddressIsAnIp() {
        Fragment_Merchant home = merchantHome();
        FragmentActivity activity = home.getActivity();
        drawer(home, 7, -1); // FCC SETTINGS
        Fragment_Setting settings = waitFor(() -> shown(activity, R.id.container, Fragment_Setting.class));
        // 300 is above 255, the largest value one part of an IPv4 address can hold, so this
        // address must be refused.
        type(settings.getView(), R.id.etIpAddress, "192.168.1.300");
        type(settings.getView(), R.id.etPortNumber, "5001");
        type(settings.getView(), R.id.etUserName, "fcc");
        type(settings.getView(), R.id.etPassword, "fcc-pass");
        tap(settings.getView(), R.id.btnSubmit);
        dialogWith("Please enter valid IP address.").dismiss();

        // Only the address is retyped; the port, user name and password keep their earlier values.
        type(settings.getView(), R.id.etIpAddress, "192.168.1.30");
        tap(settings.getView(), R.id.btnSubmit);
        waitFor(() -> shown(activity, R.id.container, Fragment_Merchant.class));
        // The values are read back from the "PREFERENCE" store with a null default, so a key that
        // was never saved fails the assert as null.
        assertEquals("192.168.1.30", SaveUtils.getStringValue("PREFERENCE", activity, "SERVER_IP", null));
        assertEquals("5001", SaveUtils.getStringValue("PREFERENCE", activity, "SERVER_PORT", null));
        assertEquals("fcc", SaveUtils.getStringValue("PREFERENCE", activity, "SERVER_USERNAME", null));
    }
}
