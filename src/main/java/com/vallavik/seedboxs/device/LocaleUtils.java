/*
 * Answers whether the device's current configuration locale belongs to a given language, reading
 * it fresh through ResUtils' context on each call. isEnglish tests the language code alone. The
 * other checks test the full locale string, such as zh_CN, for a two-letter code, so any region of
 * that language counts.
 */
package com.vallavik.seedboxs.device;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * 系统默认语言工具类
 */
public abstract class LocaleUtils {

    //英语
    public static boolean isEnglish() {
        // getLanguage gives only the code, such as "en", so en_US and en_GB both pass.
        if (!ResUtils.getContext().getResources().getConfiguration().locale.getLanguage().contains("en"))
            return false;
        return true;
    }

    //汉语
    public static boolean isChinese() {
        // toString joins language and country with an underscore, e.g. zh_CN or zh_TW, and
        // contains matches either one.
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("zh"))
            return false;
        return true;
    }

    //印地语
    public static boolean isHindi() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("hi"))
            return false;
        return true;
    }

    //阿拉伯语
    public static boolean isArabic() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("ar"))
            return false;
        return true;
    }

    //西班牙语
    public static boolean isSpanish() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("es"))
            return false;
        return true;
    }

    //葡萄牙语
    public static boolean isPortuguese() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("pt"))
            return false;
        return true;
    }

    //俄罗斯语
    public static boolean isRussian() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("ru"))
            return false;
        return true;
    }

    //日语
    public static boolean isJapanese() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("ja"))
            return false;
        return true;
    }

    //韩语
    public static boolean isKorean() {
        if (!ResUtils.getContext().getResources().getConfiguration().locale.toString().contains("ko"))
            return false;
        return true;
    }
}
