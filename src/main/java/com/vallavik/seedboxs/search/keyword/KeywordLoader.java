/*
 * Contract for loading search keyword suggestions into a view.
 */
package com.vallavik.seedboxs.search.keyword;

public interface KeywordLoader {
    public void load();
}
