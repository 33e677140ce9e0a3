/*
 * Builds the launch configuration for the XY SDK when the process starts and hands it over before
 * any activity runs. onCreate fills one Bundle with keys the SDK reads, sets the same game id on
 * XYConfig, and then calls initApplication. It then reports each activity's start and stop to
 * XYUtils.gameonlineout with "1" and "0". attachBaseContext connects the SDK to the context and
 * installs MultiDex, and Android runs it before onCreate.
 */
package com.xy.fusion.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.xy.common.XYSdk;
import com.xy.common.data.XYConfig;
import com.xy.common.util.LogUtil;
import com.xy.common.util.XYUtils;
import com.xy.common.xysdk.ui.XYApplication;
import com.ys.soul.Soul;

public class NewGameApp extends XYApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The same false value goes both into the bundle and into the second argument of
        // initApplication, so the two always agree.
        boolean is_init = false;
        Bundle datamap = new Bundle();
        // The game id is kept in two places, the static XYConfig field and the bundle entry, so a
        // change has to be made in both.
        XYConfig.gameId = "335";
        datamap.putString("gameId", "335");
        datamap.putString("ginger", "");
        datamap.putBoolean("is_init", is_init);
        boolean is_fainit = false;    // 是否有防沉迷
        datamap.putBoolean("is_fainit", is_fainit);
        LogUtil.d("BuildConfig.isfaInit:" + is_fainit);
        datamap.putString("channel_id", "xy");
        datamap.putString("channel_flag", "xy");
        datamap.putInt("exchange_rate", 10); // 充值比例
        datamap.putString("platform_flag", "xy");
        datamap.putString("resource_id", ""); // 资源位id
        datamap.putString("b_key", "bkey");
        datamap.putBoolean("is_xy_plat", true);

        datamap.putString("game_flag", "lzzx");

        datamap.putString("uid_flag", "");

        datamap.putString("merchant_name", "");
        datamap.putString("channel_app_id", "");
        datamap.putString("channel_app_key", "");
        datamap.putString("channel_app_secret", "");
        datamap.putString("channel_cp_id", "");
        datamap.putString("public_key", "");
        datamap.putString("cpCallback_url", "");

        datamap.putString("gdt_id", "");
        datamap.putString("gdt_sec", "");
        datamap.putString("product_unit", "元");//充值单位
        // Here "" + 0 gives the String "0", so push_id is stored as a string, like most keys, and
        // not as an int like exchange_rate.
        datamap.putString("push_id", "" + 0);//推送
        // Runs after the bundle is filled and before the SDK receives it.
        Soul.litBonfire(this, false);

        XYSdk.getInstance().initApplication(this, is_init, datamap, null);

        // These callbacks cover every activity in the process. When the splash opens MainActivity,
        // Android starts the new activity before it stops the old one, so "1" is reported for
        // MainActivity before "0" for the splash.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                XYUtils.gameonlineout(activity, "0", false);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                XYUtils.gameonlineout(activity, "1", false);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // This runs before onCreate, and MultiDex.install runs after it, so classes in secondary
        // dex files can be loaded by the time initApplication runs.
        XYSdk.getInstance().attachBaseContext(this);
        MultiDex.install(this);
    }

}
