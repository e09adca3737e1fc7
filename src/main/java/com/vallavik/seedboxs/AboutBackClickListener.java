/*
 * Treats a click on the About screen's back control like the system back key by calling the
 * activity's onBackPressed.
 */
package com.vallavik.seedboxs;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
