package com.vallavik.seedboxs.resource;

/**
 * 请求结果回调: 开始加载, 成功, 失败(错误码, 错误信息)
 */
public interface BaseView<T> {

    void onLoading();

    void onSuccess(T result);

    void error(int code, String message);
}
