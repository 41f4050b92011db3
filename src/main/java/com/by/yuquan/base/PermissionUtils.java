/*
 * Checks the two photo permissions and requests only those not yet granted; it returns true only
 * when both are already held.
 */
package com.by.yuquan.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the storage and camera permissions that picking or taking a photo needs.
 */
public class PermissionUtils {

    /**
     * Matches the request to its answer in the activity's onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 0X33;

    public static boolean checkPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            // False means the dialog is pending; the caller must retry from the permission result,
            // not right after this call.
            return false;
        }
        return true;
    }
}
