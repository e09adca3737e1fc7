/*
 * A reload clears the activity's hashinfo before calling loadMagnetic, so the new load does not
 * see the previous value.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.vallavik.seedboxs.resource.callback.ReloadCallback;

class MagneticDetailCallback implements ReloadCallback {
	final MagneticDetailActivity activity;

	MagneticDetailCallback(MagneticDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.hashinfo = null;
		activity.loadMagnetic();
	}
}
