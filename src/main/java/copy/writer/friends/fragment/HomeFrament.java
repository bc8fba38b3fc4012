/*
 * Home tab that fills a three-column button grid, a horizontal row and a vertical list, and
 * handles every tap in two steps. A tap only records the choice, either a category number in
 * selectedType or an item in selectedItem, and then calls the base class's showAd. openSelected
 * reads that pending choice, starts the matching screen and resets both fields, which are the only
 * state the handlers share with it.
 */
package copy.writer.friends.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.activity.ArticleDetailActivity;
import copy.writer.friends.activity.MoreActivity;
import copy.writer.friends.ad.AdFragment;
import copy.writer.friends.adapter.BtnGlideAdapter;
import copy.writer.friends.adapter.HomeAdapter;
import copy.writer.friends.adapter.MoreAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.decoration.GridSpacingItemDecoration;
import copy.writer.friends.entity.BtnModel;
import copy.writer.friends.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeFrament extends AdFragment {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private HomeAdapter articleAdapter;
    private MoreAdapter lifeAdapter;
    private BtnGlideAdapter btnAdapter;
    /**
     * -1 means no category is pending; any other value is passed to MoreActivity as the "type"
     * extra.
     */
    private int selectedType = -1;
    private DataModel selectedItem;

    /**
     * The two fixed buttons map to categories 4 and 5; an id that matches neither leaves
     * selectedType as it was, and showAd still runs.
     */
    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.qib_btn01:
                selectedType = 4;
                break;
            case R.id.qib_btn02:
                selectedType = 5;
                break;
        }
        showAd();
    }


    /**
     * The grid position is used directly as the category, so the first grid button sends 0 and the
     * third sends 2.
     */
    private void onBtnItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedType = position;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        btnList.setLayoutManager(new GridLayoutManager(context, 3));
        btnList.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 0),QMUIDisplayHelper.dp2px(context, 35)));
        btnAdapter = new BtnGlideAdapter(BtnModel.getData());
        btnList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> onBtnItemClick(adapter, view, position));

        rv1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // subList(0,20) needs the query to return at least 20 rows or it throws
        // IndexOutOfBoundsException; the adapter receives a view backed by the query's list.
        articleAdapter = new HomeAdapter(DbHelper.queryDouyinByType1("日常文案").subList(0,20));
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the item is recorded; selectedType keeps whatever it held, and openSelected
                // checks the type first.
                selectedItem = articleAdapter.getItem(position);
                showAd();
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        lifeAdapter = new MoreAdapter(DbHelper.queryDouyinByType1("生活文案").subList(0,20));
        rv2.setAdapter(lifeAdapter);
        lifeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedItem = lifeAdapter.getItem(position);
                showAd();
            }
        });
    }

    // Runs once the ad step is done: opens the chosen category list or article.
    @Override
    protected void openSelected(){
        // Posting to the top bar's message queue runs the navigation after the current UI work
        // finishes; the fields are read and cleared inside the runnable, so a tap made before it
        // runs replaces the pending choice.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // A pending category wins over a pending item when both are set.
                if (selectedType != -1) {
                    Intent intent = new Intent(context, MoreActivity.class);
                    intent.putExtra("type", selectedType);
                    startActivity(intent);
                } else {
                    if (selectedItem != null) {
                        ArticleDetailActivity.start(context,selectedItem);
                    }
                }
                // Clearing both fields here keeps a choice from being opened twice.
                selectedType = -1;
                selectedItem = null;
            }
        });
    }
}
