/*
 * Rebuilds HistorySearchModel objects from a Parcel by handing it to the HistorySearchModel Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HistorySearchModelCreator implements Parcelable.Creator<HistorySearchModel> {
    @Override
    public HistorySearchModel createFromParcel(Parcel in) {
        return new HistorySearchModel(in);
    }

    @Override
    public HistorySearchModel[] newArray(int size) {
        return new HistorySearchModel[size];
    }
}
