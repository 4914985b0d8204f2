/*
 * Walks a first-time customer through FillNowMainActivity: the terms dialog, the introduce form,
 * the OTP dialog, the registration form with its state and district pickers, and the success
 * dialog that leads to sign-in. At the end it checks the user record on the server. The server is
 * started and seeded, and FragmentSignInTest.startHost runs before the main activity is built. The
 * preferences are cleared so no earlier sign-in carries over. Private helpers wait for a dialog
 * that holds a given view, pick a list row by its text, count the Room state rows on a worker
 * thread and report which fragment fills the main container.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static com.obnedor.fillnows.fragment.FragmentSignInTest.startHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.ActivityTermsConditions;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.FillNowSdk;
import com.obnedor.fillnows.activity.FuelQualityAgreement;
import com.obnedor.fillnows.activity.PrivacyPolicy;
import com.obnedor.fillnows.database.DatabaseClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * Registration as a new customer: get started, accept the terms, introduce yourself, verify the
 * mobile with the OTP, pick state (kept in the local database) and district, register and land on
 * the sign-in form; the fuel-quality, terms and privacy links open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentRegistrationTest {

    /**
     * Assigned inside the test rather than in a before method; stopServer stops it after the test.
     */
    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newCustomerRegistersAndReachesSignIn() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        // The host start has to come before the main activity is built, as startHost's own comment
        // describes.
        startHost(server);
        // a new install: no sign-in saved in the preferences (their instance outlives a test)
        MySharedPreferences.getInstance(ApplicationProvider.getApplicationContext()).edit().clear().commit();
        FillNowMainActivity main = Robolectric.buildActivity(FillNowMainActivity.class).setup().get();
        main.findViewById(R.id.btn_get_started).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.okterm).performClick();
        // OK without the checkbox is refused with a toast, and the same dialog takes the second
        // tap.
        assertEquals("Please check Accept before continuing ", ShadowToast.getTextOfLatestToast());
        ((CheckBox) terms.findViewById(R.id.checkBox2)).setChecked(true);
        terms.findViewById(R.id.okterm).performClick();
        idle();
        assertTrue(shown(main) instanceof FragmentIntroduce);

        // the three links of the sign-up text open their pages
        Spanned links = (Spanned) ((TextView) main.findViewById(R.id.terms)).getText();
        // pages, urls and spans are matched by index, so entry i of each must name the same link
        // in the sign-up text.
        Class<?>[] pages = {FuelQualityAgreement.class, ActivityTermsConditions.class, PrivacyPolicy.class};
        String[] urls = {FillNowSdk.URL_FUEL_QUALITY_AGREEMENT_TERMS, FillNowSdk.URL_TERMS, FillNowSdk.URL_PRIVACY_POLICY};
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        for (int i = 0; i < pages.length; i++) {
            spans[i].onClick(main.findViewById(R.id.terms));
            // Taking the intent here removes it, so each round of the loop sees only the intent
            // its own click started.
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity shownPage = Robolectric.buildActivity((Class<Activity>) pages[i], page).setup().get();
            assertEquals(urls[i], shadowOf((WebView) shownPage.findViewById(R.id.webview1)).getLastLoadedUrl());
        }

        String mobile = "9876500042";
        type(main, R.id.et_contact_person, "Meera Pillai");
        type(main, R.id.et_mobile_no, mobile);
        type(main, R.id.et_email, "meera.pillai@example.com");
        main.findViewById(R.id.bt_next).performClick();
        // A null previous means any latest dialog that already holds the first OTP box qualifies.
        Dialog otpDialog = dialogWith(R.id.et_first, null);
        String otp = server.otpFor(mobile);
        int[] boxes = {R.id.et_first, R.id.et_second, R.id.et_third, R.id.et_fourth, R.id.et_five, R.id.et_sixth};
        // The server's OTP is split into one character per box, in order; substring(i, i + 1)
        // needs at least six characters.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otpDialog.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        otpDialog.findViewById(R.id.btn_reset_password).performClick();
        // Both conditions are needed: the registration fragment must be in the container and its
        // view must exist, because the following steps find views in the activity.
        waitFor("the registration form", () -> shown(main) instanceof FragmentRegistration && shown(main).getView() != null);

        // states come from the server once and are kept in the local database
        waitFor("the stored states", () -> storedStates(main) == 3);
        // Tapping district before any state is refused with the select-state toast.
        main.findViewById(R.id.tv_district).performClick();
        assertEquals(main.getString(R.string.select_state), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_state).performClick();
        pick(null, "Maharashtra");
        assertEquals("Maharashtra", ((TextView) main.findViewById(R.id.tv_state)).getText().toString());
        // Kept so the district picker below is told apart from this state dialog, which is still
        // the latest dialog.
        Dialog stateDialog = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_district).performClick();
        pick(stateDialog, "Pune");
        assertEquals("Pune", ((TextView) main.findViewById(R.id.tv_district)).getText().toString());
        // another state drops the district picked for the first one
        main.findViewById(R.id.tv_state).performClick();
        pick(ShadowDialog.getLatestDialog(), "Karnataka");
        // Changing the state empties the district field.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_district)).getText().toString());
        main.findViewById(R.id.tv_state).performClick();
        pick(ShadowDialog.getLatestDialog(), "Maharashtra");
        main.findViewById(R.id.tv_district).performClick();
        // Pune is picked again under Maharashtra so the registration goes out with a district.
        pick(ShadowDialog.getLatestDialog(), "Pune");

        type(main, R.id.et_business_name, "Pillai Constructions");
        type(main, R.id.et_monthly_volume, "5000");
        type(main, R.id.et_address, "Survey 21, Hinjewadi");
        main.findViewById(R.id.btn_register).performClick();
        // The success dialog is recognised by its OK button.
        Dialog success = dialogWith(R.id.btn_ok, null);
        FillNowServer.User registered = server.user(mobile);
        assertNotNull(registered);
        assertEquals("Pillai Constructions", registered.company);
        // The record's city reads "12", not the "Pune" text the form displayed.
        assertEquals("12", registered.city);
        success.findViewById(R.id.btn_ok).performClick();
        idle();
        // Closing the success dialog must leave the sign-in fragment in the container.
        assertTrue(shown(main) instanceof FragmentSignIn);
    }

    /** Waits for the list dialog opened after the given one and taps the row with this name. */
    private static void pick(Dialog previous, String name) throws InterruptedException {
        // Passing previous makes the wait skip the dialog that was already open, so a stale list
        // is never searched.
        ListView list = dialogWith(R.id.rv_state, previous).findViewById(R.id.rv_state);
        for (int i = 0; i < list.getCount(); i++) {
            if (rowText(list, i).equals(name)) {
                // A fresh row view from the adapter serves as the clicked view; position and id
                // are both i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Runs the click's pending work so the caller sees the picked text at once.
                idle();
                return;
            }
        }
        // An unknown name fails the test and names the missing row.
        throw new AssertionError("no row " + name);
    }

    /** The latest dialog once it holds this view (and is not the given one). */
    private static Dialog dialogWith(int id, Dialog previous) throws InterruptedException {
        // Three checks: a dialog exists, it is not the previous one, and it already contains the
        // view, so a dialog still being built is not returned.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The rows of the local state table (Room answers off the main thread only). */
    private static int storedStates(Activity activity) {
        int[] count = new int[1];
        // Room rejects queries on the main thread, so the count runs on a one-off thread and is
        // handed back through a one-element array, which the lambda can write to.
        Thread query = new Thread(() -> count[0] = DatabaseClient.getmInstance(activity).getAppDataBase().stateDao().getCount());
        query.start();
        try {
            // join both waits for the query and makes the written count visible to this thread
            // before it is returned.
            query.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of returning a count that was never
            // filled in.
            throw new AssertionError(e);
        }
        return count[0];
    }

    private static String rowText(ListView list, int position) {
        TextView text = list.getAdapter().getView(position, null, list).findViewById(R.id.tv_state);
        // A row without the text view reads as empty, so it never matches a name.
        return text == null ? "" : text.getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Fragment shown(FillNowMainActivity main) {
        // Null if nothing is in ll_container yet, which the instanceof checks treat as a mismatch.
        return main.getSupportFragmentManager().findFragmentById(R.id.ll_container);
    }
}
