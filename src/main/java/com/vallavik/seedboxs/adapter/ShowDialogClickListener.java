/*
 * Clear-cache button handler that asks for confirmation. Each click builds a new ConfirmDialog
 * whose cancel button only closes it and whose confirm button closes it and calls exitApp.
 */
package com.vallavik.seedboxs.adapter;

import android.text.Html;
import android.view.View;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class ShowDialogClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    ShowDialogClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(adapter.activity);
        dialog.setTitle(ResUtils.getString(R.string.prompt_sure_action));

        // The tips string is parsed as HTML, so its tags render as formatting.
        dialog.setMessage(Html.fromHtml(ResUtils.getString(R.string.prompt_reset_config_tips)));

        dialog.setNegativeButton(ResUtils.getString(android.R.string.cancel), new DismissListener(this, dialog));
        dialog.setPositiveButton(ResUtils.getString(R.string.confrim), new ConfirmListener(this, dialog));

        dialog.show();
    }
}
