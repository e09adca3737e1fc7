/*
 * Declares the two requests a presenter can start: one page of search results, and one result's
 * detail. Both take the web builder, mode, site URL, engine, page type and parser that choose how
 * the site is fetched and read.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.model;

import com.android.model.MagneticItemModel;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.search.SearchEngine;

/**
 * Starts searches and detail fetches. Results reach the view given to the implementation.
 */
public interface MagneticModel {

    /**
     * A page above 1 means loading more.
     */
    void requestItems(AgentWeb.CommonBuilder webBuilder,
                      int mode, String siteUrl, SearchEngine searchEngine,
                      String pageType, BaseSearchParser siteParser,
                      String siteKey, String query, int page,
                      String category, String sort);

    /**
     * Identifies the entry by id, title, list item and info hash.
     */
    void requestDetail(AgentWeb.CommonBuilder webBuilder, int mode, String siteUrl,
                       SearchEngine searchEngine, String pageType, BaseSearchParser siteParser,
                       String siteKey, String id, String title,
                       MagneticItemModel item, String infoHash);

}
