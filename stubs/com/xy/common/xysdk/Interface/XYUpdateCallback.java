package com.xy.common.xysdk.Interface;

/**
 * Stand-in for the XY channel SDK's update listener: true when a newer version is out.
 */
public interface XYUpdateCallback {
    void onUpdateStatus(boolean ret);
}
