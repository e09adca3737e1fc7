/*
 * Sends the search view's home-button tap to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.arlib.floatingsearchview.FloatingSearchView;

class HomeActionClickListener implements FloatingSearchView.OnHomeActionClickListener {
	final HomeSearchActivity activity;

	HomeActionClickListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHomeClicked() {
		activity.onBackPressed();
	}
}
