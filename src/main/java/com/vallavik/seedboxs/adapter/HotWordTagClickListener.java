/*
 * Forwards a tapped hot-word tag to the home adapter's keywordListener, reading the keyword from
 * the tag's text view rather than from the data list.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;
import android.widget.TextView;

import com.vallavik.seedboxs.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class HotWordTagClickListener implements TagFlowLayout.OnTagClickListener {
    private final HomeHotAdapter adapter;

    HotWordTagClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        TextView keywordView = view.findViewById(R.id.hot_word);
        String keyword = keywordView.getText().toString();

        if (adapter.keywordListener != null) {
            adapter.keywordListener.onKeywordSelected(keyword);
        }
        // Returns true whether or not a listener is set.
        return true;
    }
}
