/*
 * Deletes one history suggestion when its delete icon is clicked. The entry is removed from the
 * in-memory list and from stored keywords, then the search view is redrawn.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.vallavik.seedboxs.magnet.SearchHelper;

import java.util.Collections;

class RemoveSuggestionListener implements View.OnClickListener {

    final SuggestionBindCallback owner;
    final int position;
    final SearchSuggestion suggestion;

    RemoveSuggestionListener(SuggestionBindCallback owner, int position, SearchSuggestion suggestion) {
        this.owner = owner;
        this.position = position;
        this.suggestion = suggestion;
    }

    @Override
    public void onClick(View v) {
        // position is the row index captured when the suggestion was bound, so it refers to the
        // list order at that moment.
        owner.activity.historyList.remove(position);
        // The remaining entries are re-sorted newest first before being shown again.
        Collections.sort(owner.activity.historyList, new HistoryTimeComparator(this));
        SearchHelper.deleteSearchKeyword(suggestion.getBody());
        // A short 60 ms animation makes the row removal appear almost immediately.
        owner.activity.searchView.setSuggestionsAnimDuration(60L);
        owner.activity.searchView.swapSuggestions(
                owner.activity.historyList);
    }
}
