/*
 * Hosts the signed-in user's main screen: a toolbar, a left navigation drawer and one container
 * (ll_dashboard_container) whose fragment is swapped by drawer taps, the toolbar icons, the back
 * key and a delayed push-notification route. onCreate reads the launch extras, builds the toolbar
 * and views, places the first fragment, starts the PAN-card check, and fills the drawer list
 * according to the stored "Group" value. It then sends the push token and builds the drawer
 * toggle, and methods that touch the toggle work only after that step. onBackPressed maps each
 * known fragment type to the screen it returns to, and switches the toolbar between a light home
 * look and a dark titled look with the drawer locked. MySharedPreferences carries the user ids,
 * group, login flags and notification count, and logout clears the credential entries and closes
 * the activity.
 */
package com.obnedor.fillnows.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.obnedor.fillnows.FirebaseMessaging.NotificationCountListener;
import com.obnedor.fillnows.MyApplication;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.adapter.DrawerItemNavigationAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.fragment.Faq;
import com.obnedor.fillnows.fragment.FragmentDashboard;
import com.obnedor.fillnows.fragment.FragmentEditViewProfile;
import com.obnedor.fillnows.fragment.FragmentGeneratedTicket;
import com.obnedor.fillnows.fragment.FragmentHaveReferral;
import com.obnedor.fillnows.fragment.FragmentInvoice;
import com.obnedor.fillnows.fragment.FragmentLedger;
import com.obnedor.fillnows.fragment.FragmentLubricat;
import com.obnedor.fillnows.fragment.FragmentMakePayment;
import com.obnedor.fillnows.fragment.FragmentMakePaymentSummary;
import com.obnedor.fillnows.fragment.FragmentNotification;
import com.obnedor.fillnows.fragment.FragmentOffersRefferrals;
import com.obnedor.fillnows.fragment.FragmentOrderHistory;
import com.obnedor.fillnows.fragment.FragmentProductRates;
import com.obnedor.fillnows.fragment.FragmentReport;
import com.obnedor.fillnows.fragment.FragmentSetting;
import com.obnedor.fillnows.fragment.FragmentTracking;
import com.obnedor.fillnows.fragment.FragmentUpdatePassword;
import com.obnedor.fillnows.fragment.FragmentWallet;
import com.obnedor.fillnows.fragment.MyLocations;
import com.obnedor.fillnows.fragment.ProfileStep1Fragment2;
import com.obnedor.fillnows.fragment.ProfileStep2Fragment;
import com.obnedor.fillnows.fragment.ProfileStep3Fragment;
import com.obnedor.fillnows.fragment.ProfileUpdateFragment;
import com.obnedor.fillnows.fragment.Support;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.CheckPanCardModel;
import com.obnedor.fillnows.model.LinkingModel;
import com.obnedor.fillnows.model.NavigationModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.FcmHandler;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener for the two toolbar icons and NotificationCountListener so the
 * application object can refresh the badge.
 */
