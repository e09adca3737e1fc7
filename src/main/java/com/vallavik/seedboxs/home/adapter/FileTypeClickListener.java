/*
 * Handles a click on a file-type row by telling the adapter to select the row's layout position
 * and then flipping the row's checkbox.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;

class FileTypeClickListener implements View.OnClickListener {
    final FilterFileTypeAdapter adapter;
    final BaseViewHolder holder;
    final CheckBox checkBox;

    FileTypeClickListener(final FilterFileTypeAdapter filterFileTypeAdapter, final BaseViewHolder baseViewHolder, final CheckBox checkBox) {
        this.adapter = filterFileTypeAdapter;
        this.holder = baseViewHolder;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.selectItem(this.holder.getLayoutPosition());
        // Selection happens before the flip, so any check-change listener on the box runs after
        // selectItem; the flip always changes state, so such a listener always fires.
        this.checkBox.setChecked(!this.checkBox.isChecked());
    }
}
