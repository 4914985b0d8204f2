/*
 * Drives the KYC prompt that the home shows to a user without a PESO document: Upload starts the
 * FileChooser, and the test hands back a real file from the cache directory as the chooser's
 * result. It then checks what the server recorded for the user and the pesoLocal preference, which
 * is what keeps the prompt from coming back.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.aditya.filebrowser.FileChooser;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** KYC: a user who has not sent the PESO document is asked for it on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class KycUploadTest {

    /**
     * Credentials of the user each test adds to the server and then signs in with through
     * home(MOBILE, PASSWORD).
     */
    private static final String MOBILE = "9876512345", PASSWORD = "secret34";

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void chosenDocumentIsUploadedAndThePromptStaysAway() throws IOException {
        Context context = SignedInHome.start();
        // The added user has no pesoDocument, so the home shows the KYC prompt right after
        // sign-in.
        BowserApi.User user = BowserServer.api().addUser(MOBILE, PASSWORD, "4321", "Meena", "Shah", "meena@example.com");
        Fragment_Home home = SignedInHome.home(MOBILE, PASSWORD);

        upload(home, "licence.pdf", "%PDF-1.4 licence");
        assertTrue(dialogWith("Document uploaded successfully.").isShowing());
        // A non-empty PDF is stored: the server records the type "pdf" and the app sets pesoLocal
        // to true.
        assertEquals("pdf", user.pesoDocument);
        assertTrue(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.pesoLocal, false));
    }

    @Test
    public void emptyDocumentShowsTheServersErrorAndSkipKeepsThePromptAway() throws IOException {
        Context context = SignedInHome.start();
        BowserApi.User user = BowserServer.api().addUser(MOBILE, PASSWORD, "4321", "Meena", "Shah", "meena@example.com");
        Fragment_Home home = SignedInHome.home(MOBILE, PASSWORD);

        // An empty file is refused with the server's message. Nothing is recorded, and pesoLocal
        // stays false, so the prompt can still come back.
        upload(home, "empty.pdf", "");
        assertTrue(dialogWith("Please choose a document.").isShowing());
        assertNull(user.pesoDocument);
        assertFalse(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.pesoLocal, false));

        // Shows the prompt again. Skip alone sets pesoLocal to true, even though nothing was
        // uploaded.
        home.showKycDialog();
        kycDialog().findViewById(R.id.btnSkip).performClick();
        assertTrue(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.pesoLocal, false));
    }

    /** Taps Upload on the home's KYC prompt and picks the file in the chooser. */
    private static void upload(Fragment_Home home, String name, String content) throws IOException {
        kycDialog().findViewById(R.id.btnUpload).performClick();
        // The Upload tap starts FileChooser for a result. Reading the next started-for-result
        // entry also removes it from the shadow's queue.
        Intent chooser = shadowOf(home.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(FileChooser.class.getName(), chooser.getComponent().getClassName());
        File file = new File(home.getActivity().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        // Sends RESULT_OK with the file's Uri back to the home activity, as the chooser would on a
        // pick, so the upload runs on that file.
        shadowOf(home.getActivity()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Waits for a dialog that is both showing and holds btnUpload, so other dialogs shown at the
     * same time (a progress or message dialog) are skipped.
     */
    private static Dialog kycDialog() {
        return SignedInHome.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.btnUpload) != null).findFirst().orElse(null));
    }
}
