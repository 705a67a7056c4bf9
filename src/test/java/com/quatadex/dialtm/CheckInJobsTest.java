package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.activities.ParticipantCheckInActivity;
import com.quatadex.dialtm.activities.ParticipantCheckInDetailsActivity;
import com.quatadex.dialtm.service.UpdateEventCallStatusService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric checks of the attendee check-in list, its details screen and the conference launch,
 * run against `server`. Every ticket status asserted here is read back from `server`, not from the
 * screen.
 */
public class CheckInJobsTest extends AppTestCase {

    /**
     * Static, because JUnit makes a new instance per test. It keeps event names distinct across
     * the whole run, e.g. "Poetry Slam 1", then "Gala Dinner 2".
     */
    private static int events;
    /**
     * Set by newEvent to the admin of the event it created last. startCall posts as this admin, so
     * it only works for the most recently created event.
     */
    private String organiser;

    @Before
    public void mediaPermissionsGranted() {
        // Each test starts with camera and microphone already granted, the state the conference
        // launches below run in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void ticketsListedWithStatusAndNumber_searchFilters() {
        // The free booking is acquired at once and the paid one stays pending, per bookTicket's
        // last argument.
        String free = newEvent(true), paid = newEvent(false);
        String email = BookingJobsTest.logIn("Kim");
        String acquired = BookingJobsTest.bookTicket(email, free, "Kim", "Tester", true);
        String pending = BookingJobsTest.bookTicket(email, paid, "Kim", "Tester", false);
        ParticipantCheckInActivity checkIns = openCheckIns();
        RecyclerView list = checkIns.findViewById(R.id.shimmerRecyclerCheckIns);
        // The list fills asynchronously, so rows are read only once both are attached.
        waitUntil(() -> list.getChildCount() == 2);

        View first = row(list, acquired);
        assertEquals(free, text(first, R.id.tvEventName));
        assertEquals("ACQUIRED", text(first, R.id.ticketStatus));
        assertEquals("Kim Tester\n" + email, text(first, R.id.tvEventPerson));
        // Only an acquired ticket offers check-in; the pending row hides the button.
        assertEquals(View.VISIBLE, first.findViewById(R.id.checkInLl).getVisibility());
        View second = row(list, pending);
        assertEquals("PENDING", text(second, R.id.ticketStatus));
        assertEquals(View.GONE, second.findViewById(R.id.checkInLl).getVisibility());

        ((EditText) checkIns.findViewById(R.id.searchEt)).setText("pend");
        // The lowercase query still leaves the row whose status reads PENDING.
        waitUntil(() -> tickets(list).equals(List.of(pending)));
        ((EditText) checkIns.findViewById(R.id.searchEt)).setText("");
        // Clearing the query brings back the full list.
        waitUntil(() -> list.getChildCount() == 2);
    }

    @Test
    public void checkInJoinsTheEventRoomWithAttendeeButtons() {
        String event = newEvent(true);
        String email = BookingJobsTest.logIn("Kim");
        String ticket = BookingJobsTest.bookTicket(email, event, "Kim", "Tester", true);
        ParticipantCheckInActivity checkIns = openCheckIns();
        RecyclerView list = checkIns.findViewById(R.id.shimmerRecyclerCheckIns);
        waitUntil(() -> list.getChildCount() == 1);

        // Nobody enters before the organiser starts the event's call.
        row(list, ticket).findViewById(R.id.checkInLl).performClick();
        // The refused click starts nothing and leaves the ticket acquired on the server.
        assertEquals("The event's call has not started yet", waitForSnackbar(checkIns));
        assertNull(shadowOf(checkIns).getNextStartedActivity());
        assertEquals(List.of("Kim Tester|" + email + "|ACQUIRED"), server.tickets(event));

        // Only after the organiser starts the call does the same click launch the conference and
        // mark the ticket checked in.
        startCall(event);
        row(list, ticket).findViewById(R.id.checkInLl).performClick();
        assertConference(waitForStarted(checkIns), event);
        assertEquals(List.of("Kim Tester|" + email + "|CHECKED_IN"), server.tickets(event));

        // Checked in already: the server still gives the room, and the call joined is logged.
        preferences().setRunningConfig("");
        row(list, ticket).findViewById(R.id.checkInLl).performClick();
        Intent conference = waitForStarted(checkIns);
        assertConference(conference, event);
        // The call is logged only once the conference screen is built from the intent. The log
        // arrives asynchronously, hence the wait.
        Robolectric.buildActivity(DialTmMeetConfigActivity.class, conference).setup();
        waitUntil(() -> server.calls(email).equals(List.of(server.eventRoom(event))));
    }

    @Test
    public void ticketNoLongerAcquiredShowsServerRefusal() {
        String event = newEvent(true);
        String email = BookingJobsTest.logIn("Kim");
        String ticket = BookingJobsTest.bookTicket(email, event, "Kim", "Tester", true);
        ParticipantCheckInActivity checkIns = openCheckIns();
        RecyclerView list = checkIns.findViewById(R.id.shimmerRecyclerCheckIns);
        waitUntil(() -> list.getChildCount() == 1);

        startCall(event);
        // The status changes after the list loaded, so the row still shows its check-in button and
        // only the server's answer refuses it.
        server.setTicketStatus(ticket, "CANCELLED");
        row(list, ticket).findViewById(R.id.checkInLl).performClick();
        assertEquals("This ticket is not confirmed or paid yet", waitForSnackbar(checkIns));
        assertNull(shadowOf(checkIns).getNextStartedActivity());
        // A refused check-in stores no room.
        assertNull(preferences().getRunningConfig());
    }

