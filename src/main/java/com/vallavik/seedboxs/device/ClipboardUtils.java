/*
 * Puts plain text on the system clipboard, reaching the clipboard service through the app context
 * from ResUtils.
 */
package com.vallavik.seedboxs.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * 剪贴板工具类
 */
public abstract class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) ResUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the given text.
        ClipData clip = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(clip);
    }
}
