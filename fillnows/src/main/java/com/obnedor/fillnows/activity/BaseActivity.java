/*
 * Base activity whose helpers its subclasses share: a toast, one non-cancelable progress dialog
 * held in a field, fragment replacement into a container, a connectivity check and the
 * fine-location permission flow. checkIfPermissionIsAvailable either confirms the grant or
 * requests it under code 102. The system's answer arrives in onRequestPermissionsResult. On API 23
 * and above, a denial there shows an OK/Cancel alert whose OK asks again, and that answer returns
 * to the same method, so the prompt repeats until the user grants or cancels.
 */
package com.obnedor.fillnows.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;

/**
 * this is base class activity for
 * common behaviour of application
 */
public class BaseActivity extends AppCompatActivity {


    /**
     * Set by showProgressDialog and read by hideProgressDialog, which dismisses only the dialog
     * this field holds at that moment.
     */
    private ProgressDialog progressDialog;

    private FragmentManager fm;
    private FragmentTransaction ft;

    /**
     * Request code used both to ask for fine location and to recognise the answer in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_LOCATION_ACCESS_CODE = 102;

    /**
     * show message to user
     */
    public void showToast(String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // the toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }


    public void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        // Back presses cannot close this dialog, so every caller has to end it with
        // hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
    }

    public void hideProgressDialog(Context context) {
        // Safe to call with no dialog ever shown or one already dismissed; then nothing happens.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * replacing the fragment
     */
    public void replaceFragment(Activity activity, int mainLayout, Fragment fragment, Bundle bundle, Boolean isBackStack) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        fragment.setArguments(bundle);
        // A fragment that has not been added yet has a null tag, so such a fragment is placed
        // without one.
        ft.replace(mainLayout, fragment, fragment.getTag());
        // With false the replace is final and Back does not bring the previous fragment back.
        if (isBackStack) {
            ft.addToBackStack(activity.getLocalClassName());
        }
        ft.commit();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network exists, which gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * check location permission, requesting it if not granted
     */
    public void checkIfPermissionIsAvailable(Context context, int requestCode) {
        // Calls with any other request code do nothing.
        if (requestCode == PERMISSION_LOCATION_ACCESS_CODE) {
            if (checkPermissionAvaiable(context, requestCode))
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
            else {
                requestPermission(requestCode, context);
            }
        }
    }


    private void requestPermission(int requestCode, Context context) {
        if (requestCode == PERMISSION_LOCATION_ACCESS_CODE) {
            // The cast assumes the given context is an Activity, and the answer comes back to that
            // activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, new String[]{ACCESS_FINE_LOCATION}, PERMISSION_LOCATION_ACCESS_CODE);
        }
    }

    /**
     * checking location permission is allowed or not
     */
    private boolean checkPermissionAvaiable(Context context, int requestCode) {
        if (requestCode == PERMISSION_LOCATION_ACCESS_CODE) {
            return (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return false;
    }

    /**
     * showing alert to make user to allow the permission
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(BaseActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check for permission denial.
        if (requestCode == PERMISSION_LOCATION_ACCESS_CODE && grantResults.length > 0) {
            // Only the first result is read because only fine location is requested.
            boolean permissionDenied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
            if (permissionDenied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel("You need to allow location access permission",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Uses the Activity method that exists from API 23, hence the
                                    // version check; the user's new answer re-enters this method.
                                    requestPermissions(new String[]{ACCESS_FINE_LOCATION},
                                            PERMISSION_LOCATION_ACCESS_CODE);
                                }
                            }
                        });
            }
        }
    }
}
