/*
 * Part of the stand-in for the DialTM backend (see BackendServer): an organisation's levels and
 * topics, the meetings of its topics, calendar events, meeting search by code and call logs.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Http.Reply;
import static backend.Http.Req;
import static backend.Http.arr;
import static backend.Http.blank;
import static backend.Http.fail;
import static backend.Http.obj;
import static backend.Http.ok;

final class Meetings {

    static final DateTimeFormatter UTC_TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> SCHEDULE_TYPES = List.of("onetime", "recurring_daily", "select_day", "monthly");

    static final class Level {
        String id, orgId, name;
        int idx;
    }

    static final class Topic {
        String id, orgId, name;
    }

    static final class Meeting {
        String id, orgId, topicId, code, scheduleType, scheduleVal, startDate, startTime, endDate, endTime, googleEventId;
    }

    private static final class CalendarEvent {
        String id, orgId, topicId;
    }

    private static final class CallLog {
        Accounts.User user;
        String room, startTime;
    }

    private final Accounts accounts;
    private final List<Level> levels = new ArrayList<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final Map<String, Meeting> meetings = new LinkedHashMap<>();
    private final Map<String, CalendarEvent> calendarEvents = new LinkedHashMap<>();
    private final List<CallLog> callLogs = new ArrayList<>();
    private int nextLevel = 1, nextTopic = 1, nextMeeting = 1;

    Meetings(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(Http http) {
        http.add("GET", "/api/orgs/{}/levels", true, this::levels);
        http.add("POST", "/api/orgs/{}/levels", true, this::addLevel);
        http.add("POST", "/api/orgs/{}/levels/{}", true, this::updateLevel);
        http.add("DELETE", "/api/orgs/{}/levels/{}", true, this::deleteLevel);
        http.add("GET", "/api/orgs/{}/topics", true, this::topics);
        http.add("POST", "/api/orgs/{}/topics", true, this::addTopic);
        http.add("DELETE", "/api/orgs/{}/topics/{}", true, this::deleteTopic);
        http.add("GET", "/api/users/{}/meetings", true, this::userMeetings);
        http.add("POST", "/api/orgs/{}/topics/{}/meetings", true, this::createMeeting);
        http.add("GET", "/api/orgs/{}/topics/{}/meetings/{}", true, this::meeting);
        http.add("POST", "/api/orgs/{}/topics/{}/meetings/{}", true, this::updateMeeting);
        http.add("DELETE", "/api/orgs/{}/topics/{}/meetings/{}", true, this::deleteMeeting);
        http.add("POST", "/api/orgs/{}/topics/{}/google-events", true, this::createCalendarEvent);
        http.add("POST", "/api/orgs/{}/topics/{}/google-events/{}", true, this::updateCalendarEvent);
        http.add("GET", "/api/meetings/search", false, this::search);
        http.add("GET", "/api/users/{}/call-logs", true, this::callLogs);
        // The conference server's side: the SDK reports each join with the user's reference id.
        http.add("POST", "/conference/joins", false, this::joined);
    }

    /** Records that the user joined this room (now, UTC). */
    void recordCall(Accounts.User user, String room) {
        recordCall(user, room, LocalDateTime.now(ZoneOffset.UTC).format(UTC_TEXT));
    }

    void recordCall(Accounts.User user, String room, String startTime) {
        CallLog log = new CallLog();
        log.user = user;
        log.room = room;
        log.startTime = startTime;
        callLogs.add(log);
    }

    /** A one-time meeting of today (UTC) with this code. */
    Meeting addMeeting(String orgId, String topicId, String code) {
        Meeting m = new Meeting();
        m.id = String.valueOf(nextMeeting++);
        m.orgId = orgId;
        m.topicId = topicId;
        m.code = code;
        m.googleEventId = "";
        m.scheduleType = "onetime";
        m.scheduleVal = "-1";
        m.startDate = m.endDate = LocalDateTime.now(ZoneOffset.UTC).format(UTC_TEXT);
        m.startTime = m.startDate.substring(11);
        m.endTime = "23:59:59";
        meetings.put(m.id, m);
        return m;
    }

    Level addLevel(String orgId, String name) {
        Level l = new Level();
        l.id = String.valueOf(nextLevel++);
        l.orgId = orgId;
        l.name = name.trim();
        l.idx = orgLevels(orgId).size() + 1;
        levels.add(l);
        return l;
    }

    Topic addTopic(String orgId, String name) {
        Topic t = new Topic();
        t.id = String.valueOf(nextTopic++);
        t.orgId = orgId;
        t.name = name.trim();
        topics.put(t.id, t);
        return t;
    }

    private List<Level> orgLevels(String orgId) {
        List<Level> list = new ArrayList<>();
        for (Level l : levels) {
            if (l.orgId.equals(orgId)) list.add(l);
        }
        list.sort(Comparator.comparingInt(l -> l.idx));
        return list;
    }

    private Level level(String orgId, String levelId) {
        for (Level l : levels) {
            if (l.orgId.equals(orgId) && l.id.equals(levelId)) return l;
        }
        return null;
    }

    private Topic topic(String orgId, String topicId) {
        Topic t = topics.get(topicId);
        return t != null && t.orgId.equals(orgId) ? t : null;
    }

    /** Null when the caller belongs to the organisation (and manages it, if asked), else why not. */
    private String refusal(Req r, String orgId, boolean manage) {
        if (accounts.org(orgId) == null) return "Unknown organisation " + orgId;
        if (accounts.member(orgId, r.user) == null) return "You are not a member of this organisation";
        if (manage && !accounts.manages(orgId, r.user)) return "Only an admin or moderator may change this";
        return null;
    }

    // ---- levels ----

    private Reply levels(Req r) {
        String refused = refusal(r, r.param(0), false);
        if (refused != null) return fail(403, refused);
        List<JsonObject> data = new ArrayList<>();
        for (Level l : orgLevels(r.param(0))) {
            data.add(obj("levelId", l.id, "levelIdx", String.valueOf(l.idx), "levelDisplayName", l.name));
        }
        return ok(200, data.size() + " levels", arr(data));
    }

    private Reply addLevel(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        String name = r.str("levelDisplayName");
        if (blank(name)) return fail(400, "Please enter the level name");
        for (Level l : orgLevels(r.param(0))) {
            if (l.name.equalsIgnoreCase(name.trim())) return fail(409, "This level already exists");
        }
        Level l = addLevel(r.param(0), name);
        return Reply.json(obj("code", 201, "success", true, "message", "Level added", "levelId", l.id));
    }

    private Reply updateLevel(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        Level l = level(r.param(0), r.param(1));
        if (l == null) return fail(404, "Unknown level");
        String name = r.str("levelDisplayName");
        if (blank(name)) return fail(400, "Please enter the level name");
        for (Level other : orgLevels(r.param(0))) {
            if (other != l && other.name.equalsIgnoreCase(name.trim())) return fail(409, "This level already exists");
        }
        l.name = name.trim();
        return Reply.json(obj("code", 201, "success", true, "message", "Level updated"));
    }

    private Reply deleteLevel(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        Level l = level(r.param(0), r.param(1));
        if (l == null) return fail(404, "Unknown level");
        levels.remove(l);
        int idx = 1;
        for (Level rest : orgLevels(r.param(0))) rest.idx = idx++;
        return ok(200, "Level deleted", null);
    }

    // ---- topics ----

    private Reply topics(Req r) {
        String refused = refusal(r, r.param(0), false);
        if (refused != null) return fail(403, refused);
        List<JsonObject> data = new ArrayList<>();
        for (Topic t : topics.values()) {
            if (t.orgId.equals(r.param(0))) data.add(obj("topicId", t.id, "topicGenerateName", t.name));
        }
        return ok(200, data.size() + " topics", arr(data));
    }

    private Reply addTopic(Req r) {
        String orgId = r.param(0);
        String refused = refusal(r, orgId, true);
        if (refused != null) return fail(403, refused);
        String name = r.str("topicGenerateName");
        int levelCount = orgLevels(orgId).size();
        if (levelCount == 0) return fail(400, "Add a level before adding topics");
        String[] parts = blank(name) ? new String[0] : name.split("/", -1);
        boolean partsBlank = false;
        for (String part : parts) partsBlank |= blank(part);
        if (parts.length != levelCount || partsBlank) {
            return fail(400, "The topic needs one name for each of the " + levelCount + " levels");
        }
        for (Topic t : topics.values()) {
            if (t.orgId.equals(orgId) && t.name.equalsIgnoreCase(name.trim())) {
                return fail(409, "This topic already exists");
            }
        }
        Topic t = addTopic(orgId, name);
        return Reply.json(obj("code", 201, "success", true, "message", "Topic added", "topicId", t.id));
    }

    private Reply deleteTopic(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        Topic t = topic(r.param(0), r.param(1));
        if (t == null) return fail(404, "Unknown topic");
        topics.remove(t.id);
        meetings.values().removeIf(m -> m.topicId.equals(t.id));
        return ok(200, "Topic deleted", null);
    }

    // ---- meetings ----

    private JsonObject meetingJson(Meeting m, Accounts.User user) {
        Accounts.Member member = accounts.member(m.orgId, user);
        return obj("userUid", user.extId, "orgId", m.orgId, "orgName", accounts.org(m.orgId).name,
                "topicId", m.topicId, "topicName", topics.get(m.topicId).name,
                "roleId", member == null ? "" : Accounts.ROLE_IDS.get(member.role), "roleName", member == null ? "" : member.role,
                "orgMeetingId", m.id, "orgMeetingCode", m.code, "meetingId", m.id,
                "scheduleType", m.scheduleType, "scheduleVal", m.scheduleVal,
                "startDate", m.startDate, "startTime", m.startTime, "endDate", m.endDate, "endTime", m.endTime,
                "googleEventId", m.googleEventId == null ? "" : m.googleEventId);
    }

    private Reply userMeetings(Req r) {
        Reply refused = Accounts.notSelf(r, r.param(0));
        if (refused != null) return refused;
        List<Meeting> mine = new ArrayList<>();
        for (Meeting m : meetings.values()) {
            if (accounts.member(m.orgId, r.user) != null) mine.add(m);
        }
        mine.sort(Comparator.comparing((Meeting m) -> m.startDate).thenComparing(m -> m.startTime));
        List<JsonObject> data = new ArrayList<>();
        for (Meeting m : mine) data.add(meetingJson(m, r.user));
        return ok(200, data.isEmpty() ? "No meetings are scheduled" : data.size() + " meetings found", arr(data));
    }

    private Reply meeting(Req r) {
        String refused = refusal(r, r.param(0), false);
        if (refused != null) return fail(403, refused);
        Meeting m = meetings.get(r.param(2));
        if (m == null || !m.orgId.equals(r.param(0)) || !m.topicId.equals(r.param(1))) return fail(404, "Meeting not found");
        return ok(200, "Meeting details found", meetingJson(m, r.user));
    }

    /** Checks the schedule fields of a create or update body; null when they are fine. */
    private static String badSchedule(Req r) {
        String type = r.str("scheduleType");
        String val = r.str("scheduleVal");
        if (!SCHEDULE_TYPES.contains(type)) return "Unknown schedule type " + type;
        if (type.equals("select_day") ? val == null || !val.matches("[01]{7}") || !val.contains("1")
                : val == null || !(val.equals("-1") || val.matches("[01]{7}"))) {
            return "Invalid schedule value " + val;
        }
        for (String key : new String[]{"startDate", "endDate"}) {
            if (r.str(key) == null || !r.str(key).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return "Invalid " + key;
        }
        for (String key : new String[]{"startTime", "endTime"}) {
            if (r.str(key) == null || !r.str(key).matches("\\d{2}:\\d{2}:\\d{2}")) return "Invalid " + key;
        }
        if (r.str("endDate").compareTo(r.str("startDate")) < 0) return "The end date is before the start date";
        return null;
    }

    private static void setSchedule(Meeting m, Req r) {
        m.scheduleType = r.str("scheduleType");
        m.scheduleVal = r.str("scheduleVal");
        m.startDate = r.str("startDate");
        m.startTime = r.str("startTime");
        m.endDate = r.str("endDate");
        m.endTime = r.str("endTime");
    }

    private Reply createMeeting(Req r) {
        String orgId = r.param(0);
        String refused = refusal(r, orgId, true);
        if (refused != null) return fail(403, refused);
        Topic t = topic(orgId, r.param(1));
        if (t == null) return fail(404, "Unknown topic");
        String code = r.str("orgMeetingCode");
        if (code == null || !code.matches("[A-Za-z0-9-]{10,}")) return fail(400, "Invalid meeting code");
        String bad = badSchedule(r);
        if (bad != null) return fail(400, bad);
        for (Meeting other : meetings.values()) {
            if (other.code.equalsIgnoreCase(code)) {
                return other.topicId.equals(t.id) ? Reply.json(obj("code", 201, "success", true, "message", "Meeting already created"))
                        : fail(409, "This meeting code is already in use");
            }
        }
        Meeting m = new Meeting();
        m.id = String.valueOf(nextMeeting++);
        m.orgId = orgId;
        m.topicId = t.id;
        m.code = code;
        m.googleEventId = blank(r.str("googleMeetId")) ? "" : r.str("googleMeetId");
        setSchedule(m, r);
        meetings.put(m.id, m);
        return Reply.json(obj("code", 201, "success", true, "message", "Meeting created", "meetingId", m.id));
    }

    private Reply updateMeeting(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        Meeting m = meetings.get(r.param(2));
        if (m == null || !m.orgId.equals(r.param(0)) || !m.topicId.equals(r.param(1))) return fail(404, "Meeting not found");
        String bad = badSchedule(r);
        if (bad != null) return fail(400, bad);
        setSchedule(m, r);
        return Reply.json(obj("code", 201, "success", true, "message", "Meeting updated"));
    }

    private Reply deleteMeeting(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return fail(403, refused);
        Meeting m = meetings.get(r.param(2));
        if (m == null || !m.orgId.equals(r.param(0)) || !m.topicId.equals(r.param(1))) {
            return Reply.json(obj("success", false, "message", "Meeting not found"));
        }
        meetings.remove(m.id);
        return Reply.json(obj("success", true, "message", "Meeting deleted"));
    }

    // ---- calendar events ----

    /** Also answers an update whose event id is empty (the app then sends the update here). */
    private Reply createCalendarEvent(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return Reply.json(obj("status", false, "message", refused));
        Topic t = topic(r.param(0), r.param(1));
        if (t == null) return Reply.json(obj("status", false, "message", "Unknown topic"));
        String bad = badSchedule(r);
        if (bad != null) return Reply.json(obj("status", false, "message", bad));
        CalendarEvent e = new CalendarEvent();
        e.id = "cal" + UUID.randomUUID().toString().replace("-", "");
        e.orgId = t.orgId;
        e.topicId = t.id;
        calendarEvents.put(e.id, e);
        return Reply.json(obj("status", true, "googleURL", e.id, "message", "Calendar event created"));
    }

    private Reply updateCalendarEvent(Req r) {
        String refused = refusal(r, r.param(0), true);
        if (refused != null) return Reply.json(obj("status", false, "message", refused));
        CalendarEvent e = calendarEvents.get(r.param(2));
        if (e == null || !e.orgId.equals(r.param(0)) || !e.topicId.equals(r.param(1))) {
            return Reply.json(obj("status", false, "message", "Calendar event not found"));
        }
        String bad = badSchedule(r);
        if (bad != null) return Reply.json(obj("status", false, "message", bad));
        return Reply.json(obj("status", true, "googleURL", e.id, "message", "Calendar event updated"));
    }

    // ---- search and call logs ----

    /** Open to guests (no token). */
    private Reply search(Req r) {
        String code = r.str("code");
        for (Meeting m : meetings.values()) {
            if (!blank(code) && m.code.equalsIgnoreCase(code.trim())) {
                return ok(200, "Meeting found", obj("room", m.code));
            }
        }
        // No message: the app shows its own text for an unknown code.
        return Reply.json(obj("code", 404, "success", false));
    }

    /** A join reported by the conference SDK, {room, userRefId}: the call log entry of that user. */
    private Reply joined(Req r) {
        Accounts.User user = accounts.userByExtId(r.str("userRefId"));
        if (user == null || blank(r.str("room"))) return fail(404, "Unknown user or room");
        recordCall(user, r.str("room").trim());
        return ok(200, "Call recorded", null);
    }

    /** The user's calls, newest first. */
    private List<CallLog> logsOf(Accounts.User user) {
        List<CallLog> logs = new ArrayList<>();
        for (int i = callLogs.size() - 1; i >= 0; i--) {
            if (callLogs.get(i).user == user) logs.add(callLogs.get(i));
        }
        return logs;
    }

    /** The rooms of the user's calls, newest first. */
    List<String> calls(Accounts.User user) {
        List<String> rooms = new ArrayList<>();
        for (CallLog log : logsOf(user)) rooms.add(log.room);
        return rooms;
    }

    private Reply callLogs(Req r) {
        Reply refused = Accounts.notSelf(r, r.param(0));
        if (refused != null) return refused;
        int limit = blank(r.str("limit")) ? 20 : Integer.parseInt(r.str("limit").trim());
        List<JsonObject> data = new ArrayList<>();
        for (CallLog log : logsOf(r.user)) {
            if (data.size() < limit) data.add(obj("room", log.room, "startTime", log.startTime));
        }
        return ok(200, data.isEmpty() ? "No calls yet" : data.size() + " calls", arr(data));
    }
}