public class NavigationDrawerActivity extends BaseActivity implements View.OnClickListener, NotificationCountListener {
    /**
     * Tag for the error logged when a drawer tap yields no fragment.
     */
    private final String TAG = NavigationDrawerActivity.class.getSimpleName();
    /**
     * Public toolbar views, filled by setUpToolbar and setViews and null until onCreate has run
     * them; setToolbarTitle, setHomeToolbar and onBackPressed switch their visibility and colours.
     */
    public ImageView ivLogo;
    public ImageView iv_backpressed;
    public DrawerLayout drawerLayout;
    public Toolbar mToolbar;
    public TextView tvToolbar;
    /**
     * Created in setUpDrawerToggle near the end of onCreate; setHomeToolbar, setToolbarTitle and
     * every onBackPressed path dereference it, so none of them may run before that point.
     */
    public ActionBarDrawerToggle mActionBarDrawerToggle;
    /**
     * Looked up from R.id.drawer_layout in onCreate; every lock-mode change and closeDrawer call
     * goes through this field.
     */
    public DrawerLayout mDrawerLayout;
    public TextView mName;
    public TextView mDesignation;
    /**
     * Badge text view (R.id.tv_toolbarS) that shows the stored notification count; hidden when the
     * count is zero or below, and by setToolbarTitle.
     */
    public TextView noticationCount;
    /**
     * Taken from the launch extras under "fname" and passed on to the first dashboard or
     * profile-update fragment.
     */
    String Fname;
    private ImageView backPressed;
    private ListView mDrawerList;
    private LinearLayout llContainer, llLeftDrawer;
    /**
     * Profile fields copied into the bundle for the first screen and for the dashboard rebuilt
     * when backing out of FragmentPlaceOrder; contactPerson comes from the "fname" preference in
     * setViews, and address, companyName and contactNumber come from the launch extras.
     */
    private String contactPerson, address, companyName, contactNumber, userId;
    /**
     * Drawer titles from R.array.navigation_drawer_items_array; indices 0 to 16 are read, so the
     * array needs at least 17 entries, or onCreate throws ArrayIndexOutOfBoundsException, which
     * its NullPointerException catch does not absorb.
     */
    private String[] mNavigationDrawerItemTitle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Launch intent extras, kept for the notification route, the PAN dialog's ProfileStep2Fragment
     * and the notification icon; null when the intent carried none.
     */
    private Bundle extras;
    private String designation;
    /**
     * Static, so code reading this field sees the icon of whichever instance last ran setViews.
     */
    public static ImageView ivNotification;
    /**
     * Static flag, set true in onCreate only when the launch intent has extras, and cleared in
     * onDestroy.
     */
    public static boolean isAppRunning;

    // Opens the payment web view to link the given XTRAPOWER id
    private void SetEXTRAPowerId(String extrapowerid) {
        // WebViewPayment must read these exact extra keys to see the linking request and the
        // entered id.
        Intent startLink = new Intent(NavigationDrawerActivity.this,
                WebViewPayment.class);
        startLink.putExtra("paymentextra", "extrapower");
        startLink.putExtra("extreapowerId", extrapowerid);
        startActivity(startLink);
    }

