package copy.writer.friends.ad;

import android.app.Activity;
import android.view.View;

import copy.writer.friends.R;

/**
 * Shows or hides the banner of the screen it was set up with.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setBannerVisible(boolean visible) {
        activity.findViewById(R.id.bannerView).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
