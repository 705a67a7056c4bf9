/*
 * Part of the stand-in for the DialTM backend (see BackendServer): the countries, states, cities
 * and industries lookups (request codes 24-27), read from places.json next to this class.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import static backend.Http.Reply;
import static backend.Http.Req;
import static backend.Http.fail;
import static backend.Http.ok;

final class Places {

    private final JsonObject places;

    Places() {
        try (InputStream in = Places.class.getResourceAsStream("places.json")) {
            places = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void routes(Http http) {
        http.add("GET", "/api/lookups/countries", false, r -> list(places.getAsJsonArray("countries"), "states"));
        http.add("GET", "/api/lookups/countries/{}/states", false, this::states);
        http.add("GET", "/api/lookups/states/{}/cities", false, this::cities);
        http.add("GET", "/api/lookups/industries", false, r -> list(places.getAsJsonArray("industries"), null));
    }

    private Reply states(Req r) {
        for (JsonElement c : places.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("countryId").getAsString().equalsIgnoreCase(r.param(0))) {
                return list(c.getAsJsonObject().getAsJsonArray("states"), "cities");
            }
        }
        return fail(404, "Unknown country " + r.param(0));
    }

    private Reply cities(Req r) {
        for (JsonElement c : places.getAsJsonArray("countries")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("states")) {
                if (s.getAsJsonObject().get("stateId").getAsString().equalsIgnoreCase(r.param(0))) {
                    return list(s.getAsJsonObject().getAsJsonArray("cities"), null);
                }
            }
        }
        return fail(404, "Unknown state " + r.param(0));
    }

    /** The entries without their nested list (a country's states, a state's cities). */
    private static Reply list(JsonArray entries, String nested) {
        JsonArray data = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            if (nested != null) copy.remove(nested);
            data.add(copy);
        }
        return ok(200, data.size() + " found", data);
    }
}
