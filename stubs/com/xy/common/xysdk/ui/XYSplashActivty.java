package com.xy.common.xysdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xy.common.XYSdk;

/**
 * Stand-in for the XY channel SDK's splash base: the game's splash runs around the SDK's launch.
 */
public abstract class XYSplashActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashBefore(this, savedInstanceState);
        XYSdk.getInstance().onLauncherCreate(this, savedInstanceState);
        onSplashFinish();
    }

    public abstract void onSplashBefore(Context context, Bundle savedInstanceState);

    public abstract void onSplashFinish();
}
