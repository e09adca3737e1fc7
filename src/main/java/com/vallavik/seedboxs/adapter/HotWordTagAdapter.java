/*
 * Builds one view per hot keyword for the TagFlowLayout, styled by the home adapter's cached night
 * flag, with a stored text color and a marker icon for popular keywords.
 */
package com.vallavik.seedboxs.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.SearchKeyWordModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class HotWordTagAdapter extends TagAdapter<SearchKeyWordModel> {
    private final HomeHotAdapter adapter;

    HotWordTagAdapter(HomeHotAdapter adapter, List<SearchKeyWordModel> data) {

        super(data);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchKeyWordModel
            item) {

        // The view is inflated with tagLayout as parent for its layout params but is not attached;
        // the flow layout adds it.
        View convertView = adapter.inflater.inflate(R.layout.item_hot_word, adapter.tagLayout, false);

        RelativeLayout container = convertView.findViewById(R.id.container);

        if (adapter.nightMode) {
            container.setBackgroundResource(R.drawable.item_bar_night);
        } else {
            container.setBackgroundResource(R.drawable.item_bar);
        }

        // A color of -1 or 0 counts as unset. The random color is stored on the model, so later
        // renders of the same item keep it.
        if (item.getColor() == -1 || item.getColor() == 0) {
            item.setColor(ResUtils.randomColor());
        }

        TextView keyword = convertView.findViewById(R.id.hot_word);
        ImageView icon = convertView.findViewById(R.id.icon);

        // The marker shows only above 300 searches: 301 shows it, while 300 hides it.
        if (item.getSearchCount() > 300) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        keyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        keyword.setTextColor(item.getColor());
        keyword.setText(item.getKeyword());

        return convertView;
    }
}
