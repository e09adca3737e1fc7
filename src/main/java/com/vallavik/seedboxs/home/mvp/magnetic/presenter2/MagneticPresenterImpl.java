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

    @Override
    public void requestItems(AgentWeb.CommonBuilder webBuilder,
                             int requestType, String url, SearchEngine searchEngine,
                             String type, BaseSearchParser siteParser,
                             String language, String key, int position,
                             String host, String ua) {
        // Loading is shown before the network check, so every branch has to end in showResult or
        // error.
        resultListView.onLoading();
        if (!NetworkUtils.isNetworkConnected()) {
            // Without a network, a load-more fails at once. A first page instead waits 800 ms on a
            // pool thread before reporting NO_NETWORK.
            if (position > 1) {
                resultListView.error(520,
                        ErrorCodes.LOAD_MORE_FAILED);
            } else {
                Executors.newCachedThreadPool().execute(new DelayedErrorTask(this));
            }
        } else {
            final TorrentSearcher.Builder searcherBuilder = TorrentSearcher.newBuilder();
            searcherBuilder.setReferer(type);
            searcherBuilder.setSite(url);
            searcherBuilder.setQuery(key);
            searcherBuilder.setPages(position);
            searcherBuilder.setLanguage(language);
            searcherBuilder.setWebBuilder(webBuilder);
            searcherBuilder.setMode(requestType);
            // ua is the site's sort value and host its category value
            searcherBuilder.setUserAgent(ua);
            searcherBuilder.setCategory(host);
            final TorrentSearcher dataSearcher = searcherBuilder.build(searchEngine, siteParser);
            sendItemRequest(position, dataSearcher);
        }
    }

    /**
     * A fresh listener carries position, so an empty result can be reported as first-page or
     * load-more.
     */
    private void sendItemRequest(int position,
                                 TorrentSearcher dataSearcher) {
        final ItemListResponseListener listenerHolder =
                new ItemListResponseListener(this, position);
        dataSearcher.setListener(listenerHolder);
        dataSearcher.search();
    }

    @Override
    public void requestDetail(AgentWeb.CommonBuilder webBuilder, int requestType,
                              String url, SearchEngine searchEngine,
                              String type, BaseSearchParser siteParser,
                              String language, String url2, String host,
                              MagneticItemModel item,
                              String ua) {
        final TorrentSearcher.Builder searcherBuilder = TorrentSearcher.newBuilder();
        searcherBuilder.setReferer(type);
        searcherBuilder.setSite(url);
        // url2 is the result's id, host its title and ua its info hash
        searcherBuilder.setCookie(url2);
        searcherBuilder.setWebBuilder(webBuilder);
        searcherBuilder.setMode(requestType);
        searcherBuilder.setQuery(host);
        searcherBuilder.setCategory(ua);
        searcherBuilder.setPages(1);
        searcherBuilder.setLanguage(language);
        final TorrentSearcher dataSearcher = searcherBuilder.build(searchEngine, siteParser);
        sendDetailRequest(dataSearcher, item);
    }

    /**
     * Each detail request gets its own listener, bound to the list item used for backfilling.
     */
    private void sendDetailRequest(TorrentSearcher dataSearcher, MagneticItemModel item) {
        final DetailResponseListener listenerHolder =
                new DetailResponseListener(this, item);
        dataSearcher.setListener(listenerHolder);
        dataSearcher.search();
    }

    /**
     * Upserts the torrent by info_hash, then upserts one date row per day, however many items are
     * saved that day. Calendar.MONTH is zero-based, so March is stored as 2.
     */
    final void saveHistory(MagneticHashinfoModel hashinfo) {
        hashinfo.saveOrUpdate("info_hash=?", hashinfo.getInfo_hash());
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        new BrowserHistoryDate(year, month, day)
                .saveOrUpdate("year=? and month=? and day=?",
                        year + "", month + "", day + "");
    }

}
