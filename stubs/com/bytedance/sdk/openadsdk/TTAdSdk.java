// Stand-in for the Pangle ad SDK (not served here; ads are a service): no network.
// Init succeeds for any non-empty appId; callbacks are posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    private static boolean sInitSuccess;
    private static TTAdManager sAdManager;

    private TTAdSdk() {
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final boolean ok = config != null && !TextUtils.isEmpty(config.appId);
        if (ok) {
            sInitSuccess = true;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "appId empty");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        if (sAdManager == null) {
            sAdManager = new TTAdManager();
        }
        return sAdManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
