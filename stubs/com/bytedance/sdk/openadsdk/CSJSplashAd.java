// Stand-in for the Pangle ad SDK (not served here; ads are a service): no network.
// A splash ad: a full-size placeholder that closes (once) when tapped or after 3000 ms.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SplashAdListener mListener;
    private boolean mShown;
    private boolean mClosed;

    private final Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null || mShown) {
            return;
        }
        mShown = true;
        View view = TTAdNative.placeholder(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClosed) {
                    return;
                }
                if (mListener != null) {
                    mListener.onSplashAdClick(CSJSplashAd.this);
                }
                close();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted, so a listener set right after this call still hears about the show.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mClosed && mListener != null) {
                    mListener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        mHandler.postDelayed(mCloseRunnable, 3000);
    }

    private void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mHandler.removeCallbacks(mCloseRunnable);
        if (mListener != null) {
            // Reports close type 1 whether a tap or the 3000 ms timer closed the ad, whereas the
            // SDK passes a type that tells how it closed.
            mListener.onSplashAdClose(this, 1);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
