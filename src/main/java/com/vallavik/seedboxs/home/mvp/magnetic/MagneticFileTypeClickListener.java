/*
 * Opens the fragment's file-type dialog on tap; choosing and applying the type is left to
 * showFileTypeDialog.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class MagneticFileTypeClickListener implements View.OnClickListener {
	final MagneticSourceFragment fragment;

	MagneticFileTypeClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showFileTypeDialog();
	}
}
