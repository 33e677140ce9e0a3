/*
 * Connects the game-facing XYSDKInterface calls to the static XYSdk. Activity lifecycle callbacks
 * are forwarded to it one to one, while login, payment, update check and exit turn SDK callbacks
 * into XYCallback onSuccess/onFail results with negative codes. Game data arrives in Bundles whose
 * string keys are read with defaults and passed on as positional arguments. The only instance
 * state, xyUid, is set by a successful login and cleared on logout, and the three role reports
 * send it in place of the Bundle's uid whenever it is non-empty. XYSdk is initialised with the
 * game id in initApplication.
 */
package com.xy.common.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.xy.common.XYSDKInterface;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYConfig;
import com.xy.common.util.XYUtils;
import com.xy.common.xysdk.Interface.XYUpdateCallback;
import com.xy.common.xysdk.XYSdk;
import com.xy.common.xysdk.data.XYUserInfo;
import com.xy.common.xysdk.ui.XYExitCallback;
import com.xy.common.xysdk.ui.XYLoginCallback;
import com.xy.common.xysdk.ui.XYLoginCenter;
import com.xy.common.xysdk.ui.XYPayCallback;
import com.xy.common.xysdk.ui.XYSdkPresenter;
import com.xy.common.xysdk.util.StringUtils;

public class XYFunction extends XYSDKInterface {
    /**
     * SDK account id from the last successful login. The empty string means no login is active,
     * and the role reports then fall back to the Bundle's "uid".
     */
    private String xyUid = "";

    @Override
    public void initApplication(Application application, Boolean isDebug, Bundle bundle, final XYCallback callback) {
        super.initApplication(application, isDebug, bundle, callback);
        // The game id comes from the static XYConfig, not from the bundle passed in.
        XYSdk.init(application, XYConfig.gameId, true);
    }

    @Override
    public void checkUpdate(Activity activity, final XYCallback callback) {
        // The listener is registered before checkUpdate is called so that the status the SDK
        // reports reaches this callback. true maps to onSuccess(null), and false maps to
        // onFail(-1, "no APK update needed").
        XYSdk.setUpdateCallBack(activity, new XYUpdateCallback() {
            @Override
            public void onUpdateStatus(boolean ret) {
                if (ret) {
                    callback.onSuccess(null);
                } else {
                    callback.onFail(-1, "无需更新Apk");
                }
            }
        });
        XYSdk.checkUpdate(activity);
    }

    @Override
    public void init(Activity activity, Boolean isDebug, Bundle bundle, final XYCallback callback) {
        // The callback is not used here, so the caller gets no success or failure from init.
        XYUtils.xyInit(activity, isDebug, bundle);
        XYSdk.onCreate(activity);
    }

    @Override
    public void attachBaseContext(Activity activity, Context newBase) {
        super.attachBaseContext(activity, newBase);
        XYSdk.attachBaseContext(activity, newBase);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // The resumed activity is kept in a static field, so it always points at the activity most
        // recently resumed through this class.
        StringUtils.gameActivity = activity;
        XYSdk.onResume(activity);
    }


