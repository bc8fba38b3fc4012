package copy.writer.friends.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    target.topbar = c.c(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
