/*
 * Single method, so a retry handler can be written as a lambda.
 */
package com.vallavik.seedboxs.resource.callback;

/**
 * StatusView 出错后点击重试时回调.
 */
public interface ReloadCallback {
    void onReload();
}
