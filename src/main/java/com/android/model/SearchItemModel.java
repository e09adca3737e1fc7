/*
 * Wraps one search suggestion string for the floating search view, which displays getBody(); Gson
 * fills title from the JSON key q.
 */
package com.android.model;

import android.os.Parcel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchItemModel implements SearchSuggestion {
    @Expose
    @SerializedName(value = "q")
    public String title;
    @Override
    public String getBody() {
        return title;
    }

    /**
     * Lowercases the text, so a null argument throws; the Parcel constructor skips this step and
     * restores title exactly as written.
     */
    public SearchItemModel(String text){
        title=text.toLowerCase();
    }

    protected SearchItemModel(Parcel in) {
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<SearchItemModel> CREATOR = new SearchItemModelCreator();
}
