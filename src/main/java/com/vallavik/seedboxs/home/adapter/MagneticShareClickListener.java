/*
 * MagneticAdapter builds one of these per bind for a row's share button. On click it passes the
 * model's title and source URL to ShareUtils.share, which sends them as one plain-text message.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.magnet.ShareUtils;

/**
 * Shares the item's title together with its source URL.
 */
class MagneticShareClickListener implements View.OnClickListener {
    final MagneticAdapter adapter;
    final MagneticItemModel model;

    MagneticShareClickListener(final MagneticAdapter magneticAdapter, final MagneticItemModel magneticItemModel) {
        this.adapter = magneticAdapter;
        this.model = magneticItemModel;
    }

    @Override
    public void onClick(final View view) {
        ShareUtils.share(this.model.getTitle(), this.model.getMagnetic_source_url());
    }
}
