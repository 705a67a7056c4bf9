/*
 * Stand-in for the DialTM app's backend (its OAuth-like auth server and REST API), which cannot
 * be had here, and for the conference server's record of who joined which room (POST
 * /conference/joins {room, userRefId}, sent by the SDK stand-in), from which the call logs come.
 * The tests and the start command run the app against it. It follows what the app sends and
 * reads: paths, bodies and the fields Parse checks; business failures come
 * back as HTTP 200 with success/status false, a bad or expired token as HTTP 401.
 *
 * Everything is held in memory and computed from what was stored: users and passwords, tokens,
 * organisations and roles, levels, topics, meetings, calendar events, call logs, uploaded files,
 * events, reservations and tickets. Payment is a billing stand-in that answers unpaid unless a
 * test calls setPaymentsAccepted(true).
 *
 * Among its paths, those for search, booking and payment: GET /api/meetings/search?code= (guests too),
 * GET /api/events/{id} (booking details), GET /api/events/{id}/stats, GET /api/events/{id}/tickets,
 * POST /api/events/{id}/reservations {categoryId, quantity}, POST /api/reservations/{id}/attendees
 * {attendees:[{firstName, lastName, email}]}, POST /api/reservations/{id}/confirm,
 * POST /api/reservations/{id}/payment, GET /api/reservations/{id}/tickets.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    final Accounts accounts = new Accounts();
    private final Meetings meetings = new Meetings(accounts);
    private final Events events = new Events(accounts);
    private final Http http = new Http(this);
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        accounts.routes(http);
        new Places().routes(http);
        meetings.routes(http);
        new Files(this).routes(http);
        events.routes(http);
    }

    /** Starts on 127.0.0.1 at a free port. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", http);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** "http://127.0.0.1:<port>", no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- seeding and inspection for tests ----

    /** Adds a user who can log in; returns the user's external id. */
    public synchronized String addUser(String email, String password, String firstName, String lastName) {
        return accounts.addUser(email, password, firstName, lastName).extId;
    }

    /** Creates an organisation whose admin is the given (existing) user; returns its id. */
    public synchronized String createOrganization(String name, String adminEmail) {
        return accounts.createOrg(name, accounts.user(adminEmail)).id;
    }

    /** What the organisation of that name was created with, "email|contact|address|country|state|city|industry"; null if none. */
    public synchronized String organization(String name) {
        Accounts.Org o = accounts.orgNamed(name);
        return o == null ? null : String.join("|", o.email, o.contact, o.address, o.countryId, o.stateId, o.cityId, o.industryId);
    }

    /** Makes an existing user a member with role admin, moderator or participant; returns the org user id. */
    public synchronized String addMember(String orgId, String email, String role) {
        return accounts.addMember(accounts.org(orgId), accounts.user(email), role).id;
    }

    /** Adds a level (as the last one) to an organisation; returns its id. */
    public synchronized String addLevel(String orgId, String name) {
        return meetings.addLevel(orgId, name).id;
    }

    /** Adds a topic ("Maths/Algebra", one part per level) to an organisation; returns its id. */
    public synchronized String addTopic(String orgId, String name) {
        return meetings.addTopic(orgId, name).id;
    }

    /** Adds a one-time meeting of today with this code to a topic of the organisation; returns its id. */
    public synchronized String addMeeting(String orgId, String topicId, String code) {
        return meetings.addMeeting(orgId, topicId, code).id;
    }

    /** Records a call of the user to the room that started at startTime (UTC, "yyyy-MM-dd HH:mm:ss"). */
    public synchronized void addCall(String email, String room, String startTime) {
        meetings.recordCall(accounts.user(email), room, startTime);
    }

    /** The rooms of the user's calls, newest first. */
    public synchronized List<String> calls(String email) {
        return meetings.calls(accounts.user(email));
    }

    /** Adds a free event of the organisation with this name; returns its id. */
    public synchronized String addEvent(String orgId, String name) {
        return String.valueOf(events.addEvent(orgId, name).id);
    }

    /** The last call status ("start" or "end") given to the event of this name, "" if none; null for an unknown event. */
    public synchronized String eventCallStatus(String name) {
        return events.callStatus(name);
    }

    /** The event API key issued to the user's membership of the organisation, or null. */
    public synchronized String eventApiKey(String orgId, String email) {
        return accounts.member(orgId, accounts.user(email)).apiKey;
    }

    /** An access token for the user, so a test can set up anything else through the HTTP API. */
    public synchronized String tokenFor(String email) {
        return accounts.issueAccessToken(accounts.user(email));
    }

    /** Makes every access token issued so far expired (calls then answer 401). */
    public synchronized void expireAccessTokens() {
        accounts.expireAccessTokens();
    }

    /** Makes every refresh token issued so far expired (a refresh then answers 401). */
    public synchronized void expireRefreshTokens() {
        accounts.expireRefreshTokens();
    }

    /** The billing stand-in answers unpaid until a test accepts payments. */
    public synchronized void setPaymentsAccepted(boolean accepted) {
        events.paymentsAccepted = accepted;
    }

    /**
     * Adds a ticket of the event (by short name) for the attendee, in status PENDING, ACQUIRED or
     * CHECKED_IN; returns its uuid.
     */
    public synchronized String addTicket(String eventShortName, String fullName, String email, String status) {
        return events.addTicket(eventShortName, fullName, email, status);
    }

    /** "fullName|email|status" of each ticket of the named event, oldest first. */
    public synchronized List<String> tickets(String eventName) {
        return events.tickets(eventName);
    }

    /** The conference room (channel) of the named event. */
    public synchronized String eventRoom(String eventName) {
        return events.room(eventName);
    }

    /** Sets a ticket's status, as the organiser's own tools would (e.g. "CANCELLED"). */
    public synchronized void setTicketStatus(String uuid, String status) {
        events.setTicketStatus(uuid, status);
    }

    /** The password stored for the email, or null when no such user is registered. */
    public synchronized String passwordOf(String email) {
        Accounts.User user = accounts.user(email);
        return user == null ? null : user.password;
    }

    /** The emails a password reset was requested for, oldest first. */
    public synchronized List<String> resetRequests() {
        return new ArrayList<>(accounts.resetRequests);
    }
}
