package com.xy.common.xysdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.xy.common.network.XYService;
import com.xy.common.util.LogUtil;
import com.xy.common.util.PermissionsTime;
import com.xy.common.xysdk.Interface.XYUpdateCallback;
import com.xy.common.xysdk.data.XYUserInfo;
import com.xy.common.xysdk.ui.XYExitCallback;
import com.xy.common.xysdk.ui.XYLoginCallback;
import com.xy.common.xysdk.ui.XYPayCallback;
import com.xy.common.xysdk.ui.XYSdkPresenter;

import java.util.UUID;

/**
 * Stand-in for the XY channel SDK. Its sign-in, payment, update and report services live on the
 * publisher's servers: here login is a local account dialog, the update service is the system
 * property below, billing answers unpaid, and the reports are logged.
 */
public class XYSdk {
    /** The latest version code that the update service knows; absent means none newer. */
    public static final String LATEST_VERSION_CODE = "xysdk.latest_version_code";

    private static XYUpdateCallback updateCallback;
    private static XYLoginCallback loginCallback;
    private static boolean paid;

    public static void init(Application application, String gameId, boolean debug) {
        XYSdkPresenter.Settings settings = new XYSdkPresenter.Settings();
        settings.agreementUrl = XYService.xyUrl + "h5/agreement?game_id=" + gameId;
        settings.privacyUrl = XYService.xyUrl + "h5/privacy?game_id=" + gameId;
        XYSdkPresenter.settings = settings;
        LogUtil.d("init gameId=" + gameId + " debug=" + debug);
    }

    public static void setUpdateCallBack(Activity activity, XYUpdateCallback callback) {
        updateCallback = callback;
    }

    public static void checkUpdate(Activity activity) {
        long installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        updateCallback.onUpdateStatus(Long.getLong(LATEST_VERSION_CODE, 0) > installed);
    }

    public static void onCreate(Activity activity) {
        if (!PermissionsTime.getInstance().isThanOneHours(activity)) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 10101);
        } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10102);
        }
    }

    public static void attachBaseContext(Activity activity, Context newBase) {
        report("attachBaseContext", activity.getClass().getSimpleName());
    }

    public static void onStart(Activity activity) {
        report("onStart", activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        report("onResume", activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        report("onPause", activity.getLocalClassName());
    }

    public static void onStop(Activity activity) {
        report("onStop", activity.getLocalClassName());
    }

    public static void onRestart(Activity activity) {
        report("onRestart", activity.getLocalClassName());
    }

    public static void onDestroy(Activity activity) {
        report("onDestroy", activity.getLocalClassName());
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        report("onNewIntent", activity.getLocalClassName(), intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        report("onActivityResult", activity.getLocalClassName(), requestCode, resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        report("onRequestPermissionsResult", activity.getLocalClassName(), requestCode);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        report("onConfigurationChanged", activity.getLocalClassName(), newConfig.orientation);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        report("onWindowFocusChanged", activity.getLocalClassName(), hasFocus);
    }

    public static void onSaveInstanceState(Activity activity, Bundle outState) {
        report("onSaveInstanceState", activity.getLocalClassName());
    }

    public static void exit(Activity activity, final XYExitCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("退出游戏");
        builder.setCancelable(false);
        builder.setMessage("确定要退出游戏吗？");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onExitSuccess();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onExitCancel();
            }
        });
        builder.show();
    }

    public static void login(Activity activity, final XYLoginCallback callback) {
        loginCallback = callback;
        final EditText account = new EditText(activity);
        account.setHint("账号");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("XY账号登录");
        builder.setCancelable(false);
        builder.setView(account);
        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String name = account.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    callback.onLoginError("请输入账号");
                    return;
                }
                XYUserInfo userInfo = new XYUserInfo();
                userInfo.id = name;
                userInfo.nickName = name;
                userInfo.sex = "";
                userInfo.headImgUrl = "";
                userInfo.loginTime = String.valueOf(System.currentTimeMillis() / 1000);
                userInfo.token = UUID.randomUUID().toString();
                callback.onLoginSuccess(userInfo);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onLoginCancel();
            }
        });
        builder.show();
    }

    public static void logout(Activity activity) {
        report("logout", activity.getLocalClassName());
        if (loginCallback != null) {
            loginCallback.onLogout();
        }
    }

    /** Billing is not rebuilt: it answers unpaid unless a test's own call sets it paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void recharge(Activity activity, XYPayCallback callback, String amount, String orderId,
                                String productId, String productName, String serverId, String serverName,
                                String uid, String gameUid, String roleName, String count,
                                String callbackUrl, String ext1, String ext2) {
        report("recharge", amount, orderId, productId, productName, serverId, serverName, uid, gameUid,
                roleName, count, callbackUrl, ext1, ext2);
        if (paid) {
            callback.onPayComplete(productName + " " + amount);
        } else {
            callback.onPayError("未支付：" + productName + " " + amount + "元");
        }
    }

    public static void createRole(Activity activity, String uid, String serverId, String serverName,
                                  String roleId, String roleName, String createTime, String ext) {
        report("createRole", uid, serverId, serverName, roleId, roleName, createTime, ext);
    }

    public static void playLog(Activity activity, String uid, String serverId, String serverName,
                               String roleId, String roleName, String level, String ext) {
        report("playLog", uid, serverId, serverName, roleId, roleName, level, ext);
    }

    public static void updateRoleGrade(Activity activity, String uid, String serverId, String serverName,
                                       String roleId, String roleName, String level, String ext) {
        report("updateRoleGrade", uid, serverId, serverName, roleId, roleName, level, ext);
    }

    private static void report(String name, Object... values) {
        LogUtil.d(name + " " + TextUtils.join(" ", values));
    }
}
