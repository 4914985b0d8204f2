/*
 * Lets the user view and edit their profile details and profile picture. onCreateView fills the
 * form from SaveUtils preferences and starts getProPICUpload to fetch the stored picture as Base64
 * text. A picked, captured or cropped picture goes through onActivityResult into proUpload, which
 * sends the encoded image under the saved mobile number. Submitting runs the checks in onClick,
 * then updateUserInfo settles a year-first date and starts updateUserProfileService, which
 * encrypts the fields with AES, calls the service and, on status "00", writes the fields back to
 * preferences and opens the success screen. The static propic string is shared by both picture
 * tasks and the result handler.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.GraphicsUtil;
import com.selrelix.fastlane.bowser.utils.HttpClient1;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.utils.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Fragment_AccountDetailsScreen extends Fragment implements View.OnClickListener {
    public View view;
    /**
     * jsonStr and status are written by the background tasks and read later in their
     * onPostExecute, so they hold the reply of the most recent call; status keeps its old value
     * when a later reply never sets it.
     */
    public String MESSAGE, errormsg, jsonStr, status, mobileNo, userBalance, userMobileNumber;
    /**
     * Static, so one value is shared by every instance: it holds the Base64 picture last fetched
     * by getProPICUpload or last encoded in onActivityResult, and an empty string means there is
     * no picture to draw.
     */
    public static String propic = "";
    /**
     * Read by the request code 0 branch of onActivityResult; if it is still null there, the
     * resulting exception is caught and a message is shown only when the result was RESULT_OK.
     */
    public static Uri fileUri;
    public static String fileName = "Image";
    public ImageView ivHome, back, userProfile;
    public EditText etdFirstName, etdLastName, etdEmail, etdMobileNumber;
    /**
     * strSelectedDate is the year-first date that gets sent, such as 1990-3-5, while
     * txtDateOfBirth shows day first. strGender stays null until a radio button is tapped, which
     * blocks submit.
     */
    public String accepted_date, strSelectedDate, strGender, MobileNo, strDateofBirth;
    public TextView tvGender, txtDateOfBirth, btnSubmit, tvPresetProfile;
    public Calendar cal;
    public LinearLayout datePickerLayout;
    /**
     * Filled by getCalender with today's values, where month is zero-based (0 to 11); used to seed
     * the dialog from onCreateDialog and overwritten by pickerListener.
     */
    public int year, month, day;
    public Date date1, date2;
    public RadioButton rbMale, rbFemale;
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    public SessionManager session;
    public int currentapiVersion;
    /**
     * The file the crop activity is told to write into; the else branch of onActivityResult
     * decodes the crop from this path.
     */
    public Uri mCropImagedUri;
    /**
     * getOutputMediaFile returns a file only when it is given this value.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static File outFile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated with no parent and kept in a field so that setUpViews and the
        // hide-keyboard call can reach it later.
        view = View.inflate(getActivity(), R.layout.activity_account_details_screen, null);

        // setStatusBarColor exists only from Lollipop on, hence the version check before tinting
        // the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one entry on the back stack, only the top fragment is popped;
                // otherwise the activity handles back, which may close it.
                if (getFragmentManager().getBackStackEntryCount() > 1) {
                    getFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });
        ivHome = view.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goto Home Screen
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), view);
                Fragment_Home home = new Fragment_Home();
                // Replaces the container without adding to the back stack, so back from home does
                // not return to this screen.
                getFragmentManager().beginTransaction().replace(R.id.container, home).commit();
            }
        });
        session = new SessionManager(getActivity());
        mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        // Publishes which screen is showing through a static field on ActivityHomeScreen for the
        // host activity to read.
        ActivityHomeScreen.whichFragment = "EDIT_PROFILE";
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        cd = new ConnectionDetector(getActivity());
        // Only the picture fetch depends on this check; the form below is filled from preferences
        // even when offline.
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {

            // Starting the fetch before setUpViews is fine: onPostExecute runs later on the main
            // thread, by which point setUpViews has assigned userProfile.
            new getProPICUpload().execute();
        } else {

            ConstantDeclaration.showMessageDialog(getActivity(), "Check internet connection");
        }
        setUpViews();
        getCalender();
        userBalance = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, null);
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);


        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Three request codes arrive here: 0 reads the file at fileUri, 1 is the gallery pick
            // started in onClick, and any other code, such as the 2 that performCrop uses, reads
            // the cropped file.
            if (requestCode == 0) {//if photo taken
                // successfully captured the image
                Uri picUri = Uri.parse("file://" + fileUri.getPath());
                // On API 23 and later the picture is loaded, shown and uploaded as it is; on 22
                // and below it first goes through performCrop, and the upload happens when the
                // crop result returns.
                if (currentapiVersion > 22) {
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                    GraphicsUtil mGraphicsUtil = new GraphicsUtil();
                    // The bitmap is drawn at once from the local picture, before the upload
                    // finishes.
                    userProfile.setImageBitmap(mGraphicsUtil.getCircleBitmap(bmp, 16));
                    userProfile.setScaleType(ImageView.ScaleType.FIT_XY);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // Base64.DEFAULT inserts line breaks; the decode in proUpload
                    // accepts them.
                    propic = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    new proUpload(propic).execute();
                } else {
                    performCrop(picUri);
                }
            } else if (requestCode == 1) {
                // When the pick is cancelled, data can be null; the exception this raises is
                // caught below, and no message appears because resultCode is not RESULT_OK.
                Uri selectedImage = data.getData();
                if (currentapiVersion > 22) {
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    GraphicsUtil mGraphicsUtil = new GraphicsUtil();
                    userProfile.setImageBitmap(mGraphicsUtil.getCircleBitmap(bmp, 16));
                    userProfile.setScaleType(ImageView.ScaleType.FIT_XY);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    propic = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    new proUpload(propic).execute();
                } else {
                    performCrop(selectedImage);
                }
            } else {
                // Decodes the file that the crop activity wrote at mCropImagedUri; if cropping was
                // cancelled and the file is empty, decoding yields null and the catch shows the
                // message only for RESULT_OK.
                Bitmap mImage = BitmapFactory.decodeFile(mCropImagedUri.getPath());
                GraphicsUtil mGraphicsUtil = new GraphicsUtil();
                userProfile.setImageBitmap(mGraphicsUtil.getCircleBitmap(mImage, 16));
                userProfile.setScaleType(ImageView.ScaleType.FIT_XY);
                /*
                encode image to send to server
                 */
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                mImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                propic = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                new proUpload(propic).execute();
            }
        } catch (Exception e) {
            // The error dialog is limited to RESULT_OK, so a cancelled camera, pick or crop closes
            // quietly instead of reporting a failure.
            if (resultCode == Activity.RESULT_OK) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Could not load the picture");
            }
        }
    }

    /**
     * Sends one encoded picture and, on success, redraws it. The picture string is passed in
     * through the constructor, so each task sends the data it was created with even if propic
     * changes later.
     */
    public class proUpload extends AsyncTask<Void, Void, Void> {
        public ProgressDialog dialog;
        public String profilePictureString;
        private boolean uploadFailed;

        public proUpload(String profilePictureString) {
            this.profilePictureString = profilePictureString;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog cannot be cancelled, which keeps the user on this screen until
                // onPostExecute dismisses it; a failure to show it is ignored so the upload still
                // runs.
                dialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                HttpClient1 mHttpClient = new HttpClient1();
                // The request body is the mobile number and the Base64 text joined by a single
                // "|", with "uploadPic" as the second argument.
                jsonStr = mHttpClient.getDataFromUrl(mobileNo + "|" + profilePictureString, "uploadPic");
                // Only the exact text "No Response From Server" or a thrown exception counts as
                // failure; any other reply, including an error body, is treated as success.
                uploadFailed = jsonStr.equals("No Response From Server");
            } catch (Exception e) {
                uploadFailed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Dismissed before the failure check so the blocking dialog goes away on both
                // paths.
                dialog.dismiss();
                if (uploadFailed) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Picture upload failed, please try again");
                    return;
                }
                // Redraws from the string that was sent; the server reply in jsonStr is only
                // checked for a failed call.
                byte manArray[] = Base64.decode(profilePictureString, Base64.DEFAULT);
                Bitmap mImage = BitmapFactory.decodeByteArray(manArray, 0, manArray.length);
                GraphicsUtil mGraphicsUtil = new GraphicsUtil();
                userProfile.setImageBitmap(mGraphicsUtil.getCircleBitmap(mImage, 16));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Hands the picture to the system crop action with request code 2 and asks it to write the
     * result into a new file rather than return it in the Intent, which is why return-data is
     * false and EXTRA_OUTPUT is set.
     */
    public final void performCrop(Uri picUri) {
        /*
        Crop image
         */
        Intent cropIntent = null;
        File me = null;
        try {
            // call the standard crop action intent (the user device may not support it)
            cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            // set crop properties
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 0);
            // Both aspect values are 0 while the output size is fixed at 200 by 200 pixels.
            cropIntent.putExtra("aspectY", 0);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 200);
            cropIntent.putExtra("outputY", 200);
            // retrieve data on return
            cropIntent.putExtra("return-data", false);
            // The output file gets a "CROP_" prefix and a millisecond timestamp, so each crop
            // writes to a new file under the mypics folder.
            me = createNewFile("CROP_");
            try {
                // Creates the empty file up front so the crop activity has a target; a failure
                // here is ignored and the Uri is still passed.
                me.createNewFile();
            } catch (Exception e) {

            }
            mCropImagedUri = Uri.fromFile(me);
            cropIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, mCropImagedUri);
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, 2);
        }
        catch (Exception e) {
            // Any exception, such as no activity handling the crop action, ends here with a
            // message instead of a crash.
            ConstantDeclaration.showMessageDialog(getActivity(), "Cropping is not supported on this device");
        }
    }

    /**
     * Fetches the stored picture for the saved mobile number and draws it in userProfile when the
     * reply is not empty.
     */
    public class getProPICUpload extends AsyncTask<Void, Void, Void> {

        private getProPICUpload() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            try {
                HttpClient1 mHttpClient = new HttpClient1();
                // The reply is stored in the static propic, so it also replaces any picture
                // encoded earlier by onActivityResult.
                propic = mHttpClient.getDataFromUrl(mobileNo, "getPic");
                if (!propic.equals("")) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // A null propic throws here and is swallowed, leaving the layout's default image
                // in place.
                if (!propic.equals("")) {
                    // The reply is read as Base64 image bytes; if it does not decode to a bitmap,
                    // the exception is caught and nothing changes.
                    byte[] mData = Base64.decode(propic, Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(mData, 0, mData.length);
                    GraphicsUtil mGraphicsUtil = new GraphicsUtil();
                    userProfile.setImageBitmap(mGraphicsUtil.getCircleBitmap(bmp, 16));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Wraps getOutputMediaFile in a file Uri; a null file from that method makes Uri.fromFile
     * throw.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Returns the fixed file Image.jpg (fileName plus ".jpg") in a folder under external storage
     * and also keeps it in the static outFile. It returns null when the Pictures subfolder cannot
     * be created, when type is not MEDIA_TYPE_IMAGE, or on any exception.
     */
    public static File getOutputMediaFile(int type) {

        try {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraDemo");

            File mediaDir = new File(Environment.getExternalStorageDirectory() + "/Northwind Media/");
            if (!mediaDir.exists()) {
                // mkdirs creates any missing parent folders too; its result is not checked, so a
                // failed create still yields a File path.
                mediaDir.mkdirs();
            }
            // Because the name is fixed, every call returns the same path and a new capture
            // replaces the previous one.
            outFile = new File(mediaDir.getAbsolutePath() + "/" + fileName + ".jpg");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            if (type == MEDIA_TYPE_IMAGE) {
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_sample.jpg");
                return outFile;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null or empty prefix falls back to "IMG_"; the name is prefix, current milliseconds and
     * ".jpg", for example CROP_ followed by the millisecond count.
     */
    public final File createNewFile(String prefix) {
        if (prefix == null || "".equalsIgnoreCase(prefix)) {
            prefix = "IMG_";
        }
        File newDirectory = new File(Environment.getExternalStorageDirectory() + "/mypics/");
        if (!newDirectory.exists()) {
            // mkdir creates only the last folder level and its result is ignored.
            newDirectory.mkdir();
        }
        File newFile = new File(newDirectory, (prefix + System.currentTimeMillis() + ".jpg"));
        // A name clash can happen only within the same millisecond; the old file is then deleted
        // and an empty one created in its place.
        if (newFile.exists()) {
            newFile.delete();
            try {
                newFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return newFile;
    }

    /**
     * Copies today's year, zero-based month and day into the fields that onCreateDialog passes to
     * its DatePickerDialog.
     */
    public final void getCalender() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

    }

    public static String getDate(Calendar c) {
        // The month is zero-based in Calendar, hence the +1; no zero padding, so day 5 with month
        // index 2 gives "5-3-" followed by the year.
        return c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbMale:
                strGender = "MALE";
                // The radio buttons are styled by hand: each tap sets the selected drawable on one
                // button and the unselected drawable on the other, and records the gender text
                // that is sent.
                rbMale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
                rbFemale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
                break;
            case R.id.rbFemale:
                strGender = "FEMALE";
                rbFemale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
                rbMale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
                break;
            case R.id.userProfile:
                // The chosen picture comes back under request code 1.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
            case R.id.datePickerLayout:
                try {
                    showDatePickerDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.txtDateOfBirth:
                try {
                    showDatePickerDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnSubmit:
                // Parse failures, for example an empty or year-first date field, are only logged
                // and do not stop the checks below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    date1 = sdf.parse(accepted_date);
                    date2 = sdf.parse(txtDateOfBirth.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Whitespace-only input counts as empty; first name must be filled and a gender
                // tapped (no saved value loads one, and the update overwrites it) before it is sent.
                if (etdFirstName.getText().toString().trim().length() <= 0) {
                    MESSAGE = "Enter First Name.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (strGender == null) {
                    MESSAGE = "Select Gender.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    updateUserInfo();
                }
        }
    }

    public final void setUpViews() {
        cal = Calendar.getInstance();
        // Working in GMT keeps the date arithmetic away from the device time zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Moves the calendar 6570 days back from now; getDate then renders it day first, in the
        // same pattern that btnSubmit parses.
        cal.add(Calendar.DAY_OF_MONTH, -6570);
        accepted_date = getDate(cal);
        txtDateOfBirth = view.findViewById(R.id.txtDateOfBirth);
        txtDateOfBirth.setOnClickListener(this);
        // The saved date of birth is read three times; it is shown only when it is neither null
        // nor empty.
        if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, null) != null && !SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, null).equalsIgnoreCase("")) {
            // Slashes become dashes and the three parts are reversed, so a saved A/B/C or A-B-C is
            // shown as C-B-A; a value without three parts throws here.
            strDateofBirth = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, null).replace("/", "-");
            strDateofBirth = strDateofBirth.split("\\-")[2] + "-" + strDateofBirth.split("\\-")[1] + "-" + strDateofBirth.split("\\-")[0];
            txtDateOfBirth.setText(strDateofBirth);
        }

        btnSubmit = view.findViewById(R.id.btnSubmit);
        userProfile = view.findViewById(R.id.userProfile);
        userProfile.setOnClickListener(this);
        etdFirstName = view.findViewById(R.id.etdFirstName);
        etdFirstName.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, null));
        etdLastName = view.findViewById(R.id.etdLastName);
        etdLastName.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, null));
        datePickerLayout = view.findViewById(R.id.datePickerLayout);
        datePickerLayout.setOnClickListener(this);
        rbMale = view.findViewById(R.id.rbMale);
        rbMale.setOnClickListener(this);
        rbFemale = view.findViewById(R.id.rbFemale);
        rbFemale.setOnClickListener(this);

        tvGender = view.findViewById(R.id.tvGender);
        tvPresetProfile = view.findViewById(R.id.tvPresetProfile);
        tvPresetProfile.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.PresetProfile, ""));

        etdMobileNumber = view.findViewById(R.id.etdMobileNumber);
        etdMobileNumber.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null));
        etdEmail = view.findViewById(R.id.etdEmail);
        etdEmail.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.email_id, null));
        // Email and mobile number cannot be focused, so they are shown but not edited; the update
        // still sends the email text and the saved mobile number.
        etdEmail.setFocusable(false);
        btnSubmit.setOnClickListener(this);
        etdMobileNumber.setFocusable(false);
        // Defaults to an empty string here, while the other reads of mobile_no default to null.
        MobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "");
    }

    //On Button click show datepickdialog
    public final void showDatePickerDialog() {
        // The dialog opens on today's date in the device time zone, not on the date already shown.
        Calendar startDate = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int selectedYear,
                                  int selectedMonth, int selectedDay) {

                String strDay = String.valueOf(selectedDay);
                String strMonth = String.valueOf(selectedMonth + 1);
                String strYear = String.valueOf(selectedYear);
                // The field shows the date day first while the value to send is built year first;
                // neither is zero padded, so day 5 with selectedMonth 2 in 1990 shows "5-3-1990"
                // and stores "1990-3-5".
                txtDateOfBirth.setText(strDay + "-" + strMonth + "-" + strYear);
                strSelectedDate = strYear + "-" + strMonth + "-" + strDay;
            }
        };
        try {
            DatePickerDialog dPdialog = new DatePickerDialog(getActivity(), R.style.Theme_AppCompat_DayNight, datePickerListener, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
            // setCancelable(false) blocks back and outside touches; the listener below still runs
            // when the dialog is cancelled in other ways.
            dPdialog.setCancelable(false);
            dPdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // On cancel the saved date, with slashes turned to dashes, is both shown and
                    // marked to be sent, so the field then shows it year first; if nothing is
                    // saved, the field and strSelectedDate are left unchanged.
                    String savedDob = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, null);
                    if (savedDob != null) {
                        strSelectedDate = savedDob.replace("/", "-");
                        txtDateOfBirth.setText(strSelectedDate);
                    }
                }
            });
            dPdialog.setTitle("Select the date");
            dPdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Call replaceScreen Method
    public void replaceScreen(Fragment fragment, Bundle args) {
        // Replaces the container with the given fragment under the tag "successful" and adds the
        // change to the back stack, so back returns to this screen.
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("successful");
        fragmentTransaction.commit();
    }


    // Shows a message; on "ok" saves the entered user data and opens the home screen
    public void showMessageDialog(final Context mContext, String message) {
        // Builds a dialog that cannot be dismissed by back or an outside touch, with the message
        // in a centred TextView.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        mBuilder.setCancelable(false);
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Hero.otf");
        TextView tvMessage = new TextView(mContext);
        tvMessage.setText(message);
        tvMessage.setPadding(10, 28, 10, 10);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tvMessage.setTextSize(15);
        mBuilder.setView(tvMessage);
        mBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // On "ok" the four fields are saved trimmed, with the date of birth saved exactly
                // as shown (day first), before the home activity is started.
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, etdFirstName.getText().toString().trim());
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, etdLastName.getText().toString().trim());
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, txtDateOfBirth.getText().toString().trim());
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.email_id, etdEmail.getText().toString().trim());

                Intent intent = new Intent(getActivity(), ActivityHomeScreen.class);
                startActivity(intent);

            }
        });
        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.show();

    }

    /**
     * Makes sure strSelectedDate is set before the update task starts; anything thrown while
     * preparing is swallowed, so the task is then not started.
     */
    public final void updateUserInfo() {
        try {
            // Without a pick in this session, DOB falls back to the day-first text that
            // txtDateOfBirth shows, reordered year first.
            if (strSelectedDate == null) {
                String shownDob = txtDateOfBirth.getText().toString().trim();
                String[] dobParts = shownDob.split("\\-");
                // Text without three dash-separated parts is sent as it stands, so an empty field
                // sends an empty date.
                strSelectedDate = dobParts.length == 3 ? dobParts[2] + "-" + dobParts[1] + "-" + dobParts[0] : shownDob;
            }
            new updateUserProfileService().execute();
        } catch (Exception e) {

        }
    }

    // On update user info Webservice calling
    public class updateUserProfileService extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * The URL is built when the task is created and grows once in doInBackground, so each task
         * instance must be executed only once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=UPDATEPROFILE";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is created in updateUserInfo, not when the
         * request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        private updateUserProfileService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }

        }

        @Override
        public String doInBackground(String... params) {

            // Stays null unless the call gets as far as storing jsonStr; a null result makes
            // onPostExecute show the timeout message.
            String check_amount_string = null;

            ServiceHandler mServiceHandler;
            try {
                String auth_code = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                mServiceHandler = new ServiceHandler();
                try {
                    String encryptmsg = "FIRSTNAME=" + etdFirstName.getText().toString().trim() + "|" + "LASTNAME=" + etdLastName.getText().toString().trim() + "|" + "DOB=" + strSelectedDate + "|" + "EMAIL=" + etdEmail.getText().toString().trim() + "|" + "GENDER=" + strGender + "|" + "MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|" + "TDTSM=" + currentDateandTime + "|" + "GUID=" + ConstantDeclaration.GUID;
                    // Uses the same transactionKey that later decrypts errormsg; if encryption
                    // throws, the exception is logged and the request is still sent to the URL
                    // without the query part.
                    encryptmsg = AES.encrypt(encryptmsg, auth_code);
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + encryptmsg;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonStr = mServiceHandler.makeServiceCall(getActivity(), URL, 1);
                // An HTML page in the reply is handled as a failure, with the dialog posted to the
                // UI thread; status is not updated on this path. A null jsonStr throws on this
                // call and leaves the result null.
                if (jsonStr.contains("<!DOCTYPE html>")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });


                } else {
                    if (jsonStr != null) {
                        try {

                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // Any status other than "00" carries an encrypted errormsg that
                            // decrypts to JSON; its "error" value becomes the text shown to the
                            // user.
                            if (!status.equals("00")) {
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonExpObj = new JSONObject(errormsg);
                                errormsg = jsonExpObj.get("error").toString();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                check_amount_string = jsonStr;
            } catch (Exception e) {

            }

            return check_amount_string;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                dialog.dismiss();
                // A non-null result means a reply arrived; the status decides between saving and
                // opening the success screen, showing errormsg, or ending the session on "101" or
                // "102".
                if (result != null) {
                    try{
                        if (status.equals("00")) {
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, etdFirstName.getText().toString().trim());
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, etdLastName.getText().toString().trim());
                            // Saves the year-first date that was sent as dob, which setUpViews
                            // reverses for display when the screen is reopened.
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, strSelectedDate);
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.email_id, etdEmail.getText().toString().trim());

                            MESSAGE = "Profile Updated ";
                            Bundle b = new Bundle();
                            b.putString("WHICH_SCREEN", "Profile");
                            // The success screen gets WHICH_SCREEN=Profile and is pushed with
                            // replaceScreen, so back returns here.
                            replaceScreen(new FragmentSuccessfullScreen(), b);

                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("02")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        // An HTML reply already showed its dialog from doInBackground, so a second
                        // message is shown only for other failures, such as a null status or a
                        // missing key.
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Only id 1111 gives a dialog, seeded from the fields that getCalender set; any other id
     * returns null.
     */
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 1111:
                // set date picker as current date
                return new DatePickerDialog(getActivity(), pickerListener, year, month, day);
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when a date is set in the dialog
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Keeps the chosen date in the fields so that the next dialog built from them opens on
            // it.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // Show selected date
            txtDateOfBirth.setText(new StringBuilder().append(day)
                    .append("-").append(month + 1).append("-").append(year)
                    .append(" "));

        }
    };


    // method for Sessionexpired
    public void userSessionExipred() {
        // Cannot be dismissed without pressing Ok, which clears the saved user data and finishes
        // the activity, so the user must sign in again.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView tvMessage = new TextView(getActivity());
        tvMessage.setText("Session expired\nYou will need to login again ");
        tvMessage.setPadding(10, 35, 10, 10);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        builder.setView(tvMessage);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Checks a whole password against one regular expression: the lookaheads require at least one
     * digit, lower-case letter, upper-case letter and listed symbol, and the length must be 6 to
     * 20 characters.
     */
    public class PasswordValidator {
        public Matcher matcher;
        // 6-20 chars with a digit, a lower case and an upper case letter and a special character
        public Pattern pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[.!@#$%&*()_+=|<>?{}\\[\\]~-]).{6,20})");

        public boolean validate(String password) {
            // matches() tests the whole string, so "Abc1!x" passes and "abc1!x" fails for lack of
            // an upper-case letter; a null password throws.
            matcher = pattern.matcher(password);
            return matcher.matches();
        }
    }

}
