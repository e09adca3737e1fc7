/*
 * One row of a multi-type list: the adapter reads getItemType to choose the row layout, and the
 * type is fixed at construction.
 */
package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页列表的一行: itemType 1 为按钮格, 2 为搜索词行, 3 为热词云.
 */
public class HomeHotItemModel implements MultiItemEntity {

    private final int itemType;

    public HomeHotItemModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
