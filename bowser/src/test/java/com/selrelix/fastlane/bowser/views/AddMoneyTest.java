/*
 * Walks the add-money flow from the home tile to the success screen. The first screen checks the
 * amount and the payment type with dialogs and lists the gateways in a RecyclerView. Pay Now then
 * moves to a WebView screen, whose payment page the test fetches itself. The page's redirect is
 * handed to the WebView's client, and that must lead to the success screen and a credited server
 * balance.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.bowser.BowserServer;

/** Add money: the home's tile, a gateway from the options kept at login, the server's payment page, the new balance. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void thePaymentPageCreditsTheWalletAndTheBalanceShowsIt() throws IOException {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        screen(activity, Fragment_Home.class).getView().findViewById(R.id.llAddMoney).performClick();
        FragmentAddMoneyFirstScreen first = screen(activity, FragmentAddMoneyFirstScreen.class);
        first.getView().findViewById(R.id.btnPayNow).performClick();
        // An empty amount is refused first, before the payment type is checked.
        dialogWith("Enter amount.").dismiss();

        ((EditText) first.getView().findViewById(R.id.etdAmount)).setText("500");
        first.getView().findViewById(R.id.btnPayNow).performClick();
        // With 500 entered, a missing payment type is the next refusal.
        dialogWith("Please select payment type.").dismiss();
        RecyclerView gateways = first.radio_options;
        // The gateway list fills later; exactly two gateways are expected.
        waitFor(() -> gateways.getAdapter() != null && gateways.getAdapter().getItemCount() == 2);
        // Pending layout is run so that position 1 has a bound view holder.
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        SignedInHome.settle();
        View cashfree = gateways.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(((ImageView) cashfree.findViewById(R.id.rbIDProofName)).getDrawable()); // the gateway's logo
        cashfree.performClick();
        Dialog options = ShadowDialog.getLatestDialog(); // Cashfree's options
        assertEquals("", ((TextView) options.findViewById(R.id.tvTitle)).getText().toString());
        // Row 1 of the options list is picked, and the label below confirms it is Debit Card.
        waitFor(() -> DeviceMaps.row(options.findViewById(R.id.ld_choices), 1)).performClick();
        assertEquals("Payment Option :Debit Card", SignedInHome.text(first.getView(), R.id.tvPaymentOption));
        first.getView().findViewById(R.id.btnPayNow).performClick();

        Fragment_AddMoneyNxtScn payment = screen(activity, Fragment_AddMoneyNxtScn.class);
        // the browser: the page answers with the address it sends the WebView on to
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(payment.webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header, the next address, can be read
        // directly.
        page.setInstanceFollowRedirects(false);
        String next = page.getHeaderField("Location");
        // The URL is passed straight to the client's override hook, as the WebView would on a
        // redirect.
        shadowOf(payment.webView).getWebViewClient().shouldOverrideUrlLoading(payment.webView, next);

        FragmentSuccessfullScreen done = screen(activity, FragmentSuccessfullScreen.class);
        // The seed 1,500.50 plus 500 gives 2,000.50, shown with a rupee sign and grouping. The
        // server's double must match within 0.001.
        assertEquals("Your Balance: \u20B9 2,000.50", SignedInHome.text(done.getView(), R.id.tv4));
        assertEquals(2000.50, BowserServer.api().users.get(BowserServer.SEED_MOBILE).balance, 0.001);
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmount() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        screen(activity, Fragment_Home.class).getView().findViewById(R.id.llAddMoney).performClick();
        FragmentAddMoneyFirstScreen first = screen(activity, FragmentAddMoneyFirstScreen.class);
        ((EditText) first.getView().findViewById(R.id.etdAmount)).setText(".");
        first.getView().findViewById(R.id.btnPayNow).performClick();
        assertNotNull(dialogWith("Enter amount."));
    }
}
