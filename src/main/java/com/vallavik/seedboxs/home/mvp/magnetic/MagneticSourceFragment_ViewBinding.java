/*
 * Looks up the fourteen views the result fragment uses and stores them in its fields; unbind nulls
 * every field and may run only once. Other classes read these fields: MagneticScrollListener uses
 * fam_home_search, MagneticScrollTopClickListener uses rv_home_search, and the two sort listeners
 * toggle the sort buttons.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.vallavik.seedboxs.core.view.other.MySwipeRefreshLayout;
import com.vallavik.seedboxs.R;

public class MagneticSourceFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the same fragment; it is null after unbind.
     */
    private MagneticSourceFragment target;

    public MagneticSourceFragment_ViewBinding(MagneticSourceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the inflated layout or the view
        // has another type, so every id below must exist with the type named here.
        target.rv_home_search = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'rv_home_search'", RecyclerView.class);
        target.rl_home_search = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rl_home_search'", RelativeLayout.class);
        target.wrl_home_search = Utils.findRequiredViewAsType(source, R.id.wrl_home_search, "field 'wrl_home_search'", MySwipeRefreshLayout.class);
        target.fam_home_search = Utils.findRequiredViewAsType(source, R.id.fam_home_search, "field 'fam_home_search'", FloatingActionMenu.class);
        target.fab_home_search_top = Utils.findRequiredViewAsType(source, R.id.fab_home_search_top, "field 'fab_home_search_top'", FloatingActionButton.class);
        // The seven sort buttons (hot, relevance, createtime, filesize, leechers, seeders, best)
        // are bound one by one; each of the two sort listeners re-enables all of them except its
        // own before delegating.
        target.fab_home_search_sort_hot = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_hot, "field 'fab_home_search_sort_hot'", FloatingActionButton.class);
        target.fab_home_search_file_type = Utils.findRequiredViewAsType(source, R.id.fab_home_search_file_type, "field 'fab_home_search_file_type'", FloatingActionButton.class);
        target.fab_home_search_sort_relevance = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_relevance, "field 'fab_home_search_sort_relevance'", FloatingActionButton.class);
        target.fab_home_search_sort_createtime = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_createtime, "field 'fab_home_search_sort_createtime'", FloatingActionButton.class);
        target.fab_home_search_sort_filesize = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_filesize, "field 'fab_home_search_sort_filesize'", FloatingActionButton.class);
        target.fab_home_search_bulk_copy = Utils.findRequiredViewAsType(source, R.id.fab_home_search_bulk_copy, "field 'fab_home_search_bulk_copy'", FloatingActionButton.class);
        target.fab_home_search_sort_leechers = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_leechers, "field 'fab_home_search_sort_leechers'", FloatingActionButton.class);
        target.fab_home_search_sort_seeders = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_seeders, "field 'fab_home_search_sort_seeders'", FloatingActionButton.class);
        target.fab_home_search_sort_best = Utils.findRequiredViewAsType(source, R.id.fab_home_search_sort_best, "field 'fab_home_search_sort_best'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        MagneticSourceFragment target = this.target;
        // Clearing target before the fields means a second call fails fast at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not touch these views, because any field access would hit
        // null.
        target.rv_home_search = null;
        target.rl_home_search = null;
        target.wrl_home_search = null;
        target.fam_home_search = null;
        target.fab_home_search_top = null;
        target.fab_home_search_sort_hot = null;
        target.fab_home_search_file_type = null;
        target.fab_home_search_sort_relevance = null;
        target.fab_home_search_sort_createtime = null;
        target.fab_home_search_sort_filesize = null;
        target.fab_home_search_bulk_copy = null;
        target.fab_home_search_sort_leechers = null;
        target.fab_home_search_sort_seeders = null;
        target.fab_home_search_sort_best = null;
    }
}
