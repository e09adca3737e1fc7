/*
 * A date on which something was browsed, stored as a LitePal row of year, month and day; month
 * counts from 0 as Calendar.MONTH does, so March is stored as 2.
 */
package com.android.model;

import org.litepal.crud.LitePalSupport;

/**
 * 有浏览记录的日期, 用于在日期选择器中高亮. month与Calendar.MONTH一致, 从0开始.
 */
public class BrowserHistoryDate extends LitePalSupport {
    private int year;
    private int month;
    private int day;

    public BrowserHistoryDate() {
    }

    public BrowserHistoryDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
