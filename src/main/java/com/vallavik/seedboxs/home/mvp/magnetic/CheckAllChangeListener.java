/*
 * Copies a toggle's new checked state onto every item in the adapter's data, then refreshes the
 * whole list once; because it reacts to any change, unchecking the toggle also clears every item's
 * check.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.widget.CompoundButton;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.home.adapter.BulkCopyAdapter;

class CheckAllChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MagneticSourceFragment fragment;
    final BulkCopyAdapter adapter;

    CheckAllChangeListener(MagneticSourceFragment fragment, BulkCopyAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (MagneticItemModel item : adapter.getData()) {
            item.setCheck(isChecked);
        }
        adapter.notifyDataSetChanged();
    }
}
