package com.vallavik.seedboxs.home.mvp.magnetic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallavik.seedboxs.R;

/**
 * Swaps the menu icon of fam_home_search when its animation begins.
 */
class FilterIconAnimListener extends AnimatorListenerAdapter {
    final MagneticSourceFragment fragment;

    FilterIconAnimListener(MagneticSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // When the menu is open the filter icon is set, otherwise the close icon.
        fragment.fam_home_search.getMenuIconView().setImageResource(fragment.fam_home_search.isOpened() ?
                R.drawable.icon_vector_home_filter : R.drawable.icon_vector_home_close);
    }
}
