/*
 * A search keyword with a display colour and a search count; color and searchCount start at 0, and
 * searchCount has no setter, so it stays 0 for objects built here.
 */
package com.android.model;

/**
 * 热门搜索关键词. color为0或-1表示未设置颜色.
 */
public class SearchKeyWordModel {
    private String keyword;
    private int color;
    private int searchCount;

    public SearchKeyWordModel(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSearchCount() {
        return searchCount;
    }
}
