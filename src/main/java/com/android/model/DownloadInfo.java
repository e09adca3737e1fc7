/*
 * Parcelable pair of a download URL and a save path. writeToParcel writes url then path, and the
 * Parcel constructor reads them back in that same order; changing the order in only one of the two
 * would swap the fields.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载信息: 下载地址和保存路径
 */
public class DownloadInfo implements Parcelable {
    public static final Creator<DownloadInfo> CREATOR = new DownloadInfoCreator();

    private String url;
    private String path;

    DownloadInfo(Parcel in) {
        url = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
