/*
 * Night button handler; the adapter stores the flipped preference and relaunches MainActivity in
 * the new mode.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

class NightModeClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    NightModeClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleNightMode();
    }
}
