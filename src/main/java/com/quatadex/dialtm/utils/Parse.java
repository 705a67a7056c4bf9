/*
 * Turns server response bodies, plus one payment-result Bundle, into small Pair or Triple results
 * for the app's screens. Many methods build an org.json JSONObject and take an optional "message".
 * They then test "success" and/or "code" (200 for reads and deletes, 201 for creates and updates)
 * before reading "data". When the server supplies no usable message, a string resource from the
 * constructor's Context is put in its place. Other methods map the body straight onto model
 * classes with Gson, and some store session values through PreferenceHelper as a side effect of a
 * successful parse. The Context is the only instance state, and no method calls another, so they
 * can be used in any order.
 */
package com.quatadex.dialtm.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.model.AdminEvents;
import com.quatadex.dialtm.model.AdminParticipantTicket;
import com.quatadex.dialtm.model.CheckInEvents;
import com.quatadex.dialtm.model.CheckInMeetDetails;
import com.quatadex.dialtm.model.CityModel;
import com.quatadex.dialtm.model.CountryModel;
import com.quatadex.dialtm.model.EventStatModel;
import com.quatadex.dialtm.model.EventTicketDetails;
import com.quatadex.dialtm.model.IndustryModel;
import com.quatadex.dialtm.model.LastCallLogModel;
import com.quatadex.dialtm.model.Levels;
import com.quatadex.dialtm.model.MeetingDetails;
import com.quatadex.dialtm.model.ParticipantEvents;
import com.quatadex.dialtm.model.SearchMeetingDetails;
import com.quatadex.dialtm.model.StateModel;
import com.quatadex.dialtm.model.Topics;
import com.quatadex.dialtm.model.UserOrgDetails;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parse {

    /**
     * Only used to look up fallback and fixed message texts through getString. It is set once by
     * the constructor and read by most parse methods.
     */
    Context context;

    /**
     * The Context must be non-null by the time a parse method reaches a getString call, since
     * those calls dereference it directly.
     */
    public Parse(Context context){
        this.context = context;
    }

    /**
     * Success is decided by the boolean "success" alone; "code" is not read. In both outcomes a
     * server "message" accepted by isValidString wins over the resource text. Example:
     * {"success":false} yields (false, registration-failed text), and
     * {"success":true,"message":"Welcome"} yields (true, "Welcome").
     */
    public Pair<Boolean, String> parseRegistrationResult(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = null;
            // msg stays null unless the key passes isValidJsonObjectKey. The later isValidString
            // checks then decide whether a resource string replaces it.
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")){
                msg = jsonObject.optString("message");
            }
            // A body without "success" skips both branches and reaches the generic return below,
            // even when it carried a message.
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                if (jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.registration_success);}
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.registration_failed);}
                    return new Pair<>(false, msg);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed. Control continues to the generic failure return
            // instead of propagating to the caller.
            e.printStackTrace();
        }
        // Reached when "success" is absent or the JSON failed to parse. Any server message read
        // earlier is discarded here, because a fresh resource string is returned instead of msg.
        return new Pair<>(false, context.getString(R.string.registration_failed));
    }

    /**
     * Uses the same success and message rules as parseRegistrationResult, with different
     * fallbacks: the sent-to-mail text on success, and the invalid email-or-token text on failure
     * or unreadable input.
     */
    public Pair<Boolean, String> parseResetPassword(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = null;
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")){
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                if (jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.password_change_request_sent_to_you_mail);}
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.invalid_email_or_token_credentails);}
                    return new Pair<>(false, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Pair<>(false, context.getString(R.string.invalid_email_or_token_credentails));
    }

    /**
     * Same decision shape as parseResetPassword. Only the failure fallback differs, using the
     * invalid-email text, and a body lacking "success" again loses its server message at the final
     * return.
     */
    public Pair<Boolean, String> parseForgotPassword(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = null;
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")){
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                if (jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.password_change_request_sent_to_you_mail);}
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.invalid_email_id);}
                    return new Pair<>(false, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Pair<>(false, context.getString(R.string.invalid_email_id));
    }

    /**
     * Needs code 200, success true and a non-empty "data" array. It then stores fourteen fields of
     * the first element through PreferenceHelper and returns true. Unlike the registration
     * parsers, a server message survives to the failure return. For example,
     * {"code":500,"success":false,"message":"Denied"} yields (false, "Denied").
     */
    public Pair<Boolean, String> parseUserDetails(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")){
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                // Both conditions must hold. optInt gives 0 when "code" is absent, so a missing
                // code always fails this test.
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    // getJSONArray throws when "data" is an object or another non-array, which
                    // lands in the catch. An empty array instead skips straight to the failure
                    // return.
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data") && jsonObject.getJSONArray("data").length() > 0){
                        // Only the first element is used; any later elements are ignored.
                        JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
                        if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.user_details_found);}
                        // Each field is written with optString, so a key missing from the element
                        // stores an empty string and overwrites the earlier value. The writes
                        // happen only after every check above passes, so a failed response leaves
                        // stored values untouched.
                        PreferenceHelper.getInstance().setOrgId(data.optString("orgId"));
                        PreferenceHelper.getInstance().setOrgUserId(data.optString("orgUserId"));
                        PreferenceHelper.getInstance().setExtName(data.optString("extName"));
                        PreferenceHelper.getInstance().setUserFirstName(data.optString("userFirstName"));
                        PreferenceHelper.getInstance().setUserLastName(data.optString("userLastName"));
                        PreferenceHelper.getInstance().setExtEmail(data.optString("extEmail"));
                        PreferenceHelper.getInstance().setExtContact(data.optString("extContact"));
                        PreferenceHelper.getInstance().setLoginStrategy(data.optString("loginStrategy"));
                        PreferenceHelper.getInstance().setExtAvatar(data.optString("extAvatar"));
                        PreferenceHelper.getInstance().setOrgUserRefId(data.optString("orgUserRefId"));
                        PreferenceHelper.getInstance().setRoleName(data.optString("roleName"));
                        PreferenceHelper.getInstance().setOrgName(data.optString("orgName"));
                        PreferenceHelper.getInstance().setOrgCode(data.optString("orgCode"));
                        PreferenceHelper.getInstance().setRoleId(data.optString("roleId"));
                        return new Pair<>(true, msg);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Collects every failure path: missing keys, wrong code, empty data and parse errors.
        if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.user_details_failed_to_search);}
        return new Pair<>(false, msg);
    }

    /**
     * Returns the message together with every meeting in "data". There is no success flag, so
     * callers must judge the outcome from the text or the list. On each returned failure path the
     * list is the initial empty one.
     */
    public Pair<String, List<MeetingDetails>> parseMeetingDetails(String response) {
        List<MeetingDetails> meetingDetailsList = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            // Each else branch below returns the same not-found fallback, so the reason for
            // failure is only visible through a server message.
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")) {
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")) {
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data") && jsonObject.getJSONArray("data").length() > 0) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i=0; i<data.length(); i++) {
                            MeetingDetails meetingDetails = new MeetingDetails();
                            // optJSONObject returns null for an element that is not an object. The
                            // optString calls below would then throw NullPointerException, which
                            // the JSONException catch does not handle.
                            JSONObject object = data.optJSONObject(i);
                            meetingDetails.setUserUid(object.optString("userUid"));
                            meetingDetails.setOrgId(object.optString("orgId"));
                            meetingDetails.setOrgName(object.optString("orgName"));
                            meetingDetails.setTopicId(object.optString("topicId"));
                            meetingDetails.setTopicName(object.optString("topicName"));
                            meetingDetails.setRoleId(object.optString("roleId"));
                            meetingDetails.setRoleName(object.optString("roleName"));
                            meetingDetails.setOrgMeetingId(object.optString("orgMeetingId"));
                            meetingDetails.setOrgMeetingCode(object.optString("orgMeetingCode"));
                            meetingDetails.setScheduleType(object.optString("scheduleType"));
                            meetingDetails.setMeetingId(object.optString("meetingId"));
                            meetingDetails.setScheduleVal(object.optString("scheduleVal"));
                            meetingDetails.setStartTime(object.optString("startTime"));
                            meetingDetails.setEndTime(object.optString("endTime"));
                            meetingDetails.setStartDate(object.optString("startDate"));
                            meetingDetails.setEndDate(object.optString("endDate"));
                            meetingDetails.setGoogleEventId(object.optString("googleEventId"));
                            meetingDetailsList.add(meetingDetails);
                        }
                        // The server message takes priority even on success; the retrieved text is
                        // only a fallback.
                        if (!CommonUtils.isValidString(msg)) {
                            msg = context.getString(R.string.meeting_details_successfully_retrived);
                        }
                        return new Pair<>(msg, meetingDetailsList);
                    } else {
                        if (!CommonUtils.isValidString(msg)) {
                            msg = context.getString(R.string.meeting_details_not_found);
                        }
                        return new Pair<>(msg, meetingDetailsList);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.meeting_details_not_found);
                    }
                    return new Pair<>(msg, meetingDetailsList);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.meeting_details_not_found);
                }
                return new Pair<>(msg, meetingDetailsList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.meeting_details_not_found);
        }
        return new Pair<>(msg, meetingDetailsList);
    }

    /**
     * Unlike parseMeetingDetails, "data" here must be a single object, and fewer fields are
     * copied: no user, role, organization name or topic name. The MeetingDetails is null on every
     * failure path, so callers must null-check the second value.
     */
    public Pair<String, MeetingDetails> parseMeetingDetailsFromTopic(String response) {
        MeetingDetails meetingDetails = null;
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")) {
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")) {
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")) {
                        // getJSONObject throws when "data" is an array or a string. The catch then
                        // yields a null result with the not-found fallback.
                        JSONObject data = jsonObject.getJSONObject("data");
                        meetingDetails = new MeetingDetails();
                        meetingDetails.setMeetingId(data.optString("meetingId"));
                        meetingDetails.setOrgId(data.optString("orgId"));
                        meetingDetails.setTopicId(data.optString("topicId"));
                        meetingDetails.setScheduleType(data.optString("scheduleType"));
                        meetingDetails.setScheduleVal(data.optString("scheduleVal"));
                        meetingDetails.setStartTime(data.optString("startTime"));
                        meetingDetails.setEndTime(data.optString("endTime"));
                        meetingDetails.setStartDate(data.optString("startDate"));
                        meetingDetails.setEndDate(data.optString("endDate"));
                        meetingDetails.setOrgMeetingCode(data.optString("orgMeetingCode"));
                        meetingDetails.setGoogleEventId(data.optString("googleEventId"));
                        if (!CommonUtils.isValidString(msg)) {
                            msg = context.getString(R.string.meeting_details_successfully_retrived);
                        }
                        return new Pair<>(msg, meetingDetails);
                    } else {
                        if (!CommonUtils.isValidString(msg)) {
                            msg = context.getString(R.string.meeting_details_not_found);
                        }
                        return new Pair<>(msg, meetingDetails);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.meeting_details_not_found);
                    }
                    return new Pair<>(msg, meetingDetails);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.meeting_details_not_found);
                }
                return new Pair<>(msg, meetingDetails);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.meeting_details_not_found);
        }
        return new Pair<>(msg, meetingDetails);
    }

    /**
     * Success depends only on the presence of "access_token"; no code, success flag or server
     * message is read. On success five token fields are stored and a fixed English string is
     * returned, not a resource.
     */
    public Pair<Boolean, String> parseAuthTokenResponse(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "access_token")) {
                PreferenceHelper.getInstance().setToken(jsonObject.optString("access_token"));
                PreferenceHelper.getInstance().setTokenType(jsonObject.optString("token_type"));
                PreferenceHelper.getInstance().setRefreshToken(jsonObject.optString("refresh_token"));
                // optLong yields 0 when "expires_in" is missing, and that 0 is stored as it is.
                PreferenceHelper.getInstance().setTokenExpireIn(jsonObject.optLong("expires_in"));
                PreferenceHelper.getInstance().setScope(jsonObject.optString("scope"));
                msg = "Login access successfully granted";
                return new Pair<>(true, msg);
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.login_faield_please_try_again);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.login_faield_please_try_again);
        }
        return new Pair<>(false, msg);
    }

    /**
     * A "code" of 200 is enough here; "success" is not read. A successful result replaces any
     * server message with the fixed English login text.
     */
    public Pair<Boolean, String> parseExternalIdDetails(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200){
                    // getString throws when "ext_userId" is absent. The setter then never runs,
                    // and the catch path returns false with the server message or the login-failed
                    // text.
                    PreferenceHelper.getInstance().setExtID(jsonObject.getString("ext_userId"));
                    msg = "Login access successfully granted";
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.login_faield_please_try_again);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.login_faield_please_try_again);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.login_faield_please_try_again);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Reads a flat user object with no code or success wrapper. It needs a top-level "externalId"
     * and a nested "principal" object whose "name" is stored as the ExtEmail value.
     */
    public Pair<Boolean, String> parseGetUserDetails(String response) {
        String msg = null;
        try {
            JSONObject userDetails = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(userDetails, "message")) {
                msg = userDetails.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(userDetails, "externalId")){
                // ExtID is written before "principal" is read. A response with "externalId" but no
                // principal object or name therefore leaves the new ExtID stored, yet the call
                // returns false through the catch.
                PreferenceHelper.getInstance().setExtID(userDetails.getString("externalId"));
                JSONObject princpleDetails = userDetails.getJSONObject("principal");
                PreferenceHelper.getInstance().setExtEmail(princpleDetails.getString("name"));
                msg = "Login access successfully granted";
                return new Pair<>(true, msg);
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.login_faield_please_try_again);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.login_faield_please_try_again);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Returns (ok, message, token) and needs code 200 with success true. On success the message is
     * always the verified-token resource, even when the server sent one. The third value is null
     * on every failure.
     */
    public Triple<Boolean, String, String> parseIssueTokenDetails(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    msg = context.getString(R.string.verified_oken);
                    // getString throws when "token" is missing, so such a success body ends in the
                    // final failure return with a null token.
                    String token = jsonObject.getString("token");
                    return new Triple<>(true, msg, token);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.login_faield_please_try_again);
                    }
                    return new Triple<>(false, msg, null);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.login_faield_please_try_again);
                }
                return new Triple<>(false, msg, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.login_faield_please_try_again);
        }
        return new Triple<>(false, msg, null);
    }

    /**
     * Returns (ok, message, levels). A 200 success without "data" still returns true with an empty
     * list. On that path the message is whatever the server sent, since no fallback is applied.
     * Every failure returns a null list rather than an empty one.
     */
    public Triple<Boolean, String, List<Levels>> parseLevels(String response) {
        String msg = "";
        List<Levels> levels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i=0; i<data.length(); i++){
                            // getJSONObject throws for an element that is not an object. The whole
                            // call then fails, and any levels already collected are dropped
                            // because the failure return passes null.
                            JSONObject level = data.getJSONObject(i);
                            // The three values are read with optString, so a numeric levelIdx such
                            // as 3 arrives in Levels as "3", and a missing key arrives as "".
                            levels.add(new Levels(level.optString("levelId"), level.optString("levelIdx"), level.optString("levelDisplayName")));
                        }
                    }
                    return new Triple<>(true, msg, levels);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_get_levels);
                    }
                    return new Triple<>(false, msg, null);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_get_levels);
                }
                return new Triple<>(false, msg, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_get_levels);
        }
        return new Triple<>(false, msg, null);
    }

    /**
     * Returns (ok, message, room). On code 200 with success and an object "data", the third value
     * is data's "room". A failure always carries a null third value.
     */
    public Triple<Boolean, String, String> parseSearchedMeetingDetails(String response) {
        String msg = "";
        SearchMeetingDetails searchMeetingDetails = new SearchMeetingDetails();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        // getJSONObject throws when "data" is not an object, sending control to
                        // the catch and the join-failed fallback.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (!CommonUtils.isValidString(msg)) {
                            msg = context.getString(R.string.join_meeting_details_found);
                        }
                        // optString gives an empty room when the key is absent, and that still
                        // counts as success.
                        String meetingCode = data.optString("room");
                        return new Triple<>(true, msg, meetingCode);
                    }
                    // A 200 success body without "data" is reported as a failure.
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_join_meeting_with_this_meeting_code);
                    }
                    return new Triple<>(false, msg, null);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_join_meeting_with_this_meeting_code);
                    }
                    return new Triple<>(false, msg, null);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_join_meeting_with_this_meeting_code);
                }
                return new Triple<>(false, msg, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_join_meeting_with_this_meeting_code);
        }
        return new Triple<>(false, msg, null);
    }

    /**
     * Checks only "success", not "code". On failure a server message takes priority over the
     * add-level resource.
     */
    public Pair<Boolean, String> parseAddedLevel(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                if (jsonObject.optBoolean("success")){
                    // On success the server message is discarded in favour of the added-level
                    // resource.
                    msg = context.getString(R.string.successfully_added_new_level);
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_add_level);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_add_level);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_add_level);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Returns (ok, message, topics), with a non-null list on every path. On a 200 success the
     * message is the server's own, with no fallback applied there.
     */
    public Triple<Boolean, String, List<Topics>> parseTopics(String response) {
        String msg = "";
        List<Topics> topics = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    // A 200 success body lacking "data" is not treated as success. It falls out of
                    // this block to the final return and comes back false with the topics-failed
                    // fallback.
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i=0; i<data.length(); i++){
                            // getJSONObject throws for a non-object element. Because the final
                            // return passes the same list, a body like
                            // {"code":200,"success":true,"data":[{...},5]} returns false with one
                            // topic already in it.
                            JSONObject topic = data.getJSONObject(i);
                            // Only "topicId" and "topicGenerateName" are taken from each element.
                            topics.add(new Topics(topic.optString("topicId"), topic.optString("topicGenerateName")));
                        }
                        return new Triple<>(true, msg, topics);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_get_topics);
                    }
                    return new Triple<>(false, msg, topics);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_get_topics);
                }
                return new Triple<>(false, msg, topics);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_get_topics);
        }
        return new Triple<>(false, msg, topics);
    }

    /**
     * Same rules as parseAddedLevel. Only "success" is checked, the added-topic resource replaces
     * any server message on success, and the server message wins on failure.
     */
    public Pair<Boolean, String> parseAddedTopics(String response) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "success")){
                if (jsonObject.optBoolean("success")){
                    msg = context.getString(R.string.successfully_added_new_topic);
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_add_topics);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_add_topics);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_add_topics);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Creation requires code 201, not 200, together with success true, so a 200 reply counts as
     * failure. A server message accepted by isValidString is returned in both outcomes.
     */
    public Pair<Boolean, String> parseCreatedMeetingDetails(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 201 && jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.successfully_created_meeting); }
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_create_meeting);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_create_meeting);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_create_meeting);
        }
        return new Pair<>(false, msg);
    }

    /**
     * True with the message and "googleURL"; a malformed response is false with the
     * generate-code failure message.
     */
    public Triple<Boolean, String, String> parseGoogleMeetId(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            } else { msg = ""; }
            // Neither "code" nor "success" is checked, so any parseable JSON object counts as
            // success. Without "googleURL", optString returns an empty third value.
            String meetingCode = jsonObject.optString("googleURL");
            return new Triple<>(true, msg, meetingCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_generate_meeting_code_pease_try_again);
        }
        // Only reached when the body is not valid JSON; the third value is then an empty string,
        // not null.
        return new Triple<>(false, msg, "");
    }

    /**
     * Needs code 200 and success true. On failure the server message wins over the delete-topic
     * fallback.
     */
    public Pair<Boolean, String> parseDeleteTopic(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    // On success the deleted-topic resource always replaces the server message.
                    msg = context.getString(R.string.successfully_deleted_topic);
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_to_delete_topic);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_to_delete_topic);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_to_delete_topic);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Needs code 200 and success true. Unlike parseDeleteTopic, a server message is kept on
     * success, and the deleted-level resource is only a fallback.
     */
    public Pair<Boolean, String> parseDeleteLevel(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.successfully_deleted_level); }
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_to_delete_topic);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_to_delete_topic);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_to_delete_topic);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Expects code 201 with success true, so a 200 reply is reported as failure. The server
     * message wins in both outcomes when isValidString accepts it.
     */
    public Pair<Boolean, String> parseUpdateLevel(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 201 && jsonObject.optBoolean("success")){
                    if (!CommonUtils.isValidString(msg)){ msg = context.getString(R.string.successfully_deleted_topic); }
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_to_delete_topic);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_to_delete_topic);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_to_delete_topic);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Returns (ok, message, logs), each log built from the "room" and "startTime" strings of one
     * element. The list is never null. A 200 success body without "data" falls through to the
     * final false return.
     */
    public Triple<Boolean, String, List<LastCallLogModel>> parseLastCallLogDetails(String response) {
        List<LastCallLogModel> lastCallLogModels = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i=0; i<data.length(); i++) {
                            // A non-object element throws into the catch, and the final return
                            // then hands back false with the entries parsed before it.
                            JSONObject callLog = data.getJSONObject(i);
                            lastCallLogModels.add(new LastCallLogModel(callLog.optString("room"), callLog.optString("startTime")));
                        }
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.successfully_done_to_find_your_logs); }
                        return new Triple<>(true, msg, lastCallLogModels);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_get_recent_call_logs);
                    }
                    // The list returned here is still the initial empty one, since the loop never
                    // ran.
                    return new Triple<>(false, msg, lastCallLogModels);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_get_recent_call_logs);
                }
                return new Triple<>(false, msg, lastCallLogModels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_get_recent_call_logs);
        }
        return new Triple<>(false, msg, lastCallLogModels);
    }

    /**
     * Unlike the hand-built parsers above, this maps "data" with Gson, so UserOrgDetails field
     * names must match the JSON keys. Gson's JsonSyntaxException is unchecked and is not a
     * JSONException. A malformed "data" value therefore propagates to the caller instead of
     * reaching the failure return.
     */
    public Triple<Boolean, String, ArrayList<UserOrgDetails>> parseOrgDetails(String response) {
        ArrayList<UserOrgDetails> orgDetails = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<UserOrgDetails>>(){}.getType();
                        // getString hands the "data" value to Gson as JSON text. The anonymous
                        // TypeToken subclass keeps the generic element type at runtime, so Gson
                        // builds UserOrgDetails objects rather than maps. The parsed list replaces
                        // the initial empty one, which only failures return.
                        orgDetails = gson.fromJson(jsonObject.getString("data"), listType);
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.your_organization_details_found); }
                        return new Triple<>(true, msg, orgDetails);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.your_organization_details_not_found);
                    }
                    // As in parseTopics, a 200 success without "data" skips this branch and ends
                    // at the final failure return.
                    return new Triple<>(false, msg, orgDetails);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.your_organization_details_not_found);
                }
                return new Triple<>(false, msg, orgDetails);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.your_organization_details_not_found);
        }
        return new Triple<>(false, msg, orgDetails);
    }

    /**
     * Follows the Gson-over-data scheme of parseOrgDetails, producing IndustryModel entries with
     * the industry-list messages. A malformed "data" value likewise escapes as an unchecked
     * exception.
     */
    public Triple<Boolean, String, ArrayList<IndustryModel>> parseIndustryDetails(String response) {
        ArrayList<IndustryModel> industryDetails = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<IndustryModel>>(){}.getType();
                        industryDetails = gson.fromJson(jsonObject.getString("data"), listType);
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.successfully_found_industry_list); }
                        return new Triple<>(true, msg, industryDetails);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_find_industries_list);
                    }
                    return new Triple<>(false, msg, industryDetails);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_find_industries_list);
                }
                return new Triple<>(false, msg, industryDetails);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_find_industries_list);
        }
        return new Triple<>(false, msg, industryDetails);
    }

    /**
     * Follows the same Gson-over-data scheme, producing CountryModel entries with the country-list
     * success and failure texts.
     */
    public Triple<Boolean, String, ArrayList<CountryModel>> parseCountriesDetails(String response) {
        ArrayList<CountryModel> countriesList = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<CountryModel>>(){}.getType();
                        countriesList = gson.fromJson(jsonObject.getString("data"), listType);
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.successfully_found_country_list); }
                        return new Triple<>(true, msg, countriesList);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_find_country_model_list);
                    }
                    return new Triple<>(false, msg, countriesList);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_find_country_model_list);
                }
                return new Triple<>(false, msg, countriesList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_find_country_model_list);
        }
        return new Triple<>(false, msg, countriesList);
    }

    /**
     * Follows the same Gson-over-data scheme, producing StateModel entries with the state-list
     * success and failure texts.
     */
    public Triple<Boolean, String, ArrayList<StateModel>> parseStatesDetails(String response) {
        ArrayList<StateModel> stateDetails = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<StateModel>>(){}.getType();
                        stateDetails = gson.fromJson(jsonObject.getString("data"), listType);
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.successfully_found_state_list); }
                        return new Triple<>(true, msg, stateDetails);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_find_state_model_list);
                    }
                    return new Triple<>(false, msg, stateDetails);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_find_state_model_list);
                }
                return new Triple<>(false, msg, stateDetails);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_find_state_model_list);
        }
        return new Triple<>(false, msg, stateDetails);
    }

    /**
     * Follows the same Gson-over-data scheme, producing CityModel entries with the city-list
     * success and failure texts.
     */
    public Triple<Boolean, String, ArrayList<CityModel>> parseCitiesDetails(String response) {
        ArrayList<CityModel> cityModels = new ArrayList<>();
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("success")){
                    if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<CityModel>>(){}.getType();
                        cityModels = gson.fromJson(jsonObject.getString("data"), listType);
                        if (!CommonUtils.isValidString(msg)) { msg = context.getString(R.string.successfully_found_city_list); }
                        return new Triple<>(true, msg, cityModels);
                    }
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_find_city_model_list);
                    }
                    return new Triple<>(false, msg, cityModels);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_find_city_model_list);
                }
                return new Triple<>(false, msg, cityModels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_find_city_model_list);
        }
        return new Triple<>(false, msg, cityModels);
    }

    /**
     * Needs code 201 and success true. On failure a server message takes priority over the
     * create-organization fallback.
     */
    public Pair<Boolean, String> parseToCreateOrganization(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 201 && jsonObject.optBoolean("success")){
                    // On success the created-organization resource replaces any server message.
                    msg = context.getString(R.string.successfully_created_your_organization);
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_create_organization);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_create_organization);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_create_organization);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Stores "eventtokenKey" when "data" is an object that contains it, and is then true; otherwise
     * false with the user-details failure message.
     */
    public Pair<Boolean, String> parseAPIKeyDetails(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")) {
                JSONObject json = jsonObject.getJSONObject("data");
                // getString throws when "eventtokenKey" is missing, so nothing is stored in that
                // case and the catch leads to the failure return.
                PreferenceHelper.getInstance().setEventApiKey(json.getString("eventtokenKey"));
                // The success message is taken raw with optString, so it is an empty string when
                // the server sends none; no resource fallback applies on this path.
                return new Pair<>(true, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server message is not read on failure. The text is derived only from this local msg
        // and the user-details resource.
        String msg = "";
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.user_details_failed_to_search);
        }
        return new Pair<>(false, msg);
    }

    /**
     * The second value has two meanings: the download URI from "fileDownloadUri" on success, or a
     * failure message otherwise. Callers must branch on the first value before using it. No
     * message, code or success key is read.
     */
    public Pair<Boolean, String> parseUploadingFile(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "fileDownloadUri")) {
                return new Pair<>(true, jsonObject.getString("fileDownloadUri"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = "";
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_upload_image_file);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Reads the same "fileDownloadUri" key as parseUploadingFile and returns the same
     * upload-failure text when it is absent or the body is unparseable.
     */
    public Pair<Boolean, String> parseCreateEvent(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "fileDownloadUri")) {
                return new Pair<>(true, jsonObject.getString("fileDownloadUri"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = "";
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_upload_image_file);
        }
        return new Pair<>(false, msg);
    }

    /**
     * The whole response must be a JSON array of AdminEvents objects. Catching Exception here also
     * covers Gson's unchecked parse errors. A success carries an empty message.
     */
    public Triple<Boolean, String, List<AdminEvents>> parseEvents(String response) {
        List<AdminEvents> adminEvents = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<AdminEvents>>(){}.getType();
            adminEvents = gson.fromJson(response, listType);
            return new Triple<>(true, "", adminEvents);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_get_events);
            }
            // The list returned on failure is the initial empty one, because the Gson assignment
            // did not complete.
            return new Triple<>(false, msg, adminEvents);
        }
    }

    /**
     * Works like parseEvents but for ParticipantEvents, and shares the events-failed resource on
     * any exception.
     */
    public Triple<Boolean, String, List<ParticipantEvents>> parseParticipantEvents(String response) {
        List<ParticipantEvents> participantEvents = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<ParticipantEvents>>(){}.getType();
            participantEvents = gson.fromJson(response, listType);
            return new Triple<>(true, "", participantEvents);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_get_events);
            }
            return new Triple<>(false, msg, participantEvents);
        }
    }

    /**
     * Only the nested "publicEvent" object is mapped into EventTicketDetails. Without that key,
     * the freshly constructed empty EventTicketDetails is returned.
     */
    public Pair<String, EventTicketDetails> parseEventTicketDetails(String response) {
        EventTicketDetails eventTicketDetails = new EventTicketDetails();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The key test guards the getJSONObject call below; a "publicEvent" that is not an
            // object still throws into the catch.
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "publicEvent")){
                String publicEventJson = jsonObject.getJSONObject("publicEvent").toString();
                Gson gson = new Gson();
                Type type = new TypeToken<EventTicketDetails>(){}.getType();
                eventTicketDetails = gson.fromJson(publicEventJson, type);
            }
            // The message is built the same way whether or not "publicEvent" was found or parsed.
            // It cannot tell callers whether parsing succeeded; only the returned object can.
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_event_ticket_details);
            }
            return new Pair<>(msg, eventTicketDetails);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_event_ticket_details);
            }
            return new Pair<>(msg, eventTicketDetails);
        }
    }

    /**
     * Maps the whole response to one ParticipantEvents. Success returns an empty string first.
     * Failure returns the ticket-details resource text and the empty initial object.
     */
    public Pair<String, ParticipantEvents> parseParticipantEventDetails(String response) {
        ParticipantEvents participantEvent = new ParticipantEvents();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ParticipantEvents>(){}.getType();
            participantEvent = gson.fromJson(response, type);
            return new Pair<>("", participantEvent);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_event_ticket_details);
            }
            return new Pair<>(msg, participantEvent);
        }
    }

    /**
     * A success body returns "data" as the reservation id, read with getString so a number becomes
     * its text. For example, {"success":true,"data":42} gives (true, "42").
     */
    public Pair<Boolean, String> parseEventReservationId(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The message key here is capitalised "Message"; a lowercase "message" is not read by
            // this method.
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "Message")) {
                msg = jsonObject.optString("Message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "data")){
                // "data" alone is not enough; without a true "success" the reservation is reported
                // as failed.
                if (jsonObject.optBoolean("success")){
                    String reserveId = jsonObject.getString("data");
                    return new Pair<>(true, reserveId);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_continue_resevation);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_continue_resevation);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_continue_resevation);
        }
        return new Pair<>(false, msg);
    }

    /**
     * A non-empty response must be a JSON array of strings; any other body is a failure. The
     * second value holds either the parsed strings or a single failure message.
     */
    public Pair<Boolean, String[]> parseAddAttendeesReservation(String response) {
        // Starts as a one-element array holding the failure text, which is returned unchanged on
        // every failure path.
        String msg[] = {context.getString(R.string.failed_to_continue_resevation)};
        // Whatever isValidString rejects is returned as a failure without any parsing.
        if (CommonUtils.isValidString(response)) {
            Gson gson = new Gson();
            Type stateType = new TypeToken<String[]>(){}.getType();
            try {
                // A JSON array of strings such as ["A1","A2"] becomes a two-element array. A body
                // like {"x":1} throws JsonSyntaxException and is handled below.
                msg = gson.fromJson(response, stateType);
            } catch (JsonSyntaxException e) {
                // The parse was not assigned, so msg still holds the single failure text.
                return new Pair<>(false, msg);
            }
            return new Pair<>(true, msg);
        } else {
            return new Pair<>(false, msg);
        }
    }

    /**
     * Returns (reserveStatus, continuePayment, message), and optBoolean makes each flag false when
     * missing. No code or success key is consulted, so any parseable object yields a result. Only
     * a parse error forces both flags false.
     */
    public Triple<Boolean, Boolean, String> parseReservationStatusOrPayUrl(String result) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_payment_details);
            }
            // The message is the server's when accepted by isValidString, otherwise the
            // payment-details fallback, independent of the two flags.
            return new Triple<>(jsonObject.optBoolean("reserveStatus"), jsonObject.optBoolean("continuePayment"), msg);
        } catch (JSONException e) {
            e.printStackTrace();
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_payment_details);
            }
            return new Triple<>(false, false, msg);
        }
    }

    /**
     * Returns true only when the cleaned response is a JSON array, which Gson maps to the string
     * array. Any other non-empty text becomes a single failure message. An invalid response keeps
     * the ticket-not-found default.
     */
    public Pair<Boolean, String[]> parseReservTicketDetailsStatus(String result) {
        String msg[] = {context.getString(R.string.ticket_details_not_found_please_check_it_checkins)};
        // The string produced by isStringResponseRemoveCollans, not the raw input, is what every
        // later check sees.
        result = CommonUtils.isStringResponseRemoveCollans(result);
        if (CommonUtils.isValidString(result)) {
            if (result.startsWith("[")) {
                Gson gson = new Gson();
                Type stateType = new TypeToken<String[]>(){}.getType();
                // Gson's JsonSyntaxException is not caught here and propagates to the caller when
                // the array is malformed.
                msg = gson.fromJson(result, stateType);
                return new Pair<>(true, msg);
            } else {
                // One exact server text is reworded, and any other text passes through as the
                // single message. For example, "Seat taken" gives (false, ["Seat taken"]).
                String[] resultMsg = {result.equals("Payment not done for for reservation") ? "Payment not done to this reservation" : result};
                msg = resultMsg;
            }
        }
        return new Pair<>(false, msg);
    }

    /**
     * Maps the "txStatus" value from a payment result Bundle onto (ok, message). SUCCESS, PENDING
     * and FLAGGED return true; CANCELLED, FAILED and any other or missing status return false.
     * Matching is exact and case-sensitive, and the bundle must be non-null because getString is
     * called on it directly.
     */
    public Pair<Boolean, String> parsePaymentBundle(Bundle bundle) {
        String msg = "";
        // "txStatus" is re-read from the bundle in each branch; each branch pairs the
        // isValidString check with an exact equals test.
        if (CommonUtils.isValidString(bundle.getString("txStatus")) && "SUCCESS".equals(bundle.getString("txStatus"))) {
            // "txMsg" is used when isValidValueOrDefinedString accepts it; otherwise the given
            // success default is taken.
            msg = CommonUtils.isValidValueOrDefinedString(bundle.getString("txMsg"), "Payment is done successfully");
            // Any message containing "100" is replaced. For example, txMsg "ref 1005" also becomes
            // the fixed success text.
            if (msg.contains("100")) {
                msg = "Payment is done successfully";
            }
            return new Pair<>(true, msg);
        } else if (CommonUtils.isValidString(bundle.getString("txStatus")) && "CANCELLED".equals(bundle.getString("txStatus"))) {
            if (bundle.containsKey("txMsg") && CommonUtils.isValidString(bundle.getString("txMsg"))) {
                msg = bundle.getString("txMsg");
            } else {
                msg = "Transaction is cancelled";
            }
            return new Pair<>(false, msg);
        } else if (CommonUtils.isValidString(bundle.getString("txStatus")) && "PENDING".equals(bundle.getString("txStatus"))) {
            if (bundle.containsKey("txMsg") && CommonUtils.isValidString(bundle.getString("txMsg"))) {
                msg = bundle.getString("txMsg");
            } else {
                msg = "Transaction is pending";
            }
            return new Pair<>(true, msg);
        } else if (CommonUtils.isValidString(bundle.getString("txStatus")) && "FAILED".equals(bundle.getString("txStatus"))) {
            if (bundle.containsKey("txMsg") && CommonUtils.isValidString(bundle.getString("txMsg"))) {
                msg = bundle.getString("txMsg");
            } else {
                msg = "Transaction is failed";
            }
            return new Pair<>(false, msg);
        } else if (CommonUtils.isValidString(bundle.getString("txStatus")) && "FLAGGED".equals(bundle.getString("txStatus"))) {
            if (bundle.containsKey("txMsg") && CommonUtils.isValidString(bundle.getString("txMsg"))) {
                msg = bundle.getString("txMsg");
            } else {
                msg = "Transaction is flagged";
            }
            return new Pair<>(true, msg);
        } else {
            if (bundle.containsKey("txMsg") && CommonUtils.isValidString(bundle.getString("txMsg"))) {
                msg = bundle.getString("txMsg");
            } else {
                msg = "Transaction is failed";
            }
            return new Pair<>(false, msg);
        }
    }

    /**
     * Succeeds only when "status" equals "OK" exactly and "cftoken" is present; the token becomes
     * the second value. Every failure returns an empty string rather than a message, and no
     * Context resource is used.
     */
    public Pair<Boolean, String> parseTokenOrderDetails(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "status") && jsonObject.optString("status").equals("OK")) {
                if (CommonUtils.isValidJsonObjectKey(jsonObject, "cftoken")) {
                    return new Pair<>(true, jsonObject.getString("cftoken"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Pair<>(false, "");
    }

    /**
     * Maps the whole response to a CheckInEvents list. isValidObject chooses between success with
     * an empty message and the check-ins-not-available message, and the parsed value is returned
     * either way.
     */
    public Triple<Boolean, String, List<CheckInEvents>> parseParticipantUserTickets(String response) {
        List<CheckInEvents> participantEvents = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<CheckInEvents>>(){}.getType();
            participantEvents = gson.fromJson(response, listType);
            if (CommonUtils.isValidObject(participantEvents)) {
                return new Triple<>(true, "", participantEvents);
            } else {
                String msg = context.getString(R.string.your_check_ins_are_not_avaiable);
                return new Triple<>(false, msg, participantEvents);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_get_user_checkin_events);
            }
            // On any exception the list is the initial empty one and the message is built from the
            // user-checkin failure resource.
            return new Triple<>(false, msg, participantEvents);
        }
    }

    /**
     * Maps the whole response to a CheckInMeetDetails without further validation. Any exception
     * returns false, the check-details failure text and the empty initial object.
     */
    public Triple<Boolean, String, CheckInMeetDetails> parseCheckInMeetDetails(String response) {
        CheckInMeetDetails checkInMeetDetails = new CheckInMeetDetails();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<CheckInMeetDetails>(){}.getType();
            checkInMeetDetails = gson.fromJson(response, type);
            return new Triple<>(true, "", checkInMeetDetails);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.failed_to_find_check_details);
            }
            return new Triple<>(false, msg, checkInMeetDetails);
        }
    }

    /**
     * Unlike parseCheckInMeetDetails, the parsed object must pass isValidObject.
     */
    public Triple<Boolean, String, EventStatModel> parseEventStats(String response) {
        EventStatModel eventStatModel = new EventStatModel();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<EventStatModel>(){}.getType();
            eventStatModel = gson.fromJson(response, type);
            // When isValidObject rejects it, control falls to the stats-not-found return, which
            // hands back whatever Gson produced rather than the initial object.
            if (CommonUtils.isValidObject(eventStatModel)) {
                return new Triple<>(true, "", eventStatModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = "";
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.events_states_not_found);
        }
        return new Triple<>(false, msg, eventStatModel);
    }

    /**
     * Maps the whole response to an AdminParticipantTicket list.
     */
    public Triple<Boolean, String, ArrayList<AdminParticipantTicket>> parseParticipantTickets(String response) {
        ArrayList<AdminParticipantTicket> adminParticipantTicketArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<AdminParticipantTicket>>(){}.getType();
            adminParticipantTicketArrayList = gson.fromJson(response, listType);
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "";
            if (!CommonUtils.isValidString(msg)) {
                msg = context.getString(R.string.events_tickets_not_found);
            }
            return new Triple<>(false, msg, adminParticipantTicketArrayList);
        }
        // The success return sits after the try, so it is reached only when Gson did not throw.
        return new Triple<>(true, "", adminParticipantTicketArrayList);
    }

    /**
     * Success comes from the boolean "status" key and the message is read raw, so both default
     * (false and an empty string) when absent. Only an unparseable body gets the create-event
     * fallback.
     */
    public Pair<Boolean, String> parseCreateEventResp(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            msg = jsonObject.optString("message");
            return new Pair<>(jsonObject.optBoolean("status"), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_create_event);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Same shape as parseCreateEventResp, but success comes from "success". A parseable body
     * without a message returns an empty string.
     */
    public Pair<Boolean, String> parseDeleteMeeting(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            msg = jsonObject.optString("message");
            return new Pair<>(jsonObject.optBoolean("success"), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_delete_meeting);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Needs code 201 and success true; failures fall back to the create-meeting failure text when
     * no server message is accepted.
     */
    public Pair<Boolean, String> parseUpdateMeetingDetails(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            }
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "code")){
                if (jsonObject.optInt("code") == 201 && jsonObject.optBoolean("success")){
                    // On success the updated-meeting resource replaces any server message.
                    msg = context.getString(R.string.successfully_updated_meeting);
                    return new Pair<>(true, msg);
                } else {
                    if (!CommonUtils.isValidString(msg)) {
                        msg = context.getString(R.string.failed_to_create_meeting);
                    }
                    return new Pair<>(false, msg);
                }
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_create_meeting);
                }
                return new Pair<>(false, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_create_meeting);
        }
        return new Pair<>(false, msg);
    }

    /**
     * Success is the boolean "status". The third value is then "googleURL", empty when absent, and
     * the message is the updated-meeting resource. Failure yields an empty URL and the server
     * message or the generate-code failure text.
     */
    public Triple<Boolean, String, String> parseUpdateGoogleEventMeetId(String response) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CommonUtils.isValidJsonObjectKey(jsonObject, "message")) {
                msg = jsonObject.optString("message");
            } else { msg = ""; }
            if (jsonObject.optBoolean("status")){
                msg = context.getString(R.string.successfully_updated_meeting);
                return new Triple<>(true, msg, jsonObject.optString("googleURL"));
            } else {
                if (!CommonUtils.isValidString(msg)) {
                    msg = context.getString(R.string.failed_to_generate_meeting_code_pease_try_again);
                }
                return new Triple<>(false, msg, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!CommonUtils.isValidString(msg)) {
            msg = context.getString(R.string.failed_to_generate_meeting_code_pease_try_again);
        }
        return new Triple<>(false, msg, "");
    }

    /**
     * When "status" exists, it and "details" form the result. A body without "status" or one that
     * fails to parse gives the pay-failed resource. For example, {"status":false,"details":"Card
     * declined"} gives (false, "Card declined").
     */
    public Pair<Boolean, String> parseStripePaymentResult(String result) {
        try {
            JSONObject jsonObject1 = new JSONObject(result);
            // getString throws when "details" is missing, and the catch turns that into the
            // pay-failed resource as well.
            if (jsonObject1.has("status")){
                return new Pair<>(jsonObject1.optBoolean("status"), jsonObject1.getString("details"));
            } else {
                return new Pair<>(false, context.getString(R.string.failed_to_pay_money_to_this_event));
            }
        } catch (JSONException e) {
            return new Pair<>(false, context.getString(R.string.failed_to_pay_money_to_this_event));
        }
    }
}
