/*
 * Wires HomeFrament's annotated fields to views in the inflated layout and sends clicks on the two
 * fixed buttons to its OnClick method.
 */
package copy.writer.friends.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the layout lacks the id, so every id bound here must exist in the layout
   * passed as source.
   */
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches OnClick
    // once.
    Utils.findRequiredView(source, R.id.qib_btn01, "method 'OnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.qib_btn02, "method 'OnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
