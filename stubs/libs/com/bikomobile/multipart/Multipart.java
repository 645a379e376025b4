// Stand-in for bikomobile's Multipart: builds a Volley request with a real multipart/form-data body, files read through the ContentResolver.
package com.bikomobile.multipart;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Multipart {
    private final Context context;
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public Multipart(Context context) {
        this.context = context;
    }

    /** Adds a file part; type is the file's extension and picks the part's content type. */
    public void addFile(String type, String name, String fileName, Uri uri) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: " + (mime != null ? mime : "application/octet-stream") + "\r\n\r\n");
        // A Uri without a scheme is a plain file path.
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + uri, e);
        }
        write("\r\n");
    }

    public Request<NetworkResponse> getRequest(String url, Map<String, String> headers,
            Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.write(body.toByteArray(), 0, body.size());
        byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        all.write(end, 0, end.length);
        final byte[] bytes = all.toByteArray();
        final Map<String, String> head = new HashMap<>(headers);
        return new Request<NetworkResponse>(Request.Method.POST, url, errorListener) {
            @Override public Map<String, String> getHeaders() { return head; }
            @Override public String getBodyContentType() { return "multipart/form-data; boundary=" + boundary; }
            @Override public byte[] getBody() { return bytes; }
            @Override protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            }
            @Override protected void deliverResponse(NetworkResponse response) { listener.onResponse(response); }
        };
    }

    private void write(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        body.write(b, 0, b.length);
    }
}
