/*
 * Category tab with a four-column button grid and a horizontal strip of items, using the same
 * record-then-open pattern as HomeFrament. Taps store a category in selectedType or an item in
 * selectedItem and then call showAd. openSelected starts MoreActivity1 or the article screen and
 * resets both fields.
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
import copy.writer.friends.activity.MoreActivity1;
import copy.writer.friends.ad.AdFragment;
import copy.writer.friends.adapter.BtnImageTextAdapter;
import copy.writer.friends.adapter.TabTwoAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.decoration.GridSpacingItemDecoration;
import copy.writer.friends.entity.BtnModel;
import copy.writer.friends.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private BtnImageTextAdapter btnAdapter;
    private TabTwoAdapter articleAdapter;
    /**
     * -1 means no category is pending.
     */
    private int selectedType = -1;
    private DataModel selectedItem;


    /**
     * The two fixed buttons send categories 9 and 10; other ids leave selectedType unchanged but
     * still call showAd.
     */
    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.qib_btn01:
                selectedType = 9;
                break;
            case R.id.qib_btn02:
                selectedType = 10;
                break;
        }
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("文案分类");
        btnList.setLayoutManager(new GridLayoutManager(context, 4));
        btnList.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(context, 27),QMUIDisplayHelper.dp2px(context, 20)));
        btnAdapter = new BtnImageTextAdapter(BtnModel.getData2());
        btnList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> onBtnItemClick(adapter, view, position));

        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Shows rows 30 through 49 of all stored items, 20 in all; fewer than 50 rows makes
        // subList throw IndexOutOfBoundsException.
        articleAdapter = new TabTwoAdapter(DbHelper.queryAllDouyin().subList(30,50));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));
    }

    /**
     * The grid position becomes the category directly, so the fourth button sends 3.
     */
    private void onBtnItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedType = position;
        showAd();
    }

    /**
     * Records only the item; a category still pending from an earlier tap would take priority in
     * openSelected.
     */
    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = articleAdapter.getItem(position);
        showAd();
    }


    // Runs once the ad step is done: opens the chosen category list or article.
    @Override
    protected void openSelected(){
        // Runs directly rather than through a posted Runnable as in HomeFrament, so the activity
        // starts inside this call.
        if (selectedType != -1) {
            Intent intent = new Intent(context, MoreActivity1.class);
            intent.putExtra("type", selectedType);
            startActivity(intent);
        } else {
                if (selectedItem != null){
                    ArticleDetailActivity.start(context,selectedItem);
                }

        }
        // Cleared on every call, even when neither branch opened anything, so a choice is never
        // opened twice.
        selectedItem = null;
        selectedType = -1;
    }
}
