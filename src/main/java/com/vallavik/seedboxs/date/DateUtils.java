/*
 * Converts between formatted date strings and millisecond timestamps with SimpleDateFormat, and
 * extracts year, month and day numbers from a timestamp. isDifferentDay builds on the three
 * extractors: it compares those fields for the current time and for a parsed string, both obtained
 * through TimeUtils. Each call creates its own formatter in the device's default time zone, so
 * calls share no formatter.
 */
package com.vallavik.seedboxs.date;

import com.vallavik.seedboxs.device.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期/时间工具类
 */
public abstract class DateUtils {

    /**
     * 根据时间和想要的模式解析出时间戳
     * @return content和pattern不匹配时会抛异常, catch后返回默认值0
     */
    public static long parseTime(String content, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // getTime gives milliseconds since the epoch, with the content read in the default
            // time zone.
            return sdf.parse(content).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 比较date是否和当前日期不同天
     * @return true不同天, false同一天
     */
    public static boolean isDifferentDay(String date) {
        int today = getDay(TimeUtils.getCurrentTime());
        int dateDay = getDay(TimeUtils.parseTime(date));
        int thisMonth = getMonth(TimeUtils.getCurrentTime());
        int dateMonth = getMonth(TimeUtils.parseTime(date));
        int thisYear = getYear(TimeUtils.getCurrentTime());
        int dateYear = getYear(TimeUtils.parseTime(date));
        // Year and month are checked first, so equal day numbers in different months or years
        // still count as different days.
        if (thisYear != dateYear || thisMonth != dateMonth) {
            return true;
        }
        return today != dateDay;
    }


    /**
     * 根据时间戳和想要的模式格式化时间
     */
    public static String formatTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static int getYear(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("-yyyy");
        String formatted = sdf.format(date);
        // The pattern puts a dash before the year, so the same take-after-the-last-dash step that
        // getMonth and getDay use works here too.
        String year = formatted.substring(formatted.lastIndexOf("-") + 1, formatted.length());
        return Integer.parseInt(year);
    }

    public static int getMonth(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String formatted = sdf.format(date);
        // The text after the last dash is the two-digit month, e.g. "07", which parseInt turns
        // into 7. getDay does the same with the day.
        String month = formatted.substring(formatted.lastIndexOf("-") + 1, formatted.length());
        return Integer.parseInt(month);
    }

    public static int getDay(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formatted = sdf.format(date);
        String day = formatted.substring(formatted.lastIndexOf("-") + 1, formatted.length());
        return Integer.parseInt(day);
    }
}
