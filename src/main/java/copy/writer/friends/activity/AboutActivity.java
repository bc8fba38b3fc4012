/*
 * Static about screen with a title, a version label fixed to V1.1, and a top-bar button that
 * closes it.
 */
package copy.writer.friends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {

        topBar.setTitle("关于我们");
        // The right-hand image button uses the back icon and simply finishes the activity.
        topBar.addRightImageButton( R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
