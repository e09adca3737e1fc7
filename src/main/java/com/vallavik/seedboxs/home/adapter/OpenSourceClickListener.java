/*
 * Opens a result's source URL through ShareUtils when clicked, using the adapter's context.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.magnet.ShareUtils;

class OpenSourceClickListener implements View.OnClickListener {
    final MagneticAdapter adapter;
    final MagneticItemModel model;

    OpenSourceClickListener(final MagneticAdapter magneticAdapter, final MagneticItemModel magneticItemModel) {
        this.adapter = magneticAdapter;
        this.model = magneticItemModel;
    }

    @Override
    public void onClick(final View view) {
        // The URL comes from the model at click time.
        ShareUtils.openUrl(this.adapter.context, this.model.getMagnetic_source_url());
    }
}
