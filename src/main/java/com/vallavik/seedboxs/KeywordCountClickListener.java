/*
 * Click handler for the keyword-count row that opens the numeric input dialog, prefilled with the
 * current count.
 */
package com.vallavik.seedboxs;

import android.view.View;

class KeywordCountClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    KeywordCountClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeywordCountDialog();
    }
}
