package copy.writer.friends.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import copy.writer.friends.base.BaseFragment;

/**
 * Fragment whose taps pass through an interstitial before openSelected runs.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Shows an interstitial when ads are on and adDelay has passed since the last one closed, and
     * calls openSelected once it closes; otherwise calls openSelected at once.
     */
    protected void showAd() {
        long now = System.currentTimeMillis();
        if (AdConfig.closeAd || !AdBaseActivity.canShowAd
                || now - AdBaseActivity.lastCloseTime < AdBaseActivity.adDelay) {
            openSelected();
            return;
        }
        AdBaseActivity.canShowAd = false;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdBaseActivity.canShowAd = true;
                openSelected();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdBaseActivity.lastShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        AdBaseActivity.lastCloseTime = System.currentTimeMillis();
                        AdBaseActivity.canShowAd = true;
                        openSelected();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * Runs once the ad step is done.
     */
    protected void openSelected() {
    }
}
