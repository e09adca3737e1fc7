/*
 * Handles the two ways a search starts from the floating search view: picking a suggestion or
 * submitting the typed text. Both paths store the query in lastQuery, save it as a keyword, drop
 * focus, hide the keyboard and open the search screen.
 */
package com.vallavik.seedboxs;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.vallavik.seedboxs.common.utils.ui.KeyboardUtils;
import com.vallavik.seedboxs.magnet.SearchHelper;

class SearchListener implements FloatingSearchView.OnSearchListener {

    final MainActivity activity;

    SearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        activity.searchView.clearSearchFocus();
        activity.lastQuery = searchSuggestion.getBody();
        // The picked suggestion is written into the field, so the search box shows the query being
        // searched.
        activity.searchView.setSearchText(activity.lastQuery);
        SearchHelper.saveSearchKeyword(activity.lastQuery);
        activity.searchView.clearSearchFocus();
        KeyboardUtils.hideKeyboard(activity);
        activity.openSearchActivity(activity.lastQuery);
    }

    @Override
    public void onSearchAction(String string) {
        activity.lastQuery = string;
        // Marks searching as paused; FocusChangeListener.onFocus clears the flag when the field is
        // focused again.
        activity.searchPaused = true;
        SearchHelper.saveSearchKeyword(activity.lastQuery);
        activity.searchView.clearSearchFocus();
        KeyboardUtils.hideKeyboard(activity);
        activity.openSearchActivity(activity.lastQuery);
    }
}
