/*
 * Orders search history entries newest first by their index time. The stored owner is not used in
 * the comparison.
 */
package com.vallavik.seedboxs;

import com.android.model.HistorySearchModel;

import java.util.Comparator;

class HistoryTimeComparator implements Comparator<HistorySearchModel> {

    final RemoveSuggestionListener owner;

    HistoryTimeComparator(RemoveSuggestionListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final HistorySearchModel item1, final HistorySearchModel item2) {
        // Arguments are swapped to sort in descending order: times 200 and 100 give a positive
        // result for (100, 200), so 200 comes first. Long.compare avoids the overflow that
        // subtracting two long values could cause.
        return Long.compare(item2.getIndex_time(), item1.getIndex_time());
    }
}
