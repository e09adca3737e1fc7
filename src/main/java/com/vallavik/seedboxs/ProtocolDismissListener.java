/*
 * When the policy dialog closes, tells MainActivity to carry on with its post-acceptance step
 * through onPolicyAccepted.
 */
package com.vallavik.seedboxs;

import android.content.DialogInterface;

class ProtocolDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity.MyProtocolView protocolView;

    ProtocolDismissListener(MainActivity.MyProtocolView protocolView) {
        this.protocolView = protocolView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        protocolView.mainActivity.onPolicyAccepted();
    }
}
