/*
 * On a tap, re-enables every sort button except the hot one, then passes the tapped view to
 * onFabClicked, which is left to handle the hot button's own state.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class MagneticSortHotClickListener implements View.OnClickListener {
	final MagneticSourceFragment fragment;

	MagneticSortHotClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.fab_home_search_sort_createtime.setEnabled(true);
		fragment.fab_home_search_sort_filesize.setEnabled(true);
		fragment.fab_home_search_sort_relevance.setEnabled(true);
		fragment.fab_home_search_sort_seeders.setEnabled(true);
		fragment.fab_home_search_sort_leechers.setEnabled(true);
		fragment.fab_home_search_sort_best.setEnabled(true);
		fragment.onFabClicked(v);
	}
}
