/*
 * Checks the two ways NewSplashActivity can start. On a first start, the agreement dialog must be
 * accepted before the loading image shows, and MainActivity follows 2000 ms later. With the static
 * started flag already set and agreement stored, MainActivity is started at once and never again.
 */
package com.xy.fusion.game;

import static com.xy.fusion.game.Steps.nextScreen;
import static com.xy.fusion.game.Steps.pass;
import static com.xy.fusion.game.Steps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.xy.common.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewSplashActivityTest {

    @Test
    public void agreeShowsLoadingImageThenEntersGame() {
        // The static flag is set first in each test because its value decides which start path the
        // activity takes.
        NewSplashActivity.isStartGame = false;
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        assertNull(nextScreen(splash));
        press(DialogInterface.BUTTON_POSITIVE);
        ImageView loading = (ImageView) splash.mainView.getChildAt(0);
        assertEquals(R.drawable.loading, shadowOf(loading.getDrawable()).getCreatedFromResId());
        pass(2000);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void relaunchInTheSameProcessEntersGameOnce() {
        NewSplashActivity.isStartGame = true;
        PreferenceUtils.setUserAgreem(RuntimeEnvironment.getApplication(), 1);
        NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        pass(2000);
        // nextScreen already consumed the first start, so null here means no second MainActivity
        // was started.
        assertNull(nextScreen(splash));
    }
}
