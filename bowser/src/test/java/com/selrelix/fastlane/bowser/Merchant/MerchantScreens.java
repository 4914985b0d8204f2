package com.selrelix.fastlane.bowser.Merchant;

import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.Device_Bundle.DeviceActivity;
import com.selrelix.fastlane.bowser.Device_Bundle.MainActivity;
import com.selrelix.fastlane.bowser.views.SignedInHome;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.bowser.BowserServer;

/** What the merchant tests do as a merchant would: sign in on the app's login screen, use the merchant home's drawer. */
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

    /** Runs the card reader (MainActivity) that the screen started: the paired reader is picked in DeviceActivity,
     * the reader does its work and finishes, and its result goes back to the screen. */
    static MainActivity runReader(FragmentActivity activity) {
        ShadowActivity.IntentForResult started = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult pick = waitFor(() -> shadowOf(reader).getNextStartedActivityForResult());
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, pick.intent).setup().get();
        ((ListView) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        shadowOf(reader).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        waitFor(reader::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        return reader;
    }
}
