/*
 * Part of the stand-in for the DialTM backend (see BackendServer): an organisation's events and
 * their ticket categories, statistics and tickets, public events for participants, reservations
 * with attendees, payment (a billing stand-in that answers unpaid unless a test accepts
 * payments), the user's tickets, check-in and the event call status.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Http.Reply;
import static backend.Http.Req;
import static backend.Http.arr;
import static backend.Http.blank;
import static backend.Http.obj;

final class Events {

    static final DateTimeFormatter Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    static final class Event {
        int id, max;
        String orgId, shortName, displayName, description, location, timeZone, imageUrl, websiteUrl, termsUrl;
        String currency, taxPercentage, channel, callStatus = "";
        Instant begin, end;
        boolean free, taxIncluded;
        final List<Category> categories = new ArrayList<>();
    }

    static final class Category {
        int id, maxTickets;
        Event event;
        String name, description;
        double price;
        Instant inception, expiration;
    }

    static final class Reservation {
        String id;
        Category category;
        Accounts.User user;
        boolean complete;
        final List<Ticket> tickets = new ArrayList<>();
    }

    static final class Ticket {
        String uuid, fullName = "", email = "", status = "PENDING";
        Category category;
        Instant creation, confirmed;
    }

    private final Accounts accounts;
    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final Map<String, Reservation> reservations = new LinkedHashMap<>();
    private final List<Ticket> tickets = new ArrayList<>();
    boolean paymentsAccepted;
    private int nextEvent = 1, nextCategory = 1;

    Events(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(Http http) {
        http.add("POST", "/api/events", true, this::create);
        http.add("GET", "/api/events", true, this::publicEvents);
        http.add("GET", "/api/events/{}", true, this::publicEvent);
        http.add("GET", "/api/orgs/{}/events", true, this::orgEvents);
        http.add("GET", "/api/events/{}/stats", true, this::stats);
        http.add("GET", "/api/events/{}/tickets", true, this::eventTickets);
        http.add("GET", "/api/events/{}/tickets/{}/check-in", true, this::checkIn);
        http.add("POST", "/api/events/{}/call-status", true, this::callStatus);
        http.add("POST", "/api/events/{}/reservations", true, this::reserve);
        http.add("POST", "/api/reservations/{}/attendees", true, this::attendees);
        http.add("POST", "/api/reservations/{}/confirm", true, this::confirm);
        http.add("POST", "/api/reservations/{}/payment", true, this::pay);
        http.add("GET", "/api/reservations/{}/tickets", true, this::reservationTickets);
        http.add("GET", "/api/tickets", true, this::userTickets);
    }

    // ---- reading the create body ----

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Double num(JsonElement e) {
        try {
            return blank(text(e)) ? null : Double.valueOf(text(e).trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The text of {"fullAddress":…} / [{"lang":…,"body":…}] shapes, or of a plain string. */
    private static String inner(JsonElement e, String key) {
        if (e != null && e.isJsonArray()) e = e.getAsJsonArray().size() == 0 ? null : e.getAsJsonArray().get(0);
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get(key);
        return blank(text(e)) ? "" : text(e).trim();
    }

    private static Instant local(String text, ZoneId zone) {
        try {
            return LocalDateTime.parse(text.trim()).atZone(zone).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Reply created(boolean status, String message) {
        return Reply.json(obj("status", status, "message", message));
    }

    private Reply create(Req r) {
        JsonObject b = r.json();
        String orgId = r.str("orgId");
        for (Accounts.Member m : accounts.memberships(r.user)) {
            if (blank(orgId) && accounts.manages(m.org.id, r.user)) orgId = m.org.id;
        }
        if (blank(orgId) || !accounts.manages(orgId, r.user)) {
            return created(false, "Only an admin or moderator of an organisation may create events");
        }
        String title = r.str("title");
        if (blank(title)) return created(false, "Please enter the event name");
        String slug = blank(r.str("slug")) ? title.trim() : r.str("slug").trim();
        for (Event other : events.values()) {
            if (other.shortName.equalsIgnoreCase(slug)) return created(false, "An event with this name already exists");
        }
        ZoneId zone;
        try {
            zone = ZoneId.of(blank(r.str("timezone")) ? "Asia/Calcutta" : r.str("timezone").trim());
        } catch (DateTimeException e) {
            return created(false, "Unknown time zone " + r.str("timezone"));
        }
        Event e = new Event();
        e.begin = local(String.valueOf(r.str("startDate")), zone);
        e.end = local(String.valueOf(r.str("endDate")), zone);
        if (e.begin == null || e.end == null) return created(false, "Please enter the event's start and end");
        if (!e.end.isAfter(e.begin)) return created(false, "The event must end after it starts");
        JsonObject t = b.has("tickets") && b.get("tickets").isJsonObject() ? b.getAsJsonObject("tickets") : new JsonObject();
        e.free = Boolean.parseBoolean(text(t.get("freeOfCharge")));
        e.max = num(t.get("max")) == null ? 0 : num(t.get("max")).intValue();
        e.currency = e.free || blank(text(t.get("currency"))) ? "" : text(t.get("currency")).trim();
        if (!e.free && e.currency.isEmpty()) return created(false, "Please choose the currency");
        e.taxPercentage = blank(text(t.get("taxPercentage"))) ? "0" : text(t.get("taxPercentage")).trim();
        e.taxIncluded = Boolean.parseBoolean(text(t.get("taxIncludedInPrice")));
        JsonArray cats = t.has("categories") && t.get("categories").isJsonArray() ? t.getAsJsonArray("categories") : new JsonArray();
        if (cats.size() == 0) return created(false, "Please add a ticket category");
        int seats = 0;
        for (JsonElement el : cats) {
            JsonObject c = el.getAsJsonObject();
            Category cat = new Category();
            cat.event = e;
            cat.name = blank(text(c.get("name"))) ? title.trim() : text(c.get("name")).trim();
            cat.description = inner(c.get("description"), "body");
            Double maxTickets = num(c.get("maxTickets"));
            Double price = num(c.get("price"));
            cat.maxTickets = maxTickets == null ? 0 : maxTickets.intValue();
            cat.price = e.free || price == null ? 0 : price;
            cat.inception = local(String.valueOf(text(c.get("startSellingDate"))), zone);
            cat.expiration = local(String.valueOf(text(c.get("endSellingDate"))), zone);
            if (cat.maxTickets <= 0) return created(false, "Please enter the number of tickets");
            if (!e.free && cat.price <= 0) return created(false, "Please enter the ticket price");
            if (cat.inception == null || cat.expiration == null || !cat.expiration.isAfter(cat.inception)) {
                return created(false, "Please enter a valid ticket selling period");
            }
            if (cat.expiration.isAfter(e.end)) return created(false, "Ticket sales must close before the event ends");
            seats += cat.maxTickets;
            e.categories.add(cat);
        }
        if (e.max > 0 && seats > e.max) return created(false, "The ticket categories hold more tickets than the event");
        e.id = nextEvent++;
        for (Category cat : e.categories) cat.id = nextCategory++;
        e.orgId = orgId;
        e.shortName = slug;
        e.displayName = title.trim();
        e.description = inner(b.get("description"), "body");
        e.location = inner(b.get("location"), "fullAddress");
        e.timeZone = zone.getId();
        e.imageUrl = blank(r.str("imageUrl")) ? "" : r.str("imageUrl");
        e.websiteUrl = blank(r.str("websiteUrl")) ? null : r.str("websiteUrl");
        e.termsUrl = blank(r.str("termsAndConditionsUrl")) ? null : r.str("termsAndConditionsUrl");
        // The event's call room is its short name: the organiser's details screen starts the call
        // there, the only event key the app holds, and checked-in participants are sent to it.
        e.channel = slug;
        events.put(e.id, e);
        return created(true, "Event created successfully");
    }

    /** A free event of the organisation with one category, from tomorrow for a day. */
    Event addEvent(String orgId, String name) {
        Event e = new Event();
        e.id = nextEvent++;
        e.orgId = orgId;
        e.shortName = e.displayName = name;
        e.description = e.location = "";
        e.timeZone = "UTC";
        e.imageUrl = "";
        e.currency = "";
        e.taxPercentage = "0";
        e.free = true;
        e.begin = Instant.now().plusSeconds(86400);
        e.end = e.begin.plusSeconds(86400);
        Category cat = new Category();
        cat.id = nextCategory++;
        cat.event = e;
        cat.name = name;
        cat.description = "";
        cat.maxTickets = 10;
        cat.inception = Instant.now();
        cat.expiration = e.begin;
        e.categories.add(cat);
        e.channel = name;
        events.put(e.id, e);
        return e;
    }

    /** The last call status ("start" or "end") given to the event, "" if none; null for an unknown event. */
    String callStatus(String name) {
        Event e = named(name);
        return e == null ? null : e.callStatus;
    }

    // ---- views ----

    private Event event(String id) {
        try {
            return events.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int capacity(Event e) {
        int seats = 0;
        for (Category c : e.categories) seats += c.maxTickets;
        return e.max > 0 ? Math.min(e.max, seats) : seats;
    }

    private int taken(Event e, Category c) {
        int n = 0;
        for (Ticket t : tickets) {
            if (c == null ? t.category.event == e : t.category == c) n++;
        }
        return n;
    }

    private int remaining(Category c) {
        return Math.max(0, Math.min(c.maxTickets - taken(null, c), capacity(c.event) - taken(c.event, null)));
    }

    /**
     * A time of the event as its own wall-clock in its time zone, with the literal 'Z' that the
     * app's event screens read as it stands (AddEventActivity sent the times so).
     */
    private static String wallClock(Event e, Instant time) {
        return Z.withZone(ZoneId.of(e.timeZone)).format(time);
    }

    /** The fields the app's parsers and screens read (the description for the tests). */
    JsonObject eventJson(Event e) {
        return obj("id", e.id, "shortName", e.shortName, "displayName", e.displayName, "description", e.description,
                "websiteUrl", e.websiteUrl, "termsAndConditionsUrl", e.termsUrl, "imageUrl", e.imageUrl, "location", e.location,
                "begin", wallClock(e, e.begin), "end", wallClock(e, e.end), "currency", e.currency,
                "vatIncluded", e.taxIncluded, "freeOfCharge", e.free, "regularPrice", e.categories.get(0).price);
    }

    private JsonObject categoryJson(Category c) {
        return obj("id", c.id, "ticketCategoryId", c.id, "name", c.name,
                "categoryDescriptions", arr(List.of(obj("locale", "en", "description", c.description))),
                "price", c.price, "free", c.price == 0, "freeOfCharge", c.event.free,
                "futureSale", Instant.now().isBefore(c.inception), "soldOut", remaining(c) == 0);
    }

    /** One list element: {"event":{…},"categories":[…]}. */
    private JsonObject eventItem(Event e) {
        List<JsonObject> cats = new ArrayList<>();
        for (Category c : e.categories) cats.add(categoryJson(c));
        return obj("event", eventJson(e), "categories", arr(cats));
    }

    private static JsonObject ticketJson(Ticket t) {
        return obj("uuid", t.uuid, "eventId", t.category.event.id, "eventName", t.category.event.displayName,
                "categoryName", t.category.name, "fullName", t.fullName, "email", t.email,
                "status", t.status, "creation", Z.format(t.creation), "confirmedtime", t.confirmed == null ? null : Z.format(t.confirmed));
    }

    private Reply publicEvents(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Event e : events.values()) {
            if (e.end.isAfter(Instant.now())) list.add(eventItem(e));
        }
        return Reply.json(arr(list));
    }

    /** The event for booking; the same object also sits under "publicEvent". */
    private Reply publicEvent(Req r) {
        Event e = event(r.param(0));
        if (e == null) return Reply.json(404, obj("error", "not_found", "message", "Event not found"));
        JsonObject item = eventItem(e);
        item.add("publicEvent", item.deepCopy());
        return Reply.json(item);
    }

    private Reply orgEvents(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Event e : events.values()) {
            if (e.orgId.equals(r.param(0)) && accounts.manages(e.orgId, r.user)) list.add(eventItem(e));
        }
        return Reply.json(arr(list));
    }

    /** Null when the event exists and the caller manages its organisation, otherwise the refusal. */
    private Reply notManaged(Req r, Event e) {
        if (e == null) return Reply.json(404, obj("error", "not_found", "message", "Event not found"));
        if (!accounts.manages(e.orgId, r.user)) {
            return Reply.json(403, obj("error", "forbidden", "message", "Only an admin or moderator of the event's organisation may see this"));
        }
        return null;
    }

    private Reply stats(Req r) {
        Event e = event(r.param(0));
        Reply refused = notManaged(r, e);
        if (refused != null) return refused;
        int sold = 0, checkedIn = 0, pending = 0;
        for (Ticket t : tickets) {
            if (t.category.event != e) continue;
            if (t.status.equals("PENDING")) pending++;
            else sold++;
            if (t.status.equals("CHECKED_IN")) checkedIn++;
        }
        return Reply.json(obj("availableSeats", capacity(e), "soldTickets", sold, "checkedInTickets", checkedIn,
                "pendingTickets", pending));
    }

    private Reply eventTickets(Req r) {
        Event e = event(r.param(0));
        Reply refused = notManaged(r, e);
        if (refused != null) return refused;
        List<JsonObject> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (t.category.event == e && !t.fullName.isEmpty()) list.add(ticketJson(t));
        }
        return Reply.json(arr(list));
    }

    private Reply userTickets(Req r) {
        String name = String.valueOf(r.str("fullName")).trim().replaceAll("\\s+", " ");
        String email = String.valueOf(r.str("email")).trim();
        List<JsonObject> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (email.equalsIgnoreCase(r.user.email) && t.email.equalsIgnoreCase(email) && t.fullName.equalsIgnoreCase(name)) {
                list.add(obj("ticket", ticketJson(t), "event", eventJson(t.category.event)));
            }
        }
        return Reply.json(arr(list));
    }

    private Reply checkIn(Req r) {
        Event e = event(r.param(0));
        Ticket ticket = null;
        for (Ticket t : tickets) {
            if (t.uuid.equals(r.param(1)) && t.category.event == e) ticket = t;
        }
        String status, message, channel = "";
        if (ticket == null) {
            status = "TICKET_NOT_FOUND";
            message = "This ticket was not found";
        } else if (!ticket.status.equals("ACQUIRED") && !ticket.status.equals("CHECKED_IN")) {
            status = "INVALID_TICKET_STATE";
            message = "This ticket is not confirmed or paid yet";
        } else if (!e.callStatus.equals("start")) {
            // The organiser opens the event's room by starting its call; until then nobody enters.
            status = "EVENT_CALL_NOT_STARTED";
            message = "The event's call has not started yet";
        } else if (ticket.status.equals("ACQUIRED")) {
            ticket.status = "CHECKED_IN";
            status = "OK_READY_TO_BE_CHECKED_IN";
            message = "Ready to be checked in";
            channel = e.channel;
        } else {
            status = "ALREADY_CHECK_IN";
            message = "This ticket is already checked in";
            channel = e.channel;
        }
        return Reply.json(obj("ticketAndCheckInResult", obj("result", obj("status", status, "message", message)), "channelId", channel));
    }

    private Reply callStatus(Req r) {
        Event e = null;
        for (Event each : events.values()) {
            if (each.shortName.equalsIgnoreCase(r.param(0).trim()) || each.displayName.equalsIgnoreCase(r.param(0).trim())) e = each;
        }
        if (e == null) return Reply.text("Event not found");
        if (!accounts.manages(e.orgId, r.user)) return Reply.text("Only an admin or moderator may change the event call");
        String status = String.valueOf(r.str("status")).trim().toLowerCase();
        if (!status.equals("start") && !status.equals("end")) return Reply.text("Unknown status " + status);
        e.callStatus = status;
        return Reply.text("DONE");
    }

    // ---- inspection for tests ----

    private Event named(String name) {
        for (Event e : events.values()) {
            if (e.shortName.equalsIgnoreCase(name) || e.displayName.equalsIgnoreCase(name)) return e;
        }
        return null;
    }

    /** A ticket of the event's first category for the attendee, in the given status; its uuid. */
    String addTicket(String shortName, String fullName, String email, String status) {
        Ticket t = new Ticket();
        t.uuid = UUID.randomUUID().toString();
        t.category = named(shortName).categories.get(0);
        t.fullName = fullName;
        t.email = email;
        t.status = status;
        t.creation = Instant.now();
        if (!status.equals("PENDING")) t.confirmed = t.creation;
        tickets.add(t);
        return t.uuid;
    }

    /** "fullName|email|status" of each ticket of the event, oldest first. */
    List<String> tickets(String eventName) {
        List<String> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (t.category.event == named(eventName)) list.add(t.fullName + "|" + t.email + "|" + t.status);
        }
        return list;
    }

    String room(String eventName) {
        return named(eventName).channel;
    }

    void setTicketStatus(String uuid, String status) {
        for (Ticket t : tickets) {
            if (t.uuid.equals(uuid)) t.status = status;
        }
    }

    // ---- reservations and payment ----

    private Reservation reservation(Req r) {
        Reservation res = reservations.get(r.param(0));
        return res != null && res.user == r.user ? res : null;
    }

    private static Reply reserveFailed(String message) {
        return Reply.json(obj("success", false, "Message", message));
    }

    private Reply reserve(Req r) {
        Event e = event(r.param(0));
        if (e == null) return reserveFailed("Event not found");
        Category cat = null;
        for (Category c : e.categories) {
            if (String.valueOf(c.id).equals(String.valueOf(r.str("categoryId")).trim())) cat = c;
        }
        if (cat == null) return reserveFailed("Please choose a ticket category");
        String qtyText = r.str("quantity");
        int qty = qtyText == null || !qtyText.trim().matches("\\d{1,6}") ? 0 : Integer.parseInt(qtyText.trim());
        Instant now = Instant.now();
        if (now.isBefore(cat.inception)) return reserveFailed("Ticket sales have not started yet");
        if (now.isAfter(cat.expiration) || now.isAfter(e.end)) return reserveFailed("Ticket sales are closed");
        if (qty < 1) return reserveFailed("Please enter the number of tickets");
        if (qty > remaining(cat)) return reserveFailed(remaining(cat) == 0 ? "Sold out" : "Only " + remaining(cat) + " tickets are left");
        Reservation res = new Reservation();
        res.id = UUID.randomUUID().toString();
        res.category = cat;
        res.user = r.user;
        for (int i = 0; i < qty; i++) {
            Ticket t = new Ticket();
            t.uuid = UUID.randomUUID().toString();
            t.category = cat;
            t.creation = now;
            res.tickets.add(t);
            tickets.add(t);
        }
        reservations.put(res.id, res);
        return Reply.json(obj("success", true, "data", res.id, "Message", "Tickets reserved: " + qty));
    }

    private Reply attendees(Req r) {
        Reservation res = reservation(r);
        if (res == null) return Reply.json(404, obj("error", "not_found", "message", "Reservation not found"));
        if (res.complete) return Reply.json(409, obj("error", "conflict", "message", "This reservation is already complete"));
        JsonElement list = r.json().get("attendees");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() != res.tickets.size()) {
            return Reply.json(422, obj("error", "invalid", "message", "Please give one attendee for each of the " + res.tickets.size() + " tickets"));
        }
        List<JsonElement> uuids = new ArrayList<>();
        for (int i = 0; i < res.tickets.size(); i++) {
            JsonObject a = list.getAsJsonArray().get(i).getAsJsonObject();
            String name = (inner(a.get("firstName"), "") + " " + inner(a.get("lastName"), "")).trim();
            String email = inner(a.get("email"), "");
            if (name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.json(422, obj("error", "invalid", "message", "Please enter the name and email of attendee " + (i + 1)));
            }
            res.tickets.get(i).fullName = name;
            res.tickets.get(i).email = email;
            uuids.add(Http.el(res.tickets.get(i).uuid));
        }
        return Reply.json(arr(uuids));
    }

    private static double amount(Reservation res) {
        double total = res.tickets.size() * res.category.price;
        Event e = res.category.event;
        return e.taxIncluded ? total : total * (1 + Double.parseDouble(e.taxPercentage) / 100);
    }

    private static boolean attendeesMissing(Reservation res) {
        for (Ticket t : res.tickets) {
            if (t.fullName.isEmpty()) return true;
        }
        return false;
    }

    private static void acquire(Reservation res) {
        for (Ticket t : res.tickets) {
            t.status = "ACQUIRED";
            t.confirmed = Instant.now();
        }
        res.complete = true;
    }

    private Reply confirm(Req r) {
        Reservation res = reservation(r);
        String message;
        if (res == null) message = "Reservation not found";
        else if (attendeesMissing(res)) message = "Please add the attendees first";
        else if (res.complete) return Reply.json(obj("reserveStatus", true, "continuePayment", false, "message", "This reservation is already confirmed"));
        else if (amount(res) == 0) {
            acquire(res);
            return Reply.json(obj("reserveStatus", true, "continuePayment", false, "message", "Your reservation is confirmed"));
        } else {
            return Reply.json(obj("reserveStatus", true, "continuePayment", true,
                    "message", String.format(Locale.US, "Please pay %s %.2f", res.category.event.currency, amount(res))));
        }
        return Reply.json(obj("reserveStatus", false, "continuePayment", false, "message", message));
    }

    private Reply pay(Req r) {
        Reservation res = reservation(r);
        if (res == null) return Reply.json(obj("status", false, "details", "Reservation not found"));
        if (attendeesMissing(res)) return Reply.json(obj("status", false, "details", "Please add the attendees first"));
        if (res.complete) return Reply.json(obj("status", true, "details", "This reservation is already complete"));
        if (!paymentsAccepted) return Reply.json(obj("status", false, "details", "The payment was not accepted"));
        String paid = String.format(Locale.US, "Payment of %s %.2f is done successfully", res.category.event.currency, amount(res));
        acquire(res);
        return Reply.json(obj("status", true, "details", paid));
    }

    private Reply reservationTickets(Req r) {
        Reservation res = reservation(r);
        if (res == null) return Reply.text("Reservation not found");
        if (!res.complete) return Reply.text("Payment not done for for reservation");
        List<JsonElement> uuids = new ArrayList<>();
        for (Ticket t : res.tickets) uuids.add(Http.el(t.uuid));
        return Reply.json(arr(uuids));
    }
}
