/*
 * Base class for per-site URL builders. buildUrl turns the Builder's query, page and other fields
 * into the address that TorrentSearcher.search fetches.
 */
package com.vallavik.seedboxs.search;

import com.google.gson.Gson;

public abstract class SearchEngine {
    protected Gson gson;

    protected SearchEngine() {
        gson = new Gson();
    }

    public abstract String buildUrl(TorrentSearcher.Builder builder);
}
