/*
 * Maintenance screen that the back key cannot close and that finishes whenever it is paused.
 * Dagger fills its fields in onCreate before the layout is set, and activityInjector exposes the
 * injected dispatcher through HasActivityInjector.
 */
package pcx.indianoil.in.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.fcm.FirebaseConfig;

public class MaintenanceActivity extends Activity implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject
    ViewModelProvider.Factory factoryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureDagger();
        setContentView(R.layout.activity_maintenance);
    }

    private void configureDagger() {
        AndroidInjection.inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity ends as soon as anything covers it or the app goes to the background.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back keeps the screen open; FirebaseConfig.isShowMaintenaceToast
        // is called instead.
        FirebaseConfig firebaseConfig = new FirebaseConfig();
        firebaseConfig.isShowMaintenaceToast(this);
    }
}
