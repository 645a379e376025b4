// Stand-in for the app's HTTP API: one HTTPS server on loopback that answers for every api.* and upload.* host.
package stubapi;

/*
 * Areas. Each area is a class in this package implementing ApiServer.Area; its routes(r) adds its endpoints:
 *
 *     final class Shop implements ApiServer.Area {
 *         public void routes(ApiServer.Routes r) {
 *             r.get("/ecom/cart", q -> Json.ok(...));          // {name} matches one path segment: q.path("name")
 *             r.post("/ecom/cart/{cart_id}/check_out", this::checkOut);
 *             r.get("/partner_app/device/subscribe", ...).free(); // free(): no access-key check
 *         }
 *     }
 *
 * and is registered by one line in AREAS below. The host name is ignored (Links reads it); the most literal pattern wins
 * (/user/my/posts beats /user/{user_id}/posts). Handlers run one at a time under one lock, read and change
 * Store's tables, and return the whole JSON body (Json.ok(data) adds code 200), a Raw (file bytes), or
 * throw ApiServer.fail(code, message) for an error body {"code","message"} with an HTTP error status.
 * Seed data (content no screen creates) is read from seed.json by Store.seed(); see Store.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    static final Area[] AREAS = {
        new Devices(),
        new Accounts(),
        new People(),
        new Posts(),
        new Comments(),
        new Albums(),
        new Uploads(),
        new Explore(),
        new Events(),
        new Partners(),
        new Deals(),
        new Challenges(),
        new Shop(),
        new PartnerApp(),
        new Chat(),
        new Places(),
        new Links(),
    };

    public interface Area { void routes(Routes r); }

    public interface Handler { Object handle(Req q) throws Exception; }

    /** A file or other non-JSON answer. */
    public record Raw(String contentType, byte[] bytes) {}

    /** A redirect (302) to another address. */
    public record Redirect(String location) {}

    /** An error answer: the app reads code and message from the body of a non-2xx response. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    public static Fail fail(int code, String message) { return new Fail(400, code, message); }

    public static Fail fail(int status, int code, String message) { return new Fail(status, code, message); }

    public static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        boolean free;
        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }
        /** No access-key check (device subscription, uploaded files). */
        public Route free() { free = true; return this; }
    }

    public static final class Routes {
        final List<Route> list = new ArrayList<>();
        public Route add(String method, String pattern, Handler h) {
            Route r = new Route(method, pattern, h);
            list.add(r);
            return r;
        }
        public Route get(String p, Handler h) { return add("GET", p, h); }
        public Route post(String p, Handler h) { return add("POST", p, h); }
        public Route put(String p, Handler h) { return add("PUT", p, h); }
        public Route delete(String p, Handler h) { return add("DELETE", p, h); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Routes ROUTES = new Routes();
    static final Object LOCK = new Object();
    static HttpsServer server;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stubapi: listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1, port from stubapi.port (default 443). */
    public static HttpsServer start() throws Exception {
        return start(Integer.getInteger("stubapi.port", 443));
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); the keystore comes from stubapi.keystore / stubapi.storepass. */
    public static synchronized HttpsServer start(int port) throws Exception {
        if (server != null) return server;
        if (ROUTES.list.isEmpty()) {
            for (Area a : AREAS) a.routes(ROUTES);
            Store.seed();
        }
        char[] pass = System.getProperty("stubapi.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubapi.keystore", "target/stubapi/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newFixedThreadPool(8));
        s.createContext("/", ApiServer::exchange);
        s.start();
        server = s;
        return s;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static String[] split(String path) {
        String p = path.replaceAll("/+$", "").replaceAll("^/+", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    static void exchange(HttpExchange ex) {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req q = new Req(ex);
            Route best = null;
            int bestScore = -1;
            boolean pathKnown = false;
            String[] parts = split(q.path);
            for (Route r : ROUTES.list) {
                int score = match(r.parts, parts);
                if (score < 0) continue;
                pathKnown = true;
                if (r.method.equals(q.method) && score > bestScore) { best = r; bestScore = score; }
            }
            if (best == null) throw new Fail(pathKnown ? 405 : 404, pathKnown ? 405 : 404, "no such endpoint: " + q.method + " " + q.path);
            for (int i = 0; i < best.parts.length; i++) {
                if (best.parts[i].startsWith("{")) {
                    q.pathParams.put(best.parts[i].substring(1, best.parts[i].length() - 1), URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            Object result;
            synchronized (LOCK) {
                if (!best.free) Devices.checkAccessKey(q);
                result = best.handler.handle(q);
            }
            if (result instanceof Raw raw) {
                out = raw.bytes();
                type = raw.contentType();
            } else if (result instanceof Redirect to) {
                status = 302;
                out = new byte[0];
                ex.getResponseHeaders().set("Location", to.location());
            } else {
                JsonElement body = result instanceof JsonElement e ? e : GSON.toJsonTree(result);
                if (body.isJsonObject() && !body.getAsJsonObject().has("code")) {
                    JsonObject o = body.getAsJsonObject();
                    o.addProperty("code", 200);
                    o.addProperty("message", "OK");
                }
                out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(Json.obj("code", f.code, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(Json.obj("code", -1, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        try {
            if (status >= 300) System.out.println("stubapi: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + new String(out, StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (Exception e) {
            System.out.println("stubapi: could not answer " + ex.getRequestURI() + ": " + e);
        } finally {
            ex.close();
        }
    }

    /** Number of literal segments matched, or -1. */
    static int match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return -1;
        int literal = 0;
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) continue;
            if (!pattern[i].equals(path[i])) return -1;
            literal++;
        }
        return literal;
    }

}
