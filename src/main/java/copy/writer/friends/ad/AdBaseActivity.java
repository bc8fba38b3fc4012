package copy.writer.friends.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import copy.writer.friends.base.BaseActivity;

import java.util.List;

/**
 * Screen with ads. The static fields are the interstitial timing that all screens share; the
 * launcher resets them on every launch.
 */
public abstract class AdBaseActivity extends BaseActivity {

    // When the last interstitial was shown and when it was closed, in ms.
    public static long lastShowTime = 0;
    public static long lastCloseTime = 0;
    // False while an interstitial is on its way or on screen.
    public static boolean canShowAd = true;
    // Least time from the close of one interstitial to the next, in ms.
    public static int adDelay = 0;

    /**
     * Loads a banner into bannerView and shows adContainer, which holds it, once the ad has
     * rendered.
     */
    protected void loadBanner(ViewGroup bannerView, ViewGroup adContainer) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(this), 50)
                .build();
        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(this);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        adContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        bannerView.removeAllViews();
                        bannerView.addView(view);
                        adContainer.setVisibility(View.VISIBLE);
                    }
                });
                ad.render();
            }
        });
    }
}
