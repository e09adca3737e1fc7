/*
 * Mirrors a file-type row's checkbox into its model: the model always takes the new state, and a
 * row that becomes checked also becomes the adapter's checkedPosition.
 */
package com.vallavik.seedboxs.home.adapter;

import android.widget.CompoundButton;

import com.android.model.FileTypeModel;
import com.chad.library.adapter.base.BaseViewHolder;

class FileTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FilterFileTypeAdapter adapter;
    final BaseViewHolder holder;
    final FileTypeModel model;

    FileTypeCheckedListener(final FilterFileTypeAdapter filterFileTypeAdapter, final BaseViewHolder baseViewHolder, final FileTypeModel fileTypeModel) {
        this.adapter = filterFileTypeAdapter;
        this.holder = baseViewHolder;
        this.model = fileTypeModel;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (isChecked) {
            // Unchecking leaves checkedPosition alone, so it keeps pointing at the last row that
            // was checked.
            this.adapter.checkedPosition = holder.getAdapterPosition();
        }
        this.model.setCheck(isChecked);
    }
}
