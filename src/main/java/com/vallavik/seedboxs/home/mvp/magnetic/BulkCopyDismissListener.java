/*
 * When the dialog it is attached to is dismissed, unchecks every item in the adapter's data and
 * redraws the list once, so a selection made during one showing does not carry over to the next.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.content.DialogInterface;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.home.adapter.BulkCopyAdapter;

class BulkCopyDismissListener implements DialogInterface.OnDismissListener {
    final MagneticSourceFragment fragment;
    final BulkCopyAdapter adapter;

    BulkCopyDismissListener(MagneticSourceFragment fragment, BulkCopyAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (MagneticItemModel item : adapter.getData()) {
            item.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }
}
