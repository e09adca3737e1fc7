/*
 * Styles each row of the floating search suggestions with a subhead text style, a shadow
 * background and a history icon. It adds a delete button only while the query is blank, when the
 * rows are saved history entries. The delete button gets a RemoveSuggestionListener that keeps the
 * row's position and suggestion.
 */
package com.vallavik.seedboxs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.util.Util;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.vallavik.seedboxs.device.StringUtils;

class SuggestionBindCallback implements SearchSuggestionsAdapter.OnBindSuggestionCallback {

    final MainActivity activity;

    SuggestionBindCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, SearchSuggestion item, int itemPosition) {
        // The right icon is looked up inside the row view because the callback receives only the
        // left icon and the text view.
        ImageView rightIcon = suggestionView.findViewById(android.support.v4.R.id.right_icon);
        textView.setTextAppearance(activity, R.style.TextAppearance_AppCompat_Subhead);
        suggestionView.setBackgroundResource(R.drawable.dropshadow);
        leftIcon.setImageDrawable(Util.getWrappedDrawable(activity, R.drawable.ic_history_black_24dp));
        // With an empty query the suggestions are history entries, which can be deleted
        if (StringUtils.isBlank(activity.lastQuery)) {
            Drawable deleteImage = Util.getWrappedDrawable(activity, R.drawable.delete);
            // Rotation is reset to 0 so the delete icon is drawn upright whatever rotation the
            // icon view had before.
            rightIcon.setRotation(0);
            rightIcon.setImageDrawable(deleteImage);
            // The listener keeps this callback, which gives it access to the activity's history
            // list and search view, along with the row index and suggestion.
            rightIcon.setOnClickListener(new RemoveSuggestionListener(this, itemPosition, item));
        }
    }
}
