/*
 * Shows one category of copy text as a vertical list and opens the detail screen for a tapped
 * entry. initView reads the integer "type" extra, sets the top bar title and the matching query
 * result for that category, and hands the list to the adapter. The click listener then reads items
 * back from the same adapter by position, so a tap always resolves to the entry currently on
 * screen.
 */
package copy.writer.friends.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.adapter.MoreFeedAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MoreActivity extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in initView and read again by the item click listener, which takes entries from it
     * by position.
     */
    private MoreFeedAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter starts filled with the first category's list, so a "type" with no case, for
        // example 7, still shows that list and no title is set here.
        adapter = new MoreFeedAdapter(DbHelper.queryDouyinByType1("个性文案"));
        rv.setAdapter(adapter);

        // Defaults to 0 when the extra is absent, which selects the first case.
        int type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:
                topbar.setTitle("个性文案");
                adapter.setList(DbHelper.queryDouyinByType1("个性文案"));
                break;
            case 1:
                topbar.setTitle("情感文案");
                adapter.setList(DbHelper.queryDouyinByType1("情感文案"));
                break;
            case 2:
                topbar.setTitle("旅行文案");
                adapter.setList(DbHelper.queryDouyinByType1("旅行文案"));
                break;
            case 4:
                topbar.setTitle("经典文案");
                adapter.setList(DbHelper.queryDouyinByType1("经典文案"));
                break;
            case 5:
                topbar.setTitle("励志文案");
                adapter.setList(DbHelper.queryDouyinByType1("励志文案"));
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position comes from the adapter's own click callback, so it indexes the list
                // most recently passed to setList.
                DataModel dataModel = adapter.getItem(position);
                ArticleDetailActivity.start(context, dataModel);
            }
        });
    }
}
