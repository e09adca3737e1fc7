/*
 * Deletes one search-history suggestion when its clear icon is tapped: it removes the entry from
 * the activity's historyList, sorts the list newest first, deletes the entry from storage by its
 * text, then redraws the suggestions.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.Collections;

class HistoryDeleteClickListener implements View.OnClickListener {
	final HomeSuggestionBindCallback callback;
	final int position;
	final SearchSuggestion item;

	HistoryDeleteClickListener(HomeSuggestionBindCallback callback, int position, SearchSuggestion item) {
		this.callback = callback;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// position is the row index from binding, so it removes the right entry only while
		// historyList is still in the order it was displayed.
		callback.activity.historyList.remove(position);
		Collections.sort(callback.activity.historyList, new HistorySearchComparator(this));
		callback.activity.deleteHistory(item.getBody());
		callback.activity.fsv_home_search.setSuggestionsAnimDuration(60);
		callback.activity.fsv_home_search.swapSuggestions(callback.activity.historyList);
	}
}
