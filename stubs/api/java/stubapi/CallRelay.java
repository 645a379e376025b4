// Stand-in for the app's call signalling server (BuildConfig.SOCKET_IP_SERVER:SOCKET_PORT_SERVER): relays each JSON line to the user named in "to".
package stubapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app (ui/call_chat MainCallChatPresenter) keeps one TCP connection and writes one JSON object per line: type "u"
 * registers "from" on this connection; every other type (invite, ready, accept, busy, cancel, hang-up, offer, answer,
 * candidate, camera on/off) is passed to the connection of "to", with "at" (milliseconds) and the sender's
 * from_name / from_avatar added; a line for a user who isn't connected is dropped. Listens on 127.0.0.1, port
 * -Dstubapi.callport (default 12761); the app's JVM is pointed here with -Dapp.socket.host=127.0.0.1 (BuildConfig).
 */
final class CallRelay {
    static final Map<String, PrintWriter> USERS = new ConcurrentHashMap<>();
    static ServerSocket server;

    static synchronized void start() {
        if (server != null) return;
        try {
            server = new ServerSocket(Integer.getInteger("stubapi.callport", 12761), 50, InetAddress.getLoopbackAddress());
        } catch (Exception e) {
            System.out.println("stubapi: call relay not started: " + e);
            return;
        }
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    new Thread(() -> serve(s), "call-relay-client").start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "call-relay");
        t.setDaemon(true);
        t.start();
        System.out.println("stubapi: call relay on 127.0.0.1:" + server.getLocalPort());
    }

    static void serve(Socket s) {
        String me = null;
        PrintWriter out = null;
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject m;
                try {
                    m = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                String from = Json.s(m, "from"), to = Json.s(m, "to");
                if ("u".equals(Json.s(m, "type"))) {
                    if (from != null) USERS.put(me = from, out);
                    continue;
                }
                PrintWriter peer = to == null ? null : USERS.get(to);
                if (peer == null) continue;
                JsonObject u;
                synchronized (ApiServer.LOCK) {
                    u = Store.get("users", from);
                }
                m.addProperty("at", String.valueOf(System.currentTimeMillis()));
                Json.set(m, "from_name", Json.s(u, "name"));
                Json.set(m, "from_avatar", Json.s(u, "avatar"));
                synchronized (peer) {
                    peer.println(m);
                }
            }
        } catch (Exception e) {
            // the connection ended
        } finally {
            if (me != null) USERS.remove(me, out);
        }
    }
}
