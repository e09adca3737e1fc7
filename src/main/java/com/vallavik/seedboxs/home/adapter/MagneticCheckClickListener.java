/*
 * Toggles a result's checked flag on click, shows the new state in the row's checkbox and then
 * reports it to the adapter's check listener, if one is set.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.android.model.MagneticItemModel;

class MagneticCheckClickListener implements View.OnClickListener {
    final BulkCopyAdapter adapter;
    final MagneticItemModel model;
    final CheckBox box;

    MagneticCheckClickListener(final BulkCopyAdapter bulkCopyAdapter, final MagneticItemModel magneticItemModel, final CheckBox checkBox) {
        this.adapter = bulkCopyAdapter;
        this.model = magneticItemModel;
        this.box = checkBox;
    }

    @Override
    public void onClick(final View view) {
        this.model.setCheck(!this.model.isCheck());
        // The model holds the state; the box is set from it, so the two agree even if the box was
        // out of step before.
        this.box.setChecked(this.model.isCheck());
        if (this.adapter.checkedChangeListener != null) {
            this.adapter.checkedChangeListener.onCheckedChanged(this.box, this.model.isCheck());
        }
    }
}
