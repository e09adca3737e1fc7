/*
 * Positive-button handler of the red packet dialog. It closes the dialog, then starts an
 * ACTION_VIEW intent for the alipayqr URI from the hosting activity.
 */
package com.vallavik.seedboxs.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class AlipayOpenListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;
    private final ConfirmDialog dialog;

    AlipayOpenListener(HomeHotAdapter adapter, ConfirmDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK with CLEAR_TASK starts the target in a new task and clears any activities that
        // task already held.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        adapter.activity.startActivity(intent);
    }
}
