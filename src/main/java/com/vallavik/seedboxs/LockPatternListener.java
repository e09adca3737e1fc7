/*
 * Routes a completed lock pattern to the LockActivity handler that matches operateType: 1 goes to
 * handleFirstPattern, 2 to handleSavePattern and 3 to handleLoginPattern. Any other value drops
 * the pattern, and start, progress and clear events are ignored.
 */
package com.vallavik.seedboxs;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

class LockPatternListener implements PatternLockViewListener {
    final LockActivity activity;

    LockPatternListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> nodes) {
        // operateType is read when the pattern completes, so changing it on the activity switches
        // which handler gets the next pattern.
        switch (activity.operateType) {
            case 1:
                activity.handleFirstPattern(nodes);
                return;
            case 2:
                activity.handleSavePattern(nodes);
                return;
            case 3:
                activity.handleLoginPattern(nodes);
                return;
            default:
                return;
        }
    }
}
