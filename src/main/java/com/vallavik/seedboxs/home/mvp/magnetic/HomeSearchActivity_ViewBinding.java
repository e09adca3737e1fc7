/*
 * Connects HomeSearchActivity's tab, app bar, pager, search and navigation fields to the views
 * inside a given root, and later releases them. The constructor looks up each id with
 * findRequiredViewAsType, which throws an exception naming the field when a view is missing or of
 * another class; unbind sets every one of those fields back to null.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.vallavik.seedboxs.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    target.tl_home_search = Utils.findRequiredViewAsType(source, R.id.tl_home_search, "field 'tl_home_search'", TabLayout.class);
    target.abl_search_home = Utils.findRequiredViewAsType(source, R.id.abl_search_home, "field 'abl_search_home'", AppBarLayout.class);
    target.vp_home_magnetic = Utils.findRequiredViewAsType(source, R.id.vp_home_magnetic, "field 'vp_home_magnetic'", ViewPager.class);
    target.fsv_home_search = Utils.findRequiredViewAsType(source, R.id.fsv_home_search, "field 'fsv_home_search'", FloatingSearchView.class);
    target.iv_magnetic_navigation = Utils.findRequiredViewAsType(source, R.id.iv_magnetic_navigation, "field 'iv_magnetic_navigation'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Clearing target before nulling the fields makes unbind single-use: a second call finds null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_home_search = null;
    target.abl_search_home = null;
    target.vp_home_magnetic = null;
    target.fsv_home_search = null;
    target.iv_magnetic_navigation = null;
  }
}
