/*
 * Local stand-in for the app's backend, used by the start command and tests (not the real service).
 * Dispatcher: one handler per path the app sends. Replies are worked out from the request, the data
 * file and the in-memory State; they follow the JSON shapes the app's model classes parse.
 * v2 errors: HTTP 400 {"result":"fail","message","devinfo"}; legacy protocol: {"result","extras"}.
 * Payment gateways, the meal card provider and SSO are outside services: a payment that needs one
 * stays unpaid until a test calls StubServer.markPaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.State.a;
import static stubserver.State.arr;
import static stubserver.State.bool;
import static stubserver.State.digits;
import static stubserver.State.money;
import static stubserver.State.now;
import static stubserver.State.num;
import static stubserver.State.o;
import static stubserver.State.obj;
import static stubserver.State.round;
import static stubserver.State.str;
import static stubserver.State.strings;
import static stubserver.State.tree;

final class Dispatcher {
    static final class Req {
        String method = "GET", path = "", cookie, host;
        JsonObject body = new JsonObject();
    }

    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Res(int status, JsonElement json) {
            this.status = status;
            this.body = json.toString().getBytes(StandardCharsets.UTF_8);
        }

        Res(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A refused request; becomes HTTP 400 with the message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String devinfo;

        Fail(String message, String devinfo) {
            super(message);
            this.devinfo = devinfo;
        }
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final String INVALID_COOKIE = "invalid cookie";
    private static final String[] STATES = {"orderpaid", "prepared", "served"};
    /** The states as the order history names them, which the app compares ("ORDER PREPARED", "ORDER SERVED", "CANCELLED") and lists. */
    private static final Map<String, String> STATE_NAMES = Map.of("orderpaid", "ORDER PLACED", "prepared", "ORDER PREPARED", "served", "ORDER SERVED", "cancelled", "CANCELLED");
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> legacy = new HashSet<>();
    private final State st;
    private final JsonObject data;
    private String base = "http://127.0.0.1/";

    Dispatcher(State st) {
        this.st = st;
        this.data = st.data;
        on("v2/app/location", this::locations);
        on("v2/app/location_by_security", this::locationByCode);
        on("v2/app/user/login", this::login);
        on("v2/app/user/signup", this::signup);
        on("v2/app/user/verify", this::verify);
        on("v2/app/token/auth", this::tokenAuth);
        on("v2/app/sso/login", this::sso);
        on("v2/app/user/profile", this::profile);
        on("v2/app/user/preference", this::preferences);
        on("v2/app/user/address/list", this::addressList);
        on("v2/app/user/address", this::address);
        on("v2/app/foodcourt/list", this::foodcourtList);
        on("v2/app/menu", r -> menuResponse(restaurantsFor(r.body), str(obj(r.body, "extras"), "selected_session"), user(r), null));
        on("v2/app/menu/compact", this::compactMenu);
        on("v2/app/scan_code_to_order", this::scanCode);
        on("v2/app/rating", this::rate);
        on("v2/app/unified/cartsummary", this::cartSummary);
        on("v2/app/calculatediscount", r -> appliedDiscount(user(r), bill(user(r), arr(r.body, "items"), codes(r.body))));
        on("v2/app/unified/cartoptions", this::cartOptions);
        on("v2/app/service/paymentinfo", this::paymentInfo);
        on("v2/app/offers/available", r -> availableDiscounts(user(r)));
        on("v2/app/loyaltyandrewards", r -> o("loyalty_points", points(need(r)), "rewards", rewards(need(r))));
        on("v2/app/reward/add", this::addReward);
        on("v2/app/unified/history", this::history);
        on("v2/app/order/cancel", this::cancelOrder);
        on("v2/app/order/invoice", this::invoice);
        on("v2/app/order/partialordermodify", this::partialModify);
        on("v2/app/service/orderserved", this::orderServed);
        on("v2/app/order/preorder", this::preBooking);
        on("v2/app/slots/book", r -> slotBooked(book(need(r), r.body)));
        on("v2/app/slots/book/dynamic", this::bookDynamic);
        on("v2/app/slots/cancel", this::cancelSlot);
        on("v2/app/seats/list", this::seats);
        on("v2/app/subscription/list", r -> o("result", a(mySubscriptions(need(r)))));
        on("v2/app/subscription/cancel", this::cancelSubscription);
        on("v2/app/subscription/modify_details", this::subscriptionDetails);
        on("v2/app/subscription/modify", this::modifySubscription);
        on("v2/app/service/recharge", this::recharge);
        on("v2/app/get_user_wallet_report", this::walletReport);
        on("v2/app/service/sqtxnapi", this::walletPage);
        on("", this::subscriptionPage);
        on("v2/app/buzzfeed", r -> o("result", abs(data.get("buzzfeed"))));
        on("v2/app/feedback/pending", this::pendingFeedback);
        on("v2/app/unified/pages", r -> o("result", "success", "url", base + "pages/" + pageName(str(r.body, "context"))));
        on("v2/app/generic_app_controller", this::appController);
        on("v2/app/payments/sodexo/delink", this::delinkMealCard);
        on("stub/otp", this::otpLookup);
        legacy("listlocation", this::listLocation);
        legacy("getmenu", this::legacyMenu);
        legacy("getorderstatus", this::orderStatus);
        legacy("updatemypassword", this::updatePassword);
        legacy("v2/app/user/logout", this::logout);
        legacy("v2/app/service/placemultipleorders", this::placeOrders);
        legacy("v2/app/service/createusersubscription", this::createSubscription);
        legacy("v2/app/service/checkandpushmultipleorders", this::checkAndPush);
        legacy("v2/app/service/checkandsubscribe", this::checkAndSubscribe);
        legacy("getsodexobalance", r -> o("result", "success", "extras", o("balance", 0.0, "linked", bool(need(r), "sodexolinked"))));
        legacy("checksodexotxnstatus", this::checkMealCard);
        legacy("v2/app/service/linksodexocard", this::linkMealCard);
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void legacy(String path, Handler h) {
        routes.put(path, h);
        legacy.add(path);
    }

    Res dispatch(Req r) {
        base = "http://" + (r.host == null ? "127.0.0.1" : r.host) + "/";
        Handler h = routes.get(r.path);
        if (h == null && r.path.startsWith("pages/")) h = this::page;
        boolean isLegacy = legacy.contains(r.path);
        if (h == null) return new Res(404, failBody("Unknown path " + r.path, "not found", isLegacy));
        try {
            Object out = h.handle(r);
            return out instanceof Res ? (Res) out : new Res(200, (JsonElement) out);
        } catch (Fail f) {
            return new Res(400, failBody(f.getMessage(), f.devinfo, isLegacy));
        }
    }

    private static JsonObject failBody(String message, String devinfo, boolean legacy) {
        JsonObject body = o("result", "fail", "message", message, "devinfo", devinfo);
        if (legacy) body.addProperty("extras", INVALID_COOKIE.equals(devinfo) ? INVALID_COOKIE : message);
        return body;
    }

    // ---- sessions and users ---------------------------------------------------------------------

    /** The session cookie: the "cookie:" header (cookie=… or session=…), else the body's "cookie". */
    private String token(Req r) {
        if (r.cookie != null) {
            for (String part : r.cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && (kv[0].equals("cookie") || kv[0].equals("session")) && !kv[1].isEmpty()) return kv[1];
            }
        }
        return str(r.body, "cookie");
    }

    private JsonObject user(Req r) {
        String t = token(r);
        return t == null ? null : st.user(st.sessions.get(t));
    }

    private JsonObject need(Req r) {
        JsonObject u = user(r);
        if (u == null) throw new Fail("Your session has expired. Please log in again.", INVALID_COOKIE);
        return u;
    }

    private static String mobile(JsonObject u) {
        return str(u, "mobilenumber");
    }

    private static String mobileOf(JsonObject body) {
        String m = str(obj(body, "auth_info"), "mobilenumber");
        return digits(m != null ? m : str(body, "mobilenumber"));
    }

    private JsonObject userJson(JsonObject u) {
        String first = str(u, "firstname", ""), last = str(u, "lastname", "");
        JsonArray fields = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("auth_settings").getAsJsonObject("signup").getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("value", str(u, str(f, "parameter"), ""));
            f.addProperty("default", str(u, str(f, "parameter"), "")); // the profile screen shows a field's default
            fields.add(f);
        }
        String fc = str(u, "selectedfoodcourt", "None");
        JsonObject court = st.foodcourt(fc);
        return o("ecash", (int) Math.floor(num(u, "wallet", 0)), "emailid", str(u, "emailid"), "employeeid", str(u, "employeeid", ""),
                "firstname", first, "lastname", last, "name", (first + " " + last).trim(), "display_name", first, "mobilenumber", mobile(u),
                "qrcode", "USER#" + mobile(u), "verified", true, "emailverified", false, "imageurl", "",
                "allergeninfo", obj(u, "allergeninfo"), "dietaryinfo", new JsonObject(), "allergenslist", data.get("allergens"),
                "selectedfoodcourt", fc, "selectedfoodcourtname", court == null ? null : str(court, "name"),
                "dynamic_profile", o("actionlabel", "Save", "fields", fields), "sodexolinked", bool(u, "sodexolinked"), "show_profile", true);
    }

    /** Signs the user in: a new session cookie in Set-Cookie and the User as body. */
    private Res loggedIn(JsonObject u, String message) {
        String token = st.token();
        st.sessions.put(token, mobile(u));
        JsonObject body = userJson(u);
        body.addProperty("result", "success");
        body.addProperty("message", message);
        body.addProperty("state", "loggedin");
        Res res = new Res(200, body);
        res.headers.put("Set-Cookie", "cookie=" + token + "; Path=/; HttpOnly");
        return res;
    }

    private JsonObject sendOtp(JsonObject u, String message) {
        String mobile = mobile(u);
        st.otps.put(mobile, st.otp());
        return o("result", "success", "message", message + " ending " + mobile.substring(Math.max(0, mobile.length() - 4)),
                "email", str(u, "emailid"), "userid", mobile, "state", "pendingverification");
    }

    private Object login(Req r) {
        String mobile = mobileOf(r.body);
        if (mobile.length() < 6) throw new Fail("Please enter a valid mobile number", "invalid mobile number");
        JsonObject u = st.user(mobile);
        if (u == null) throw new Fail("No account found for this mobile number. Please sign up.", "user not found");
        return sendOtp(u, "We sent an OTP to your number");
    }

    private Object signup(Req r) {
        JsonObject info = obj(r.body, "auth_info");
        String mobile = mobileOf(r.body);
        if (mobile.length() < 6) throw new Fail("Please enter a valid mobile number", "invalid mobile number");
        JsonObject u = st.user(mobile);
        if (u != null && bool(u, "verified")) throw new Fail("This mobile number is already registered. Please log in.", "user exists");
        for (JsonElement e : data.getAsJsonObject("auth_settings").getAsJsonObject("signup").getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            if (bool(f, "mandatory") && str(info, str(f, "parameter"), str(r.body, str(f, "parameter"), "")).isEmpty()) {
                throw new Fail(str(f, "label") + " is Empty", "missing " + str(f, "parameter"));
            }
        }
        if (u == null) {
            u = o("mobilenumber", mobile, "countrycode", str(info, "countrycode", "91"), "wallet", 0.0, "points", 0);
            st.users.put(mobile, u);
        }
        for (String key : new String[]{"firstname", "lastname", "emailid", "employeeid"}) {
            String v = str(info, key, str(r.body, key));
            if (v != null) u.addProperty(key, v);
        }
        JsonObject reply = sendOtp(u, "Account created. We sent an OTP to your number");
        // The app's SIGNUP handler (RequestManager.handleSignup) reads the user block under "extras" with the server time.
        SimpleDateFormat utc = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        JsonObject extras = reply.deepCopy();
        extras.addProperty("time", utc.format(new java.util.Date()));
        reply.add("extras", extras);
        return reply;
    }

    private Object verify(Req r) {
        String mobile = mobileOf(r.body);
        JsonObject u = st.user(mobile), info = obj(r.body, "auth_info");
        if (u == null) throw new Fail("No account found for this mobile number", "user not found");
        String code = str(info, "otp", str(info, "otpcode", str(r.body, "otpcode", str(r.body, "otp"))));
        String expected = st.otps.get(mobile);
        if (expected == null || !expected.equals(code == null ? null : code.trim())) {
            throw new Fail("The OTP is not correct. Please try again.", "invalid otp");
        }
        st.otps.remove(mobile);
        u.addProperty("verified", true);
        return loggedIn(u, "Your number is verified");
    }

    private Object tokenAuth(Req r) {
        JsonObject tokens = data.getAsJsonObject("auth_tokens");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String t = e.getValue().getAsString(), mobile = tokens.has(t) ? tokens.get(t).getAsString() : st.ssoTokens.remove(t);
            if (mobile != null) return loggedIn(st.user(mobile), "Signed in");
        }
        throw new Fail(str(obj(data.getAsJsonObject("generalsettings"), "frontend_extras"), "token_auth_error"), "invalid token");
    }

    /**
     * Single sign-on is an outside service. The stand-in: its page (redirecturl) leads to the success URL, and the
     * login token, sent to token auth once the app reaches that URL, signs in the data file's sso_user (once).
     */
    private Object sso(Req r) {
        String action = str(r.body, "sso_action", "sso_login"), token = st.token();
        st.ssoTokens.put(token, str(data, "sso_user"));
        return o("result", "success", "callbackurl", o("successurl", base + "pages/sso/success", "failureurl", base + "pages/sso/failure"),
                "login_token", token, "redirecturl", base + "pages/sso?action=" + action);
    }

    private Object logout(Req r) {
        String t = token(r);
        if (t != null) st.sessions.remove(t);
        return o("result", "success", "extras", "Logged out");
    }

    private Object otpLookup(Req r) {
        String mobile = digits(str(r.body, "mobile"));
        if (!st.otps.containsKey(mobile)) throw new Fail("No OTP issued for " + mobile, "no otp");
        return o("mobile", mobile, "otp", st.otps.get(mobile));
    }

    private Object profile(Req r) {
        JsonObject u = need(r);
        if (r.method.equals("DELETE")) {
            st.users.remove(mobile(u));
            st.sessions.values().removeIf(m -> m.equals(mobile(u)));
            return o("result", "success", "message", "Your account has been deleted", "devinfo", "deleted");
        }
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            JsonObject profile = obj(r.body, "profile_data");
            for (String key : List.of("firstname", "lastname", "emailid", "employeeid")) if (profile.has(key)) u.addProperty(key, str(profile, key, ""));
            if (r.body.has("allergeninfo") && r.body.get("allergeninfo").isJsonObject()) u.add("allergeninfo", r.body.get("allergeninfo"));
            String fc = str(r.body, "selectedfoodcourt");
            if (st.foodcourt(fc) != null) u.addProperty("selectedfoodcourt", fc);
            JsonObject body = userJson(u);
            body.addProperty("message", "Your profile is saved");
            return body;
        }
        return userJson(u);
    }

    private Object updatePassword(Req r) {
        JsonObject u = need(r);
        String old = str(r.body, "oldpassword"), next = str(r.body, "newpassword", "");
        if (u.has("password") && !str(u, "password").equals(old)) throw new Fail("The current password is not correct", "wrong password");
        if (next.isEmpty()) throw new Fail("Please enter a new password", "empty password");
        u.addProperty("password", next);
        return o("result", "success", "extras", "Password updated");
    }

    private Object preferences(Req r) {
        JsonObject u = need(r), prefs = obj(u, "prefs");
        if (!r.method.equals("GET")) {
            if (r.body.has("parentsaccess")) prefs.addProperty("parentsaccess", bool(r.body, "parentsaccess"));
            for (JsonElement e : arr(r.body, "dynamic_preferences")) {
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) prefs.add(p.getKey(), p.getValue());
            }
            u.add("prefs", prefs);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("preferences")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (prefs.has(str(p, "parameter"))) p.addProperty("value", bool(prefs, str(p, "parameter")));
            list.add(p);
        }
        return o("parentsaccess", bool(prefs, "parentsaccess"), "parentsaccessurl", base + str(data, "parentsaccessurl"),
                "dynamic_preferences", list, "message", r.method.equals("GET") ? null : "Preferences saved");
    }

    // ---- addresses ------------------------------------------------------------------------------

    private JsonArray addresses(JsonObject u) {
        if (!u.has("addresses")) u.add("addresses", new JsonArray());
        return u.getAsJsonArray("addresses");
    }

    private JsonObject addressList(JsonObject u) {
        String def = str(u, "default_address", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : addresses(u)) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("default", def.equals(str(ad, "name")));
            list.add(ad);
        }
        return o("result", "success", "data", list, "default", def);
    }

    private Object addressList(Req r) {
        return addressList(need(r));
    }

    private Object address(Req r) {
        JsonObject u = need(r), b = r.body;
        String name = str(b, "name", "").trim();
        JsonObject found = null;
        for (JsonElement e : addresses(u)) if (str(e.getAsJsonObject(), "name").equalsIgnoreCase(name)) found = e.getAsJsonObject();
        if (name.isEmpty()) throw new Fail("Please give the address a name", "missing name");
        if (r.method.equals("DELETE")) {
            if (found == null) throw new Fail("No address named " + name, "not found");
            addresses(u).remove(found);
            if (name.equals(str(u, "default_address"))) {
                u.addProperty("default_address", addresses(u).size() == 0 ? "" : str(addresses(u).get(0).getAsJsonObject(), "name"));
            }
            JsonObject out = addressList(u);
            out.addProperty("message", "Address deleted");
            return out;
        }
        if (str(b, "address_line", "").trim().isEmpty()) throw new Fail("Please enter the address", "missing address_line");
        boolean adding = r.method.equals("POST");
        if (adding && found != null) throw new Fail("An address named " + name + " already exists", "duplicate name");
        if (!adding && found == null) throw new Fail("No address named " + name, "not found");
        JsonObject ad = o("name", name, "address_line", str(b, "address_line"), "landmark", str(b, "landmark", ""), "pincode", str(b, "pincode", ""),
                "contact_details", obj(b, "contact_details"), "latitude", num(b, "latitude", 0), "longitude", num(b, "longitude", 0));
        if (found != null) addresses(u).remove(found);
        addresses(u).add(ad);
        if (bool(b, "default") || addresses(u).size() == 1) u.addProperty("default_address", name);
        JsonObject out = addressList(u);
        out.addProperty("message", adding ? "Address saved" : "Address updated");
        return out;
    }

    // ---- locations, food courts, menus ----------------------------------------------------------

    /** Replaces relative "pages/…" links in a copy of the data with absolute URLs of this server. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("pages/")) return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(abs(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), abs(x.getValue()));
            return out;
        }
        return e;
    }

    private JsonObject locationDto(JsonObject loc) {
        return o("auth_settings", data.get("auth_settings"), "defaultcountrycodeprefix", str(loc, "defaultcountrycodeprefix"),
                "description", str(loc, "description"), "locationid", str(loc, "locationid"), "name", str(loc, "name"), "theme", data.get("theme"),
                "thumbnailurl", str(loc, "thumbnailurl"), "extras", o("currency", data.get("currency")), "showallergenspage", true, "enableSlots", !"false".equals(str(loc, "enable_slots")),
                "sitetype", str(loc, "sitetype"), "showewallet", bool(loc, "showewallet"), "generalsettings", settings(loc));
    }

    /** The shared general settings, with the location's own frontend_extras laid over theirs. */
    private JsonElement settings(JsonObject loc) {
        JsonObject out = abs(data.get("generalsettings")).getAsJsonObject(), extras = obj(out, "frontend_extras");
        for (Map.Entry<String, JsonElement> e : obj(loc, "frontend_extras").entrySet()) extras.add(e.getKey(), e.getValue());
        out.add("frontend_extras", extras);
        return out;
    }

    /** Locations, nearest first when a position is known. */
    private List<JsonObject> nearest(double lat, double lon) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("locations")) list.add(e.getAsJsonObject());
        if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
            list.sort((x, y) -> Double.compare(Math.hypot(num(x, "lat", 0) - lat, num(x, "lon", 0) - lon), Math.hypot(num(y, "lat", 0) - lat, num(y, "lon", 0) - lon)));
        }
        return list;
    }

    private Object locations(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject loc : nearest(num(r.body, "latitude", Double.NaN), num(r.body, "longitude", Double.NaN))) out.add(locationDto(loc));
        return o("result", out);
    }

    private Object locationByCode(Req r) {
        String code = str(obj(r.body, "extras"), "access_code", "").trim();
        for (JsonElement e : data.getAsJsonArray("locations")) {
            if (str(e.getAsJsonObject(), "access_code").equalsIgnoreCase(code)) return o("result", a(List.of(locationDto(e.getAsJsonObject()))));
        }
        throw new Fail(code.isEmpty() ? "Please enter an access code" : "The access code " + code + " is not valid", "invalid access code");
    }

    /** An order timestamp "yyyy-MM-dd HH:mm:ss" as the checkout screen reads it (date "dd-MMM-yyyy", time "hh:mm a"). */
    private static String reformat(String ts, String pattern) {
        return java.time.LocalDateTime.parse(ts, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH));
    }

    private static String restOf(String foodId) {
        String[] p = foodId.split("~")[0].split(":");
        return p.length < 2 ? foodId : p[0] + ":" + p[1];
    }

    private List<String> restaurantsOf(String fc) {
        JsonObject court = st.foodcourt(fc);
        if (court != null) return strings(arr(court, "restaurants"));
        return new ArrayList<>(data.getAsJsonObject("restaurants").keySet());
    }

    private List<String> restaurantsFor(JsonObject b) {
        List<String> ids = new ArrayList<>();
        for (String id : strings(arr(b, "restaurantidlist"))) if (st.restaurant(id) != null) ids.add(id);
        return ids.isEmpty() ? restaurantsOf(str(b, "foodcourtid", str(b, "foodcourt"))) : ids;
    }

    private String currentSession() {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sessions").entrySet()) if (State.within(e.getValue().getAsString())) return e.getKey();
        return null;
    }

    private JsonObject restExtras(String rid) {
        JsonObject rest = st.restaurant(rid), court = st.foodcourt(st.foodcourtOf(rid));
        JsonElement subs = obj(data, "subscription_options").get(rid);
        return o("delservingtime", str(rest, "servingtime"), "description", str(rest, "description"), "menu_view_only", false, "hidePrice", false,
                "hidePaymentMode", false, "hide_rating", false, "hide_share", false, "hidenotetokitchen", false,
                "preorder", court != null && bool(obj(court, "ordertypes"), "preorder"), "isbuffet", false, "restNameChange", false,
                "restauranttimezone", java.util.TimeZone.getDefault().getID(), "rest_na_message", "This counter is closed now",
                "sessionlist", data.getAsJsonObject("sessions").keySet(), "subscription_options", subs == null ? new JsonArray() : subs,
                "del_conveniencefee", 0.0, "currency", data.get("currency"));
    }

    private JsonObject restaurantDto(String rid) {
        JsonObject rest = st.restaurant(rid);
        return o("uniqid", rid, "name", str(rest, "name"), "deliveredin", str(rest, "deliveredin"), "extras", restExtras(rid),
                "hasdelivery", bool(rest, "hasdelivery"), "hasdinein", bool(rest, "hasdinein"), "phonenumber", str(rest, "phonenumber"),
                "servingtime", str(rest, "servingtime"), "thumbnail", str(rest, "thumbnail"), "isAvailabe", State.within(str(rest, "servingtime")),
                "minimumdeliveryamount_number", num(rest, "minimumdeliveryamount", 0), "offer", offers());
    }

    private JsonObject rating(String foodId, JsonObject u) {
        Map<String, JsonObject> all = st.ratings.getOrDefault(foodId, Map.of());
        int likes = 0, comments = 0, stars = 0;
        double sum = 0;
        for (JsonObject x : all.values()) {
            if (bool(x, "like")) likes++;
            if (!str(x, "comment", "").isBlank()) comments++;
            if (num(x, "star", 0) > 0) {
                stars++;
                sum += num(x, "star", 0);
            }
        }
        JsonObject mine = u == null ? null : all.get(mobile(u));
        return o("comments", comments, "like", likes, "star", stars == 0 ? 0.0 : round(sum / stars), "total_star_count", stars,
                "userlike", mine != null && bool(mine, "like"), "userstar", mine == null ? 0.0 : num(mine, "star", 0));
    }

    private JsonObject foodItem(String fid, JsonObject u) {
        JsonObject f = st.food(fid), rest = st.restaurant(restOf(fid));
        double price = num(f, "price", 0);
        return o("foodid", fid, "foodname", str(f, "foodname"), "fooddescription", str(f, "fooddescription"), "shortdescription", str(f, "fooddescription"),
                "price", price, "display_price", money(price), "listofcategories", f.get("listofcategories"), "vegflag", str(f, "vegflag"),
                "allergens", f.get("allergens"), "taxes", f.get("taxes"), "submenu", f.get("submenu"), "imageurl", "", "servingtime", str(rest, "servingtime"),
                "sessionlist", f.get("sessionlist"), "calories", num(f, "calories", 0), "is_available", State.within(str(rest, "servingtime")), "quantity", 10000,
                "restaurantName", str(rest, "name"), "dietarynote", "", "rating", rating(fid, u),
                "extras", o("food_type", "regular", "item_count", 10, "item_count_displaytext", "In stock"));
    }

    private JsonObject submenu() {
        JsonObject s = data.getAsJsonObject("submenu").deepCopy();
        s.add("list", a(s.getAsJsonObject("attributes").keySet()));
        return s;
    }

    /** MenuItemResponse for the given restaurants; onlyFood narrows it to one item (scan and go). */
    private JsonObject menuResponse(List<String> rids, String session, JsonObject u, String onlyFood) {
        JsonArray menu = new JsonArray();
        Set<String> categories = new LinkedHashSet<>();
        JsonObject ratings = new JsonObject();
        for (String fid : data.getAsJsonObject("menu").keySet()) {
            JsonObject f = st.food(fid);
            List<String> sessions = strings(arr(f, "sessionlist"));
            if (!rids.contains(restOf(fid)) || (onlyFood != null && !onlyFood.equals(fid))) continue;
            if (session != null && !session.isEmpty() && !sessions.isEmpty() && !sessions.contains(session)) continue;
            menu.add(foodItem(fid, u));
            categories.addAll(strings(arr(f, "listofcategories")));
            if (st.ratings.containsKey(fid)) ratings.add(fid, rating(fid, u));
        }
        JsonObject labels = o("disclaimer", o("cart_summary_page", List.of(o("label", "Prices are shown before taxes.")),
                        "order_success_page", List.of(o("label", "Show the QR code at the counter to collect your order.")), "order_history_page", List.of()),
                "title", o("note_to_kitchen_text", List.of(o("label", "Note to kitchen")), "note_to_kitchen_placeholder", List.of(o("label", "Any special requests?"))),
                "placeorder_confirm_message", "Place this order?", "menu_checkout_label", "View cart");
        return o("menu", menu, "submenu", submenu(), "cartoptions", data.get("cartoptions"),
                "extras", o("listofcat", categories, "configured_session", session != null && !session.isEmpty() ? session : currentSession(),
                        "restextras", rids.isEmpty() ? null : restExtras(rids.get(0))),
                "labels", labels, "sessions", data.get("sessions"), "ratings", ratings, "allergenimages", data.get("allergens"),
                "wellbeingimages", new JsonObject(), "user", u == null ? null : userJson(u));
    }

    private JsonObject slotJson(JsonObject slot, String date, JsonObject u) {
        int booked = 0;
        JsonObject mine = null;
        for (JsonObject b : st.bookings.values()) {
            if (str(b, "slot_id").equals(str(slot, "slot_id")) && str(b, "date").equals(date) && "booked".equals(str(b, "status"))) {
                booked++;
                if (u != null && mobile(u).equals(str(b, "user"))) mine = b;
            }
        }
        return o("slot_id", str(slot, "slot_id"), "session", str(slot, "session"), "start_time", str(slot, "start_time"), "end_time", str(slot, "end_time"),
                "exit_by", str(slot, "exit_by"), "max_seats", (int) num(slot, "max_seats", 0), "booked", booked, "date", wireDate(date),
                "user_booked", mine != null, "qrcode", mine == null ? "" : str(mine, "qrcode"), "slot_stats_id", str(slot, "slot_id") + "@" + date);
    }

    private static String dateOr(String... candidates) {
        for (String c : candidates) {
            if (c != null && c.matches("\\d{4}-\\d{2}-\\d{2}")) return c;
            if (c != null && c.matches("\\d{2}-\\d{2}-\\d{4}")) return c.substring(6) + "-" + c.substring(3, 5) + "-" + c.substring(0, 2);
        }
        return now("yyyy-MM-dd");
    }

    /** A slot date as the app sends and parses it ("dd-MM-yyyy"); the server keeps "yyyy-MM-dd". */
    private static String wireDate(String date) {
        return date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4);
    }

    private Object foodcourtList(Req r) {
        JsonObject b = r.body, u = user(r);
        String fcSel = str(b, "selected_foodcourt");
        JsonObject loc = st.location(str(b, "location"));
        if (loc == null) loc = st.location(st.locationOf(fcSel));
        if (loc == null) loc = data.getAsJsonArray("locations").get(0).getAsJsonObject();
        if (u != null && st.foodcourt(fcSel) != null) u.addProperty("lastfoodcourt", fcSel);
        String date = dateOr(str(b, "slots_preorder_date"), str(b, "selected_date"));
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 3; i++) {
            java.util.Date d = State.daysFromNow(i);
            dates.add(o("id", wireDate(State.format(d, "yyyy-MM-dd")), "label", State.format(d, "EEE, dd MMM")));
        }
        JsonObject sessions = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sessions").entrySet()) {
            sessions.add(e.getKey(), o("id", e.getKey(), "timings", e.getValue().getAsString(), "label", e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1), "isEnabled", true));
        }
        JsonArray courts = new JsonArray();
        JsonObject rests = new JsonObject(), slots = new JsonObject();
        for (String fc : strings(arr(loc, "foodcourts"))) {
            JsonObject c = st.foodcourt(fc);
            boolean hasSlots = bool(c, "slots");
            courts.add(o("id", fc, "name", str(c, "name"), "description", str(c, "description"), "hidefoodcourt", false, "offer", offers(),
                    "extras", o("location", str(loc, "locationid"), "ordering", true, "ordertypes", c.get("ordertypes"), "slots", hasSlots,
                            "thumbnail", str(c, "thumbnail"), "category_name", str(c, "category_name"), "search_terms", c.get("search_terms"),
                            "enable_multi_rest_orders", false, "preorder_dates", dates, "restaurant_wise_slots", false, "seats", bool(c, "seats"),
                            "smartcashname", "Wallet", "enable_slots_preorder", hasSlots, "slots_preorder_dates", dates, "enable_dynamic_pass_booking", hasSlots,
                            "enable_preorder_time", false, "hide_view_menu", false, "session_timings", sessions,
                            "alertsAndNotifications", o("counter_bannerads", List.of()), "weekend_off", false)));
            ads(fc, courts.get(courts.size() - 1).getAsJsonObject().getAsJsonObject("extras"));
            JsonArray list = new JsonArray();
            for (String rid : restaurantsOf(fc)) list.add(restaurantDto(rid));
            rests.add(fc, list);
            JsonArray slotList = new JsonArray();
            for (JsonElement s : arr(obj(data, "slots"), fc)) slotList.add(slotJson(s.getAsJsonObject(), date, u));
            slots.add(fc, o("slot_list", slotList));
        }
        return o("foodcourts_list", courts, "restuarant_details", rests, "slots_details", slots, "locations", locationDto(loc),
                "extras", o("user_interactions_api_call", List.of(), "user_data", o("display_name", u == null ? null : str(u, "firstname")),
                        "save_profile_mandatory", false));
    }

    private Object compactMenu(Req r) {
        JsonObject u = user(r), values = new JsonObject(), ratings = new JsonObject();
        for (String rid : restaurantsOf(str(r.body, "foodcourtid", str(r.body, "foodcourt")))) {
            JsonArray items = new JsonArray();
            for (String fid : data.getAsJsonObject("menu").keySet()) {
                if (!restOf(fid).equals(rid)) continue;
                JsonObject f = st.food(fid);
                items.add(o("foodid", fid, "articlenumber", str(f, "articlenumber"), "category", strings(arr(f, "listofcategories")).get(0),
                        "foodname", str(f, "foodname"), "label", str(f, "foodname"), "price", num(f, "price", 0), "vegflag", str(f, "vegflag"),
                        "barcode", str(f, "barcode"), "imageurl", "", "hideprice", false, "hiderating", false, "isAvailable", true,
                        "currency", data.get("currency"), "rating", rating(fid, u), "shortdescription", str(f, "fooddescription"),
                        "extras", o("food_type", "regular", "item_count", 10, "item_count_displaytext", "In stock")));
                if (st.ratings.containsKey(fid)) ratings.add(fid, rating(fid, u));
            }
            values.add(rid, o("foodna", List.of(), "menu", items));
        }
        return o("values", values, "ratings", ratings);
    }

    private Object scanCode(Req r) {
        String code = str(r.body, "itemcode", "").trim();
        for (String rid : restaurantsOf(str(r.body, "foodcourtid", str(r.body, "foodcourt")))) {
            for (String fid : data.getAsJsonObject("menu").keySet()) {
                JsonObject f = st.food(fid);
                if (restOf(fid).equals(rid) && !code.isEmpty()
                        && (code.equals(str(f, "barcode")) || code.equalsIgnoreCase(str(f, "articlenumber")) || code.equals(fid))) {
                    return o("cart", List.of(o("foodid", fid, "quantity", "1")), "menu_data", o(rid, menuResponse(List.of(rid), null, user(r), fid)));
                }
            }
        }
        throw new Fail("This code is not on the menu here", "barcode invalid");
    }

    private Object rate(Req r) {
        JsonObject u = need(r), b = r.body;
        String fid = str(b, "foodid", "");
        if (st.food(fid) == null) throw new Fail("This item is not on the menu", "unknown foodid");
        float star = (float) num(b, "star", 0);
        if (star < 0 || star > 5) throw new Fail("A rating is between 1 and 5 stars", "bad star");
        JsonObject mine = st.ratings.computeIfAbsent(fid, k -> new HashMap<>()).computeIfAbsent(mobile(u), k -> new JsonObject());
        String action = str(b, "action", "");
        if (!action.equals("star")) mine.addProperty("like", bool(b, "like"));
        if (!action.equals("like")) {
            if (star > 0) mine.addProperty("star", star);
            mine.addProperty("comment", str(b, "comment", ""));
        }
        return rating(fid, u);
    }

    /** The legacy dashboard's list: food courts of the nearest location and the restaurant table of one court. */
    private Object listLocation(Req r) {
        JsonObject b = r.body, u = user(r);
        String wanted = str(b, "foodcourt");
        JsonObject loc = st.location(st.locationOf(wanted));
        if (loc == null) loc = nearest(num(b, "userlat", Double.NaN), num(b, "userlon", Double.NaN)).get(0);
        JsonArray list = new JsonArray();
        JsonObject names = new JsonObject(), thumbs = new JsonObject(), extras = new JsonObject();
        for (String fc : strings(arr(loc, "foodcourts"))) {
            JsonObject c = st.foodcourt(fc);
            list.add(a(Arrays.asList(fc, str(c, "name"), str(c, "thumbnail"))));
            names.addProperty(fc, str(c, "name"));
            thumbs.addProperty(fc, str(c, "thumbnail"));
            extras.add(fc, o("extras", o("ordertypes", c.get("ordertypes"), "enable_multi_rest_orders", false, "subscriptionurl", "",
                    "preordering", o("cutoffdays", 3, "offset", 0, "cutofftime", "23:59", "type", "choosetime", "choosetime", true, "chooseslots", false))));
            ads(fc, extras.getAsJsonObject(fc).getAsJsonObject("extras"));
        }
        String fc = st.foodcourt(wanted) != null ? wanted : strings(arr(loc, "foodcourts")).get(0);
        if (u != null) u.addProperty("lastfoodcourt", fc);
        JsonArray rows = new JsonArray(), alive = new JsonArray();
        for (String rid : restaurantsOf(fc)) {
            JsonObject rest = st.restaurant(rid);
            String serving = str(rest, "servingtime");
            JsonObject ex = o("description", str(rest, "description"), "extradetails", o("description", str(rest, "description")).toString(),
                    "genservingtime", serving, "delservingtime", serving, "preorder", true, "isbuffet", false);
            rows.add(a(Arrays.asList(rid, str(rest, "name"), str(rest, "thumbnail"), bool(rest, "hasdinein"), bool(rest, "hasdelivery"), ex.toString(),
                    money(num(rest, "minimumdeliveryamount", 0)), str(rest, "deliveredin"), serving)));
            if (State.within(serving)) alive.add(rid);
        }
        JsonObject out = o("foodcourtlist", list, "foodcourtnamehash", names, "foodcourtthumbnailhash", thumbs, "foodcourtextrashash", extras,
                "servercommands", List.of(), "restlist", o("rlist", o("headers", List.of("uniqid", "name", "thumbnail", "hasdinein", "hasdelivery", "extras",
                        "minimumdeliveryamount", "deliveredin", "servingtime"), "values", rows), "ralive", alive));
        if (u != null) out.add("loginextras", o("time", State.serverTime(), "employeeid", str(u, "employeeid", "")));
        return o("result", "success", "extras", out);
    }

    /** A court's ads page ("ads" of the data: ads_url, ads_timestamp) in its extras, as both dashboards read them. */
    private void ads(String fc, JsonObject extras) {
        JsonObject ads = obj(obj(data, "ads"), fc);
        for (Map.Entry<String, JsonElement> e : ads.entrySet()) extras.add(e.getKey(), abs(e.getValue()));
    }

    /** The legacy menu: a table (headers + values) for the restaurants of the user's last food court. */
    private Object legacyMenu(Req r) {
        JsonObject u = user(r);
        String rid = str(r.body, "resturantid");
        List<String> rids = st.restaurant(rid) != null ? List.of(rid)
                : restaurantsOf(str(r.body, "foodcourt", u == null ? null : str(u, "lastfoodcourt", str(u, "selectedfoodcourt"))));
        List<String> headers = List.of("foodid", "foodname", "fooddescription", "price", "listofcategories", "vegflag", "servingtime",
                "deliverycharges", "itemsincontainer", "offertext", "extras", "hasdelivery", "submenu");
        JsonArray values = new JsonArray();
        Set<String> categories = new LinkedHashSet<>();
        boolean alive = false;
        for (String fid : data.getAsJsonObject("menu").keySet()) {
            if (!rids.contains(restOf(fid))) continue;
            JsonObject f = st.food(fid), rest = st.restaurant(restOf(fid)), taxes = obj(f, "taxes");
            alive |= State.within(str(rest, "servingtime"));
            categories.addAll(strings(arr(f, "listofcategories")));
            JsonObject ex = o("imagename", "", "imagesource", "", "calories", num(f, "calories", 0), "articlenumber", str(f, "articlenumber"),
                    "cgsttax", num(taxes, "CGST", 0), "sgsttax", num(taxes, "SGST", 0), "healthflag", "", "hsncode", "", "hideitem", false);
            values.add(a(Arrays.asList(fid, str(f, "foodname"), str(f, "fooddescription"), num(f, "price", 0), String.join(",", strings(arr(f, "listofcategories"))),
                    str(f, "vegflag"), str(rest, "servingtime"), 0, 1, "", ex.toString(), String.valueOf(bool(rest, "hasdelivery")), legacySubmenu(fid))));
        }
        JsonObject out = o("time", State.serverTime(), "paymentoptions", data.get("paymentoptions"), "FoodNa", List.of(), "resturantalive", alive,
                "acceptsodexo", false, "restextras", o("hidePrice", false, "menu_view_only", false),
                "Mlist", o("headers", headers, "values", values, "listofcat", categories,
                        "allsubmenu", o("options", legacyOptions(), "attributes", data.getAsJsonObject("submenu").get("attributes")),
                        "restextras", o("userextrafields", "{}")));
        if (u != null) out.add("loginextras", o("time", State.serverTime(), "employeeid", str(u, "employeeid", "")));
        return o("result", "success", "extras", out);
    }

    /** A legacy menu row's submenu column: the item's option groups as JSON text, for the items of "legacy_submenu" only ("[]" otherwise). */
    private String legacySubmenu(String fid) {
        return strings(arr(data, "legacy_submenu")).contains(fid) ? arr(st.food(fid), "submenu").toString() : "[]";
    }

    /** The legacy menu's options as the legacy app reads them: option name to price per group. */
    private JsonObject legacyOptions() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> g : data.getAsJsonObject("submenu").getAsJsonObject("extras").entrySet()) {
            JsonObject prices = new JsonObject();
            for (Map.Entry<String, JsonElement> opt : g.getValue().getAsJsonObject().entrySet()) prices.addProperty(opt.getKey(), num(opt.getValue().getAsJsonObject(), "price", 0));
            out.add(g.getKey(), prices);
        }
        return out;
    }

    // ---- bills, offers and rewards --------------------------------------------------------------

    private String symbol() {
        return str(data.getAsJsonObject("currency"), "symbol");
    }

    private static void names(JsonElement e, Set<String> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) out.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) names(x, out);
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (x.getKey().equals("name") || x.getValue().isJsonArray()) names(x.getValue(), out);
    }

    /** Price of the chosen options: option names found in subitems / submenu / linked_subitems of a cart line. */
    private double optionsPrice(JsonObject food, JsonObject line) {
        Set<String> chosen = new HashSet<>();
        names(line.get("subitems"), chosen);
        names(line.get("submenu"), chosen);
        names(line.get("linked_subitems"), chosen);
        // The cart summary's lines (UpsellingItem) name no plain options, only their unit price with them.
        if (chosen.isEmpty()) return Math.max(0, num(line, "price", 0) - num(food, "price", 0));
        double sum = 0;
        JsonObject extras = data.getAsJsonObject("submenu").getAsJsonObject("extras");
        for (String attr : strings(arr(food, "submenu"))) {
            JsonObject options = obj(extras, attr);
            for (String name : chosen) if (options.has(name)) sum += num(options.getAsJsonObject(name), "price", 0);
        }
        return sum;
    }

    private List<String> codes(JsonObject b) {
        String code = str(b, "code", "").trim();
        if (!code.isEmpty()) return List.of(code);
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(b, "applied_discounts")) if (e.isJsonObject() && str(e.getAsJsonObject(), "code") != null) out.add(str(e.getAsJsonObject(), "code"));
        return out;
    }

    private JsonObject discount(JsonObject u, String code, double amount) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject of = e.getAsJsonObject();
            if (!str(of, "promocode").equalsIgnoreCase(code)) continue;
            double min = num(of, "min_bill", 0);
            if (amount < min) throw new Fail("Add items worth " + symbol() + money(min - amount) + " more to use " + str(of, "promocode"), "below min_bill");
            int used = 0;
            for (JsonObject ord : st.orders.values()) {
                if (u != null && mobile(u).equals(str(ord, "user")) && strings(arr(ord, "codes")).contains(str(of, "promocode")) && !"cancelled".equals(str(ord, "status"))) used++;
            }
            if (used >= num(of, "useravaillimit", Integer.MAX_VALUE)) throw new Fail("You have already used " + str(of, "promocode") + " " + used + " times", "limit reached");
            double d = "percent".equals(str(of, "type")) ? Math.min(amount * num(of, "value", 0) / 100, num(of, "max_discount", amount)) : Math.min(num(of, "value", 0), amount);
            return o("code", str(of, "promocode"), "type", "offer", "title", str(of, "title"), "discount", round(d));
        }
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject rw = e.getAsJsonObject();
            if (!str(rw, "code").equalsIgnoreCase(code)) continue;
            // A reward not added yet (the cart's points question) takes its points when the order is placed.
            if (!strings(arr(u, "rewards_added")).contains(str(rw, "code"))) burnPoints(u, rw);
            return o("code", str(rw, "code"), "type", "reward", "title", str(rw, "title"), "discount", round(Math.min(num(rw, "value", 0), amount)));
        }
        throw new Fail("The code " + code + " is not valid", "invalid code");
    }

    /** Works out lines, item total, taxes, discounts and total of a list of cart items. */
    private JsonObject bill(JsonObject u, JsonArray items, List<String> codes) {
        JsonArray lines = new JsonArray();
        Map<String, Double> tax = new TreeMap<>();
        double sub = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String fid = str(it, "foodid", "").split("~")[0];
            JsonObject f = st.food(fid);
            if (f == null) throw new Fail(str(it, "foodname", fid) + " is not on the menu any more", "unknown foodid " + fid);
            int q = (int) num(it, "quantity", 1);
            if (q <= 0) continue;
            double unit = num(f, "price", 0) + optionsPrice(f, it), total = round(unit * q);
            for (Map.Entry<String, JsonElement> t : obj(f, "taxes").entrySet()) tax.merge(t.getKey(), total * t.getValue().getAsDouble() / 100, Double::sum);
            JsonObject rest = st.restaurant(restOf(fid));
            lines.add(o("foodid", fid, "foodname", str(f, "foodname"), "quantity", q, "price", unit, "item_total_cost", total, "pretax_total_cost", total,
                    "restaurantid", restOf(fid), "restaurantname", str(rest, "name"), "vegflag", str(f, "vegflag"), "allergens", f.get("allergens"),
                    "imageurl", "", "servingtime", str(rest, "servingtime"), "subitems", obj(it, "subitems"), "linked_subitems", obj(it, "linked_subitems"),
                    "display_price", money(unit), "sequence_id", String.valueOf(lines.size() + 1), "dietarynote", "", "subsidyamount", 0.0));
            sub += total;
        }
        double taxTotal = 0;
        JsonObject taxes = new JsonObject();
        for (Map.Entry<String, Double> t : tax.entrySet()) {
            taxes.addProperty(t.getKey(), round(t.getValue()));
            taxTotal += round(t.getValue());
        }
        JsonArray applied = new JsonArray();
        double disc = 0;
        for (String code : codes) {
            JsonObject d = discount(u, code, sub - disc);
            disc += num(d, "discount", 0);
            applied.add(d);
        }
        return o("lines", lines, "sub_total", round(sub), "tax", taxes, "total_tax", round(taxTotal), "discount", round(disc),
                "discounted_billamount", round(sub - disc), "total", round(Math.max(0, sub + taxTotal - disc)), "applied", applied);
    }

    /** The bill rows the app lists (SalesCreditsData): item total, discount, net sales, taxes with their breakup, total. */
    private static JsonArray salesData(double sub, JsonObject tax, double taxTotal, double disc, double total) {
        JsonArray rows = new JsonArray(), breakup = new JsonArray();
        for (Map.Entry<String, JsonElement> t : tax.entrySet()) breakup.add(o("id", t.getKey(), "label", t.getKey(), "value", t.getValue()));
        rows.add(o("id", "sub_total", "label", "Item total", "value", round(sub)));
        if (disc > 0) rows.add(o("id", "discount", "label", "Discount", "value", round(disc)));
        rows.add(o("id", "net_sales", "label", "Net sales", "value", round(sub - disc)));
        rows.add(o("id", "tax", "label", "Taxes", "value", round(taxTotal), "breakup", breakup));
        rows.add(o("id", "total", "label", "Total", "value", round(total)));
        return rows;
    }

    private static JsonArray salesData(JsonObject bill) {
        return salesData(num(bill, "sub_total", 0), obj(bill, "tax"), num(bill, "total_tax", 0), num(bill, "discount", 0), num(bill, "total", 0));
    }

    private static int points(JsonObject u) {
        return u == null ? 0 : (int) num(u, "points", 0);
    }

    private JsonObject appliedDiscount(JsonObject u, JsonObject bill) {
        JsonArray applied = bill.getAsJsonArray("applied");
        JsonObject first = applied.size() == 0 ? null : applied.get(0).getAsJsonObject();
        return o("selecteddiscountcode", str(first, "code"), "title", str(first, "title"), "details", null, "cashback_message", null,
                "billamount", bill.get("sub_total"), "discount", bill.get("discount"), "discounted_billamount", bill.get("discounted_billamount"),
                "sub_total", bill.get("sub_total"), "total_tax", bill.get("total_tax"), "total", bill.get("total"), "tax", bill.get("tax"),
                "loyalty_points", points(u), "sales_data", salesData(bill), "credits_data", List.of(), "applied_discounts", applied,
                "extras", o("sitetype", siteType(bill.getAsJsonArray("lines"))));
    }

    /** Site type of the location that serves the first line's restaurant ("nonpayment" sites charge nobody); "mixed" when unknown. */
    private String siteType(JsonArray lines) {
        String rid = lines == null || lines.size() == 0 ? null : str(lines.get(0).getAsJsonObject(), "restaurantid");
        return str(st.location(st.locationOf(st.foodcourtOf(rid))), "sitetype", "mixed");
    }

    private JsonArray offers() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject of = e.getAsJsonObject();
            out.add(o("promocode", str(of, "promocode"), "title", str(of, "title"), "short_title", str(of, "short_title"), "description", str(of, "description"),
                    "category", str(of, "category"), "expire", str(of, "expire"), "useravaillimit", (int) num(of, "useravaillimit", 0),
                    "is_available", true, "imageurl", "", "extras", of.get("extras")));
        }
        return out;
    }

    private JsonArray rewards(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject rw = e.getAsJsonObject();
            boolean added = u != null && strings(arr(u, "rewards_added")).contains(str(rw, "code"));
            out.add(o("code", str(rw, "code"), "title", str(rw, "title"), "description", str(rw, "description"), "category", "reward",
                    "burn_points", (int) num(rw, "burn_points", 0), "reward_added", added, "is_available", added || points(u) >= num(rw, "burn_points", 0),
                    "imageurl", "", "extras", rw.get("extras")));
        }
        return out;
    }

    private JsonObject availableDiscounts(JsonObject u) {
        String ref = u == null ? null : "REF" + mobile(u).substring(Math.max(0, mobile(u).length() - 4));
        return o("referral_code", ref, "referral_message", ref == null ? null : "Invite colleagues with your code " + ref,
                "referral_share_message", ref == null ? null : "Order food at work with my code " + ref, "offers", offers(), "rewards", rewards(u));
    }

    private Object addReward(Req r) {
        JsonObject u = need(r), rw = burnReward(u, str(r.body, "rewardid", ""));
        return o("result", "success", "message", str(rw, "title") + " added", "loyalty_points", points(u));
    }

    /** The points the reward takes, which the user must have. */
    private static int burnPoints(JsonObject u, JsonObject rw) {
        int burn = (int) num(rw, "burn_points", 0);
        if (points(u) < burn) throw new Fail("You need " + burn + " points for this reward; you have " + points(u), "not enough points");
        return burn;
    }

    /** Takes the reward's points and adds it to the user's rewards, which the next paid order uses. */
    private JsonObject burnReward(JsonObject u, String id) {
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject rw = e.getAsJsonObject();
            if (!str(rw, "code").equalsIgnoreCase(id)) continue;
            JsonArray added = arr(u, "rewards_added");
            if (strings(added).contains(str(rw, "code"))) throw new Fail("This reward is already added", "already added");
            int burn = burnPoints(u, rw);
            added.add(str(rw, "code"));
            u.add("rewards_added", added);
            u.addProperty("points", points(u) - burn);
            return rw;
        }
        throw new Fail("This reward is not available", "unknown reward");
    }

    private Object cartSummary(Req r) {
        JsonObject u = user(r);
        JsonObject bill = bill(u, arr(r.body, "items"), codes(r.body));
        Set<String> inCart = new HashSet<>(), rids = new LinkedHashSet<>();
        for (JsonElement l : bill.getAsJsonArray("lines")) {
            inCart.add(str(l.getAsJsonObject(), "foodid"));
            rids.add(str(l.getAsJsonObject(), "restaurantid"));
        }
        JsonArray ups = new JsonArray();
        JsonObject menuData = new JsonObject();
        for (String fid : data.getAsJsonObject("menu").keySet()) {
            if (ups.size() < 3 && rids.contains(restOf(fid)) && !inCart.contains(fid)) {
                JsonObject item = foodItem(fid, u);
                item.addProperty("is_upselling_item", true);
                ups.add(item);
                menuData.add(restOf(fid), submenu());
            }
        }
        return o("offers_enabled", true, "rewards_enabled", true, "offers_freetext_enabled", true, "available_discounts", availableDiscounts(u),
                "applied_discount", appliedDiscount(u, bill), "upselling", o("items", ups, "menu_data", menuData), "loyalty_points", points(u),
                "cartoptionids", List.of("pickup"), "offer_disclaimer", "Offers apply to the item total before taxes.");
    }

    /** Checks chosen cart options against the configured ones (UnifiedCartOptionsResponse). */
    private Object cartOptions(Req r) {
        JsonObject selected = obj(r.body, "selected_cart_options"), disabled = new JsonObject();
        for (JsonElement e : data.getAsJsonObject("cartoptions").getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            String v = str(selected, str(opt, "id"));
            if (v != null && "dropdown".equals(str(opt, "type")) && !obj(opt, "options").has(v)) disabled.add(str(opt, "id"), a(List.of(v)));
        }
        boolean error = disabled.size() > 0;
        return o("type", error ? "error" : "updated_cart_options", "cart_options", data.getAsJsonObject("cartoptions").get("options"),
                "disabled_ids", disabled, "message", error ? "Some choices are not available" : null, "display_message", null, "delivery_price", 0.0);
    }

    private Object paymentInfo(Req r) {
        JsonObject u = need(r), b = r.body;
        if ("calculatediscount".equals(str(b, "action"))) return subscriptionOffer(b);
        if ("removecard".equals(str(b, "action"))) {
            // The reply is the payment info of the cart last asked for, without the card.
            JsonArray cards = arr(u, "savedcards");
            if (!cards.remove(savedCard(u, str(b, "cardid", "")))) throw new Fail("This card is not saved", "unknown card");
            u.add("savedcards", cards);
            b = obj(u, "paymentinfo_asked");
        } else {
            u.add("paymentinfo_asked", b);
        }
        JsonObject bill = "subscription".equals(str(b, "applicableon")) ? planBill(b) : bill(u, arr(b, "foodcart"), codes(b));
        JsonObject extras = o("show_split_wallet", false, "show_credits", false, "show_wallet", true, "wallet_display_name", "Wallet",
                "credits_display_name", "Credits", "wallet", num(u, "wallet", 0), "sitetype", "mixed", "credits", 0.0, "savedcards", arr(u, "savedcards"),
                "ruleEngine", false, "smartcashname", "Wallet", "paymentoptions", data.get("paymentoptions"), "upiapps", data.get("upiapps"),
                "tax", bill.get("tax"), "total", bill.get("total"), "sub_total", bill.get("sub_total"), "total_tax", bill.get("total_tax"),
                "discount", bill.get("discount"), "other_charges", new JsonObject(), "actual_billamount", bill.get("sub_total"),
                "discounted_billamount", bill.get("discounted_billamount"), "hideSmartCash", false, "sales_data", salesData(bill),
                "credits_data", List.of(), "enable_saved_cards", true, "sodexo", o("linked", bool(u, "sodexolinked"), "name", "Meal card"));
        return o("result", "success", "extras", extras);
    }

    private JsonObject plan(String id) {
        for (Map.Entry<String, JsonElement> e : obj(data, "subscription_options").entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                if (str(p.getAsJsonObject(), "id").equals(id)) {
                    JsonObject plan = p.getAsJsonObject().deepCopy();
                    plan.addProperty("restaurantid", e.getKey());
                    return plan;
                }
            }
        }
        return null;
    }

    private JsonObject planDiscount(String code) {
        for (JsonElement list : obj(data, "subscription_options").entrySet().stream().map(Map.Entry::getValue).toList()) {
            for (JsonElement p : list.getAsJsonArray()) {
                for (JsonElement d : arr(p.getAsJsonObject(), "discounts")) if (str(d.getAsJsonObject(), "code").equalsIgnoreCase(code)) return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** A meal plan's bill as createusersubscription charges it: meals a week × price a meal × weeks, less the plan's discount code. */
    private JsonObject planBill(JsonObject b) {
        double price = round(num(b, "meal_price", 0) * num(b, "mealsperweek", 0) * num(b, "weeks", 0));
        JsonObject d = planDiscount(str(b, "code", ""));
        double off = d == null ? 0 : round(price * num(d, "percent", 0) / 100);
        return o("sub_total", price, "tax", new JsonObject(), "total_tax", 0.0, "discount", off, "discounted_billamount", round(price - off), "total", round(price - off));
    }

    private Object subscriptionOffer(JsonObject b) {
        double bill = num(b, "billamount", num(b, "meal_price", 0) * num(b, "mealsperweek", 0) * num(b, "week", 0));
        JsonObject d = planDiscount(str(b, "code", ""));
        if (d == null) return o("result", "fail", "extras", o("status", false, "message", "This code is not valid for the plan", "actual_billamount", bill));
        double off = round(bill * num(d, "percent", 0) / 100);
        return o("result", "success", "extras", o("status", true, "discount_price", off, "actual_billamount", bill, "discount", off,
                "discounted_billamount", round(bill - off), "message", str(d, "title") + " applied"));
    }

    // ---- orders and payments --------------------------------------------------------------------

    private void credit(JsonObject u, double amount, String label) {
        double balance = round(num(u, "wallet", 0) + amount);
        u.addProperty("wallet", balance);
        JsonArray txns = arr(u, "transactions");
        txns.add(o("date", now("yyyy-MM-dd HH:mm:ss"), "label", label, "amount", round(amount), "balance", balance));
        u.add("transactions", txns);
    }

    private JsonObject pgParams(String payId) {
        return o("pgurl", base + "pages/pay?paymentid=" + payId, "pgresponseurl", base + "pages/payresponse");
    }

    /** Pays from the wallet or the gateway; returns the pending payment id, or null when already paid. */
    private String pay(JsonObject u, JsonObject b, double due, String kind, List<String> ids, String label) {
        String method = str(b, "paymentmethod", "dummy");
        boolean useWallet = !"false".equals(str(b, "useecash"));
        if (due <= 0.005) return null;
        if (useWallet && num(u, "wallet", 0) >= due) {
            credit(u, -due, label);
            return null;
        }
        if (!strings(arr(obj(data, "paymentoptions"), "list")).contains(method) && savedCard(u, method) == null) {
            throw new Fail("Your wallet balance of " + symbol() + money(num(u, "wallet", 0)) + " is not enough for " + symbol() + money(due)
                    + ". Please choose another payment option.", "insufficient balance");
        }
        String payId = st.nextId("PAY");
        st.payments.put(payId, o("kind", kind, "ids", ids, "amount", due, "user", mobile(u), "paid", false, "method", method, "savecard", bool(b, "savecard")));
        return payId;
    }

    /** One of the user's saved cards by its id (what the app sends as the payment method), or null. */
    private static JsonObject savedCard(JsonObject u, String id) {
        for (JsonElement c : arr(u, "savedcards")) if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    /**
     * A card payment made with "save this card": the user keeps the card (the fields of the app's Savedcard). The gateway is an
     * outside service, so the number it took stands in as the payment id's last four digits, valid five years from now.
     */
    private void saveCard(String payId, JsonObject p) {
        JsonObject u = st.user(str(p, "user"));
        if (u == null || !bool(p, "savecard") || !"card".equals(str(p, "method"))) return;
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 5);
        String digits = digits(payId);
        JsonArray cards = arr(u, "savedcards");
        cards.add(o("id", st.nextId("CARD"), "last4digits", digits.substring(Math.max(0, digits.length() - 4)), "cardtype", "card",
                "expirydate", State.format(expiry.getTime(), "MM/yy")));
        u.add("savedcards", cards);
    }

    private void ordersPaid(List<JsonObject> orders, String by) {
        for (JsonObject ord : orders) {
            ord.addProperty("status", "orderpaid");
            ord.addProperty("paidby", by);
            JsonObject u = st.user(str(ord, "user"));
            if (u == null) continue;
            u.addProperty("points", points(u) + (int) (num(ord, "total", 0) / num(data, "loyalty_points_per_amount", 10)));
            JsonArray added = arr(u, "rewards_added");
            for (String code : strings(arr(ord, "codes"))) added.remove(new JsonPrimitive(code));
            u.add("rewards_added", added);
        }
    }

    private JsonObject checkoutExtras(List<JsonObject> orders, String pendingPayId) {
        double sub = 0, taxTotal = 0, disc = 0, total = 0;
        Map<String, Double> tax = new TreeMap<>();
        JsonObject details = new JsonObject();
        JsonArray codes = new JsonArray(), ids = new JsonArray();
        boolean paid = true;
        for (JsonObject ord : orders) {
            String id = str(ord, "orderid"), ts = str(ord, "timestamp");
            sub += num(ord, "sub_total", 0);
            taxTotal += num(ord, "total_tax", 0);
            disc += num(ord, "discount", 0);
            total += num(ord, "total", 0);
            for (Map.Entry<String, JsonElement> t : obj(ord, "tax").entrySet()) tax.merge(t.getKey(), t.getValue().getAsDouble(), Double::sum);
            paid &= !"orderpaypending".equals(str(ord, "status"));
            ids.add(id);
            details.add(id, o("foodorderedlist", ord.get("lines"), "hide_time", false, "orderdate", reformat(ts, "dd-MMM-yyyy"), "ordertime", reformat(ts, "hh:mm a"),
                    "eta_min", str(ord, "eta_min"), "sub_total", ord.get("sub_total"), "total_tax", ord.get("total_tax"), "total", ord.get("total"),
                    "formatted_orderid", o("short_orderid", "#" + id.substring(id.length() - 4), "reference_id", id), "restaurantid", str(ord, "restaurantid"),
                    "timestamp", ts, "orderId", id));
            codes.add(o("name", str(ord, "restaurantname"), "orderID", id, "orderStatus", str(ord, "status"), "type", "order", "value", "ORDER#" + id));
        }
        JsonObject first = orders.get(0);
        JsonObject x = o("billdetails", o("sub_total", round(sub), "tax", tax, "other_charges", new JsonObject(), "total", round(total),
                        "total_tax", round(taxTotal), "discount", round(disc), "discounted_billamount", round(sub - disc)),
                "orderstatus", paid ? "orderpaid" : "orderpaypending", "successmsg", paid ? "Your order is placed" : "Complete the payment to place your order",
                "notetokitchen", str(first, "notetokitchen", ""), "orderdetails", details, "orderids", ids, "codes", codes,
                "paymentid", List.of(str(first, "paymentid", str(first, "orderid"))), "show_cafe_pass", false, "restaurantid", str(first, "restaurantid"),
                "sales_data", salesData(sub, tree(tax).getAsJsonObject(), taxTotal, disc, total), "credits_data", List.of(),
                "payments_data", List.of(o("id", str(first, "paidby", "gateway"), "label", paid ? "Paid by " + str(first, "paidby", "gateway") : "To pay", "value", round(total))));
        if (pendingPayId != null) {
            x.add("pgparams", pgParams(pendingPayId));
            x.add("paymentparams", o("paymentid", pendingPayId, "amount", money(total)));
        }
        return x;
    }

    private Object placeOrders(Req r) {
        JsonObject u = need(r), b = r.body, cart = obj(b, "cartdetails");
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> g : cart.entrySet()) all.addAll(arr(g.getValue().getAsJsonObject(), "cartitems"));
        if (all.size() == 0) throw new Fail("Your cart is empty", "empty cart");
        for (JsonElement e : all) {
            // An item that ran out after the menu was loaded (data: "sold_out").
            JsonObject f = st.food(str(e.getAsJsonObject(), "foodid", "").split("~")[0]);
            if (bool(f, "sold_out")) throw new Fail(str(f, "foodname") + " is sold out", "sold out");
        }
        Res repeated = repeatedOrder(u, cart);
        if (repeated != null) return repeated;
        List<String> codes = codes(b);
        JsonObject whole = bill(u, all, codes);
        double sub = num(whole, "sub_total", 0), disc = num(whole, "discount", 0);
        JsonObject extras = obj(b, "orderextras");
        List<JsonObject> orders = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        double due = 0;
        for (Map.Entry<String, JsonElement> g : cart.entrySet()) {
            JsonObject group = g.getValue().getAsJsonObject(), part = bill(u, arr(group, "cartitems"), List.of());
            String rid = str(group, "restaurantid", g.getKey());
            if (st.restaurant(rid) != null && !State.within(str(st.restaurant(rid), "servingtime")) && str(b, "scheduledslot") == null) {
                throw new Fail(str(st.restaurant(rid), "name") + " is closed now", "restaurant closed");
            }
            double share = sub == 0 ? 0 : round(disc * num(part, "sub_total", 0) / sub);
            double total = round(Math.max(0, num(part, "sub_total", 0) + num(part, "total_tax", 0) - share));
            // As the app takes order ids apart: "<reference>Z<number>" (CancelOrderCallback, OrderSlotAdapter, SmsReceiver).
            String id = st.nextId("ORD") + "Z" + now("yyMMddHHmmss");
            ids.add(id);
            due += total;
            orders.add(o("orderid", id, "user", mobile(u), "restaurantid", rid, "restaurantname", str(st.restaurant(rid), "name"),
                    "foodcourtid", st.foodcourtOf(rid), "ordertype", str(group, "ordertype", "dinein"), "notetokitchen", str(group, "notetokitchen", ""),
                    "lines", part.get("lines"), "sub_total", part.get("sub_total"), "tax", part.get("tax"), "total_tax", part.get("total_tax"),
                    "discount", share, "total", total, "codes", codes, "timestamp", now("yyyy-MM-dd HH:mm:ss"), "status", "orderpaypending",
                    "cartoption", obj(b, "cartoption"), "scheduledslot", str(b, "scheduledslot"), "pickuplocation", str(extras, "pickuplocation", ""),
                    "prebooking", obj(extras, "prebooking"), "eta_min", "15:00", "flowid", str(b, "flowid")));
        }
        boolean nonpayment = "nonpayment".equals(siteType(arr(orders.get(0), "lines")));
        String payId = nonpayment ? null : pay(u, b, round(due), "orders", ids, "Order " + String.join(", ", ids));
        for (JsonElement e : arr(whole, "applied")) {
            JsonObject d = e.getAsJsonObject();
            if ("reward".equals(str(d, "type")) && !strings(arr(u, "rewards_added")).contains(str(d, "code"))) burnReward(u, str(d, "code"));
        }
        for (JsonObject ord : orders) {
            ord.addProperty("paymentid", payId == null ? str(ord, "orderid") : payId);
            st.orders.put(str(ord, "orderid"), ord);
        }
        if (payId == null) ordersPaid(orders, nonpayment ? "site" : due <= 0.005 ? "free" : "wallet");
        JsonObject x = checkoutExtras(orders, payId);
        if (payId != null && bool(b, "usesodexo")) {
            // The meal card provider's page (an outside service, like the gateway).
            x.add("sodexoparams", pgParams(payId));
            x.addProperty("sodexo_paymentid", payId);
        }
        return o("result", "success", "extras", o("orderextras", x));
    }

    /** Repeated-order warnings given (user|restaurant|items); the same order sent again after its warning is placed. */
    private final Set<String> repeatWarned = new HashSet<>();

    /**
     * The same items ordered again by the same user at a restaurant with "repeat_order_minutes", within that many minutes:
     * refused once with "repeated_order" true (the app asks, and on "Place order" sends the same order again).
     */
    private Res repeatedOrder(JsonObject u, JsonObject cart) {
        for (Map.Entry<String, JsonElement> g : cart.entrySet()) {
            JsonObject group = g.getValue().getAsJsonObject();
            String rid = str(group, "restaurantid", g.getKey());
            double minutes = num(st.restaurant(rid), "repeat_order_minutes", 0);
            if (minutes <= 0) continue;
            String key = mobile(u) + "|" + rid + "|" + itemsKey(bill(u, arr(group, "cartitems"), List.of()).getAsJsonArray("lines"));
            if (repeatWarned.remove(key)) continue;
            String since = State.format(new java.util.Date(System.currentTimeMillis() - (long) (minutes * 60_000)), "yyyy-MM-dd HH:mm:ss");
            for (JsonObject ord : st.orders.values()) {
                if (str(ord, "timestamp").compareTo(since) >= 0 && key.equals(str(ord, "user") + "|" + str(ord, "restaurantid") + "|" + itemsKey(arr(ord, "lines")))) {
                    repeatWarned.add(key);
                    JsonObject body = failBody("You ordered the same items a few minutes ago. Place this order again?", "repeated order", true);
                    body.addProperty("repeated_order", true);
                    return new Res(400, body);
                }
            }
        }
        return null;
    }

    private static String itemsKey(JsonArray lines) {
        List<String> items = new ArrayList<>();
        for (JsonElement e : lines) items.add(str(e.getAsJsonObject(), "foodid") + "x" + (int) num(e.getAsJsonObject(), "quantity", 1));
        items.sort(null);
        return String.join(",", items);
    }

    private List<JsonObject> ordersOf(JsonObject payment) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(arr(payment, "ids"))) if (st.orders.containsKey(id)) out.add(st.orders.get(id));
        return out;
    }

    private Object checkAndPush(Req r) {
        JsonObject u = need(r);
        JsonElement p = r.body.get("paymentid");
        List<String> ids = p == null ? List.of() : p.isJsonArray() ? strings(p.getAsJsonArray())
                : State.parse(p.getAsString()).isJsonArray() ? strings(State.parse(p.getAsString()).getAsJsonArray()) : List.of(p.getAsString());
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids) {
            if (st.payments.containsKey(id)) orders.addAll(ordersOf(st.payments.get(id)));
            else if (st.orders.containsKey(id)) orders.add(st.orders.get(id));
        }
        orders.removeIf(ord -> !mobile(u).equals(str(ord, "user")));
        if (orders.isEmpty()) throw new Fail("No order was found for this payment", "unknown payment");
        for (JsonObject ord : orders) {
            if ("orderpaypending".equals(str(ord, "status"))) {
                throw new Fail("We have not received the payment yet. If money was debited it will be refunded.", "payment pending");
            }
        }
        return o("result", "success", "extras", checkoutExtras(orders, null));
    }

    private Object orderStatus(Req r) {
        JsonObject u = need(r);
        JsonArray out = new JsonArray();
        for (String id : strings(arr(r.body, "orderids"))) {
            JsonObject ord = st.orders.get(id);
            if (ord != null && mobile(u).equals(str(ord, "user"))) out.add(o("orderid", id, "orderstatus", str(ord, "status")));
        }
        return o("result", "success", "extras", o("orderlist_status", out.toString()));
    }

    private JsonObject orderJson(JsonObject ord) {
        String status = str(ord, "status"), ts = str(ord, "timestamp"), shown = STATE_NAMES.getOrDefault(status, status);
        JsonObject pre = obj(ord, "prebooking"), collect = obj(pre, "collectiontime");
        boolean open = "orderpaid".equals(status);
        JsonObject out = checkoutExtras(List.of(ord), null);
        return o("orderid", str(ord, "orderid"), "can_cancel", open, "can_modify_order", open, "dietaryinfo", new JsonObject(),
                "feedbackdetails", o("given", bool(ord, "feedback_given")), "foodorderlist", ord.get("lines"), "ordertype", str(ord, "ordertype"),
                "preorderdetails", o("collectiontime", o("from", str(collect, "from", ts.substring(11, 16)), "to", str(collect, "to", ts.substring(11, 16)),
                        "timestamp", str(collect, "timestamp", ts)), "name", str(pre, "name", ""), "pickuplocation", str(ord, "pickuplocation", "")),
                "status", shown, "currentstate", shown, "states", Arrays.stream(STATES).map(STATE_NAMES::get).toList(), "timestamp", ts, "title", str(ord, "restaurantname"),
                "orderbill", ord.get("total"), "receipt", true, "feedback", "served".equals(status) && !bool(ord, "feedback_given"), "invoice", Arrays.asList(STATES).contains(status),
                "hideprice", false, "restaurant", o("id", str(ord, "restaurantid"), "name", str(ord, "restaurantname")), "tax", ord.get("tax"),
                "cartoptions", new JsonObject(), "otherdetails", o("eta_min", str(ord, "eta_min"), "hide_time", false), "codes", out.get("codes"),
                "billdetails", out.get("billdetails"), "extra_cartoptions", List.of(), "formatted_orderid", details(out, ord).get("formatted_orderid"),
                "enable_help", true, "help_url", base + "pages/support?orderid=" + str(ord, "orderid"), "sales_data", List.of(), "credits_data", List.of(),
                "payments_data", out.get("payments_data"), "extras", o("currency", data.get("currency"), "flowid", str(ord, "flowid")),
                "need_help_extras", o("display_text", "Need help with this order?", "enable_help_disabled", false, "general_feedback_display_text", "Share feedback"));
    }

    private static JsonObject details(JsonObject extras, JsonObject ord) {
        return extras.getAsJsonObject("orderdetails").getAsJsonObject(str(ord, "orderid"));
    }

    private Object history(Req r) {
        JsonObject u = need(r);
        String from = isoDay(str(r.body, "start_date")), to = isoDay(str(r.body, "end_date"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject ord : st.orders.values()) {
            String day = str(ord, "timestamp").substring(0, 10);
            if (!mobile(u).equals(str(ord, "user"))) continue;
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            mine.add(0, orderJson(ord));
        }
        JsonArray slots = new JsonArray();
        for (JsonObject bk : st.bookings.values()) {
            if (!mobile(u).equals(str(bk, "user"))) continue;
            JsonObject seat = str(bk, "seat") == null ? null : o("title", str(bk, "seatlabel"), "label", str(bk, "seatlabel"));
            slots.add(o("id", str(bk, "id"), "can_cancel", "booked".equals(str(bk, "status")) && str(bk, "date").compareTo(now("yyyy-MM-dd")) >= 0,
                    "start_time", str(bk, "start_time"), "end_time", str(bk, "end_time"), "exit_by", str(bk, "exit_by"), "session", str(bk, "session"),
                    "foodcourt", str(st.foodcourt(str(bk, "foodcourt")), "name"), "foodcourt_id", str(bk, "foodcourt"), "status", str(bk, "status"),
                    "qrcode", str(bk, "qrcode"), "timestamp", wireDate(str(bk, "date")) + " " + str(bk, "start_time") + ":00", "type_of_slot", bk.get("type_of_slot"),
                    "seat_details", seat));
        }
        return o("showfoodorders", true, "showslotpasses", true, "orders", o("orders", a(mine)), "slots", slots);
    }

    /** A day as the app sends it (yyyy-MM-dd from the month filter, dd-MM-yyyy from the calendar and the wallet report) as yyyy-MM-dd; null for none. */
    private static String isoDay(String s) {
        if (s != null && s.matches("\\d{2}-\\d{2}-\\d{4}.*")) return s.substring(6, 10) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2);
        return s != null && s.matches("\\d{4}-\\d{2}-\\d{2}.*") ? s.substring(0, 10) : null;
    }

    /** An order's invoice: a one-page PDF of its lines and total (the invoice host of the app; this server under app.baseUrl). */
    private Object invoice(Req r) {
        JsonObject ord = myOrder(need(r), str(r.body, "orderid"));
        List<String> lines = new ArrayList<>(List.of("Invoice for order " + str(ord, "orderid"), str(ord, "restaurantname") + ", " + str(ord, "timestamp"), ""));
        for (JsonElement l : arr(ord, "lines")) {
            JsonObject x = l.getAsJsonObject();
            lines.add((int) num(x, "quantity", 1) + " x " + str(x, "foodname") + "   " + money(num(x, "item_total_cost", 0)));
        }
        lines.add("");
        lines.add("Total: " + money(num(ord, "total", 0)));
        Res res = new Res("application/pdf", pdf(lines));
        res.headers.put("Content-Disposition", "attachment; filename=\"" + str(ord, "orderid") + ".pdf\"");
        return res;
    }

    private JsonObject myOrder(JsonObject u, String id) {
        JsonObject ord = id == null ? null : st.orders.get(id);
        if (ord == null || !mobile(u).equals(str(ord, "user"))) throw new Fail("Order " + id + " was not found", "unknown order");
        return ord;
    }

    private Object cancelOrder(Req r) {
        JsonObject u = need(r), ord = myOrder(u, str(r.body, "orderid"));
        String status = str(ord, "status");
        if (!"orderpaid".equals(status) && !"orderpaypending".equals(status)) throw new Fail("This order can no longer be cancelled", "status " + status);
        ord.addProperty("status", "cancelled");
        ord.addProperty("cancel_reason", str(r.body, "reason_for_cancel", ""));
        String message = "Your order " + str(ord, "orderid") + " is cancelled";
        if ("orderpaid".equals(status) && num(ord, "total", 0) > 0) {
            credit(u, num(ord, "total", 0), "Refund for order " + str(ord, "orderid"));
            message += ". " + symbol() + money(num(ord, "total", 0)) + " is back in your wallet";
        }
        return o("result", "success", "message", message, "devinfo", "cancelled");
    }

    private Object partialModify(Req r) {
        JsonObject u = need(r), ord = myOrder(u, str(r.body, "orderid"));
        if (!"orderpaid".equals(str(ord, "status"))) throw new Fail("This order can no longer be changed", "status " + str(ord, "status"));
        JsonArray lines = ord.getAsJsonArray("lines"), refunded = new JsonArray();
        double before = num(u, "wallet", 0), refundItems = 0, refundTax = 0;
        for (JsonElement e : arr(r.body, "items")) {
            JsonObject change = e.getAsJsonObject(), line = null;
            for (JsonElement l : lines) {
                JsonObject lo = l.getAsJsonObject();
                if (str(lo, "sequence_id").equals(str(change, "sequence_id")) || line == null && str(lo, "foodid").equals(str(change, "foodid"))) line = lo;
            }
            if (line == null) throw new Fail("An item is not part of this order", "unknown item");
            int old = (int) num(line, "quantity", 0), now = (int) num(change, "quantity", old);
            if (now < 0 || now > old) throw new Fail("Quantities can only be reduced", "bad quantity");
            if (now == old) continue;
            double unit = num(line, "price", 0), amount = round(unit * (old - now));
            double rate = 0;
            for (Map.Entry<String, JsonElement> t : obj(st.food(str(line, "foodid")), "taxes").entrySet()) rate += t.getValue().getAsDouble();
            refundItems += amount;
            refundTax += round(amount * rate / 100);
            line.addProperty("quantity", now);
            line.addProperty("item_total_cost", round(unit * now));
            line.addProperty("pretax_total_cost", round(unit * now));
            JsonObject gone = line.deepCopy();
            gone.addProperty("quantity", old - now);
            gone.addProperty("item_total_cost", amount);
            refunded.add(gone);
        }
        double share = num(ord, "sub_total", 0) == 0 ? 0 : round(num(ord, "discount", 0) * refundItems / num(ord, "sub_total", 0));
        double refund = round(Math.min(num(ord, "total", 0), refundItems + refundTax - share));
        ord.addProperty("sub_total", round(num(ord, "sub_total", 0) - refundItems));
        ord.addProperty("total_tax", round(num(ord, "total_tax", 0) - refundTax));
        ord.addProperty("discount", round(num(ord, "discount", 0) - share));
        ord.addProperty("total", round(num(ord, "total", 0) - refund));
        if (num(ord, "sub_total", 0) <= 0.005) ord.addProperty("status", "cancelled");
        if (refund > 0) credit(u, refund, "Refund for items of order " + str(ord, "orderid"));
        return o("refund_details", o("Items", symbol() + money(refundItems), "Taxes", symbol() + money(refundTax), "Total refund", symbol() + money(refund)),
                "refunded_paymentsplit", o("stripe", 0.0, "wallet", refund, "wcredits", 0.0), "total_refunded", refund,
                "refunded_foodorderedlist", refunded, "opening_balance", o("credits", 0.0, "wallet", before),
                "closing_balance", o("credits", 0.0, "wallet", num(u, "wallet", 0)), "is_success", refund > 0);
    }

    private Object orderServed(Req r) {
        JsonObject u = need(r), ord = myOrder(u, str(r.body, "orderid"));
        if ("orderpaypending".equals(str(ord, "status")) || "cancelled".equals(str(ord, "status"))) {
            throw new Fail("This order is " + str(ord, "status"), "status " + str(ord, "status"));
        }
        ord.addProperty("status", "served");
        return o("result", "success", "extras", o("message", "Order " + str(ord, "orderid") + " is marked as served"));
    }

    // ---- slots, seats, pre-booking --------------------------------------------------------------

    private JsonObject findSlot(String fc, String slotId) {
        for (JsonElement s : arr(obj(data, "slots"), fc)) if (str(s.getAsJsonObject(), "slot_id").equals(slotId)) return s.getAsJsonObject();
        return null;
    }

    private JsonObject book(JsonObject u, JsonObject b) {
        String fc = str(b, "foodcourt", ""), date = dateOr(str(b, "date"));
        JsonObject slot = findSlot(fc, str(b, "slot_id"));
        if (slot == null) throw new Fail("This slot is not available", "unknown slot");
        if (date.equals(now("yyyy-MM-dd")) && now("HH:mm").compareTo(str(slot, "end_time")) > 0) throw new Fail("This slot is over", "slot over");
        JsonObject info = slotJson(slot, date, u);
        if (bool(info, "user_booked")) throw new Fail("You have already booked this slot", "already booked");
        if (num(info, "booked", 0) >= num(slot, "max_seats", 0)) throw new Fail("This slot is full", "slot full");
        String seat = null;
        JsonObject seats = obj(obj(data, "seats"), fc);
        for (Map.Entry<String, JsonElement> e : obj(b, "extras").entrySet()) if (e.getValue().isJsonPrimitive() && seats.has(e.getValue().getAsString())) seat = e.getValue().getAsString();
        for (JsonObject bk : st.bookings.values()) {
            if (seat != null && seat.equals(str(bk, "seat")) && str(bk, "slot_id").equals(str(slot, "slot_id")) && str(bk, "date").equals(date) && "booked".equals(str(bk, "status"))) {
                throw new Fail("This seat is taken. Please choose another one.", "seat taken");
            }
        }
        String id = st.nextId("SP");
        JsonObject type = obj(b, "type_of_slot").size() > 0 ? obj(b, "type_of_slot") : data.getAsJsonObject("slot_option");
        JsonObject bk = o("id", id, "user", mobile(u), "foodcourt", fc, "slot_id", str(slot, "slot_id"), "date", date, "session", str(slot, "session"),
                "start_time", str(slot, "start_time"), "end_time", str(slot, "end_time"), "exit_by", str(slot, "exit_by"), "type_of_slot", type,
                "seat", seat, "seatlabel", seat == null ? null : str(seats, seat), "qrcode", "SLOT#" + id + "#" + date, "status", "booked");
        st.bookings.put(id, bk);
        return bk;
    }

    private JsonObject slotBooked(JsonObject bk) {
        return o("devinfo", "booked", "qrcode", str(bk, "qrcode"), "message", "Your slot is booked for " + str(bk, "date") + ", "
                + str(bk, "start_time") + " - " + str(bk, "end_time") + (str(bk, "seatlabel") == null ? "" : " (" + str(bk, "seatlabel") + ")"));
    }

    private Object bookDynamic(Req r) {
        JsonObject u = need(r);
        String fc = str(r.body, "foodcourt", ""), today = now("yyyy-MM-dd");
        for (JsonElement s : arr(obj(data, "slots"), fc)) {
            JsonObject slot = s.getAsJsonObject(), info = slotJson(slot, today, u);
            if (now("HH:mm").compareTo(str(slot, "end_time")) > 0 || bool(info, "user_booked") || num(info, "booked", 0) >= num(slot, "max_seats", 0)) continue;
            JsonObject bk = book(u, o("foodcourt", fc, "slot_id", str(slot, "slot_id"), "date", today));
            return o("slot_booked", slotBooked(bk), "slot_info", slotJson(slot, today, u));
        }
        throw new Fail("There is no free slot left today", "no slot");
    }

    private Object cancelSlot(Req r) {
        JsonObject u = need(r), bk = st.bookings.get(str(r.body, "slotpassid", ""));
        if (bk == null || !mobile(u).equals(str(bk, "user"))) throw new Fail("This slot pass was not found", "unknown slot pass");
        if (!"booked".equals(str(bk, "status"))) throw new Fail("This slot pass is " + str(bk, "status"), "status " + str(bk, "status"));
        bk.addProperty("status", "cancelled");
        return o("result", "success", "message", "Your slot on " + str(bk, "date") + " at " + str(bk, "start_time") + " is cancelled", "devinfo", "cancelled");
    }

    private Object seats(Req r) {
        String stats = str(r.body, "slot_stats_id", "");
        String fc = str(r.body, "foodcourtid", str(r.body, "foodcourt", ""));
        String slotId = stats.split("@")[0], date = stats.contains("@") ? stats.split("@")[1] : now("yyyy-MM-dd");
        JsonObject options = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(obj(data, "seats"), fc).entrySet()) {
            boolean taken = false;
            for (JsonObject bk : st.bookings.values()) {
                taken |= e.getKey().equals(str(bk, "seat")) && slotId.equals(str(bk, "slot_id")) && date.equals(str(bk, "date")) && "booked".equals(str(bk, "status"));
            }
            if (!taken) options.add(e.getKey(), e.getValue());
        }
        return o("result", o("seatbooking", List.of(o("id", "seat", "label", "Choose a seat", "options", options, "order", options.keySet(),
                "type", "dropdown", "mandatory", true, "message", options.size() == 0 ? "All seats are taken" : null))));
    }

    private Object preBooking(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("prebooking")) {
            JsonObject p = e.getAsJsonObject(), slot = obj(p, "timeslot"), c = obj(p, "collection");
            int off = (int) num(slot, "daysoffset", 0);
            String day = State.format(State.daysFromNow(off), "yyyy-MM-dd");
            out.add(o("name", str(p, "name"), "description", str(p, "description"), "imageurl", str(p, "imageurl"), "pickuplocationlist", p.get("pickuplocationlist"),
                    "session", str(p, "session"), "timeslot", slot, "collectiontime", o("from", str(c, "from"), "to", str(c, "to"), "timestamp", day + " " + str(c, "from") + ":00"),
                    "closed_message", str(p, "closed_message"), "disabled", !State.within(str(slot, "from") + "-" + str(slot, "to"))));
        }
        return o("result", out);
    }

    // ---- subscriptions --------------------------------------------------------------------------

    private JsonObject subscribedOption(JsonObject sub) {
        JsonObject items = new JsonObject(), plan = obj(sub, "plan"), selected = obj(sub, "selected");
        String today = now("yyyy-MM-dd");
        List<String> dates = strings(arr(sub, "dates"));
        for (String d : dates) {
            String status = !bool(sub, "active") ? str(sub, "status") : d.compareTo(today) < 0 ? "served" : "scheduled";
            items.add(d, o("cartoption", selected.has(d) ? selected.get(d) : obj(sub, "cartoption"), "items", sub.get("items"), "label", d,
                    "orderid", str(sub, "id") + "-" + d, "status", status, "time", "12:00-13:00"));
        }
        String ts = str(sub, "timestamp");
        return o("id", str(sub, "id"), "active", bool(sub, "active"), "subscriptionitems", items,
                "subscriptionplandetails", o("mealsperweek", (int) num(sub, "mealsperweek", 0), "plan", str(plan, "label"), "startdate", dates.isEmpty() ? null : dates.get(0),
                        "subscription_option", plan, "weeks", (int) num(sub, "weeks", 0)),
                "ordereddate", ts.substring(0, 10), "orderedtime", ts.substring(11, 16), "subscriptionprice", sub.get("price"), "discount", sub.get("discount"),
                "total", sub.get("total"), "del_conveniencefee", 0.0, "startdate", dates.isEmpty() ? null : dates.get(0),
                "enddate", dates.isEmpty() ? null : dates.get(dates.size() - 1),
                "nextpickupdate", dates.stream().filter(d -> d.compareTo(today) >= 0).findFirst().orElse(""));
    }

    private List<JsonObject> mySubscriptions(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.subscriptions.values()) if (mobile(u).equals(str(s, "user")) && !"pending".equals(str(s, "status"))) out.add(subscribedOption(s));
        return out;
    }

    private Object createSubscription(Req r) {
        JsonObject u = need(r), b = r.body, sd = obj(b, "subscriptiondetails");
        JsonObject plan = plan(str(sd, "subscription_option", ""));
        if (plan == null) throw new Fail("This subscription plan is not available", "unknown plan");
        int weeks = (int) num(sd, "weeks", num(plan, "default_week", 1)), meals = (int) num(sd, "mealsperweek", num(plan, "default_meals_per_week", 1));
        if (!strings(arr(plan, "weeks")).contains(String.valueOf(weeks)) || !strings(arr(plan, "meals_per_week")).contains(String.valueOf(meals))) {
            throw new Fail("Please choose the weeks and meals per week offered by the plan", "bad plan choice");
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> g : obj(b, "cartdetails").entrySet()) all.addAll(arr(g.getValue().getAsJsonObject(), "cartitems"));
        double price = round(num(plan, "per_meal_price", 0) * meals * weeks), off = 0;
        String code = str(sd, "code", "");
        if (!code.isEmpty()) {
            JsonObject d = planDiscount(code);
            if (d == null) throw new Fail("The code " + code + " is not valid for this plan", "invalid code");
            off = round(price * num(d, "percent", 0) / 100);
        }
        List<String> dates = new ArrayList<>(), skipDays = strings(arr(plan, "exclude_days")), skipDates = strings(arr(plan, "exclude_dates"));
        Calendar c = Calendar.getInstance();
        while (dates.size() < weeks * meals) {
            c.add(Calendar.DATE, 1);
            String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(c.getTime()), d = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            if (!skipDays.contains(day) && !skipDates.contains(d)) dates.add(d);
        }
        String id = st.nextId("SUB");
        JsonObject sub = o("id", id, "user", mobile(u), "plan", plan, "weeks", weeks, "mealsperweek", meals, "price", price, "discount", off,
                "total", round(price - off), "dates", dates, "items", bill(u, all, List.of()).get("lines"), "cartoption", obj(b, "cartoption"),
                "selected", new JsonObject(), "active", false, "status", "pending", "timestamp", now("yyyy-MM-dd HH:mm:ss"));
        String payId = pay(u, b, round(price - off), "subscription", List.of(id), "Subscription " + id);
        sub.addProperty("paymentid", payId == null ? id : payId);
        st.subscriptions.put(id, sub);
        if (payId == null) activate(sub);
        JsonObject out = o("orderstatus", payId == null ? "orderpaid" : "orderpaypending", "details", subscribedOption(sub), "paymentid", str(sub, "paymentid"));
        if (payId != null) {
            out.add("pgparams", pgParams(payId));
            out.add("postparams", o("paymentid", payId, "amount", money(price - off)));
        }
        return o("result", "success", "extras", out);
    }

    private void activate(JsonObject sub) {
        sub.addProperty("active", true);
        sub.addProperty("status", "active");
    }

    private Object checkAndSubscribe(Req r) {
        JsonObject u = need(r);
        String id = str(r.body, "paymentid", "");
        JsonObject p = st.payments.get(id), sub = p == null ? st.subscriptions.get(id) : st.subscriptions.get(strings(arr(p, "ids")).get(0));
        if (sub == null || !mobile(u).equals(str(sub, "user"))) throw new Fail("No subscription was found for this payment", "unknown payment");
        if (!bool(sub, "active") && "pending".equals(str(sub, "status"))) throw new Fail("We have not received the payment yet", "payment pending");
        return o("result", "success", "extras", o("orderstatus", "orderpaid", "details", subscribedOption(sub), "paymentid", id));
    }

    private JsonObject mySubscription(JsonObject u, String id) {
        JsonObject sub = id == null ? null : st.subscriptions.get(id);
        if (sub == null || !mobile(u).equals(str(sub, "user"))) throw new Fail("This subscription was not found", "unknown subscription");
        return sub;
    }

    private Object cancelSubscription(Req r) {
        JsonObject u = need(r), sub = mySubscription(u, str(r.body, "subscriptionid"));
        if (!bool(sub, "active")) throw new Fail("This plan is not active", "status " + str(sub, "status"));
        List<String> dates = strings(arr(sub, "dates"));
        long left = dates.stream().filter(d -> d.compareTo(now("yyyy-MM-dd")) > 0).count();
        double refund = round(num(sub, "total", 0) * left / Math.max(1, dates.size()));
        sub.addProperty("active", false);
        sub.addProperty("status", "cancelled");
        if (refund > 0) credit(u, refund, "Refund for subscription " + str(sub, "id"));
        return o("result", "success", "message", "Your plan is cancelled. " + symbol() + money(refund) + " is back in your wallet.", "devinfo", "cancelled");
    }

    private Object subscriptionDetails(Req r) {
        JsonObject u = need(r), sub = mySubscription(u, str(r.body, "usersubscriptionid"));
        JsonArray details = new JsonArray();
        JsonArray options = data.getAsJsonObject("cartoptions").getAsJsonArray("options");
        for (String d : strings(arr(sub, "dates"))) {
            JsonObject chosen = obj(obj(sub, "selected"), d), selected = new JsonObject();
            for (JsonElement e : options) {
                JsonObject opt = e.getAsJsonObject();
                String v = str(chosen, str(opt, "id"), str(opt, "default"));
                selected.add(str(opt, "id"), o("id", v, "label", str(obj(opt, "options"), v)));
            }
            String label = State.format(java.sql.Date.valueOf(d), "EEE, dd MMM");
            details.add(o("date", d, "label", label, "disable", d.compareTo(now("yyyy-MM-dd")) <= 0 || !bool(sub, "active"), "cartoptions", options, "selected_cartoptions", selected));
        }
        return o("usersubscriptionid", str(sub, "id"), "subscriptiondetails", details);
    }

    private Object modifySubscription(Req r) {
        JsonObject u = need(r), sub = mySubscription(u, str(r.body, "usersubscriptionid"));
        if (!bool(sub, "active")) throw new Fail("This plan is not active", "status " + str(sub, "status"));
        JsonObject selected = obj(sub, "selected");
        List<String> dates = strings(arr(sub, "dates"));
        for (Map.Entry<String, JsonElement> e : obj(r.body, "subscriptiondetails").entrySet()) {
            if (!dates.contains(e.getKey())) throw new Fail(e.getKey() + " is not part of this plan", "unknown date");
            if (e.getKey().compareTo(now("yyyy-MM-dd")) <= 0) throw new Fail("Meals of " + e.getKey() + " can no longer be changed", "past date");
            selected.add(e.getKey(), e.getValue());
        }
        sub.add("selected", selected);
        return o("result", "success", "message", "Your plan is updated", "devinfo", "modified");
    }

    // ---- wallet ---------------------------------------------------------------------------------

    private Object recharge(Req r) {
        JsonObject u = need(r), b = r.body;
        String action = str(b, "action", ""), id = str(b, "rechargeid", "");
        double balance = num(u, "wallet", 0);
        switch (action) {
            case "getrechargedetails":
                double spent = 0;
                for (JsonElement t : arr(u, "transactions")) spent -= Math.min(0, num(t.getAsJsonObject(), "amount", 0));
                return o("employee_spents", round(spent), "message", "", "canrecharge", true, "rechargelink", true, "balance", balance,
                        "paymentoptions", data.get("paymentoptions"), "rechargeoffers", List.of(), "credits", 0.0, "wallet", balance,
                        "show_split_wallet", false, "show_credits", false, "show_wallet", true, "wallet_display_name", "Wallet", "credits_display_name", "Credits",
                        "prodelfi_enable", bool(st.location(str(b, "location")), "prodelfi_enable"), "ewallet_extras", o("recharge_amounts", data.get("recharge_amounts"), "recharge_label", "Add money",
                                "add_funds_header_text", "Add money to your wallet", "current_balance_text", "Current balance", "amount_input_placeholder_text", "Enter amount"));
            case "getrechargelink":
                String link = base + "pages/pay?rechargeid=" + id;
                return o("rechargeid", id, "rechargestatus", "pending", "rechargeurl", link, "message", "Please add money to my meal wallet: " + link);
            case "recharge":
                double amount = num(b, "rechargeamount", 0);
                if (amount <= 0) throw new Fail("Please enter an amount to add", "bad amount");
                if (!strings(arr(obj(data, "paymentoptions"), "list")).contains(str(b, "paymentmethod", ""))) throw new Fail("Please choose a payment option", "no payment method");
                if (id.isEmpty()) id = st.nextId("RCH");
                st.payments.put(id, o("kind", "recharge", "ids", List.of(id), "amount", amount, "user", mobile(u), "paid", false));
                return o("orderstatus", "orderpaypending", "successmsg", "Complete the payment to add " + symbol() + money(amount), "paymentid", List.of(id),
                        "orderids", List.of(id), "pgparams", pgParams(id), "paymentparams", o("paymentid", id, "amount", money(amount)));
            case "verifyrecharge":
                JsonObject p = st.payments.get(id);
                if (p == null || !mobile(u).equals(str(p, "user"))) throw new Fail("No recharge was found", "unknown recharge");
                if (!bool(p, "paid")) throw new Fail("We have not received the recharge payment yet", "payment pending");
                return o("result", "success", "message", symbol() + money(num(p, "amount", 0)) + " added to your wallet", "balance", balance);
            default:
                throw new Fail("Unknown wallet action " + action, "bad action");
        }
    }

    /** The e-wallet report: a one-page PDF with the transactions in the requested range. */
    private Object walletReport(Req r) {
        JsonObject u = need(r);
        String from = str(r.body, "start_date", ""), to = str(r.body, "end_date", ""), lo = isoDay(from), hi = isoDay(to);
        List<String> lines = new ArrayList<>(List.of("Wallet statement for " + str(u, "firstname", "") + " " + str(u, "lastname", ""), "From " + from + " to " + to, ""));
        for (JsonElement t : arr(u, "transactions")) {
            JsonObject x = t.getAsJsonObject();
            String day = str(x, "date").substring(0, 10);
            if ((lo == null || day.compareTo(lo) >= 0) && (hi == null || day.compareTo(hi) <= 0)) {
                lines.add(str(x, "date") + "   " + str(x, "label") + "   " + money(num(x, "amount", 0)) + "   balance " + money(num(x, "balance", 0)));
            }
        }
        lines.add("");
        lines.add("Balance now: " + money(num(u, "wallet", 0)));
        Res res = new Res("application/pdf", pdf(lines));
        res.headers.put("Content-Disposition", "attachment; filename=\"wallet_report.pdf\"");
        return res;
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private Object walletPage(Req r) {
        JsonObject u = user(r);
        if (u == null) return html("Wallet", "<p>Please sign in to the app to see your wallet.</p>");
        StringBuilder rows = new StringBuilder();
        for (JsonElement t : arr(u, "transactions")) {
            JsonObject x = t.getAsJsonObject();
            rows.append("<tr><td>").append(esc(str(x, "date"))).append("</td><td>").append(esc(str(x, "label"))).append("</td><td>")
                    .append(money(num(x, "amount", 0))).append("</td></tr>");
        }
        return html("Wallet", "<p>Balance: " + symbol() + money(num(u, "wallet", 0)) + "</p><table>" + rows + "</table>");
    }

    /** The subscription page the account list opens (its own host in the app; this server's root under app.baseUrl): the user's plans. */
    private Object subscriptionPage(Req r) {
        JsonObject u = user(r);
        if (u == null) return html("Subscription", "<p>Please sign in to the app to see your subscriptions.</p>");
        StringBuilder rows = new StringBuilder();
        for (JsonObject s : mySubscriptions(u)) {
            rows.append("<tr><td>").append(esc(str(obj(s, "subscriptionplandetails"), "plan"))).append("</td><td>").append(esc(str(s, "startdate", "")))
                    .append(" to ").append(esc(str(s, "enddate", ""))).append("</td><td>").append(bool(s, "active") ? "active" : "ended").append("</td></tr>");
        }
        return html("Subscription", rows.length() == 0 ? "<p>You have no subscriptions yet.</p>" : "<table>" + rows + "</table>");
    }

    private Object delinkMealCard(Req r) {
        JsonObject u = need(r);
        if (!bool(u, "sodexolinked")) throw new Fail("No meal card is linked", "not linked");
        u.addProperty("sodexolinked", false);
        return o("result", "success", "message", "Your meal card is unlinked", "devinfo", "delinked");
    }

    /** Starts linking a meal card under the app's link id: the provider's page (an outside service) and the URL it returns to. */
    private Object linkMealCard(Req r) {
        JsonObject u = need(r);
        String id = str(r.body, "linkid", "");
        if (id.isEmpty()) throw new Fail("Meal card linking needs a link id", "no linkid");
        st.payments.put(id, o("kind", "sodexolink", "ids", List.of(), "amount", 0.0, "user", mobile(u), "paid", false, "method", "sodexo"));
        return o("result", "success", "extras", o("redirectUserTo", base + "pages/pay?paymentid=" + id, "pgresponseurl", base + "pages/payresponse"));
    }

    /** Status of a meal card link (linkid) or payment (sodexo_paymentid): done only once a test marked it paid. */
    private Object checkMealCard(Req r) {
        JsonObject u = need(r);
        JsonObject p = st.payments.get(str(r.body, "linkid", str(r.body, "sodexo_paymentid", "")));
        if (p == null || !mobile(u).equals(str(p, "user")) || !bool(p, "paid")) {
            throw new Fail("The meal card payment was not completed", "meal card not confirmed");
        }
        if ("sodexolink".equals(str(p, "kind"))) u.addProperty("sodexolinked", true);
        return o("result", "success", "extras", o("status", "success", "linked", bool(u, "sodexolinked")));
    }

    // ---- feedback and web pages -----------------------------------------------------------------

    private Object pendingFeedback(Req r) {
        JsonObject u = need(r);
        if ("increment_skip_count".equals(str(r.body, "action"))) {
            u.addProperty("feedback_skips", (int) num(u, "feedback_skips", 0) + 1);
            return o("result", "success", "message", "Skipped", "devinfo", "skipped");
        }
        JsonArray list = new JsonArray();
        for (JsonObject ord : st.orders.values()) {
            if (!mobile(u).equals(str(ord, "user")) || !"served".equals(str(ord, "status")) || bool(ord, "feedback_given")) continue;
            JsonArray items = new JsonArray();
            for (JsonElement l : ord.getAsJsonArray("lines")) {
                JsonObject lo = l.getAsJsonObject();
                items.add(o("foodname", str(lo, "foodname"), "item_total_cost", lo.get("item_total_cost"), "price", lo.get("price"),
                        "quantity", num(lo, "quantity", 1), "currency", data.get("currency")));
            }
            list.add(o("billamount", ord.get("total"), "display_extras", o("title", "How was your order?", "subtitle", str(ord, "restaurantname")),
                    "foodorderedlist", items, "hideprice", false, "orderid", List.of(str(ord, "orderid")), "restaurantname", str(ord, "restaurantname"),
                    "timestamp", str(ord, "timestamp"), "type", "order", "url", base + "pages/orderwisefeedback?orderid=" + str(ord, "orderid"),
                    "currency", data.get("currency")));
        }
        boolean skip = num(u, "feedback_skips", 0) >= 3;
        return o("pending_feedbacks", o("auto_open", list.size() > 0 && !skip, "feedbacks", list, "skip", skip));
    }

    private static String pageName(String s) {
        if (s == null || !s.matches("[A-Za-z0-9_]+")) throw new Fail("Unknown page", "bad page name");
        return s.toLowerCase(Locale.ROOT);
    }

    private Object appController(Req r) {
        String action = pageName(str(r.body, "action"));
        String orderId = str(r.body, "orderid", "");
        if (action.equals("orderwisefeedback") && !orderId.isEmpty()) myOrder(need(r), orderId);
        return o("result", "success", "url", base + "pages/" + action + (orderId.isEmpty() ? "" : "?orderid=" + orderId));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Res html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;margin:16px\"><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Res("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Small HTML pages behind the URLs the server hands out (pages/<name>). */
    private Object page(Req r) {
        String name = r.path.substring("pages/".length()), orderId = str(r.body, "orderid", "");
        switch (name) {
            case "pay": {
                String id = str(r.body, "paymentid", str(r.body, "rechargeid", ""));
                JsonObject p = st.payments.get(id);
                String amount = p == null ? "" : " of " + symbol() + money(num(p, "amount", 0));
                return html("Payment", "<p>Payment " + esc(id) + amount + ".</p><p>No payment gateway is connected to this local server, so the payment"
                        + " stays unpaid.</p><p><a href=\"" + base + "pages/payresponse?paymentid=" + esc(id) + "\">Return to the app</a></p>");
            }
            case "payresponse": {
                JsonObject p = st.payments.get(str(r.body, "paymentid", ""));
                return html("Payment", p != null && bool(p, "paid") ? "<p>Payment received.</p>" : "<p>The payment was not completed.</p>");
            }
            case "sso":
                return html("Sign in", "<p>Single sign-on stand-in of the local server.</p><p><a href=\"" + base + "pages/sso/success\">Sign in</a></p>"
                        + "<p><a href=\"" + base + "pages/sso/failure\">Cancel</a></p>");
            case "sso/success":
            case "sso/failure":
                return html("Sign in", "<p>Returning to the app.</p>");
            case "feedback":
            case "orderwisefeedback":
                if (r.method.equals("POST")) {
                    JsonObject ord = st.orders.get(orderId);
                    if (ord != null) ord.addProperty("feedback_given", true);
                    st.feedback.add(o("orderid", orderId, "rating", str(r.body, "rating"), "comment", str(r.body, "comment", ""), "time", now("yyyy-MM-dd HH:mm:ss")));
                    return html("Feedback", "<p>Thank you for your feedback.</p>");
                }
                return html("Feedback", "<form method=\"post\"><input type=\"hidden\" name=\"orderid\" value=\"" + esc(orderId) + "\">"
                        + "<p>" + (orderId.isEmpty() ? "Tell us about the food court." : "Order " + esc(orderId)) + "</p><p><select name=\"rating\">"
                        + "<option>5</option><option>4</option><option>3</option><option>2</option><option>1</option></select></p>"
                        + "<p><textarea name=\"comment\" rows=\"4\" cols=\"30\"></textarea></p><p><button type=\"submit\">Send</button></p></form>");
            default:
                String title = name.replace('_', ' ');
                title = title.isEmpty() ? "Page" : Character.toUpperCase(title.charAt(0)) + title.substring(1);
                return html(title, "<p>" + esc(title) + " of the local test server.</p>" + (orderId.isEmpty() ? "" : "<p>Order " + esc(orderId) + "</p>"));
        }
    }

    // ---- test hooks -----------------------------------------------------------------------------

    boolean markPaid(String id) {
        JsonObject p = st.payments.get(id);
        if (p == null && st.orders.containsKey(id)) p = st.payments.get(str(st.orders.get(id), "paymentid"));
        if (p == null && st.subscriptions.containsKey(id)) p = st.payments.get(str(st.subscriptions.get(id), "paymentid"));
        if (p == null) return false;
        if (bool(p, "paid")) return true;
        p.addProperty("paid", true);
        switch (str(p, "kind")) {
            case "orders":
                ordersPaid(ordersOf(p), "gateway");
                saveCard(id, p);
                break;
            case "recharge":
                credit(st.user(str(p, "user")), num(p, "amount", 0), "Wallet recharge " + id);
                break;
            default:
                for (String s : strings(arr(p, "ids"))) if (st.subscriptions.containsKey(s)) activate(st.subscriptions.get(s));
        }
        return true;
    }

    /** This user books a court's slot on a date ("dd-MM-yyyy"), as from another phone; false when the booking is refused. */
    boolean bookSlot(String mobile, String foodcourt, String slotId, String date) {
        try {
            book(st.user(mobile), o("foodcourt", foodcourt, "slot_id", slotId, "date", date));
            return true;
        } catch (Fail refused) {
            return false;
        }
    }

    boolean setOrderStatus(String orderId, String status) {
        JsonObject ord = st.orders.get(orderId);
        if (ord == null) return false;
        ord.addProperty("status", status);
        return true;
    }
}