    // Checks the PAN card linking; on failure asks the user to upload a PAN card
    private void apiCheckPanCardHome() {
        // The progress dialog shown here is hidden in both callbacks, so it closes after a
        // success, an HTTP error or a transport failure.
        showProgressDialog(this);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        // Reads the id under the literal "user_id" key, while extraPower and registerToken use
        // AppConstant.LOG_Must_Id; logout clears both.
        String id = MySharedPreferences.getString(this, "user_id");

        Call<CheckPanCardModel> call = apiInterface.getCheckPanCardLinking(id);
        call.enqueue(new Callback<CheckPanCardModel>() {
            @Override
            public void onResponse(Call<CheckPanCardModel> call, Response<CheckPanCardModel> response) {
                hideProgressDialog(NavigationDrawerActivity.this);
                // Only the HTTP status decides the outcome and the body is not read: any 2xx just
                // logs, any other status opens the upload prompt, and a transport failure in
                // onFailure shows nothing.
                if (response.isSuccessful()) {
                    Log.e("API CHECK PAN", "SUCCESSS");
                } else {
                    // customize dialog
                    final AlertDialog.Builder builder = new AlertDialog.Builder(NavigationDrawerActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflated with a null parent because the dialog supplies its own container;
                    // the layout must hold R.id.btn_upload_pan, or the findViewById result below
                    // is null and the click wiring throws.
                    View dialogLayout = inflater.inflate(R.layout.dialog_pan_card_upload, null);
                    // Not cancelable, so back and outside taps do nothing; the upload button is
                    // the only way out, and it leads to ProfileStep2Fragment.
                    builder.setCancelable(false);
                    builder.setView(dialogLayout);
                    final AlertDialog dialog = builder.create();
                    Button btnUpload = dialogLayout.findViewById(R.id.btn_upload_pan);
                    btnUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passing the launch extras hands the new fragment whatever the intent
                            // carried, which is null when the activity started without extras.
                            Fragment fragment = new ProfileStep2Fragment();
                            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment,
                                    extras, true);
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

    // Checks whether an XTRAPOWER id is already linked before asking for a new one

    private void extraPower() {
        // The progress dialog stays up until one of the two callbacks runs; nothing retries on
        // failure.
        showProgressDialog(this);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        String userId = MySharedPreferences.getString(this, AppConstant.LOG_Must_Id);
        Call<LinkingModel> call = apiInterface.getLinkage(userId);
        call.enqueue(new Callback<LinkingModel>() {
            @Override
            public void onResponse(Call<LinkingModel> call, Response<LinkingModel> response) {
                hideProgressDialog(NavigationDrawerActivity.this);
                // err 1 means an XTRAPOWER id is already linked, so the user confirms before
                // replacing it. Any other value goes straight to id entry. A reply without a body
                // does nothing.
                if (response.body() == null) return;
                int errCode = response.body().getErr();
                if (errCode == 1) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(NavigationDrawerActivity.this);
                    builder2.setTitle("XTRAPOWER id is already linked");
                    builder2.setMessage("Do you want to update it?");

                    // Yes dismisses the confirmation and opens the id-entry dialog; No only closes
                    // it, and nothing is sent.
                    builder2.setPositiveButton("Yes", (dialog, which) -> {
                        showAlertForGettingUserExtraPowerAccount();
                        dialog.dismiss();
                    });

                    builder2.setNegativeButton("No", (dialog, which) -> {
                        dialog.dismiss();
                    });

                    builder2.show();

                } else {
                    showAlertForGettingUserExtraPowerAccount();
                }
            }

            @Override
            public void onFailure(Call<LinkingModel> call, Throwable t) {
                // On a transport failure the progress dialog closes and no prompt appears, so the
                // drawer tap has no visible result.
                hideProgressDialog(NavigationDrawerActivity.this);
            }
        });
    }

    // Asks the user for an XTRAPOWER id
    private void showAlertForGettingUserExtraPowerAccount() {
        // The entered text goes only to SetEXTRAPowerId; there is no cancel button, so the user
        // leaves with back or an outside tap, since the dialog stays cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("XTRAPOWER");

        builder.setMessage("Enter XTRAPOWER Id");

        final EditText input = new EditText(this);

        builder.setView(input);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty field closes the dialog with nothing sent; the text is not trimmed, so
                // a lone space still goes on. Example: typing AB12 starts WebViewPayment with
                // extreapowerId set to AB12.
                if (!input.getText().toString().equals("")) {
                    SetEXTRAPowerId(input.getText().toString());
                }
            }
        });

        builder.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch anywhere in the window the soft keyboard is hidden when some view holds
        // focus; the event is then dispatched normally, so taps still reach their targets.
        final View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The choice rests only on the fragment now in the container; the fragment back stack is
        // used only in the final else, through super.onBackPressed.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container);
        // Resets the toolbar to its light home look before branching, so branches that keep the
        // home look restate it, and the ProfileStep2Fragment branch replaces it with the dark
        // titled look. It needs mActionBarDrawerToggle, which onCreate creates near its end.
        setHomeToolbar();
        // Back from the dashboard leaves the activity instead of swapping in another fragment.
        if (currentFragment instanceof FragmentDashboard) {
            finish();
        } else if (currentFragment instanceof FragmentPlaceOrder) {
            // Only this branch rebuilds the dashboard with the profile fields; the other returns
            // to the dashboard pass a null bundle, so that dashboard gets no address, company or
            // contact values from here.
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
            // The ProfileStep2Fragment branch and setToolbarTitle use LOCK_MODE_LOCKED_CLOSED,
            // which keeps the drawer shut and blocks swipe-open.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentOrderHistory) {
            // Most screens reached from the drawer return to a fresh FragmentDashboard with no
            // arguments.
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof Faq) {
            // Faq steps back to Support, and Support in turn steps back to the dashboard.
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new Support(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentInvoice) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentProductRates) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentTracking) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentLedger) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentEditViewProfile) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentUpdatePassword) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentOffersRefferrals) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentHaveReferral) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentNotification) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentSetting) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentWallet) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            ivNotification.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentLubricat) {
            // FragmentLubricat steps back to a fresh FragmentPlaceOrder, whose own back press then
            // rebuilds the dashboard with the profile fields.
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentPlaceOrder(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentGeneratedTicket) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentMakePaymentSummary) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }  else if (currentFragment instanceof FragmentLubricat) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentLubricat(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        }   else if (currentFragment instanceof FragmentMakePaymentSummary) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentMakePaymentSummary(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof FragmentMakePayment) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            tvToolbar.setText("");
            ivLogo.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            ivNotification.setVisibility(View.VISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof FragmentReport) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof ProfileStep2Fragment) {
            // ProfileStep2Fragment steps back to ProfileStep1Fragment2 and keeps the dark titled
            // toolbar with the drawer locked shut, the same look setToolbarTitle gives, overriding
            // the reset done at the top of this method.
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new ProfileStep1Fragment2(), null, false);
            ivLogo.setVisibility(View.GONE);
            noticationCount.setVisibility(View.GONE);
            ivNotification.setVisibility(View.GONE);
            tvToolbar.setText("PESO");
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else if (currentFragment instanceof ProfileStep1Fragment2) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        } else if (currentFragment instanceof ProfileStep3Fragment) {
            // ProfileStep3Fragment steps back to MyLocations, and MyLocations in turn steps back
            // to the dashboard.
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new MyLocations(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof Support) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (currentFragment instanceof MyLocations) {
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container,
                    new FragmentDashboard(), null, false);
            ivLogo.setVisibility(View.VISIBLE);
            tvToolbar.setText("");
            ivNotification.setVisibility(View.VISIBLE);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        }  else {
            // Any fragment type not listed above falls to the default handling, which pops the
            // fragment back stack when it has entries and otherwise finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Both toolbar icons are wired to this listener; the back icon reuses onBackPressed, so it
        // follows the same per-fragment rules as the hardware key.
        switch (v.getId()) {
            case R.id.iv_backpressed:
                onBackPressed();
                break;
            case R.id.ivNotifictaion:
                FragmentNotification notificationFragment = new FragmentNotification();
                // The notification screen receives the launch extras as its bundle, and the
                // toolbar is left as it was.
                replaceFragment(this, R.id.ll_dashboard_container, notificationFragment, extras, false);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);

        MySharedPreferences.getInstance(this);

        // The whole setup runs inside one NullPointerException catch: a null anywhere stops the
        // remaining steps, and the activity keeps whatever was set up by then.
        try {
            extras = getIntent().getExtras();
            if (extras != null) {
                address = extras.getString(AppConstant.KEY_ADDRESS);
                companyName = extras.getString(AppConstant.KEY_COMPANY_NAME);
                Fname = extras.getString("fname");
                contactNumber = extras.getString(AppConstant.KEY_CONTACTNUMBER);
                String addressInfo = "Address: " + address;
                isAppRunning = true;
                // Bundle.getInt returns 0 when "pos" is absent, so only an explicit 16 routes to a
                // drawer item here; for any group but 5002, title 16 is FragmentUpdatePassword.
                int postion = extras.getInt("pos");
                if (postion == 16) {
                    selectItem(postion);
                }
            }
            mTitle = mDrawerTitle = getTitle();
            mNavigationDrawerItemTitle = getResources().getStringArray(R.array.navigation_drawer_items_array);
            mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerList = findViewById(R.id.left_drawer);
            llLeftDrawer = findViewById(R.id.ll_left_drawer);

            // Order matters: setUpToolbar fills mToolbar and the toolbar views, setViews then
            // fills the badge and the notification icon, and only after both is the first fragment
            // placed.
            setUpToolbar();
            setViews();
            setUpDashboard();

            // Starts the PAN-card check asynchronously; its dialog, if one opens, appears over
            // whichever screen setUpDashboard placed.
            apiCheckPanCardHome();

            int group = MySharedPreferences.getInt(NavigationDrawerActivity.this, "Group");

            // The drawer list is chosen by the stored "Group" value, and selectItem reads the same
            // key. Both must see the same group for a tap to reach the intended case. selectItem
            // turns the list position into the row's title index.
            if (group == 5002) {

                // This list leaves out titles 4 and 6. From position 4 onward, a row's position is
                // lower than its title index: position 4 shows title 5, and the last row, position
                // 14, shows title 16. selectItem maps them back.
                NavigationModel navigationModel[] = new NavigationModel[]{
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

                // Both branches bind the same adapter type and row layout to the same list; only
                // the row array differs.
                DrawerItemNavigationAdapter adapter = new DrawerItemNavigationAdapter(NavigationDrawerActivity.this,
                        R.layout.nav_list_row, navigationModel);
                mDrawerList.setAdapter(adapter);

            } else {
                // In this list every row's position equals its title index, 0 through 16.
                // selectItem's switch and its setTitle(mNavigationDrawerItemTitle[position]) both
                // use that position directly. Position 15 is the logout row, and position 1 starts
                // the XTRAPOWER linking.
                NavigationModel navigationModel[] = new NavigationModel[]{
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
                        new NavigationModel(R.drawable.ic_logout, mNavigationDrawerItemTitle[15]),
                        new NavigationModel(R.drawable.ic_logout, mNavigationDrawerItemTitle[16])
                };

                DrawerItemNavigationAdapter adapter = new DrawerItemNavigationAdapter(NavigationDrawerActivity.this,
                        R.layout.nav_list_row, navigationModel);
                mDrawerList.setAdapter(adapter);

            }

            // The up arrow stays off; the toggle built below draws the drawer indicator on the
            // toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Taps go through DrawerItemClickListener to selectItem, which reads "Group" again to
            // turn the row position into a title index.
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
            mDrawerLayout = findViewById(R.id.drawer_layout);
            // Sends the stored push token each time this activity is created.
            registerToken();
            // The toggle needs mToolbar, so setUpToolbar must already have run; syncState inside
            // it draws the indicator for the drawer's current open or closed state.
            setUpDrawerToggle();
            // Registering the toggle as the drawer listener lets it track the drawer as it opens
            // and closes.
            mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);

            // When the intent had no extras this throws NullPointerException, which the catch
            // absorbs; the rest of the setup is already done by then, so only the notification
            // route is skipped.
            if (extras.containsKey("notification_data")) {
                // A Handler created here on the main thread runs the task there after 1500 ms, so
                // the tracking screen replaces whatever first fragment setUpDashboard placed.
                // Example: a launch with notification_data shows the dashboard, then
                // FragmentTracking 1.5 seconds later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        String notificationInfo = "Notification::::" + extras.getString
                                ("notification_data");

                        Fragment fragment = new FragmentTracking();
                        Bundle bundle = new Bundle();
                        // Only the notification_data string is passed on; the other launch extras
                        // do not reach FragmentTracking.
                        bundle.putString("notification_data", extras.getString
                                ("notification_data"));

                        replaceFragment(NavigationDrawerActivity.this, R.id
                                .ll_dashboard_container, fragment, bundle, false);
                    }
                }, 1500);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only here, so after a launch with extras the flag stays true for as long as this
        // activity exists.
        isAppRunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The badge count is kept in preferences under "NotificationCount", the same key
        // setNotificationCount reads.
        int count = MySharedPreferences.getInt(this, "NotificationCount");
        // The null check covers an onCreate that stopped before setViews assigned the badge.
        if (noticationCount != null) {
            if (count > 0) {
                noticationCount.setVisibility(View.VISIBLE);
                noticationCount.setText(String.valueOf(count));
            } else {
                noticationCount.setVisibility(View.GONE);
            }
        }

        // Registers this activity with the application object as its NotificationCountListener on
        // every start.
        MyApplication.getInstance(this).setNotificationCountListener(this);

    }

    // Shows the profile update screen on first login, otherwise the dashboard
    private void setUpDashboard() {
        // Built up front so the catch below can still place a dashboard, without arguments, if
        // building the bundle throws.
        Fragment fragment = new FragmentDashboard();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstant.KEY_ADDRESS, address);
            bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
            bundle.putString("fname", Fname);
            bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
            bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
            bundle.putString("user_id", userId);
            // A false "Login" flag opens ProfileUpdateFragment; that fragment gets the bundle only
            // through replaceFragment, while the dashboard branch also sets it as the fragment's
            // arguments.
            boolean longin = MySharedPreferences.getBoolean(this, "Login");

            if (!longin) {
                Fragment fragment2 = new ProfileUpdateFragment();
                replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment2, bundle, true);
            } else {
                fragment.setArguments(bundle);
                replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, bundle, true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            replaceFragment(NavigationDrawerActivity.this, R.id.ll_dashboard_container, fragment, null, true);
        }
    }

    private void setViews() {
        // Takes the contact name from the "fname" preference, not from the "fname" launch extra
        // that onCreate stored in Fname.
        contactPerson = MySharedPreferences.getString(this, "fname");
        llContainer = findViewById(R.id.ll_container);
        backPressed = findViewById(R.id.iv_backpressed);
        // The badge view is found here, so onStart and setNotificationCount depend on this method
        // having run.
        noticationCount = findViewById(R.id.tv_toolbarS);
        // Assigns the static icon field that all instances share.
        ivNotification = findViewById(R.id.ivNotifictaion);
        mName = findViewById(R.id.cust_name);
        mName.setText(contactPerson);
        Log.e("fnamk", contactPerson);
        mDesignation = findViewById(R.id.designation);
        mDesignation.setText(designation);
        backPressed.setOnClickListener(this);
        ivNotification.setOnClickListener(this);
    }

    @Override
    public void setNotificationCount() {

        // A positive count shows the badge with the count, even one hidden earlier. Unlike onStart
        // there is no null check, so setViews must have run first.
        int count = MySharedPreferences.getInt(this, "NotificationCount");
        if (count > 0) {
            noticationCount.setVisibility(View.VISIBLE);
            noticationCount.setText(String.valueOf(count));
        } else {
            noticationCount.setVisibility(View.GONE);
        }
    }

    private void setUpToolbar() {

        mToolbar = findViewById(R.id.toolbar);
        // These lookups search inside the toolbar, so the views must be its children in the
        // layout.
        ivLogo = mToolbar.findViewById(R.id.iv_logo);
        iv_backpressed = mToolbar.findViewById(R.id.iv_backpressed);
        iv_backpressed.setOnClickListener(this);
        tvToolbar = mToolbar.findViewById(R.id.tv_toolbar);
        // Makes the toolbar the action bar; getSupportActionBar returns it only after this call,
        // which the code below and later in onCreate relies on.
        setSupportActionBar(mToolbar);
        // The built-in title stays hidden; screen titles are shown in tvToolbar instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Switches the toolbar to the dark titled look for sub-screens: logo, badge and notification
     * icon hidden, the title in white, the drawer indicator off and the drawer locked shut. It
     * needs the views from setUpToolbar and setViews and the toggle from setUpDrawerToggle.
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
     * Restores the light home look and unlocks the drawer; it does not show the badge again, which
     * comes back only through onStart or setNotificationCount.
     */
    public void setHomeToolbar() {
        ivLogo.setVisibility(View.VISIBLE);
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        ivNotification.setVisibility(View.VISIBLE);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.c_white));
        tvToolbar.setText("");
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    //Drawer

    private void setUpDrawerToggle() {
        // Both content-description strings are app_name, used for the accessibility announcements
        // when the drawer opens and when it closes.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string
                .app_name);
        mActionBarDrawerToggle.syncState();
    }

    /**
     * Forwards the raw row position; selectItem turns it into a title index.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    private void selectItem(int position) {

        // Read on each tap instead of cached, so it must still match the value onCreate used to
        // build the list.
        int group = MySharedPreferences.getInt(this, "Group");
        Fragment fragment = null;

        // The 5002 list leaves out titles 4 and 6: its rows from position 4 on show title 5, then 7 to 16.
        int title = group != 5002 || position < 4 ? position : position == 4 ? 5 : position + 2;

            // Titles 1 and 15 act without a fragment: 1 starts the XTRAPOWER link check and 15
            // logs out. Both leave fragment null and end in the log branch below without closing
            // the drawer, and so does any index with no case.
            switch (title) {
                case 0:
                    fragment = new ProfileStep1Fragment2();
                    break;

                case 15:
                    // Logout finishes the activity at once; the null fragment then only produces
                    // the log line.
                    setUpLogout();
                    break;


                case 14:
                    fragment = new FragmentSetting();
                    break;

                case 3:
                    fragment = new FragmentDashboard();
                    break;

                case 4:
                    fragment = new FragmentMakePaymentSummary();
                    break;

                case 13:
                    fragment = new FragmentNotification();
                    break;

                case 5:
                    fragment = new FragmentWallet();
                    break;

                case 1:
                    extraPower();
                    break;

                case 6:
                    fragment = new FragmentInvoice();
                    break;

                case 7:
                    fragment = new FragmentOrderHistory();
                    break;

                case 10:
                    fragment = new FragmentOffersRefferrals();
                    break;

                case 8:
                    fragment = new FragmentReport();
                    break;

                case 11:
                    fragment = new Support();
                    break;

                case 2:
                    fragment = new FragmentEditViewProfile();
                    break;

                case 9:
                    fragment = new FragmentProductRates();
                    break;

                case 12:
                    fragment = new FragmentHaveReferral();
                    break;

                case 16:
                    fragment = new FragmentUpdatePassword();
                    break;
            }

        // The list's checked row uses the raw position while the title uses the translated index,
        // so in the 5002 list both refer to the same visible row.
        if (fragment != null) {
            replaceFragment(this, R.id.ll_dashboard_container, fragment, null, false);
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            // Changes the activity title, which setUpToolbar keeps hidden on the toolbar.
            setTitle(mNavigationDrawerItemTitle[title]);
            // Closes the drawer on the left edge; only a successful fragment swap closes it.
            mDrawerLayout.closeDrawer(Gravity.LEFT);

        } else {
            Log.e(TAG, "Error in creating fragment");
        }
    }

    private void setUpLogout() {

        // Empties both stored user-id entries and the saved username and password, and turns
        // saveLogin off; "Group", "Login" and "NotificationCount" are not touched.
        MySharedPreferences.putString(this, "user_id", "");
        MySharedPreferences.putString(this, AppConstant.LOG_Must_Id, "");
        MySharedPreferences.putBoolean(this, "saveLogin", false);
        MySharedPreferences.putString(this, "user_name", "");
        MySharedPreferences.putString(this, "password", "");

        // Push is turned off in two ways: through FcmHandler, then by disabling Firebase Messaging
        // auto-init so no new token is generated automatically on later starts.
        new FcmHandler().disableFCM();
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        FillNowSdk.exitSdk();
        // finish closes only this activity; anything beneath it in the task stays.
        finish();
    }

    private void registerToken() {
        // Pairs the LOG_Must_Id user id with the stored "token" preference; neither value is
        // checked before sending.
        String user_id = MySharedPreferences.getString(this, AppConstant.LOG_Must_Id);
        String token = MySharedPreferences.getString(this, "token");
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("token", token);
        Call<JsonElement> call = apiInterface.updateToken(map);
        // Neither callback changes any state or UI, so a failed update is not retried or shown
        // from this screen.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            @SuppressLint("ResourceType")
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                String url = call.request().url() + "";
                JsonElement jsonElement = response.body();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.getMessage();
            }

        });
    }
}
