/*
 * Entry screen that shows the privacy consent dialog on first launch and goes to LauncherActivity
 * once the user agrees, or at once when no dialog is needed; refusing just finishes this screen.
 */
package copy.writer.friends.activity;

import android.content.Intent;

import copy.writer.friends.R;
import copy.writer.friends.base.BaseActivity;
import copy.writer.friends.view.PrivacyDialog;

/**
 * 启动页面
 */

public class StartActivity extends BaseActivity {

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {

        // 展示用户隐私协议授权框，未展示时直接进入主界面
        boolean isShowDialog = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                // Uses activity from BaseActivity because this would refer to the listener here,
                // not the screen.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        // False means no dialog was shown and no listener callback will fire, so move on directly.
        if (!isShowDialog) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
