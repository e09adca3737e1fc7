/*
 * Handles a submitted query and a tapped suggestion the same way: it stores the text on the
 * activity, saves it as a keyword, drops focus and hides the keyboard, then gives every pager
 * fragment the text as pending.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.vallavik.seedboxs.core.base.adapter.BaseFragmentAdapter.FragmentInfo;
import com.vallavik.seedboxs.magnet.SearchHelper;
import com.vallavik.seedboxs.common.utils.ui.KeyboardUtils;

class HomeSearchListener implements FloatingSearchView.OnSearchListener {
	final HomeSearchActivity activity;

	HomeSearchListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchAction(String currentQuery) {
		activity.searchText = currentQuery;
		// Suggestions stay paused until HomeFocusChangeListener.onFocus clears the flag.
		activity.suggestionsPaused = true;
		SearchHelper.saveSearchKeyword(activity.searchText);
		activity.fsv_home_search.clearSearchFocus();
		KeyboardUtils.hideKeyboard(activity);
		// Each fragment gets the text through setPendingText, not the setSearchText that page
		// selection uses; the cast requires every fragment to be a MagneticSourceFragment.
		for (FragmentInfo fragmentInfo : activity.pagerAdapter.getFragments()) {
			MagneticSourceFragment magneticSourceFragment = (MagneticSourceFragment) fragmentInfo.getFragment();
			magneticSourceFragment.setPendingText(activity.searchText);
		}
	}

	@Override
	public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
		activity.fsv_home_search.clearSearchFocus();
		activity.searchText = searchSuggestion.getBody();
		activity.fsv_home_search.setSearchText(activity.searchText);
		SearchHelper.saveSearchKeyword(activity.searchText);
		activity.fsv_home_search.clearSearchFocus();
		KeyboardUtils.hideKeyboard(activity);
		for (FragmentInfo fragmentInfo : activity.pagerAdapter.getFragments()) {
			MagneticSourceFragment magneticSourceFragment = (MagneticSourceFragment) fragmentInfo.getFragment();
			magneticSourceFragment.setPendingText(activity.searchText);
		}
	}
}
