/*
 * Plays one video named by the "rawId" extra in a NiceVideoPlayer with a TxVideoPlayerController,
 * under a top bar titled from the "title" extra. initView only calls initPlayer, onDestroy
 * releases the player through NiceVideoPlayerManager, and a back press leaves full screen before
 * it closes the screen.
 */
package copy.writer.friends.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;

public class SimplePlayer extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * 初始化播放器
     */
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" string is passed to setUp as the video source.
        String videoUrl = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The back action sits on a right-side button with the white back icon.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);

        videoPlayer.setUp(videoUrl, null);

        // The controller gets the same title and is attached before start() is called.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        initPlayer();
    }

    /**
     * 销毁回调
     */
    @Override
    protected void onDestroy() {
        // Releases the player that the manager currently tracks, so playback stops when the screen
        // closes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * 返回按键监听
     */
    @Override
    protected void doOnBackPressed() {
        // The null check covers a back press before views are bound; in full screen, the first
        // back press only exits full screen.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
