/*
 * Reacts to the floating search view gaining or losing focus by refreshing or emptying the
 * suggestion list in MainActivity.
 */
package com.vallavik.seedboxs;

import com.arlib.floatingsearchview.FloatingSearchView;

class FocusChangeListener implements FloatingSearchView.OnFocusChangeListener {

    final MainActivity activity;

    FocusChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocus() {
        // searchPaused is set to true by SearchListener.onSearchAction. Focusing the field again
        // clears it before suggestions are fetched for the last query.
        activity.searchPaused = false;
        activity.fetchSuggestions(activity.lastQuery);
    }

    @Override
    public void onFocusCleared() {
        activity.searchView.clearSuggestions();
    }
}
