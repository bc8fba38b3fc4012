// Stand-in for the NiceVideoPlayer library (not served here): remembers the player that is
// playing so it can be released, e.g. when its activity is destroyed.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            releaseNiceVideoPlayer();
        }
        mCurrent = player;
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = mCurrent;
        mCurrent = null;
        if (player != null) {
            player.release();
        }
    }
}
