/*
 * Robolectric tests drive the app's meeting screens against the inherited `server` and check both
 * what the screens show and what the server stored. Each test first runs newOrganisationAdmin,
 * whose ids and email are then used by logIn, seedMeeting and api, so it has to come before them.
 * Child activities are built by hand from the intent their parent started. open and openDetails
 * record that intent in requests, and returnTo uses it to hand the child's result back.
 * openCalendar fills main, which the calendar helpers and openDetails read, so it must run before
 * them.
 */
package com.quatadex.dialtm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatadex.dialtm.activities.CreateNewMeetingActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.MeetingDetailsActivity;
import com.quatadex.dialtm.activities.UpdateMeetingActivity;
import com.quatadex.dialtm.custom.MaterialSpinner;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.library.CustomCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The meetings calendar, scheduling a meeting with its calendar event, the details with
 * their occurrences, edit, delete and share, as an admin and as an attendee. Dates are counted in
 * days from today, so the tests hold on any day.
 */
public class MeetingJobsTest extends AppTestCase {

    /**
     * Static counter bumped before each new user, so the emails and organisation names made in one
     * run differ, e.g. organiser1 then attendee2 when a test starts from zero.
     */
    private static int members;

    /**
     * Set by newOrganisationAdmin; logIn stores it in preferences and seedMeeting builds its API
     * paths from it.
     */
    private String orgId;
    /**
     * The Maths topic's id, used only in seedMeeting's paths.
     */
    private String topicId;
    /**
     * api signs every request with this user's token, so server calls act as the admin even after
     * an attendee has logged into the app.
     */
    private String adminEmail;
    /**
     * The calendar screen built by openCalendar; null until then.
     */
    private DialTmMainActivity main;
    /**
     * Each child activity built by open or openDetails, mapped to the intent that started it;
     * returnTo looks the child up here.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();

    @Test
    public void scheduleOneTimeAndSelectedDaysMeetingsShowOnTheCalendar() {
        logIn(newOrganisationAdmin(), "admin");
        openCalendar();

        Calendar oneTimeDay = day(2);
        CreateNewMeetingActivity create = open(main, CreateNewMeetingActivity.class, R.id.createMeetingView);
        // The topic list loads from the server; the form is ready only once the organisation's one
        // topic, Maths, fills the field.
        waitUntil(() -> "Maths".equals(text(create, R.id.autoCompleteTopicType)));
        pickDate(create, R.id.editStartDate, oneTimeDay);
        pickTime(create, R.id.editStartTime, 10, 0);
        // Picking the start alone moves the end one hour on: 10:00 gives 11:00:00.
        assertEquals("11:00:00", text(create, R.id.editEndTime));
        // Read before creating, so find can pick this meeting out of the stored list.
        String oneTimeCode = text(create, R.id.autoCompleteMeetCode);
        create.findViewById(R.id.onCreateMeetingClick).performClick();
        // Hands create's result to main; the snackbar and dot checks below wait on what main does
        // with it.
        returnTo(main, create);
        assertEquals("Meeting created", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "Meeting created".equals(snackbarText(main)));
        // Kind 1 is the one-time dot; the wait allows for the calendar reloading in the
        // background.
        waitUntil(() -> dot(oneTimeDay, 1));
        assertEquals(List.of("Maths 10:00 AM-11:00 AM One Time"), rows(oneTimeDay));

        Calendar selectedDay = day(3);
        // English three-letter weekday, e.g. "Tue", the label chooseDays looks for in the day
        // list.
        String weekday = new SimpleDateFormat("EEE", Locale.ENGLISH).format(selectedDay.getTime());
        CreateNewMeetingActivity createDays = open(main, CreateNewMeetingActivity.class, R.id.createMeetingView);
        waitUntil(() -> "Maths".equals(text(createDays, R.id.autoCompleteTopicType)));
        // Position 2 is the selected-days type, as the "Selected Days" row checked below confirms.
        choose(createDays.findViewById(R.id.autoCompleteScheduleType), 2);
        assertEquals(View.VISIBLE, createDays.findViewById(R.id.autoCompleteMeetDays).getVisibility());
        chooseDays(createDays, weekday);
        pickDate(createDays, R.id.editStartDate, selectedDay);
        pickTime(createDays, R.id.editStartTime, 14, 0);
        // The repeat runs from day 3 to day 10, so day 3's weekday recurs on day 10 as well.
        pickDate(createDays, R.id.editEndDate, day(10));
        createDays.findViewById(R.id.onCreateMeetingClick).performClick();
        returnTo(main, createDays);
        // Rechecking the one-time dot shows the reload kept the first meeting.
        waitUntil(() -> dot(selectedDay, 3) && dot(oneTimeDay, 1));
        // Day 4 falls on another weekday, so it must carry no selected-days dot.
        assertFalse(dot(day(4), 3));
        assertEquals(List.of("Maths 02:00 PM-03:00 PM Selected Days"), rows(selectedDay));

        // The server keeps each meeting with its code, topic, calendar event and UTC schedule.
        JsonArray stored = storedMeetings();
        // One stored meeting per create.
        assertEquals(2, stored.size());
        JsonObject oneTime = find(stored, oneTimeCode);
        assertEquals("Maths", oneTime.get("topicName").getAsString());
        assertEquals("onetime", oneTime.get("scheduleType").getAsString());
        // The app sends local times converted to UTC, so the date and time are compared in that
        // form.
        assertEquals(utcDate(oneTimeDay, 10), oneTime.get("startDate").getAsString());
        assertEquals(utcTime(oneTimeDay, 10), oneTime.get("startTime").getAsString());
        // The meeting keeps the id of the calendar event created with it.
        assertTrue(oneTime.get("googleEventId").getAsString().startsWith("cal"));
        // A null code picks the one select_day meeting.
        JsonObject days = find(stored, null);
        // scheduleVal holds one flag per weekday, Monday first: (DAY_OF_WEEK + 5) % 7 maps Monday
        // (2) to 0 and Sunday (1) to 6, so a Thursday (5) gives index 3 and "0001000".
        char[] flags = "0000000".toCharArray();
        flags[(selectedDay.get(Calendar.DAY_OF_WEEK) + 5) % 7] = '1';
        assertEquals(new String(flags), days.get("scheduleVal").getAsString());
        // The end date is taken at the end hour 15:00, one hour after the 14:00 start.
        assertEquals(utcDate(day(10), 15), days.get("endDate").getAsString());
    }

    /**
     * Each refused save only raises a toast; the form stays open and nothing reaches the server.
     */
    @Test
    public void shortCodeEndBeforeStartAndPastStartAreRefused() {
        logIn(newOrganisationAdmin(), "admin");
        // Built directly rather than from main, since no result has to go back.
        CreateNewMeetingActivity create = Robolectric.buildActivity(CreateNewMeetingActivity.class).setup().get();
        waitUntil(() -> "Maths".equals(text(create, R.id.autoCompleteTopicType)));

        // Ticking the checkbox unlocks the code field for typing.
        create.findViewById(R.id.checkboxView).performClick();
        assertTrue(create.findViewById(R.id.autoCompleteMeetCode).isEnabled());
        ((TextView) create.findViewById(R.id.autoCompleteMeetCode)).setText("abc 12345");
        // "abc 12345" is 9 characters, one short of the 10 minimum.
        create.findViewById(R.id.onCreateMeetingClick).performClick();
        assertEquals("Please enter valid meeting code, must be minimum 10 characters.", ShadowToast.getTextOfLatestToast());

        ((TextView) create.findViewById(R.id.autoCompleteMeetCode)).setText("weekly-team-1");
        // With the 13-character code accepted, the next refusal comes from the times.
        pickDate(create, R.id.editStartDate, day(2));
        pickTime(create, R.id.editStartTime, 10, 0);
        // The start moved to a later day: the times of day are compared, not the stale dates.
        pickDate(create, R.id.editStartDate, day(3));
        // A 09:00 end against the 10:00 start.
        pickTime(create, R.id.editEndTime, 9, 0);
        create.findViewById(R.id.onCreateMeetingClick).performClick();
        assertEquals("Select valid schedule end time from start time", ShadowToast.getTextOfLatestToast());

        // Today at 00:00 is never later than now, so this start is refused.
        pickDate(create, R.id.editStartDate, day(0));
        pickTime(create, R.id.editStartTime, 0, 0);
        create.findViewById(R.id.onCreateMeetingClick).performClick();
        assertEquals("Select valid schedule start time should be greater than current time", ShadowToast.getTextOfLatestToast());

        // Runs any posted work, so a late finish() would show in the check below.
        shadowOf(getMainLooper()).idle();
        assertFalse(create.isFinishing());
        // None of the three attempts reached the server.
        assertEquals(0, storedMeetings().size());
    }

