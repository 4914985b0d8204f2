/*
 * Builds GenerateActivity from an intent carrying the login id, product, transaction id and
 * quantity extras. Its ViewFlipper must hold three auto-starting children whose in-animation
 * starts left of its resting place. Back must finish the screen and start
 * NavigationDrawerActivity. The customer is signed in before the test so user.loginMastId exists
 * for the intent.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewFlipper;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order-generated screen: its trucks roll in, and Back returns to the drawer. */
@RunWith(RobolectricTestRunner.class)
public class GenerateActivityTest {

    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void showsTheOrderAndGoesBackToTheDrawer() throws Exception {
        Intent intent = new Intent(app.activity, GenerateActivity.class).putExtra("login_id", app.user.loginMastId)
                .putExtra("product", "3").putExtra("transaction_id", "TXN1").putExtra("quantity", "500");
        GenerateActivity screen = Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
        ViewFlipper trucks = screen.findViewById(R.id.view_flipper);
        assertEquals(3, trucks.getChildCount());
        assertTrue(trucks.isAutoStart());
        // each picture comes in from the left edge
        Animation in = trucks.getInAnimation();
        // Gives the animation a 100x100 view inside a 1000x1000 parent, so relative translations
        // resolve to pixels before a frame is read.
        in.initialize(100, 100, 1000, 1000);
        // Starting at time 0 and sampling at time 0 yields the first frame, so the matrix holds
        // the starting offset.
        in.setStartTime(0);
        Transformation start = new Transformation();
        in.getTransformation(0, start);
        float[] values = new float[9];
        start.getMatrix().getValues(values);
        // A negative X translation on the first frame means the picture begins to the left and
        // slides right into place.
        assertTrue(values[Matrix.MTRANS_X] < 0);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The shadow's next started intent is the one the screen launched while handling Back.
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
