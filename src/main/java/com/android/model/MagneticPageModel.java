/*
 * One page of results: a total count, the link to the next page and the items. count can be set
 * but has no getter here, so only next and results are read back.
 */
package com.android.model;

import java.util.List;

/**
 * 浏览记录的一页. next不为空表示还有下一页.
 */
public class MagneticPageModel {
    private int count;
    private String next;
    private List<MagneticHashinfoModel> results;

    public MagneticPageModel() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<MagneticHashinfoModel> getResults() {
        return results;
    }

    public void setResults(List<MagneticHashinfoModel> results) {
        this.results = results;
    }
}
