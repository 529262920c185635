/*
 * Local stand-in for the app's backend, used by the start command and tests (not the real service).
 * StubServer: an HTTP server on 127.0.0.1 that answers the app's JSON requests through the
 * Dispatcher. start(port) runs it in-process (port 0 = any free port); main(args) runs it alone.
 * otpFor, markPaid, unpaid and setOrderStatus are test-only hooks.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static volatile StubServer current;
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Dispatcher dispatcher;

    private StubServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.dispatcher = new Dispatcher(state);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, new State(State.loadData()));
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        current = server;
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** Test-only: the OTP last sent to this mobile number by the most recently started server, or null. */
    public static String otpFor(String mobile) {
        StubServer server = current;
        if (server == null) return null;
        synchronized (server.state) {
            return server.state.otps.get(State.digits(mobile));
        }
    }

    /** Test-only: the payment gateway reports this payment (or order, recharge, subscription) as paid. */
    public boolean markPaid(String id) {
        synchronized (state) {
            return dispatcher.markPaid(id);
        }
    }

    /** Test-only: ids of payments still waiting for the gateway (orders, recharges, subscriptions), oldest first. */
    public List<String> unpaid() {
        synchronized (state) {
            List<String> ids = new ArrayList<>();
            state.payments.forEach((id, p) -> {
                if (!State.bool(p, "paid")) ids.add(id);
            });
            return ids;
        }
    }

    /** Test-only: another user books a court's slot on a date ("dd-MM-yyyy"), so the slot's counts change; false when refused. */
    public boolean bookSlot(String mobile, String foodcourt, String slotId, String date) {
        synchronized (state) {
            return dispatcher.bookSlot(mobile, foodcourt, slotId, date);
        }
    }

    /** Test-only: the kitchen moves an order on, for example to "prepared" or "served". */
    public boolean setOrderStatus(String orderId, String status) {
        synchronized (state) {
            return dispatcher.setOrderStatus(orderId, status);
        }
    }

    /** Test-only: the rating stored with the feedback on this order, or null when none was given. */
    public String feedbackRating(String orderId) {
        synchronized (state) {
            for (JsonObject f : state.feedback) {
                if (orderId.equals(State.str(f, "orderid"))) return State.str(f, "rating");
            }
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Dispatcher.Req req = read(ex);
            Dispatcher.Res res;
            synchronized (state) {
                res = dispatcher.dispatch(req);
            }
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(res.status, res.body.length);
            ex.getResponseBody().write(res.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = ("{\"result\":\"fail\",\"message\":\"Server error\",\"devinfo\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    /** JSON (or form) body for POST/PUT; the query string (GET/DELETE bodies) fills keys the body lacks. */
    private static Dispatcher.Req read(HttpExchange ex) throws IOException {
        Dispatcher.Req req = new Dispatcher.Req();
        req.method = ex.getRequestMethod().toUpperCase();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        req.path = path.replaceAll("^/+|/+$", "");
        req.cookie = ex.getRequestHeaders().getFirst("Cookie");
        req.host = ex.getRequestHeaders().getFirst("Host");
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonElement json = State.parse(text);
        if (json.isJsonObject()) req.body = json.getAsJsonObject();
        else if (type != null && type.contains("x-www-form-urlencoded")) req.body = query(text);
        query(ex.getRequestURI().getRawQuery()).entrySet().forEach(e -> {
            if (!req.body.has(e.getKey())) req.body.add(e.getKey(), e.getValue());
        });
        return req;
    }

    /** Parses "a=1&b=2"; a second "?" (a path that already had a query) counts as "&". */
    private static JsonObject query(String raw) {
        JsonObject out = new JsonObject();
        if (raw == null) return out;
        for (String pair : raw.replace('?', '&').split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }
}
