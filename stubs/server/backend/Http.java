/*
 * Part of the stand-in for the DialTM backend (see BackendServer): the router, the request and
 * reply types and the JSON helpers the areas share.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        String method;
        Pattern pattern;
        boolean auth;
        Handler handler;
    }

    private final BackendServer server;
    private final List<Route> routes = new ArrayList<>();

    Http(BackendServer server) {
        this.server = server;
    }

    /** Every {} in the path is one path parameter. */
    void add(String method, String path, boolean auth, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.pattern = Pattern.compile(path.replace("{}", "([^/]+)"));
        route.auth = auth;
        route.handler = handler;
        routes.add(route);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Req(ex, ex.getRequestBody().readAllBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("error", "server_error", "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) {
                r.params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            }
            synchronized (server) {
                if (route.auth) {
                    r.user = server.accounts.userForAccessToken(r.header("Authorization"));
                    if (r.user == null) {
                        return Reply.json(401, obj("error", "invalid_token", "message", "Access token is missing, invalid or expired"));
                    }
                }
                return route.handler.handle(r);
            }
        }
        return pathKnown ? Reply.json(405, obj("error", "method_not_allowed", "message", r.method + " not allowed on " + r.path))
                : Reply.json(404, obj("error", "not_found", "message", "No such resource " + r.path));
    }

    /** One request: method, path (no trailing slash), path parameters, query, headers and body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        private final HttpExchange ex;
        String[] params = new String[0];
        Accounts.User user;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            this.query = form(ex.getRequestURI().getRawQuery());
        }

        String param(int i) {
            return params[i];
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body as an object: JSON, or form fields as strings; empty when there is none. */
        JsonObject json() {
            if (json == null) {
                String type = String.valueOf(header("Content-Type")).toLowerCase();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = new JsonObject();
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    form(text).forEach(json::addProperty);
                } else if (text.startsWith("{")) {
                    json = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            return json;
        }

        /** A body field (as text) or, failing that, a query parameter; null when absent. */
        String str(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return query.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        private static Map<String, String> form(String text) {
            Map<String, String> map = new HashMap<>();
            if (text == null || text.isEmpty()) return map;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(JsonElement e) {
            return json(200, e);
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String s) {
            return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A JSON object from key, value pairs; values are strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The envelope Parse checks: {"code":…,"success":true,"message":…,"data":…}. */
    static Reply ok(int code, String message, Object data) {
        JsonObject o = obj("code", code, "success", true, "message", message);
        if (data != null) o.add("data", el(data));
        return Reply.json(o);
    }

    /** A business failure: still HTTP 200, with success false and its own code. */
    static Reply fail(int code, String message) {
        return Reply.json(obj("code", code, "success", false, "message", message));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equalsIgnoreCase("null");
    }
}
