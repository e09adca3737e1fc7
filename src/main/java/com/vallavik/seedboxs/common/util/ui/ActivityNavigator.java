package com.vallavik.seedboxs.common.util.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.resource.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面跳转: 打开界面, 网页, 应用商店, 以及退出应用. 记录打开着的界面, 以便退出时全部关闭.
 */
public abstract class ActivityNavigator {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static boolean exited;

    /**
     * Called by BaseActivity when a screen is created: a new screen means the app runs (again).
     */
    public static void register(Activity activity) {
        ACTIVITIES.add(activity);
        exited = false;
    }

    public static void unregister(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /**
     * True after exitApp(), until the next screen is created.
     */
    public static boolean hasExited() {
        return exited;
    }

    /**
     * Closes every open screen.
     */
    public static void exitApp() {
        exited = true;
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    /**
     * Sends the user back to the device's home screen and closes the given screen: a screen that
     * was not opened by one of its allowed callers goes no further.
     */
    public static void backToHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        activity.finish();
    }

    public static void openActivity(Class<?> activityClass) {
        start(new Intent(ResUtils.getContext(), activityClass));
    }

    /**
     * Opens the url in a browser.
     */
    public static void openUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the terms of use, the usage-protocol page on the app's own server, in a browser.
     */
    public static void openPolicyTerms() {
        openUrl(AppConfig.getBaseUrl() + "clhz_cn_protocol.html");
    }

    /**
     * Opens this app's page in the app store.
     */
    public static void openAppStore() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResUtils.getContext().getPackageName())));
    }

    /**
     * Starts the intent for a result, the shared view moving into the new screen.
     */
    public static void startWithTransition(Activity activity, String transitionName, View sharedView, Intent intent, int requestCode) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
    }

    /**
     * Starts from the application, in the app's task.
     */
    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResUtils.getContext().startActivity(intent);
    }
}
