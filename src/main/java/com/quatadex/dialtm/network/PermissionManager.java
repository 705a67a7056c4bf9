/*
 * Asks the user for the camera, microphone and storage permissions listed below and reports the
 * result through updateRequestPermissionListener in AppController. requestPermission records the
 * activity and request code. It reports success at once below Android 6.0 or when nothing is
 * missing, and otherwise asks the system only for the missing permissions. The activity then
 * passes the system's answer to onRequestPermissionsResult, which turns it into a single granted
 * or denied report. The request code lives in a static field shared by all instances, so the
 * latest request decides how a result is matched.
 */
package com.quatadex.dialtm.network;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.quatadex.dialtm.app.AppController;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    /**
     * A fixed code of 101 that nothing here reassigns; results with this code are handled the same
     * way as the current request code.
     */
    private static int mRequestAllCode = 101;
    /**
     * Static, and overwritten by each requestPermission call, so requestDirAndCameraPerms reuses
     * whatever value the last call left (100 at first).
     */
    private static int mRequestCode = 100;

    /**
     * Only requestPermission sets this, so isPermissionGranted needs an earlier request to have an
     * activity to check against.
     */
    private Activity mActivity;

    public void requestDirAndCameraPerms(final Activity activity) {
        requestPermission(activity, dirFilePerms(), mRequestCode);
    }

    public void requestPermission(final Activity activity, final String[] permissions, final int requestCode) {
        mActivity = activity;
        mRequestCode =requestCode;

        // Before API 23, permissions are granted at install time, so the listener is told true
        // without asking.
        if (!needRequestRuntimePermissions()) {
            AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            return;
        }

        requestUnGrantedPermissions(permissions, requestCode);
    }

    private boolean needRequestRuntimePermissions() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private void requestUnGrantedPermissions(final String[] permissions, final int requestCode) {
        String[] permsNotGranted = findUnGrantedPermissions(permissions);
        if (permsNotGranted.length == 0) {
            // When every permission is already granted, the listener gets the full input list, not
            // an empty one.
            AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            return;
        }

        // Only the missing permissions are requested; the answer arrives later through the
        // activity's result callback.
        ActivityCompat.requestPermissions(mActivity, permsNotGranted, requestCode);
    }

    private String[] findUnGrantedPermissions(final String[] permissions) {
        List<String> lst = new ArrayList<>();
        for (String perm : permissions) {
            if (!isPermissionGranted(perm)) {
                lst.add(perm);
            }
        }
        // Keeps the input order; for example, if CAMERA is granted and RECORD_AUDIO is not, the
        // result is just RECORD_AUDIO.
        return lst.toArray(new String[0]);
    }

    public boolean isPermissionGranted(String perm) {
        return (ActivityCompat.checkSelfPermission(mActivity, perm) == PackageManager.PERMISSION_GRANTED);
    }

    public static final String[] dirFilePerms() {
        // API 33 and up asks for camera and microphone only, API 29 to 32 adds read storage, and
        // API 28 and below adds both write and read storage. The two newest branches return the
        // same list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE

            };
        } else {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == mRequestAllCode) {
            // An empty results array, which Android gives when the request is interrupted, counts
            // as denied. Any single denial reports false for the whole set.
            if (results.length > 0) {
                for (int res : results) {
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
                        return;
                    }
                }

                AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            } else {
                AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
            }
        } else if (requestCode == mRequestCode) {
            if (results.length > 0) {
                for (int res : results) {
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
                        return;
                    }
                }

                AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            } else {
                AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
            }
        } else {
            // A code that matches neither field is reported as granted without looking at the
            // results.
            AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
        }
    }
}
