/*
 * Toolbar navigation click handler that closes PolicyActivity through its onBackPressed.
 */
package com.vallavik.seedboxs;

import android.view.View;

class PolicyBackClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    PolicyBackClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
