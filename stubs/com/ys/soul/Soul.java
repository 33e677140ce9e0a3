package com.ys.soul;

import android.content.Context;

/**
 * Stand-in for the soul library, which is not served: lighting it does nothing here.
 */
public class Soul {
    public static void litBonfire(Context context, boolean debug) {
    }
}
