/*
 * Toggles the detail item's favorite state. It flips the activity's isFav flag, redraws the
 * favorite control, then asks the delete or add presenter to record the change.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class DetailFavoriteClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailFavoriteClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        if (activity.isFav) {
            activity.isFav = false;
            // The control shows the new state before the presenter is called. Removal is keyed on
            // activity.infoHash, while adding uses hashinfo's own info hash and model.
            activity.setFavoriteState(activity.isFav);
            activity.deleteFavPresenter.deleteFavorite(activity.infoHash);
        } else {
            activity.isFav = true;
            activity.setFavoriteState(activity.isFav);
            activity.addFavPresenter.addFavorite(activity.hashinfo.getInfo_hash(), activity.hashinfo);
        }
    }

}
