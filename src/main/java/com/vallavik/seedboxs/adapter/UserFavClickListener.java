/*
 * Collection button handler; each click starts UserFavActivity from the hosting activity with a
 * plain intent and asks for no result.
 */
package com.vallavik.seedboxs.adapter;

import android.content.Intent;
import android.view.View;

import com.vallavik.seedboxs.UserFavActivity;

class UserFavClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    UserFavClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, UserFavActivity.class));
    }
}
