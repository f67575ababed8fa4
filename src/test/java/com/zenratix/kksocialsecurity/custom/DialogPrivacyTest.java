/*
 * Shows the privacy dialog on a bare activity and records which listener callbacks fire. A refusal
 * reports "no" and leaves the dialog up, while agreeing reports "yes" and closes it, so the list
 * ends as no then yes.
 */
package com.zenratix.kksocialsecurity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.zenratix.kksocialsecurity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogPrivacyTest {

    @Test
    public void agreeDismissesAndReportsYes_refuseKeepsDialogAndReportsNo() {
        // The test is pinned to API level 35 and stops here under any other configured SDK.
        assertEquals(35, Build.VERSION.SDK_INT);
        // The dialog resizes its window on every pre-draw; frames must be spaced in time or an idle never ends.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Each callback only appends its tag, so the list shows both which buttons reached the
        // listener and in what order; the agreement links and the SDK entry are never tapped here.
        Dialog_Privacy dialog = new Dialog_Privacy(activity, new Dialog_Privacy.OnClickBtnListener() {
            @Override public void yesClick() { calls.add("yes"); }
            @Override public void noClick() { calls.add("no"); }
            @Override public void xieyiOne() { calls.add("one"); }
            @Override public void xieyiTwo() { calls.add("two"); }
            @Override public void sdk() { calls.add("sdk"); }
        });
        dialog.show();
        // Drains the main looper so the show and its first spaced frame have run before isShowing
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.no_privacy1).performClick();
        assertTrue("refusing leaves closing to the listener", dialog.isShowing());

        dialog.findViewById(R.id.yes_privacy1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("no", "yes"), calls);
    }
}
