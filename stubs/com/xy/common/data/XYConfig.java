package com.xy.common.data;

import com.xy.common.callback.XY2UserAgreementCallback;

/**
 * Stand-in for the XY publisher SDK's shared configuration.
 */
public class XYConfig {
    public static String gameId;
    public static XY2UserAgreementCallback xy2UserAgreementCallback;
}
