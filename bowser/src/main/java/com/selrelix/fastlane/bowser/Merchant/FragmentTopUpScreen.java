/*
 * Runs the mobile top-up entry screen. The user types a destination number or picks one from
 * contacts, enters an amount, and a valid pair is handed to Fragment_Confirm in a Bundle marked
 * TOPUP. setUpViews binds the two inputs, the submit button and the phone-book icon to this
 * fragment's onClick, and it runs from onCreateView and again on every onResume. A phone-book pick
 * returns through onActivityResult with request code 1, where the contact number is cut to 10
 * characters before it fills the number field. userSessionExipred shows a dialog that clears saved
 * user data and reopens the login screen.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.DecimalDigitsInputFilter;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Confirm;

/**
 * Covers the deprecated platform calls used below, such as getFragmentManager,
 * startActivityForResult and Resources.getColor without a theme.
 */
@SuppressWarnings("deprecation")
public class FragmentTopUpScreen extends Fragment implements View.OnClickListener {
    public static String am;
    public static String u_name, propic, mb;
    public View view;
    public ImageView back;
    public TextView btnSubmit;
    public Bundle b;
    public EditText etdAmount, etdToMobileNumber;
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    public Typeface face;
    /**
     * Holds the text of the most recent validation dialog; each failing check overwrites it just
     * before showing it.
     */
    public String MESSAGE;
    public ImageView phoneBook;
    public String userMobileNumber;


    /**
     * Clears the number field before the dialog appears, so a rejected contact never stays in the
     * input.
     */
    public final void errorMessage() {
        etdToMobileNumber.setText("");
        MESSAGE = "Not valid mobile number";
        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
    }

    /**
     * Reads the saved mobile number from preferences, passing null as the fallback value; it runs
     * before setUpViews both on create and on resume.
     */
    public final void getDataFromDatabase() {
        userMobileNumber= SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
    }

