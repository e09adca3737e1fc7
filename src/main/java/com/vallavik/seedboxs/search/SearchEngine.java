package com.vallavik.seedboxs.search;

import b.d.a.p;

/**
 * Subclasses turn the builder's search parameters into the URL that TorrentSearcher.search()
 * requests.
 */
public abstract class SearchEngine {
    protected p parser;

    protected SearchEngine() {
        parser = new p();
    }

    public abstract String buildUrl(TorrentSearcher.Builder builder);
}
