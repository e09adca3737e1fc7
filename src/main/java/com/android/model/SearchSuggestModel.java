/*
 * Gson target for a suggestion response: key q maps to the searched text and key g to a list of
 * SearchItemModel entries.
 */
package com.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestModel {
    @Expose
    @SerializedName(value = "q")
    private String searchTitle;
    @Expose
    @SerializedName(value = "g")
    private List<SearchItemModel> data;

    /**
     * Keeps the list reference as given, so later changes to the caller's list show through
     * getData.
     */
    public SearchSuggestModel(String searchTitle, List<SearchItemModel> data){
        this.searchTitle=searchTitle;
        this.data=data;
    }

    public SearchSuggestModel(){}

    public List<SearchItemModel> getData() {
        return data;
    }

    public void setData(List<SearchItemModel> data) {
        this.data = data;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }
}
