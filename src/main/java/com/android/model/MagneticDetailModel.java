/*
 * Represents one row of a multi-type detail list. The item type picks the layout, and the
 * constructor used picks the payload: a MagneticHashinfoModel, a single MagneticFileModel, or a
 * list of SearchKeyWordModel. The other payloads stay null. The int-only constructor builds a row
 * with no payload, and setters can add or swap payloads later.
 */
package com.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MagneticDetailModel implements MultiItemEntity {
    /**
     * Type codes returned by getItemType; the row's payload must match what that type's layout
     * reads.
     */
    public static final int CONTENT_US = 6;
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int FILETITLE = 3;
    public static final int FILELIST = 4;
    public static final int AD = 5;
    /**
     * Has no default; every constructor takes it, so a row always has an explicit type.
     */
    private int itemType;
    private MagneticHashinfoModel magneticHashinfo;

    private List<SearchKeyWordModel> keyWordModelList;
    private MagneticFileModel magneticFile;

    public MagneticDetailModel(int itemType) {
        this.itemType = itemType;
    }

    public MagneticDetailModel(int itemType, MagneticHashinfoModel magneticHashinfo) {
        this.itemType = itemType;
        this.magneticHashinfo = magneticHashinfo;
    }

    public MagneticDetailModel(int itemType, MagneticFileModel magneticFile) {
        this.itemType = itemType;
        this.magneticFile = magneticFile;
    }

    /**
     * The three two-argument constructors differ only in the second parameter's type, so a bare
     * null literal there fails to compile as ambiguous; cast it to pick one.
     */
    public MagneticDetailModel(int itemType, List<SearchKeyWordModel> keyWordModelList) {
        this.itemType = itemType;
        this.keyWordModelList = keyWordModelList;
    }

    public List<SearchKeyWordModel> getKeyWordModelList() {
        return keyWordModelList;
    }

    public void setKeyWordModelList(List<SearchKeyWordModel> keyWordModelList) {
        this.keyWordModelList = keyWordModelList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MagneticHashinfoModel getMagneticHashinfo() {
        return magneticHashinfo;
    }

    public void setMagneticHashinfo(MagneticHashinfoModel magneticHashinfo) {
        this.magneticHashinfo = magneticHashinfo;
    }

    public MagneticFileModel getMagneticFile() {
        return magneticFile;
    }

    public void setMagneticFile(MagneticFileModel magneticFile) {
        this.magneticFile = magneticFile;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
