/*
 * When a page is selected and a search text exists, records the page index as currentTab and hands
 * the text to every fragment in the pager.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v4.view.ViewPager;

import com.vallavik.seedboxs.core.base.adapter.BaseFragmentAdapter.FragmentInfo;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeSearchActivity activity;

	HomePageChangeListener(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (activity.searchText != null) {
			activity.currentTab = position;
			for (FragmentInfo fragmentInfo : activity.pagerAdapter.getFragments()) {
				// Every fragment the adapter holds must be a MagneticSourceFragment, or this cast
				// throws ClassCastException. With a null searchText nothing changes, not even
				// currentTab.
				MagneticSourceFragment magneticSourceFragment = (MagneticSourceFragment) fragmentInfo.getFragment();
				magneticSourceFragment.setSearchText(activity.searchText);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
