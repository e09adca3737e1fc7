/*
 * One page of favourites: the items and the link to the next page, both null until they are set,
 * so readers must allow for a null results list.
 */
package com.android.model;

import java.util.List;

/**
 * 收藏的一页. next不为空表示还有下一页.
 */
public class UserFavPageModel {
    private String next;
    private List<UserFavModel> results;

    public UserFavPageModel() {
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<UserFavModel> getResults() {
        return results;
    }

    public void setResults(List<UserFavModel> results) {
        this.results = results;
    }
}
