/*
 * Displays a three-column grid of images for a category picked by the integer "clicks" extra,
 * titled from a DataModel passed as the "item" extra, and opens a full-screen preview on tap. The
 * list returned by the query is kept in photoPaths and given to both the adapter and the preview,
 * so a tapped grid position indexes the same list in both. The listener reads photoPaths at click
 * time, after initView has finished the switch.
 */
package copy.writer.friends.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.adapter.PhotoAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.decoration.GridSpacingItemDecoration;
import copy.writer.friends.entity.DataModel;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class PhotoActivity extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PhotoAdapter adapter;
    /**
     * Shared between initView and the click listener; it stays null when "clicks" matches no case,
     * and then the grid is empty so no taps reach the listener.
     */
    private List<String> photoPaths;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as MoreActivity; only topBar and rv are bound from it.
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Defaults to 0, the first case, when the extra is absent.
        int clicks = getIntent().getIntExtra("clicks", 0);
        // Requires a serialized DataModel under "item"; its title is read on the next line, so
        // starting this screen without that extra throws a NullPointerException there.
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        topbar.setTitle(item.title);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Both spacing values are 10dp converted to pixels for the current screen density; the
        // first argument matches the 3 columns of the layout manager.
        rv.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        // Starts empty; the switch supplies the list.
        adapter = new PhotoAdapter(null);
        rv.setAdapter(adapter);

        switch (clicks){
            case 0:
                photoPaths = DbHelper.queryStaticImagesByType("游戏");
                adapter.setList(photoPaths);
                break;
            case 1:
                photoPaths = DbHelper.queryStaticImagesByType("科幻");
                adapter.setList(photoPaths);
                break;
            case 2:
                photoPaths = DbHelper.queryStaticImagesByType("美女");
                adapter.setList(photoPaths);
                break;
            case 3:
                photoPaths = DbHelper.queryStaticImagesByType("风景");
                adapter.setList(photoPaths);
                break;
            case 4:
                photoPaths = DbHelper.queryStaticImagesByType("体育");
                adapter.setList(photoPaths);
                break;
            case 5:
                photoPaths = DbHelper.queryStaticImagesByType("动物");
                adapter.setList(photoPaths);
                break;
            case 6:
                photoPaths = DbHelper.queryStaticImagesByType("小清新");
                adapter.setList(photoPaths);
                break;
            case 7:
                photoPaths = DbHelper.queryStaticImagesByType("明星");
                adapter.setList(photoPaths);
                break;
            case 8:
                photoPaths = DbHelper.queryStaticImagesByType("汽车");
                adapter.setList(photoPaths);
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The preview object comes from getInstance, so context, index, list and both
                // close options are set again on every tap.
                ImagePreview viewer = ImagePreview.getInstance();
                viewer.setContext(context);
                // The grid position is a valid start index because the preview gets the same
                // photoPaths list the adapter shows.
                viewer.setIndex(position);
                viewer.setImageList(photoPaths);
                viewer.setEnableClickClose(true);
                viewer.setEnableDragClose(true);
                viewer.start();
            }
        });
    }
}
