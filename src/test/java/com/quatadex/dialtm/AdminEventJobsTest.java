/*
 * Drives the admin's event screens end to end under Robolectric, against the test server and the
 * login, preference and waiting helpers inherited from AppTestCase. Each test first logs in a
 * fresh admin of a new organisation. It then either fills the AddEventActivity form through its
 * date and time pickers, or seeds events straight through the REST API with createEvent. Results
 * are checked on screen and by reading the organisation's events back over HTTP with the stored
 * bearer token. A static counter makes every admin email, organisation name and event name
 * distinct, so tests do not collide on the shared server.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.activities.AddEventActivity;
import com.quatadex.dialtm.activities.AdminEventDetailsActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.fragment.AdminEventsFragments;
import com.quatadex.dialtm.model.AdminEvents;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.service.UpdateEventCallStatusService;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Calendar;

/**
 * An organisation's admin creates events with tickets and an image, lists and searches
 * them, sees an event's ticket statistics and entries, and starts the event's call.
 */
public class AdminEventJobsTest extends AppTestCase {

    private static int organisers;
    /**
     * Set by logInNewAdmin and used in every API path the tests build, so each test must log in
     * first.
     */
    private String orgId;

    /**
     * A new admin of a new organisation, stored as LoginActivity (token, user) and the profile
     * load (Parse.parseUserDetails) store it.
     */
    private void logInNewAdmin() {
        // Pre-increment, so the first admin is number 1.
        String email = "organiser" + (++organisers) + "@example.com";
        String extId = server.addUser(email, "Secret#123", "Olga", "Organiser");
        orgId = server.createOrganization("Event House " + organisers, email);
        String orgUserId = server.addMember(orgId, email, "admin");
        storeLogin(email, extId);
        PreferenceHelper p = preferences();
        p.setOrgId(orgId);
        p.setOrgUserId(orgUserId);
        p.setExtName("Olga Organiser");
        p.setRoleName("admin");
        p.setOrgName("Event House " + organisers);
        // Left false here, and the list test waits for the main screen to set it to true before it
        // opens the events fragment.
        p.setProfileIsUpdated(false);
    }

