/*
 * Row tap handler for the download list: it clears the previously checked row, then checks this
 * row's box, which fires DownloadCheckListener to record the selection.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;

class DownloadItemClickListener implements View.OnClickListener {
    private final DefaultDownloadAdapter adapter;
    private final BaseViewHolder holder;
    private final CheckBox box;

    DownloadItemClickListener(DefaultDownloadAdapter adapter, BaseViewHolder holder, CheckBox box) {

        this.adapter = adapter;
        this.holder = holder;
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        // This must run before setChecked, so the old position is still stored when it is cleared.
        adapter.resetCheck(holder.getLayoutPosition());
        box.setChecked(true);
    }
}
