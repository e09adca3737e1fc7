/*
 * Handles a click on the usage-policy dialog's accept button. It records acceptance in preferences
 * and then closes the dialog held by MainActivity.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.util.PreferenceUtils;

class AcceptPolicyClickListener implements View.OnClickListener {

    final MainActivity.MyProtocolView protocolView;

    AcceptPolicyClickListener(MainActivity.MyProtocolView protocolView) {
        this.protocolView = protocolView;
    }

    @Override
    public void onClick(View v) {
        // The flag is stored before dismiss, so any code that reacts to the dismissal can already
        // read it as true.
        PreferenceUtils.putBoolean("USE_POLICY_KEY", true);
        this.protocolView.mainActivity.policyDialog.dismiss();
    }
}
