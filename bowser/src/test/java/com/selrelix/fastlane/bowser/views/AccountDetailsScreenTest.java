/*
 * Exercises the profile edit screen on a signed-in home. SignedInHome.start returns the context,
 * home or homeByMpin signs in, and openChild with group 1, child 2 opens
 * Fragment_AccountDetailsScreen from the drawer. Each test edits and submits, then checks both the
 * next screen and the user record BowserServer holds, so a pass shows the request reached the
 * server. Validation tests instead expect a dialog and an unchanged server record.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.openChild;
import static com.selrelix.fastlane.bowser.views.SignedInHome.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Profile: UPDATEPROFILE from the drawer's PROFILE row, and the photo through the SOAP service. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsScreenTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void editedNameIsSavedOnTheServerAndTheSuccessScreenShows() {
        Context context = SignedInHome.start();
        Fragment_AccountDetailsScreen profile = openChild(SignedInHome.home(), 1, 2, Fragment_AccountDetailsScreen.class);
        // The form starts filled from the signed-in user, whose seed first name is Ravi.
        assertEquals("Ravi", SignedInHome.text(profile.getView(), R.id.etdFirstName));
        ((EditText) profile.getView().findViewById(R.id.etdFirstName)).setText("Ravindra");
        // Gender is tapped because a submit without it is refused, as the gender test below shows.
        profile.getView().findViewById(R.id.rbMale).performClick();
        profile.getView().findViewById(R.id.btnSubmit).performClick();

        FragmentSuccessfullScreen success = screen(profile.getActivity(), FragmentSuccessfullScreen.class);
        assertTrue(SignedInHome.contains(success.getView(), "You have successfully edited your profile"));
        // Both the server's record and the saved preference must carry the new name, so the local
        // copy is updated after success.
        assertEquals("Ravindra", BowserServer.api().users.get(BowserServer.SEED_MOBILE).firstName);
        assertEquals("Ravindra", SaveUtils.getStringValue(SaveUtils.preferenceName, context, SaveUtils.first_name, null));
    }

    @Test
    public void savedDateOfBirthIsSentYearFirstWhenThePickerIsNotUsed() {
        Context context = SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        // The date of birth is saved year first after login and before the profile opens, so the
        // form must read this saved value.
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.dob, "1985-07-23");
        Fragment_AccountDetailsScreen profile = openChild(home, 1, 2, Fragment_AccountDetailsScreen.class);
        // The date is shown day first: 1985-07-23 appears as 23-07-1985.
        assertEquals("23-07-1985", SignedInHome.text(profile.getView(), R.id.txtDateOfBirth));
        profile.getView().findViewById(R.id.rbMale).performClick();
        profile.getView().findViewById(R.id.btnSubmit).performClick();

        screen(profile.getActivity(), FragmentSuccessfullScreen.class);
        // Unchanged by the picker, the displayed 23-07-1985 must be turned back to 1985-07-23 for
        // the server.
        assertEquals("1985-07-23", BowserServer.api().users.get(BowserServer.SEED_MOBILE).dob);
    }

    @Test
    public void emptyFirstNameIsNotSent() {
        SignedInHome.start();
        Fragment_AccountDetailsScreen profile = openChild(SignedInHome.home(), 1, 2, Fragment_AccountDetailsScreen.class);
        ((EditText) profile.getView().findViewById(R.id.etdFirstName)).setText("  ");
        profile.getView().findViewById(R.id.btnSubmit).performClick();

        assertNotNull(dialogWith("Enter First Name."));
        // The server still has the seed name, so no request was made.
        assertEquals("Ravi", BowserServer.api().users.get(BowserServer.SEED_MOBILE).firstName);
    }

    /** Nothing saved holds the gender, so an edit sent without a gender tap would overwrite it. */
    @Test
    public void editedNameWithoutAGenderTapKeepsTheStoredGender() {
        SignedInHome.start();
        Fragment_AccountDetailsScreen profile = openChild(SignedInHome.home(), 1, 2, Fragment_AccountDetailsScreen.class);
        ((EditText) profile.getView().findViewById(R.id.etdFirstName)).setText("Ravindra");
        profile.getView().findViewById(R.id.btnSubmit).performClick();

        assertNotNull(dialogWith("Select Gender."));
        // The server's gender stays at the seed value M.
        assertEquals("M", BowserServer.api().users.get(BowserServer.SEED_MOBILE).gender);
    }

    /** After an M-PIN login (the password screen's number was never typed in this process). */
    @Test
    public void pickedPhotoIsUploadedAndShownWhenTheProfileOpensAgain() {
        Context context = SignedInHome.start();
        // The static number that the password screen keeps is cleared, so the upload can identify
        // the user only from what the M-PIN path saved.
        FragmentLoginScreen.mb_no = null;
        Fragment_Home home = SignedInHome.homeByMpin(BowserServer.SEED_MOBILE, BowserServer.SEED_MPIN);
        FragmentActivity activity = home.getActivity();
        Fragment_AccountDetailsScreen profile = openChild(home, 1, 2, Fragment_AccountDetailsScreen.class);
        profile.getView().findViewById(R.id.userProfile).performClick();
        // Tapping the photo starts an ACTION_PICK for a result. The test then plays the gallery.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A solid blue 8x8 PNG is registered as the content of a media URI and then delivered as
        // the pick result. The fragment must therefore read real image bytes through the content
        // resolver.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));

        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // The upload finishes later, so this polls until the server's user has a non-empty photo.
        SignedInHome.waitFor(() -> user.photo != null && !user.photo.isEmpty());
        activity.getSupportFragmentManager().popBackStackImmediate();
        // A fresh profile fragment is opened, so the picture it shows is the one it loads on
        // opening.
        Fragment_AccountDetailsScreen again = openChild(screen(activity, Fragment_Home.class), 1, 2, Fragment_AccountDetailsScreen.class);
        // A BitmapDrawable in userProfile means an image was decoded and set.
        SignedInHome.waitFor(() -> again.userProfile.getDrawable() instanceof BitmapDrawable);
    }
}
