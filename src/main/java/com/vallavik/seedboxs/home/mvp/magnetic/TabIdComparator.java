/*
 * Sorts tabs by id in ascending order through the id object's compareTo; a tab with a null id as
 * lhs makes this throw NullPointerException.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.vallavik.seedboxs.magnet.model.SiteType;

import java.util.Comparator;

class TabIdComparator implements Comparator<SiteType> {
	final HomeSearchActivity activity;

	TabIdComparator(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(SiteType lhs, SiteType rhs) {
		return lhs.getId().compareTo(rhs.getId());
	}
}
