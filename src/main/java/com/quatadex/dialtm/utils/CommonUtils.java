/*
 * Static helpers shared across the app, with no state beyond constants. isValidString, which
 * rejects null, blank and the literal text "null", is the base check that most other validators
 * and the logger build on. Regex validators cover phone numbers, meeting codes, passwords and
 * names, and a JSON check backs response cleanup. UI helpers show and hide dialogs, toasts and the
 * soft keyboard, and the logout dialog resets preferences before returning to login. The remaining
 * helpers build a Basic auth header, random IDs, TV detection, content URI path lookup, permission
 * checks and running-service checks.
 */
package com.quatadex.dialtm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.service.UpdateEventCallStatusService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class CommonUtils {
    /**
     * Accepts one or more digits, ASCII letters or hyphens and nothing else. For example, "ab-12"
     * matches and "ab 12" does not.
     */
    private static final String MEETING_CODE_PATTERN = "^(\\d|[a-zA-Z-])+$";
    private static String TAG = CommonUtils.class.getSimpleName();

    // Global constants/variables.
    public static final int REQUEST_CODE_PERMISSIONS = 11;

    /**
     * This method logs the message at debug level, truncated to 4000 characters
     *
     * @param LOG_TAG
     * @param msg
     */
    public static void logMessage(String LOG_TAG, String msg) {
        // Nothing is logged for null, blank or literal "null" messages, because isValidString
        // rejects them.
        if (isValidString(msg)) {
            // To maximize characters per line in the logcat
            int maxLogSize = 4000;
            // A 5000-character message logs only its first 4000 characters, and the rest is
            // dropped.
            if (msg.length() > maxLogSize) {
                Log.d(LOG_TAG, msg.substring(0, maxLogSize));
            } else {
                Log.d(LOG_TAG, msg);
            }
        }
    }

    /**
     * This method is validate the value string
     *
     * @param value
     * @return true (or) false
     */
    public static boolean isValidString(String value) {
        // The literal text "null" in any case counts as missing, and so does whitespace-only text.
        // So "NULL" and "  " give false, while " a " gives true.
        if (value != null && !value.equalsIgnoreCase("null") && value.trim().length() > 0)
            return true;
        else
            return false;
    }

    /**
     * This method is validate the value string
     *
     * @param value
     * @return the value (or) "NA"
     */
    public static String isValidOrNAString(String value) {
        // Unlike isValidString this check does not trim, so "   " is returned unchanged instead of
        // "NA".
        if (value != null && !value.equalsIgnoreCase("null") && value.length() > 0)
            return value;
        else
            return "NA";
    }

    /**
     * This method is validate the value string
     *
     * @param value
     * @param defined
     * @return the value (or) the defined string
     */
    public static String isValidValueOrDefinedString(String value, String defined) {
        if (value != null && !value.equalsIgnoreCase("null") && value.length() > 0)
            return value;
        else
            return defined;
    }

    /**
     * This method is validate the profile value string
     *
     * @param value
     * @return the value (or) "NA"
     */
    public static String isValidProfileValueOrNAString(String value) {
        // "-1" also counts as an absent profile value, so "-1" gives "NA".
        if (value != null && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("-1") && value.length() > 0)
            return value;
        else
            return "NA";
    }

    /**
     * This method is validate the profile id string
     *
     * @param value
     * @return true (or) false
     */
    public static boolean isValidProfileId(String value) {
        if (value != null && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("-1") && value.length() > 0)
            return true;
        else
            return false;
    }

    /**
     * This method is validate the value object
     *
     * @param obj
     * @return true (or) false
     */
    public static boolean isValidObject(Object obj) {
        if (obj != null) {
            // Only an ArrayList is checked for emptiness. Any other non-null object, including an
            // empty string or another collection type, counts as valid.
            if (obj instanceof ArrayList) {
                ArrayList data_list = (ArrayList) obj;

                if (data_list.isEmpty()) {
                    return false;
                } else {
                    if (data_list.size() == 0)
                        return false;
                    else
                        return true;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * This method is validate the email pattern
     *
     * @param email
     * @return true(or) false
     */
    public static boolean isValidMail(String email) {
        boolean check;
        // matches() requires the whole string to fit the platform email pattern, not just a part
        // of it.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
            check = true;
        else
            check = false;
        return check;
    }

    public static boolean isValidMobileNumber(String number) {
        if (!isValidString(number)) {
            return false;
        } else {
            boolean check = false;
            // The find-and-compare below has the same effect as a full match. Example:
            // "9876543210" passes; "0987654321" fails because the first digit must be 1-9.
            // An optional 0 or 91 prefix is allowed, so "09876543210" and "919876543210" pass too.
            Pattern p = Pattern.compile("(0|91)?[1-9][0-9]{9}");
            Matcher m = p.matcher(number);
            if (m.find() && m.group().equals(number)) {
                check = true;
            } else {
                check = false;
            }
            return check;
        }
    }

    public static boolean isValidMeeting(String meetingCode) {
        if (!isValidString(meetingCode)) {
            return false;
        } else {
            boolean check = false;
            Pattern p = Pattern.compile(MEETING_CODE_PATTERN);
            Matcher m = p.matcher(meetingCode);
            // The match must cover the whole code, so any text outside the matched run makes the
            // check fail.
            if (m.find() && m.group().equals(meetingCode)) {
                check = true;
            } else {
                check = false;
            }
            return check;
        }
    }

    public static boolean isValidPassword(String password) {
        // Needs a digit, a lowercase and an uppercase letter and one of the special characters
        // !@#$%^&*+-_= ("-" is escaped so it is not a range). Length must be 8 to 64 with no
        // whitespace.
        String PASSWORD_PATTERN = "^(?=.*[0-9])"
                + "(?=.*[a-z])(?=.*[A-Z])"
                + "(?=.*[!@#$%^&*+\\-_=])"
                + "(?=\\S+$)"
                + ".{8,64}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        // For example, "Passw0rd!" passes, while "password1!" fails because it has no uppercase
        // letter.
        if (password == null) {
            return false;
        } else {
            Matcher matcher = pattern.matcher(password);
            return matcher.matches();
        }
    }

    public static boolean isValidName(String name) {
        // Words of ASCII letters only, separated by exactly one whitespace character. "Ann Lee"
        // passes; "Ann  Lee", a trailing space or any digit fails.
        String NAME_PATTERN = "^[a-zA-Z]+([\\s][a-zA-Z]+)*$";
        Pattern pattern = Pattern.compile(NAME_PATTERN);
        if (name == null) {
            return false;
        } else {
            Matcher matcher = pattern.matcher(name);
            return matcher.matches();
        }
    }

    public static boolean isValidJsonResponse(String response) {
        if (!isValidString(response)) {
            return false;
        } else {
            // Text is valid if it parses as either a JSON object or a JSON array. For example,
            // "[1,2]" fails as an object but passes as an array, while "abc" fails both and gives
            // false.
            try {
                new JSONObject(response);
            } catch (JSONException ex) {
                try {
                    new JSONArray(response);
                } catch (JSONException ex1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This method is used for hide the keyboard
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Nothing is done for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            // Check if no view has focus:
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            View v = activity.getCurrentFocus();
            // With no focused view, a new view built on the activity supplies the window token
            // that the hide call needs.
            if (v == null)
                v = new View(activity);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Both dialog helpers show the dialog at once and return it for the caller to dismiss, for
     * example through progress_dialog_hide. This one lets the user cancel it, while showProgress
     * does not.
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.show();
        return progressDialog;
    }

    public static ProgressDialog showProgress(Context context, String message) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message); // Setting Message
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small); // Progress Dialog Style Spinner
        progressDialog.show(); // Display Progress Dialog

        return progressDialog;
    }

    /**
     * This function hides the progress dialog if it is showing.
     *
     * @param activity
     * @param progressDialog
     */
    public static void progress_dialog_hide(Activity activity, ProgressDialog progressDialog) {
        // The dialog is dismissed only while its activity is still alive and not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    public static boolean isValidJsonObjectKey(JSONObject object, String key) {
        boolean isValidKey = false;
        try {
            // A key that is present but holds blank or "null" text counts as invalid, and so does
            // a missing key. A JSONException also gives false.
            if (object.has(key)) {
                String value = object.getString(key);
                isValidKey = CommonUtils.isValidString(value);
            }
        } catch (JSONException e) {
            isValidKey = false;
        }
        return isValidKey;
    }

    public static void showToast(Context context, String message) {
        // Prefixing "" turns a null message into the text "null" instead of failing.
        if (context != null && context.getPackageName() != null) {
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLogoutDialog(final Activity activity) {
        MaterialAlertDialogBuilder builder;
        // The themed wrapper supplies the Material theme attributes that the dialog builder reads.
        builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.MaterialAppTheme));

        builder.setTitle("Logout")
                .setMessage("Do you want to logout from DialTM?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The logged-in flag is set to false before all preferences are cleared. Login
                    // then opens over a cleared task, and the current activity finishes. "No" only
                    // closes the dialog.
                    PreferenceHelper.getInstance().setUserIsLoggedIn(false);
                    PreferenceHelper.getInstance().clearAllPreferences();
                    showToast(activity, "Logout done successfully.");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    public static String encodeClientIDAndSecret() {
        String auth = null;

        String clientIdAndSecret = "CLIENT_ID_PLACEHOLDER:CLIENT_SECRET_PLACEHOLDER";

        // The "id:secret" pair is Base64-encoded with NO_WRAP so the value holds no line breaks.
        // With the "Basic " prefix it has the form of an HTTP Basic Authorization header value.
        byte[] encodeValue = Base64.encode(clientIdAndSecret.getBytes(), Base64.NO_WRAP);
        auth = "Basic " + new String(encodeValue);

        return auth;

    }

    public static String generateRandomUUId() {
        String result = null;
        try {
            String out = generateRandom(10);
            final int partLen = 3;

            // The capacity works out as (10 + 2) / 3 = 4 parts for the 10-character string.
            List<String> parts = new ArrayList<String>((out.length() + partLen - 1) / partLen);

            for (int i = 0; i < out.length(); i += partLen) {
                parts.add(out.substring(i, Math.min(out.length(), i + partLen)));
            }
            // Worked example: "a1b2c3d4e5" splits into "a1b", "2c3", "d4e" and "5", giving
            // "a1b-2c3-d4e5", which is 12 characters. If any exception is thrown, the method
            // returns null.
            result = parts.get(0) + "-" + parts.get(1) + "-" + parts.get(2) + parts.get(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String generateRandom(int length) {

        StringBuilder randomString = new StringBuilder();
        String SALTCHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            // Math.random() lies in [0, 1), so multiplying by 36 and truncating gives an index
            // from 0 to 35, always inside SALTCHARS.
            int index = (int) (Math.random() * SALTCHARS.length());
            randomString.append(SALTCHARS.charAt(index));
        }
        return randomString.toString();
    }


    // ------------ UI focus and TV remote helper methods ---------------
    public static void addRequestFocusView(View viewToFocus) {
        if (viewToFocus != null) {
            viewToFocus.requestFocus();
        }
    }

    public static void removeRequestFocusView(View viewToFocus) {
        if (viewToFocus != null) {
            viewToFocus.clearFocus();
        }
    }

    /**
     * Three checks run in order and the first hit returns true: television UI mode, then the
     * television feature, then the leanback feature.
     */
    public static boolean isAndroidTv() {
        UiModeManager uiModeManager = (UiModeManager) AppController.getContext().getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            Log.d(TAG, "Running on a TV Device");
            return true;
        }

        if (AppController.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            Log.d(TAG, "Running on a FEATURE_TELEVISION Device");
            return true;
        }

        if (AppController.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            Log.d(TAG, "Running on a FEATURE_LEANBACK Device");
            return true;
        }

        Log.d(TAG, "Running on a non-TV Device");
        return false;
    }

    public static String getRealPathFromURI(String contentUri) {
        Uri uri = Uri.parse(contentUri);

        // A null projection asks for all columns, so the DATA column can be looked up by name
        // below.
        Cursor cursor = AppController.getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            // An empty result or a missing DATA column gives the URI's own path.
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // Example: if the query returns no rows, or the DATA column is missing so idx is
                // -1, the result is uri.getPath(). The cursor is closed on every path by the
                // finally block.
                return cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : uri.getPath();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Checks permission required for download & upload file operation.
     *
     * @param activity
     * @return true if all permissions are granted
     */
    public static boolean isPermissionGranted(Activity activity) {
        String[] permissions = PermissionManager.dirFilePerms();
        for (String permission : permissions) {
            // Every permission from PermissionManager.dirFilePerms must be granted. The first one
            // that is not granted returns false, and an empty list gives true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static String isStringResponseRemoveCollans(String response) {
        if (isValidString(response)) {
            // One surrounding pair of double quotes is stripped only when the text is not valid
            // JSON. For example, "\"OK\"" becomes OK, while invalid or blank input comes back
            // unchanged.
            if (response.startsWith("\"") && response.endsWith("\"")) {
                if (!CommonUtils.isValidJsonResponse(response)) {
                    StringBuilder sb = new StringBuilder(response);
                    sb.replace(0, 1, "");
                    sb.replace((sb.length() - 1), sb.length(), "");
                    response = sb.toString();
                }
            }
        }
        return response;
    }

    public static boolean isServiceRunning(Context context, Class<UpdateEventCallStatusService> serviceClass) { // checking background running services
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Every running service is compared by full class name, and the first match returns
            // true.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    logMessage("Service already", "running");
                    return true;
                }
            }
        }
        return false;
    }

    public static void showKeyBoard(final EditText editText) {
        editText.requestFocus();
        // Focus is requested at once, and the keyboard is asked for 300 ms later, after focus has
        // settled.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 300);
    }

    public static void removeIntentData(Intent intent) {
        // Extras, action, data and flags are all reset, so later code reading this intent finds
        // none of its earlier contents.
        intent.replaceExtras(new Bundle());
        intent.setAction("");
        intent.setData(null);
        intent.setFlags(0);
    }
}
