/*
 * Copies the magnet URLs of every checked item to the clipboard, in list order and each followed
 * by a newline, then shows a confirmation toast and dismisses the dialog it was built with.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.device.ClipboardUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.home.adapter.BulkCopyAdapter;

class CopyMagneticUrlListener implements View.OnClickListener {
    final MagneticSourceFragment fragment;
    final BulkCopyAdapter adapter;
    final BaseDialog dialog;

    CopyMagneticUrlListener(MagneticSourceFragment fragment, BulkCopyAdapter adapter, BaseDialog dialog) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuffer buffer = new StringBuffer();
        for (MagneticItemModel item : adapter.getData()) {
            if (item.isCheck()) {
                buffer.append(item.getMagnetic_url());
                buffer.append("\n");
            }
        }
        // For example, with items A and C checked and B not, the copied text is A's URL, newline,
        // C's URL, newline; with nothing checked an empty string is still copied and the success
        // toast still shown.
        ClipboardUtils.copyText(buffer.toString());
        ToastUtils.show(ResUtils.getString(R.string.copy_success));
        dialog.dismiss();
    }
}
