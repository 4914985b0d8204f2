/*
 * Opens the screens under the drawer's HELP & SUPPORT group and the REFER-A-FRIEND row from the
 * signed-in home, then checks what each shows and which intents its links start. Drawer rows are
 * found by their header label through listDrawerHeader.indexOf, and SignedInHome.openChild or
 * openRow taps them and returns the screen that appears. Intents are read from the activity
 * shadow's queue of started activities, in the order the taps were made.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** About, contact and FAQ from the drawer's HELP & SUPPORT, and sharing the app (refer a friend). */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSharingTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void aboutUsDialsAndMailsTheSupportTheServerNamed() {
        SignedInHome.start();
        // Child 1 of HELP & SUPPORT opens the about screen. The version, care number and website
        // it shows come from the server's reply.
        Fragment_AboutUsScreen about = openHelp(SignedInHome.home().getActivity(), 1, Fragment_AboutUsScreen.class);
        View view = about.getView();
        assertEquals("Version : 2.2.0", SignedInHome.text(view, R.id.version_text));
        assertEquals("1800000000", SignedInHome.text(view, R.id.care_mob));
        assertEquals("https://www.example.com", SignedInHome.text(view, R.id.website));

        // The care number is a link: tapping it starts an ACTION_DIAL intent whose data is the
        // tel: URI of the same number.
        view.findViewById(R.id.care_mob).performClick();
        Intent dial = shadowOf(about.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800000000", dial.getDataString());
        view.findViewById(R.id.care_mail).performClick();
        // The mail link starts a chooser, so the email intent is the one wrapped in the chooser's
        // EXTRA_INTENT, and the address is read from there.
        Intent mail = shadowOf(about.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactUsAndFaqOpenFromHelpAndSupport() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        // Child 2 opens the same Fragment_AboutUsScreen class, here checked for the support mail
        // address.
        Fragment_AboutUsScreen contact = openHelp(activity, 2, Fragment_AboutUsScreen.class);
        assertEquals("support@example.com", SignedInHome.text(contact.getView(), R.id.care_mail));
        // Pops the contact screen so the home is back in the container before openHelp looks it up
        // again.
        activity.getSupportFragmentManager().popBackStackImmediate();

        Fragment_help faq = openHelp(activity, 3, Fragment_help.class);
        // The FAQ is a WebView that loads a page under ConstantDeclaration.serverBase. The shadow
        // records the last URL it loaded.
        assertEquals(ConstantDeclaration.serverBase + "mobile/link/faq.html", shadowOf(faq.webView).getLastLoadedUrl());
    }

    @Test
    public void referAFriendSharesThePlayStoreLink() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        Fragment_ShareApp share = SignedInHome.openRow(home, home.listDrawerHeader.indexOf("REFER-A-FRIEND"), Fragment_ShareApp.class);
        share.getView().findViewById(R.id.llText).performClick();
        Intent sms = shadowOf(share.getActivity()).getNextStartedActivity();
        // The SMS link starts an intent whose data is the bare "sms:" URI, with the Play Store
        // link inside its sms_body extra.
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("https://play.google.com/apps/testing/com.selrelix.fastlane.wallet"));

        share.getView().findViewById(R.id.tvWhatsapp).performClick();
        Intent whatsapp = shadowOf(share.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        // The WhatsApp link sends an ACTION_SEND intent aimed at the WhatsApp package.
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    /** Opens HELP & SUPPORT in the home's drawer and taps one of its rows. */
    private static <T extends Fragment> T openHelp(FragmentActivity activity, int child, Class<T> type) {
        // Takes whichever Fragment_Home is in the container right now. The child argument is the
        // row's position inside the HELP & SUPPORT group.
        Fragment_Home home = screen(activity, Fragment_Home.class);
        return SignedInHome.openChild(home, home.listDrawerHeader.indexOf("HELP & SUPPORT"), child, type);
    }
}
