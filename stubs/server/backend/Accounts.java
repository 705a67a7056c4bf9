/*
 * Part of the stand-in for the DialTM backend (see BackendServer): users and passwords, the
 * OAuth-like token endpoint, registration, password reset and change, profiles, organisations,
 * their members and roles, and the event API key.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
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

final class Accounts {

    /** The app's client id and secret, as CommonUtils.encodeClientIDAndSecret() sends them. */
    static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    static final String CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";
    static final long ACCESS_SECONDS = 3600;
    static final long REFRESH_SECONDS = 30L * 24 * 3600;
    static final Map<String, String> ROLE_IDS = Map.of("admin", "1", "moderator", "2", "participant", "3");

    static final class User {
        String extId, email, password, firstName, lastName, phone;

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Org {
        String id, name, code, address, contact, email, countryId, stateId, cityId, industryId;
    }

    static final class Member {
        String id, refId, role, apiKey;
        Org org;
        User user;
    }

    private static final class Token {
        User user;
        Instant expires;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    final List<String> resetRequests = new ArrayList<>();
    private int nextOrg = 1, nextMember = 1;

    void routes(Http http) {
        http.add("POST", "/oauth/token", false, this::token);
        http.add("GET", "/oauth/user", true, this::currentUser);
        http.add("POST", "/api/users/register", false, this::register);
        http.add("POST", "/api/users/forgot-password", false, this::forgotPassword);
        http.add("POST", "/api/users/reset-password", true, this::resetPassword);
        http.add("GET", "/api/users/{}/profile", true, this::profile);
        http.add("POST", "/api/orgs", true, this::createOrg);
        http.add("POST", "/api/orgs/{}/users/{}/event-api-key", true, this::eventApiKey);
    }

    // ---- state used by the other areas and by BackendServer ----

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase());
    }

    User userByExtId(String extId) {
        for (User u : users.values()) {
            if (u.extId.equals(extId)) return u;
        }
        return null;
    }

    User addUser(String email, String password, String firstName, String lastName) {
        User u = new User();
        u.extId = UUID.randomUUID().toString();
        u.email = email.trim().toLowerCase();
        u.password = password;
        u.firstName = firstName == null ? "" : firstName.trim();
        u.lastName = lastName == null ? "" : lastName.trim();
        u.phone = "";
        users.put(u.email, u);
        return u;
    }

    Org org(String id) {
        return orgs.get(id);
    }

    Org createOrg(String name, User admin) {
        Org o = new Org();
        o.id = String.valueOf(nextOrg++);
        o.name = name.trim();
        String letters = o.name.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        o.code = letters.substring(0, Math.min(4, letters.length())) + o.id;
        orgs.put(o.id, o);
        addMember(o, admin, "admin");
        return o;
    }

    Org orgNamed(String name) {
        for (Org o : orgs.values()) {
            if (o.name.equalsIgnoreCase(name.trim())) return o;
        }
        return null;
    }

    Member addMember(Org org, User user, String role) {
        Member m = member(org.id, user);
        if (m == null) {
            m = new Member();
            m.id = String.valueOf(nextMember++);
            m.refId = UUID.randomUUID().toString();
            m.org = org;
            m.user = user;
            members.add(m);
        }
        m.role = role.toLowerCase();
        return m;
    }

    Member member(String orgId, User user) {
        for (Member m : members) {
            if (m.org.id.equals(orgId) && m.user == user) return m;
        }
        return null;
    }

    List<Member> memberships(User user) {
        List<Member> list = new ArrayList<>();
        for (Member m : members) {
            if (m.user == user) list.add(m);
        }
        return list;
    }

    /** True when the user is an admin or moderator of the organisation. */
    boolean manages(String orgId, User user) {
        Member m = member(orgId, user);
        return m != null && (m.role.equals("admin") || m.role.equals("moderator"));
    }

    User userForAccessToken(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Token t = accessTokens.get(authorization.substring(7).trim());
        return t == null || t.expires.isBefore(Instant.now()) ? null : t.user;
    }

    String issueAccessToken(User user) {
        return issue(accessTokens, user, ACCESS_SECONDS);
    }

    void expireAccessTokens() {
        accessTokens.values().forEach(t -> t.expires = Instant.EPOCH);
    }

    void expireRefreshTokens() {
        refreshTokens.values().forEach(t -> t.expires = Instant.EPOCH);
    }

    private String issue(Map<String, Token> store, User user, long seconds) {
        Token t = new Token();
        t.user = user;
        t.expires = Instant.now().plusSeconds(seconds);
        String value = UUID.randomUUID().toString();
        store.put(value, t);
        return value;
    }

    /** Null when the path's user id is the caller's own, otherwise the refusal to send. */
    static Reply notSelf(Req r, String extId) {
        return r.user.extId.equals(extId) ? null : fail(403, "You may only read your own details");
    }

    // ---- endpoints ----

    private Reply token(Req r) {
        String expected = "Basic " + Base64.getEncoder().encodeToString((CLIENT_ID + ":" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(r.header("Authorization"))) {
            return Reply.json(401, obj("error", "invalid_client", "message", "Unknown client"));
        }
        String grant = String.valueOf(r.str("grant_type"));
        User user;
        String refresh;
        if (grant.equals("password")) {
            user = user(r.str("username"));
            if (user == null || !user.password.equals(r.str("password"))) {
                return Reply.json(obj("error", "invalid_grant", "message", "Invalid username or password"));
            }
            refresh = issue(refreshTokens, user, REFRESH_SECONDS);
        } else if (grant.equals("refresh_token")) {
            refresh = String.valueOf(r.str("refresh_token"));
            Token t = refreshTokens.get(refresh);
            if (t == null || t.expires.isBefore(Instant.now())) {
                return Reply.json(401, obj("error", "invalid_grant", "message", "Refresh token is invalid or expired"));
            }
            user = t.user;
        } else {
            return Reply.json(obj("error", "unsupported_grant_type", "message", "Unsupported grant type " + grant));
        }
        return Reply.json(obj("access_token", issueAccessToken(user), "token_type", "bearer", "refresh_token", refresh,
                "expires_in", ACCESS_SECONDS, "scope", "read write"));
    }

    private Reply currentUser(Req r) {
        return Reply.json(obj("externalId", r.user.extId, "name", r.user.email, "principal", obj("name", r.user.email)));
    }

    private Reply register(Req r) {
        String email = r.str("emailId");
        String name = r.str("firstName");
        String password = r.str("password");
        if (blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.json(obj("success", false, "message", "Please enter a valid email id"));
        }
        if (blank(name)) return Reply.json(obj("success", false, "message", "Please enter your name"));
        if (blank(password)) return Reply.json(obj("success", false, "message", "Please enter a password"));
        if (!password.equals(r.str("confPassword"))) {
            return Reply.json(obj("success", false, "message", "Passwords do not match"));
        }
        if (user(email) != null) return Reply.json(obj("success", false, "message", "Email already registered"));
        String[] names = name.trim().split("\\s+", 2);
        User u = addUser(email, password, names[0], names.length > 1 ? names[1] : "");
        u.phone = blank(r.str("phoneNo")) ? "" : r.str("phoneNo");
        return Reply.json(obj("success", true, "message", "Registration successful"));
    }

    private Reply forgotPassword(Req r) {
        User u = user(r.str("emailId"));
        if (u == null) return Reply.json(obj("success", false, "message", "No account is registered with this email id"));
        resetRequests.add(u.email);
        return Reply.json(obj("success", true, "message", "A password reset link has been sent to " + u.email));
    }

    private Reply resetPassword(Req r) {
        String email = r.str("emailId");
        String password = r.str("password");
        if (!blank(email) && !email.trim().equalsIgnoreCase(r.user.email)) {
            return Reply.json(obj("success", false, "message", "This email id does not belong to your account"));
        }
        if (!r.user.password.equals(r.str("currentPassword"))) {
            return Reply.json(obj("success", false, "message", "Please enter valid current password"));
        }
        if (blank(password)) return Reply.json(obj("success", false, "message", "Please enter a new password"));
        if (r.str("confPassword") != null && !password.equals(r.str("confPassword"))) {
            return Reply.json(obj("success", false, "message", "Passwords do not match"));
        }
        r.user.password = password;
        return Reply.json(obj("success", true, "message", "Your password has been changed"));
    }

    private Reply profile(Req r) {
        Reply refused = notSelf(r, r.param(0));
        if (refused != null) return refused;
        List<JsonObject> data = new ArrayList<>();
        for (Member m : memberships(r.user)) data.add(profileItem(r.user, m));
        if (data.isEmpty()) data.add(profileItem(r.user, null));
        return ok(200, "User details found", arr(data));
    }

    private JsonObject profileItem(User u, Member m) {
        return obj("orgId", m == null ? "-1" : m.org.id, "orgUserId", m == null ? "-1" : m.id,
                "extName", u.name(), "userFirstName", u.firstName, "userLastName", u.lastName,
                "extEmail", u.email, "extContact", u.phone, "loginStrategy", "local", "extAvatar", "",
                "orgUserRefId", m == null ? "-1" : m.refId, "roleName", m == null ? "participant" : m.role,
                "orgName", m == null ? "-1" : m.org.name, "orgCode", m == null ? "-1" : m.org.code,
                "roleId", m == null ? "-1" : ROLE_IDS.get(m.role));
    }

    private Reply createOrg(Req r) {
        String name = r.str("orgName");
        if (blank(name)) return fail(400, "Please enter the organisation name");
        for (Org o : orgs.values()) {
            if (o.name.equalsIgnoreCase(name.trim())) return fail(409, "An organisation with this name already exists");
        }
        Org o = createOrg(name, r.user);
        o.address = r.str("address");
        o.contact = r.str("adminContact");
        o.email = r.str("adminEmail");
        o.countryId = r.str("countryId");
        o.stateId = r.str("stateId");
        o.cityId = r.str("cityId");
        o.industryId = r.str("industryId");
        return Reply.json(obj("code", 201, "success", true, "message", "Organisation created", "orgId", o.id));
    }

    private Reply eventApiKey(Req r) {
        Member m = member(r.param(0), r.user);
        if (m == null || !m.id.equals(r.param(1))) return fail(403, "You are not this member of the organisation");
        if (m.apiKey == null) m.apiKey = UUID.randomUUID().toString().replace("-", "");
        return ok(200, "Event API key", obj("eventtokenKey", m.apiKey));
    }
}
