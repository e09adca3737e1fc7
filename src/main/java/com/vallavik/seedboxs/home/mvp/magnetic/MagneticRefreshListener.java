/*
 * Pull-to-refresh empties the list, then reloads page 1 with the fragment's current search type,
 * text, sort key and file type.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v4.widget.SwipeRefreshLayout;

class MagneticRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MagneticSourceFragment fragment;

	MagneticRefreshListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.clearList();
		fragment.presenter.loadMagnet(fragment.agentWebBuilder, fragment.searchType, fragment.searchText, 1, fragment.sortKey, fragment.fileType);
	}
}
