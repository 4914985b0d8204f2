// Stand-in for the TedPermission library (com.gun0912.tedpermission, not served by Maven Central):
// told whether the permissions asked for were granted.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
