/*
 * Copies a row checkbox change into its model and, when the box becomes checked, records that
 * row's adapter position as the adapter's checkedPosition.
 */
package com.vallavik.seedboxs.adapter;

import android.widget.CompoundButton;

import com.android.model.DefaultDownloadModel;
import com.chad.library.adapter.base.BaseViewHolder;

class DownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final DefaultDownloadAdapter adapter;
    private final BaseViewHolder holder;
    private final DefaultDownloadModel item;

    DownloadCheckListener(DefaultDownloadAdapter adapter, BaseViewHolder holder, DefaultDownloadModel item) {

        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking leaves checkedPosition as it was; only a check moves it.
            adapter.checkedPosition = holder.getAdapterPosition();
        }
        item.setCheck(isChecked);
    }
}
