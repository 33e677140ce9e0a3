package com.xy.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.xy.common.callback.XYCallback;
import com.xy.common.util.XYUtils;

/**
 * Stand-in for the XY publisher SDK's fusion interface: the base that each channel adapter
 * extends. The game talks to the SDK only through these methods.
 */
public abstract class XYSDKInterface {
    protected Boolean isDebug;
    protected Bundle bundle;

    public void initApplication(Application application, Boolean isDebug, Bundle bundle, XYCallback callback) {
        this.isDebug = isDebug;
        this.bundle = bundle;
    }

    public void attachBaseContext(Application application) {
    }

    public void attachBaseContext(Activity activity, Context newBase) {
    }

    // 启动页调用
    public void onLauncherCreate(Activity activity, Bundle savedInstanceState) {
        init(activity, isDebug, bundle, null);
        onCreate(activity, savedInstanceState);
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void showUserAgrement(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("用户协议与隐私政策");
        builder.setMessage("用户协议：" + XYUtils.agreementUrl + "\n隐私政策：" + XYUtils.privacyUrl);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    public abstract void checkUpdate(Activity activity, XYCallback callback);

    public abstract void init(Activity activity, Boolean isDebug, Bundle bundle, XYCallback callback);

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onStart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onWindowFocusChanged(Activity activity, boolean hasFocus);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    public abstract void login(Activity activity, XYCallback callback);

    public abstract void logout(Activity activity, XYCallback callback);

    public abstract void switchAccount(Activity activity, XYCallback callback);

    public abstract void recharge(Activity activity, Bundle bundle, XYCallback callback);

    public abstract void registerInfo(Activity activity, Bundle bundle);

    public abstract void createRoleInfo(Activity activity, Bundle bundle);

    public abstract void loadGameInfo(Activity activity, Bundle bundle);

    public abstract void upgradeRoleInfo(Activity activity, Bundle bundle);

    public abstract void showFloatball(Activity activity);

    public abstract void hideFloatball(Activity activity);

    public abstract void floatBallLogout(Activity activity, XYCallback callback);

    public abstract void floatBallSwitchAccount(Activity activity, XYCallback callback);
}
