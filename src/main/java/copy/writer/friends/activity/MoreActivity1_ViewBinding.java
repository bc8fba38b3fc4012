package copy.writer.friends.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class MoreActivity1_ViewBinding implements Unbinder {
  public MoreActivity1_ViewBinding(MoreActivity1 target, View source) {
    target.topbar = c.c(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
