package com.xy.common.xysdk.ui;

/**
 * Stand-in for the XY channel SDK's payment callback.
 */
public interface XYPayCallback {
    void onPayComplete(String message);

    void onPayError(String message);
}
