package com.vallavik.seedboxs.home.adapter;

import android.view.View;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.magnet.ShareUtils;

/**
 * Title click shares the item's title together with its source URL.
 */
class MagneticTitleClickListener implements View.OnClickListener {
    final MagneticAdapter adapter;
    final MagneticItemModel model;

    MagneticTitleClickListener(final MagneticAdapter magneticAdapter, final MagneticItemModel magneticItemModel) {
        this.adapter = magneticAdapter;
        this.model = magneticItemModel;
    }

    @Override
    public void onClick(final View view) {
        ShareUtils.share(this.model.getTitle(), this.model.getMagnetic_source_url());
    }
}
