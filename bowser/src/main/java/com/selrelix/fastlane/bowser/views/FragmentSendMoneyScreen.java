/*
 * Shows a send-money form where the user enters a receiver's mobile number and an amount, then
 * passes both to Fragment_Confirm. The amount can be typed or filled from six preset radio
 * buttons. The number can be typed or picked from the contacts app, and onActivityResult cuts the
 * picked number down to ten digits. onCreateView inflates the layout, and both it and onResume
 * then call getDataFromDatabase and setUpViews, so every widget and listener is looked up again
 * from the inflated view. The back arrow returns to Fragment_Merchant or Fragment_Home depending
 * on FragmentLoginScreen.role.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.Merchant.Fragment_Merchant;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

/*
 * -- FragmentSendMoneyScreen class is used to display the send money screen.
 * activity used - ActivityHomeScreen
 */

public class FragmentSendMoneyScreen extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout, set in onCreateView before setUpViews runs; setUpViews finds every widget
     * through it, so it must not be null by then.
     */
    public View view;
    public EditText etdAmount,etdToMobileNumber;
    public Boolean isInternetPresent = false;
    public static String propic, mb, am,u_name;
    public ImageView back,phoneBook;
    /**
     * MESSAGE holds the text of the last invalid-number dialog; userMobileNumber is the signed-in
     * user's number read from preferences.
     */
    public String MESSAGE, userMobileNumber;

    public TextView btnSubmit;
    /**
     * Filled in setUpViews from the same preference key as userMobileNumber.
     */
    public String mobileNo;
    public ConnectionDetector cd;
    /**
     * The six preset amounts are spread over three radio groups, so focusing the amount field
     * clears all three groups rather than one.
     */
    public RadioButton rb200,rb500,rb1000,rb5000,rb10000,rb50000;
    public RadioGroup rg1,rg2,rg3;
    public Typeface face;
    public String ip;


    /*
     * -- onCreateView() is used to set layout as a view for this object
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters from XML are not applied
        // against the container.
        view = inflater.inflate(R.layout.fragment_sendmoney_screen, null, false);
        /*
         * -- ActivityHomeScreen is used to remember last fragment
         */
        ActivityHomeScreen.whichFragment = "SENDMONEY_SCREEN";
        // Preferences are read first; setUpViews needs the view inflated on the line above because
        // it looks up every widget in it.
        getDataFromDatabase();
        setUpViews();

        //change status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses FragmentSendMoneyScreen.this.view because the click parameter, also named
                // view, hides the field.
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),FragmentSendMoneyScreen.this.view);
                // Role "A" (any case) goes back to Fragment_Merchant and every other role goes to
                // Fragment_Home; neither replace is added to the back stack.
                if(FragmentLoginScreen.role.equalsIgnoreCase("A")){
                    Fragment_Merchant merchant = new Fragment_Merchant();
                    FragmentManager fm = getFragmentManager();
                    fm.beginTransaction().replace(R.id.container, merchant).commit();
                }else {
                    Fragment_Home f = new Fragment_Home();
                    FragmentManager fm = getFragmentManager();
                    fm.beginTransaction().replace(R.id.container, f).commit();
                }
            }

        });
        final ConnectivityManager connMgr = (ConnectivityManager)  getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        final android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        final android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        {//Validation - wifi/mobile network
            // If Wi-Fi is connected or connecting, the device IP comes from the Wi-Fi helper;
            // otherwise it comes from the mobile-data helper.
            if (wifi.isConnectedOrConnecting()) {
                ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
            } else {
				ip = ConstantDeclaration.GetDeviceipMobileData();
            }
            // The IP is logged only when Log.debugMode holds the exact string "true".
            if(Log.debugMode.equals("true")){Log.e("IP", "" + ip);}
        }

        return view;

    }

    /***
     * -- onResume method is used to refresh the view
     * when user revisits this screen
     */
    @Override
    public void onResume() {
        // Rebinds all widgets and listeners when the screen returns. On first display setUpViews
        // therefore runs twice, once from onCreateView and once here.
        super.onResume();
        getDataFromDatabase();
        setUpViews();
    }

    /***
     * -- getDataFromDatabase method is used to read the user's mobile number from saved preferences
     */
    public final void getDataFromDatabase() {
        // Reads key mobile_no and returns null when nothing was saved.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);
    }

    /***
     * -- errorMessage method clears the mobile number and shows an invalid number dialog
     */
    public final void errorMessage() {
        // Clearing the field means the submit length check rejects until a valid number is
        // entered.
        etdToMobileNumber.setText("");
        MESSAGE = "Not valid mobile number";
        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
    }

    /***
     * -- onActivityResult receives the number picked from the phone book,
     * strips the country prefix and accepts it only if it is a 10 digit number
     * not starting with 1 or 2
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the contact pick started from the phone book icon in onClick.
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactUri = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // The projection asks only for the phone number column of the picked contact
                    // row.
                    Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
                    String number;
                    try {
                        // Spaces, hyphens and plus signs are removed. For example, "+12
                        // 34567-89012" becomes "123456789012", which is 12 characters long.
                        cursor.moveToFirst();
                        number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                .replace(" ", "").replace("-", "").replace("+", "");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Lengths 13, 12 and 11 drop the first 3, 2 or 1 characters to keep the last
                    // ten. For example, "123456789012" (12 characters) becomes "3456789012". Any
                    // other length above 10 is rejected.
                    if (number.trim().length() > 10) {
                        if (number.trim().length() == 13) {
                            String trimmed = number.substring(3, 13);
                            // A ten-digit result starting with 1 or 2 is rejected, and the same
                            // rule applies in every branch.
                            if (!trimmed.startsWith("2") && !trimmed.startsWith("1")) {
                                etdToMobileNumber.setText(trimmed);
                                // Focus moves to the amount so the user can type it next, and this
                                // also clears any checked preset.
                                etdAmount.requestFocus();
                            } else {
                                errorMessage();
                            }
                        } else if (number.trim().length() == 12) {
                            String trimmed = number.substring(2, 12);
                            if (!trimmed.startsWith("2") && !trimmed.startsWith("1")) {
                                etdToMobileNumber.setText(trimmed);
                                etdAmount.requestFocus();
                            } else {
                                errorMessage();
                            }
                        } else if (number.trim().length() == 11) {
                            String trimmed = number.substring(1, 11);
                            if (!trimmed.startsWith("2") && !trimmed.startsWith("1")) {
                                etdToMobileNumber.setText(trimmed);
                                etdAmount.requestFocus();
                            } else {
                                errorMessage();
                            }
                        } else {
                            errorMessage();
                        }
                    } else if (number.trim().length() == 10) {
                        if (!number.startsWith("2") && !number.startsWith("1")) {
                            etdToMobileNumber.setText(number);
                            etdAmount.requestFocus();
                        } else {
                            errorMessage();
                        }
                    } else {
                        errorMessage();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /***
     * -- userSessionExipred method is used to redirect to LoginActivity screen
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                getActivity());
        // Not cancelable, so the dialog can only be left through Ok. Ok clears the saved user
        // data, opens LoginActivity and finishes the host activity.
        builder.setCancelable(false);
        TextView tv = new TextView(getActivity());
        tv.setText("Session expired\nYou will need to login again ");
        tv.setPadding(10, 35, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);

        builder.setView(tv);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConstantDeclaration
                                .ClearUserSavedData(getActivity());
                        Intent intent = new Intent(getActivity(),
                                LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
        builder.create().show();
    }

    /**
     * Arguments are attached before the transaction. The fragment replaces the container with tag
     * "confirm", and the back-stack entry lets Back return to this form.
     */
    public void replaceScreen(Fragment fr1, Bundle bundle) {
        fr1.setArguments(bundle);
        FragmentManager fm5 = getFragmentManager();
        FragmentTransaction ft5 = fm5.beginTransaction();
        ft5.replace(R.id.container, fr1, "confirm");
        ft5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft5.addToBackStack("confirm");
        ft5.commit();


	}

    //set configuration to all views
    public final void setUpViews(){
        // The font is loaded from assets again on each setUpViews call.
        face=Typeface.createFromAsset(getActivity().getAssets(), "opensans_regular.ttf");
        rg1 = view.findViewById(R.id.rg1);
        rg2 = view.findViewById(R.id.rg2);
        rg3 = view.findViewById(R.id.rg3);

        rb200 = view.findViewById(R.id.rb200);
        rb500 = view.findViewById(R.id.rb500);
        rb1000 = view.findViewById(R.id.rb1000);
        rb5000 = view.findViewById(R.id.rb5000);
        rb10000 = view.findViewById(R.id.rb10000);
        rb50000 = view.findViewById(R.id.rb50000);




        // All six presets share this fragment's onClick, which copies the digits of the button
        // label into the amount.
        rb200.setOnClickListener(this);
        rb500.setOnClickListener(this);
        rb1000.setOnClickListener(this);
        rb5000.setOnClickListener(this);
        rb10000.setOnClickListener(this);
        rb50000.setOnClickListener(this);




        mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);
        // Connectivity is sampled only when the views are set up.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        etdAmount = view.findViewById(R.id.etdAmount);
        etdAmount.setTypeface(face);
        etdAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus clears every checked preset, so no stale button looks selected
                // while a custom amount is typed.
                if (b) {
                    rg1.clearCheck();
                    rg2.clearCheck();
                    rg3.clearCheck();
                }
            }
        });
        // Clicks on the amount field reach onClick, but they match none of its branches there.
        etdAmount.setOnClickListener(this);
        etdAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                boolean handled = false;
                // Done hides the keyboard and reports the action as handled. Other actions return
                // false, so default editor handling still runs.
                if (actionid == EditorInfo.IME_ACTION_DONE) {
                    final InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etdAmount.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        etdToMobileNumber = view.findViewById(R.id.etdMobileNumber);
        etdToMobileNumber.setTypeface(face);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setTypeface(face);
        btnSubmit.setOnClickListener(this);


        phoneBook = view.findViewById(R.id.phoneBook);
        phoneBook.setOnClickListener(this);


    }

    /***
     * -- onClick method fills the amount from an amount button, picks the receiver from the phone book,
     * and on Submit hands the number and amount to Fragment_Confirm, whose "SendMoney" flow sends FUNDTRANSFER.
     */
    @Override
    public void onClick(View view) {
        // Only digits of the label are kept; for example, "5,000" becomes "5000".
        if (view instanceof RadioButton) {
            etdAmount.setText(((RadioButton) view).getText().toString().replaceAll("[^0-9]", ""));
        } else if (view.getId() == R.id.phoneBook) {
            // Opens the contacts picker limited to phone numbers, and the result comes back in
            // onActivityResult with code 1.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
        } else if (view.getId() == R.id.btnSubmit) {
            // Only the trimmed length is checked here, so any entry of ten or more characters
            // passes.
            if (etdToMobileNumber.getText().toString().trim().length() < 10) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Enter valid mobile number !");
            } else if (etdAmount.getText().toString().trim().isEmpty()) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Enter amount !");
            } else {
                // WHICHSCREEN, Mobile and Amount become Fragment_Confirm's arguments.
                Bundle b = new Bundle();
                b.putString("WHICHSCREEN", "SendMoney");
                b.putString("Mobile", etdToMobileNumber.getText().toString().trim());
                b.putString("Amount", etdAmount.getText().toString().trim());
                replaceScreen(new Fragment_Confirm(), b);
            }
        }
    }


}
