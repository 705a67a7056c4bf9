/*
 * Keeps the signed-in user's login state, profile, organisation, role, token and event values in
 * one private SharedPreferences file, behind a single lazily created instance. Each public setter
 * and getter maps to a fixed string key and goes through a few private helpers. When a key is
 * missing, strings read back as null, booleans as false and numbers as 0. Writes use apply(),
 * which updates the in-memory values at once and saves to disk later. A password that passes
 * CommonUtils.isValidString is stored as a salted PBKDF2 hash, and isUserCurrentPassword checks a
 * candidate by hashing it again with the stored salt.
 */
package com.quatadex.dialtm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.quatadex.dialtm.app.AppController;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PreferenceHelper {

    private static PreferenceHelper preferenceHelper;
    private SharedPreferences app_prefs, token_app_prefs;

    private Context context;

    private PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences(
                "dial_tm_app_pref", Context.MODE_PRIVATE);
        // The context is kept so that clearAllPreferences can reopen the same file by name.
        this.context = context;
    }

    /**
     * The first call fixes the instance to the context AppController.getContext returns at that
     * moment; every later call returns the same object.
     */
    public static PreferenceHelper getInstance() {
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceHelper(AppController.getContext());
        }
        return preferenceHelper;
    }

    /**
     * Clears every key in the file at once, including the login flag, tokens and password hash;
     * afterwards, getters return their missing-key defaults.
     */
    public void clearAllPreferences() {
        app_prefs = context.getSharedPreferences(
                "dial_tm_app_pref", Context.MODE_PRIVATE);
        app_prefs.edit().clear().apply();
    }

    /**
     * Ints are kept as longs under the same key, so putIntValuesFromPreference and this reader
     * agree. A stored value outside int range wraps on the cast: 2147483648 reads as -2147483648.
     */
    private int getIntValuesFromPreference(String pref_name) {
        return (int) getLongValuesFromPreference(pref_name);
    }

    private boolean getBooleanValueFromPreferences(String key, boolean default_value) {
        return app_prefs.getBoolean(key, default_value);
    }

    /**
     * A missing key reads as 0, so an unset int or long cannot be told apart from a stored zero.
     */
    private long getLongValuesFromPreference(String pref_name) {
        return app_prefs.getLong(pref_name, 0);
    }

    private void putLongValuesFromPreference(String pref_name, Long value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong(pref_name, value);
        editor.apply();
    }

    private void putIntValuesFromPreference(String pref_name, int value) {
        putLongValuesFromPreference(pref_name, (long) value);
    }

    private void putBooleanValuesInPreference(String pref_name, boolean value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(pref_name, value);
        editor.apply();
    }

    private void putStringValueToPreference(String key, String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * null, not "", marks a key that was never set or has been cleared.
     */
    private String getStringValuesFromPreference(String key) {
        return app_prefs.getString(key, null);
    }

    public boolean isUserLogin() {
        // Returns false until setUserIsLoggedIn(true) has run, and again after
        // clearAllPreferences.
        return getBooleanValueFromPreferences("userIsLoggedIn", false);
    }

    public void setUserIsLoggedIn(boolean isLoggedIn) {
        putBooleanValuesInPreference("userIsLoggedIn", isLoggedIn);
    }

    /**
     * Keeps only a salted hash of the password ("salt:hash"), never the password itself; an empty
     * password is stored as it is.
     */
    public void setUserCurrentPassword(String userPassword) {
        // A new random salt is made on each call, so storing the same password twice gives two
        // different strings, and both still verify.
        putStringValueToPreference("userPassword", CommonUtils.isValidString(userPassword) ? hashPassword(userPassword, null) : userPassword);
    }

    /**
     * The stored salted hash of the current password, "" once cleared, or null.
     */
    public String getUserCurrentPassword() {
        return getStringValuesFromPreference("userPassword");
    }

    /**
     * Splits the stored value at its first colon, which is safe because Base64 never contains one,
     * then rehashes the candidate with that salt; the strings must match exactly. A stored null or
     * "", or a value with no colon or nothing before it, gives false without hashing. Once a salt
     * is found, a null candidate throws from toCharArray.
     */
    public boolean isUserCurrentPassword(String password) {
        String stored = getUserCurrentPassword();
        int colon = stored == null ? -1 : stored.indexOf(':');
        return colon > 0 && stored.equals(hashPassword(password, stored.substring(0, colon)));
    }

    /**
     * PBKDF2 of the password with the given salt (Base64), or with a new random one when salt is
     * null.
     */
    private static String hashPassword(String password, String salt) {
        // 16 random bytes encode to 24 Base64 characters, padding included.
        if (salt == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        try {
            // 10000 iterations and a 256-bit key give 32 bytes, which encode to 44 characters, so
            // a value stored by setUserCurrentPassword is 24 + 1 + 44 = 69 characters long.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing PBKDF2 algorithm becomes an unchecked exception, so the caller gets an
            // exception instead of a stored or compared value.
            throw new IllegalStateException(e);
        }
    }

    public void setUserEmailId(String userEmailId) {
        putStringValueToPreference("userEmail", userEmailId);
    }

    public String getUserEmailId() {
        return getStringValuesFromPreference("userEmail");
    }

    public void setToken(String accessToken) {

        putStringValueToPreference("access_token", accessToken);
    }


    public String getToken() {
        return getStringValuesFromPreference("access_token");
    }


    public void setExtID(String extID) {
        putStringValueToPreference("ext_id", extID);
    }

    public String getExtID() {
        return getStringValuesFromPreference("ext_id");
    }

    public void setOrgId(String orgId) {
        putStringValueToPreference("orgId", orgId);
    }

    public String getOrgId() {
        return getStringValuesFromPreference("orgId");
    }


    public void setOrgUserId(String orgUserId) {
        putStringValueToPreference("orgUserId", orgUserId);
    }

    public String getOrgUserId() {
        return getStringValuesFromPreference("orgUserId");
    }

    public void setExtName(String extName) {
        putStringValueToPreference("extName", extName);
    }

    public String getExtName() {
        return getStringValuesFromPreference("extName");
    }

    public void setUserFirstName(String extFirstName) {
        putStringValueToPreference("userFirstName", extFirstName);
    }

    public void setUserLastName(String extLastName) {
        putStringValueToPreference("userLastName", extLastName);
    }

    public void setExtEmail(String extEmail) {
        putStringValueToPreference("extEmail", extEmail);
    }

    public String getExtEmail() {
        return getStringValuesFromPreference("extEmail");
    }

    public void setExtContact(String extContact) {
        putStringValueToPreference("extContact", extContact);
    }

    public String getExtContact() {
        return getStringValuesFromPreference("extContact");
    }

    public void setLoginStrategy(String loginStrategy) {
        putStringValueToPreference("loginStrategy", loginStrategy);
    }

    public void setExtAvatar(String extAvatar) {
        putStringValueToPreference("extAvatar", extAvatar);
    }

    public String getExtAvatar() {
        return getStringValuesFromPreference("extAvatar");
    }

    public void setOrgUserRefId(String orgUserRefId) {
        putStringValueToPreference("orgUserRefId", orgUserRefId);
    }

    public void setRoleName(String roleName) {
        putStringValueToPreference("roleName", roleName);
    }

    public String getRoleName() {
        return getStringValuesFromPreference("roleName");
    }

    public boolean isAdmin() {
        // The stored role is compared ignoring case, so "Admin" or "ADMIN" passes; isParticipant
        // and isModerator work the same way.
        return "admin".equalsIgnoreCase(CommonUtils.isValidValueOrDefinedString(getRoleName(), "").toLowerCase());
    }

    public boolean isParticipant() {
        return "participant".equalsIgnoreCase(CommonUtils.isValidValueOrDefinedString(getRoleName(), "").toLowerCase());
    }

    public boolean isModerator() {
        return "moderator".equalsIgnoreCase(CommonUtils.isValidValueOrDefinedString(getRoleName(), "").toLowerCase());
    }

    public boolean isManagementRole() {

        // Goes through the singleton rather than this, which is the same object once created; a
        // participant role gives false.
        return getInstance().isModerator() || getInstance().isAdmin();
    }

    public void setOrgName(String orgName) {
        putStringValueToPreference("orgName", orgName);
    }

    public String getOrgName() {
        return getStringValuesFromPreference("orgName");
    }

    public void setOrgCode(String orgCode) {
        putStringValueToPreference("orgCode", orgCode);
    }

    public String getOrgCode() {
        return getStringValuesFromPreference("orgCode");
    }

    public void setRoleId(String roleId) {
        putStringValueToPreference("roleId", roleId);
    }

    public void setProfileIsUpdated(boolean profileIsUpdated) {
        putBooleanValuesInPreference("profileIsUpdated", profileIsUpdated);
    }

    public boolean isProfileIsUpdated() {
        return getBooleanValueFromPreferences("profileIsUpdated", false);
    }

    public void setRefreshToken(String refreshToken) {
        putStringValueToPreference("refresh_token", refreshToken);
    }

    public String getRefreshToken() {
        return getStringValuesFromPreference("refresh_token");
    }

    public void setTokenExpireIn(long expireIn) {

        putLongValuesFromPreference("token_expires", expireIn);
    }


    public void setScope(String scope) {

        putStringValueToPreference("scope", scope);
    }

    public String getScope() {
        return getStringValuesFromPreference("scope");
    }

    public void setTokenType(String tokenType) {

        putStringValueToPreference("token_type", tokenType);
    }

    public String getTokenType() {
        return getStringValuesFromPreference("token_type");
    }

    public void setRunningConfig(String runningConfig) {
        // The key is the literal "setRunningConfig", shared with getRunningConfig; changing it in
        // only one place would leave stored values unreadable.
        putStringValueToPreference("setRunningConfig", runningConfig);
    }

    public String getRunningConfig() {
        return getStringValuesFromPreference("setRunningConfig");
    }

    public void setEventApiKey(String eventApiKey) {
        putStringValueToPreference("eventApiKey", eventApiKey);
    }

    public String getEventApiKey() {
        return getStringValuesFromPreference("eventApiKey");
    }

    /**
     * Reads the "eventName" key that setRunningEventName writes.
     */
    public String getRunningEventName() {
        return getStringValuesFromPreference("eventName");

    }

    public void setRunningEventName(String runningEventName) {
        putStringValueToPreference("eventName", runningEventName);

    }
}
