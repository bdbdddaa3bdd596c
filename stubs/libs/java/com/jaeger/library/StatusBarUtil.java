/*
 * Stand-in for com.jaeger.library.StatusBarUtil of StatusBarUtil
 * (com.jaeger.statusbarutil:library), which no registry serves. Written from its callers,
 * BaseActivity and VideoPlayerActivity.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.BarUtils;

/**
 * Colours an activity's status bar.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Paints the status bar in color, opaque, with the content laid out below it. */
    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Makes the status bar transparent, with the content laid out behind it. */
    public static void setTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
