/*
 * Splash entry point that reads a remote config to decide whether and how ads run before
 * MainActivity opens. initView picks one of two config requests, and each writes its result into
 * static fields of AdConfig and AdBaseActivity. Both requests end in onConfigReady, which waits
 * 500 ms, starts the ad SDK, and then shows a splash ad or goes straight to the main screen.
 * goToMain is reached when ads are closed, when SDK init fails, when no splash is wanted, when a
 * splash fails to load or render, and when a shown splash is closed.
 */
package copy.writer.friends.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import copy.writer.friends.MainActivity;
import copy.writer.friends.R;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.ad.AdSdkManager;
import copy.writer.friends.ad.ScreenUtils;
import copy.writer.friends.base.BaseActivity;
import copy.writer.friends.entity.AdConfigModel;
import copy.writer.friends.entity.ApiConfig;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both request methods. It starts at 1 and rises on each failed request, and the
     * check is retryCount > 2. So the first failure takes it from 1 to 2, the second from 2 to 3,
     * and the third stops retrying: at most three requests are sent before the flow moves on
     * without config.
     */
    private int retryCount = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {

        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the launcher closes at once
        // instead of starting the config and splash flow again.
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (broughtToFront) {
            finish();
            return;
        }

        // Resets the ad timing state that AdBaseActivity keeps in static fields, so a new launch
        // starts with no earlier show or close recorded and ads allowed.
        AdBaseActivity.lastShowTime = 0;
        AdBaseActivity.lastCloseTime = 0;
        AdBaseActivity.canShowAd = true;

        String reviewStatus = AdConfig.getReviewStatus();
        // Status "1" or an empty code id selects requestAppConfig, which also stores the app name
        // and store flags. Any other status goes to requestAdConfig, which sends that status
        // itself as the lookup key.
        if ("1".equals(reviewStatus) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            requestAppConfig();
        } else {
            requestAdConfig();
        }
    }

    private void goToMain() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        // Clearing the container removes any splash ad view before the launcher finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        LauncherActivity.this.finish();
    }

    private void requestAdConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.getReviewStatus());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        ObservableLife<AdConfigModel> observable = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        observable.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel modelConfig) {

                // A non-success code, or a success with no obj map, only sets closeAd from the
                // response's closeAd flag. The ad mode and the splash flag then keep their earlier
                // values.
                if (modelConfig.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> config = modelConfig.getObj();

                    if (config != null) {
                        String status = config.get("status");

                        // In this branch closeAd is only ever turned on, never reset, so an
                        // earlier true value stays. It is set when status is "0" and the entry
                        // keyed by this build's channel string equals "1.1" (ignoring case), or
                        // when the response's closeAd is 1.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                            AdConfig.closeAd = true;
                        }

                        if (modelConfig.getCloseAd() == 1) {
                            AdConfig.closeAd = true;

                        }

                        // adMode is built in three layers: it starts from getVacation(), is forced
                        // to 0 when status is "0", and is then overridden by an adMode entry of
                        // "1" to "5"; any other entry leaves the earlier value. For example,
                        // vacation 2, status "0" and adMode "3" give 3, while the same values with
                        // no adMode entry give 0.
                        AdConfig.adMode = modelConfig.getVacation();

                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }
                        String admode = config.get("adMode");

                        if ("1".equals(admode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(admode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(admode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(admode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(admode)) {
                            AdConfig.adMode = 5;
                        }


                        String adDelay = config.get("adDelay");

                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // The value is multiplied by 60 and then by 1000, so "5" gives
                                // 300000, and values above 35791 exceed the int range and wrap. A
                                // non-numeric value is logged and leaves AdBaseActivity.adDelay
                                // unchanged.
                                int delay = Integer.parseInt(adDelay) * 60;
                                AdBaseActivity.adDelay = delay * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }


                        String zol = config.get("zol");
                        // A splash ad is wanted only when the zol entry is missing or empty and
                        // the mode is not 3.
                        if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3) {
                            AdConfig.showSplash = true;
                        } else {
                            AdConfig.showSplash = false;
                        }

                    } else {
                        AdConfig.closeAd = modelConfig.getCloseAd() == 1;
                    }
                } else {

                    AdConfig.closeAd = modelConfig.getCloseAd() == 1;
                }
                onConfigReady();

            }

            @Override
            public void onError(Throwable e) {
                // After the third failed attempt the flow continues with whatever AdConfig already
                // holds; each earlier failure sends the same request again.
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the launcher disappear without a transition, both when it hands
        // over to MainActivity and when it closes early.
        overridePendingTransition(0, 0);
    }

    private void initUmeng() {

        // Full Umeng initialisation, reached only from initAdSdk when ads are not closed; App only
        // pre-initialises it.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * An already initialised SDK skips straight to the splash choice, and closed ads go directly
     * to the main screen without any SDK work.
     */
    private void initAdSdk() {

        if (!AdConfig.closeAd) {
            initUmeng();

            Log.i("广告TAG", "开始初始化");

            if (!TTAdSdk.isInitSuccess()) {
                // Navigation from these callbacks is posted with runOnUiThread so that goToMain
                // runs on the main thread. A failed init also sets closeAd, which later screens
                // such as MainActivity.initBanner check.
                AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });

                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.showSplash) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                        }
                    }
                });

            } else {
                Log.i("广告TAG", "初始化成功1");
                if (AdConfig.showSplash) {
                    loadSplashAd();
                } else {
                    goToMain();
                }
            }

        } else {
            goToMain();
        }
    }


    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The screen's pixel sizes go into the image size of the request, and ScreenUtils' express
        // sizes go into its express view size.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getExpressWidth(this);
        float expressHeight = ScreenUtils.getExpressHeight(this, height);
        //穿山甲广告
        //step2:创建TTAdNative对象,用于调用广告请求接口
        //Context需要传入Activity
        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(this);
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(width, height)
                .build();
        //step4:请求广告，调用开屏广告异步请求接口
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A load failure moves on to the main screen, as a render failure and a closed
                // splash do.
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns here without showing anything or calling goToMain.
                if (null == csjSplashAd) {
                    return;
                }
                // The container is made visible before the SDK adds its splash view into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    private void requestAppConfig() {

        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        // Uses the fixed package name as the lookup key, not the status value.
        request.add("key", "copy.writer.friends");

        ObservableLife<AdConfigModel> observable = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        observable.subscribe(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel modelConfig) {

                if (modelConfig.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> config = modelConfig.getObj();

                    if (config != null) {
                        // The app name and store fields are stored only by this request. The
                        // closeAd, adMode, adDelay and showSplash rules below match
                        // requestAdConfig, except that the channel "1.1" check is absent.
                        AdConfig.setAppName(config.get("appName"));
                        AdConfig.setHuawei(config.get("huawei"));
                        AdConfig.setVivo(config.get("vivo"));
                        AdConfig.setXiaomi(config.get("xiaomi"));
                        AdConfig.setOppo(config.get("oppo"));
                        AdConfig.setThree(config.get("three"));
                        if (modelConfig.getCloseAd() == 1) {
                            AdConfig.closeAd = true;
                        }
                        AdConfig.adMode = modelConfig.getVacation();

                        String status = config.get("status");
                        boolean resignStatus = "0".equals(status);

                        if (resignStatus) {
                            AdConfig.adMode = 0;
                        }


                        String admode = config.get("adMode");

                        if ("1".equals(admode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(admode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(admode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(admode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(admode)) {
                            AdConfig.adMode = 5;
                        }


                        String adDelay = config.get("adDelay");

                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int delay = Integer.parseInt(adDelay) * 60;
                                AdBaseActivity.adDelay = delay * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String zol = config.get("zol");
                        if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3) {
                            AdConfig.showSplash = true;
                        } else {
                            AdConfig.showSplash = false;
                        }

                    } else {
                        AdConfig.closeAd = modelConfig.getCloseAd() == 1;
                    }
                } else {

                    AdConfig.closeAd = modelConfig.getCloseAd() == 1;
                }
                onConfigReady();


            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    requestAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void onConfigReady() {
        // Without a code id no splash slot can be requested, so ads are closed before the SDK
        // step.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }
        // The no-argument Handler posts to the calling thread's looper. Callers here run on the
        // main thread, since the Rx results are delivered there.
        new Handler().postDelayed(() ->

                        initAdSdk()

                , 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // requestWindowFeature has to run before the window receives content, so both window
        // settings come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
    }
}
