/*
 * Feedback form with three text fields and a submit button. Submitting shows a toast and, if any
 * field has text, closes the screen.
 */
package copy.writer.friends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton()
                .setOnClickListener(this::onBackClick);

    }



    /**
     * No ids are listed here; the binding class attaches this handler to btnSubmit only.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String th = etContent1.getText().toString();
                String content = etContent.getText().toString();
                String cutku = etContent2.getText().toString();
                // Each field is trimmed before the blank check, so whitespace alone counts as
                // empty. If any one field has visible text, for example only etContent2 holds "x",
                // the success branch runs and the screen closes.
                if (th.trim().isEmpty() && content.trim().isEmpty() && cutku.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }


    private void onBackClick(View view) {
        finish();
    }

}
