/*
 * On gaining focus it lifts the pause set by a search action and reruns doSearch with the current
 * text; on losing focus it empties the suggestion list.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.arlib.floatingsearchview.FloatingSearchView;

class HomeFocusChangeListener implements FloatingSearchView.OnFocusChangeListener {
	final HomeSearchActivity activity;

	HomeFocusChangeListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocus() {
		activity.suggestionsPaused = false;
		activity.doSearch(activity.searchText);
	}

	@Override
	public void onFocusCleared() {
		activity.fsv_home_search.clearSuggestions();
	}
}