    @Test
    public void createsAFreeEventWithItsImageAndAPaidOne() throws Exception {
        logInNewAdmin();
        String free = "Free Meetup " + organisers;
        AddEventActivity activity = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        type(activity, R.id.editEventName, free);
        type(activity, R.id.editAdminDesc, "An evening of short talks");
        type(activity, R.id.editAdminLocation, "Bengaluru Convention Centre");
        type(activity, R.id.editWebSite, "https://example.com/meetup");
        // Starts three days from today at 10:00 and ends the same day at 18:00.
        pickEventTimes(activity, 3, 10, 3, 18);
        // Moving on validates the event details, and the ticket section is shown only when they
        // pass.
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ticketDetailsLayout).getVisibility());
        activity.findViewById(R.id.radioFreeOfCharge).performClick();
        pickSelling(activity, "40");
        // A small fixed byte array written to a temporary .png file. The later download of the
        // event image must return exactly these bytes.
        byte[] poster = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 1, 2, (byte) 0xff};
        File image = File.createTempFile("poster", ".png");
        Files.write(image.toPath(), poster);
        // Granted before the click, so that the picker is started. The next line expects a started
        // activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.dirFilePerms());
        activity.findViewById(R.id.editEventImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A content URI that the media provider has no row for gives the URI's own path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("7", text(activity, R.id.editEventImage));
        // A second result with a file URI replaces the first pick, so the field shows the temp
        // file's name and this file is the one uploaded.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(image.getName(), text(activity, R.id.editEventImage));
        activity.findViewById(R.id.onCreateEventClick).performClick();
        // Creation runs asynchronously, so the test waits until the activity finishes itself.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Event created successfully", shadowOf(activity).getResultIntent().getStringExtra("createdEvent"));

        // Paid, in the first currency (INR), with no location or website.
        String paid = "Paid Workshop " + organisers;
        activity = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        type(activity, R.id.editEventName, paid);
        // Starts four days from today at 09:00 and ends five days from today at 17:00. The free
        // radio is not clicked, so tax and price apply.
        pickEventTimes(activity, 4, 9, 5, 17);
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        type(activity, R.id.editTaxPercentage, "18");
        type(activity, R.id.editPrice, "250");
        pickSelling(activity, "20");
        // The ticket limit (1 to 10000) is checked on the text that an edit leaves.
        Editable max = ((EditText) activity.findViewById(R.id.editMaxTickets)).getText();
        max.replace(0, max.length(), "9000");
        // Deleting the first digit of 9000 would leave 000, which is 0 and outside 1 to 10000, so
        // the edit is refused and 9000 stays.
        max.delete(0, 1);
        assertEquals("9000", max.toString());
        max.replace(0, max.length(), "20");
        activity.findViewById(R.id.onCreateEventClick).performClick();
        // A separate final variable, because activity is reassigned and so cannot be captured by
        // the method reference.
        AddEventActivity second = activity;
        waitUntil(second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        // Index 0 is the free event and index 1 the paid one, matching the order in which they
        // were created.
        JSONArray events = new JSONArray(api("GET", "/api/orgs/" + orgId + "/events", null));
        JSONObject freeEvent = events.getJSONObject(0).getJSONObject("event");
        assertEquals(free, freeEvent.getString("shortName"));
        assertTrue(freeEvent.getBoolean("freeOfCharge"));
        // The entered description, location and website are kept (the mended isValidEventDetails).
        assertEquals("An evening of short talks", freeEvent.getString("description"));
        assertEquals("Bengaluru Convention Centre", freeEvent.getString("location"));
        assertEquals("https://example.com/meetup", freeEvent.getString("websiteUrl"));
        // The uploaded image's download URI became the event's image and serves the picked bytes.
        assertArrayEquals(poster, download(freeEvent.getString("imageUrl")));
        JSONObject paidEvent = events.getJSONObject(1).getJSONObject("event");
        assertEquals(paid, paidEvent.getString("shortName"));
        assertEquals("INR", paidEvent.getString("currency"));
        assertEquals(250.0, paidEvent.getDouble("regularPrice"), 0);
        // No location was typed for the paid event, and the stored location is online.
        assertEquals("online", paidEvent.getString("location"));
        assertTrue(paidEvent.isNull("websiteUrl"));
    }

    @Test
    public void refusesAStartInThePastAndAnEndBeforeTheStart() {
        logInNewAdmin();
        AddEventActivity activity = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        type(activity, R.id.editEventName, "Too Early " + organisers);
        type(activity, R.id.editAdminDesc, "Short");
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        // Short has five characters, under the minimum of ten, so the first click stops with this
        // toast.
        assertEquals("Please enter valid Event Description and must be 10 characters", ShadowToast.getTextOfLatestToast());
        // Emptied so that the description no longer blocks the click, which the schedule toast
        // that follows shows.
        type(activity, R.id.editAdminDesc, "");
        // Today at 00:00 is already past, so the start is refused.
        pickDate(activity, R.id.editStartDate, 0);
        pickTime(activity, R.id.editStartTime, 0, 0);
        pickDate(activity, R.id.editEndDate, 1);
        pickTime(activity, R.id.editEndTime, 18, 0);
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        assertEquals("Select valid schedule start time from future time", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ticketDetailsLayout).getVisibility());

        // Same day, with the end at 09:00 one hour before the 10:00 start.
        pickEventTimes(activity, 3, 10, 3, 9);
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        assertEquals("Select valid schedule end date time greater than start date time", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ticketDetailsLayout).getVisibility());
    }

    @Test
    public void aRefusalOfTheServerIsShownAndTheFormStays() throws Exception {
        logInNewAdmin();
        // createEvent returns the name with the counter suffix, so the form below submits exactly
        // the existing name.
        String taken = createEvent("Taken Name", "Kochi Hall", 4, null);
        AddEventActivity activity = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        type(activity, R.id.editEventName, taken);
        pickEventTimes(activity, 4, 10, 4, 18);
        activity.findViewById(R.id.onGoToNextTicketDetailClick).performClick();
        activity.findViewById(R.id.radioFreeOfCharge).performClick();
        pickSelling(activity, "10");
        activity.findViewById(R.id.onCreateEventClick).performClick();
        // The server's message appears in a snackbar, the activity stays open, and the server
        // still holds only the first event.
        assertEquals("An event with this name already exists", waitForSnackbar(activity));
        assertFalse(activity.isFinishing());
        assertEquals(1, new JSONArray(api("GET", "/api/orgs/" + orgId + "/events", null)).length());
    }

    @Test
    public void listShowsTheEventsNewestFirstAndItsSearchFilters() throws Exception {
        logInNewAdmin();
        // Pune is free and five days out. Delhi is priced at 250, nine days out and created
        // second; it is listed first.
        String pune = createEvent("Pune Summit", "Pune Convention Hall", 5, null);
        String delhi = createEvent("Delhi Expo", "Delhi Exhibition Grounds", 9, "250");
        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        waitUntil(preferences()::isProfileIsUpdated);
        main.setFragmentView(new AdminEventsFragments(), "Events");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.shimmerRecyclerEvents);
        // Waits until both rows are bound, since findViewHolderForAdapterPosition returns null for
        // unbound rows.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null && list.getAdapter().getItemCount() == 2);
        assertEquals(delhi, rowText(list, 0, R.id.eventName));
        // The price is shown with a rupee sign and the one decimal of the double 250.0.
        assertEquals("₹250.0", rowText(list, 0, R.id.eventPrice));
        assertEquals(pune, rowText(list, 1, R.id.eventName));
        assertEquals("Free Of Charge", rowText(list, 1, R.id.eventPrice));

        EditText search = main.findViewById(R.id.searchEt);
        // Matches the location, ignoring case: pune convention finds Pune Convention Hall.
        search.setText("pune convention");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(pune, rowText(list, 0, R.id.eventName));
        // Matches the name, ignoring case: EXPO finds Delhi Expo.
        search.setText("EXPO");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && delhi.equals(rowText(list, 0, R.id.eventName)));
        // The first line of the date cell holds the start, and searching for it leaves only the
        // Delhi row.
        String delhiBegin = rowText(list, 0, R.id.eventDateTime).split("\n")[0];
        search.setText("");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        search.setText(delhiBegin);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && delhi.equals(rowText(list, 0, R.id.eventName)));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.event_details_sb_cv).performClick();
        Intent next = waitForStarted(main);
        // Other activities may be started first, so intents are skipped until the details
        // screen's.
        while (!AdminEventDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = waitForStarted(main);
        }
        assertEquals(delhi, ((AdminEvents) next.getSerializableExtra("adminEventDetails")).getEvent().getShortName());
    }

    @Test
    public void detailsShowTheCountsTheServerComputed() throws Exception {
        logInNewAdmin();
        String name = createEvent("Chennai Fest", "Chennai Trade Centre", 6, "100");
        // Three tickets: one acquired, one checked in and one pending.
        server.addTicket(name, "Ana Attendee", "ana@example.com", "ACQUIRED");
        server.addTicket(name, "Ben Buyer", "ben@example.com", "CHECKED_IN");
        server.addTicket(name, "Cy Waiting", "cy@example.com", "PENDING");
        AdminEventDetailsActivity details = openDetails(name);
        assertEquals(name, text(details, R.id.textView26));
        assertEquals("Chennai Trade Centre", text(details, R.id.textView10));
        assertEquals("₹100.0", text(details, R.id.textView42));
        // The times as the organiser gave them (10:00 to 18:00 in the event's zone).
        assertTrue(text(details, R.id.textView13).endsWith("10:00 AM"));
        assertTrue(text(details, R.id.textView19).endsWith("06:00 PM"));
        RecyclerView entries = details.findViewById(R.id.shimmerRecyclerEntriesView);
        waitUntil(() -> !text(details, R.id.soldTicketsView).isEmpty() && entries.findViewHolderForAdapterPosition(2) != null);
        // The total 40 is the maxTickets createEvent sends. Sold counts 2 (the acquired and the
        // checked-in ticket), with 1 pending and 1 checked in.
        assertEquals("40", text(details, R.id.totalTicketsView));
        assertEquals("2", text(details, R.id.soldTicketsView));
        assertEquals("1", text(details, R.id.pendingTicketsView));
        assertEquals("1", text(details, R.id.checkInTicketsView));
        assertEquals(3, entries.getAdapter().getItemCount());
        View ben = entries.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ben Buyer", ((TextView) ben.findViewById(R.id.textView9)).getText().toString());
        assertEquals("CHECKED_IN", ((TextView) ben.findViewById(R.id.textView41)).getText().toString());
        View cy = entries.findViewHolderForAdapterPosition(2).itemView;
        // Cy's pending ticket shows NA in this field.
        assertEquals("NA", ((TextView) cy.findViewById(R.id.textView61)).getText().toString());
    }

    @Test
    public void videoButtonStartsTheEventsCall() throws Exception {
        logInNewAdmin();
        String name = createEvent("Mumbai Live", "Mumbai Arena", 3, null);
        AdminEventDetailsActivity details = openDetails(name);
        // Granted before the click, so the video button goes on to start the conference screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.dirFilePerms());
        details.findViewById(R.id.imageView6).performClick();
        Intent conference = waitForStarted(details);
        assertEquals(DialTmMeetConfigActivity.class.getName(), conference.getComponent().getClassName());
        // Both preferences hold the event's short name, and the manager's button list includes
        // endcallforall.
        assertEquals(name, preferences().getRunningConfig());
        assertEquals(name, preferences().getRunningEventName());
        assertTrue(DialTmManager.getDialTmManager().buttonsList.contains("endcallforall"));

        // Robolectric only records started services, so the test builds and runs the status
        // service itself with the recorded intent.
        Intent status = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateEventCallStatusService.class.getName(), status.getComponent().getClassName());
        assertEquals("start", status.getStringExtra("eventStatus"));
        Robolectric.buildService(UpdateEventCallStatusService.class, status).create().startCommand(0, 1);
        waitUntil(() -> "start".equals(server.eventCallStatus(name)));

        // A checked-in participant is sent to the same room.
        String uuid = server.addTicket(name, "Pia Participant", "pia@example.com", "ACQUIRED");
        JSONArray events = new JSONArray(api("GET", "/api/orgs/" + orgId + "/events", null));
        // The organisation has only this event, so index 0 is it.
        String eventId = events.getJSONObject(0).getJSONObject("event").getString("id");
        JSONObject checkIn = new JSONObject(api("GET", "/api/events/" + eventId + "/tickets/" + uuid + "/check-in", null));
        // The check-in answer's channelId is the event name, so the participant joins the room the
        // admin's call uses.
        assertEquals(name, checkIn.getString("channelId"));
    }

    // ---- helpers ----

    /** The event details screen opened with the event as the list hands it on. */
    private AdminEventDetailsActivity openDetails(String shortName) throws IOException {
        String body = api("GET", "/api/orgs/" + orgId + "/events", null);
        AdminEvents event = null;
        // Parsed the way the app parses the list, with component3 holding the events. With
        // duplicates the last match wins. With no match the screen gets a null extra.
        for (AdminEvents each : new Parse(RuntimeEnvironment.getApplication()).parseEvents(body).component3()) {
            if (each.getEvent().getShortName().equals(shortName)) event = each;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminEventDetailsActivity.class)
                .putExtra("adminEventDetails", event);
        return Robolectric.buildActivity(AdminEventDetailsActivity.class, intent).setup().get();
    }

    /** Creates an event of the admin's organisation through the API, in the body the app sends. */
    private String createEvent(String title, String location, int inDays, String price) throws Exception {
        // For example, createEvent with Chennai Fest, 6 and 100 when the counter is 5 gives
        // Chennai Fest 5. It runs from 10:00 to 18:00 six days from today in Asia/Calcutta, with
        // sales from tomorrow 09:00 to the day before the event at 09:00.
        String name = title + " " + organisers;
        LocalDate day = LocalDate.now().plusDays(inDays);
        JSONObject category = new JSONObject()
                .put("name", name).put("maxTickets", "40").put("price", price == null ? "0" : price)
                .put("startSellingDate", LocalDate.now().plusDays(1) + "T09:00:00")
                .put("endSellingDate", day.minusDays(1) + "T09:00:00");
        // A null price makes the event free: price 0, freeOfCharge true, and no currency or tax.
        JSONObject tickets = new JSONObject().put("freeOfCharge", price == null).put("max", "40")
                .put("taxIncludedInPrice", true).put("categories", new JSONArray().put(category));
        if (price != null) tickets.put("currency", "INR").put("taxPercentage", "18");
        JSONObject body = new JSONObject().put("title", name).put("slug", name)
                .put("location", new JSONObject().put("fullAddress", location)).put("timezone", "Asia/Calcutta")
                .put("startDate", day + "T10:00:00").put("endDate", day + "T18:00:00").put("tickets", tickets);
        JSONObject reply = new JSONObject(api("POST", "/api/events", body.toString()));
        // Fails with the whole reply as the message when the server answers with status false.
        assertTrue(reply.toString(), reply.getBoolean("status"));
        return name;
    }

    private static String api(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        // Every call carries the token stored at login, so it acts as the logged-in admin.
        connection.setRequestProperty("Authorization", "Bearer " + preferences().getToken());
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws on error statuses, so a failed call fails the
        // test instead of returning a body.
        return new String(download(connection), StandardCharsets.UTF_8);
    }

    private static byte[] download(String url) throws IOException {
        return download((HttpURLConnection) new URL(url).openConnection());
    }

    private static byte[] download(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Start and end of the event, days from today at whole hours, through the form's pickers. */
    private static void pickEventTimes(Activity activity, int startDay, int startHour, int endDay, int endHour) {
        pickDate(activity, R.id.editStartDate, startDay);
        pickTime(activity, R.id.editStartTime, startHour, 0);
        pickDate(activity, R.id.editEndDate, endDay);
        pickTime(activity, R.id.editEndTime, endHour, 0);
    }

    /** Max tickets, then sales from tomorrow 09:00 to the day after 09:00. */
    private static void pickSelling(Activity activity, String maxTickets) {
        type(activity, R.id.editMaxTickets, maxTickets);
        pickDate(activity, R.id.editSellingStartDate, 1);
        pickTime(activity, R.id.editSellingStartTime, 9, 0);
        pickDate(activity, R.id.editSellingEndDate, 2);
        pickTime(activity, R.id.editSellingEndTime, 9, 0);
    }

    private static void pickDate(Activity activity, int id, int daysFromToday) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years. For example, 30 January plus 3 days gives 2
        // February.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted main-looper work, so the dialog's listener has filled the field before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("", text(activity, id));
    }

    private static void pickTime(Activity activity, int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows hours, minutes and zero seconds: 9 and 0 give 09:00:00.
        assertEquals(String.format("%02d:%02d:00", hour, minute), text(activity, id));
    }
}
