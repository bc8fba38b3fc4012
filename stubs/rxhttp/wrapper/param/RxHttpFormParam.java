// Stand-in for the RxHttp library (not served here): a POST request with an
// x-www-form-urlencoded body, sent with OkHttp on Schedulers.io() and parsed with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

public class RxHttpFormParam extends RxHttp {

    private static final Gson GSON = new Gson();

    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    public RxHttpFormParam add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    /** Sends the request when subscribed and emits the response body parsed into {@code type}. */
    public <T> Observable<T> asClass(final Class<T> type) {
        final String fullUrl = resolve(url);
        final Map<String, Object> sent = new LinkedHashMap<String, Object>(fields);
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String body = RxHttpPlugins.callWithCache(fullUrl, sent, new Callable<String>() {
                    @Override
                    public String call() throws IOException {
                        return execute(fullUrl, sent);
                    }
                });
                log("<-- " + fullUrl + "\n" + body);
                return GSON.fromJson(body, type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String execute(String fullUrl, Map<String, Object> sent) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request request = new Request.Builder().url(fullUrl).post(form.build()).build();
        log("--> POST " + fullUrl + " " + sent);
        Response response = client().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                // A reply that is not 2xx fails here with a plain IOException, unlike RxHttp,
                // which throws its own HttpStatusCodeException that carries the status code and
                // the response body.
                throw new IOException("HTTP " + response.code() + " for " + fullUrl);
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } finally {
            response.close();
        }
    }
}
