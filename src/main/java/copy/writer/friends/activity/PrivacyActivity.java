/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the integer "type"
 * extra, where 0 means the privacy policy. Each choice posts a form request for page info; on a
 * success code it loads the server page under ApiConfig.baseUrl, and on any other code or an error
 * it loads a bundled HTML asset instead. The WebViewClient is installed before either load, so
 * when any page finishes, remote or bundled, two JavaScript functions in it are called with the
 * company name and app name from string resources.
 */
package copy.writer.friends.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import copy.writer.friends.R;
import copy.writer.friends.base.BaseActivity;
import copy.writer.friends.entity.ApiConfig;
import copy.writer.friends.entity.ChannelIdConfig;
import copy.writer.friends.entity.PolicyInfoModel;
import copy.writer.friends.entity.PolicyModel;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 隐私政策页面
 */

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 启动页面
     *
     * @param context 上下文
     * @param type    0 为隐私政策，其他为用户协议
     */
    public static void start(Context context, int type) {
        // Pass 0 for the privacy policy; any other value shows the user agreement.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {

        // A missing extra gives 0, so the privacy policy is the default.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the evaluateJavascript calls made when a page finishes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 设置公司名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                // 修改应用文本内容
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });



        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Requests the user agreement page; the flow matches loadPrivacyPolicy except for the umengid
     * value and the bundled fallback file.
     */
    private void loadUserAgreement() {


        // 1. 显示加载状态
        showLoadingDialog("加载中...");

        // 2. 启动网络请求
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        // This umengid value is what separates the agreement request from the privacy request,
        // which sends "copy.writer.friends".
        request.add("umengid", "copy.writer.friends.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers callbacks on the main thread and ties the subscription to this
        // activity's lifecycle, so the WebView is only touched from the UI thread.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel response) {
                        System.out.println("onNext: " + response);

                        // The dialog is also dismissed in onComplete, which follows onNext for the
                        // single response, while onError replaces both, so every outcome closes
                        // it.
                        dismissLoadingDialog();
                        // On success, getObj() supplies a page URL that is appended directly to
                        // baseUrl; any other code falls back to the bundled agreement.
                        if (response.getCode() == PolicyModel.SUCCESSCODE) {
                            // 加载用户协议URL
                            webView.loadUrl(ApiConfig.baseUrl + response.getObj().getPageUrl());
                        } else {
                            // 加载默认用户协议
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here and also fall back to the
                        // bundled file, so the screen still shows text without a connection.
                        dismissLoadingDialog();
                        // 处理错误
                        System.out.println("onError: " + e.getMessage());
                        // 加载默认用户协议
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests the privacy policy page with umengid "copy.writer.friends" and falls back to
     * privacy_policy.html from assets on a non-success code or an error.
     */
    private void loadPrivacyPolicy() {


        // 1. 显示加载状态
        showLoadingDialog("加载中...");

        // 2. 启动网络请求
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicyInfo);
        request.add("umengid", "copy.writer.friends");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel response) {
                        System.out.println("onNext: " + response);

                        dismissLoadingDialog();
                        if (response.getCode() == PolicyModel.SUCCESSCODE) {
                            // 加载隐私政策URL
                            webView.loadUrl(ApiConfig.baseUrl + response.getObj().getPageUrl());
                        } else {
                            // 加载默认隐私政策
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    // Failure handling matches the agreement flow: dismiss the dialog, then load
                    // the bundled file.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // 处理错误
                        System.out.println("onError: " + e.getMessage());
                        // 加载默认隐私政策
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });
    }
}
