/*
 * Hides the floating menu when scrolling down and shows it when scrolling up. dyThreshold starts
 * at 0, so dy 5 hides the menu, dy -3 shows it, and dy 0 does nothing; hiding also requires items
 * to be non-null.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v7.widget.RecyclerView;

class MagneticScrollListener extends RecyclerView.OnScrollListener {
	int dyThreshold;
	final MagneticSourceFragment fragment;

	MagneticScrollListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		boolean show = Math.abs(dy) > dyThreshold;
		if (show) {
			if (dy > 0) {
				if (fragment.items != null) {
					fragment.fam_home_search.hideMenuButton(true);
				}
			} else {
				fragment.fam_home_search.showMenuButton(true);
			}
		}
	}
}
