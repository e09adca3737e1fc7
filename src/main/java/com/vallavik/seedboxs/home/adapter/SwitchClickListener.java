/*
 * Copies a site switch's checked state into its SiteType when the switch is clicked.
 */
package com.vallavik.seedboxs.home.adapter;

import android.view.View;
import android.widget.Switch;

import com.vallavik.seedboxs.magnet.model.SiteType;

class SwitchClickListener implements View.OnClickListener {
    final MagneticSearchNavigationAdapter adapter;
    final Switch switchView;
    final SiteType site;

    SwitchClickListener(final MagneticSearchNavigationAdapter magneticSearchNavigationAdapter, final Switch switchView, final SiteType site) {
        this.adapter = magneticSearchNavigationAdapter;
        this.switchView = switchView;
        this.site = site;
    }

    @Override
    public void onClick(final View view) {
        // Keeps the site's enabled state in step with the switch
        if (this.switchView.isChecked()) {
            // A CompoundButton toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            this.switchView.setChecked(true);
            // The SiteType object itself is changed, so every list holding that object sees the
            // new enabled flag.
            this.site.setEnabled(true);
        } else {
            this.switchView.setChecked(false);
            this.site.setEnabled(false);
        }
    }
}
