/*
 * Stores one past search query as a LitePal database row and hands it to the floating search view
 * as a suggestion. The title column is unique, so the database refuses a second row for the same
 * query, and getBody shows that title as the suggestion text. As a Parcelable, writeToParcel and
 * the Parcel constructor must write and read title and then index_time in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class HistorySearchModel extends LitePalSupport implements SearchSuggestion {
    /**
     * Unique column: a duplicate title conflicts with the existing row, and a row saved without a
     * title gets "unknown".
     */
    @Column(unique = true, defaultValue = "unknown")
    private String title;
    private long index_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public long getIndex_time() {
        return index_time;
    }

    public void setIndex_time(long index_time) {
        this.index_time = index_time;
    }

    @Override
    public  String getBody() {
        return title;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (string, then long) must match the reads in the Parcel constructor, or
        // the long would be read from the string's bytes.
        dest.writeString(this.title);
        dest.writeLong(this.index_time);

    }

    /**
     * No-argument constructor that LitePal needs to create instances when loading rows.
     */
    public HistorySearchModel() {
    }

    protected HistorySearchModel(Parcel in) {
        this.title = in.readString();
        this.index_time = in.readLong();

    }

    public static final Parcelable.Creator<HistorySearchModel> CREATOR = new Parcelable.Creator<HistorySearchModel>() {
        @Override
        public HistorySearchModel createFromParcel(Parcel source) {
            return new HistorySearchModel(source);
        }

        @Override
        public HistorySearchModel[] newArray(int size) {
            return new HistorySearchModel[size];
        }
    };
}