    @Test
    public void detailsListOccurrencesThenEditAndDeleteReloadTheCalendar() {
        logIn(newOrganisationAdmin(), "admin");
        // Daily at 10:00 from day 2 to day 4: three occurrences.
        seedMeeting("recurring_daily", day(2), day(4), 10, "daily-standup-1");
        // Daily at 08:00 from yesterday to tomorrow, so its first occurrence has already begun.
        seedMeeting("recurring_daily", day(-1), day(1), 8, "early-review-1");
        openCalendar();

        // An occurrence that has started can no longer be edited or deleted.
        MeetingDetailsActivity past = openDetails(day(-1));
        // Yesterday, today and tomorrow.
        waitUntil(() -> occurrences(past).size() == 3);
        // imageView16 opens the edit form and imageView17 asks to delete, as used below; both are
        // hidden here.
        assertEquals(View.GONE, past.findViewById(R.id.imageView16).getVisibility());
        assertEquals(View.GONE, past.findViewById(R.id.imageView17).getVisibility());

        // Only the standup runs on day 2, since the other meeting ends on day 1.
        MeetingDetailsActivity details = openDetails(day(2));
        waitUntil(() -> occurrences(details).size() == 3);
        assertEquals(List.of(occurrence(day(2), "10:00 AM-11:00 AM"), occurrence(day(3), "10:00 AM-11:00 AM"),
                occurrence(day(4), "10:00 AM-11:00 AM")), occurrences(details));
        assertEquals("Maths", text(details, R.id.textView26));
        assertEquals("Daily", text(details, R.id.textView10));
        assertEquals(View.VISIBLE, details.findViewById(R.id.imageView16).getVisibility());

        UpdateMeetingActivity update = open(details, UpdateMeetingActivity.class, R.id.imageView16);
        // The form is filled from the stored meeting.
        assertEquals("10:00:00", text(update, R.id.editStartTime));
        // Switched to selected days, the daily meeting has no day ticked and can't be saved so.
        choose(update.findViewById(R.id.autoCompleteScheduleType), 2);
        assertEquals("", text(update, R.id.autoCompleteMeetDays));
        update.findViewById(R.id.onCreateMeetingClick).performClick();
        assertEquals("Select meet days", ShadowToast.getTextOfLatestToast());
        // Position 1 restores the daily type.
        choose(update.findViewById(R.id.autoCompleteScheduleType), 1);
        // An end moved onto the start day keeps its time of day, here before the start's.
        pickDate(update, R.id.editEndDate, day(4));
        // 09:00 is set while the end is still on day 4, where it is valid.
        pickTime(update, R.id.editEndTime, 9, 0);
        pickDate(update, R.id.editEndDate, day(2));
        update.findViewById(R.id.onCreateMeetingClick).performClick();
        assertEquals("Select valid schedule end time from start time", ShadowToast.getTextOfLatestToast());
        // The end goes back to day 4 before both times move to a 15:00 to 16:00 slot.
        pickDate(update, R.id.editEndDate, day(4));
        pickTime(update, R.id.editStartTime, 15, 0);
        pickTime(update, R.id.editEndTime, 16, 0);
        update.findViewById(R.id.onCreateMeetingClick).performClick();
        // Results go back one level at a time: the update reaches details, then details, once it
        // finishes, reaches main.
        returnTo(details, update);
        assertEquals("Successfully updated meeting", ShadowToast.getTextOfLatestToast());
        returnTo(main, details);
        waitUntil(() -> "Successfully updated meeting".equals(snackbarText(main)));
        // Day 3 lists only the standup at its new time; the wait covers the calendar reloading.
        waitUntil(() -> rows(day(3)).equals(List.of("Maths 03:00 PM-04:00 PM Daily")));
        // Stored as the UTC form of 15:00 on the start date.
        assertEquals(utcTime(day(2), 15), find(storedMeetings(), "daily-standup-1").get("startTime").getAsString());

        // Day 3's only meeting is the standup, so row 0 is it.
        MeetingDetailsActivity toDelete = openDetails(day(3));
        toDelete.findViewById(R.id.imageView17).performClick();
        // "No" closes the dialog and keeps both the screen and the meeting.
        answer("No");
        assertFalse(toDelete.isFinishing());
        assertEquals(2, storedMeetings().size());
        toDelete.findViewById(R.id.imageView17).performClick();
        answer("Yes");
        returnTo(main, toDelete);
        waitUntil(() -> "Meeting deleted".equals(snackbarText(main)));
        // The early review's daily dot on day 1 shows the reload has landed before day 3 is
        // checked.
        waitUntil(() -> dot(day(1), 2));
        assertFalse(dot(day(3), 2));
        assertEquals(List.of(), rows(day(3)));
        // Only the early review remains.
        assertEquals(1, storedMeetings().size());
    }

