/*
 * Orders history entries newest first by comparing index_time in descending order; Long.compare
 * avoids the overflow that subtracting two longs could give.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.android.model.HistorySearchModel;

import java.util.Comparator;

class HistorySearchComparator implements Comparator<HistorySearchModel> {
	final HistoryDeleteClickListener listener;

	HistorySearchComparator(HistoryDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int compare(HistorySearchModel lhs, HistorySearchModel rhs) {
		// Newest first: index_time 500 sorts before 300.
		return Long.compare(rhs.getIndex_time(), lhs.getIndex_time());
	}
}
