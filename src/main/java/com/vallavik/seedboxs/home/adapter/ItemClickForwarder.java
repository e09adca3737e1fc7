/*
 * Forwards a click on a row to the adapter's item-click listener, passing the row's root view and
 * layout position; with no listener set, the click does nothing.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class ItemClickForwarder implements View.OnClickListener {
    final MagneticAdapter                   adapter;
    final BaseViewHolder baseViewHolder;

    ItemClickForwarder(final MagneticAdapter magneticAdapter, final BaseViewHolder baseViewHolder) {
        this.adapter = magneticAdapter;
        this.baseViewHolder = baseViewHolder;
    }

    @Override
    public void onClick(final View view) {
        if (this.adapter.mOnItemClickListener != null) {
            // The layout position is read at click time, so a row that has moved reports where it
            // is now.
            this.adapter.mOnItemClickListener.onItemClick(this.adapter, this.baseViewHolder.getConvertView(), this.baseViewHolder.getLayoutPosition());
        }
    }
}