    @Override
    public void onStart(Activity activity) {
        XYSdk.onStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        XYSdk.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        XYSdk.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        XYSdk.onRestart(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        XYSdk.onNewIntent(activity, intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        XYSdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // super runs first, outside the try, so base teardown happens even if the SDK throws. Any
        // SDK exception is printed and not passed on.
        try {
            XYSdk.onDestroy(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        XYSdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        XYSdk.onConfigurationChanged(activity, newConfig);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        XYSdk.onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        XYSdk.onSaveInstanceState(activity, outState);
    }

    @Override
    public boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event) {
        // keyCode and event are not examined, so every call opens the SDK exit flow. Only a
        // confirmed exit finishes the activity, and a cancel leaves it running.
        XYSdk.exit(activity, new XYExitCallback() {
            @Override
            public void onExitSuccess() {

                activity.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
        // Returns false whichever way the exit flow ends, and it returns before the user has
        // answered.
        return false;
    }

    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
    }


    @Override
    public void login(Activity activity, final XYCallback callback) {
        XYSdk.login(activity, new XYLoginCallback() {
            @Override
            public void onLoginSuccess(XYUserInfo xUserInfo) {
                // Saving the SDK id here is what makes later createRole, playLog and
                // updateRoleGrade calls send it instead of the game's uid.
                xyUid = xUserInfo.id;
                // The name is fully qualified because the imported XYUserInfo is the SDK's type.
                // The game-side copy is put in the Bundle under the key "user".
                com.xy.common.data.XYUserInfo userInfo = new com.xy.common.data.XYUserInfo(
                        xUserInfo.id, xUserInfo.nickName, xUserInfo.sex,
                        xUserInfo.headImgUrl, xUserInfo.loginTime, xUserInfo.token);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", userInfo);
                callback.onSuccess(bundle);
            }

            @Override
            public void onLoginCancel() {
                // -2 means the user cancelled, and -3 below carries the SDK's own error message.
                callback.onFail(-2, "取消登录");
            }

            @Override
            public void onLoginError(String message) {
                callback.onFail(-3, message);
            }

            @Override
            public void onLogout() {
                // A logout from the SDK arrives on the login callback and is reported as a failure
                // with -6. The SDK id is cleared as in logout().
                xyUid = "";
                callback.onFail(-6, "已登出游戏");
            }

            // indexWeb and refresh are left empty, so those SDK events produce nothing for the
            // game.
            @Override
            public void indexWeb() {

            }

            @Override
            public void refresh() {

            }
        });
    }

    @Override
    public void logout(Activity activity, final XYCallback callback) {
        // The id is cleared before the SDK call, so role reports made after this use the Bundle
        // uid. The callback is not invoked here.
        xyUid = "";
        XYSdk.logout(activity);
    }

    @Override
    public void recharge(Activity activity, Bundle bundle, final XYCallback callback) {
        // Missing keys take these defaults: amount "0", server "1", and "" for the names, ids and
        // extras. "order_id" and "uid" have no default, so they reach the SDK as null when absent.
        String amount = bundle.getString("amount", "0");
        String productName = bundle.getString("product_name", "");
        String orderId = bundle.getString("order_id");
        // 服务器ID
        String serverId = bundle.getString("sid", "1");
        // 用户ID
        String uid = bundle.getString("uid");
        // 角色名
        String userName = bundle.getString("role_name", "");
        // 商品ID
        String productId = bundle.getString("product_id", "");
        // 玩家ID
        String gameAccountId = bundle.getString("game_uid", "");
        String callbackUrl = bundle.getString("pay_callback", "");
        String ext1 = bundle.getString("extra1", "");
        String ext2 = bundle.getString("extra2", "");
        // serverId is passed twice: the server name is the server id, as in the role reports.
        XYSdk.recharge(activity, new XYPayCallback() {
            @Override
            public void onPayComplete(String message) {
                // The SDK's message is ignored, and success is always reported as the fixed text
                // "payment succeeded" under "msg".
                Bundle result = new Bundle();
                result.putString("msg", "支付成功");
                callback.onSuccess(result);
            }

            @Override
            public void onPayError(String message) {
                // Any payment error is reported as -102 with the SDK's message.
                callback.onFail(-102, message);
            }
        }, amount, orderId, productId, productName,
                serverId, serverId, uid, gameAccountId, userName,
                "1", callbackUrl, ext1, ext2);
    }

    @Override
    public void registerInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        // Here "plat_id" is read as the server id and "plat_flag" as the channel. The other
        // reports use different keys.
        String serverId = bundle.getString("plat_id", "");
        String channel = bundle.getString("plat_flag", "");
        XYUtils.sendDanaRegister(uid, serverId, channel);
    }

    @Override
    public void createRoleInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        //服务器id
        String serverId = bundle.getString("sid", "");
        // 服务器名称
        String platName = serverId;
        String roleid = bundle.getString("role_id", "");
        String roleName = bundle.getString("role_name", "");
        // Seconds since the epoch, as text. For example 1700000000123 ms / 1000 gives 1700000000
        // through long division, and that becomes "1700000000".
        String createTime = System.currentTimeMillis() / 1000 + "";
        // The SDK id wins when a login has stored one, and the Bundle uid is used otherwise.
        XYSdk.createRole(activity, TextUtils.isEmpty(xyUid) ? uid : xyUid, serverId, platName,
                roleid, roleName, createTime, "");
    }

    @Override
    public void loadGameInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        //服务器id
        String serverId = bundle.getString("sid", "");
        // 服务器名称
        String platName = serverId;
        String roleid = bundle.getString("role_id", "");
        String roleName = bundle.getString("role_name", "");
        // Level defaults to "1" when "rank" is absent, in this method and in upgradeRoleInfo
        // alike.
        String level = bundle.getString("rank", "1");
        XYSdk.playLog(activity, TextUtils.isEmpty(xyUid) ? uid : xyUid,
                serverId, platName,
                roleid, roleName, level, "");
    }

    @Override
    public void upgradeRoleInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        //服务器id
        String serverId = bundle.getString("sid", "");
        // 服务器名称
        String platName = serverId;
        String roleid = bundle.getString("role_id", "");
        String roleName = bundle.getString("role_name", "");
        // 等级
        String level = bundle.getString("rank", "1");
        XYSdk.updateRoleGrade(activity, TextUtils.isEmpty(xyUid) ? uid : xyUid,
                serverId, platName,
                roleid, roleName, level, "");
    }


    @Override
    public void showFloatball(Activity activity) {
        // Showing and hiding go through the XYLoginCenter singleton instead of XYSdk.
        XYLoginCenter.instance().showFloatball(activity);
    }

    @Override
    public void hideFloatball(Activity activity) {
        XYLoginCenter.instance().hideFloatball(activity);
    }

    /**
     * This method, floatBallSwitchAccount, switchAccount and onCreate do nothing and never call
     * their callbacks.
     */
    @Override
    public void floatBallLogout(Activity activity, XYCallback callback) {

    }

    @Override
    public void floatBallSwitchAccount(Activity activity, XYCallback callback) {

    }

    @Override
    public void switchAccount(Activity activity, XYCallback callback) {

    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void showUserAgrement(Activity activity) {
        // With no settings the method returns early, so super.showUserAgrement is not reached at
        // all. getSettings is called again for each field.
        if (XYSdkPresenter.getSettings(activity) == null) return;
        // Both URLs are written into static XYUtils fields before super runs, so they are already
        // set when it executes.
        XYUtils.agreementUrl = XYSdkPresenter.getSettings(activity).agreementUrl;
        XYUtils.privacyUrl = XYSdkPresenter.getSettings(activity).privacyUrl;
        super.showUserAgrement(activity);
    }
}
