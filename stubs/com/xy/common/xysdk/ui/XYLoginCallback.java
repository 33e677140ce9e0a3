package com.xy.common.xysdk.ui;

import com.xy.common.xysdk.data.XYUserInfo;

/**
 * Stand-in for the XY channel SDK's login callback; a logout arrives here too.
 */
public interface XYLoginCallback {
    void onLoginSuccess(XYUserInfo xUserInfo);

    void onLoginCancel();

    void onLoginError(String message);

    void onLogout();

    void indexWeb();

    void refresh();
}
