package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * Discards all patterns entered so far and shows the starting prompt again.
 */
class LockResetClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockResetClickListener(LockActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        // All three are cleared, so a partly entered sequence cannot carry over.
        activity.firstPattern = "";
        activity.secondPattern = "";
        activity.thirdPattern = "";
        activity.forgotView.setVisibility(View.INVISIBLE);
        activity.patternView.clearPattern();
        // Types 1 and 3 share the same prompt; type 2 uses its own.
        switch (activity.operateType) {
            case 1:
                activity.messageView.setText(ResUtils.getString(2131558509));
                return;
            case 2:
                activity.messageView.setText(ResUtils.getString(2131558508));
                return;
            case 3:
                activity.messageView.setText(ResUtils.getString(2131558509));
                return;
            default:
                return;
        }
    }
}
