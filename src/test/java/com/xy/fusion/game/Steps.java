/*
 * Static helpers that act on Robolectric's main looper and shadow records, so their effects land
 * in the order the test calls them.
 */
package com.xy.fusion.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** What a user does and sees in the tests: buttons, time passing, screens, the SDK's log. */
final class Steps {

    static void press(int button) {
        // Throws NullPointerException if no dialog has been shown. After the click, idle() runs
        // the work the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(long millis) {
        // Moves the looper's clock forward and runs every task that falls due within millis, such
        // as the 2000 ms loading delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the activity started, past the system's permission requests. */
    static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call removes one intent from the activity's record, so a second call returns a
        // later start or null.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The SDK's last log line for the event. */
    static String logged(String event) {
        String line = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XYSdk")) {
            // The trailing space stops "onResume" from matching an event whose name only begins
            // with it. The loop keeps the last match, so the newest line wins, and null comes back
            // when nothing matched.
            if (item.msg.startsWith(event + " ")) {
                line = item.msg;
            }
        }
        return line;
    }
}
