/*
 * Holds one magnet search result as plain string fields plus two flags and an added time, with a
 * getter and setter for each. Parcelable support lets the object cross Android component
 * boundaries. writeToParcel emits fifteen strings and then two flag bytes. The Parcel constructor,
 * reached through MagneticItemModelCreator via CREATOR, reads them back in the same order. The
 * source URL getter falls back to the magnetic URL when no source is set.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallavik.seedboxs.device.StringUtils;

import java.util.Date;

public class MagneticItemModel implements Parcelable {
    private String id;
    private String title;
    private String fileSize;
    private String fileNum;
    private String createDate;
    private String hotNumber;
    private String magnetic_url;
    private String torrent_url;
    private String info_hash;
    private String fileType;
    private String magnetic_source_url;
    private String seeders;
    private String leechers;
    private String type;
    /**
     * Never written to or read from the Parcel, so a copy rebuilt through CREATOR has this field
     * null.
     */
    private Date add_time;
    /**
     * Both flags default to false and travel through the Parcel as one byte each, 1 for true and 0
     * for false.
     */
    private boolean isCheck=false;
    private boolean isBrowser=false;
    private String favCount;
    private String browse_num;

    public MagneticItemModel(){}

    /**
     * Returns the stored source URL unless StringUtils.isBlank reports it blank, and in that case
     * returns getMagnetic_url() instead. The setter stores the raw value, so this fallback is
     * applied on every read rather than at assignment.
     */
    public String getMagnetic_source_url(){
        if(StringUtils.isBlank(magnetic_source_url)){
            return getMagnetic_url();
        }else{
            return magnetic_source_url;
        }
    }

    public void setMagnetic_source_url(String magnetic_source_url){
        this.magnetic_source_url=magnetic_source_url;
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

    public boolean isBrowser() {
        return isBrowser;
    }

    public void setBrowser(boolean browser) {
        isBrowser = browser;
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
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public String getInfo_hash() {
        return info_hash;
    }

    public void setInfo_hash(String info_hash) {
        this.info_hash = info_hash;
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
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(String hotNumber) {
        this.hotNumber = hotNumber;
    }

    public String getMagnetic_url() {
        return magnetic_url;
    }

    public void setMagnetic_url(String magnetic_url) {
        this.magnetic_url = magnetic_url;
    }

    public String getTorrent_url() {
        return torrent_url;
    }

    public void setTorrent_url(String torrent_url) {
        this.torrent_url = torrent_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves info_hash, seeders, leechers, favCount, browse_num, fileType, magnetic_source_url and
     * add_time null, and both flags false.
     */
    public MagneticItemModel(String id, String title, String fileSize, String fileNum, String createDate, String hotNumber, String magnetic_url, String torrent_url, String type) {
        this.id = id;
        this.title = title;
        this.fileSize = fileSize;
        this.fileNum = fileNum;
        this.createDate = createDate;
        this.hotNumber = hotNumber;
        this.magnetic_url = magnetic_url;
        this.torrent_url = torrent_url;
        this.type = type;
    }

    /**
     * Same as the nine-argument constructor but also fills seeders and leechers; the other extra
     * fields stay null.
     */
    public MagneticItemModel(String id, String title, String fileSize, String fileNum, String createDate, String hotNumber, String magnetic_url, String torrent_url,String seeders,String leechers, String type) {
        this.id = id;
        this.title = title;
        this.fileSize = fileSize;
        this.fileNum = fileNum;
        this.createDate = createDate;
        this.hotNumber = hotNumber;
        this.magnetic_url = magnetic_url;
        this.torrent_url = torrent_url;
        this.seeders = seeders;
        this.leechers = leechers;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values are positional,
     * so reordering, adding or removing a field on one side only shifts every later read onto the
     * wrong value. Any nonzero byte becomes true.
     */
    protected MagneticItemModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        fileSize = in.readString();
        fileNum = in.readString();
        info_hash = in.readString();
        createDate = in.readString();
        hotNumber = in.readString();
        magnetic_url = in.readString();
        torrent_url = in.readString();
        seeders = in.readString();
        leechers = in.readString();
        type = in.readString();
        favCount = in.readString();
        browse_num = in.readString();
        fileType = in.readString();
        isCheck = in.readByte() != 0;
        isBrowser = in.readByte() != 0;
    }

    /**
     * Android looks this up by name when unparcelling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<MagneticItemModel> CREATOR = new MagneticItemModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(fileSize);
        parcel.writeString(fileNum);
        parcel.writeString(info_hash);
        parcel.writeString(createDate);
        parcel.writeString(hotNumber);
        parcel.writeString(magnetic_url);
        parcel.writeString(torrent_url);
        parcel.writeString(seeders);
        parcel.writeString(leechers);
        parcel.writeString(type);
        parcel.writeString(favCount);
        parcel.writeString(browse_num);
        parcel.writeString(fileType);
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeByte((byte) (isBrowser ? 1 : 0));
    }
}
