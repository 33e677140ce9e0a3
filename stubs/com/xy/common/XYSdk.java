package com.xy.common;

import com.xy.common.impl.XYFunction;

/**
 * Stand-in for the XY publisher SDK's fusion entry point: it hands out this channel's adapter.
 */
public class XYSdk {
    private static XYSDKInterface instance;

    public static synchronized XYSDKInterface getInstance() {
        if (instance == null) {
            instance = new XYFunction();
        }
        return instance;
    }
}
