/*
 * Turns display metrics into the sizes ad requests take: raw pixel width and height, or pixel
 * lengths divided by density to get dp for express views.
 */
package copy.writer.friends.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests: pixels for image ads, dp for express ad views.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Example: a screen 1080 px wide at density 3.0 gives 360 dp.
     */
    public static float getExpressWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    /**
     * Takes a height in pixels: at density 2.0, 100 px becomes 50 dp.
     */
    public static float getExpressHeight(Context context, int height) {
        return height / context.getResources().getDisplayMetrics().density;
    }
}
