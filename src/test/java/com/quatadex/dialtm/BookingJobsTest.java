/*
 * Tests event browsing and ticket booking as a participant against the local backend. Admins and
 * events are seeded straight through the backend's HTTP API with call, and participants are stored
 * as logged in without using the login screen. The main screen, the events fragment and the
 * booking activity are then driven by typing and clicks, while waitUntil lets their requests
 * finish. Results are checked on screen and through server.tickets, whose entries read
 * name|email|status. The helpers newAdmin, createEvent, bookTicket, call and logIn are static and
 * package-visible.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.ParticipantBookEventDetailsActivity;
import com.quatadex.dialtm.fragment.ParticipantBookEventFragments;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.Parse;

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
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

public class BookingJobsTest extends AppTestCase {

    /**
     * Bumped by newAdmin and logIn; because the server outlives each test, this counter keeps
     * emails, organisations and event titles unique across tests.
     */
    private static int seeds;

    @Test
    public void browseAndSearchEvents() {
        String admin = newAdmin();
        // The titles take seeds as just bumped by newAdmin, so events left by earlier tests on the
        // shared server match none of the searches.
        String jazz = "Jazz Night " + seeds, chess = "Chess Open " + seeds, club = "Pune Club " + seeds;
        createEvent(admin, jazz, "Mysuru Hall", true, "0");
        createEvent(admin, chess, club, false, "100");
        logIn("Pat");
        ParticipantBookEventFragments events = openEvents();
        RecyclerView list = events.getView().findViewById(R.id.shimmerRecyclerEvents);

        // The search ignores case and also matches the location: the upper-cased club name finds
        // only the chess event, which is held at that club.
        search(events, club.toUpperCase());
        waitUntil(() -> names(list).equals(List.of(chess)));
        assertEquals(club, ((TextView) list.getChildAt(0).findViewById(R.id.eventLocation)).getText().toString());
        search(events, jazz.toLowerCase());
        waitUntil(() -> names(list).equals(List.of(jazz)));
        // Clearing the search shows the whole list again, so more than one event is listed.
        search(events, "");
        waitUntil(() -> names(list).size() > 1);
    }

    @Test
    public void noEventsSaysSo() throws IOException {
        // A fresh server has no events; the shared one is restored in finally, and BASE_URL is
        // pointed back at it by the next test's @Before.
        BackendServer shared = server;
        server = new BackendServer().start();
        try {
            Const.Urls.BASE_URL = server.url();
            logIn("Nobody");
            ParticipantBookEventFragments events = openEvents();
            assertEquals("Booking Events are not available", waitForSnackbar(events.requireActivity()));
        } finally {
            server.stop();
            server = shared;
        }
    }

    @Test
    public void bookFreeEventForTwoAttendees() {
        String admin = newAdmin();
        String yoga = "Yoga Day " + seeds;
        createEvent(admin, yoga, "Lake Park", true, "0");
        String email = logIn("Pat");
        ParticipantBookEventDetailsActivity booking = openBooking(yoga);
        // textView43 holds the title and textView41 the price label, which reads "Free Of Charge"
        // for a free event.
        assertEquals(yoga, text(booking, R.id.textView43));
        assertEquals("Free Of Charge", text(booking, R.id.textView41));
        waitUntil(() -> booking.findViewById(R.id.radioBtnFree).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, booking.findViewById(R.id.radioBtnSoldOut).getVisibility());

        // The category holds 3 tickets (see createEvent), so 5 is refused with the count left; 2
        // is then accepted and adds one attendee form per ticket.
        book(booking, "5");
        assertEquals("Only 3 tickets are left", waitForSnackbar(booking));
        book(booking, "2");
        ViewGroup attendees = booking.findViewById(R.id.attendeesLayout);
        waitUntil(() -> attendees.getChildCount() == 2);
        fillAttendee(attendees, 0, "Pat", "Tester", email);
        fillAttendee(attendees, 1, "", "Lee", "sam@example.com");
        booking.findViewById(R.id.onNextClick).performClick();
        assertEquals("Please enter name of attendee 2", ShadowToast.getTextOfLatestToast());
        fillAttendee(attendees, 1, "Sam", "Lee", "sam@example");
        booking.findViewById(R.id.onNextClick).performClick();
        assertEquals("Please enter valid email of attendee 2", ShadowToast.getTextOfLatestToast());
        // The two tickets are already held as PENDING with empty name and email before any
        // attendee is accepted.
        assertEquals(List.of("||PENDING", "||PENDING"), server.tickets(yoga));
        // An answer that is not the list of ticket ids, such as a plain-text error, is a failure.
        assertFalse(new Parse(booking).parseAddAttendeesReservation("Service unavailable").first);

        // With both attendees valid the tickets become ACQUIRED under their names, and
        // reserveTickets lists one line per ticket.
        fillAttendee(attendees, 1, "Sam", "Lee", "sam@example.com");
        booking.findViewById(R.id.onNextClick).performClick();
        waitUntil(() -> booking.findViewById(R.id.thank_you_tv).getVisibility() == View.VISIBLE);
        assertEquals("Your reservation is confirmed", text(booking, R.id.reserveStatus));
        assertEquals(2, text(booking, R.id.reserveTickets).split("\n").length);
        assertEquals("Standard x 2", text(booking, R.id.category));
        assertEquals(List.of("Pat Tester|" + email + "|ACQUIRED", "Sam Lee|sam@example.com|ACQUIRED"), server.tickets(yoga));

        // Continue finishes the booking screen with RESULT_OK.
        booking.findViewById(R.id.onContinueOkay).performClick();
        assertTrue(booking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
    }

    @Test
    public void paidEventIsRefusedByDefaultAndAcquiredOnceAccepted() {
        String admin = newAdmin();
        String wine = "Wine Tasting " + seeds;
        // Price "100" shows as "₹100.0" on the details screen but with two decimals once reserved.
        createEvent(admin, wine, "Cellar", false, "100");
        String email = logIn("Pat");
        ParticipantBookEventDetailsActivity booking = openBooking(wine);
        assertEquals("₹100.0", text(booking, R.id.textView41));
        book(booking, "1");
        ViewGroup attendees = booking.findViewById(R.id.attendeesLayout);
        waitUntil(() -> attendees.getChildCount() == 1);
        fillAttendee(attendees, 0, "Pat", "Tester", email);
        booking.findViewById(R.id.onNextClick).performClick();
        waitUntil(() -> booking.findViewById(R.id.onContinueOkay).isShown());
        assertEquals("Please pay INR 100.00", text(booking, R.id.reserveStatus));
        assertEquals("₹100.00", text(booking, R.id.textView57));
        assertEquals(View.GONE, booking.findViewById(R.id.thank_you_tv).getVisibility());

        // Continue opens the checkout dialog; the server refuses payments by default, so paying
        // gives a toast, the ticket stays PENDING and the dialog stays open.
        booking.findViewById(R.id.onContinueOkay).performClick();
        Dialog checkout = ShadowDialog.getLatestDialog();
        assertTrue(checkout.isShowing());
        assertEquals("Please pay INR 100.00", ((TextView) checkout.findViewById(R.id.order_amount_tv)).getText().toString());
        checkout.findViewById(R.id.payButton).performClick();
        waitUntil(() -> "The payment was not accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Pat Tester|" + email + "|PENDING"), server.tickets(wine));
        assertTrue(checkout.isShowing());

        // Payments are accepted only inside try; finally restores the refusal so later tests on
        // the shared server start from the default.
        server.setPaymentsAccepted(true);
        try {
            checkout.findViewById(R.id.payButton).performClick();
            waitUntil(() -> booking.findViewById(R.id.thank_you_tv).getVisibility() == View.VISIBLE);
        } finally {
            server.setPaymentsAccepted(false);
        }
        assertFalse(checkout.isShowing());
        assertEquals("Payment of INR 100.00 is done successfully", text(booking, R.id.reserveStatus));
        assertEquals(List.of("Pat Tester|" + email + "|ACQUIRED"), server.tickets(wine));
    }

    // ---- shared setup (also used by CheckInJobsTest) ----

    /** A new user who administers a new organisation: its email. */
    static String newAdmin() {
        // The organisation's name carries the bumped seeds, which createEvent callers then put in
        // their titles.
        String email = newUser("Ada");
        server.createOrganization("Events Org " + (++seeds), email);
        return email;
    }

    /**
     * Creates an event through the API as the admin: it starts in two days, its one category
     * "Standard" holds 3 tickets and is on sale since yesterday until tomorrow.
     */
    static void createEvent(String adminEmail, String title, String location, boolean free, String price) {
        // Dates are wall-clock times in this zone, whose id is also sent as the event's timezone;
        // withNano(0) keeps fractional seconds out of the ISO strings.
        ZoneId zone = ZoneId.of("Asia/Calcutta");
        LocalDateTime now = LocalDateTime.now(zone).withNano(0);
        JsonObject category = new JsonObject();
        category.addProperty("name", "Standard");
        // Counts and prices are sent as strings.
        category.addProperty("maxTickets", "3");
        category.addProperty("price", price);
        category.addProperty("startSellingDate", now.minusDays(1).toString());
        category.addProperty("endSellingDate", now.plusDays(1).toString());
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject tickets = new JsonObject();
        tickets.addProperty("freeOfCharge", free);
        tickets.addProperty("max", "3");
        tickets.addProperty("currency", "INR");
        tickets.addProperty("taxPercentage", "0");
        tickets.addProperty("taxIncludedInPrice", true);
        tickets.add("categories", categories);
        JsonObject address = new JsonObject();
        address.addProperty("fullAddress", location);
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("timezone", zone.getId());
        body.addProperty("startDate", now.plusDays(2).toString());
        body.addProperty("endDate", now.plusDays(2).plusHours(3).toString());
        body.add("location", address);
        body.add("tickets", tickets);
        JsonObject created = call("POST", "/api/events", adminEmail, body).getAsJsonObject();
        // The server's answer must carry status true; otherwise the whole answer is the failure
        // message.
        assertTrue(created.toString(), created.get("status").getAsBoolean());
    }

    /**
     * Books one ticket of the event through the API as the user, for the given attendee; with
     * confirm the reservation is confirmed too. Gives the ticket's id.
     */
    static String bookTicket(String email, String eventName, String firstName, String lastName, boolean confirm) {
        JsonObject event = null;
        // Keeps the last listed event whose displayName matches; the answer is an array of objects
        // each holding "event" and "categories".
        for (JsonElement item : call("GET", "/api/events", email, null).getAsJsonArray()) {
            if (item.getAsJsonObject().getAsJsonObject("event").get("displayName").getAsString().equals(eventName)) {
                event = item.getAsJsonObject();
            }
        }
        JsonObject reserve = new JsonObject();
        // One ticket of the first category is reserved; the answer's data field is the reservation
        // id used in the next two paths.
        reserve.addProperty("categoryId", event.getAsJsonArray("categories").get(0).getAsJsonObject().get("id").getAsInt());
        reserve.addProperty("quantity", 1);
        String id = call("POST", "/api/events/" + event.getAsJsonObject("event").get("id").getAsInt() + "/reservations", email, reserve)
                .getAsJsonObject().get("data").getAsString();
        JsonObject attendee = new JsonObject();
        attendee.addProperty("firstName", firstName);
        attendee.addProperty("lastName", lastName);
        attendee.addProperty("email", email);
        JsonArray attendees = new JsonArray();
        attendees.add(attendee);
        JsonObject body = new JsonObject();
        body.add("attendees", attendees);
        // Adding attendees answers with an array of ticket ids; the first, the only one here, is
        // returned.
        String uuid = call("POST", "/api/reservations/" + id + "/attendees", email, body).getAsJsonArray().get(0).getAsString();
        if (confirm) {
            call("POST", "/api/reservations/" + id + "/confirm", email, new JsonObject());
        }
        return uuid;
    }

    static JsonElement call(String method, String path, String email, JsonObject body) {
        try {
            // Each call is one request authorised as the given user with the server's token for
            // that email.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + server.tokenFor(email));
            // A body is sent only when given, as UTF-8 JSON; a null body sends a request with no
            // payload.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection's getInputStream throws for an error status, so a refused call
            // fails the test through the AssertionError below.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new user "<firstName> Tester", stored as logged in with the profile the main screen loads
     * for someone without an organisation (role participant): its email.
     */
    static String logIn(String firstName) {
        // The ".booker" part and seeds keep these emails apart from newUser's; addUser gives the
        // ext id that storeLogin stores.
        String email = firstName.toLowerCase() + ".booker" + (++seeds) + "@example.com";
        storeLogin(email, server.addUser(email, "Secret#123", firstName, "Tester"));
        // The stored current password matches the server's, as the login screen would leave it.
        preferences().setUserCurrentPassword("Secret#123");
        preferences().setExtName(firstName + " Tester");
        preferences().setRoleName("participant");
        preferences().setOrgId("-1");
        preferences().setOrgName("-1");
        preferences().setProfileIsUpdated(true);
        return email;
    }

    /** The main screen's "Events" section, as a participant reaches it. */
    private static ParticipantBookEventFragments openEvents() {
        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        // viewListen("Events") shows the section; the fragment is found by that tag, and the wait
        // also needs its view to exist before tests read it.
        main.viewListen("Events");
        Fragment[] events = new Fragment[1];
        waitUntil(() -> (events[0] = main.getSupportFragmentManager().findFragmentByTag("Events")) != null
                && events[0].getView() != null);
        return (ParticipantBookEventFragments) events[0];
    }

    /** Finds the event in the list by its name and taps it: the booking screen it opens. */
    private static ParticipantBookEventDetailsActivity openBooking(String eventName) {
        ParticipantBookEventFragments events = openEvents();
        RecyclerView list = events.getView().findViewById(R.id.shimmerRecyclerEvents);
        search(events, eventName);
        waitUntil(() -> names(list).equals(List.of(eventName)));
        // Tapping the row's clickable area starts the booking activity; its intent is then built
        // into a real activity, since Robolectric does not launch it.
        list.getChildAt(0).findViewById(R.id.participant_event_details_sb_rl).performClick();
        Intent intent = waitForStarted(events.requireActivity());
        assertEquals(ParticipantBookEventDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ParticipantBookEventDetailsActivity.class, intent).setup().get();
    }

    /**
     * Setting the text is all it takes: the fragment filters its list as the text changes.
     */
    private static void search(ParticipantBookEventFragments events, String text) {
        ((EditText) events.getView().findViewById(R.id.searchEt)).setText(text);
    }

    /**
     * Reads only rows currently laid out in the RecyclerView; a child without an eventName view is
     * skipped.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.eventName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * A ten-digit mobile number is filled on every booking along with the ticket count.
     */
    private static void book(Activity booking, String tickets) {
        ((EditText) booking.findViewById(R.id.editTextNoOfTickets)).setText(tickets);
        ((EditText) booking.findViewById(R.id.editTextMobileNumber)).setText("9876543210");
        booking.findViewById(R.id.onBookNowClick).performClick();
    }

    private static void fillAttendee(ViewGroup attendees, int index, String firstName, String lastName, String email) {
        // Forms are indexed in the order the booking screen added them, one per ticket.
        View attendee = attendees.getChildAt(index);
        ((EditText) attendee.findViewById(R.id.editTextFirstName)).setText(firstName);
        ((EditText) attendee.findViewById(R.id.editTextLastName)).setText(lastName);
        ((EditText) attendee.findViewById(R.id.editTextEmail)).setText(email);
    }

    /**
     * Reads a text view's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
