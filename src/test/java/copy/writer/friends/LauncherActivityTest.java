/*
 * Robolectric tests of the launcher. It fetches the remote app config, copies it into the statics
 * of AdConfig and AdBaseActivity, shows the splash ad when allowed, and then starts MainActivity
 * and finishes. Several tests launch more than once in a row, and each later launch starts from
 * the statics the earlier one left; the checks on which values are kept and which are overwritten
 * rely on this.
 */
package copy.writer.friends;

import static copy.writer.friends.TestSupport.className;
import static copy.writer.friends.TestSupport.nextStarted;
import static copy.writer.friends.TestSupport.serve;
import static copy.writer.friends.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import copy.writer.friends.activity.LauncherActivity;
import copy.writer.friends.ad.AdBaseActivity;
import copy.writer.friends.ad.AdConfig;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Remote config into AdConfig, ad SDK and splash ad, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Launches with the review-status path answered by this config, until MainActivity starts. */
    private LauncherActivity launchWith(String config) throws Exception {
        // Serves the body under the path "case" and stores "case" as the vivo entry. In this vivo
        // build the launch then asks with "case" and gets exactly this body.
        serve("config.case=" + config);
        AdConfig.setVivo("case");
        return launch();
    }

    private LauncherActivity launch() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Takes the next activity the launcher starts and requires it to be MainActivity.
        assertEquals(MainActivity.class.getName(), className(nextStarted(activity)));
        return activity;
    }

    @Test
    public void firstLaunchReadsAppConfigThenShowsSplashAdThenMain() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        // The splash ad arrives asynchronously, so the test waits for the container to gain a
        // child. At that point nothing has been started yet.
        waitFor(() -> splash.getChildCount() > 0);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(1, AdConfig.adMode);
        assertEquals(60_000, AdBaseActivity.adDelay);
        assertTrue(AdConfig.showSplash);
        assertFalse(AdConfig.closeAd);
        // The channel entry is kept: the next launch asks with it.
        assertEquals("copy.writer.friends.vivo", AdConfig.getReviewStatus());
        // MainActivity follows the splash, and the launcher finishes itself.
        assertEquals(MainActivity.class.getName(), className(nextStarted(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchAsksWithTheReviewStatus() throws Exception {
        // With this channel entry already stored, the launch asks with it and gets mode 2 and a
        // two-minute delay.
        AdConfig.setVivo("copy.writer.friends.vivo");
        launch();
        assertEquals(2, AdConfig.adMode);
        assertEquals(120_000, AdBaseActivity.adDelay);
    }

    @Test
    public void statusZeroClosesAdsOnlyWhenTheChannelEntryIsThisVersion() throws Exception {
        // Status 0 with a vivo entry of 1.0 leaves ads on and sets mode 0, while the same status
        // with 1.1 closes ads.
        launchWith("{code:200,obj:{status:'0',vivo:'1.0'}}");
        assertFalse(AdConfig.closeAd);
        assertEquals(0, AdConfig.adMode);
        launchWith("{code:200,obj:{status:'0',vivo:'1.1'}}");
        assertTrue(AdConfig.closeAd);
        // closeAd:0 does not reopen the ads the previous launch closed. With obj present, the flag
        // is only ever set.
        launchWith("{code:200,closeAd:0,obj:{status:'1'}}");
        assertTrue(AdConfig.closeAd); // with obj, closeAd is only ever turned on
    }

    @Test
    public void closeAdFlagClosesAds() throws Exception {
        launchWith("{code:200,closeAd:1,obj:{status:'1'}}");
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void adModeTakesVacationThenStatusThenExplicitMode() throws Exception {
        // With status 1, vacation sets the mode, and status 0 forces 0. An explicit adMode beats
        // both only when a status is present: with no status, vacation 4 wins over adMode 9.
        launchWith("{code:200,vacation:4,obj:{status:'1'}}");
        assertEquals(4, AdConfig.adMode);
        launchWith("{code:200,vacation:4,obj:{status:'0'}}");
        assertEquals(0, AdConfig.adMode);
        launchWith("{code:200,vacation:4,obj:{status:'0',adMode:'5'}}");
        assertEquals(5, AdConfig.adMode);
        launchWith("{code:200,vacation:4,obj:{adMode:'9'}}");
        assertEquals(4, AdConfig.adMode);
    }

    @Test
    public void adDelayIsMinutesInMillisAndABadValueKeepsTheLast() throws Exception {
        // The value is minutes times 60,000, so 3 gives 180,000 ms. A value that is not a number
        // leaves the 180,000 from the previous launch.
        launchWith("{code:200,obj:{adDelay:'3'}}");
        assertEquals(180_000, AdBaseActivity.adDelay);
        launchWith("{code:200,obj:{adDelay:'soon'}}");
        assertEquals(180_000, AdBaseActivity.adDelay);
    }

    @Test
    public void splashIsOffWithZolOrAdModeThree() throws Exception {
        // A zol of 1 or an adMode of 3 turns the splash off, while adMode 2 leaves it on.
        launchWith("{code:200,obj:{zol:'1'}}");
        assertFalse(AdConfig.showSplash);
        launchWith("{code:200,obj:{adMode:'3'}}");
        assertFalse(AdConfig.showSplash);
        launchWith("{code:200,obj:{adMode:'2'}}");
        assertTrue(AdConfig.showSplash);
    }

    @Test
    public void withoutObjOrWithAnotherCodeCloseAdIsSetOutright() throws Exception {
        // Without obj, or with a code other than 200, closeAd takes the response's flag as given,
        // on or off, whatever the status or channel entry says.
        AdConfig.closeAd = true;
        launchWith("{code:200,closeAd:0}");
        assertFalse(AdConfig.closeAd);
        launchWith("{code:0,closeAd:1,obj:{status:'1'}}");
        assertTrue(AdConfig.closeAd);
        launchWith("{code:0,closeAd:0,obj:{status:'0',vivo:'1.1'}}");
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void aFailingRequestIsTriedThreeTimesThenTheAppGoesOn() throws Exception {
        // The body is not JSON, so every try fails. The launcher still reaches MainActivity, and
        // its private retryCount reads 3.
        LauncherActivity activity = launchWith("not json");
        Field retryCount = LauncherActivity.class.getDeclaredField("retryCount");
        retryCount.setAccessible(true);
        assertEquals(3, retryCount.get(activity));
    }
}
