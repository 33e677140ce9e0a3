/*
 * Walks the launch one step at a time, for up to 20 steps, until MainActivity is in front. Each
 * step takes the first of three actions that applies: press the positive button of a newly shown
 * dialog, grant a newly asked permission request, or else let 2 s pass. It then runs pending work,
 * prints what changed and follows at most one started screen. Started intents with no component
 * are kept, so a later grant can be sent back as their result.
 */
package com.xy.fusion.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as a device would: the manifest's application and launcher activity, then the
 * first launch walked as a user would (each dialog's positive button pressed, each permission
 * granted, the loading delay let pass) until MainActivity is in front. Prints each screen and the
 * SDK's log lines. Not one of the tests: README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Number of ShadowLog entries already handled, so that each step prints only new SDK lines.
     */
    private int logsShown;
    /**
     * The last printed view tree, so an unchanged screen is not printed twice.
     */
    private String shownViews = "";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The launch intent names the manifest's launcher activity, as a device's launcher would
        // start it.
        Activity activity = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AlertDialog dialog = null;
        ShadowActivity.PermissionsRequest request = null;
        Intent permissionIntent = null;
        String toast = null;
        // The cap of 20 steps ends the walk if the app never reaches MainActivity, for instance
        // when it waits on something no step supplies.
        for (int step = 0; step < 20 && !(activity instanceof MainActivity); step++) {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // Comparing with the dialog pressed last and checking isShowing stop an old or
            // dismissed dialog, which can still be the latest, from being pressed again.
            if (shown != null && shown != dialog && shown.isShowing()) {
                dialog = shown;
                System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage()
                        + " | [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                        + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] -> pressing "
                        + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (asked != null && asked != request) {
                request = asked;
                System.out.println("permissions asked (" + asked.requestCode + "): "
                        + String.join(", ", asked.requestedPermissions) + " -> granting");
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                Intent granted = new Intent();
                granted.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions);
                // A new int array is all zeros, which is PERMISSION_GRANTED for every permission
                // asked.
                granted.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]);
                // The grant goes back as the result of the last component-less intent that an
                // earlier step drained below.
                shadowOf(activity).receiveResult(permissionIntent, Activity.RESULT_OK, granted);
            } else {
                System.out.println("(2 s pass)");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            }
            // Runs whatever the chosen action posted to the main thread before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            printScreen(activity);
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Each getNextStartedActivity call removes one intent. This loop drains component-less
            // intents and stops at the first one naming a screen; any later intents stay queued
            // for the next steps.
            while (next != null && next.getComponent() == null) {
                permissionIntent = next;
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null) {
                activity = show(next);
            }
        }
    }

    private Activity show(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== screen: " + screen.getSimpleName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        printScreen(activity);
        return activity;
    }

    private void printScreen(Activity activity) {
        String views = views(activity.getWindow().getDecorView());
        if (!views.equals(shownViews)) {
            shownViews = views;
            System.out.print(views);
        }
        // Reads only the entries added since the last call, and prints only those whose tag
        // contains XYSdk.
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logsShown, ShadowLog.getLogs().size())) {
            if (item.tag.contains("XYSdk")) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        logsShown = ShadowLog.getLogs().size();
    }

    private String views(View view) {
        // ImageView is checked first. One with no drawable falls through and, not being a
        // ViewGroup, prints nothing.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return "  image: " + view.getResources().getResourceEntryName(resId) + "\n";
        } else if (view instanceof TextView) {
            return "  text: " + ((TextView) view).getText() + "\n";
        }
        String views = "";
        // Any other group is walked child by child, so the printout follows the view tree depth
        // first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views += views(((ViewGroup) view).getChildAt(i));
        }
        return views;
    }
}
