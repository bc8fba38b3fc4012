/*
 * Shows a vertical list of text entries for the category chosen by the integer "type" extra and
 * opens the detail screen for a tapped entry. initView sets up the top bar and an empty adapter
 * first, then the switch sets the bar title and the adapter list together. The click listener
 * reads the tapped entry back from the adapter by position and passes it to ArticleDetailActivity.
 */
package copy.writer.friends.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.adapter.MoreDescAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MoreActivity1 extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Starts with no data and receives its list only inside the switch.
     */
    private MoreDescAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more1;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Clears the title and makes title text black (#000000 parses to an opaque color int);
        // each case below then sets its own title.
        topbar.setTitle("").setTextColor(Color.parseColor("#000000"));
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Passing null gives an empty adapter; for a "type" with no case, such as 11, no list is
        // ever set, so the screen stays empty with an empty title.
        adapter = new MoreDescAdapter(null);
        rv.setAdapter(adapter);

        // A missing extra gives 0, the first case.
        int type = getIntent().getIntExtra("type", 0);
        switch (type){
            // Each case holds two separate strings, the title shown and the key passed to
            // queryShigeByType, so editing one does not change the other.
            case 0:
                topbar.setTitle("文案早安");
                adapter.setList(DbHelper.queryShigeByType("短句文案"));
                break;
            case 1:
                topbar.setTitle("文案晚安");
                adapter.setList(DbHelper.queryShigeByType("生活文案"));
                break;
            case 2:
                topbar.setTitle("文案正能量");
                adapter.setList(DbHelper.queryShigeByType("正能量文案"));
                break;
            case 3:
                topbar.setTitle("文案文艺");
                adapter.setList(DbHelper.queryShigeByType("温柔文案"));
                break;
            case 4:
                topbar.setTitle("文案搞笑");
                adapter.setList(DbHelper.queryShigeByType("暖心文案"));
                break;
            case 5:
                topbar.setTitle("文案唯美");
                adapter.setList(DbHelper.queryShigeByType("唯美文案"));
                break;
            case 6:
                topbar.setTitle("文案伤感");
                adapter.setList(DbHelper.queryShigeByType("扎心文案"));
                break;
            case 7:
                topbar.setTitle("文案俏皮");
                adapter.setList(DbHelper.queryShigeByType("干净文案"));
                break;
            case 9:
                topbar.setTitle("名人名言");
                adapter.setList(DbHelper.queryShigeByType("说说文案"));
                break;
            case 10:
                topbar.setTitle("文案大全");
                adapter.setList(DbHelper.queryShigeByType("优质文案"));
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position indexes the list last given to setList in the switch above.
                DataModel dataModel = adapter.getItem(position);
                ArticleDetailActivity.start(context, dataModel);
            }
        });
    }
}
