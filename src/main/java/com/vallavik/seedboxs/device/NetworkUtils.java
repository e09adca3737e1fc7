/*
 * Reports whether the device currently has a connected network, using the ConnectivityManager
 * obtained from ResUtils' context.
 */
package com.vallavik.seedboxs.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * 网络信息工具类
 */
public abstract class NetworkUtils {

    /**
     * 判断有无网络
     * @return true有网络, false无网络
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // makes that case read as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 获取有效网络信息
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ResUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

}
