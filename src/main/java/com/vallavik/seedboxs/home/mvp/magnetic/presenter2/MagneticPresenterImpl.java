/*
 * Builds TorrentSearcher requests for a site's result list or for one item's detail, and attaches
 * a new listener to each request. The listeners parse JSON with the shared gson and post Runnables
 * to the UI thread. Those Runnables call back into resultListView or detailView. The list path
 * checks connectivity first and reports offline errors itself; the detail path makes no such
 * check. Successful detail loads also go through saveHistory, which upserts the record and the day
 * it was viewed.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.google.gson.Gson;

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.device.NetworkUtils;
import com.vallavik.seedboxs.home.mvp.magnetic.model.MagneticModel;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticResultListView;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.search.SearchEngine;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.Calendar;
import java.util.concurrent.Executors;

/**
 * Serves one of two views. Each constructor sets either resultListView or detailView; requestItems
 * reports only to resultListView, and the detail listeners report only to detailView.
 */
public class MagneticPresenterImpl implements MagneticModel {

    /**
     * One Gson instance, shared by every listener of this presenter, for parsing responses and
     * serializing the file list.
     */
    Gson gson;
    MagneticResultListView resultListView;
    MagneticDetailView detailView;


    public MagneticPresenterImpl(MagneticResultListView resultListView) {
        this.resultListView = resultListView;
        gson = new Gson();
    }

    public MagneticPresenterImpl(MagneticDetailView detailView) {
        this.detailView = detailView;
        gson = new Gson();
    }

    /**
     * Requires a presenter built with a result list view, since resultListView is used directly.
     */
    @Override
    public void requestItems(AgentWeb.CommonBuilder webBuilder,
                             int mode, String siteUrl, SearchEngine searchEngine,
                             String pageType, BaseSearchParser siteParser,
                             String siteKey, String query, int page,
                             String category, String sort) {
        // Loading is shown before the network check, so every branch has to end in onSuccess or
        // error.
        resultListView.onLoading();
        // Offline, a load-more page fails at once with 520 LOAD_MORE_FAILED. A first page instead
        // reports 420 NO_NETWORK after an 800 ms delay, through DelayedErrorTask and
        // ReportErrorTask.
        if (!NetworkUtils.isNetworkConnected()) {
            if (page > 1) {
                resultListView.error(520,
                        ErrorCodes.LOAD_MORE_FAILED);
            } else {
                Executors.newCachedThreadPool().execute(new DelayedErrorTask(this));
            }
        } else {
            // Paging, sort and category go to the builder. searchEngine and siteParser are given
            // only when build is called.
            final TorrentSearcher.Builder searcherBuilder = TorrentSearcher.newBuilder();
            searcherBuilder.setPageType(pageType);
            searcherBuilder.setBaseUrl(siteUrl);
            searcherBuilder.setQuery(query);
            searcherBuilder.setPage(page);
            searcherBuilder.setSiteKey(siteKey);
            searcherBuilder.setWebBuilder(webBuilder);
            searcherBuilder.setMode(mode);
            searcherBuilder.setSort(sort);
            searcherBuilder.setCategory(category);
            sendItemRequest(page, searcherBuilder.build(searchEngine, siteParser));
        }
    }

    /**
     * A fresh listener carries the page, so an empty result can be reported as first-page or
     * load-more.
     */
    private void sendItemRequest(int page,
                                 TorrentSearcher dataSearcher) {
        dataSearcher.setListener(new ItemListResponseListener(this, page));
        dataSearcher.search();
    }

    /**
     * Unlike requestItems, this neither checks the network nor shows loading itself; loading
     * appears when the searcher calls onStart. The title travels as the query, infoHash goes in
     * the category slot, and page is fixed at 1.
     */
    @Override
    public void requestDetail(AgentWeb.CommonBuilder webBuilder, int mode,
                              String siteUrl, SearchEngine searchEngine,
                              String pageType, BaseSearchParser siteParser,
                              String siteKey, String id, String title,
                              MagneticItemModel item,
                              String infoHash) {
        final TorrentSearcher.Builder searcherBuilder = TorrentSearcher.newBuilder();
        searcherBuilder.setPageType(pageType);
        searcherBuilder.setBaseUrl(siteUrl);
        searcherBuilder.setItemId(id);
        searcherBuilder.setWebBuilder(webBuilder);
        searcherBuilder.setMode(mode);
        searcherBuilder.setQuery(title);
        searcherBuilder.setCategory(infoHash);
        searcherBuilder.setPage(1);
        searcherBuilder.setSiteKey(siteKey);
        sendDetailRequest(searcherBuilder.build(searchEngine, siteParser), item);
    }

    private void sendDetailRequest(TorrentSearcher dataSearcher, MagneticItemModel item) {
        dataSearcher.setListener(new DetailResponseListener(this, item));
        dataSearcher.search();
    }

    /**
     * Runs on whichever thread calls the detail listener's onSuccess. It upserts the detail keyed
     * by info_hash, so revisiting an item updates that row instead of adding one. It then upserts
     * one BrowserHistoryDate per calendar day.
     */
    final void saveHistory(MagneticHashinfoModel hashinfo) {
        hashinfo.saveOrUpdate("info_hash=?", hashinfo.getInfo_hash());
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a visit in March is stored as month 2. Code reading
        // BrowserHistoryDate must use the same numbering.
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The where arguments are the same three numbers as strings, so a second visit on the same
        // day matches the existing row rather than adding another.
        new BrowserHistoryDate(year, month, day)
                .saveOrUpdate("year=? and month=? and day=?",
                        year + "", month + "", day + "");
    }

}
