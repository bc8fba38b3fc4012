// Stand-in for the NiceVideoPlayer library (not served here): a controller showing the title
// at the top and a full-screen toggle at the bottom; a tap elsewhere pauses or resumes.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final TextView mTitle;
    private final TextView mFullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        mTitle.setSingleLine(true);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullScreen = new TextView(context);
        mFullScreen.setText("全屏");
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(pad, pad, pad, pad);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else {
                    mNiceVideoPlayer.enterFullScreen();
                }
                mFullScreen.setText(mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
            }
        });
        addView(mFullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        // A tap here pauses or resumes playback; in the library a tap on the controller shows or
        // hides its top and bottom bars, and play and pause have their own button.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer != null) {
                    mNiceVideoPlayer.togglePlay();
                }
            }
        });
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
