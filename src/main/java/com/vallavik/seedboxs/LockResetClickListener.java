/*
 * Handles the reset button on the lock screen. It clears all three pattern strings, hides the save
 * view and clears the drawn pattern, then restores the prompt for the current operateType.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

class LockResetClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockResetClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstPattern = "";
        activity.secondPattern = "";
        activity.thirdPattern = "";
        activity.saveView.setVisibility(View.INVISIBLE);
        activity.patternView.clearPattern();
        // Types 1 and 3 both show the input tip and type 2 shows the setting tip. Any other type
        // leaves the message text unchanged.
        switch (activity.operateType) {
            case 1:
                activity.messageView.setText(ResUtils.getString(R.string.lockpattern_input_tip));
                return;
            case 2:
                activity.messageView.setText(ResUtils.getString(R.string.lockpattern_setting_tip));
                return;
            case 3:
                activity.messageView.setText(ResUtils.getString(R.string.lockpattern_input_tip));
                return;
            default:
                return;
        }
    }
}
