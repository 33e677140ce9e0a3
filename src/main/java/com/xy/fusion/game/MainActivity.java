/*
 * Hosts the running game and keeps the XY SDK in step with it. onCreate only builds the screen and
 * relays nothing. Every other override calls super first and then the matching method on
 * XYSdk.getInstance() with this activity, so the SDK sees the activity already in its new state.
 * The back key is the one override that goes on past the relay: it is consumed here whatever the
 * SDK answers.
 */
package com.xy.fusion.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.xy.common.XYSdk;

/**
 * The game's activity. The engine that draws the game is not part of this shell, so a plain view
 * stands in for it. Every lifecycle step is handed to the SDK, and the back key opens its exit
 * dialog: only a confirmed exit finishes the game.
 */
public class MainActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // super runs first so the activity has its base context before the SDK is handed both it
        // and newBase.
        super.attachBaseContext(newBase);
        XYSdk.getInstance().attachBaseContext(this, newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This full-screen centred label is the only content, so XYFunctionTest finds it as child
        // 0 of android.R.id.content.
        TextView gameView = new TextView(this);
        gameView.setText("游戏");
        gameView.setTextColor(Color.WHITE);
        gameView.setBackgroundColor(Color.BLACK);
        gameView.setGravity(Gravity.CENTER);
        setContentView(gameView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XYSdk.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XYSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XYSdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        XYSdk.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When a stopped activity comes back, onRestart runs before onStart, so the SDK gets the
        // two in that order.
        XYSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XYSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XYSdk.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on unfiltered, whether the game or the SDK made the
        // request; the SDK is left to pick out its own.
        XYSdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XYSdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XYSdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XYSdk.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super writes the framework's view state into outState first, so anything the SDK adds
        // sits beside it in the same bundle.
        XYSdk.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK's exit dialog takes the back key; the game ends only on its confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The SDK's boolean answer is dropped. Returning true stops super.onKeyDown from
            // starting the framework's default back handling, which would finish the activity
            // without the dialog. MainActivityTest relies on dispatchKeyEvent returning true.
            XYSdk.getInstance().onKeyDown(this, keyCode, event);
            return true;
        }
        // Every other key keeps the framework's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
