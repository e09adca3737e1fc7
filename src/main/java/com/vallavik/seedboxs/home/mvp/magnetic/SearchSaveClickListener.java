/*
 * Save handler for the site edit dialog. It copies the edited name and URL from messageDialog into
 * the captured SiteType, refreshes that row, then closes the dialog.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.magnet.model.SiteType;

class SearchSaveClickListener implements View.OnClickListener {

    final SearchItemClickListener parent;
    final SiteType item;
    final int position;

    SearchSaveClickListener(
            SearchItemClickListener searchItemClickListener, SiteType item, int position) {
        this.parent = searchItemClickListener;
        this.item = item;
        this.position = position;
    }

    @Override
    
    public void onClick(View v) {
        item.setTabName(parent.activity.messageDialog.getNameText());
        item.setBaseUrl(parent.activity.messageDialog.getUrlText());
        // item is the object the adapter returned for this position and is changed in place, so
        // only a row refresh at the captured position is needed.
        parent.activity.adapter.notifyItemChanged(position, item);
        parent.activity.messageDialog.dismiss();
    }
}
