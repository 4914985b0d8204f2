/*
 * Hosts the app's main screen: a left navigation drawer whose rows swap fragments into the
 * dashboard container, and a toolbar with a logo, a notification badge and a back arrow. onCreate
 * reads the launch extras, builds the toolbar and header views, and shows either the dashboard or
 * a profile-update screen. It then starts a PAN card check, fills the drawer list according to the
 * stored "Group" value and sends the push token to the server. Drawer taps go through selectItem,
 * which maps a row position to a fragment and a title, or to the XTRAPOWER linking flow or to
 * logout. onBackPressed replaces each known fragment with a fixed predecessor, and setToolbarTitle
 * and setHomeToolbar switch the toolbar between its inner-screen and home looks, while the badge
 * count is read from shared preferences.
 */
package com.cynotro.fillnows.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.cynotro.fillnows.FirebaseMessaging.NotificationCountListener;
import com.cynotro.fillnows.MyApplication;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.adapter.DrawerItemNavigationAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.fragment.Faq;
import com.cynotro.fillnows.fragment.FragmentDashboard;
import com.cynotro.fillnows.fragment.FragmentEditViewProfile;
import com.cynotro.fillnows.fragment.FragmentGeneratedTicket;
import com.cynotro.fillnows.fragment.FragmentHaveReferral;
import com.cynotro.fillnows.fragment.FragmentInvoice;
import com.cynotro.fillnows.fragment.FragmentLedger;
import com.cynotro.fillnows.fragment.FragmentLubricat;
import com.cynotro.fillnows.fragment.FragmentMakePayment;
import com.cynotro.fillnows.fragment.FragmentMakePaymentSummary;
import com.cynotro.fillnows.fragment.FragmentNotification;
import com.cynotro.fillnows.fragment.FragmentOffersRefferrals;
import com.cynotro.fillnows.fragment.FragmentOrderHistory;
import com.cynotro.fillnows.fragment.FragmentProductRates;
import com.cynotro.fillnows.fragment.FragmentReport;
import com.cynotro.fillnows.fragment.FragmentSetting;
import com.cynotro.fillnows.fragment.FragmentTracking;
import com.cynotro.fillnows.fragment.FragmentUpdatePassword;
import com.cynotro.fillnows.fragment.FragmentWallet;
import com.cynotro.fillnows.fragment.MyLocations;
import com.cynotro.fillnows.fragment.ProfileStep1Fragment2;
import com.cynotro.fillnows.fragment.ProfileStep2Fragment;
import com.cynotro.fillnows.fragment.ProfileStep3Fragment;
import com.cynotro.fillnows.fragment.ProfileUpdateFragment;
import com.cynotro.fillnows.fragment.Support;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.CheckPanCardModel;
import com.cynotro.fillnows.model.LinkingModel;
import com.cynotro.fillnows.model.NavigationModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.FcmHandler;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NotificationCountListener so that MyApplication can push badge updates through
 * setNotificationCount; the activity registers itself as that listener in onStart.
 */
public class NavigationDrawerActivity extends BaseActivity implements View.OnClickListener, NotificationCountListener {
    private final String TAG = NavigationDrawerActivity.class.getSimpleName();

    /**
     * Launch extras, or null when the activity was started without any. The same object is handed
     * on as-is to the PAN upload and notification screens.
     */
    private Bundle intentExtras;
    /**
     * Filled from the launch extras in onCreate (contactPerson is read from preferences in
     * setViews instead) and copied into the dashboard's arguments.
     */
    private String contactNumber, companyName, address, userId, designation, contactPerson;

    /**
     * Its lock mode decides whether the drawer can be swiped open: locked closed on inner screens,
     * unlocked on the home look.
     */
    public DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private LinearLayout llLeftDrawer;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Drawer titles from resources. The 5002 list shows 15 of them and the other list shows the
     * first 16; selectItem maps a row position back to an index in this array.
     */
    private String[] mNavigationDrawerItemTitle;
    public Toolbar mToolbar;
    /**
     * Ties the hamburger icon in mToolbar to the drawer; turning its indicator off hides the icon
     * on inner screens.
     */
    public ActionBarDrawerToggle mActionBarDrawerToggle;
    private LinearLayout llContainer;
    public TextView mName;
    public TextView mDesignation;
    public ImageView iv_backpressed, ivLogo;
    /**
     * Static, so it refers to the notification icon of whichever instance of this activity most
     * recently ran setViews.
     */
    public static ImageView ivNotification;
    public TextView tvToolbar;
    /**
     * Badge showing the count stored under "NotificationCount"; it is hidden when that count is
     * zero or less.
     */
    public TextView noticationCount;

