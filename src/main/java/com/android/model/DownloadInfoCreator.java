/*
 * Rebuilds DownloadInfo objects from a Parcel for Android's Parcelable machinery by delegating to
 * the DownloadInfo Parcel constructor.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadInfoCreator  implements Parcelable.Creator<DownloadInfo> {
    @Override
    public DownloadInfo createFromParcel(Parcel in) {
        return new DownloadInfo(in);
    }

    @Override
    public DownloadInfo[] newArray(int size) {
        return new DownloadInfo[size];
    }
}