    @Test
    public void shareSendsTheVideoHostLinkWithTheMeetingCode() {
        logIn(newOrganisationAdmin(), "admin");
        seedMeeting("onetime", day(2), day(2), 10, "share-me-please");
        openCalendar();
        // Expected link: the host URL, a slash and the meeting code.
        String link = Const.Urls.VIDEO_HOST_URL + "/share-me-please";

        // Called for its tap on the day, which fills the list that row reads; the returned rows
        // are not used.
        rows(day(2));
        // The row's share icon; sharedText reads the chooser that main started.
        row(0).findViewById(R.id.imageView5).performClick();
        assertEquals(link, sharedText(main));

        MeetingDetailsActivity details = openDetails(day(2));
        // The details screen has its own share icon under the same id.
        details.findViewById(R.id.imageView5).performClick();
        assertEquals(link, sharedText(details));
    }

    @Test
    public void lastWeekOfFebruaryAfterMarchMovesFocusDownToCreateMeeting() {
        logIn(newOrganisationAdmin(), "admin");
        openCalendar();
        Calendar day = day(0);
        // March 1 of next year, reached moving forward, so the next step goes one month back.
        day.set(day.get(Calendar.YEAR) + 1, Calendar.MARCH, 1);
        // Only the move to March matters; the cell number is dropped.
        cell(day);
        // February's empty cells after its last day held March's days 29 to 31 just before.
        day.set(Calendar.MONTH, Calendar.FEBRUARY);
        // Six days before February's last day lies in its last week: the 22nd in a 28-day
        // February, the 23rd in a leap year.
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH) - 6);
        // cell moves the view back one month to February and gives the day's cell.
        View lastWeek = calendar().findViewWithTag("dayOfTheMonthLayout" + cell(day));
        assertEquals(R.id.createMeetingView, lastWeek.getNextFocusDownId());
    }

    @Test
    public void attendeeSeesTheCalendarWithoutCreateEditOrDelete() {
        // The admin exists only to own the organisation and the seeded meeting; api keeps using
        // the admin's token.
        newOrganisationAdmin();
        seedMeeting("onetime", day(2), day(2), 10, "attend-this-1");
        // Shares the counter with organisers, so the email is new.
        String attendee = "attendee" + (++members) + "@example.com";
        String extId = server.addUser(attendee, "Secret#123", "Ann", "Tester");
        // Logged in with the participant role, unlike the other tests.
        logIn(new String[]{attendee, extId}, "participant");
        openCalendar();

        waitUntil(() -> dot(day(2), 1));
        // This role gets no create button.
        assertEquals(View.GONE, main.findViewById(R.id.createMeetingView).getVisibility());
        assertEquals(List.of("Maths 10:00 AM-11:00 AM One Time"), rows(day(2)));

        MeetingDetailsActivity details = openDetails(day(2));
        waitUntil(() -> occurrences(details).size() == 1);
        assertEquals(View.GONE, details.findViewById(R.id.imageView16).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.imageView17).getVisibility());
        // Share and imageView6 stay visible for the attendee.
        assertEquals(View.VISIBLE, details.findViewById(R.id.imageView5).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.imageView6).getVisibility());
    }

    // ---- setup ----

    /** A new organisation with one level and the topic "Maths"; gives its admin's email and external id. */
    private String[] newOrganisationAdmin() {
        // The counter goes up first, so the organisation below gets the same number in its name.
        adminEmail = "organiser" + (++members) + "@example.com";
        String extId = server.addUser(adminEmail, "Secret#123", "Olga", "Tester");
        orgId = server.createOrganization("Meeting Club " + members, adminEmail);
        server.addLevel(orgId, "Subject");
        // Kept for seedMeeting's topic paths.
        topicId = server.addTopic(orgId, "Maths");
        return new String[]{adminEmail, extId};
    }

    /** Stores what the app's login (token, user) and profile load (organisation, role) store. */
    private void logIn(String[] user, String role) {
        // Clearing first leaves nothing of an earlier test's login.
        preferences().clearAllPreferences();
        storeLogin(user[0], user[1]);
        preferences().setOrgId(orgId);
        // The server adds the user to the organisation under the role and returns the member id
        // that the app keeps.
        preferences().setOrgUserId(server.addMember(orgId, user[0], role));
        preferences().setRoleName(role);
        // Fixed display names; only orgId and the member id come from the server.
        preferences().setExtName("Tester");
        preferences().setOrgName("Meeting Club");
        preferences().setProfileIsUpdated(true);
    }

    /** Creates a calendar event and its meeting through the API, as the organisation's admin. */
    private void seedMeeting(String type, Calendar start, Calendar end, int hour, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("scheduleType", type);
        body.addProperty("scheduleVal", "-1");
        body.addProperty("startDate", utcDate(start, hour));
        body.addProperty("startTime", utcTime(start, hour));
        // The end is one hour after the start hour, on the end day, e.g. 10:00 to 11:00.
        body.addProperty("endDate", utcDate(end, hour + 1));
        body.addProperty("endTime", utcTime(end, hour + 1));
        String topicPath = "/api/orgs/" + orgId + "/topics/" + topicId;
        // The calendar event is created first; its googleURL goes out as the meeting's
        // googleMeetId.
        body.addProperty("googleMeetId", api("POST", topicPath + "/google-events", body).get("googleURL").getAsString());
        body.addProperty("orgMeetingCode", code);
        // Fails the test unless the server reports success.
        assertTrue(api("POST", topicPath + "/meetings", body).get("success").getAsBoolean());
    }

    /** The organisation's meetings as the server stores them. */
    private JsonArray storedMeetings() {
        // The external id is asked of /oauth/user with the admin's token, so these are the admin's
        // meetings.
        String extId = api("GET", "/oauth/user", null).get("externalId").getAsString();
        // The list sits under the response's data key.
        return api("GET", "/api/users/" + extId + "/meetings", null).getAsJsonArray("data");
    }

    /** The stored meeting with the code, or (code null) the one of type select_day. */
    private static JsonObject find(JsonArray meetings, String code) {
        for (int i = 0; i < meetings.size(); i++) {
            JsonObject m = meetings.get(i).getAsJsonObject();
            // Matches on scheduleType when code is null, else on orgMeetingCode; the first match
            // wins.
            if (code == null ? m.get("scheduleType").getAsString().equals("select_day") : m.get("orgMeetingCode").getAsString().equals(code)) {
                return m;
            }
        }
        // A missing meeting fails the test with the code in the message, "null" when the
        // select_day one is sought.
        throw new AssertionError("no meeting " + code);
    }

    private JsonObject api(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            // The admin's bearer token from server, whoever is logged into the app.
            c.setRequestProperty("Authorization", "Bearer " + server.tokenFor(adminEmail));
            // GET calls pass no body, so nothing is written.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws IOException here for error statuses, so a refused call
            // becomes the AssertionError below; the reply must be a JSON object.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            // Turns any I/O failure into a test failure, since api declares no checked exception.
            throw new AssertionError(e);
        }
    }

    // ---- dates ----

    /** Today plus the days, at midnight. */
    private static Calendar day(int fromToday) {
        // In the JVM's default time zone; add rolls across month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** The UTC date ("yyyy-MM-dd 00:00:00") of the local day at the hour, as the app sends it. */
    private static String utcDate(Calendar day, int hour) {
        // The date is the UTC one, so it can differ from the local day: 10:00 at UTC+12 is 22:00
        // of the previous UTC day.
        return utc("yyyy-MM-dd", day, hour) + " 00:00:00";
    }

    private static String utcTime(Calendar day, int hour) {
        // E.g. 10:00 local at UTC+5:30 gives "04:30:00".
        return utc("HH:mm:ss", day, hour);
    }

    private static String utc(String pattern, Calendar day, int hour) {
        // Cloned so setting the hour leaves the caller's day, often reused, at midnight.
        Calendar at = (Calendar) day.clone();
        // Minutes and seconds stay zero from day().
        at.set(Calendar.HOUR_OF_DAY, hour);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(at.getTime());
    }

    // ---- screens ----

    private void openCalendar() {
        main = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        // Switches main to its meetings view by name.
        main.viewListen("Meetings");
        // The calendar view is looked up each time, since it may not exist until that view has
        // loaded.
        waitUntil(() -> main.findViewById(R.id.customCalenderViewEvents) != null
                && main.findViewById(R.id.customCalenderViewEvents).getVisibility() == View.VISIBLE);
    }

    /** Clicks the view and sets up the activity of the given type that the click started. */
    private <T extends Activity> T open(Activity parent, Class<T> type, int clickedId) {
        parent.findViewById(clickedId).performClick();
        // waitForStarted gives the intent the parent's click started.
        Intent intent = waitForStarted(parent);
        // Fails if the click opened another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Recorded for returnTo.
        requests.put(activity, intent);
        return activity;
    }

    /** Opens the details of the first meeting in the day's list. */
    private MeetingDetailsActivity openDetails(Calendar day) {
        rows(day);
        // Tapping a row's layout opens its details; only the first row is ever used.
        row(0).findViewById(R.id.linearLayout).performClick();
        Intent intent = waitForStarted(main);
        MeetingDetailsActivity details = Robolectric.buildActivity(MeetingDetailsActivity.class, intent).setup().get();
        requests.put(details, intent);
        // Waits for the details to finish loading.
        waitUntil(() -> details.findViewById(R.id.meetingDetailLayout).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Waits for the child to finish and hands its result to the activity that started it. */
    private void returnTo(Activity parent, Activity child) {
        // The child finishes in its own time, so this waits for it.
        waitUntil(child::isFinishing);
        // The original intent lets the parent match the result to its request.
        shadowOf(parent).receiveResult(requests.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pickDate(Activity activity, int field, Calendar day) {
        activity.findViewById(field).performClick();
        // The click must have opened a DatePickerDialog, taken as the latest dialog shown.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar's zero-based month matches what DatePicker expects.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the app's date listener run before the next step reads or taps anything.
        shadowOf(getMainLooper()).idle();
    }

    private static void pickTime(Activity activity, int field, int hour, int minute) {
        activity.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 24-hour values, e.g. 14 and 0 for 2 PM.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void choose(MaterialSpinner spinner, int position) {
        spinner.showDropDown();
        // The drop-down list must be laid out before a row can be selected.
        shadowOf(getMainLooper()).idle();
        spinner.setListSelection(position);
        // Completes with the selected row as if it were tapped.
        spinner.performCompletion();
    }

    private static void chooseDays(Activity activity, String... days) {
        activity.findViewById(R.id.autoCompleteMeetDays).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.quatadex.library.R.id.recyclerMultiSelection);
        // Only rows the list has laid out are seen; each one whose label is in days is tapped,
        // which ticks it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (List.of(days).contains(((TextView) row.findViewById(com.quatadex.library.R.id.tvSpinnerContent)).getText().toString())) {
                row.performClick();
            }
        }
        // OK closes the dialog with the ticks.
        dialog.findViewById(com.quatadex.library.R.id.tvOK).performClick();
    }

    private static void answer(String button) {
        // Lets the confirmation dialog appear before it is looked up.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Any label other than "Yes" presses the negative button.
        dialog.getButton("Yes".equals(button) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String sharedText(Activity activity) {
        // Takes the next started intent off the activity's queue, so each share is read once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent that carries the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    // ---- the calendar ----

    private CustomCalendarView calendar() {
        return main.findViewById(R.id.customCalenderViewEvents);
    }

    /** Moves the calendar to the day's month and gives the day's cell number. */
    private int cell(Calendar day) {
        // Months are counted from year zero, so a year boundary needs no special case: March of
        // next year minus November of this year is 4.
        int target = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        while (true) {
            Calendar shown = Calendar.getInstance();
            shown.setTime(calendar().getDate());
            int months = target - (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH));
            if (months == 0) {
                break;
            }
            // One arrow click per pass, then idle, until the shown month matches.
            calendar().findViewById(months > 0 ? com.quatadex.library.R.id.rightButton : com.quatadex.library.R.id.leftButton).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // 42 cells are six weeks of seven; hidden cells can keep numbers from another month, so
        // only visible ones count.
        for (int i = 1; i <= 42; i++) {
            TextView text = calendar().findViewWithTag("dayOfTheMonthText" + i);
            if (text.getVisibility() == View.VISIBLE && text.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                return i;
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    /** Whether the day shows the dot of the kind (1 one time, 2 daily, 3 selected days, 4 monthly). */
    private boolean dot(Calendar day, int kind) {
        // The tag joins kind and cell: kind 1 in cell 15 is "dayOfTheMonthCircleImage115".
        return calendar().findViewWithTag("dayOfTheMonthCircleImage" + kind + cell(day)).getVisibility() == View.VISIBLE;
    }

    /** Taps the day and gives its list: "topic time type" per row. */
    private List<String> rows(Calendar day) {
        // cell brings the month into view before the tap.
        calendar().findViewWithTag("dayOfTheMonthLayout" + cell(day)).performClick();
        // Idling lets the day's list fill.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.shimmerRecyclerEventView);
        List<String> rows = new ArrayList<>();
        // Only laid-out rows are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.textView6)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textView4)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textView7)).getText());
        }
        return rows;
    }

    private View row(int position) {
        // A position among the laid-out rows of the day list.
        return ((RecyclerView) main.findViewById(R.id.shimmerRecyclerEventView)).getChildAt(position);
    }

    /** The details' occurrence rows: "time date weekday". */
    private static List<String> occurrences(MeetingDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.shimmerRecyclerTimingsView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.textView25)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textMonthDateView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textWeekdayView)).getText());
        }
        return rows;
    }

    private static String occurrence(Calendar day, String time) {
        // "MMMM dd" pads the day, so the 5th reads "05"; this has to match the details screen's
        // rows.
        return time + " " + new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(day.getTime()) + " "
                + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day.getTime());
    }
}
