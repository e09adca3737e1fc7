/*
 * Stores one user favourite as a LitePal table row keyed by a unique info hash, together with a
 * type, an added date and a title. getMagnetic looks up the matching MagneticFavHashinfoModel row
 * by that hash. It copies that row's fields into a new MagneticHashinfoModel, so callers get a
 * separate object rather than the stored record itself.
 */
package com.android.model;

import java.util.Date;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class UserFavModel extends LitePalSupport {
    /**
     * unique = true makes LitePal create a unique column, so the table cannot hold two favourites
     * with the same hash.
     */
    @Column(unique = true)
    private String  info_hash;   //关联id，用作关联查询
    private String fav_type;   //收藏的类型
    private Date add_datetime; //添加日期

    private String title;
    /**
     * getMagnetic does not use this field; it queries the database on each call instead.
     */
    private MagneticFavHashinfoModel magneticFavHashinfoModel;

    public MagneticFavHashinfoModel getMagneticFavHashinfoModel() {
        return magneticFavHashinfoModel;
    }

    public void setMagneticFavHashinfoModel(MagneticFavHashinfoModel magneticFavHashinfoModel) {
        this.magneticFavHashinfoModel = magneticFavHashinfoModel;
    }

    public UserFavModel(){}

    public String getInfo_hash() {
        return info_hash;
    }

    public void setInfo_hash(String info_hash) {
        this.info_hash = info_hash;
    }

    public Date getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(Date add_datetime) {
        this.add_datetime = add_datetime;
    }

    public String getFav_type() {
        return fav_type;
    }

    public void setFav_type(String fav_type) {
        this.fav_type = fav_type;
    }

    /**
     * Sets only the type. info_hash, the date and the title start null, and info_hash must be set
     * before getMagnetic can find a match.
     */
    public UserFavModel(String fav_type){
        this.fav_type=fav_type;
    }

    /**
     * Needs info_hash set and a MagneticFavHashinfoModel row with that hash already stored,
     * because the query result is dereferenced without a check. If several rows match, findFirst
     * takes the first one. Each call runs a fresh query, so changes to the stored row show up on
     * the next call.
     */
    public MagneticHashinfoModel getMagnetic(){
        MagneticFavHashinfoModel myFavModel= LitePal.where("info_hash=?",info_hash)
                .findFirst(MagneticFavHashinfoModel.class);
        MagneticHashinfoModel magnetic=new MagneticHashinfoModel();
        magnetic.setCreateTime(myFavModel.getCreateTime());
        magnetic.setMyid(myFavModel.getMyid());
        magnetic.setMagneticId(myFavModel.getMagneticId());
        magnetic.setFile_list_info(myFavModel.getFile_list_info());
        magnetic.setAdd_time(myFavModel.getAdd_time());
        magnetic.setFileList(myFavModel.getFileList());
        magnetic.setHotNumber(myFavModel.getHotNumber());
        magnetic.setTorrent_url(myFavModel.getTorrent_url());
        magnetic.setMagnetic_source_url(myFavModel.getMagnetic_source_url());
        magnetic.setUrl(myFavModel.getUrl());
        magnetic.setLeechers(myFavModel.getLeechers());
        magnetic.setSeeders(myFavModel.getSeeders());
        magnetic.setTitle(myFavModel.getTitle());
        magnetic.setMagneticUrl(myFavModel.getMagneticUrl());
        magnetic.setInfo_hash(myFavModel.getInfo_hash());
        magnetic.setIndexTime(myFavModel.getIndexTime());
        magnetic.setFileSize(myFavModel.getFileSize());
        magnetic.setFileNum(myFavModel.getFileNum());
        magnetic.setCategory(myFavModel.getCategory());
        magnetic.setBrowse_num(myFavModel.getBrowse_num());
        magnetic.setBytelength(myFavModel.getBytelength());
        magnetic.setFavCount(myFavModel.getFavCount());
        magnetic.setIs_browser(myFavModel.isIs_browser());
        magnetic.setSpiderType(myFavModel.getSpiderType());
        magnetic.setSuffix(myFavModel.getSuffix());
        magnetic.setTitle(myFavModel.getTitle());
        magnetic.setType(myFavModel.getType());
        return magnetic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
