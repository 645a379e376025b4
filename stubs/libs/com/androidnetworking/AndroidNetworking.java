// Stand-in for Fast Android Networking's entry point: the shared OkHttp client, parser factory and the set of running calls.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.Parser;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static volatile OkHttpClient client = new OkHttpClient();
    private static volatile Parser.Factory parserFactory = new GsonParserFactory();
    private static final Set<Call> running = ConcurrentHashMap.newKeySet();

    public static void initialize(Context context) {
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    /** Logs the requests made with the default client (those without setOkHttpClient). */
    public static void enableLogging(HttpLoggingInterceptor.Level level) {
        client = client.newBuilder().addInterceptor(new HttpLoggingInterceptor().setLevel(level)).build();
    }

    /** Cancels every running request; each fails with an ANError. */
    public static void forceCancelAll() {
        for (Call call : running) call.cancel();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Parser.Factory getParserFactory() {
        return parserFactory;
    }

    public static void track(Call call, boolean running) {
        if (running) AndroidNetworking.running.add(call);
        else AndroidNetworking.running.remove(call);
    }
}
