/*
 * Exit button of MainActivity's policy dialog. It reaches the activity through MyProtocolView's
 * mainActivity field and calls onBackPressed.
 */
package com.vallavik.seedboxs;

import android.view.View;

class ProtocolBackClickListener implements View.OnClickListener {
    final MainActivity.MyProtocolView protocolView;

    ProtocolBackClickListener(MainActivity.MyProtocolView protocolView) {
        this.protocolView = protocolView;
    }

    @Override
    public void onClick(View view) {
        this.protocolView.mainActivity.onBackPressed();
    }
}
