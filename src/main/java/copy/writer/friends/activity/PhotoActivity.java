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

import g.a.a.a.a.BaseQuickAdapter;
import g.a.a.a.a.c.OnItemClickListener;
import g.d.a.o.e_2;

import java.util.List;

public class PhotoActivity extends AdBaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PhotoAdapter adapter;
    private List<String> photoPaths;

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
        int clicks = getIntent().getIntExtra("clicks", 0);
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        topbar.u(item.title);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.k(new GridSpacingItemDecoration(3, e_2.a(context, 10), e_2.a(context, 10)));
        adapter = new PhotoAdapter(null);
        rv.setAdapter(adapter);

        switch (clicks){
            case 0:
                photoPaths = DbHelper.queryStaticImagesByType("游戏");
                adapter.J(photoPaths);
                break;
            case 1:
                photoPaths = DbHelper.queryStaticImagesByType("科幻");
                adapter.J(photoPaths);
                break;
            case 2:
                photoPaths = DbHelper.queryStaticImagesByType("美女");
                adapter.J(photoPaths);
                break;
            case 3:
                photoPaths = DbHelper.queryStaticImagesByType("风景");
                adapter.J(photoPaths);
                break;
            case 4:
                photoPaths = DbHelper.queryStaticImagesByType("体育");
                adapter.J(photoPaths);
                break;
            case 5:
                photoPaths = DbHelper.queryStaticImagesByType("动物");
                adapter.J(photoPaths);
                break;
            case 6:
                photoPaths = DbHelper.queryStaticImagesByType("小清新");
                adapter.J(photoPaths);
                break;
            case 7:
                photoPaths = DbHelper.queryStaticImagesByType("明星");
                adapter.J(photoPaths);
                break;
            case 8:
                photoPaths = DbHelper.queryStaticImagesByType("汽车");
                adapter.J(photoPaths);
                break;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                f.a.a.a viewer = f.a.a.a.l();
                viewer.F(context);
                viewer.H(clicks);
                viewer.G(photoPaths);
                viewer.I(true);
                viewer.J(true);
                viewer.K();
            }
        });
    }
}
