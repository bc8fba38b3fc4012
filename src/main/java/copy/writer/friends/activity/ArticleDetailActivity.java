/*
 * Shows one article from a DataModel: the title goes into the top bar, and the HTML content is
 * rewritten off the main thread and then rendered in a web view. start packs the model into the
 * intent that initView later unpacks. A loading dialog covers the time between the start of
 * parsing and the display.
 */
package copy.writer.friends.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.entity.DataModel;
import copy.writer.friends.view.ProgressWebView;

import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The key must match start(). The extra is cast straight to DataModel, so it has to be one.
        Serializable obj = getIntent().getSerializableExtra("model");

        DataModel model = (DataModel) obj;

        topBar.setTitle(model.title);

        loadContent(model.content);

    }

    /**
     * Stores the model under the same key that initView reads, so launching this screen any other
     * way leaves that extra missing.
     */
    public static void start(Context context, DataModel model) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        starter.putExtra("model", model);
        context.startActivity(starter);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadContent(String html) {
        showLoadingDialog("加载中...");
        // Parsing runs on a plain background thread. The result goes back through topBar.post
        // because the dialog and the web view are touched only on the main thread.
        new Thread() {

            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(html);
                Elements element = doc.getElementsByClass("single-content");

                Elements imgs = doc.getElementsByTag("img");
                for (Element img : imgs) {
                    // Inline styles are dropped and each image is stretched to the page width with
                    // its height kept proportional, so large pictures fit the screen.
                    img.removeAttr("style");
                    img.attr("width", "100%")
                            .attr("height", "auto");

                }

                Elements aTag = doc.getElementsByTag("a");
                for (Element img : aTag) {
                    // Links lose their targets, so tapping one does not navigate anywhere.
                    img.removeAttr("href");
                }

                element = doc.getElementsByClass("reply-read");
                if (element != null) {
                    // Removes every element with the reply-read class from the parsed document.
                    element.remove();
                }

                String result = doc.html();

                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // With a null base URL, relative links and image paths in the content have
                        // no page to resolve against.
                        webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                    }
                });

            }

        }.start();
    }

}
