/* Stand-in for PatternLockView's utilities (com.andrognito.patternlockview), written for this app. */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /**
     * The pattern as text: the id of each dot (row * 3 + column, 0 to 8) in the order drawn,
     * e.g. "03678" for an L down the left column and along the bottom row.
     */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                text.append(dot.getId());
            }
        }
        return text.toString();
    }
}
