package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.Collections;

class HistoryDeleteClickListener implements View.OnClickListener {
	final HomeSuggestionBindCallback holder;
	final int position;
	final SearchSuggestion item;

	HistoryDeleteClickListener(HomeSuggestionBindCallback holder, int position, SearchSuggestion item) {
		this.holder = holder;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// position is the one captured when the row was bound.
		holder.activity.historyList.remove(position);
		// Re-sorting newest first keeps the order the suggestions show after the swap.
		Collections.sort(holder.activity.historyList, new HistorySearchComparator(this));
		holder.activity.deleteHistory(item.getBody());
		// Short animation for the swap that follows.
		holder.activity.fsv_home_search.setSuggestionsAnimDuration(60);
		holder.activity.fsv_home_search.swapSuggestions(holder.activity.historyList);
	}
}
