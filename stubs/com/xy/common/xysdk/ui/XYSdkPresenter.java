package com.xy.common.xysdk.ui;

import android.content.Context;

/**
 * Stand-in for the XY channel SDK's presenter: the settings that XYSdk.init loads, null before.
 */
public class XYSdkPresenter {
    public static Settings settings;

    public static Settings getSettings(Context context) {
        return settings;
    }

    public static class Settings {
        public String agreementUrl;
        public String privacyUrl;
    }
}
