/*
 * Copies the list and the top bar from the inflated layout into a Tab4Fragment's fields; each
 * lookup throws if its id is absent or of another type, and unbind does nothing.
 */
package copy.writer.friends.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class Tab4Fragment_ViewBinding implements Unbinder {

    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

  @Override
  public void unbind() {
  }
}
