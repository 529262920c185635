/*
 * Local stand-in for the app's backend, used by the start command and tests (not the real service).
 * State: the data read from stubs/server/data.json plus what the server keeps in memory (users,
 * session cookies, OTP codes, orders, payments, bookings, subscriptions, ratings, feedback), and
 * the small JSON and time helpers the dispatcher uses.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

final class State {
    static final Gson GSON = new Gson();

    final JsonObject data;
    /** Users by mobile number (digits only); each record is a mutable JSON object (wallet, saved cards, ...). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session cookie value to mobile number. */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** SSO login tokens not yet used, to the mobile number they sign in. */
    final Map<String, String> ssoTokens = new LinkedHashMap<>();
    /** Last OTP issued per mobile number. */
    final Map<String, String> otps = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Payments that wait for a gateway: id to {kind, ids, amount, user, paid}. */
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    /** Ratings per food id, then per user. */
    final Map<String, Map<String, JsonObject>> ratings = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int sequence = 10000;

    State(JsonObject data) {
        this.data = data;
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            users.put(digits(str(user, "mobilenumber")), user);
        }
    }

    /** Reads data.json: system property stubserver.data, then stubs/server/data.json from the working directory or above the class location. */
    static JsonObject loadData() throws IOException {
        List<File> candidates = new ArrayList<>();
        String property = System.getProperty("stubserver.data");
        if (property != null) candidates.add(new File(property));
        candidates.add(new File("stubs/server/data.json"));
        try {
            File dir = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) candidates.add(new File(dir, "stubs/server/data.json"));
        } catch (Exception ignored) {
        }
        for (File f : candidates) {
            if (f.isFile()) return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        throw new IOException("stubs/server/data.json not found (set -Dstubserver.data=<path>)");
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    String otp() {
        return String.format("%04d", 1000 + random.nextInt(9000));
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    JsonObject user(String mobile) {
        return mobile == null ? null : users.get(digits(mobile));
    }

    JsonObject food(String foodId) {
        JsonElement e = data.getAsJsonObject("menu").get(foodId);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject restaurant(String id) {
        JsonElement e = data.getAsJsonObject("restaurants").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject foodcourt(String id) {
        JsonElement e = id == null ? null : data.getAsJsonObject("foodcourts").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject location(String id) {
        for (JsonElement e : data.getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("locationid").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The food court that lists a restaurant ("fc1:r1" belongs to "fc1"). */
    String foodcourtOf(String restaurantId) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("foodcourts").entrySet()) {
            if (arr(e.getValue().getAsJsonObject(), "restaurants").contains(new JsonPrimitive(restaurantId))) return e.getKey();
        }
        return null;
    }

    String locationOf(String foodcourtId) {
        for (JsonElement e : data.getAsJsonArray("locations")) {
            if (arr(e.getAsJsonObject(), "foodcourts").contains(new JsonPrimitive(String.valueOf(foodcourtId)))) return str(e.getAsJsonObject(), "locationid");
        }
        return null;
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray a(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(tree(v));
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? fallback : s;
    }

    static double num(JsonObject o, String key, double fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    /** An object member; query-string values that hold JSON text are parsed. */
    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonPrimitive()) e = parse(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonPrimitive()) e = parse(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonElement parse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- time helpers -------------------------------------------------------------------------

    static String now(String pattern) {
        return format(new Date(), pattern);
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    static Date daysFromNow(int days) {
        return new Date(System.currentTimeMillis() + days * 86_400_000L);
    }

    /** Server time as the legacy protocol sends it ("dd-MM-yy HH:mm:ss", UTC). */
    static String serverTime() {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** True when the current local time lies in "HH:mm-HH:mm". */
    static boolean within(String range) {
        if (range == null || !range.contains("-")) return true;
        String[] p = range.split("-");
        String t = now("HH:mm");
        return t.compareTo(p[0].trim()) >= 0 && t.compareTo(p[1].trim()) <= 0;
    }
}
