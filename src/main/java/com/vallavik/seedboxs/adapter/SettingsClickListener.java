/*
 * Settings button handler; the adapter starts SettingsActivity for a result with request code 90.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    SettingsClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openSettings();
    }
}
