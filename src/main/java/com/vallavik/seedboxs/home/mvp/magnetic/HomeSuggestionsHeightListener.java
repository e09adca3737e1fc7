/*
 * Receives the suggestion list's new height; the body is empty, so height changes cause no action
 * on the activity.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.arlib.floatingsearchview.FloatingSearchView;

class HomeSuggestionsHeightListener implements FloatingSearchView.OnSuggestionsListHeightChanged {
	final HomeSearchActivity activity;

	HomeSuggestionsHeightListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuggestionsListHeightChanged(float newHeight) {
	}
}
