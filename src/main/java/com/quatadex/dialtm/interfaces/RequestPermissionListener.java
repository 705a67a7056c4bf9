package com.quatadex.dialtm.interfaces;

/**
 * Result of a PermissionManager request, passed on by AppController.
 */
public interface RequestPermissionListener {
    /**
     * requestCode tells requests apart when one listener handles several.
     */
    void onSuccess(boolean isGranted, String[] permissions, int requestCode);
}
