package com.vallavik.seedboxs.core.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器: 每页一个Fragment和标题. 列表改变后 notifyDataSetChanged 重建全部页面.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private static long nextId;

    private final List<FragmentInfo> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The pages, in order. Changes show after notifyDataSetChanged.
     */
    public List<FragmentInfo> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).title;
    }

    /**
     * Each fragment has its own id, so a rebuilt page gets its new fragment, not the old one kept
     * under the same position.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static class FragmentInfo {
        final String title;
        final Fragment fragment;
        final long id = nextId++;

        public FragmentInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
