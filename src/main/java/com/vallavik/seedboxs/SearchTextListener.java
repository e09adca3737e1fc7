/*
 * Starts a search for a keyword chosen outside the search field.
 */
package com.vallavik.seedboxs;

import com.vallavik.seedboxs.resource2.KeywordListener;
import com.vallavik.seedboxs.magnet.SearchHelper;

class SearchTextListener implements KeywordListener {

    final MainActivity activity;

    SearchTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordSelected(String query) {
        activity.lastQuery = query;
        // Unlike SearchListener, this path does not clear focus or hide the keyboard. It sets the
        // text, saves the keyword and opens the search screen.
        activity.searchView.setSearchText(activity.lastQuery);
        SearchHelper.saveSearchKeyword(activity.lastQuery);
        activity.openSearchActivity(activity.lastQuery);
    }
}
