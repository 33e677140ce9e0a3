/*
 * Drives one MainActivity from setup to destroy. The SDK must have recorded the activity and its
 * resume, and the back key must open the SDK's exit dialog. Cancelling must leave the game
 * running, and only confirming a second dialog finishes it.
 */
package com.xy.fusion.game;

import static com.xy.fusion.game.Steps.logged;
import static com.xy.fusion.game.Steps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.xy.common.xysdk.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void lifecycleReachesSdkAndBackKeyExitsOnlyWhenConfirmed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        assertSame(game, StringUtils.gameActivity);
        assertEquals("onResume MainActivity", logged("onResume"));

        // True shows that onKeyDown consumed the key instead of handing it to the framework.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());

        // This press opens a new dialog, and press() always acts on the latest one.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("onDestroy MainActivity", logged("onDestroy"));
    }
}
