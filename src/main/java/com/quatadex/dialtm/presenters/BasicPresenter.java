package com.quatadex.dialtm.presenters;

import android.content.Context;

import com.android.volley.VolleyError;
import com.quatadex.dialtm.interfaces.AsyncTaskCompleteListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.network.HttpRequester;
import com.quatadex.dialtm.network.MultiPartRequester;
import com.quatadex.dialtm.network.ShowVolleyError;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the screens' requests through the network classes and answers the listener's isSuccess
 * with the request code the caller checks. The code travels with each request, so one presenter
 * can have several requests in flight at once; nothing per request is kept here.
 */
public class BasicPresenter implements AsyncTaskCompleteListener {

    private Context context;
    private BasicListener basicListener;

    public BasicPresenter(Context context, BasicListener basicListener) {
        this.context = context;
        this.basicListener = basicListener;
    }

    /**
     * 8: password grant on the token endpoint, with the Basic client header.
     */
    public void callUserLogin(String email, String password) {
        Map<String, String> map = getUrlMap("/oauth/token");
        map.put("grant_type", "password");
        map.put("username", email);
        map.put("password", password);
        // Sent with the client's Basic header, not a bearer token, because no user token exists
        // before login.
        new HttpRequester(context, 1, map, getClientHeaders(), 8, this);
    }

    /**
     * 30: refresh token grant. A refused refresh comes back as "sessionExpired" (see onError).
     */
    public void callRefreshToken() {
        Map<String, String> map = getUrlMap("/oauth/token");
        map.put("grant_type", "refresh_token");
        // Sends the stored refresh token. If the server refuses it, onError turns that refusal
        // into "sessionExpired".
        map.put("refresh_token", PreferenceHelper.getInstance().getRefreshToken());
        new HttpRequester(context, 1, map, getClientHeaders(), 30, this);
    }

    /**
     * 9: the signed-in user's external id and email.
     */
    public void callGetUser() {
        getRequest("/oauth/user", 9);
    }

    /**
     * 2: no token exists yet, so no Authorization header is sent.
     */
    public void callUserRegistration(JSONObject jsonObject) {
        jsonRequest(1, "/api/users/register", jsonObject, null, 2);
    }

