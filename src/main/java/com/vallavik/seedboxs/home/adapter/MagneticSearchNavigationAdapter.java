package com.vallavik.seedboxs.home.adapter;

import android.widget.ImageView;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;

import java.util.List;

/**
 * Site list rows: icon, tab name, root URL and a switch that turns the site on or off.
 */
public class MagneticSearchNavigationAdapter extends BaseQuickAdapter<SiteType, BaseViewHolder> {

    public MagneticSearchNavigationAdapter(int layoutResId, List<SiteType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteType item) {
        // A site without its own icon (-1) keeps the layout's placeholder.
        if (item.getIcon() > 0) {
            ((ImageView) helper.getView(R.id.iv_site_icon)).setImageResource(item.getIcon());
        }
        helper.setText(R.id.tv_tab_name, item.getTabName());
        helper.setText(R.id.tv_root_url, item.getBaseUrl());
        Switch switchView = helper.getView(R.id.switch_site_enabled);
        switchView.setChecked(item.isEnabled());
        switchView.setOnClickListener(new SwitchClickListener(this, switchView, item));
    }
}
