/*
 * Confirm dialog on top of BaseDialog, adding an overload that shows the message in one colour.
 */
package com.vallavik.seedboxs.common.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.vallavik.seedboxs.dialog.BaseDialog;

/**
 * 确认对话框: 标题, 消息, 取消与确定按钮.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Shows the message in the given colour.
     */
    public void setMessage(String message, int color) {
        SpannableString text = new SpannableString(message);
        // The span covers the whole text, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge from taking the colour. The result goes to the inherited
        // setMessage.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMessage(text);
    }
}
