package com.xy.common.xysdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the XY channel SDK's user centre: its float ball is a small solid "XY" square over
 * the game.
 */
public class XYLoginCenter {
    private static final String FLOATBALL = "xy_floatball";
    private static final XYLoginCenter instance = new XYLoginCenter();

    public static XYLoginCenter instance() {
        return instance;
    }

    public void showFloatball(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(FLOATBALL) != null) {
            return;
        }
        TextView ball = new TextView(activity);
        ball.setTag(FLOATBALL);
        ball.setText("XY");
        ball.setTextColor(Color.WHITE);
        ball.setBackgroundColor(0xFFE65100);
        ball.setGravity(Gravity.CENTER);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        content.addView(ball, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void hideFloatball(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ball = content.findViewWithTag(FLOATBALL);
        if (ball != null) {
            content.removeView(ball);
        }
    }
}
