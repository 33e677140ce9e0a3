package com.xy.common.util;

import android.content.Context;

/**
 * Stand-in for the XY publisher SDK's stored settings: the user agreement answer, 0 until agreed.
 */
public class PreferenceUtils {
    static final String NAME = "xy_sdk";
    private static final String USER_AGREEM = "user_agreem";

    public static int getUserAgreem(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(USER_AGREEM, 0);
    }

    public static void setUserAgreem(Context context, int agreem) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(USER_AGREEM, agreem).apply();
    }
}