    /**
     * 3: no token exists yet, so no Authorization header is sent.
     */
    public void callForgotPassword(String email) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("emailId", email);
            jsonRequest(1, "/api/users/forgot-password", jsonObject, null, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 4: the email is the one stored at login; the server checks the current password; the new
     * password goes twice.
     */
    public void callResetPassword(String currentPassword, String newPassword) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("emailId", PreferenceHelper.getInstance().getUserEmailId());
            jsonObject.put("currentPassword", currentPassword);
            jsonObject.put("password", newPassword);
            jsonObject.put("confPassword", newPassword);
            jsonRequest(1, "/api/users/reset-password", jsonObject, getAuthHeaders(), 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 5
     */
    public void getUserProfileDetails() {
        // The ext id is read from preferences, so this needs a signed-in user.
        getRequest("/api/users/" + encode(PreferenceHelper.getInstance().getExtID()) + "/profile", 5);
    }

    /**
     * 33: POST without fields, so the body is an empty JSON object.
     */
    public void callToGenerateApiKey(String orgUserId, String orgId) {
        jsonRequest(1, "/api/orgs/" + encode(orgId) + "/users/" + encode(orgUserId) + "/event-api-key",
                new JSONObject(), getAuthHeaders(), 33);
    }

    /**
     * 6
     */
    public void getUserMeetings() {
        getRequest("/api/users/" + encode(PreferenceHelper.getInstance().getExtID()) + "/meetings", 6);
    }

    /**
     * 7
     */
    public void getMeetingDetailsFromTopic(String orgId, String topicId, String meetingId) {
        getRequest(getMeetingPath(orgId, topicId, meetingId), 7);
    }

    /**
     * 51: DELETE with the x_user body.
     */
    public void callToDeleteMeeting(String orgId, String topicId, String meetingId, JSONObject jsonObject) {
        // jsonObject must carry x_user, because the server reads the deleting user from the DELETE
        // body and not from a header.
        jsonRequest(3, getMeetingPath(orgId, topicId, meetingId), jsonObject, getAuthHeaders(), 51);
    }

    /**
     * 15
     */
    public void callToGetTopics(String orgId) {
        getRequest("/api/orgs/" + encode(orgId) + "/topics", 15);
    }

    /**
     * 16
     */
    public void callToAddTopics(String orgId, JSONObject jsonObject) {
        jsonRequest(1, "/api/orgs/" + encode(orgId) + "/topics", jsonObject, getAuthHeaders(), 16);
    }

    /**
     * 18: DELETE with the x_user body.
     */
    public void callToDeleteTopic(String orgId, String topicId, JSONObject jsonObject) {
        jsonRequest(3, "/api/orgs/" + encode(orgId) + "/topics/" + encode(topicId), jsonObject, getAuthHeaders(), 18);
    }

    /**
     * 12
     */
    public void callToGetLevels(String orgId) {
        getRequest("/api/orgs/" + encode(orgId) + "/levels", 12);
    }

    /**
     * 13
     */
    public void callToAddLevel(String orgId, JSONObject jsonObject) {
        jsonRequest(1, "/api/orgs/" + encode(orgId) + "/levels", jsonObject, getAuthHeaders(), 13);
    }

    /**
     * 21: sent as POST.
     */
    public void callToUpdateLevel(String orgId, String levelId, JSONObject jsonObject) {
        jsonRequest(1, "/api/orgs/" + encode(orgId) + "/levels/" + encode(levelId), jsonObject, getAuthHeaders(), 21);
    }

    /**
     * 19 (LevelsFragment handles 19 and 20 alike): DELETE with the x_user body.
     */
    public void callToDeleteLevel(String orgId, String levelId, JSONObject jsonObject) {
        jsonRequest(3, "/api/orgs/" + encode(orgId) + "/levels/" + encode(levelId), jsonObject, getAuthHeaders(), 19);
    }

    /**
     * 48: the org is the signed-in user's.
     */
    public void callToAddMeetingToGoogleCal(String topicId, JSONObject jsonObject) {
        // The org is read from preferences, not passed in, so this only acts on the signed-in
        // user's org.
        jsonRequest(1, "/api/orgs/" + encode(PreferenceHelper.getInstance().getOrgId()) + "/topics/" + encode(topicId) + "/google-events",
                jsonObject, getAuthHeaders(), 48);
    }

    /**
     * 17: the meeting code goes into the body as orgMeetingCode.
     */
    public void callToCreateMeeting(String orgId, String topicId, JSONObject jsonObject, String meetingCode) {
        try {
            // Changes the caller's object: orgMeetingCode is added to it, replacing any value
            // already there.
            jsonObject.put("orgMeetingCode", meetingCode);
            jsonRequest(1, "/api/orgs/" + encode(orgId) + "/topics/" + encode(topicId) + "/meetings", jsonObject, getAuthHeaders(), 17);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 50: sent as POST; the org is the signed-in user's.
     */
    public void callToUpdateGoogleEvent(String topicId, String googleEventId, JSONObject jsonObject) {
        jsonRequest(1, "/api/orgs/" + encode(PreferenceHelper.getInstance().getOrgId()) + "/topics/" + encode(topicId) + "/google-events/" + encode(googleEventId),
                jsonObject, getAuthHeaders(), 50);
    }

    /**
     * 49: sent as POST.
     */
    public void callToUpdateMeeting(String orgId, String topicId, String meetingId, JSONObject jsonObject) {
        jsonRequest(1, getMeetingPath(orgId, topicId, meetingId), jsonObject, getAuthHeaders(), 49);
    }

    /**
     * 10: the room of a meeting code. A guest has no token.
     */
    public void callToSearchMeeting(String meetingCode) {
        // Encoded as a query value, so a code with "&" or "=" still reaches the server whole. For
        // example, "a&b" is sent as "a%26b".
        getRequest("/api/meetings/search?code=" + encode(meetingCode), 10);
    }

    /**
     * 23: count is the number of entries asked for.
     */
    public void callToGetLastCallLogs(String extId, String orgUserId, String count) {
        // count goes into the query unchecked, so "10" gives &limit=10.
        getRequest("/api/users/" + encode(extId) + "/call-logs?orgUserId=" + encode(orgUserId) + "&limit=" + encode(count), 23);
    }

    /**
     * 24
     */
    public void callToGetCountries() {
        getRequest("/api/lookups/countries", 24);
    }

    /**
     * 25
     */
    public void callToGetStates(String countryId) {
        getRequest("/api/lookups/countries/" + encode(countryId) + "/states", 25);
    }

    /**
     * 26
     */
    public void callToGetCities(String stateId) {
        getRequest("/api/lookups/states/" + encode(stateId) + "/cities", 26);
    }

    /**
     * 27
     */
    public void callToGetIndustries() {
        getRequest("/api/lookups/industries", 27);
    }

    /**
     * 28: the signed-in user becomes the new organisation's admin.
     */
    public void callToCreateOrganization(JSONObject jsonObject) {
        jsonRequest(1, "/api/orgs", jsonObject, getAuthHeaders(), 28);
    }

    /**
     * 31: multipart POST with the file under the part name "file".
     */
    public void callToUploadImage(String filePath) {
        Map<String, String> map = getUrlMap("/api/files");
        // The value is the local file path, not the file's bytes.
        map.put("file", filePath);
        new MultiPartRequester(context, map, getAuthHeaders(), 31, this);
    }

    /**
     * 32
     */
    public void callToCreateEvent(JSONObject jsonObject) {
        jsonRequest(1, "/api/events", jsonObject, getAuthHeaders(), 32);
    }

    /**
     * 34: the events of the signed-in user's org; the reply is a bare array.
     */
    public void callToGetAdminEvents() {
        getRequest("/api/orgs/" + encode(PreferenceHelper.getInstance().getOrgId()) + "/events", 34);
    }

    /**
     * 52: the event's ticket counters.
     */
    public void callToGetEventStats(String eventId) {
        getRequest("/api/events/" + encode(eventId) + "/stats", 52);
    }

    /**
     * 53: the event's tickets; the reply is a bare array.
     */
    public void callToGetEventTickets(String eventId) {
        getRequest("/api/events/" + encode(eventId) + "/tickets", 53);
    }

    /**
     * 35: the reply is a bare array.
     */
    public void callToGetParticipantEvents() {
        getRequest("/api/events", 35);
    }

    /**
     * 38: the event with its ticket categories, the same object also under "publicEvent".
     */
    public void callToGetEventTicketDetails(String eventId) {
        getRequest("/api/events/" + encode(eventId), 38);
    }

    /**
     * 39: body {categoryId, quantity, mobileNumber}; the reply carries the reservation id in "data".
     */
    public void callToReserveTickets(String eventId, JSONObject jsonObject) {
        jsonRequest(1, "/api/events/" + encode(eventId) + "/reservations", jsonObject, getAuthHeaders(), 39);
    }

    /**
     * 40: body {attendees: [{firstName, lastName, email}]}, one per ticket; the reply is a bare
     * array of the ticket ids.
     */
    public void callToAddAttendees(String reservationId, JSONObject jsonObject) {
        jsonRequest(1, "/api/reservations/" + encode(reservationId) + "/attendees", jsonObject, getAuthHeaders(), 40);
    }

    /**
     * 41: the reply says whether the reservation stands and whether payment must follow.
     */
    public void callToConfirmReservation(String reservationId) {
        jsonRequest(1, "/api/reservations/" + encode(reservationId) + "/confirm", new JSONObject(), getAuthHeaders(), 41);
    }

    /**
     * 42: body {email}; the reply is {status, details}.
     */
    public void callToPayReservation(String reservationId, JSONObject jsonObject) {
        jsonRequest(1, "/api/reservations/" + encode(reservationId) + "/payment", jsonObject, getAuthHeaders(), 42);
    }

    /**
     * 43: the reply is a bare array of the ticket ids, or a text while the reservation is not
     * complete.
     */
    public void callToGetReservationTickets(String reservationId) {
        getRequest("/api/reservations/" + encode(reservationId) + "/tickets", 43);
    }

    /**
     * 44: the reply is a bare array.
     */
    public void callToGetUserTickets(String name, String email) {
        // Both are query values, so a space in the name is sent as %20.
        getRequest("/api/tickets?fullName=" + encode(name) + "&email=" + encode(email), 44);
    }

    /**
     * 45
     */
    public void callToGetCheckInStatus(String eventId, String ticketUuid) {
        getRequest("/api/events/" + encode(eventId) + "/tickets/" + encode(ticketUuid) + "/check-in", 45);
    }

    /**
     * 46: status is "start" or "end"; the reply is the plain text DONE.
     */
    public void callToUpdateEventStatus(String runningEventName, String status) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            // The path segment here is the event name, not an event id.
            jsonRequest(1, "/api/events/" + encode(runningEventName) + "/call-status", jsonObject, getAuthHeaders(), 46);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, String extra) {
        CommonUtils.logMessage("BasicPresenter", serviceCode + ": " + response);
        // Success passes the raw body through unchanged. Parsing by request code is left to the
        // listener, so bare arrays and plain text arrive as they are.
        basicListener.isSuccess(serviceCode, true, response);
    }

    /**
     * error may be null. A refused refresh (AuthFailureError, 400 or 401 on request 30) answers
     * "sessionExpired", which RefreshTokenService takes as a logout; any other failure answers a
     * readable text.
     */
    @Override
    public void onError(int serviceCode, String extra, VolleyError error) {
        // Only request 30 maps auth failures to "sessionExpired". A 401 on any other request gets
        // the readable text, so an expired access token alone does not log out.
        if (serviceCode == 30 && error != null && new HttpRequester().isAuthErrorOrBadRequest(error)) {
            basicListener.isSuccess(serviceCode, false, "sessionExpired");
        } else {
            // error may be null here and is handed to getProcessForError as it is.
            basicListener.isSuccess(serviceCode, false, ShowVolleyError.getInstance().getProcessForError(error));
        }
    }

    /**
     * GET with the bearer header, through the string path so bare arrays and plain text come back
     * as they are.
     */
    private void getRequest(String path, int requestCode) {
        // Type 0 is GET. Each call builds fresh maps, so requests in flight share nothing.
        new HttpRequester(context, 0, getUrlMap(path), getAuthHeaders(), requestCode, this);
    }

    /**
     * requestType 1 POST sends the JSON body through the string path; 3 DELETE goes to the
     * requester's delete queue. headers null means no Authorization header.
     */
    private void jsonRequest(int requestType, String path, JSONObject jsonObject, Map<String, String> headers, int requestCode) {
        // The true flag selects the JSON body path. headers stays null only for registration and
        // forgot password.
        new HttpRequester(context, requestType, getUrlMap(path), headers, jsonObject, true, requestCode, this);
    }

    private String getMeetingPath(String orgId, String topicId, String meetingId) {
        return "/api/orgs/" + encode(orgId) + "/topics/" + encode(topicId) + "/meetings/" + encode(meetingId);
    }

    /**
     * A new mutable map per request: the requesters remove "url" from it.
     */
    private Map<String, String> getUrlMap(String path) {
        Map<String, String> map = new HashMap<String, String>();
        // Every path passed in starts with "/", so it is joined to BASE_URL with no separator.
        map.put("url", Const.Urls.BASE_URL + path);
        return map;
    }

    /**
     * A new mutable map per request: the JSON string path writes Content-Type into it.
     */
    private Map<String, String> getAuthHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The token is read when the request is built, so a refreshed token applies from the next
        // request on, while requests already built keep the old one.
        headers.put("Authorization", "Bearer " + PreferenceHelper.getInstance().getToken());
        return headers;
    }

    private Map<String, String> getClientHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", CommonUtils.encodeClientIDAndSecret());
        return headers;
    }

    /**
     * Encodes one path segment or query value; a space becomes %20, not "+".
     */
    private String encode(String value) {
        try {
            // URLEncoder uses form encoding, which turns a space into "+", and a path would read
            // that "+" literally. For example, "a b" becomes "a+b" and then "a%20b". A real "+"
            // has already become "%2B", so the replace leaves it alone. A null value throws
            // NullPointerException.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not taken.
            return value;
        }
    }
}
