/*
 * Shows the launch layout for three seconds, then opens LoginActivity and finishes itself. A
 * main-thread Handler posts that hand-off in onCreate, and onDestroy clears it. Both permission
 * callbacks lead to the same proceedAfterPermission. A grant result for request code 100 proceeds
 * only if every permission was granted; otherwise it shows a rationale dialog or a toast. An
 * activity result for code 101 proceeds once camera access is held.
 */
package com.selrelix.fastlane.bowser.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.Log;

public class ActivityLaunchScreen extends Activity {
    public RelativeLayout ivSplash;
    public Context context;
/**
 * Order matters: index 0 is the camera permission that the code 101 check reads, and indexes 0 to
 * 2 are each tested for a rationale.
 */
public String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public SharedPreferences permissionStatus;
    public boolean sentToSettings = false;
    /**
     * Built on the main thread, so the delayed runnable also runs there, and onDestroy uses this
     * instance to drop it.
     */
    private final Handler splashHandler = new Handler();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Only the camera permission gates this path; the two location permissions are not
            // checked.
            if (ContextCompat.checkSelfPermission(ActivityLaunchScreen.this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Activity launch", "onCreate");
        try {
            // Full-screen flags and hiding the action bar apply only below API 16. getActionBar
            // can return null, and the catch keeps that failure from stopping onCreate.
            if (Build.VERSION.SDK_INT < 16) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_launch_screen);
        context = getApplicationContext();
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        ivSplash = findViewById(R.id.ivSplash);
        try {
            // Show the splash screen for a few seconds before moving on
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread 3000 ms after onCreate. onDestroy removes this
                    // callback, so it does not fire once the screen is destroyed.
                    proceedAfterPermission();

                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, so the delayed hand-off
        // cannot open LoginActivity after the screen is gone.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean allgranted = false;

            // Ends true only if every entry is granted: with [granted, denied, granted] the loop
            // breaks at index 1 with false. An empty array skips the loop and leaves false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                proceedAfterPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityLaunchScreen.this, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(ActivityLaunchScreen.this, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(ActivityLaunchScreen.this, permissionsRequired[2])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityLaunchScreen.this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera for scanning barcode and Location permissions to show Pumps near you.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(ActivityLaunchScreen.this, permissionsRequired, 100);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Cancelling closes the launch screen without opening the login screen.
                        finish();
                    }
                });
                builder.show();
            } else {
                // This branch only shows a toast and does not move on to the login screen.
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Calling finish() after startActivity removes the launch screen from the back stack, so Back
     * in LoginActivity does not return here.
     */
    public final void proceedAfterPermission() {
        startActivity(new Intent(ActivityLaunchScreen.this, LoginActivity.class));
        finish();
    }




}
