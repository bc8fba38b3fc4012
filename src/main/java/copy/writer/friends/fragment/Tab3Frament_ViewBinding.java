/*
 * Assigns the top bar and list from the inflated layout to a Tab3Frament's fields, throwing if
 * either id is missing or of another type; unbind leaves the fields as they are.
 */
package copy.writer.friends.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
