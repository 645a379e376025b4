// Stand-in for the app's HTTP API: one parsed request (headers, path, query, form, JSON or multipart body).
package stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class Req {
    public record Part(String field, String filename, String contentType, byte[] bytes) {}

    public final String method, path, host;
    final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The JSON body, or the form/query parameters as an object. */
    public final JsonObject body;

    Req(HttpExchange ex) throws Exception {
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getRawPath();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        host = header("host");
        parseForm(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(header("content-encoding"))) in = new GZIPInputStream(in);
        byte[] raw = in.readAllBytes();
        String ct = header("content-type") == null ? "" : header("content-type");
        JsonObject json = null;
        if (ct.startsWith("multipart/")) {
            parseMultipart(raw, ct);
        } else if (ct.contains("json") || (raw.length > 0 && (raw[0] == '{'))) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } else if (raw.length > 0) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        }
        if (json == null) {
            json = new JsonObject();
            for (Map.Entry<String, String> p : params.entrySet()) json.addProperty(p.getKey(), p.getValue());
        }
        body = json;
    }

    public String header(String name) { return headers.get(name.toLowerCase()); }

    public String path(String name) { return pathParams.get(name); }

    /** A value from the JSON body, the form, the multipart fields or the query, in that order; null if absent. */
    public String s(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return params.get(key);
    }

    public String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    public int i(String key, int def) {
        try {
            String v = s(key);
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int page() { return Math.max(1, i("page", 1)); }

    /** The signed-in user, or null for a guest. */
    public JsonObject viewer() { return Accounts.userOf(this); }

    /** The signed-in user; a call without a valid session is answered with 100000 (the app logs out). */
    public JsonObject me() {
        JsonObject u = viewer();
        if (u == null) throw ApiServer.fail(401, 100000, "Please sign in again");
        return u;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
    }

    private void parseMultipart(byte[] raw, String ct) throws Exception {
        String b = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), filename = attr(head, "filename");
            String type = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
            if (type.equals(head)) type = "application/octet-stream";
            if (filename != null) files.put(name, new Part(name, filename, type.trim(), data));
            else if (name != null) params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }
}
