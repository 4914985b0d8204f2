package com.selrelix.fastlane.bowser.Merchant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;

import com.selrelix.fastlane.bowser.views.SignedInHome;

import standin.bowser.BowserServer;

/** What issue 17's tests do as a merchant would: sign in on the app's login screen, use the merchant home's drawer. */
final class MerchantScreens {

    private MerchantScreens() {
    }

    /** Signs the seed merchant in on the login screen the app shows first and follows it into ActivityHomeScreen. */
    static Fragment_Merchant merchantHome() {
        return SignedInHome.home(BowserServer.SEED_MERCHANT_MOBILE, BowserServer.SEED_PASSWORD, Fragment_Merchant.class);
    }

    /** Taps a group of the merchant drawer, or (child >= 0) opens the group and taps that child. */
    static void drawer(Fragment_Merchant home, int group, int child) {
        ExpandableListView rows = home.dList;
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        if (child >= 0) {
            rows.expandGroup(group);
            packed = ExpandableListView.getPackedPositionForChild(group, child);
        }
        int position = rows.getFlatListPosition(packed);
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
