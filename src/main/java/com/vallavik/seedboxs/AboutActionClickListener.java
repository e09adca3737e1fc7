/*
 * Forwards a click on the About screen's action view to AboutActivity.showConfirmDialog on the
 * activity it was built with.
 */
package com.vallavik.seedboxs;

import android.view.View;

class AboutActionClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutActionClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmDialog();
    }
}
