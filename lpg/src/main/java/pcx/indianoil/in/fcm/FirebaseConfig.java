package pcx.indianoil.in.fcm;

import android.app.Activity;
import android.widget.Toast;

import pcx.indianoil.in.R;

/**
 * The app's maintenance notice.
 */
public class FirebaseConfig {

    /** Tells the user that the app is under maintenance. */
    public void isShowMaintenaceToast(Activity activity) {
        Toast.makeText(activity, R.string.maintenance_message, Toast.LENGTH_LONG).show();
    }
}
