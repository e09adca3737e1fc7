/*
 * Tracks each edit of the search text and asks MainActivity for matching suggestions.
 */
package com.vallavik.seedboxs;

import com.arlib.floatingsearchview.FloatingSearchView;

class QueryChangeListener implements FloatingSearchView.OnQueryChangeListener {

    final MainActivity activity;

    QueryChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        // lastQuery is updated before fetching, so SuggestionBindCallback sees the current text
        // when it decides whether rows are deletable history.
        activity.lastQuery = newQuery;
        activity.fetchSuggestions(activity.lastQuery);
    }
}
