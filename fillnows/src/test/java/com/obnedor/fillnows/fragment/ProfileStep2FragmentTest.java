/*
 * Routes a customer without GST to AddGSTActivity and checks the empty-GST error. It picks a PAN
 * image through a faked gallery result and submits the GST and PAN numbers. The server record then
 * holds both numbers and the uploaded file, and the activity starts the drawer.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.AddGSTActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

import infra.launch.AppStart;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * KYC documents / GST: a customer without GST is routed to the GST step; the GST number is
 * required, the PAN card image picked from the gallery goes up with the numbers in the multipart
 * upload (update_User_pso), and the app signs in again to the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStep2FragmentTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void gstAndPanImageAreUploadedAndOpenTheDrawer() throws Exception {
        // a fresh process: no profile loaded by the profile screen (its model is static)
        ProfileStep1Fragment2.profileStepsModel = null;
        server = FillNowServer.start();
        AppStart.seed(server);
        // USERS[3] is the seeded customer without GST, and sign-in routes it to AddGSTActivity.
        String[] noGst = AppStart.USERS[3];
        FillNowServer.User user = server.user(noGst[1]);
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, noGst);
        assertEquals(AddGSTActivity.class.getName(), routed.getComponent().getClassName());
        AddGSTActivity gst = Robolectric.buildActivity(AddGSTActivity.class, routed).setup().get();
        idle();

        gst.findViewById(R.id.updateBtn).performClick();
        // A missing GST number is shown as an error on the field, not as a toast.
        assertEquals("Please enter GST No.", ((EditText) gst.findViewById(R.id.et_gst)).getError().toString());

        File image = new File(gst.getCacheDir(), "pan_card.jpg");
        // A four-byte file is written. The "(4 bytes)" expected in the server's file record below
        // comes from this size.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        gst.findViewById(R.id.idproof).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(gst).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery's result is delivered by hand with the file's Uri, just as a picked image
        // would be.
        shadowOf(gst).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ((EditText) gst.findViewById(R.id.et_pan_no)).setText("AAACM4321K");
        ((EditText) gst.findViewById(R.id.et_gst)).setText("27AAACM4321K1Z2");
        gst.findViewById(R.id.updateBtn).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] started = new Intent[1];
        waitFor("the drawer", () -> {
            // the gallery's intent is among the started ones too
            while ((started[0] = shadowOf(gst).getNextStartedActivity()) != null && started[0].getComponent() == null) {
                continue;
            }
            return started[0] != null;
        });
        assertEquals("Updated  successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(NavigationDrawerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("27AAACM4321K1Z2", user.gst);
        assertEquals("AAACM4321K", user.pan);
        // The message argument shows the server's actual file record if the prefix does not match.
        assertTrue(user.files.get("pan_file"), user.files.get("pan_file").startsWith("pan_card.jpg (4 bytes)"));
    }
}
