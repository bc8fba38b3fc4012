// Stand-in for the Pangle ad SDK (not served here; ads are a service): no network.
// A banner ad: render() makes a 50dp-high placeholder view and reports it rendered.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private static final int HEIGHT_DP = 50;

    private final Context mContext;
    private final float mWidthDp;
    private ExpressAdInteractionListener mListener;
    private View mView;

    TTNativeExpressAd(Context context, float widthDp) {
        mContext = context;
        mWidthDp = widthDp;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Rendering here always succeeds with a fixed 50dp-high placeholder, and onRenderFail is never
     * called, unlike the SDK, which renders a fetched ad and can report a failure.
     */
    public void render() {
        final View view = getExpressAdView();
        final float widthDp = mWidthDp > 0 ? mWidthDp
                : view.getResources().getDisplayMetrics().widthPixels
                / view.getResources().getDisplayMetrics().density;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRenderSuccess(view, widthDp, HEIGHT_DP);
                }
            }
        });
    }

    public View getExpressAdView() {
        if (mView == null) {
            mView = TTAdNative.placeholder(mContext);
            int heightPx = Math.round(HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        }
        return mView;
    }

    public interface ExpressAdInteractionListener {
        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
