/*
 * Sets up RxHttp for the app: initHttp builds an OkHttpClient with a file-backed cookie store and
 * 10-second timeouts, hands it to RxHttp, turns on debug logging, and sets a response cache under
 * the external cache directory that falls back to cached data when a network request fails.
 */
package copy.writer.friends.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttp(Application application) {

        // The client has to be built before it is handed to RxHttp.init below.
        OkHttpClient okHttpClient = createOkHttpClient(application);

        //设置OkHttpClient
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        //RxHttp缓存配置
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // 100_000L is the maximum cache size; with REQUEST_NETWORK_FAILED_READ_CACHE, the cache is
        // read only after the network request fails.
        RxHttpPlugins.setCache(cacheDir, 100_000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A parameter named time is left out of cache keys, so requests that differ only in time
        // share a cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

    /**
     * 创建OkHttpClient配置
     */
    private static OkHttpClient createOkHttpClient(Application application) {
        // Cookies persist in RxHttpCookie, next to the RxHttpCache response directory.
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        return new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
