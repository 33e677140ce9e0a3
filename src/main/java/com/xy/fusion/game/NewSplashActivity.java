/*
 * Splash screen built on the SDK's XYSplashActivty. When the base class calls onSplashFinish, it
 * draws a black full-screen view and runs the SDK user agreement. It then either waits for the
 * agreement callback stored in XYConfig or goes straight to the update check. If no update is
 * needed, it shows the "loading" drawable for two seconds, opens MainActivity and closes itself
 * with a fade. A static flag records that the game was entered once in this process, so a later
 * splash skips straight to MainActivity.
 */
package com.xy.fusion.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.xy.common.util.PreferenceUtils;
import com.xy.common.util.XYUtils;
import com.xy.common.xysdk.ui.XYSplashActivty;

public class NewSplashActivity extends XYSplashActivty {

    private static final int XYYOU_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10101;
    private static final int XYYOU_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 10102;

    private boolean WaitForUpdate = true;

    /**
     * Static, so it is shared by every instance in the process. It becomes true only after
     * goToMainActivity has launched MainActivity, and no code in this class sets it back to false.
     */
    static boolean isStartGame;
    private AlertDialog dialog;
    //启动图
    FrameLayout mainView;
    /**
     * Holds 0 when the app has no drawable named "loading", because getIdentifier returns 0 for a
     * missing resource. goToMainActivity then skips the image and the delay.
     */
    int loadingId;

    private Bundle savedInstanceState;

    /**
     * Looks the name up in the app's own package. For example, ("drawable", "loading") gives the
     * id of that drawable, or 0 if none exists.
     */
    public static int getResourcesId(Context context, String resourceType, String resourceName) {
        return context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
    }

    private static final String ACTION_ACTIVITY_CONTROL = "activity_control";

    /**
     * Only calls the base class, which later calls onSplashFinish, and the view is built there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSplashBefore(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void onSplashFinish() {

        mainView = new FrameLayout(NewSplashActivity.this);
        mainView.setBackgroundColor(Color.BLACK);
        // Window flags are set before the content view is attached.
        showUI();
        setContentView(mainView);
        loadingId = getResourcesId(this, "drawable", "loading");
        Log.i("SplashActivity", "loadingId = " + loadingId);

        this.savedInstanceState = savedInstanceState;
        XYUtils.channelId = "xy";//传入渠道标签
        // A stored agreement value of 0 defers the update check to the callback. Any other value
        // runs it at once. The callback is a static XYConfig field, so each new splash replaces
        // the one set before it.
        XYUtils.SdkUserAgreement(NewSplashActivity.this);
        if (PreferenceUtils.getUserAgreem(NewSplashActivity.this) == 0) {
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
                    // If the agreement is refused, the splash closes without checking for updates
                    // or entering the game.
                    finish();
                }
            };
        } else {
            checkUpdate();
        }
    }

    private void showUI() {
        // The cutout mode only exists from API 28 on. Any exception is swallowed, so the splash
        // still shows, without edge-to-edge layout.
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

    private void checkUpdate() {
        // Runs before every update check, on both the deferred agreement path and the direct one.
        XYUtils.XYInitOaid(NewSplashActivity.this);
        // onSuccess means an update is required: the splash stays open with a toast and never
        // moves on. onFail means no update is needed, and the game is entered, unless this
        // process entered it before: the splash then opens it below.
        XYSdk.getInstance().checkUpdate(NewSplashActivity.this, new XYCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                WaitForUpdate = true;
                Toast.makeText(NewSplashActivity.this, "请更新到最新版本", Toast.LENGTH_LONG).show();
                Log.i("=======XYSdk", "initGame请更新到最新版本 ");
            }

            @Override
            public void onFail(int status, String msg) {
                WaitForUpdate = false;
                if (!isStartGame) {
                    goToMainActivity();
                }
                Log.i("=======XYSdk", "initGame不需要最新版本 ");
            }
        });
        // This runs right after the check is started and does not wait for its result. On a second
        // splash in the same process, MainActivity opens at once, and a later onFail skips
        // goToMainActivity because the flag is already true.
        if (isStartGame) {
            EnterGame();
        }

    }

    /**
     * Finishing the splash keeps it off the back stack. finish is overridden below, so it also
     * plays the fade.
     */
    public void EnterGame() {
        startActivity(new Intent(NewSplashActivity.this, MainActivity.class));
        finish();
    }

    // 返回运行权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // All permission results go to the SDK, and this class handles no request codes itself.
        XYSdk.getInstance().onRequestPermissionsResult(NewSplashActivity.this, requestCode, permissions,
                grantResults);
    }

    @Override
    public void finish() {
        super.finish();
        // Calling this right after super.finish applies the fade to the closing splash.
        overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
    }

    /**
     * Worked path: with a non-zero loadingId, the image covers the black background and
     * MainActivity opens 2000 ms later. With loadingId 0, MainActivity opens at once.
     */
    private void goToMainActivity() {
        if (loadingId > 0) {
            ImageView mainImageView = new ImageView(NewSplashActivity.this);
            mainImageView.setImageResource(loadingId);
            mainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mainView.addView(mainImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EnterGame();
                    // The flag is set only when the delayed task runs, so during the two-second
                    // wait a new checkUpdate still sees false.
                    isStartGame = true;
                }
            }, 2000);
        } else {
            EnterGame();
            isStartGame = true;
        }
    }

    private void showHelp() {
        // The dialog is built only once and reused. It cannot be cancelled, so the user must press
        // a button, and both buttons enter the game the same way.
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
        // The isShowing check keeps repeated calls from showing it a second time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
