/*
 * Robolectric tests of start-up and the shared pieces the screens use: the application instance
 * and RxHttp client with its cache, DbHelper's copy of the bundled database, the grid spacing
 * decoration and the channel id lookup. Each test first calls TestSupport.reset. The channel test
 * swaps App's static instance by reflection and puts the real one back in a finally block.
 */
package copy.writer.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDebug;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import copy.writer.friends.adapter.BtnImageTextAdapter;
import copy.writer.friends.data.DbHelper;
import copy.writer.friends.decoration.GridSpacingItemDecoration;
import copy.writer.friends.entity.AdConfigModel;
import copy.writer.friends.entity.ApiConfig;
import copy.writer.friends.entity.BtnModel;
import copy.writer.friends.entity.ChannelIdConfig;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;

/** App start-up and the parts the screens rest on: HTTP set-up, bundled data, grid spacing, channel ids. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startUpSetsUpTheHttpClientAndItsCache() {
        assertSame(app, App.getInstance());
        // Posts the config query for this package name and blocks on the first parsed result. The
        // asserts then check for code 200 and the app name.
        AdConfigModel config = RxHttp.postForm(ApiConfig.queryConfigByKey).add("key", "copy.writer.friends")
                .asClass(AdConfigModel.class).blockingFirst();
        assertEquals(200, config.getCode());
        assertEquals("文案朋友圈", config.getObj().get("appName"));
        // A file in the RxHttpCache folder of the external cache dir shows that the client writes
        // responses to a cache there.
        File[] cached = new File(app.getExternalCacheDir(), "RxHttpCache").listFiles();
        assertTrue(cached != null && cached.length > 0);
    }

    @Test
    public void dbHelperCopiesTheBundledDatabaseOnFirstUse() {
        File db = app.getDatabasePath("data.db");
        // Deleting the database file makes the next query copy the bundled database again, so the
        // file exists afterwards.
        db.delete();
        assertEquals(22, DbHelper.queryDouyinByType1("日常文案").size());
        assertTrue(db.exists());
        assertEquals(3, DbHelper.queryShigeByType("优质文案").size());
        assertTrue(DbHelper.queryStaticImagesByType("没有").isEmpty());
    }

    @Test
    public void dbHelperClosesWhatItOpensAndCopiesAgainAfterACopyStoppedMidway() throws Exception {
        // Counts the open databases before the four queries. An equal count afterwards means each
        // query closed what it opened.
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        DbHelper.queryAllDouyin();
        DbHelper.queryShigeByType("优质文案");
        DbHelper.queryStaticImagesByType("体育");
        DbHelper.queryDouyinByType1("日常文案");
        assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
        File db = app.getDatabasePath("data.db");
        // Truncating the file to 4096 bytes and leaving a .copying marker leaves it as a copy that
        // stopped midway would. The next query must copy the full file again and remove the
        // marker.
        try (RandomAccessFile file = new RandomAccessFile(db, "rw")) {
            file.setLength(4096);
        }
        new File(db.getPath() + ".copying").createNewFile();
        assertEquals(22, DbHelper.queryDouyinByType1("日常文案").size());
        assertFalse(new File(db.getPath() + ".copying").exists());
    }

    @Test
    public void gridSpacingSharesEachGapAndSpacesRowsAfterTheFirst() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new GridLayoutManager(app, 3));
        list.setAdapter(new BtnImageTextAdapter(BtnModel.getData2()));
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 2000);
        // Three columns, 7 as the second argument and 30 as the third. The expected offsets split
        // the 30 across each row (left 0, 10, 20 and right 20, 10, 0), and item 3, the first of
        // row two, gets a top of 7.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 7, 30);
        int[][] leftRightTop = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 7}};
        for (int i = 0; i < leftRightTop.length; i++) {
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, list.getChildAt(i), list, null);
            // Rect takes left, top, right, bottom, so the table's left, right, top order is
            // rearranged here; bottom is always 0.
            assertEquals(new Rect(leftRightTop[i][0], leftRightTop[i][2], leftRightTop[i][1], 0), offsets);
        }
    }

    @Test
    public void channelIdIsKnownOnlyForListedChannels() throws Exception {
        // The test build's channel maps to id 9.
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
        Field instance = App.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object real = instance.get(null);
        Resources res = app.getResources();
        // An App whose resources answer every string lookup with "unknown", so the channel name
        // matches no listed channel.
        instance.set(null, new App() {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "unknown";
                    }
                };
            }
        });
        try {
            assertNull(ChannelIdConfig.getValue());
        } finally {
            // Restores the real instance even when the assert fails, because the other tests read
            // it.
            instance.set(null, real);
        }
    }
}
