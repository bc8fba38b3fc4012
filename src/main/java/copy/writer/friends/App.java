package copy.writer.friends;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.data.HttpInitializer;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so this call completes before anything else in the app is
        // initialised.
        super.attachBaseContext(base);
        e.o.a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getInstance returns non-null for the rest of startup.
        instance = this;
        g.c.a.a.a(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.initHttp(this);
        // Only pre-initialisation here; the full UMConfigure.init happens in LauncherActivity, and
        // only when ads are not closed.
        UMConfigure.preInit(this,AdConfig.appKey,getString(R.string.channel));
    }

}
