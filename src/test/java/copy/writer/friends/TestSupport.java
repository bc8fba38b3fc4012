package copy.writer.friends;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.entity.ApiConfig;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Shared set-up: the server stand-in on this machine, fresh ad state, waiting and clicking. */
final class TestSupport {

    /** Starts the server stand-in where ApiConfig.baseUrl points, and resets the ad state. */
    static void reset() throws Exception {
        server.ApiServer.start(URI.create(ApiConfig.baseUrl).getPort());
        System.clearProperty("api.data");
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = false;
        AdBaseActivity.adDelay = 0;
        AdBaseActivity.lastCloseTime = 0;
        AdBaseActivity.canShowAd = true;
        // A click's debounce ends in a main-looper task that a finished test may have dropped.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Makes the server answer with these properties lines besides its own data. */
    static void serve(String... lines) throws Exception {
        File file = File.createTempFile("api", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        System.setProperty("api.data", file.getPath());
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the activity to start another one, and returns its intent. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** All the texts under the view, one string. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
