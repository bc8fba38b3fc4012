// Stand-in for the RxHttp library (not served here): the request builder entry point. It keeps the
// OkHttpClient and debug flags, and collects the url and fields of one request.
package rxhttp.wrapper.param;

import android.util.Log;

import copy.writer.friends.entity.ApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public abstract class RxHttp {

    private static final String TAG = "RxHttp";
    private static final int SEGMENT = 3000;

    private static volatile OkHttpClient client;
    private static volatile boolean debug;
    private static volatile boolean segmentPrint;

    final String url;
    final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a request field; a null value is skipped when the request is sent. */
    public RxHttp add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    static OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (RxHttp.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                c = client;
            }
        }
        return c;
    }

    /** An absolute http(s) url is kept; anything else is appended to the app's base url. */
    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    static void log(String message) {
        if (!debug) {
            return;
        }
        if (!segmentPrint || message.length() <= SEGMENT) {
            Log.d(TAG, message);
            return;
        }
        for (int i = 0; i < message.length(); i += SEGMENT) {
            Log.d(TAG, message.substring(i, Math.min(message.length(), i + SEGMENT)));
        }
    }
}
