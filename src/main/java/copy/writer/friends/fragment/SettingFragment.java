/*
 * Settings tab with a personalized-recommendation toggle and links to two policy pages and a
 * feedback screen. The toggle's icon mirrors AdSdkManager's personalized flag: initViews sets the
 * icon from the flag, and each tap flips the flag, swaps the icon and shows a toast.
 */
package copy.writer.friends.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.activity.FeedbackActivity;
import copy.writer.friends.activity.PrivacyActivity;
import copy.writer.friends.ad.AdFragment;
import copy.writer.friends.ad.AdSdkManager;

public class SettingFragment extends AdFragment {
    /**
     * Bound to the lowercase topbar id in this layout.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @OnClick
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.qib_user_notice:
                // Reads the current flag and then writes the opposite, so the icon chosen here
                // matches the new state: open while personalized, closed otherwise.
                if (AdSdkManager.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalized(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalized(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // The two privacy entries differ only by the int passed to PrivacyActivity.start.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");

        if (AdSdkManager.isPersonalized()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The toggle is visible only when the channel string resource equals this literal; for any
        // other channel it is GONE and cannot be tapped.
        if ("vivo".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else{
            qib_user_notice.setVisibility(View.GONE);
        }
    }
}
