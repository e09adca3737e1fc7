package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row for a multi-type adapter. itemType picks the layout and defaults to DATA, so the
 * no-argument constructor gives a data row.
 */
public class MagneticAdItemModel implements MultiItemEntity {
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
     * Builds a fresh item from hash info, replacing any earlier one.
     */
    public void setMagneticItem(MagneticHashinfoModel magneticItem) {
        this.magneticItem = new MagneticItemModel();
        this.magneticItem.setType(magneticItem.getType());
        this.magneticItem.setTitle(magneticItem.getTitle());
        this.magneticItem.setMagnetic_url(magneticItem.getMagneticUrl());
        // "-1" is the hash model's default for seeders. When it is unset, the hot number is copied
        // and seeders and leechers keep the item's own values; otherwise the reverse. A null
        // seeders value throws here.
        if (magneticItem.getSeeders().equals("-1")) {
            this.magneticItem.setHotNumber(magneticItem.getHotNumber());
        } else {
            this.magneticItem.setLeechers(magneticItem.getLeechers());
            this.magneticItem.setSeeders(magneticItem.getSeeders());
        }

        this.magneticItem.setAdd_time(magneticItem.getAdd_time());
        this.magneticItem.setFavCount(magneticItem.getFavCount());
        // The source names differ: magneticId maps to id, and createTime maps to createDate.
        this.magneticItem.setId(magneticItem.getMagneticId());
        this.magneticItem.setFileSize(magneticItem.getFileSize());
        this.magneticItem.setFileNum(magneticItem.getFileNum());
        // The getter falls back to magneticUrl when the source url is blank.
        this.magneticItem.setMagnetic_source_url(magneticItem.getMagnetic_source_url());
        this.magneticItem.setTorrent_url(magneticItem.getTorrent_url());
        this.magneticItem.setCreateDate(magneticItem.getCreateTime());
        this.magneticItem.setBrowse_num(magneticItem.getBrowse_num());
        this.magneticItem.setInfo_hash(magneticItem.getInfo_hash());
    }

    public UserFavModel getUserFavModel() {
        return userFavModel;
    }

    public void setUserFavModel(UserFavModel userFavModel) {
        this.userFavModel = userFavModel;
    }
}
