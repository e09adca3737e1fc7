/*
 * Reads the package name, app label, version name and version code from PackageManager, either for
 * this app or for a given package name. Each no-argument form passes the app's own package name to
 * the matching one-argument form. Blank or unknown names give null for text results and -1 for the
 * version code instead of throwing; isSpace does the blank check.
 */
package com.vallavik.seedboxs.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * Apk包信息工具类
 */
public abstract class PackageUtils {

    public static String getPackageName() {
        return ResUtils.getContext().getPackageName();
    }

    public static String getAppName() {
        return getAppLabel(ResUtils.getContext().getPackageName());
    }

    /**
     * 获取APP应用名称
     * @param pkgName apk包名
     * @return app应用名称
     */
    public static String getAppLabel(String pkgName) {
        // A null or whitespace-only name returns null before PackageManager is queried.
        if (isSpace(pkgName)) return null;
        try {
            PackageManager pm = ResUtils.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            // loadLabel reads the label from the application's resources through the
            // PackageManager.
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName() {
        return getVersionName(ResUtils.getContext().getPackageName());
    }

    public static String getVersionName(String packageName) {
        if (isSpace(packageName)) return null;
        try {
            PackageInfo pi = ResUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // versionName is the human-readable version string declared in the manifest.
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getVersionCode() {
        return getVersionCode(ResUtils.getContext().getPackageName());
    }

    public static int getVersionCode(String packageName) {
        // -1 marks a blank or unknown package, as null does for the text getters.
        if (isSpace(packageName)) return -1;
        try {
            PackageInfo pi = ResUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    // null或只含空白字符时返回true
    private static boolean isSpace(String s) {
        // Character.isWhitespace decides what counts as blank, so tabs and newlines count as well
        // as spaces.
        if (s == null) return true;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
