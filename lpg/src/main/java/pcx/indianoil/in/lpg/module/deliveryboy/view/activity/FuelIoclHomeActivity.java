/*
 * On creation the activity receives its injected fields and shows the stored user name. It then
 * connects a ListView to the vendors list through vendorAdapter and observes the ViewModel's
 * vendor LiveData before handing it the request. After that it starts LocationFetchService. Each
 * Resource that arrives rebuilds the list and picks the status text. The logout dialog's positive
 * button clears the login preferences and restarts WelcomeActivity in a fresh task, while the
 * other dialog callbacks do nothing and checkIfOtpValid always answers false.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.FuelIoclFetchVendorPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.FuelIoclHomeViewModel;
import pcx.indianoil.in.utils.Resource;
import pcx.indianoil.in.utils.Utils;
import pcx.indianoil.in.view.AppDialogFragment;
import pcx.indianoil.in.view.BaseActivity;
import pcx.indianoil.in.view.login.WelcomeActivity;
import pcx.indianoil.in.view.navigation.LocationFetchService;

/**
 * The delivery man's home, opened by WelcomeActivity after login: the vendor list of
 * FuelIoclHomeViewModel, location reporting while on duty, and logout back to the login.
 */
public class FuelIoclHomeActivity extends BaseActivity implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject
    ViewModelProvider.Factory factoryModel;

    private final List<String> vendors = new ArrayList<>();
    private ArrayAdapter<String> vendorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before factoryModel is read at the ViewModelProviders call
        // below; until then that field is null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_fuel_iocl_home);

        ((TextView) findViewById(R.id.home_user_name)).setText(Utils.getUserName(this));
        TextView emptyText = findViewById(R.id.vendor_empty);
        // The adapter holds on to the vendors list itself, so the observer edits that list in
        // place and then calls notifyDataSetChanged. Assigning a new list object would leave the
        // adapter showing the old one.
        vendorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vendors);
        ((ListView) findViewById(R.id.vendor_list)).setAdapter(vendorAdapter);
        findViewById(R.id.logout).setOnClickListener(view ->
                AppDialogFragment.newInstance(AppDialogFragment.LOGOUT_DIALOG_ID, AppDialogFragment.NO_LAYOUT_ID, this)
                        .show(getSupportFragmentManager(), AppDialogFragment.FRAGMENT_TAG));

        FuelIoclHomeViewModel viewModel = ViewModelProviders.of(this, factoryModel).get(FuelIoclHomeViewModel.class);
        viewModel.fetchVendorList().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            // Each Resource replaces the whole list, and a Resource with null data leaves the list
            // empty.
            vendors.clear();
            if (resource.data != null) {
                for (VendorList vendor : resource.data) {
                    // A vendor 'V1' in state 'S1' shows as 'V1 - S1'; a null getter value shows as
                    // the text 'null'.
                    vendors.add(vendor.getVendor() + " - " + vendor.getState());
                }
            }
            vendorAdapter.notifyDataSetChanged();
            // The text depends only on the status: LOADING shows loading, ERROR shows
            // error_server, and SUCCESS shows no_vendors.
            emptyText.setText(resource.status == Resource.Status.LOADING ? getString(R.string.loading)
                    : resource.status == Resource.Status.ERROR ? getString(R.string.error_server) : getString(R.string.no_vendors));
            // The text is visible only when no vendor is listed. An ERROR that still carries two
            // cached vendors therefore shows the two rows and hides the message.
            emptyText.setVisibility(vendors.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.setVendorListRequest(new FuelIoclFetchVendorPostRequest(Utils.getTrackingID(this), "Mobility"));

        // This runs on every onCreate, recreation included; starting a service that is already
        // running only delivers another onStartCommand to it.
        startService(new Intent(this, LocationFetchService.class));
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onPositiveClick(int dialogId, int methodPosition, String mpin, AppDialogFragment.AppDialogNetworkCallback callback) {
        if (dialogId == AppDialogFragment.LOGOUT_DIALOG_ID) {
            // Passing false selects the non-partner branch: everything is removed unless
            // IS_REMEMBERED is set, and in that case only the listed session keys go.
            Utils.clearSharedPreference(this, false);
            // NEW_TASK together with CLEAR_TASK removes this activity and everything below it, so
            // Back cannot return to the logged-in screens.
            startActivity(new Intent(this, WelcomeActivity.class)
                    .putExtra(WelcomeActivity.INTENT_EXTRA_SHOW_LOGIN, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onNegativeClick(int dialogId) {
    }

    @Override
    public void onResendOTPClick() {
    }

    @Override
    public void onResendOTPClick(String mobileNumber) {
    }

    @Override
    public boolean checkIfOtpValid(String otp) {
        return false;
    }

    @Override
    public void onOverride() {
    }
}
