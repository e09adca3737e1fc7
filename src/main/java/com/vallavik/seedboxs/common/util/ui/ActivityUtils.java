/*
 * Window helpers: two ways to colour the status bar, plus lookups of the system status bar and
 * navigation bar heights. The heights come from the platform's own dimension resources, looked up
 * by name through the application Context held by ResUtils.
 */
package com.vallavik.seedboxs.common.util.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * 窗口工具: 状态栏颜色与系统栏高度.
 */
public abstract class ActivityUtils {

    /**
     * A screen under a Toolbar: the status bar takes the dark primary colour.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar background, and setStatusBarColor has
        // no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResUtils.getColor(R.color.colorPrimaryDark));
    }

    /**
     * The content is drawn under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets the same when the bars show or hide; content that must stay clear of the bar can
        // be padded by getStatusBarHeight.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources resources = ResUtils.getContext().getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no resource has that name, and then 0 pixels is returned
        // instead of a lookup that would fail.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
