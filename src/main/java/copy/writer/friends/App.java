/*
 * Application subclass that keeps a static reference to itself and sets up shared libraries at
 * process start. MultiDex is installed in attachBaseContext; LitePal, QMUI swipe-back, HTTP and a
 * Umeng pre-initialisation follow in onCreate.
 */
package copy.writer.friends;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.data.HttpInitializer;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        UMConfigure.setLogEnabled(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.initHttp(this);
        // Only a pre-initialisation happens here; the full UMConfigure.init call runs later in
        // LauncherActivity, and only when ads are not closed.
        UMConfigure.preInit(this,AdConfig.appKey,getString(R.string.channel));
    }

}
