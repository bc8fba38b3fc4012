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

import g.a.a.a.a.BaseQuickAdapter;
import g.a.a.a.a.c.OnItemClickListener;

public class MoreActivity extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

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
        topbar.o().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new MoreFeedAdapter(DbHelper.queryDouyinByType1("个性文案"));
        rv.setAdapter(adapter);

        int type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:
                topbar.u("个性文案");
                adapter.J(DbHelper.queryDouyinByType1("个性文案"));
                break;
            case 1:
                topbar.u("情感文案");
                adapter.J(DbHelper.queryDouyinByType1("情感文案"));
                break;
            case 2:
                topbar.u("旅行文案");
                adapter.J(DbHelper.queryDouyinByType1("旅行文案"));
                break;
            case 4:
                topbar.u("经典文案");
                adapter.J(DbHelper.queryDouyinByType1("经典文案"));
                break;
            case 5:
                topbar.u("励志文案");
                adapter.J(DbHelper.queryDouyinByType1("励志文案"));
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                DataModel dataModel = adapter.w(position);
                ArticleDetailActivity.start2(context, dataModel);
            }
        });
    }
}
