package com.xy.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;

import com.xy.common.data.XYConfig;

/**
 * Stand-in for the XY publisher SDK's utilities. The user agreement is asked for here; the init,
 * device id, online and analytics reports, which go to the publisher's servers, are logged.
 */
public class XYUtils {
    public static String channelId;
    public static String agreementUrl;
    public static String privacyUrl;

    public static void SdkUserAgreement(final Activity activity) {
        if (PreferenceUtils.getUserAgreem(activity) != 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("用户协议与隐私政策");
        builder.setCancelable(false);
        builder.setMessage("请阅读并同意用户协议与隐私政策后进入游戏");
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PreferenceUtils.setUserAgreem(activity, 1);
                XYConfig.xy2UserAgreementCallback.success();
            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                XYConfig.xy2UserAgreementCallback.fail();
            }
        });
        builder.show();
    }

    public static void xyInit(Activity activity, Boolean isDebug, Bundle bundle) {
        LogUtil.d("xyInit " + activity.getLocalClassName() + " debug=" + isDebug + " channel=" + channelId + " " + bundle);
    }

    public static void XYInitOaid(Activity activity) {
        LogUtil.d("XYInitOaid " + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void gameonlineout(Activity activity, String state, boolean isExit) {
        LogUtil.d("gameonlineout " + activity.getLocalClassName() + " " + state + " " + isExit);
    }

    public static void sendDanaRegister(String uid, String serverId, String channel) {
        LogUtil.d("sendDanaRegister " + uid + " " + serverId + " " + channel);
    }
}
