// Stand-in for Firebase Dynamic Links (its service closed in Aug 2025): builds long links, asks a shortener for short links and reads the link the app was opened with, over OkHttp.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class FirebaseDynamicLinks {
    /** The shortener's REST endpoint (POST {"longDynamicLink"} answers {"shortLink"}). */
    static final String SHORTENER = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks";
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }
    public DynamicLink.Builder createDynamicLink() { return new DynamicLink.Builder(this); }

    /**
     * The deep link of the link in the intent's data: a long link carries it as its "link" parameter; any other link
     * is asked for where it redirects to (a short link answers with its long link). No data, or a link that doesn't
     * redirect, gives null.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null) return Tasks.forResult(null);
        if (data.getQueryParameter("link") != null) return Tasks.forResult(new PendingDynamicLinkData(data));
        TaskCompletionSource<PendingDynamicLinkData> result = new TaskCompletionSource<>();
        call(new Request.Builder().url(data.toString()).build(), result, r -> {
            String to = r.header("Location");
            return r.isRedirect() && to != null ? new PendingDynamicLinkData(Uri.parse(to)) : null;
        });
        return result.getTask();
    }

    /** Asks the shortener for a short link to [longLink]. */
    Task<ShortDynamicLink> shorten(Uri longLink) {
        String key = FirebaseApp.getInstance().getOptions().getApiKey();
        String body = "{\"longDynamicLink\":" + JSONObject.quote(longLink.toString()) + "}";
        Request request = new Request.Builder().url(SHORTENER + "?key=" + Uri.encode(key))
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build();
        TaskCompletionSource<ShortDynamicLink> result = new TaskCompletionSource<>();
        call(request, result, r -> {
            String text = r.body().string();
            if (!r.isSuccessful()) throw new IOException("shortener answered " + r.code() + ": " + text);
            Uri shortLink = Uri.parse(new JSONObject(text).getString("shortLink"));
            return () -> shortLink;
        });
        return result.getTask();
    }

    interface Answer<T> { T read(Response r) throws Exception; }

    /** Sends [request] off the main thread; its answer or failure completes [result]. */
    private <T> void call(Request request, TaskCompletionSource<T> result, Answer<T> answer) {
        http.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) { result.setException(e); }
            @Override public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    result.setResult(answer.read(r));
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        });
    }
}