    /**
     * Opens a phone-number picker; request code 1 must match the check in onActivityResult, the
     * only place the picked contact is read.
     */
    public final void getNumberFromPhoneBook() {
        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, is ignored and leaves the number field
        // unchanged.
        if (reqCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                Uri contactData = data.getData();
                String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor c = getActivity().getContentResolver().query(contactData, PROJECTION, null, null, null);
                // Only the first row is read, and the query asks for just the NUMBER column of the
                // picked entry.
                c.moveToFirst();
                int column = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String num = c.getString(column);
                c.close();

                // strip a leading country code or trunk prefix; only 10-digit numbers not starting with 1 or 2 are accepted
                String windowsDialNum, modifiedMobileNumber;
                // Spaces and hyphens are removed first, so the length checks below count only the
                // remaining characters: 98765 43210 becomes 9876543210, length 10.
                String strMobieNum=num.replace(" ", "").replace("-","");
               // Lengths 13 and 11 are treated as prefixed forms and cut to 10 characters; length
               // 12, anything above 13 and anything below 10 go to errorMessage.
               if (strMobieNum.toString().trim().length() > 10) {
                    if (strMobieNum.trim().length() == 13) {
                        windowsDialNum = strMobieNum;
                       // Keeps the last 10 characters: a three-character prefix followed by
                       // 9876543210 yields 9876543210.
                       modifiedMobileNumber = windowsDialNum.substring(3, 13);

                        if (!modifiedMobileNumber.toString().startsWith("2") && !modifiedMobileNumber.startsWith("1")) {
                            etdToMobileNumber.setText(modifiedMobileNumber);
                            etdAmount.requestFocus();
                        } else
                            errorMessage();

                    } else if (strMobieNum.trim().length() == 11) {
                        windowsDialNum = strMobieNum;
                        // Drops one leading character: 09876543210 becomes 9876543210.
                        modifiedMobileNumber = windowsDialNum.substring(1, 11);

                        if (!modifiedMobileNumber.toString().startsWith("2") && !modifiedMobileNumber.startsWith("1")) {
                            etdToMobileNumber.setText(modifiedMobileNumber);
                            etdAmount.requestFocus();
                        } else
                            errorMessage();
                    } else
                        errorMessage();

                } else if (strMobieNum.trim().length() == 10) {
                    modifiedMobileNumber = strMobieNum;
                    // A 10-character number is used as it is, under the same rule against a
                    // leading 1 or 2.
                    if (!modifiedMobileNumber.startsWith("2") && !modifiedMobileNumber.startsWith("1")) {
                        etdToMobileNumber.setText(modifiedMobileNumber);
                        etdAmount.requestFocus();
                    } else
                        errorMessage();
                } else
                    errorMessage();

            }
        }
    }

    @Override
    public void onClick(View v) {
        // setUpViews registers only phoneBook and btnSubmit with this listener.
        switch (v.getId()) {
            case R.id.phoneBook:
                // Hides the keyboard before the picker activity opens.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), view);
                getNumberFromPhoneBook();
                break;
            case R.id.btnSubmit:
                // Checks run in this order and stop at the first failure: number present, at least
                // 10 characters, different from FragmentLoginScreen.mb_no, amount present and not
                // 0.00, then amount within range.
                if ((etdToMobileNumber.getText().toString().trim() != null && etdToMobileNumber.getText().toString().trim().length() > 0)) {
                    // This code checks only a lower bound on the number's length.
                    if ((etdToMobileNumber.getText().toString().trim().length() < 10)) {
                        MESSAGE = "Enter valid mobile number  !";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    } else if (etdToMobileNumber.getText().toString().trim().equals(FragmentLoginScreen.mb_no)) {
                        MESSAGE = "Use different mobile number !";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    } else if ((etdAmount.getText().toString().trim().length() > 0 && etdAmount.getText().toString().trim() != null) && !etdAmount.getText().toString().trim().equalsIgnoreCase("0.00")) {
                        if ((Double.parseDouble(etdAmount.getText().toString().trim()) < 1)) {
                            MESSAGE = "Amount should be more thane Rs. 1 !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        } else if (Double.parseDouble(etdAmount.getText().toString().trim()) > 2500) {
                            MESSAGE = "Amount should be less than Rs. 2500 !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        } else {
                            // A fresh Bundle is built on each valid submit; Fragment_Confirm
                            // receives the screen marker plus the trimmed number and amount as
                            // strings.
                            b = new Bundle();
                            b.putString("WHICHSCREEN", "TOPUP");
                            b.putString("Mobile", etdToMobileNumber.getText().toString().trim());
                            b.putString("Amount", etdAmount.getText().toString().trim());
                            FragmentTopUpScreen.this.replaceScreen(new Fragment_Confirm(), b);
                        }
                    } else {
                        MESSAGE = "Enter amount !";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                } else {
                    MESSAGE = "Enter mobile number !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        view = inflater.inflate(R.layout.fragment_topup_screen, null, false);
        // Status bar colouring needs API 21 or later; older devices keep the default bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));}
        getDataFromDatabase();
        setUpViews();
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), FragmentTopUpScreen.this.view);
                // With more than one back-stack entry, popping returns to the previous fragment;
                // otherwise the activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else
                    getActivity().onBackPressed();
            }
        });

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both report a pause to AppsFlyerLib, while onStart reports the
        // resume.
        AppsFlyerLib.onActivityPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views and listeners are looked up again from the same inflated view on each resume, and
        // the amount is cleared, so returning from Fragment_Confirm shows an empty amount but
        // keeps the number.
        getDataFromDatabase();
        setUpViews();
        etdAmount.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppsFlyerLib.onActivityResume(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppsFlyerLib.onActivityPause(getActivity());
    }

    /**
     * Swaps this screen for the given fragment in R.id.container under the tag successful and
     * records the change in the back stack named forgot, so back returns here.
     */
    public void replaceScreen(Fragment fragment, Bundle screenArgs) {
        fragment.setArguments(screenArgs);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment, "successful");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }


    public final void setUpViews() {

        cd = new ConnectionDetector(getActivity());
        // The connection state is captured once per setUpViews call.
        isInternetPresent = cd.isConnectingToInternet();
        face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Hero.otf");
        etdAmount = view.findViewById(R.id.etdAmount);
        etdAmount.setTypeface(face);
        etdToMobileNumber = view.findViewById(R.id.etdMobileNumber);
        etdToMobileNumber.setTypeface(face);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setTypeface(face);
        btnSubmit.setOnClickListener(this);
        // setFilters replaces any earlier filters on etdAmount, so repeated setUpViews calls do
        // not stack them.
        etdAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(12, 2)});
        phoneBook = view.findViewById(R.id.phoneBook);
        phoneBook.setOnClickListener(this);
    }

    public void userSessionExipred() {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Not cancelable, so Ok is the only way out, and it logs the user out.
        alertDialog.setCancelable(false);
        final TextView tv = new TextView(getActivity());
        String req = "Session expired" + "\nYou will need to login again !";
        tv.setText(req);
        tv.setPadding(10, 35, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15f);
        alertDialog.setView(tv);


        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saved data is cleared before the login screen starts, and finishing the activity
                // removes this screen from the task.
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), FragmentLoginScreen.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
