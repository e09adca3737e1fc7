/*
 * Keeps the search view moving with the app bar: verticalOffset runs from 0 when expanded to
 * negative values, so an offset of -120 shifts the view up 120 px.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.design.widget.AppBarLayout;

class HomeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	final HomeSearchActivity activity;

	HomeAppBarOffsetListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		activity.fsv_home_search.setTranslationY(verticalOffset);
	}
}
