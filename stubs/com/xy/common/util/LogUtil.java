package com.xy.common.util;

import android.util.Log;

/**
 * Stand-in for the XY publisher SDK's logger.
 */
public class LogUtil {
    public static void d(String msg) {
        Log.d("XYSdk", msg);
    }
}
