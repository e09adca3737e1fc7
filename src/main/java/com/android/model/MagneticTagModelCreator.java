/*
 * Rebuilds MagneticTagModel instances from a Parcel via its protected constructor and allocates
 * MagneticTagModel arrays of the requested size.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MagneticTagModelCreator implements Parcelable.Creator<MagneticTagModel> {
    @Override
    public MagneticTagModel createFromParcel(Parcel in) {
        return new MagneticTagModel(in);
    }

    @Override
    public MagneticTagModel[] newArray(int size) {
        return new MagneticTagModel[size];
    }
}
