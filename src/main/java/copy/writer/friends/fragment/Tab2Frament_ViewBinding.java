/*
 * Wires the inflated layout into a Tab2Frament by assigning the top bar and two lists to its
 * fields. It also routes clicks on two buttons to the fragment's single OnClick handler. All
 * lookups run once, in the constructor.
 */
package copy.writer.friends.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);

        // Both buttons call the same OnClick, so that handler must tell them apart by the view it
        // receives.
        View view = Utils.findRequiredView(source, R.id.qib_btn01, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.qib_btn02, "method 'OnClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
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
