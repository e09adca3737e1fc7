package com.vallavik.seedboxs.notice.mvp.view;

/**
 * 协议/公告页面回调: 开始加载, HTML 内容, 失败(错误码, 错误信息)
 */
public interface ProtocolView {

    void onLoading();

    void onContent(String html);

    void error(int code, String message);
}
