package copy.writer.friends.ad;

import android.content.Context;
import android.content.SharedPreferences;

import copy.writer.friends.App;
import copy.writer.friends.R;

/**
 * Ad settings. The launcher fills the public fields from the app's server on every launch; the
 * channel entries of the app config are kept in preferences for the next launch.
 */
public class AdConfig {

    /**
     * Umeng app key, handed to UMConfigure.
     */
    public static final String appKey = "umeng-app-key";
    private static final String codeId = "splash-code-id";

    public static boolean closeAd = false;
    public static int adMode = 0;
    public static boolean showSplash = false;

    /**
     * Code id of the ad slots; without one no ad can be requested.
     */
    public static String getCodeId() {
        return codeId;
    }

    /**
     * The entry the last app config gave for this app's channel, "1" while none is stored.
     */
    public static String getReviewStatus() {
        return prefs().getString(App.getInstance().getString(R.string.channel), "1");
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String huawei) {
        put("huawei", huawei);
    }

    public static void setVivo(String vivo) {
        put("vivo", vivo);
    }

    public static void setXiaomi(String xiaomi) {
        put("xiaomi", xiaomi);
    }

    public static void setOppo(String oppo) {
        put("oppo", oppo);
    }

    public static void setThree(String three) {
        put("three", three);
    }

    // A null value removes the entry.
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }
}
