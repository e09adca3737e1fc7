/*
 * Every edit to the query stores the new text on the activity and reruns doSearch with it, so
 * doSearch runs once per text change.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.arlib.floatingsearchview.FloatingSearchView;

class HomeSearchQueryChangeListener implements FloatingSearchView.OnQueryChangeListener {
	final HomeSearchActivity activity;

	HomeSearchQueryChangeListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String oldQuery, String newQuery) {
		activity.searchText = newQuery;
		activity.doSearch(activity.searchText);
	}
}
