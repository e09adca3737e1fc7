/*
 * Opens the fragment's bulk-copy dialog when the bound view is tapped; showBulkCopyDialog builds
 * the dialog itself.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class MagneticBulkCopyClickListener implements View.OnClickListener {
	final MagneticSourceFragment fragment;

	MagneticBulkCopyClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showBulkCopyDialog();
	}
}
