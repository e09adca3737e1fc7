/*
 * Dialog with a horizontal ProgressBar appended to the content area; the only bar setting exposed
 * here is its maximum, through setMax.
 */
package com.vallavik.seedboxs.common.widget.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.vallavik.seedboxs.dialog.BaseDialog;

/**
 * 进度对话框: 消息和水平进度条.
 */
public class ProgressDialog extends BaseDialog {

    private final ProgressBar progressBar;

    public ProgressDialog(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        getContainer().addView(progressBar);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }
}
