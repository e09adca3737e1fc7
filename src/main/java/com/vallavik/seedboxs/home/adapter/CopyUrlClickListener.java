/*
 * Copies an item's source URL to the clipboard when its view is clicked, then shows a short toast
 * confirming the copy.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.device.ClipboardUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.R;

class CopyUrlClickListener implements View.OnClickListener {
    final MagneticAdapter adapter;
    final MagneticItemModel model;

    CopyUrlClickListener(final MagneticAdapter magneticAdapter, final MagneticItemModel magneticItemModel) {
        this.adapter = magneticAdapter;
        this.model = magneticItemModel;
    }

    @Override
    public void onClick(final View view) {
        // The URL is read from the model at click time, so it reflects the model's current value
        // rather than the one at binding.
        ClipboardUtils.copyText(this.model.getMagnetic_source_url());
        ToastUtils.show(ResUtils.getString(R.string.copy_success));
    }
}
