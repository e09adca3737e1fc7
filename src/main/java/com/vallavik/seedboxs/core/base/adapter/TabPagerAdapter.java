/*
 * Pairs each fragment with a tab title for a TabLayout linked to the pager; addFragment appends
 * the pair to the base adapter's list, and nothing here refreshes the pager.
 */
package com.vallavik.seedboxs.core.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 带标签页标题的Fragment适配器, 供 TabLayout.setupWithViewPager 使用.
 */
public class TabPagerAdapter extends BaseFragmentAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(String title, Fragment fragment) {
        getFragments().add(new FragmentInfo(title, fragment));
    }
}
