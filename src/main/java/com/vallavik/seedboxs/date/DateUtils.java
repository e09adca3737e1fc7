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
        Date d = null;
        try {
            d = sdf.parse(content);
            return d.getTime();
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
        int day = getDay(TimeUtils.getCurrentTime());
        int curDay = getDay(TimeUtils.parseTime(date));
        int month = getMonth(TimeUtils.getCurrentTime());
        int curMonth = getMonth(TimeUtils.parseTime(date));
        int year = getYear(TimeUtils.getCurrentTime());
        int curYear = getYear(TimeUtils.parseTime(date));
        if (year != curYear || month != curMonth) {
            return true;
        }
        return day != curDay;
    }


    /**
     * 根据时间戳和想要的模式格式化时间
     */
    public static String formatTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String timeStr = sdf.format(date);
        return timeStr;
    }

    public static int getYear(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("-yyyy");
        String ye = sdf.format(date);
        String year = ye.substring(ye.lastIndexOf("-") + 1, ye.length());
        return Integer.parseInt(year);
    }

    public static int getMonth(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String mo = sdf.format(date);
        String month = mo.substring(mo.lastIndexOf("-") + 1, mo.length());
        return Integer.parseInt(month);
    }

    public static int getDay(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String da = sdf.format(date);
        String day = da.substring(da.lastIndexOf("-") + 1, da.length());
        return Integer.parseInt(day);
    }
}