    private ImageView backPressed;
    /**
     * Set true in onCreate only when launch extras are present, and set false in onDestroy. It is
     * static so it can be read without an instance.
     */
    public static boolean isAppRunning;
    public DrawerLayout drawerLayout;
    /**
     * The "fname" launch extra, passed on to the dashboard under the same key.
     */
    String Fname;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);

        MySharedPreferences.getInstance(this);
        // Every step below shares one NullPointerException handler, so a null at any point skips
        // the remaining steps but keeps the activity open.
        try {
            intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                address = intentExtras.getString(AppConstant.KEY_ADDRESS);
                companyName = intentExtras.getString(AppConstant.KEY_COMPANY_NAME);
                Fname= intentExtras.getString("fname");
                contactNumber = intentExtras.getString(AppConstant.KEY_CONTACTNUMBER);
                final String msg = "Address: " + address;
                isAppRunning = true;
                // getInt yields 0 when "pos" is absent, so an ordinary launch does not take the
                // branch below.
                int pos = intentExtras.getInt("pos");
                if (pos == 16) {
                    selectItem(pos);
                }

            }

            mTitle = mDrawerTitle = getTitle();
            // Must be loaded before the drawer models below index into it.
            mNavigationDrawerItemTitle = getResources().getStringArray(R.array.navigation_drawer_items_array);
            mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerList = findViewById(R.id.left_drawer);
            llLeftDrawer = findViewById(R.id.ll_left_drawer);
            // Must run before the getSupportActionBar calls further down, because it installs
            // mToolbar as the action bar those calls act on.
            setUpToolbar();
            // Binds the header name and the toolbar badge views; onStart relies on the
            // noticationCount found here.
            setViews();
            // Puts the first screen in the dashboard container, before the PAN check reply arrives
            // or any notification screen replaces it.
            setUpDashboard();
            // Starts the asynchronous PAN check; its reply arrives later on the main thread, after
            // onCreate has returned.
            apiCheckPanCardHome();
            // Users in group 5002 get a 15-row list that leaves out titles 4 and 6; everyone else
            // gets 16 rows with titles 0 to 15. Row order here is what selectItem's position cases
            // refer to, so changing either list also means changing the matching switch and the
            // title mapping.
            if(MySharedPreferences.getInt(this, "Group") == 5002){
                NavigationModel[] navigationModels = {
                        new NavigationModel(R.drawable.ic_user_, mNavigationDrawerItemTitle[0]),
                        new NavigationModel(R.drawable.ic_credit_card, mNavigationDrawerItemTitle[1]),
                        new NavigationModel(R.drawable.ic_credit_card, mNavigationDrawerItemTitle[2]),
                        new NavigationModel(R.drawable.ic_home, mNavigationDrawerItemTitle[3]),
                        new NavigationModel(R.drawable.ic_approve_invoice, mNavigationDrawerItemTitle[5]),
                        new NavigationModel(R.drawable.ic_approve, mNavigationDrawerItemTitle[7]),
                        new NavigationModel(R.drawable.ic_analytics, mNavigationDrawerItemTitle[8]),
                        new NavigationModel(R.drawable.ic_analytics, mNavigationDrawerItemTitle[9]),
                        new NavigationModel(R.drawable.ic_price_tag, mNavigationDrawerItemTitle[10]),
                        new NavigationModel(R.drawable.ic_discount, mNavigationDrawerItemTitle[11]),
                        new NavigationModel(R.drawable.ic_telemarketer, mNavigationDrawerItemTitle[12]),
                        new NavigationModel(R.drawable.ic_telemarketer, mNavigationDrawerItemTitle[13]),
                        new NavigationModel(R.drawable.ic_notification, mNavigationDrawerItemTitle[14]),
                        new NavigationModel(R.drawable.ic_gears, mNavigationDrawerItemTitle[15]),
                        new NavigationModel(R.drawable.ic_logout, mNavigationDrawerItemTitle[16])
                };

                DrawerItemNavigationAdapter adapter = new DrawerItemNavigationAdapter(this, R.layout.nav_list_row, navigationModels);
                mDrawerList.setAdapter(adapter);
            }else{
                NavigationModel[] navigationModels = {
                        new NavigationModel(R.drawable.ic_user_, mNavigationDrawerItemTitle[0]),
                        new NavigationModel(R.drawable.ic_credit_card, mNavigationDrawerItemTitle[1]),
                        new NavigationModel(R.drawable.ic_credit_card, mNavigationDrawerItemTitle[2]),
                        new NavigationModel(R.drawable.ic_home, mNavigationDrawerItemTitle[3]),
                        new NavigationModel(R.drawable.ic_credit_card, mNavigationDrawerItemTitle[4]),
                        new NavigationModel(R.drawable.ic_wallet, mNavigationDrawerItemTitle[5]),
                        new NavigationModel(R.drawable.ic_approve_invoice, mNavigationDrawerItemTitle[6]),
                        new NavigationModel(R.drawable.ic_approve, mNavigationDrawerItemTitle[7]),
                        new NavigationModel(R.drawable.ic_analytics, mNavigationDrawerItemTitle[8]),
                        new NavigationModel(R.drawable.ic_price_tag, mNavigationDrawerItemTitle[9]),
                        new NavigationModel(R.drawable.ic_discount, mNavigationDrawerItemTitle[10]),
                        new NavigationModel(R.drawable.ic_telemarketer, mNavigationDrawerItemTitle[11]),
                        new NavigationModel(R.drawable.ic_telemarketer, mNavigationDrawerItemTitle[12]),
                        new NavigationModel(R.drawable.ic_notification, mNavigationDrawerItemTitle[13]),
                        new NavigationModel(R.drawable.ic_gears, mNavigationDrawerItemTitle[14]),
                        new NavigationModel(R.drawable.ic_logout, mNavigationDrawerItemTitle[15])
                };

                DrawerItemNavigationAdapter adapter = new DrawerItemNavigationAdapter(this, R.layout.nav_list_row, navigationModels);
                mDrawerList.setAdapter(adapter);
            }
            // The drawer toggle draws the navigation icon, so the default up arrow stays off.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            // A row tap sends its adapter position to selectItem.
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
            mDrawerLayout = findViewById(R.id.drawer_layout);
            // Sends the stored push token to the server each time the activity is created.
            registerToken();
            // The toggle is built only after mToolbar exists, then registered as the drawer
            // listener so that the icon follows drawer slides.
            setUpDrawerToggle();
            mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);
            // With no launch extras, intentExtras is null here and this check throws. The handler
            // below catches the exception after every earlier step has run, so no tracking screen
            // is scheduled.
            if (intentExtras.containsKey("notification_data")) {
                // open the tracking screen for the notification after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String logMessage = "Notification::::" + intentExtras.getString("notification_data");

                        // Runs on the main thread 1.5 s after onCreate, so it replaces whatever
                        // setUpDashboard put in the container with the tracking screen, passing
                        // notification_data along.
                        FragmentTracking fragmentOrderHistory = new FragmentTracking();

                        Bundle bundle = new Bundle();
                        bundle.putString("notification_data", intentExtras.getString("notification_data"));
                        replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragmentOrderHistory, bundle, false);
                    }
                }, 1500);
            }

        } catch (NullPointerException firstcase) {
            // Only prints the trace; the activity stays open with whatever setup had already
            // completed.
            firstcase.printStackTrace();
        }

    }

    /**
     * The header name comes from the "fname" preference, not from the "fname" launch extra held in
     * Fname.
     */
    private void setViews() {
        contactPerson = MySharedPreferences.getString(this, "fname");
        llContainer = findViewById(R.id.ll_container);
        backPressed = findViewById(R.id.iv_backpressed);
        noticationCount = findViewById(R.id.tv_toolbarS);
        ivNotification = findViewById(R.id.ivNotifictaion);
        mName = findViewById(R.id.cust_name);
        mName.setText(contactPerson);
        Log.e("fnamk",contactPerson);
        mDesignation = findViewById(R.id.designation);
        mDesignation.setText(designation);


        // One onClick handles both the back arrow and the notification icon, choosing by view id.
        backPressed.setOnClickListener(this);
        ivNotification.setOnClickListener(this);

    }

    /**
     * Asks the server whether the stored user has a linked PAN card. A successful HTTP response
     * only logs. Any unsuccessful status opens a dialog whose button shows ProfileStep2Fragment in
     * the dashboard container. A network failure only hides the progress dialog, so no prompt
     * appears in that case.
     */
    private void apiCheckPanCardHome() {
        showProgressDialog(this);
        ApiInterface api = ApiClient.getClientCI().create(ApiInterface.class);
        // Reads the "user_id" preference, while registerToken and extraPower read
        // AppConstant.LOG_Must_Id.
        api.getCheckPanCardLinking(MySharedPreferences.getString(this, "user_id")).enqueue(new Callback<CheckPanCardModel>() {
            @Override
            public void onResponse(Call<CheckPanCardModel> call, Response<CheckPanCardModel> response) {
                hideProgressDialog(NavigationDrawerActivity.this);
                if (response.isSuccessful()) {
                    Log.e("API CHECK PAN", "SUCCESSS");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_pan_card_upload, null);
                    // Not cancelable: back presses and outside taps do not close it, so the upload
                    // button is the only way out shown here.
                    builder.setCancelable(false);
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    Button btnUpload = view.findViewById(R.id.btn_upload_pan);
                    btnUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Fragment fragment = new ProfileStep2Fragment();
                            // intentExtras may be null here, for example when the activity was
                            // launched without extras.
                            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, intentExtras, true);
                            dialog.cancel();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<CheckPanCardModel> call, Throwable t) {
                hideProgressDialog(NavigationDrawerActivity.this);

            }
        });
    }


    /**
     * Refreshes the badge each time the activity becomes visible, because the stored count may
     * have changed meanwhile. It then registers for live updates. For example, a count of 3 shows
     * "3", and 0 or less hides the badge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        int count = MySharedPreferences.getInt(NavigationDrawerActivity.this, "NotificationCount");
        // noticationCount is still null when onCreate's setup stopped before setViews ran.
        if (noticationCount != null) {
            if (count > 0) {
                noticationCount.setVisibility(View.VISIBLE);
                noticationCount.setText(String.valueOf(count));
            } else {
                noticationCount.setVisibility(View.GONE);
            }
        }

        // Registers again on every start; setNotificationCount is the method that gets called
        // back.
        MyApplication.getInstance(this).setNotificationCountListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy whether or not onCreate set it.
        isAppRunning = false;
    }

    /**
     * Every touch event, including each move, hides the soft keyboard while any view holds focus.
     * The event is then delivered normally, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Finds the logo, back arrow and title view inside the toolbar and installs the toolbar as the
     * action bar with its built-in title hidden, so titles appear only through tvToolbar.
     */
    private void setUpToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        ivLogo = mToolbar.findViewById(R.id.iv_logo);
        iv_backpressed = mToolbar.findViewById(R.id.iv_backpressed);
        iv_backpressed.setOnClickListener(this);
        tvToolbar = mToolbar.findViewById(R.id.tv_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Both accessibility description strings are app_name. syncState makes the hamburger icon
     * match the drawer's current open or closed state.
     */
    private void setUpDrawerToggle() {
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        mActionBarDrawerToggle.syncState();
    }

    /**
     * Builds the dashboard arguments from the launch extras and preferences. When the "Login"
     * preference is false, the profile-update screen is shown instead, with the same arguments.
     */
    private void setUpDashboard() {
        Fragment fragment = new FragmentDashboard();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstant.KEY_ADDRESS, address);
            bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
            bundle.putString("fname", Fname);
            bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
            bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
            bundle.putString("user_id", userId);
            // isSignUp holds the "Login" flag; false sends the user to profile update first.
            boolean isSignUp = MySharedPreferences.getBoolean(this, "Login");
            if (!isSignUp) {
                Fragment fragmentProfileUpdate = new ProfileUpdateFragment();
                replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragmentProfileUpdate, bundle, true);
            } else {
                fragment.setArguments(bundle);
                replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, bundle, true);
            }

        } catch (NullPointerException firstcase) {
            // On a NullPointerException the dashboard is shown with no arguments.
            firstcase.printStackTrace();
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, null, true);

        }

    }

    /**
     * Maps the fragment currently in the dashboard container to the screen to show next. The
     * dashboard finishes the activity; Faq returns to Support; FragmentLubricat returns to
     * FragmentPlaceOrder; ProfileStep2Fragment returns to ProfileStep1Fragment2;
     * ProfileStep3Fragment returns to MyLocations. The other listed fragments return to a fresh
     * dashboard, and any fragment not listed falls to the base class's back handling.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container);
        // Resets the toolbar to the home look before any branch runs. The branches repeat these
        // steps, and the ProfileStep2Fragment branch then overrides them with the inner-screen
        // look.
        setHomeToolbar();
        if (currentFragment instanceof FragmentDashboard) {
            finish();

        } else if (currentFragment instanceof FragmentPlaceOrder) {
            Fragment fragment = new FragmentDashboard();
            Bundle bundle = new Bundle();
            bundle.putString(AppConstant.KEY_ADDRESS, address);
            bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
            bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
            bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
            fragment.setArguments(bundle);
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, bundle, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof FragmentOrderHistory) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof Faq) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new Support(), null, false);
            ivLogo.setVisibility(View.VISIBLE);


            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentInvoice) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);

            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentProductRates) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            tvToolbar.setText("");

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentTracking) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentLedger) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentEditViewProfile) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentUpdatePassword) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentOffersRefferrals) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentHaveReferral) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentNotification) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentSetting) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentWallet) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            ivNotification.setVisibility(View.VISIBLE);
            tvToolbar.setText("");

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentLubricat) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentPlaceOrder(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof FragmentGeneratedTicket) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentMakePaymentSummary) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof FragmentLubricat) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentLubricat(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof FragmentMakePaymentSummary) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentMakePaymentSummary(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentMakePayment) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);

            tvToolbar.setText("");
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            ivNotification.setVisibility(View.VISIBLE);

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof FragmentReport) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof ProfileStep2Fragment) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new ProfileStep1Fragment2(), null, false);
            ivLogo.setVisibility(View.GONE);
            noticationCount.setVisibility(View.GONE);
            ivNotification.setVisibility(View.GONE);
            tvToolbar.setText("PESO");
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else if (currentFragment instanceof ProfileStep1Fragment2) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof ProfileStep3Fragment) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new MyLocations(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));

            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof Support) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else if (currentFragment instanceof MyLocations) {

            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);

            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        } else {
            // Fragments not listed above get the default back behaviour of the base class.
            super.onBackPressed();

        }
    }


    /**
     * The back arrow runs the same routing as the system back key. The bell opens
     * FragmentNotification in the container and hands it the launch extras, which may be null.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_backpressed) {
            onBackPressed();
        } else if (id == R.id.ivNotifictaion) {
            FragmentNotification fragmentNotification = new FragmentNotification();
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    fragmentNotification, intentExtras, false);
        }
    }

    /**
     * Turns a drawer row position into a fragment or an action. Only when a fragment was chosen
     * does it swap that fragment into the container, highlight the row, set the title and close
     * the drawer. Group 5002 and other users have separate position tables because their lists
     * differ. Positions with no case, and the XTRAPOWER and logout actions, leave fragment null
     * and end in the log branch.
     */
    private void selectItem(int position) {
        // The same "Group" value chose the drawer list in onCreate, so both stay in step.
        int groupCode = MySharedPreferences.getInt(this, "Group");
        // The 5002 list leaves out titles 4 and 6: its rows from position 4 on show title 5, then 7 to 16.
        int title = groupCode != 5002 || position < 4 ? position : position == 4 ? 5 : position + 2;
        // Worked example: in group 5002, position 6 gives title 6+2=8 and FragmentReport, and
        // position 4 gives title 5 and FragmentWallet. Any other group uses the position
        // unchanged, so position 7 gives title 7 and FragmentOrderHistory.
        Fragment fragment = null;
        if(groupCode == 5002){
            Log.e("logkamal","kamal5002");
            // Cases follow the 15-row 5002 list; positions 1, 2, 7, 10 and 14 have no case.
            switch (position) {
                case 0:
                    fragment = new ProfileStep1Fragment2();
                    break;
                case 3:
                    fragment = new FragmentDashboard();
                    break;
                case 4:
                    fragment = new FragmentWallet();
                    break;
                case 5:
                    fragment = new FragmentOrderHistory();
                    break;
                case 6:
                    fragment = new FragmentReport();
                    break;
                case 8:
                    fragment = new FragmentOffersRefferrals();
                    break;
                case 9:
                    fragment = new Support();
                    break;
                case 11:
                    fragment = new FragmentNotification();
                    break;
                case 12:
                    fragment = new FragmentSetting();
                    break;
                case 13:
                    // Clears the session and finishes the activity; fragment stays null.
                    setUpLogout();
                    break;
            }
        }else{
            // Cases follow the 16-row list. Positions 2, 9 and 12 have no case, and position 1
            // starts the XTRAPOWER flow without a fragment.
            switch (position) {
                case 0:
                    fragment = new ProfileStep1Fragment2();
                    break;
                case 1:
                    // Asynchronous; its dialogs appear only when the linkage reply arrives.
                    extraPower();
                    break;
                case 3:
                    fragment = new FragmentDashboard();
                    break;
                case 4:
                    fragment = new FragmentMakePaymentSummary();
                    break;

                case 5:
                    fragment = new FragmentWallet();
                    break;
                case 6:
                    fragment = new FragmentInvoice();
                    break;
                case 7:
                    fragment = new FragmentOrderHistory();
                    break;
                case 8:
                    fragment = new FragmentReport();
                    break;
                case 10:
                    fragment = new FragmentOffersRefferrals();
                    break;
                case 11:
                    fragment = new Support();
                    break;
                case 13:
                    fragment = new FragmentNotification();
                    break;
                case 14:
                    fragment = new FragmentSetting();
                    break;
                case 15:
                    setUpLogout();
                    break;
            }
        }

        if (fragment != null) {
            // The chosen fragment is passed with a null bundle.
            replaceFragment(this, R.id.ll_dashboard_container, fragment, null, false);
            // The row is highlighted and the title is set from the row's title, then the left
            // drawer is closed.
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            setTitle(mNavigationDrawerItemTitle[title]);
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Reached for every position that chose no fragment, including the logout and
            // XTRAPOWER actions.
            Log.e(TAG, "Error in creating fragment");
        }
    }

    /**
     * Posts the stored push token together with the user id read from AppConstant.LOG_Must_Id;
     * "user_id" is only the request field name. Neither callback changes the screen or any stored
     * value.
     */
    private void registerToken() {
        String userId = MySharedPreferences.getString(this, AppConstant.LOG_Must_Id);
        String token = MySharedPreferences.getString(this, "token");
        ApiInterface api = ApiClient.getClientCI().create(ApiInterface.class);
        HashMap<String, String> tokenParam = new HashMap<>();
        tokenParam.put("user_id", userId);
        tokenParam.put("token", token);
        api.updateToken(tokenParam).enqueue(new Callback<JsonElement>() {
            @Override
            @SuppressLint("ResourceType")
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                String reqUrl = call.request().url() + "";
                JsonElement respBody = response.body();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                String s = t.getMessage();
            }
        });
    }
    /**
     * Forwards the adapter position unchanged. No header rows are added to mDrawerList here, so
     * the position equals the index in the navigationModels array.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Fetches the user's XTRAPOWER linkage. An err of 1 first shows an "already linked"
     * confirmation, and only "Yes" leads on to the entry dialog; any other err goes straight to
     * the entry dialog. A missing body and a network failure only hide the progress dialog.
     */
    private void extraPower() {
        showProgressDialog(this);
        ApiInterface api = ApiClient.getClientCI().create(ApiInterface.class);
        api.getLinkage(MySharedPreferences.getString(this, AppConstant.LOG_Must_Id)).enqueue(new Callback<LinkingModel>() {
            @Override
            public void onResponse(Call<LinkingModel> call, Response<LinkingModel> response) {
                hideProgressDialog(NavigationDrawerActivity.this);
                LinkingModel linkingModel = response.body();
                // A null body, for example from an unsuccessful response, ends the flow silently.
                if (linkingModel == null) return;
                if (linkingModel.getErr() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);
                    builder.setTitle("XTRAPOWER id is already linked");
                    builder.setMessage("Do you want to update it?");
                    builder.setPositiveButton("Yes", (dialog, which) -> {
                        showAlertForGettingUserExtraPowerAccount();
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("No", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.show();


                } else
                    showAlertForGettingUserExtraPowerAccount();
            }

            @Override
            public void onFailure(Call<LinkingModel> call, Throwable t) {
                hideProgressDialog(NavigationDrawerActivity.this);
            }
        });
    }

    /**
     * Collects the id in a plain EditText. Submit with empty text just closes the dialog; any
     * other text is passed on, including spaces only such as "  ".
     */
    private void showAlertForGettingUserExtraPowerAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);
        builder.setTitle("XTRAPOWER");
        builder.setMessage("Enter XTRAPOWER Id");
        final EditText input = new EditText(NavigationDrawerActivity.this);
        builder.setView(input);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!input.getText().toString().equals(""))
                    SetEXTRAPowerId(input.getText().toString());
            }
        });
        builder.show();
    }
    /**
     * Opens WebViewPayment in XTRAPOWER mode. The extra keys "paymentextra" and "extreapowerId"
     * must match, spelling included, what that activity reads.
     */
    private void SetEXTRAPowerId(String str) {
        Intent intent = new Intent(NavigationDrawerActivity.this, WebViewPayment.class);
        intent.putExtra("paymentextra", "extrapower");
        intent.putExtra("extreapowerId", str);
        startActivity(intent);

    }

    /**
     * Blanks the stored user ids, user name and password and sets saveLogin to false. It then
     * calls FcmHandler.disableFCM(), turns off FCM auto-init so no new token is generated
     * automatically, calls FillNowSdk.exitSdk() and finishes. The "Login" flag and the "token"
     * preference are left as they are.
     */
    private void setUpLogout() {
        MySharedPreferences.putString(this, "user_id", "");
        MySharedPreferences.putString(this, AppConstant.LOG_Must_Id, "");
        MySharedPreferences.putBoolean(this, "saveLogin", false);
        MySharedPreferences.putString(this, "user_name", "");
        MySharedPreferences.putString(this, "password", "");
        new FcmHandler().disableFCM();
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        FillNowSdk.exitSdk();
        finish();
    }

    /**
     * Switches the toolbar to the inner-screen look: dark background, white title text, logo,
     * badge and bell hidden, hamburger off, and the drawer locked closed so it cannot be swiped
     * open. setHomeToolbar undoes most of this but leaves the badge hidden until onStart or
     * setNotificationCount shows it again.
     */
    public void setToolbarTitle(String title) {
        ivLogo.setVisibility(View.GONE);
        noticationCount.setVisibility(View.GONE);
        ivNotification.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        tvToolbar.setText(title);
        tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Listener callback registered in onStart. It follows the same rule as onStart: a count of 2
     * shows "2", and zero or less hides the badge.
     */
    @Override
    public void setNotificationCount() {
        int count = MySharedPreferences.getInt(NavigationDrawerActivity.this, "NotificationCount");
        if (count > 0) {
            noticationCount.setVisibility(View.VISIBLE);
            noticationCount.setText(String.valueOf(count));
        } else {
            noticationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Home look: logo, bell and hamburger shown, white toolbar, empty title and a drawer that can
     * be swiped open. onBackPressed calls this first on every back press.
     */
    public void setHomeToolbar() {
        ivLogo.setVisibility(View.VISIBLE);
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        ivNotification.setVisibility(View.VISIBLE);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
        tvToolbar.setText("");
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
