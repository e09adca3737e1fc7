/*
 * Short toast shown with the application Context from ResUtils, so it needs no activity but does
 * need ResUtils.init first.
 */
package com.vallavik.seedboxs.common.util.ui;

import android.widget.Toast;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * Toast工具类
 */
public abstract class ToastUtils {

    public static void show(String message) {
        Toast.makeText(ResUtils.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
