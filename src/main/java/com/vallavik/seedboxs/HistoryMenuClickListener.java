/*
 * Handles toolbar menu taps on the history screen. Only the delete item shows the delete
 * confirmation, but every item is reported as handled because true is always returned.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class HistoryMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final HistoryActivity activity;

    HistoryMenuClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.history_menu_delete_area) {
            activity.showDeleteConfirm();
        }
        return true;
    }
}
