package copy.writer.friends.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttp(Application application) {

        // The client has to be built before it is handed to p.m below.
        OkHttpClient okHttpClient = createOkHttpClient(application);

        //设置OkHttpClient
        p.m(okHttpClient);
        p.p(true, true);

        //RxHttp缓存配置
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        e_2.h(cacheDir, 100_000L, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

    /**
     * 创建OkHttpClient配置
     */
    private static OkHttpClient createOkHttpClient(Application application) {
        // Cookies persist under RxHttpCookie. Connect, read and write each time out after 10
        // seconds.
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        return new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
