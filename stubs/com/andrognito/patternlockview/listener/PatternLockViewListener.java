/* Stand-in for PatternLockView's listener (com.andrognito.patternlockview), written for this app. */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Told about a pattern as it is drawn on a {@link PatternLockView}. */
public interface PatternLockViewListener {
    /** A drag has started on the first dot. */
    void onStarted();

    /** A dot has joined the pattern; the list holds every dot so far, in order. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger has lifted; the list holds the finished pattern, in order. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern has been cleared. */
    void onCleared();
}
