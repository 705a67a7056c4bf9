/*
 * Keeps a process-wide key-value store in one static HashMap shared by every caller. Each method
 * creates the map on first use, so no setup call is needed, and values stay in memory until
 * RemoveData or resetSession drops them.
 */
package com.quatadex.dialtm.model;

import android.content.Context;

import java.util.HashMap;

public class SessionManager {
    private static HashMap<String, Object> sessionObj;
    public static Context context;

    /**
     * A null data value is stored under the key, yet RetrieveData then returns null and
     * isKeyAvailable returns false, the same as for a missing key.
     */
    public static void SaveData(String key, Object data) {
        if (sessionObj == null) {
            sessionObj = new HashMap<>();
        }
        if (sessionObj.get(key) != null) {
            sessionObj.remove(key);
        }
        sessionObj.put(key, data);
    }

    public static Object RetrieveData(String key) {
        if (sessionObj == null) {
            sessionObj = new HashMap<>();
        }
        Object data = null;
        if (sessionObj.get(key) != null) {
            data = sessionObj.get(key);
        }
        return data;
    }

    public static Boolean isKeyAvailable(String key) {
        if (sessionObj == null) {
            sessionObj = new HashMap<>();
        }
        if (sessionObj.get(key) != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the key passed in, whether or not anything was removed.
     */
    public static String RemoveData(String key) {
        if (sessionObj == null) {
            sessionObj = new HashMap<>();
        }
        if (sessionObj.get(key) != null) {
            sessionObj.remove(key);
        }

        return key;
    }

    public static void resetSession() {
        if (sessionObj == null) {
            sessionObj = new HashMap<>();
        }
        sessionObj.clear();
    }
}
