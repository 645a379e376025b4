// Stand-in for Fast Android Networking's Rx2 request and builder: real OkHttp calls, Gson parsing, ANError on failure.
package com.rx2androidnetworking;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public class Rx2ANRequest {
    private final Builder b;

    private Rx2ANRequest(Builder builder) {
        this.b = builder;
    }

    /**
     * Runs the request when subscribed (on the executor if one was set) and emits the answer
     * parsed with the parser factory's Gson. An answer outside 2xx, an unparsable answer or a
     * connection failure is emitted as an ANError.
     */
    public <T> Observable<T> getObjectObservable(final Class<T> objectClass) {
        Observable<T> observable = Observable.create(emitter -> {
            OkHttpClient client = b.client != null ? b.client : AndroidNetworking.getClient();
            Call call = client.newCall(toOkHttpRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                String body = responseBody != null ? responseBody.string() : "";
                // Any status outside 200 to 299 is an error in this stub, so a 3xx that OkHttp did
                // not follow fails too; Fast Android Networking reports a server error only for
                // status 400 and above.
                if (!response.isSuccessful()) {
                    emitter.tryOnError(new ANError(response.code(), body, "responseFromServerError"));
                    return;
                }
                T value;
                try {
                    value = AndroidNetworking.getParserFactory().fromJson(body, objectClass);
                } catch (RuntimeException e) {
                    value = null;
                }
                if (value == null) emitter.tryOnError(new ANError(response.code(), body, "parseError"));
                else {
                    emitter.onNext(value);
                    emitter.onComplete();
                }
            } catch (IOException e) {
                emitter.tryOnError(new ANError(e));
            }
        });
        return b.executor != null ? observable.subscribeOn(Schedulers.from(b.executor)) : observable;
    }

    private Request toOkHttpRequest() throws UnsupportedEncodingException {
        String url = b.url;
        for (Map.Entry<String, String> e : b.pathParams.entrySet()) {
            url = url.replace("{" + e.getKey() + "}", URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8").replace("+", "%20"));
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] q : b.queryParams) urlBuilder.addQueryParameter(q[0], q[1]);
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> h : b.headers.entrySet()) {
            if (h.getValue() != null) request.header(h.getKey(), h.getValue());
        }
        RequestBody body = null;
        if (b.jsonBody != null) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), b.jsonBody.toString());
        } else if (b.multipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, File> f : b.files) {
                String type = URLConnection.guessContentTypeFromName(f.getValue().getName());
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), f.getValue()));
            }
            body = multipart.build();
        } else if (!b.bodyParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : b.bodyParams.entrySet()) {
                if (p.getValue() != null) form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else if (!b.method.equals("GET")) {
            body = RequestBody.create(null, new byte[0]);
        }
        return request.method(b.method, body).build();
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> pathParams = new LinkedHashMap<>();
        private final List<String[]> queryParams = new ArrayList<>();
        private final Map<String, String> bodyParams = new LinkedHashMap<>();
        private final List<Map.Entry<String, File>> files = new ArrayList<>();
        private JSONObject jsonBody;
        private boolean multipart;
        private OkHttpClient client;
        private Executor executor;
        private Priority priority = Priority.MEDIUM;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        Builder multipart() {
            multipart = true;
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        public Builder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder addPathParameter(String key, String value) {
            pathParams.put(key, value);
            return this;
        }

        /** Adds every field of the object (a Map too), flattened to strings by the parser factory. */
        public Builder addPathParameter(Object object) {
            pathParams.putAll(AndroidNetworking.getParserFactory().getStringMap(object));
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            queryParams.add(new String[]{key, value});
            return this;
        }

        public Builder addQueryParameter(Object object) {
            for (Map.Entry<String, String> e : AndroidNetworking.getParserFactory().getStringMap(object).entrySet()) {
                queryParams.add(new String[]{e.getKey(), e.getValue()});
            }
            return this;
        }

        public Builder addBodyParameter(String key, String value) {
            bodyParams.put(key, value);
            return this;
        }

        public Builder addBodyParameter(Object object) {
            bodyParams.putAll(AndroidNetworking.getParserFactory().getStringMap(object));
            return this;
        }

        public Builder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        public Builder addMultipartFile(String key, File file) {
            files.add(new java.util.AbstractMap.SimpleEntry<>(key, file));
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
