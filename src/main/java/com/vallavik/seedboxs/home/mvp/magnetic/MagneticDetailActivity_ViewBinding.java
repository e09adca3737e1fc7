/*
 * Binds MagneticDetailActivity's toolbar, containers, RecyclerView, floating buttons and
 * default-download views from a root view, and clears them again on unbind. The activity's
 * initData, initView and initListener read these fields, so binding has to happen before they run;
 * after unbind the same fields are null and any use of them throws NullPointerException.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.vallavik.seedboxs.R;

public class MagneticDetailActivity_ViewBinding implements Unbinder {
  private MagneticDetailActivity target;

  public MagneticDetailActivity_ViewBinding(MagneticDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent, as does a view of another
    // class, so a layout change that drops or retypes one of these views fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_magnetic_detail = Utils.findRequiredViewAsType(source, R.id.rl_magnetic_detail, "field 'rl_magnetic_detail'", RelativeLayout.class);
    target.rv_magnetic_detail = Utils.findRequiredViewAsType(source, R.id.rv_magnetic_detail, "field 'rv_magnetic_detail'", RecyclerView.class);
    target.fab_magnetic_copy_magneticurl = Utils.findRequiredViewAsType(source, R.id.fab_magnetic_copy_magneticurl, "field 'fab_magnetic_copy_magneticurl'", FloatingActionButton.class);
    target.fab_magnetic_user_fav = Utils.findRequiredViewAsType(source, R.id.fab_magnetic_user_fav, "field 'fab_magnetic_user_fav'", FloatingActionButton.class);
    target.fab_magnetic_open_network = Utils.findRequiredViewAsType(source, R.id.fab_magnetic_open_network, "field 'fab_magnetic_open_network'", FloatingActionButton.class);
    target.fab_magnetic_other_download = Utils.findRequiredViewAsType(source, R.id.fab_magnetic_other_download, "field 'fab_magnetic_other_download'", FloatingActionButton.class);
    target.fab_magnetic_share = Utils.findRequiredViewAsType(source, R.id.fab_magnetic_share, "field 'fab_magnetic_share'", FloatingActionButton.class);
    target.rl_default_download = Utils.findRequiredViewAsType(source, R.id.rl_default_download, "field 'rl_default_download'", RelativeLayout.class);
    target.iv_default_download_icon = Utils.findRequiredViewAsType(source, R.id.iv_default_download_icon, "field 'iv_default_download_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MagneticDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated unbind throws rather than nulling an already
    // released activity's fields a second time.
    this.target = null;

    // Nulling the fields lets the released views be garbage collected even while the activity
    // object stays reachable.
    target.toolbar = null;
    target.rl_magnetic_detail = null;
    target.rv_magnetic_detail = null;
    target.fab_magnetic_copy_magneticurl = null;
    target.fab_magnetic_user_fav = null;
    target.fab_magnetic_open_network = null;
    target.fab_magnetic_other_download = null;
    target.fab_magnetic_share = null;
    target.rl_default_download = null;
    target.iv_default_download_icon = null;
  }
}
