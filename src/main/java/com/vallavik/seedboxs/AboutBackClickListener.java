package com.vallavik.seedboxs;

import android.view.View;

/**
 * Toolbar back button acts like the system back key.
 */
class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
