/*
 * Reads the clock and turns a stored time string back into epoch milliseconds. It accepts either a
 * plain millisecond count or the text Date.toString produces.
 */
package com.vallavik.seedboxs.device;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间, 以及把保存的时间字符串(毫秒数或Date.toString())解析回毫秒
 */
public abstract class TimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Date now() {
        return new Date(getCurrentTime());
    }

    /**
     * @param time getCurrentTime()的毫秒数, 或 "" + now() 即 Date.toString() 的格式
     */
    public static long parseTime(String time) {
        // A null time throws here. Digits with an optional minus sign are taken as milliseconds,
        // e.g. "1500000000000". Any other text must match the US-English Date.toString pattern, or
        // an IllegalArgumentException is thrown.
        String value = time.trim();
        if (value.matches("-?\\d+")) {
            return Long.parseLong(value);
        }
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unreadable time: " + time, e);
        }
    }
}
