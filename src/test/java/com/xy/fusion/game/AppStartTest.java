/*
 * Runs one shared check under two application classes: the manifest's own, GameApp, and NewGameApp
 * chosen through @Config. Both must configure the SDK alike. The launcher init has to report the
 * expected settings, and the activity's start and stop have to reach the SDK's log.
 */
package com.xy.fusion.game;

import static com.xy.fusion.game.Steps.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xy.common.XYSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void gameAppConfiguresSdkAndReportsStartsAndStops() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        assertConfiguredAndReporting();
    }

    @Test
    @Config(application = NewGameApp.class)
    public void newGameAppConfiguresSdkAndReportsStartsAndStops() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewGameApp);
        assertConfiguredAndReporting();
    }

    private void assertConfiguredAndReporting() {
        // setup() drives create, start and resume, so the newest gameonlineout line already ends
        // in 1.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("gameonlineout MainActivity 1 false", logged("gameonlineout"));
        // MainActivity's onCreate does not call onLauncherCreate, so the test calls it here, with
        // no saved state, to make the SDK run init.
        XYSdk.getInstance().onLauncherCreate(game.get(), null);
        String init = logged("xyInit");
        assertTrue(init, init.contains("debug=false") && init.contains("gameId=335")
                && init.contains("game_flag=lzzx") && init.contains("exchange_rate=10"));
        game.pause().stop();
        // logged returns the newest matching line, so this sees the report from the stop and not
        // the one from setup.
        assertEquals("gameonlineout MainActivity 0 false", logged("gameonlineout"));
    }
}
