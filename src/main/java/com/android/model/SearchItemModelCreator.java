/*
 * Recreates SearchItemModel suggestions from a Parcel and sizes typed arrays for Android's
 * Parcelable machinery.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchItemModelCreator implements Parcelable.Creator<SearchItemModel> {
    @Override
    public SearchItemModel createFromParcel(Parcel in) {
        return new SearchItemModel(in);
    }

    @Override
    public SearchItemModel[] newArray(int size) {
        return new SearchItemModel[size];
    }
}
