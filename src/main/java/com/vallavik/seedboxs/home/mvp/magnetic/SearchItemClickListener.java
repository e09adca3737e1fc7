/*
 * Opens the activity's shared messageDialog to edit a tapped site entry. It fills the name and URL
 * fields from the SiteType at that position and shows the dialog. It then wires the cancel button
 * to a listener that only closes the dialog. The save button gets a listener that writes the edits
 * back into the entry.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;

class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MagneticSearchNavigationActivity activity;

    SearchItemClickListener(MagneticSearchNavigationActivity magneticSearchNavigationActivity) {
        this.activity = magneticSearchNavigationActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final SiteType item = (SiteType) adapter.getItem(position);
        activity.messageDialog.setNameText(item.getTabName());
        activity.messageDialog.setNameTitle(R.string.tab_name);
        activity.messageDialog.setUrlText(item.getBaseUrl());
        activity.messageDialog.setUrlTitle(R.string.website_url);
        activity.messageDialog.show();
        // The buttons are attached after show(). A new save listener capturing this item and
        // position is built on every tap, so saving targets the entry just tapped.
        activity.messageDialog.setNegativeButton(ResUtils.getString(android.R.string.cancel),
                new SearchCancelClickListener(this));
        activity.messageDialog.setPositiveButton(ResUtils.getString(R.string.save),
                new SearchSaveClickListener(this, item, position));
    }

}
