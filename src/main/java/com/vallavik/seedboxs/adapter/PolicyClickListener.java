/*
 * Click handler for the policy entry of the home buttons row; each click opens PolicyActivity
 * through ActivityNavigator.openActivity.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

import com.vallavik.seedboxs.PolicyActivity;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

class PolicyClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    PolicyClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openActivity(PolicyActivity.class);
    }
}
