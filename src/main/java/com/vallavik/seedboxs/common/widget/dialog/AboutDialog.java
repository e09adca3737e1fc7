/*
 * Dialog with nothing beyond BaseDialog; the constructor only passes the Context on.
 */
package com.vallavik.seedboxs.common.widget.dialog;

import android.content.Context;

import com.vallavik.seedboxs.dialog.BaseDialog;

/**
 * 说明对话框: 标题, 消息或放入内容区的视图(如 StatusView), 以及两个按钮.
 */
public class AboutDialog extends BaseDialog {

    public AboutDialog(Context context) {
        super(context);
    }
}
