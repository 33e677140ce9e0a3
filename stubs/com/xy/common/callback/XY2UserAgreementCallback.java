package com.xy.common.callback;

/**
 * Stand-in for the XY publisher SDK's user agreement callback: agreed or refused.
 */
public interface XY2UserAgreementCallback {
    void success();

    void fail();
}
