/*
 * Binds FeedbackActivity's top bar and three input fields by id, and sends submit-button clicks to
 * onViewClick.
 */
package copy.writer.friends.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    activity.etContent1 = Utils.findRequiredViewAsType(view, R.id.etContent1, "field 'etContent1'", EditText.class);
    activity.etContent2 = Utils.findRequiredViewAsType(view, R.id.etContent2, "field 'etContent2'", EditText.class);
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a quick double tap reaches onViewClick once. The lookup throws if btnSubmit is missing
    // from the layout.
    Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
