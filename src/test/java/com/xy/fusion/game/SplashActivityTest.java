/*
 * Walks SplashActivity through its start paths, using shadow dialogs, a moved clock and the SDK's
 * log. The paths are a first start with the agreement accepted or refused, a later start held back
 * by an available update, a repeated start in the same process, and the permission results that
 * follow a later start. Stored agreement and the update property are set before setup, because
 * their effects already show once setup returns.
 */
package com.xy.fusion.game;

import static com.xy.fusion.game.Steps.logged;
import static com.xy.fusion.game.Steps.nextScreen;
import static com.xy.fusion.game.Steps.pass;
import static com.xy.fusion.game.Steps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.xy.common.util.PermissionsTime;
import com.xy.common.util.PreferenceUtils;
import com.xy.common.xysdk.XYSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Both storage permissions, in the order the result arrays follow; the codes 0 and -1 in those
     * arrays are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // Each test starts with the static flag cleared; the relaunch test sets it again itself.
        SplashActivity.isStartGame = false;
    }

    @After
    public void noUpdate() {
        // Cleared after every test so that an update set by one test never reaches the next.
        System.clearProperty(XYSdk.LATEST_VERSION_CODE);
    }

    @Test
    public void agreeShowsLoadingImageThenEntersGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(DialogInterface.BUTTON_POSITIVE);
        // Accepting stores agreement as 1, and the later-start tests store that same value to skip
        // the dialog.
        assertEquals(1, PreferenceUtils.getUserAgreem(splash));
        ImageView loading = (ImageView) splash.mainView.getChildAt(0);
        assertEquals(R.drawable.xygame_loading, shadowOf(loading.getDrawable()).getCreatedFromResId());
        // Nothing is started while the loading image shows; the start comes only after the 2000 ms
        // delay.
        assertNull(nextScreen(splash));
        pass(2000);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertEquals(0, PreferenceUtils.getUserAgreem(splash));
        // Even after the delay nothing is started, so refusing leaves no start pending.
        pass(2000);
        assertNull(nextScreen(splash));
    }

    @Test
    public void laterStartSkipsAgreementAndStaysWhenAnUpdateIsOut() {
        PreferenceUtils.setUserAgreem(app, 1);
        System.setProperty(XYSdk.LATEST_VERSION_CODE, "37");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stored agreement means no dialog appears; the toast is the only sign of the update.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("请更新到最新版本", ShadowToast.getTextOfLatestToast());
        // Until the update check lets the game go on, permission results belong to the SDK.
        splash.onRequestPermissionsResult(10102, STORAGE, new int[]{-1, -1});
        assertEquals("onRequestPermissionsResult SplashActivity 10102", logged("onRequestPermissionsResult"));
        // With the update pending, the delay passes with no start and the splash stays open.
        pass(2000);
        assertNull(nextScreen(splash));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void relaunchInTheSameProcessEntersGameOnce() {
        SplashActivity.isStartGame = true;
        PreferenceUtils.setUserAgreem(app, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        pass(2000);
        assertNull(nextScreen(splash));
    }

    @Test
    public void phoneResultRunsLauncherInitAndStoresTime() {
        PreferenceUtils.setUserAgreem(app, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() alone has already asked for the phone permission, under code 10101.
        assertEquals(10101, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(10101, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        // The launcher init runs the SDK's permission step again, which now asks for storage.
        assertEquals(10102, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertFalse(PermissionsTime.getInstance().isThanOneHours(splash));
    }

    @Test
    public void storageGrantedEntersGame() {
        SplashActivity splash = enteredOnce();
        shadowOf(app).grantPermissions(STORAGE);
        // A granted storage result, after the game was entered once, brings no help dialog and
        // leads to a second MainActivity start once the delay passes.
        splash.onRequestPermissionsResult(10102, STORAGE, new int[]{0, 0});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pass(2000);
        // enteredOnce already consumed the first start, so this match is a new one.
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void storageDeniedShowsHelpWhoseButtonEntersGame() {
        SplashActivity splash = enteredOnce();
        splash.onRequestPermissionsResult(10102, STORAGE, new int[]{-1, -1});
        assertEquals("帮助", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        pass(2000);
        // While the help dialog is open, no start happens within the 2000 ms tried.
        assertNull(nextScreen(splash));
        // The help dialog's negative button is the one that carries on into the game.
        press(DialogInterface.BUTTON_NEGATIVE);
        pass(2000);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    /** A later start with no update: the game is entered once after the loading image. */
    private SplashActivity enteredOnce() {
        PreferenceUtils.setUserAgreem(app, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(2000);
        // nextScreen consumes this first start, so a caller's own nextScreen checks see only later
        // starts.
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        return splash;
    }
}
