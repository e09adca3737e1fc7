/*
 * Dialog whose content area holds only a ProgressBar in its default spinning style, added in the
 * constructor.
 */
package com.vallavik.seedboxs.common.widget.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.vallavik.seedboxs.dialog.BaseDialog;

/**
 * 加载对话框: 标题和转圈的进度条.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
        getContainer().addView(new ProgressBar(context));
    }
}
