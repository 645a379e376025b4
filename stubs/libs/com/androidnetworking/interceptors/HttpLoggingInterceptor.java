// Stand-in for Fast Android Networking's logging interceptor: an OkHttp interceptor that logs requests and answers to android.util.Log.
package com.androidnetworking.interceptors;

import android.util.Log;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        log("--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) {
            log(request.headers().toString());
            // Bodies are logged whole as UTF-8 text, even gzipped or binary ones; the library's
            // interceptor leaves those out.
            if (level == Level.BODY && request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                log(buffer.readUtf8());
            }
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        log("<-- " + response.code() + " " + response.message() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1_000_000 + "ms)");
        if (level != Level.BASIC) {
            log(response.headers().toString());
            if (level == Level.BODY) log(response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }

    private static void log(String message) {
        Log.d("AndroidNetworking", message);
    }
}
