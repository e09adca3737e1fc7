/*
 * Handles PolicyActivity's toolbar menu by opening the policy terms through ActivityNavigator.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

class PolicyMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final PolicyActivity activity;

    PolicyMenuItemClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.policy_terms_action) {
            ActivityNavigator.openPolicyTerms();
        }

        // Returns true for every item, so other items are also reported as handled.
        return true;
    }
}
