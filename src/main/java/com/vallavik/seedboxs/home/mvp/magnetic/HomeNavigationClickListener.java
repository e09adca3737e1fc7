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
		// allTabs becomes a snapshot of fresh SiteType copies, so later changes to tabList entries
		// leave it unchanged.
		activity.allTabs.clear();
		for (SiteType result : activity.tabList) {
			SiteType tag = new SiteType();
			tag.setId(result.getId());
			tag.setKey(result.getKey());
			tag.setIcon(result.getIcon());
			tag.setEnabled(result.isEnabled());
			tag.setOpen(result.isOpen());
			tag.setTabName(result.getTabName());
			tag.setBaseUrl(result.getBaseUrl());
			activity.allTabs.add(tag);
		}
		Intent intent = new Intent(activity, MagneticSearchNavigationActivity.class);
		// Request code 20 matches the result code MagneticSearchNavigationActivity sets on back.
		activity.startActivityForResult(intent, 20);
	}
}
