/*
 * Snapshots every tab into allTabs, then opens the navigation screen with request code 20, which
 * that screen answers with result code 20.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.content.Intent;
import android.view.View;

import com.vallavik.seedboxs.magnet.model.SiteType;

class HomeNavigationClickListener implements View.OnClickListener {
	final HomeSearchActivity activity;

	HomeNavigationClickListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clearing first keeps repeated taps from appending a second copy of the tabs; each copy
		// is a new SiteType, so later changes to tabList entries do not reach it.
		activity.allTabs.clear();
		for (SiteType tab : activity.tabList) {
			SiteType copy = new SiteType();
			copy.setId(tab.getId());
			copy.setKey(tab.getKey());
			copy.setIcon(tab.getIcon());
			copy.setEnabled(tab.isEnabled());
			copy.setOpen(tab.isOpen());
			copy.setTabName(tab.getTabName());
			copy.setBaseUrl(tab.getBaseUrl());
			activity.allTabs.add(copy);
		}
		Intent intent = new Intent(activity, MagneticSearchNavigationActivity.class);
		activity.startActivityForResult(intent, 20);
	}
}
