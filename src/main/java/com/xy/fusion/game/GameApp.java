/*
 * Sets up the game process on Android: the base context is attached first, and there the SDK gets
 * the application and MultiDex is installed. onCreate then copies the build-time constants from
 * BuildConfig into one Bundle and hands it to XYSdk.initApplication. After that, it registers
 * lifecycle callbacks that send "1" to XYUtils.gameonlineout when an activity starts and "0" when
 * one stops.
 */
package com.xy.fusion.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.xy.common.XYSdk;
import com.xy.common.data.XYConfig;
import com.xy.common.util.LogUtil;
import com.xy.common.util.XYUtils;
import com.ys.soul.Soul;

public class GameApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Bundle bundleXY = new Bundle();

        // The game id is written straight into XYConfig and also put into the bundle under
        // "gameId".
        XYConfig.gameId = BuildConfig.gameId;//设置发行点的gameid
        // Bundle keys are plain string literals, so renaming one means a reader using the old name
        // no longer finds the value.
        bundleXY.putString("gameId",BuildConfig.gameId);
        bundleXY.putString("ginger",BuildConfig.ginger);
        bundleXY.putBoolean("is_init",BuildConfig.isInit);
        bundleXY.putBoolean("is_fainit",BuildConfig.isfaInit);
        LogUtil.d("BuildConfig.isfaInit:"+BuildConfig.isfaInit);
        bundleXY.putString("channel_id",BuildConfig.channelId);
        bundleXY.putString("channel_flag",BuildConfig.channelFlag);
        bundleXY.putInt("exchange_rate",BuildConfig.exchangeRate);
        bundleXY.putString("platform_flag", BuildConfig.platformFlag);
        bundleXY.putString("resource_id",BuildConfig.resourceId);
        bundleXY.putString("b_key",BuildConfig.B_KEY);
        bundleXY.putBoolean("is_xy_plat",BuildConfig.isXYPlat);
        bundleXY.putString("game_flag",BuildConfig.gameFlag);
        bundleXY.putString("uid_flag",BuildConfig.uidFlag);
        bundleXY.putString("merchant_name",BuildConfig.merchantName);
        bundleXY.putString("channel_app_id",BuildConfig.cAppId);
        bundleXY.putString("channel_app_key",BuildConfig.cAppKey);
        bundleXY.putString("channel_app_secret",BuildConfig.cAppSecret);
        bundleXY.putString("channel_cp_id",BuildConfig.cCpId);
        bundleXY.putString("public_key",BuildConfig.cPublKey);
        bundleXY.putString("cpCallback_url",BuildConfig.cpCallback_url);
        bundleXY.putString("product_unit",BuildConfig.product_unit);

        bundleXY.putString("gdt_id",BuildConfig.gdtId);
        bundleXY.putString("gdt_sec",BuildConfig.gdtSec);
        bundleXY.putString("push_id",BuildConfig.xypushid);
        // This runs before the SDK init call, with false as its flag.
        Soul.litBonfire(this,false);
        // The debug flag comes from BuildConfig.DEBUG, which is false in this release build, and
        // the last argument is null.
        XYSdk.getInstance().initApplication(this,BuildConfig.DEBUG,bundleXY,null);
        // Application.onCreate runs before any activity is created, so these callbacks see the
        // start and stop of every activity.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                XYUtils.gameonlineout(activity,"1",false);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                XYUtils.gameonlineout(activity,"0",false);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Android calls this before onCreate, so the SDK gets the application and MultiDex is
     * installed before any of the setup in onCreate runs.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        XYSdk.getInstance().attachBaseContext(this);
        /**
         * 使用multidex
         */
        MultiDex.install(this);

    }
}
