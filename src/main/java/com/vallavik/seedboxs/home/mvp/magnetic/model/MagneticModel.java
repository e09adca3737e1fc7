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
     * position is the page number; values above 1 mean loading more.
     */
    void requestItems(AgentWeb.CommonBuilder webBuilder,
                      int requestType, String url, SearchEngine searchEngine,
                      String type, BaseSearchParser siteParser,
                      String language, String key, int position,
                      String host, String ua);

    void requestDetail(AgentWeb.CommonBuilder webBuilder, int dataSource, String url,
                       SearchEngine searchEngine, String type, BaseSearchParser siteParser,
                       String language, String url2, String host,
                       MagneticItemModel item, String ua);

}
