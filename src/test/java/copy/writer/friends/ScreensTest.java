/*
 * Drives each screen through Robolectric: open() builds an activity from an intent and runs it to
 * visible, then each test reads its views or the shadows of its WebView, toasts and started
 * intents. setUp restarts the local API server through TestSupport.reset and then turns ads off,
 * so no ad screen gets in the way. Screens that load over the network or post work are checked
 * through TestSupport.waitFor, which idles the main looper until the condition holds. List clicks
 * go through clickItem, which lays the RecyclerView out first so that its view holders exist.
 */
package copy.writer.friends;

import static copy.writer.friends.TestSupport.className;
import static copy.writer.friends.TestSupport.clickItem;
import static copy.writer.friends.TestSupport.nextStarted;
import static copy.writer.friends.TestSupport.serve;
import static copy.writer.friends.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.activity.AboutActivity;
import copy.writer.friends.activity.ArticleDetailActivity;
import copy.writer.friends.activity.FeedbackActivity;
import copy.writer.friends.activity.MoreActivity;
import copy.writer.friends.activity.MoreActivity1;
import copy.writer.friends.activity.PrivacyActivity;
import copy.writer.friends.activity.SimplePlayer;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.entity.ApiConfig;
import copy.writer.friends.entity.DataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The article, feedback, policy, list, about and player screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The order matters: reset sets AdConfig.closeAd back to false, so this line must come
        // after it to keep ads off.
        copy.writer.friends.ad.AdConfig.closeAd = true;
    }

    /**
     * setClass puts the activity's component into the caller's intent so its extras reach the
     * activity; setup() takes it through create, start and resume, and visible() attaches its
     * window so views can be found and clicked.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().visible().get();
    }

    private static String title(android.app.Activity activity, int id) {
        // Reads the title from the QMUI top bar with the given id; String.valueOf turns a missing
        // title into the text "null" instead of throwing, so the assertion fails with a readable
        // value.
        return String.valueOf(((QMUITopBarLayout) activity.findViewById(id)).getTopBar().getTitle());
    }

    @Test
    public void articleShowsCleanedHtml() throws Exception {
        // The HTML holds each thing the article screen must clean: an inline style on the image, a
        // link target and a reply-read block. The checks below expect the text and link words
        // kept, the image given width="100%", and style, href and the block's 回复 all gone.
        DataModel model = new DataModel("标题", null).setContent("<p>正文</p><img style=\"width:300px\" src=\"a.png\">"
                + "<a href=\"https://example.com/x\">链接</a><div class=\"reply-read\">回复</div>");
        ArticleDetailActivity activity = open(ArticleDetailActivity.class, new Intent().putExtra("model", model));
        assertEquals("标题", title(activity, R.id.topbar));
        WebView web = activity.findViewById(R.id.webView);
        // The page arrives through loadDataWithBaseURL, possibly after posted work, so the looper
        // is idled until the shadow has recorded a call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("正文") && html.contains("链接") && html.contains("width=\"100%\""));
        assertFalse(html.contains("style") || html.contains("href") || html.contains("回复"));
    }

    @Test
    public void feedbackNeedsSomeTextThenSubmitsAndCloses() {
        FeedbackActivity activity = open(FeedbackActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.etContent)).setText("   ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Idling the looper runs the task that ends the click debounce; without it the second
        // performClick would be swallowed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.etContent2)).setText("反馈");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens a fresh privacy screen for the given type and returns the URL its WebView was asked to
     * load. It waits because the choice of URL depends on the server's answer.
     */
    private static String loadedUrl(int type) throws InterruptedException {
        PrivacyActivity activity = open(PrivacyActivity.class, new Intent().putExtra("type", type));
        WebView web = activity.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyLoadsTheServersPageAndItsScriptsGetTheNames() throws Exception {
        PrivacyActivity activity = open(PrivacyActivity.class, new Intent().putExtra("type", 0));
        assertEquals("隐私政策", title(activity, R.id.topbar));
        WebView web = activity.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(ApiConfig.baseUrl + "page/privacy.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView never finishes a page by itself, so onPageFinished is called by hand
        // to make the activity run its script, which passes the app name to the page's textModify.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('文案朋友圈')", shadowOf(web).getLastEvaluatedJavascript());
        // Type 1 picks the agreement page from the same server base URL.
        assertEquals(ApiConfig.baseUrl + "page/agreement.html", loadedUrl(1));
    }

    @Test
    public void privacyFallsBackToTheBundledPageOnAnotherCodeOrAnError() throws Exception {
        // Overrides the server's answer: the privacy entry returns code 0 and the user-rule entry
        // is not valid data. Both types must then fall back to the HTML files bundled in assets.
        serve("policy.copy.writer.friends={code:0,msg:'none'}", "policy.copy.writer.friends.UserRule=broken");
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
    }

    @Test
    public void moreListsOpenArticles() throws Exception {
        // Type 2 selects the 旅行文案 list; the item count is compared with the database query for
        // that name rather than a fixed number, so changing the rows keeps the test valid.
        MoreActivity more = open(MoreActivity.class, new Intent().putExtra("type", 2));
        assertEquals("旅行文案", title(more, R.id.topBar));
        RecyclerView list = more.findViewById(R.id.rv);
        assertEquals(DbHelper.queryDouyinByType1("旅行文案").size(), list.getAdapter().getItemCount());
        // clickItem lays the list out at 1080 by 1920 so the holder at position 1 exists; the
        // started intent must carry that row as its "model".
        clickItem(list, 1);
        Intent article = nextStarted(more);
        assertEquals(ArticleDetailActivity.class.getName(), className(article));
        assertEquals(DbHelper.queryDouyinByType1("旅行文案").get(1).title, ((DataModel) article.getSerializableExtra("model")).title);

        // Type 9 in MoreActivity1 shows the title 名人名言 but lists the 说说文案 rows. Each item shows
        // the row's miaoshu, and a click passes the row on.
        MoreActivity1 more1 = open(MoreActivity1.class, new Intent().putExtra("type", 9));
        assertEquals("名人名言", title(more1, R.id.topBar));
        RecyclerView list1 = more1.findViewById(R.id.rv);
        clickItem(list1, 0);
        DataModel first = DbHelper.queryShigeByType("说说文案").get(0);
        assertEquals(first.miaoshu, ((TextView) list1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString());
        assertEquals(first.title, ((DataModel) nextStarted(more1).getSerializableExtra("model")).title);
    }

    @Test
    public void aboutShowsTheVersionAndCloses() {
        AboutActivity activity = open(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(activity, R.id.topbar));
        // The expected version text is fixed here, so changing the shown version means changing
        // this line.
        assertEquals("V1.1", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // The top bar's right-hand button is expected to finish the activity.
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerPlaysTheGivenUrlAndBackCloses() throws Exception {
        // The URL travels in the extra named rawId, beside a title for the top bar.
        SimplePlayer activity = open(SimplePlayer.class, new Intent().putExtra("rawId", "http://127.0.0.1/v.mp4").putExtra("title", "视频"));
        assertEquals("视频", title(activity, R.id.topbar));
        // VideoView has no public getter for its source, so its private mUri field is read by
        // reflection.
        java.lang.reflect.Field uri = VideoView.class.getDeclaredField("mUri");
        uri.setAccessible(true);
        // video_player may be the VideoView itself or a layout holding one, so find() searches its
        // tree; String.valueOf makes a null Uri compare as "null".
        assertEquals("http://127.0.0.1/v.mp4", String.valueOf(uri.get(find(activity.findViewById(R.id.video_player)))));
        // Back must finish the player, not only stop playback.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search in child order: it returns the view itself if that is a VideoView,
     * otherwise the first one found among its descendants, or null when the tree has none.
     */
    private static VideoView find(View view) {
        if (view instanceof VideoView) return (VideoView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                VideoView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
