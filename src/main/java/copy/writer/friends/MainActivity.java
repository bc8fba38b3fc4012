/*
 * Main screen: a bar of four labelled icon tabs drives a pager of four fragments, and a banner ad
 * loads below them unless ads are off. initView runs the steps in order: tabs are added to the
 * segment first, then the pager and its adapter are created and linked to the segment, then the
 * banner is requested. Tab position i and fragment position i refer to the same page, so the order
 * of the addTab calls and the fragments.add calls must stay in step.
 */
package copy.writer.friends;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.ad.AdManager;
import copy.writer.friends.base.BaseFragment;
import copy.writer.friends.fragment.HomeFrament;
import copy.writer.friends.fragment.SettingFragment;
import copy.writer.friends.fragment.Tab2Frament;
import copy.writer.friends.fragment.Tab3Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdBaseActivity {
    /**
     * Pages in display order, built once in initViewPager and passed by reference to the adapter.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private HashMap<Integer, Boolean> keys = new HashMap<>();

    @Override
    protected void initView() {

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs must exist before initViewPager links the segment to the pager, because that link
        // keeps the tabs already added instead of building new ones.
        initTabs();
        initViewPager();

        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();

        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        FragmentTabAdapter fragmentPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Pages change only by tapping a tab, not by swiping.
        viewPager.setSwipeable(false);
        // Passing false keeps the four tabs built in initTabs instead of replacing them with tabs
        // made from adapter page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. Settings such as the bold typeface, the 11sp
        // text size and the icon scale carry over from build to build, and only the icons and the
        // label change before each build.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 11), QMUIDisplayHelper.sp2px(this, 11));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("分类");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("配图");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab4 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);

        tabSegment.addTab(tab4);

        // Refreshes the segment so the four added tabs are shown.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When the launcher's config has set closeAd, no banner work is done at all.
        if (AdConfig.closeAd) {
            return;
        }
        // Mode 2 also starts AdManager and hides its own banner before the shared loadBanner call.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setBannerVisible(false);
        }
        ViewGroup adContainer = findViewById(R.id.bannerView2);
        // Both the bound bannerView and the bannerView2 container are handed to the base class's
        // loadBanner.
        loadBanner(bannerView, adContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Serves pages straight from the list it is given, so its count and positions follow that
     * list.
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        private List<BaseFragment> fragments;

        public FragmentTabAdapter(FragmentManager manager, List<BaseFragment> list) {
            super(manager);
            this.fragments = list;

        }


    }


}
