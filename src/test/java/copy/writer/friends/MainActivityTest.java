/*
 * Robolectric tests of MainActivity's four tabs, its banners and the interstitial step between a
 * tap and the screen it opens. setUp turns ads off so that taps open screens at once; tests that
 * need ads set closeAd to false before calling start. The tab helper selects a page through the
 * tab segment and finds it by its pager tag, and opened takes the next activity the main screen
 * started. Each click is therefore followed by one check of the intent it produced.
 */
package copy.writer.friends;

import static copy.writer.friends.TestSupport.className;
import static copy.writer.friends.TestSupport.clickItem;
import static copy.writer.friends.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import copy.writer.friends.activity.ArticleDetailActivity;
import copy.writer.friends.activity.FeedbackActivity;
import copy.writer.friends.activity.MoreActivity;
import copy.writer.friends.activity.MoreActivity1;
import copy.writer.friends.activity.PhotoActivity;
import copy.writer.friends.activity.PrivacyActivity;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.ad.AdSdkManager;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.entity.DataModel;
import copy.writer.friends.fragment.HomeFrament;
import copy.writer.friends.fragment.SettingFragment;
import copy.writer.friends.fragment.Tab2Frament;
import copy.writer.friends.fragment.Tab3Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The four tabs of the main screen, the banner and the ad step before each open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AdConfig.closeAd = true;
    }

    /**
     * Builds, resumes and shows a new MainActivity, then runs queued main-thread work so pages and
     * banner callbacks settle. Calling it again replaces the activity the helpers use.
     */
    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Selects tab i and returns the page the pager shows. */
    private Fragment tab(int i) {
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(i);
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>. The
        // visible hint confirms that the pager marked this page as the shown one.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
        assertTrue(page.getUserVisibleHint());
        return page;
    }

    private Intent opened() throws InterruptedException {
        return nextStarted(activity);
    }

    @Test
    public void fourTabsEachShowTheirPageAndBannerLoadsWhenAdsAreOn() {
        // Ads are turned on before start so the banner load runs while the screen is created.
        AdConfig.closeAd = false;
        start();
        assertEquals(4, ((QMUITabSegment) activity.findViewById(R.id.tabs)).getTabCount());
        assertTrue(tab(0) instanceof HomeFrament);
        assertTrue(tab(1) instanceof Tab2Frament);
        assertTrue(tab(2) instanceof Tab3Frament);
        assertTrue(tab(3) instanceof SettingFragment);
        // bannerView holds the rendered ad as a child, and bannerView2 is visible.
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerView)).getChildCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerView2).getVisibility());
    }

    @Test
    public void noBannerWithAdsClosedAndHiddenInModeTwo() {
        // With closeAd set in setUp, no banner is loaded. The second start, with ads on and mode
        // 2, leaves bannerView gone.
        start();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerView)).getChildCount());
        AdConfig.closeAd = false;
        AdConfig.adMode = 2;
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.bannerView).getVisibility());
    }

    @Test
    public void homeOpensGridListsFixedListsAndArticles() throws Exception {
        start();
        View home = tab(0).getView();
        // Grid position 1 opens MoreActivity with type 1, following the order of BtnModel.getData.
        clickItem(home.findViewById(R.id.btnList), 1);
        Intent grid = opened();
        assertEquals(MoreActivity.class.getName(), className(grid));
        assertEquals(1, grid.getIntExtra("type", -1));
        // The fixed button qib_btn02 opens its list with type 5.
        home.findViewById(R.id.qib_btn02).performClick();
        assertEquals(5, opened().getIntExtra("type", -1));

        RecyclerView daily = home.findViewById(R.id.rv1);
        // Both home lists show 20 rows.
        assertEquals(20, daily.getAdapter().getItemCount());
        assertEquals(20, ((RecyclerView) home.findViewById(R.id.rv2)).getAdapter().getItemCount());
        clickItem(daily, 3);
        Intent article = opened();
        assertEquals(ArticleDetailActivity.class.getName(), className(article));
        // The article intent carries the tapped row's model, whose title matches the fourth result
        // of the daily query.
        assertEquals(DbHelper.queryDouyinByType1("日常文案").get(3).title, ((DataModel) article.getSerializableExtra("model")).title);
    }

    @Test
    public void tab2OpensTheEightListsTheFixedOnesAndRowsThirtyOn() throws Exception {
        start();
        View page = tab(1).getView();
        // Position 7, the last of getData2's eight buttons, opens MoreActivity1 with type 7.
        clickItem(page.findViewById(R.id.btnList), 7);
        Intent grid = opened();
        assertEquals(MoreActivity1.class.getName(), className(grid));
        assertEquals(7, grid.getIntExtra("type", -1));
        page.findViewById(R.id.qib_btn01).performClick();
        // On this page, qib_btn01 opens type 9.
        assertEquals(9, opened().getIntExtra("type", -1));

        RecyclerView rows = page.findViewById(R.id.rv);
        assertEquals(20, rows.getAdapter().getItemCount());
        clickItem(rows, 0);
        // Row 0 of this list is entry 30 of queryAllDouyin, so the list starts thirty rows in.
        assertEquals(DbHelper.queryAllDouyin().get(30).title, ((DataModel) opened().getSerializableExtra("model")).title);
    }

    @Test
    public void tab3OpensTheCategoryAndPhotoGridPreviewsTheTappedPicture() throws Exception {
        start();
        // Position 4 is the category titled 体育, passed to PhotoActivity as the item extra.
        clickItem(tab(2).getView().findViewById(R.id.rv), 4);
        Intent category = opened();
        assertEquals(PhotoActivity.class.getName(), className(category));
        assertEquals("体育", ((DataModel) category.getSerializableExtra("item")).title);

        // Starts PhotoActivity with the intent the tap produced, so it reads the same extra.
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, category).setup().visible().get();
        RecyclerView grid = photos.findViewById(R.id.rv);
        assertEquals(DbHelper.queryStaticImagesByType("体育").size(), grid.getAdapter().getItemCount());
        clickItem(grid, 2);
        Intent preview = nextStarted(photos);
        assertEquals(2, preview.getIntExtra("index", -1));
        // The preview gets the tapped index, 2, and the category's whole image list.
        assertEquals(DbHelper.queryStaticImagesByType("体育"), preview.getStringArrayListExtra("imageList"));
    }

    @Test
    public void settingsOpenFeedbackAndPoliciesAndToggleKeepsThePersonalisedChoice() throws Exception {
        start();
        View page = tab(3).getView();
        // Feedback opens FeedbackActivity, policy opens a screen with type 1, and the privacy row
        // opens PrivacyActivity with type 0.
        page.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), className(opened()));
        page.findViewById(R.id.policy).performClick();
        assertEquals(1, opened().getIntExtra("type", -1));
        page.findViewById(R.id.layoutPrivacy).performClick();
        Intent privacy = opened();
        assertEquals(PrivacyActivity.class.getName(), className(privacy));
        assertEquals(0, privacy.getIntExtra("type", -1));

        // The toggle is shown in this channel and starts from the stored default of true.
        ImageView toggle = page.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility()); // the vivo channel
        assertTrue(AdSdkManager.isPersonalized());
        // One tap stores false, shows a toast and switches to the closed icon. A fresh
        // MainActivity reads the stored choice and shows the closed icon again.
        toggle.performClick();
        assertFalse(AdSdkManager.isPersonalized());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        start();
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(((ImageView) tab(3).getView().findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTapPassesAnInterstitialOnlyOnceAdDelayHasPassed() throws Exception {
        // With ads on and a 60,000 ms delay, the first tap shows the interstitial and opens
        // nothing until it closes.
        AdConfig.closeAd = false;
        AdBaseActivity.adDelay = 60_000;
        start();
        View home = tab(0).getView();
        home.findViewById(R.id.qib_btn01).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // opened waits for the start that follows the close. The close also sets lastCloseTime, so
        // any tap within the next 60,000 ms skips the ad.
        assertEquals(4, opened().getIntExtra("type", -1)); // once the interstitial closes
        // Clears the recorded dialog so that a new one would be noticed.
        ShadowDialog.reset();
        home.findViewById(R.id.qib_btn01).performClick();
        ShadowLooper.idleMainLooper();
        // The second tap comes within adDelay of the close, so no dialog appears and the type 4
        // screen starts at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
    }
}
