/*
 * Contract for the browsing history store: paged and single-record loads, deletes by hash or by
 * day, and a synchronous count for a day.
 */
package com.vallavik.seedboxs.history.store;

public interface HistoryStore {
    public void loadPage(int page, int size, String year, String month, String day);
    public void loadHashinfo(String infoHash);
    public void deleteHashinfo(String infoHash, String year, String month, String day);
    public void loadFavHashinfo(String infoHash);
    public void deleteByDate(String year, String month, String day);
    public int countByDate(String year, String month, String day);
}
