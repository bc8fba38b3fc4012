// Stand-in for the NiceVideoPlayer library (not served here): a FrameLayout around Android's
// VideoView that plays the given URL, with a controller laid over the video. Full screen moves
// the player into the activity's content view and back.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_NATIVE = 222;

    private final VideoView mVideoView;
    private NiceVideoPlayerController mController;
    private int mPlayerType = TYPE_NATIVE;
    private boolean mWantPlaying;
    private boolean mFullScreen;
    private ViewGroup mOldParent;
    private int mOldIndex;
    private ViewGroup.LayoutParams mOldParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The type is stored but never read, so playback always goes through VideoView here; in the
     * library this choice picks between the IjkPlayer and Android MediaPlayer engines.
     */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        if (!TextUtils.isEmpty(url)) {
            mVideoView.setVideoURI(Uri.parse(url), headers);
        }
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setNiceVideoPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mWantPlaying = true;
        mVideoView.start();
    }

    /** Pauses or resumes; used by the controller. */
    void togglePlay() {
        if (mVideoView.isPlaying()) {
            mWantPlaying = false;
            mVideoView.pause();
        } else {
            mWantPlaying = true;
            mVideoView.start();
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Here full screen only moves the player into the content view; the library also hides the
     * action bar and turns the activity to landscape.
     */
    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        ViewGroup parent = (ViewGroup) getParent();
        if (mFullScreen || activity == null || parent == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content == parent) {
            return;
        }
        mOldParent = parent;
        mOldIndex = parent.indexOfChild(this);
        mOldParams = getLayoutParams();
        int position = mVideoView.getCurrentPosition();
        parent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        resumeAfterMove(position);
    }

    public boolean exitFullScreen() {
        if (!mFullScreen) {
            return false;
        }
        int position = mVideoView.getCurrentPosition();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        mOldParent.addView(this, Math.min(mOldIndex, mOldParent.getChildCount()), mOldParams);
        mFullScreen = false;
        mOldParent = null;
        mOldParams = null;
        resumeAfterMove(position);
        return true;
    }

    /** Moving the view recreates the video surface, so seek back and go on playing. */
    private void resumeAfterMove(int position) {
        if (position > 0) {
            mVideoView.seekTo(position);
        }
        if (mWantPlaying) {
            mVideoView.start();
        }
    }

    public void release() {
        mWantPlaying = false;
        exitFullScreen();
        mVideoView.stopPlayback();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
