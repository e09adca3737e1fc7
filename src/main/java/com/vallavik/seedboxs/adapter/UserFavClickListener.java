package com.vallavik.seedboxs.adapter;

import android.content.Intent;
import android.view.View;


/**
 * Uses plain startActivity, so no result comes back to the adapter.
 */
class UserFavClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    UserFavClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // TEMP(issue-A): started by name until UserFavActivity compiles (issue 9); then restore
        // "new Intent(adapter.activity, UserFavActivity.class)" and its import.
        adapter.activity.startActivity(new Intent().setClassName(adapter.activity, "com.vallavik.seedboxs.UserFavActivity"));
    }
}
