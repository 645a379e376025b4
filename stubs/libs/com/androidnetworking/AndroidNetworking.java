// Stand-in for Fast Android Networking's entry point: the shared OkHttp client and parser factory.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.Parser;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static volatile OkHttpClient client = new OkHttpClient();
    private static volatile Parser.Factory parserFactory = new GsonParserFactory();

    public static void initialize(Context context) {
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    /** Logs the requests made with the default client (those without setOkHttpClient). */
    public static void enableLogging(HttpLoggingInterceptor.Level level) {
        client = client.newBuilder().addInterceptor(new HttpLoggingInterceptor().setLevel(level)).build();
    }

    /** Cancels the requests of the library's own queue; Rx requests never join it (disposing one cancels it), so here none. */
    public static void forceCancelAll() {
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Parser.Factory getParserFactory() {
        return parserFactory;
    }
}
