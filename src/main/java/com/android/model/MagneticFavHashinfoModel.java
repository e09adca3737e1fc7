/*
 * Holds one magnet record that Gson fills from JSON and LitePal stores as a table row, with
 * info_hash as the unique key. Counts, sizes and times are kept as strings. fileSize, fileNum,
 * hotNumber, seeders and leechers start at "-1", and Gson builds objects through the no-arg
 * constructor, so a key missing from the JSON leaves that "-1" in place. The two long constructors
 * set the listing fields directly instead. getMagnetic_source_url falls back to magneticUrl when
 * no source URL is stored. The record can also carry a UserFavModel.
 */
package com.android.model;

import com.google.gson.annotations.SerializedName;
import com.vallavik.seedboxs.device.StringUtils;

import java.util.Date;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Mirrors the fields and JSON keys of MagneticHashinfoModel, but adds userFavModel and drops
 * parse_url; being its own class, LitePal maps it to its own table.
 */
public class MagneticFavHashinfoModel extends LitePalSupport {
    /**
     * Unique column: the database refuses a second row with the same hash. Neither long
     * constructor sets it, so records built that way have a null hash until setInfo_hash is
     * called.
     */
    @SerializedName("info_hash")
    @Column(unique = true)
    private String info_hash;
    @SerializedName("category")
    private String category;
    @SerializedName("file_list_info")
    private String file_list_info;
    private String magnetic_source_url;
    private Date add_time;
    @SerializedName("fav_count")
    private String favCount;
    @SerializedName("browse_num")
    private String browse_num;
    @SerializedName("spider_type")
    private String spiderType;
    private boolean is_browser;
    /**
     * JSON "length" lands here as a string. When the key is absent, "-1" reaches callers, so code
     * that parses it as a number gets -1.
     */
    @SerializedName("length")
    private String fileSize = "-1";
    private String fileType;
    /**
     * Like fileSize, fileNum and the counters below keep "-1" when their JSON key is absent.
     */
    @SerializedName("file_count")
    private String fileNum = "-1";
    /**
     * Filled from the JSON key "requests", not "hotNumber".
     */
    @SerializedName("requests")
    private String hotNumber = "-1";
    @SerializedName("seeders")
    private String seeders = "-1";
    @SerializedName("leechers")
    private String leechers = "-1";
    private String myid;
    @SerializedName("id")
    private String magneticId;
    @SerializedName("title")
    private String title;
    @SerializedName("create_time")
    private String createTime;
    /**
     * The JSON key "last_seen" fills indexTime.
     */
    @SerializedName("last_seen")
    private String indexTime;

    @SerializedName("magneticUrl")
    private String magneticUrl;
    private String url;

    private String torrent_url;
    private String type;
    private String suffix;
    private UserFavModel userFavModel;
    private List<MagneticFileModel> fileList;
    private long bytelength;

    public MagneticFavHashinfoModel() {

    }

    /**
     * Sets the listing fields and leaves seeders and leechers at "-1", so they read as absent.
     * info_hash, category, urls and flags stay null, false or 0.
     */
    public MagneticFavHashinfoModel(String magneticId, String title, String fileSize, String fileNum, String createTime, String indexTime, String hotNumber, String magneticUrl, List<MagneticFileModel> fileList, String type) {
        this.magneticId = magneticId;
        this.title = title;
        this.fileSize = fileSize;
        this.fileNum = fileNum;
        this.createTime = createTime;
        this.indexTime = indexTime;
        this.hotNumber = hotNumber;
        this.magneticUrl = magneticUrl;
        this.fileList = fileList;
        this.type = type;
    }

    /**
     * Same as the shorter constructor plus seeders and leechers. Passing "-1" for both gives the
     * same state as the shorter one.
     */
    public MagneticFavHashinfoModel(String magneticId, String title, String fileSize, String fileNum, String createTime, String indexTime, String hotNumber, String magneticUrl, List<MagneticFileModel> fileList, String seeders, String leechers, String type) {
        this.magneticId = magneticId;
        this.title = title;
        this.fileSize = fileSize;
        this.fileNum = fileNum;
        this.createTime = createTime;
        this.indexTime = indexTime;
        this.hotNumber = hotNumber;
        this.magneticUrl = magneticUrl;
        this.fileList = fileList;
        this.seeders = seeders;
        this.leechers = leechers;
        this.type = type;
    }

    /**
     * Returns the stored source URL, or magneticUrl when StringUtils.isBlank reports the stored
     * one blank. Example: with magnetic_source_url null and magneticUrl set, callers get
     * magneticUrl. After setMagnetic_source_url with a non-blank value, that value wins. The
     * fallback happens only on read, and the field keeps whatever was set.
     */
    public String getMagnetic_source_url() {
        if (StringUtils.isBlank(magnetic_source_url)) {
            return getMagneticUrl();
        }
        return magnetic_source_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMagnetic_source_url(String magnetic_source_url) {
        this.magnetic_source_url = magnetic_source_url;
    }

    public String getTorrent_url() {
        return torrent_url;
    }

    public void setTorrent_url(String torrent_url) {
        this.torrent_url = torrent_url;
    }


    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getSpiderType() {
        return spiderType;
    }

    public String getMyid() {
        return myid;
    }

    public void setMyid(String myid) {
        this.myid = myid;
    }

    public void setSpiderType(String spiderType) {
        this.spiderType = spiderType;
    }

    public boolean isIs_browser() {
        return is_browser;
    }

    public void setIs_browser(boolean is_browser) {
        this.is_browser = is_browser;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public Date getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public String getFile_list_info() {
        return file_list_info;
    }

    public void setFile_list_info(String file_list_info) {
        this.file_list_info = file_list_info;
    }


    public String getSeeders() {
        return seeders;
    }

    public void setSeeders(String seeders) {
        this.seeders = seeders;
    }

    public String getLeechers() {
        return leechers;
    }

    public void setLeechers(String leechers) {
        this.leechers = leechers;
    }

    public String getMagneticId() {
        return magneticId;
    }

    public void setMagneticId(String magneticId) {
        this.magneticId = magneticId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileNum() {
        return fileNum;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIndexTime() {
        return indexTime;
    }

    public void setIndexTime(String indexTime) {
        this.indexTime = indexTime;
    }

    public String getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(String hotNumber) {
        this.hotNumber = hotNumber;
    }

    public String getMagneticUrl() {
        return magneticUrl;
    }

    public void setMagneticUrl(String magneticUrl) {
        this.magneticUrl = magneticUrl;
    }

    public String getInfo_hash() {
        return info_hash;
    }

    public void setInfo_hash(String info_hash) {
        this.info_hash = info_hash;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this record.
     */
    public List<MagneticFileModel> getFileList() {
        return fileList;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getBytelength() {
        return bytelength;
    }

    public void setBytelength(long bytelength) {
        this.bytelength = bytelength;
    }

    /**
     * Stores the given list without copying, so the caller and this record share it.
     */
    public void setFileList(List<MagneticFileModel> fileList) {
        this.fileList = fileList;
    }


}
