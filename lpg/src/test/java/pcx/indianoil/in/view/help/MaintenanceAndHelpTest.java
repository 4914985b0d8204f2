/*
 * Checks two small screens under Robolectric: MaintenanceActivity refuses back with a toast yet
 * finishes when paused, and HelpActivity closes when its coach-mark image is tapped.
 */
package pcx.indianoil.in.view.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.view.MaintenanceActivity;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceAndHelpTest {

    @Test
    public void maintenanceScreenHoldsOnBackAndClosesWhenLeft() {
        ActivityController<MaintenanceActivity> controller = Robolectric.buildActivity(MaintenanceActivity.class).setup();
        // Back only shows the maintenance message and keeps the activity, so leaving it through
        // pause is what finishes it.
        controller.get().onBackPressed();
        assertTrue(ShadowToast.showedToast(LpgRule.context().getString(R.string.maintenance_message)));
        assertFalse(controller.get().isFinishing());
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void tappingTheCoachMarkClosesHelp() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.coach_marks_image).performClick();
        assertTrue(help.isFinishing());
    }
}
