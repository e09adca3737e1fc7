/*
 * On a tap, re-enables every sort button except the create-time one, then passes the tapped view
 * to onFabClicked, which is left to handle the create-time button's own state.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class MagneticSortCreateTimeClickListener implements View.OnClickListener {
	final MagneticSourceFragment fragment;

	MagneticSortCreateTimeClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.fab_home_search_sort_hot.setEnabled(true);
		fragment.fab_home_search_sort_filesize.setEnabled(true);
		fragment.fab_home_search_sort_relevance.setEnabled(true);
		fragment.fab_home_search_sort_seeders.setEnabled(true);
		fragment.fab_home_search_sort_leechers.setEnabled(true);
		fragment.fab_home_search_sort_best.setEnabled(true);
		fragment.onFabClicked(v);
	}
}
