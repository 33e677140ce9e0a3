package com.xy.common.xysdk.ui;

/**
 * Stand-in for the XY channel SDK's exit dialog callback.
 */
public interface XYExitCallback {
    void onExitSuccess();

    void onExitCancel();
}
