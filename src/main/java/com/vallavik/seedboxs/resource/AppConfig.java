package com.vallavik.seedboxs.resource;

/**
 * 应用配置. 应用自己服务器的根地址是唯一的设置: 默认本机 http://127.0.0.1:18080/,
 * 可用系统属性 seedboxs.server.url 或 setBaseUrl 改为别的地址.
 */
public final class AppConfig {
    /** 站点标签配置(magneticconfig.json)的请求类型 */
    public static final String TAG_TYPE_CODE = "magneticconfig";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    private static String baseUrl = System.getProperty("seedboxs.server.url", DEFAULT_BASE_URL);

    private AppConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Retrofit needs the base URL to end with "/", so one is added when missing. */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }
}