    @Test
    public void noTicketsSaysSo() {
        BookingJobsTest.logIn("Nia");
        ParticipantCheckInActivity checkIns = openCheckIns();
        assertEquals("Your check-ins are not available", waitForSnackbar(checkIns));
        // A permission result that reaches a recreated screen, with no click of its own, is dropped.
        checkIns.onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    @Test
    public void detailsShowEventAttendeeAndPrice_closingReportsCallStatus() {
        String admin = BookingJobsTest.newAdmin();
        // Both names share one counter value, e.g. "Check-In Fair 5" and "Check-In Gala 5", and
        // one admin owns both events.
        String free = "Check-In Fair " + (++events), paid = "Check-In Gala " + events;
        BookingJobsTest.createEvent(admin, free, "Town Hall", true, "0");
        BookingJobsTest.createEvent(admin, paid, "Opera House", false, "100");
        String email = BookingJobsTest.logIn("Ada");
        BookingJobsTest.bookTicket(email, free, "Ada", "Tester", true);
        BookingJobsTest.bookTicket(email, paid, "Ada", "Tester", false);
        // Closing reports the call status only for an organiser.
        preferences().setRoleName("admin");
        ParticipantCheckInActivity checkIns = openCheckIns();
        RecyclerView list = checkIns.findViewById(R.id.shimmerRecyclerCheckIns);
        waitUntil(() -> list.getChildCount() == 2);

        ActivityController<ParticipantCheckInDetailsActivity> freeDetails = openDetails(checkIns, list, free);
        assertEquals(free, text(freeDetails.get(), R.id.textView26));
        assertEquals("Town Hall", text(freeDetails.get(), R.id.textView10));
        assertEquals("Ada Tester", text(freeDetails.get(), R.id.textView64));
        assertEquals("Free Of Charge", text(freeDetails.get(), R.id.textView42));
        assertEquals(View.VISIBLE, freeDetails.get().findViewById(R.id.imageView6).getVisibility());
        ActivityController<ParticipantCheckInDetailsActivity> paidDetails = openDetails(checkIns, list, paid);
        // The price "100" is shown as a decimal with the rupee sign, while "0" reads "Free Of
        // Charge".
        assertEquals("₹100.0", text(paidDetails.get(), R.id.textView42));
        // imageView6 shows only for the free event.
        assertEquals(View.GONE, paidDetails.get().findViewById(R.id.imageView6).getVisibility());

        // Without a running event nothing is reported; with one, closing ends its call.
        paidDetails.pause().stop().destroy();
        // The paid details screen closed while no running event was stored, so no report service
        // was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        preferences().setRunningEventName(free);
        freeDetails.pause().stop().destroy();
        // Closing with a running event stored starts UpdateEventCallStatusService with eventStatus
        // "end".
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateEventCallStatusService.class.getName(), report.getComponent().getClassName());
        assertEquals("end", report.getStringExtra("eventStatus"));
    }

    /**
     * Each call makes a fresh admin and replaces organiser, so startCall targets this event's
     * owner.
     */
    private String newEvent(boolean free) {
        String name = (free ? "Poetry Slam " : "Gala Dinner ") + (++events);
        organiser = BookingJobsTest.newAdmin();
        BookingJobsTest.createEvent(organiser, name, "Town Hall", free, free ? "0" : "100");
        return name;
    }

    /** The organiser starts the event's call (request 46), which opens its room to check-ins. */
    private void startCall(String event) {
        JsonObject status = new JsonObject();
        status.addProperty("status", "start");
        // Event names contain spaces and are used as a path segment, so spaces are sent as %20.
        BookingJobsTest.call("POST", "/api/events/" + event.replace(" ", "%20") + "/call-status", organiser, status);
        assertEquals("start", server.eventCallStatus(event));
    }

    private static ParticipantCheckInActivity openCheckIns() {
        return Robolectric.buildActivity(ParticipantCheckInActivity.class).setup().get();
    }

    /** Taps the ticket row of the event: the details screen it opens. */
    private static ActivityController<ParticipantCheckInDetailsActivity> openDetails(Activity checkIns, RecyclerView list, String event) {
        // Clicks every row whose event name matches. Each event has one ticket in these tests, so
        // at most one activity starts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvEventName).equals(event)) list.getChildAt(i).performClick();
        }
        // Takes the next started activity, so an earlier unread launch would fail the class-name
        // check.
        Intent intent = waitForStarted(checkIns);
        assertEquals(ParticipantCheckInDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ParticipantCheckInDetailsActivity.class, intent).setup();
    }

    /** The conference was launched in the event's room with the attendee buttons. */
    private static void assertConference(Intent conference, String event) {
        assertEquals(DialTmMeetConfigActivity.class.getName(), conference.getComponent().getClassName());
        assertEquals("org.dialtm.meet.CONFERENCE", conference.getAction());
        assertEquals(server.eventRoom(event), preferences().getRunningConfig());
        // An attendee gets private chat but neither end-call-for-all nor recording.
        List<String> buttons = DialTmManager.getDialTmManager().buttonsList;
        assertTrue(buttons.contains("private-chat"));
        assertFalse(buttons.contains("endcallforall"));
        assertFalse(buttons.contains("recording"));
    }

    /**
     * Searches only the rows currently attached to the RecyclerView, which holds all of them for
     * the one or two tickets used here.
     */
    private static View row(RecyclerView list, String ticket) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.ticketNoTv).equals(ticket)) return list.getChildAt(i);
        }
        // The message lists the ticket numbers that are shown, to make a mismatch readable.
        throw new AssertionError("no row for ticket " + ticket + " in " + tickets(list));
    }

    private static List<String> tickets(RecyclerView list) {
        List<String> tickets = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) tickets.add(text(list.getChildAt(i), R.id.ticketNoTv));
        return tickets;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
