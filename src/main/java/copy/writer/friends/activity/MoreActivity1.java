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

import g.a.a.a.a.BaseQuickAdapter;
import g.a.a.a.a.c.OnItemClickListener;

public class MoreActivity1 extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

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
        topbar.o().setOnClickListener(this::onBackClick);
        topbar.u("").setTextColor(Color.parseColor("#000000"));
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new MoreDescAdapter(null);
        rv.setAdapter(adapter);

        int type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:
                topbar.u("文案早安");
                adapter.J(DbHelper.queryShigeByType("短句文案"));
                break;
            case 1:
                topbar.u("文案晚安");
                adapter.J(DbHelper.queryShigeByType("生活文案"));
                break;
            case 2:
                topbar.u("文案正能量");
                adapter.J(DbHelper.queryShigeByType("正能量文案"));
                break;
            case 3:
                topbar.u("文案文艺");
                adapter.J(DbHelper.queryShigeByType("温柔文案"));
                break;
            case 4:
                topbar.u("文案搞笑");
                adapter.J(DbHelper.queryShigeByType("暖心文案"));
                break;
            case 5:
                topbar.u("文案唯美");
                adapter.J(DbHelper.queryShigeByType("唯美文案"));
                break;
            case 6:
                topbar.u("文案伤感");
                adapter.J(DbHelper.queryShigeByType("扎心文案"));
                break;
            case 7:
                topbar.u("文案俏皮");
                adapter.J(DbHelper.queryShigeByType("干净文案"));
                break;
            case 9:
                topbar.u("名人名言");
                adapter.J(DbHelper.queryShigeByType("说说文案"));
                break;
            case 10:
                topbar.u("文案大全");
                adapter.J(DbHelper.queryShigeByType("优质文案"));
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
