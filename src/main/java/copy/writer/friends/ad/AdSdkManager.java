/*
 * Starts the ad SDK with a fixed app id, hands out its manager to the ad classes in this package,
 * and keeps the personalised-ads choice under "personalized" in the "AdSdk" preferences. The
 * choice reads true until setPersonalized stores a value.
 */
package copy.writer.friends.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import copy.writer.friends.App;

/**
 * Starts the ad SDK and keeps the personalised-ads choice, which lasts across launches.
 */
public class AdSdkManager {

    private static final String appId = "ad-app-id";

    /**
     * Passes the application instance, not a screen, so the SDK can be started from anywhere; the
     * callback tells the caller when it is ready or has failed.
     */
    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder().appId(appId).build(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Defaults to true. Because apply updates the in-memory preferences at once, a read right
     * after setPersonalized already sees the new value.
     */
    public static boolean isPersonalized() {
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean("personalized", personalized).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("AdSdk", Context.MODE_PRIVATE);
    }
}
