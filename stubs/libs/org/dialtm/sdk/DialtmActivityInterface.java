/*
 * Stand-in for org.dialtm.sdk.DialtmActivityInterface of the DialTM video-conference SDK: an
 * activity hosting a conference, which asks for permissions for the SDK and passes the results on
 * (through DialtmActivityDelegate).
 */
package org.dialtm.sdk;

import androidx.core.app.ActivityCompat;

import com.facebook.react.modules.core.PermissionListener;

public interface DialtmActivityInterface extends ActivityCompat.OnRequestPermissionsResultCallback {

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
