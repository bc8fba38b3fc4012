// Stand-in for the Pangle ad SDK (not served here; ads are a service): no network.
// An interstitial ad: a full-screen dialog with the placeholder that closes (once) when tapped,
// dismissed, or after 3000 ms.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTFullScreenVideoAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener mListener;
    private Dialog mDialog;
    private boolean mClosed;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (mDialog != null || mClosed) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportClose();
                }
            });
            return;
        }
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = TTAdNative.placeholder(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                reportClose();
            }
        });
        mDialog.show();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mClosed && mListener != null) {
                    mListener.onAdShow();
                }
            }
        });
        // In this stub the ad closes 3000 ms after it shows, or sooner when the placeholder is
        // tapped, and no video is fetched or played, unlike the SDK's full-screen video ad.
        mHandler.postDelayed(mDismissRunnable, 3000);
    }

    private void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
        }
        reportClose();
    }

    private void reportClose() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mHandler.removeCallbacks(mDismissRunnable);
        if (mListener != null) {
            mListener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
