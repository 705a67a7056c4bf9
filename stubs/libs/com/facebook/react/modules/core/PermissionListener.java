/*
 * Stand-in for com.facebook.react.modules.core.PermissionListener (React Native), which the video
 * SDK stand-in (org.dialtm.sdk) takes for permission requests.
 */
package com.facebook.react.modules.core;

public interface PermissionListener {

    /**
     * Receives the result of a permission request. Returns true when the listener is done and can
     * be dropped.
     */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
