package com.xy.common.xysdk.util;

import android.app.Activity;

/**
 * Stand-in for the XY channel SDK's shared state: the game activity in front.
 */
public class StringUtils {
    public static Activity gameActivity;
}
