/*
 * Styles each suggestion row and sets its right icon. With a blank query the rows come from
 * history and the icon deletes the entry; otherwise the icon is an arrow that copies the
 * suggestion into the query.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.arlib.floatingsearchview.util.Util;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.device.StringUtils;

class HomeSuggestionBindCallback implements SearchSuggestionsAdapter.OnBindSuggestionCallback {
	final HomeSearchActivity activity;

	HomeSuggestionBindCallback(HomeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindSuggestion(View itemView, ImageView leftIcon, TextView textView,
	              SearchSuggestion item, int itemPosition) {
		// The row layout must contain a view with the id right_icon, or findViewById returns null
		// and the calls below fail.
		ImageView rightIcon = itemView.findViewById(R.id.right_icon);
		textView.setTextAppearance(activity, R.style.SearchWidgetStyle);
		itemView.setBackgroundResource(R.drawable.moire_round_bg_gray_searchbackgroundcolor);
		leftIcon.setImageDrawable(Util.getWrappedDrawable(activity, R.drawable.ic_search_black_24dp));
		// The delete button is wired only while searchText is blank.
		if (StringUtils.isBlank(activity.searchText)) {
			// Rows are recycled, so the rotation is reset to 0 here because the other branch turns
			// the icon 45 degrees.
			rightIcon.setRotation(0);
			rightIcon.setImageDrawable(Util.getWrappedDrawable(activity, R.drawable.ic_clear_black_24dp));
			// itemPosition is passed on so the listener can remove that index from historyList.
			rightIcon.setOnClickListener(new HistoryDeleteClickListener(this, itemPosition, item));
		} else {
			// A reused row gets the search view's move-up arrow back, which puts the suggestion
			// into the query.
			rightIcon.setRotation(45);
			rightIcon.setImageDrawable(Util.getWrappedDrawable(activity, R.drawable.ic_arrow_back_black_24dp));
			rightIcon.setOnClickListener(v -> activity.fsv_home_search.setSearchText(item.getBody()));
		}
	}
}
