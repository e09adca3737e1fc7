/*
 * Cancel handler for the site edit dialog. It reaches the shared dialog through the parent item
 * listener's activity and closes it without saving anything.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {

    final SearchItemClickListener parent;

    SearchCancelClickListener(SearchItemClickListener searchItemClickListener) {
        this.parent = searchItemClickListener;
    }

    @Override
    
    public void onClick(View v) {
        parent.activity.messageDialog.dismiss();
    }

}
