/*
 * Covers the feedback forms. In the drawer's testimonial form, an empty submit is refused, and a
 * rating plus a remark are sent to the server as a JSON list. In an outlet list placed in the
 * home's container, the picked outlet's name and fuel prices head the form. List rows are read
 * through DeviceMaps.row inside waitFor, so the test goes on only once the list has them.
 */
package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.FeedbackAdapter;
import com.selrelix.fastlane.bowser.feedback.Cls_FeedBack_Input_frag;
import com.selrelix.fastlane.bowser.feedback.Fragment_near_pump_list;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.bowser.BowserServer;

/** The drawer's TESTIMONIAL row (Cls_FeedBack_Input_frag: FEEDBACKQTNLIST, UPDATEFEEDBACK). */
@RunWith(RobolectricTestRunner.class)
public class TestimonialTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    /** Submitting with nothing answered is refused; with a rating and a remark the answers reach the server. */
    @Test
    public void testimonialSendsTheAnswersOnceOneIsGiven() {
        // The flag is static and so survives between tests in one process. Resetting it keeps an
        // earlier test's choice from letting the empty submit through.
        FeedbackAdapter.IS_FEEDBACK_OPTIONS_SELECTED = false; // as in a freshly started app
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        // Group 8 of the home's drawer is the testimonial row.
        Cls_FeedBack_Input_frag form = SignedInHome.openRow(SignedInHome.screen(activity, Fragment_Home.class), 8, Cls_FeedBack_Input_frag.class);
        View rating = SignedInHome.waitFor(() -> DeviceMaps.row(form.lstFeedback, 0));
        assertEquals("How was the service?", SignedInHome.text(rating, R.id.tvQuestion));

        form.btnSubmit.performClick();
        SignedInHome.dialogWith("Select at list one feedback option !").dismiss();
        // The refused submit sent nothing to the server.
        assertTrue(BowserServer.api().feedback.isEmpty());

        // The fourth star of question 1 gives RatingAns "4" in the sent JSON.
        rating.findViewById(R.id.iv_fourth).performClick();
        ((EditText) DeviceMaps.row(form.lstFeedback, 2).findViewById(R.id.etDescriptive)).setText("Quick fill");
        form.btnSubmit.performClick();
        FragmentSuccessfullScreen done = SignedInHome.screen(activity, FragmentSuccessfullScreen.class);
        assertEquals("Thank you for your feedback.", SignedInHome.text(done.getView(), R.id.tv1));
        Map<String, Object> sent = BowserServer.api().feedback.get(0);
        assertEquals(BowserServer.SEED_MOBILE, sent.get("MOBILENO"));
        // Each question fills only the field of its own type and leaves the other two empty.
        // Question 2 goes out with SelecvtiveAns "1" without any tap from the test, and the keys
        // keep the app's spelling.
        assertEquals("[{\"QuestionID\":\"1\",\"QuestionType_ID\":\"1\",\"RatingAns\":\"4\",\"SelecvtiveAns\":\"\",\"DescriptiveAns\":\"\"},"
                        + "{\"QuestionID\":\"2\",\"QuestionType_ID\":\"2\",\"RatingAns\":\"\",\"SelecvtiveAns\":\"1\",\"DescriptiveAns\":\"\"},"
                        + "{\"QuestionID\":\"3\",\"QuestionType_ID\":\"3\",\"RatingAns\":\"\",\"SelecvtiveAns\":\"\",\"DescriptiveAns\":\"Quick fill\"}]",
                sent.get("FEEDBACKVALUE"));
    }

    /** The merchant's FEEDBACK list (Fragment_near_pump_list, put in the home's container here): the picked outlet heads the form. */
    @Test
    public void outletFeedbackShowsThePickedOutlet() {
        SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        // Placed in the home's container directly instead of being reached through a merchant's
        // home.
        home.replaceScreen(new Fragment_near_pump_list());
        Fragment_near_pump_list outlets = SignedInHome.screen(home.getActivity(), Fragment_near_pump_list.class);
        // Taps the second row (position 1), which is compared below with jsonArray entry 1.
        SignedInHome.waitFor(() -> DeviceMaps.row(outlets.rv_pump_list, 1)).performClick();
        Cls_FeedBack_Input_frag form = SignedInHome.screen(home.getActivity(), Cls_FeedBack_Input_frag.class);
        assertEquals(outlets.jsonArray.optJSONObject(1).optString("Name"), SignedInHome.text(form.getView(), R.id.tvName));
        // All four prices are joined with "|" into one text.
        assertEquals("Petrol 96.50|Diesel 89.20|CNG 75.00|LPG 60.10", SignedInHome.text(form.getView(), R.id.tvFuelPrices));
        assertEquals("", SignedInHome.text(form.getView(), R.id.tvFuel1)); // no "Fuel 1" placeholder under the prices
    }
}
