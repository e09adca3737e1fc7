/*
 * Opens MagneticDetailActivity for a tapped favorite. It records the position on the activity,
 * casts the row's item to MagneticAdItemModel and reads the info hash from its favorite model. The
 * hash goes to the detail screen with a fixed search type and SEND_IS_SHOW_FAV set to false.
 */
package com.vallavik.seedboxs;

import android.content.Intent;
import android.view.View;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticHashinfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;
import com.vallavik.seedboxs.home.mvp.magnetic.MagneticDetailActivity;

class UserFavItemClickListener implements MagneticAdapter.OnItemClickListener {
    final UserFavActivity activity;

    UserFavItemClickListener(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.lastPosition = position;
        MagneticHashinfoModel magnetic = ((MagneticAdItemModel) baseQuickAdapter.getItem(position)).getUserFavModel().getMagnetic();
        Intent intent = new Intent(activity, MagneticDetailActivity.class);
        intent.putExtra("SEND_SEARCH_TYPE", "magnetic_yyp");
        intent.putExtra("SEND_INFO_HASH", magnetic.getInfo_hash());
        intent.putExtra("SEND_IS_SHOW_FAV", false);
        // startActivityForResult with request code 200 makes the activity's result callback run
        // when the detail screen finishes.
        activity.startActivityForResult(intent, 200);
    }
}
