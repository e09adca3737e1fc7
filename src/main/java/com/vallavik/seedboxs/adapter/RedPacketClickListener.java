/*
 * Red packet button handler; the adapter starts the QR image save and shows the claim dialog.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

class RedPacketClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    RedPacketClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showRedPacketDialog();
    }
}
