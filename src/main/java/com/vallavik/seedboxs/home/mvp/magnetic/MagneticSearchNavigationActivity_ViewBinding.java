/*
 * Binds the screen's list and back button to their layout views by id; unbind releases both and
 * may run only once.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavik.seedboxs.R;

public class MagneticSearchNavigationActivity_ViewBinding implements Unbinder {
    private MagneticSearchNavigationActivity target;

    public MagneticSearchNavigationActivity_ViewBinding(MagneticSearchNavigationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, so the layout
        // must contain both ids.
        target.rv_my_search_source = Utils.findRequiredViewAsType(source, R.id.rv_my_search_source, "field 'rv_my_search_source'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MagneticSearchNavigationActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_my_search_source = null;
        target.iv_back = null;
    }
}
