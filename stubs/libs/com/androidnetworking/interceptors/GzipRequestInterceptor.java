// Stand-in for Fast Android Networking's gzip interceptor: an OkHttp interceptor that gzips request bodies.
package com.androidnetworking.interceptors;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody body = original.body();
        if (body == null || original.header("Content-Encoding") != null) return chain.proceed(original);
        // The whole body is gzipped into memory first, so the request gets a known length; the
        // library streams it with length unknown.
        Buffer buffer = new Buffer();
        BufferedSink gzip = Okio.buffer(new GzipSink(buffer));
        body.writeTo(gzip);
        gzip.close();
        return chain.proceed(original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), RequestBody.create(body.contentType(), buffer.readByteString()))
                .build());
    }
}
