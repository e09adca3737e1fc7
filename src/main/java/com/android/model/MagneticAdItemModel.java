/*
 * Wraps one list row for a multi-type adapter. getItemType tells the adapter which layout to use,
 * and the row carries a MagneticItemModel, a UserFavModel or both as payload. A row built with the
 * no-argument constructor starts as DATA. One setMagneticItem overload converts a
 * MagneticHashinfoModel into a fresh MagneticItemModel field by field, so records of that type can
 * be shown in the same list.
 */
package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MagneticAdItemModel implements MultiItemEntity {
    /**
     * Values that itemType can hold; the adapter maps each to a layout.
     */
    public static final int DATA = 1;
    public static final int FAV = 3;
    public static final int DAILY = 4;
    public static final int HISTORY = 5;

    private int itemType = DATA;
    private MagneticItemModel magneticItem;

    private UserFavModel userFavModel;

    public MagneticAdItemModel() {
    }

    public MagneticAdItemModel(int itemType, MagneticItemModel magneticItem) {
        this.itemType = itemType;
        this.magneticItem = magneticItem;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MagneticItemModel getMagneticItem() {
        return magneticItem;
    }

    public void setMagneticItem(MagneticItemModel magneticItem) {
        this.magneticItem = magneticItem;
    }

    /**
     * Replaces any earlier item with a new one copied from hashinfo. Seeders equal to "-1", the
     * default when the JSON had no seeders key, means only the hot number is copied. Otherwise
     * seeders and leechers are copied and the hot number is left unset. Example: seeders "12" and
     * leechers "3" copies both and skips requests. A null seeders value throws
     * NullPointerException at equals.
     */
    public void setMagneticItem(MagneticHashinfoModel hashinfo) {
        this.magneticItem = new MagneticItemModel();
        this.magneticItem.setType(hashinfo.getType());
        this.magneticItem.setTitle(hashinfo.getTitle());
        this.magneticItem.setMagnetic_url(hashinfo.getMagneticUrl());
        if (hashinfo.getSeeders().equals("-1")) {
            this.magneticItem.setHotNumber(hashinfo.getHotNumber());
        } else {
            this.magneticItem.setLeechers(hashinfo.getLeechers());
            this.magneticItem.setSeeders(hashinfo.getSeeders());
        }

        // Fields from here on are copied in both cases.
        this.magneticItem.setAdd_time(hashinfo.getAdd_time());
        this.magneticItem.setFavCount(hashinfo.getFavCount());
        this.magneticItem.setId(hashinfo.getMagneticId());
        this.magneticItem.setFileSize(hashinfo.getFileSize());
        this.magneticItem.setFileNum(hashinfo.getFileNum());
        this.magneticItem.setMagnetic_source_url(hashinfo.getMagnetic_source_url());
        this.magneticItem.setTorrent_url(hashinfo.getTorrent_url());
        this.magneticItem.setCreateDate(hashinfo.getCreateTime());
        this.magneticItem.setBrowse_num(hashinfo.getBrowse_num());
        this.magneticItem.setInfo_hash(hashinfo.getInfo_hash());
    }

    public UserFavModel getUserFavModel() {
        return userFavModel;
    }

    public void setUserFavModel(UserFavModel userFavModel) {
        this.userFavModel = userFavModel;
    }
}
