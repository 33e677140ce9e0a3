package com.xy.common.callback;

import android.os.Bundle;

/**
 * Stand-in for the XY publisher SDK's result callback: a bundle on success, a code and a message
 * on failure.
 */
public interface XYCallback {
    void onSuccess(Bundle bundle);

    void onFail(int status, String msg);
}
