package com.xy.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the XY publisher SDK's permission timer: permissions are asked for again only when
 * no time is stored or more than an hour has passed since it.
 */
public class PermissionsTime {
    private static final String TIME = "permissions_time";
    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private static final PermissionsTime instance = new PermissionsTime();

    public static PermissionsTime getInstance() {
        return instance;
    }

    public void setintTime(Context context) {
        preferences(context).edit().putLong(TIME, System.currentTimeMillis()).apply();
    }

    public boolean isThanOneHours(Context context) {
        long time = preferences(context).getLong(TIME, 0);
        return time == 0 || System.currentTimeMillis() - time > ONE_HOUR;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PreferenceUtils.NAME, Context.MODE_PRIVATE);
    }
}
