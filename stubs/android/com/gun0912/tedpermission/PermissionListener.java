// Stand-in for com.gun0912.tedpermission.PermissionListener (TedPermission 2.x API; only 3.x is served).
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
