/*
 * Tests the first-launch consent dialog of StartActivity, reading it through ShadowDialog and
 * through the flag kept under "first" in the LuckyPrivacy preferences. Each test builds a fresh
 * StartActivity and acts on the latest dialog. The message's links are tested by calling their
 * ClickableSpans directly, and the started intents are read from the activity's shadow.
 */
package copy.writer.friends;

import static copy.writer.friends.TestSupport.className;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import copy.writer.friends.activity.LauncherActivity;
import copy.writer.friends.activity.PrivacyActivity;
import copy.writer.friends.activity.StartActivity;
import copy.writer.friends.view.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The consent dialog of the first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Built without an intent; by the end of setup() the dialog must already be showing.
     */
    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static PrivacyDialog dialog() {
        return (PrivacyDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean firstFlag() {
        // Defaults to true, so a missing key counts as a first launch; only agreeing should write
        // false.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
    }

    @Test
    public void firstLaunchShowsDialogWhoseLinksOpenThePolicies() {
        StartActivity activity = start();
        assertTrue(dialog().isShowing());
        TextView message = dialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // Character ranges 9–13 and 16–20 of the message hold the two links. getSpans returns the
        // spans overlapping a range, and the first one is clicked. The first range must open
        // PrivacyActivity with type 1 and the second with type 0, so editing the message text
        // means moving these numbers.
        text.getSpans(9, 13, ClickableSpan.class)[0].onClick(message);
        // getNextStartedActivity removes the intent it returns, so the call below sees only what
        // the second link started.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), className(agreement));
        assertEquals(1, agreement.getIntExtra("type", -1));
        text.getSpans(16, 20, ClickableSpan.class)[0].onClick(message);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void agreeKeepsTheFlagAndOpensLauncherAndLaterLaunchSkipsDialog() {
        StartActivity activity = start();
        dialog().findViewById(R.id.positive).performClick();
        assertFalse(firstFlag());
        assertEquals(LauncherActivity.class.getName(), className(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());

        // Clears the recorded dialogs so that the null below proves the second launch made none;
        // the preference written by the agree click persists within the test.
        ShadowDialog.reset();
        StartActivity later = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), className(shadowOf(later).getNextStartedActivity()));
    }

    @Test
    public void refuseClosesWithoutTheFlag() {
        StartActivity activity = start();
        dialog().findViewById(R.id.negtive).performClick();
        assertTrue(activity.isFinishing());
        // Refusing starts nothing and leaves the flag at its default of true, so the dialog comes
        // back on the next launch.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(firstFlag());
    }
}
