/*
 * Copies the magnet source URL from the detail activity's hashinfo to the clipboard, then shows a
 * localized success toast.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.device.ClipboardUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.R;

class DetailCopyClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailCopyClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        // hashinfo must already be loaded. The toast follows the copy unconditionally, and nothing
        // checks the copy's result.
        ClipboardUtils.copyText(activity.hashinfo.getMagnetic_source_url());
        ToastUtils.show(ResUtils.getString(R.string.copy_success));
    }

}
