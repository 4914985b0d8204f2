package pcx.indianoil.in.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import pcx.indianoil.in.utils.Utils;

/**
 * What the app's screens share: fragment switching, the action bar, FCM topics by role, the
 * network check, a progress dialog and the input checks.
 */
public abstract class BaseActivity extends AppCompatActivity implements AppDialogFragment.AppDialogListeners {

    /** The text, or "" for null. */
    public static String isNull(String text) {
        return Utils.checkIfNull(text);
    }

    /** The text, or "NA" for null or empty text. */
    public static String isNullNA(String text) {
        return TextUtils.isEmpty(text) ? "NA" : text;
    }

    /** False when text of the type ("html": markup) is not allowed in input. */
    public static boolean checkIfValidInput(String type, String text) {
        if ("html".equals(type)) {
            return !text.matches("(?s).*<[^>]*>.*");
        }
        return true;
    }

    public static ProgressDialog showProgressDialog1(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack, boolean animated) {
        showFragment(containerId, fragment, tag, addToBackStack, animated, 0, 0, 0, 0);
    }

    public void showFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack, boolean animated,
                             int enter, int exit, int popEnter, int popExit) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void setActionBarIcon(Boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(show);
        }
    }

    /** Screens with a navigation drawer lock it here; this one has none. */
    public void disableDrawer() {
    }

    /** Screens with a floating action button hide it here; this one has none. */
    public void disableFloatingActionButton() {
    }

    public void subscribeToFCM(String role) {
        if (!TextUtils.isEmpty(role) && !FirebaseApp.getApps(this).isEmpty()) {
            FirebaseMessaging.getInstance().subscribeToTopic(role.replace(" ", "_"));
        }
    }

    public void unSubscribeToFCM(String role) {
        if (!TextUtils.isEmpty(role) && !FirebaseApp.getApps(this).isEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(role.replace(" ", "_"));
        }
    }

    /** Whether network calls are sent to the remote log ("true"/"false"): off. */
    public String getIsLoggingEnabled() {
        return "false";
    }
}
