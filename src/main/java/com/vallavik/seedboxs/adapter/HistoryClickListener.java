/*
 * History button handler; it opens HistoryActivity through the adapter with the magnetic history
 * flag set to true.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    HistoryClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.startHistory(true);
    }
}
