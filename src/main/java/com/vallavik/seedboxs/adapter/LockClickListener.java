/*
 * Lock button handler; it opens LockActivity through the adapter, which picks the operate type
 * from the saved pattern.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

class LockClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    LockClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openLockScreen();
    }
}
