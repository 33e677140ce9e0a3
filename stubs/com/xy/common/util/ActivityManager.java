package com.xy.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XY publisher SDK's list of the game's activities.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
