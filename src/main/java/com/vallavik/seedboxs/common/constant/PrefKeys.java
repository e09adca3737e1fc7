package com.vallavik.seedboxs.common.constant;

/**
 * 偏好设置与 Intent 附加数据的键.
 */
public interface PrefKeys {
    /** AES 加密的包名. */
    String APP_IDENTITY_KEY = "APP_IDENTITY_KEY";
    /** AES 加密的开屏广告点击时间. */
    String AD_CLICK_TIME_KEY = "AD_CLICK_TIME_KEY";
    /** Intent 附加数据: AES 加密的调用界面类名, 被打开的界面据此检查来源. */
    String EXTRA_FROM = "EXTRA_FROM";
}
