/*
 * Scrolls the results list back to its first row, with animation, when the bound view is tapped.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class MagneticScrollTopClickListener implements View.OnClickListener {
	final MagneticSourceFragment fragment;

	MagneticScrollTopClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.rv_home_search.smoothScrollToPosition(0);
	}
}
