/*
 * Robolectric tests of the media picker buttons. Each tap must start an activity for result with
 * the right MIME type, and TestFragment must describe the URIs that come back in a dialog. Each
 * test hosts its fragment in a fresh MainActivity with ads off, added over the content view.
 */
package copy.writer.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import copy.writer.friends.ad.AdConfig;
import copy.writer.friends.fragment.Tab4Fragment;
import copy.writer.friends.fragment.TestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** TestFragment and Tab4Fragment launch the media picker; TestFragment shows what came back. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AdConfig.closeAd = true;
        host = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists for the next call.
     */
    private Fragment add(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps the button, checks the picker's type, answers with the URIs and returns the tip. */
    private String pick(Fragment fragment, int button, String type, String... uris) {
        fragment.getView().findViewById(button).performClick();
        // The request the tap started for a result; its type is the MIME filter the picker was
        // asked for.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(type, request.getType());
        Intent data = new Intent();
        // A single URI comes back as the intent data. Several come back as ClipData, the first as
        // the clip's first item and the rest added after it, the way multiple-selection pickers
        // return them.
        if (uris.length == 1) {
            data.setData(Uri.parse(uris[0]));
        } else {
            ClipData clip = ClipData.newRawUri("", Uri.parse(uris[0]));
            for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
            data.setClipData(clip);
        }
        // Delivers RESULT_OK to the host, which routes it to the fragment that made the request.
        // The idle then lets the tip dialog appear.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
        // Returns the text shown in the latest dialog's window.
        return TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void testFragmentShowsEachKindOfPickAsATip() {
        Fragment fragment = add(new TestFragment());
        assertTrue(pick(fragment, R.id.btnImage, "image/*", "content://media/7").contains("content://media/7"));
        // Three image URIs are reported as a count, while a single image is shown by its URI.
        assertTrue(pick(fragment, R.id.btnImages, "image/*", "content://m/1", "content://m/2", "content://m/3").contains("选择了3张图片"));
        assertTrue(pick(fragment, R.id.btnVideo, "video/*", "content://v/1", "content://v/2").contains("选择了2个视频"));
        assertTrue(pick(fragment, R.id.btnAudio, "audio/*", "content://a/1").contains("选择了1个音频"));
    }

    @Test
    public void tab4PicksAnImage() {
        Fragment fragment = add(new Tab4Fragment());
        fragment.getView().findViewById(R.id.topbar_right_btn).performClick();
        // Tab4Fragment's top-bar button asks only for images. No result is sent back in this test.
        assertEquals("image/*", shadowOf(host).getNextStartedActivityForResult().intent.getType());
    }
}
