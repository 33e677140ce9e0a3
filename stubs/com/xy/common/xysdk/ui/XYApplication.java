package com.xy.common.xysdk.ui;

import android.app.Application;

/**
 * Stand-in for the XY channel SDK's Application base; the game's application does the set-up.
 */
public class XYApplication extends Application {
}
