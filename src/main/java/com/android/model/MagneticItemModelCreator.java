/*
 * Rebuilds MagneticItemModel instances from a Parcel through its protected Parcel constructor,
 * which is reachable because both classes share a package.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MagneticItemModelCreator  implements Parcelable.Creator<MagneticItemModel> {
    @Override
    public MagneticItemModel createFromParcel(Parcel in) {
        return new MagneticItemModel(in);
    }

    @Override
    public MagneticItemModel[] newArray(int size) {
        return new MagneticItemModel[size];
    }
}
