/*
 * Holds string checks used by the device utilities; FileTypeUtils relies on isBlank to tell a
 * match from the empty result.
 */
package com.vallavik.seedboxs.device;

public abstract class StringUtils {

    /**
     * 检查字符串是否为null或空字符串
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) return true;
        return "".equalsIgnoreCase(cs.toString().trim()) && cs.equals("");
    }

    /**
     * 获取字符串首字符, 如果为空则返回"".
     */
    public static String getFirstChar(String str) {
        // Only the first character is taken, e.g. "abc" gives "a"; null gives "".
        if (!isBlank(str))
            return str.substring(0, 1);
        return "";
    }

}
