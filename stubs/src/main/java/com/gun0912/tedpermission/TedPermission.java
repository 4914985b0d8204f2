// Stand-in for the TedPermission library (com.gun0912.tedpermission, not served by Maven Central):
// checks the permissions; when all are held the listener hears it at once. Otherwise it shows the
// rationale (if one is set), asks for the missing ones through a headless fragment of the
// activity, and reports the result; on a refusal it shows the denied message with a button to the
// app's settings.
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for missing permissions through a headless fragment added to the context, so it can only
 * ask from a FragmentActivity. From any other context it reports the missing permissions as denied
 * at once. TedPermission instead asks from any Context by starting its own transparent activity.
 */
public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public PermissionListener listener;
        public CharSequence rationaleTitle, rationaleMessage, deniedTitle, deniedMessage;
        public CharSequence gotoSettingButtonText = "Settings";
        public String[] permissions = new String[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRationaleTitle(int stringRes) {
            rationaleTitle = context.getText(stringRes);
            return this;
        }

        public Builder setRationaleMessage(int stringRes) {
            rationaleMessage = context.getText(stringRes);
            return this;
        }

        public Builder setDeniedTitle(CharSequence title) {
            deniedTitle = title;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            deniedMessage = message;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            gotoSettingButtonText = text;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * If no permissions are set, this stub reports them granted, and if no listener is set it
         * fails on a null reference. TedPermission instead throws IllegalArgumentException asking
         * for setPermissions() or setPermissionListener().
         */
        public void check() {
            final List<String> missing = missing(context, permissions);
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (!(context instanceof FragmentActivity)) {
                listener.onPermissionDenied(missing);
            } else if (rationaleMessage != null) {
                new AlertDialog.Builder(context).setTitle(rationaleTitle).setMessage(rationaleMessage).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request(missing);
                            }
                        }).show();
            } else {
                request(missing);
            }
        }

        public void request(List<String> missing) {
            RequestFragment fragment = new RequestFragment();
            fragment.builder = this;
            fragment.asked = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "TedPermission").commitAllowingStateLoss();
        }

        public void onResult() {
            final List<String> denied = missing(context, permissions);
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else if (deniedMessage == null) {
                listener.onPermissionDenied(denied);
            } else {
                new AlertDialog.Builder(context).setTitle(deniedTitle).setMessage(deniedMessage).setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onPermissionDenied(denied);
                            }
                        })
                        .setPositiveButton(gotoSettingButtonText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.getPackageName(), null)));
                                listener.onPermissionDenied(denied);
                            }
                        }).show();
            }
        }
    }

    public static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Asks for the permissions when added to the activity, and hands the answer back to its builder. */
    public static class RequestFragment extends Fragment {
        public Builder builder;
        public String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(asked, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            builder.onResult();
        }
    }
}
