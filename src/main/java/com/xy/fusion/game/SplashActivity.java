/*
 * Launcher splash built on a plain Activity. It registers itself with the SDK's ActivityManager,
 * draws a black full-screen view in onCreate, and gates the update check behind the SDK user
 * agreement. When the check reports that no update is needed, it calls XYSdk.onLauncherCreate and
 * then shows the "xygame_loading" drawable for two seconds before opening MainActivity.
 * WaitForUpdate decides who handles permission results: the SDK until the check finishes, and this
 * class after it. Its static isStartGame is a separate field from the one in NewSplashActivity.
 */
package com.xy.fusion.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.xy.common.XYSdk;
import com.xy.common.callback.XY2UserAgreementCallback;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYConfig;
import com.xy.common.util.ActivityManager;
import com.xy.common.util.PermissionsTime;
import com.xy.common.util.PreferenceUtils;
import com.xy.common.util.XYUtils;

public class SplashActivity extends Activity {

    private static final int XYYOU_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10101;
    private static final int XYYOU_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 10102;

    /**
     * Cleared only in onFail, and set to true again by onSuccess. onRequestPermissionsResult reads
     * it to choose between forwarding results and handling them here.
     */
    private boolean WaitForUpdate = true;

    /**
     * Static and shared by every SplashActivity in the process. It turns true only after
     * MainActivity has been launched.
     */
    static boolean isStartGame;
    private AlertDialog dialog;
    //启动图
    FrameLayout mainView;
    /**
     * Holds 0 when no "xygame_loading" drawable exists, and goToMainActivity then opens the game
     * without an image or delay.
     */
    int loadingId;

    private Bundle savedInstanceState;

    public static int getResourcesId(Context context, String resourceType, String resourceName) {
        return context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
    }

    private static final String ACTION_ACTIVITY_CONTROL = "activity_control";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the splash with the SDK's activity list before any UI is built.
        ActivityManager.getInstance().addActivity(SplashActivity.this);

        mainView = new FrameLayout(SplashActivity.this);
        mainView.setBackgroundColor(Color.BLACK);
        showUI();
        setContentView(mainView);
        loadingId = getResourcesId(this, "drawable", "xygame_loading");
        Log.i("SplashActivity", "loadingId = " + loadingId);

        this.savedInstanceState = savedInstanceState;
        XYUtils.channelId = "xy";//传入渠道标签
        XYUtils.SdkUserAgreement(SplashActivity.this);
        // A stored agreement value of 0 defers checkUpdate to the static XYConfig callback, and
        // any other value runs it now. A newer splash replaces the callback set by an earlier one.
        if (PreferenceUtils.getUserAgreem(SplashActivity.this) == 0) {
            //用户协议回调
            XYConfig.xy2UserAgreementCallback = new XY2UserAgreementCallback() {
                @Override
                public void success() {
                    Log.i("=======XYSdk", "initGamesuccess ");
                    checkUpdate();
                }

                @Override
                public void fail() {
                    Log.i("=======XYSdk", "initGamefail ");
                    finish();
                }
            };
        } else {
            checkUpdate();
        }
    }

    private void showUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            } catch (Exception e) {
            }
        }
    }

    //如果不需要调用渠道升级  将此处代码改成initGame（savedInstanceState）即可
    private void checkUpdate() {
        // Runs before every update check.
        XYUtils.XYInitOaid(SplashActivity.this);
        XYSdk.getInstance().checkUpdate(SplashActivity.this, new XYCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // The splash stays open with a toast, and permission results keep going to the
                // SDK.
                WaitForUpdate = true;
                Toast.makeText(SplashActivity.this, "请更新到最新版本", Toast.LENGTH_LONG).show();
                Log.i("=======XYSdk", "initGame请更新到最新版本 ");
            }

            @Override
            public void onFail(int status, String msg) {
                WaitForUpdate = false;
                // Both branches run onLauncherCreate and then goToMainActivity, unless this
                // process entered the game before (the splash then opens it below); the time
                // check only decides which path does it.
                if (PermissionsTime.getInstance().isThanOneHours(SplashActivity.this)) {
                    initGame(savedInstanceState);
                } else {
                    XYSdk.getInstance().onLauncherCreate(SplashActivity.this, savedInstanceState);
                    if (!isStartGame) {
                        goToMainActivity();
                    }
                }
                Log.i("=======XYSdk", "initGame不需要最新版本 ");
            }
        });
        // This does not wait for the callback. If this process entered the game before,
        // MainActivity opens right away and the splash finishes.
        if (isStartGame) {
            EnterGame();
        }

    }

    /**
     * Calls onLauncherCreate every time it runs, but opens the game only if no earlier splash in
     * this process has done so.
     */
    private void initGame(Bundle savedInstanceState) {
        XYSdk.getInstance().onLauncherCreate(this, savedInstanceState);
        if (!isStartGame) {
            goToMainActivity();
        }
    }

    public void EnterGame() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    // 返回运行权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // While the update check is pending, results go only to the SDK. Once onFail has run, only
        // the two request codes below are handled, and the SDK no longer sees any result.
        if (!WaitForUpdate) {
            if (requestCode == XYYOU_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
                // This result calls onLauncherCreate again, on top of the call in onFail, and
                // records a time. It does not open the game.
                XYSdk.getInstance().onLauncherCreate(SplashActivity.this, savedInstanceState);
                PermissionsTime.getInstance().setintTime(SplashActivity.this);
            } else if (requestCode == XYYOU_PERMISSIONS_REQUEST_EXTERNAL_STORAGE) {
                PermissionsTime.getInstance().setintTime(SplashActivity.this);
                // Both permissions must be granted. For example, read granted but write denied
                // shows the help dialog instead of entering the game.
                int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);// 返回运行权限结果(0为允许)
                int writeStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);// 返回运行权限结果(0为允许)
                if (readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    goToMainActivity();
                    // Closes the help dialog if an earlier storage result had shown it.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    showHelp();
                }
            }
        } else {
            XYSdk.getInstance().onRequestPermissionsResult(SplashActivity.this, requestCode, permissions,
                    grantResults);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
    }

    private void goToMainActivity() {
        // Worked path: with a non-zero loadingId, the image covers the black view and EnterGame
        // runs after 2000 ms. With 0, it runs at once.
        if (loadingId > 0) {
            ImageView mainImageView = new ImageView(SplashActivity.this);
            mainImageView.setImageResource(loadingId);
            mainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mainView.addView(mainImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EnterGame();
                    // The flag is set only after the delay, so a splash that starts within those
                    // two seconds still sees false.
                    isStartGame = true;
                }
            }, 2000);
        } else {
            EnterGame();
            isStartGame = true;
        }
    }

    private void showHelp() {
        // The dialog is built only once and cannot be cancelled. Both buttons open the game, so a
        // user who lacks storage permission still gets in.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("帮助");
            builder.setCancelable(false);
            builder.setMessage("请进入 软件设置 -> 权限管理 中开启存储 权限");
            builder.setPositiveButton("获取", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    goToMainActivity();
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
            builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    goToMainActivity();
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
            dialog = builder.create();
        }
        // The isShowing check stops a second storage result from showing the same dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
