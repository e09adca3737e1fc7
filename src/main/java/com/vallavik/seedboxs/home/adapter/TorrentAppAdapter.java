/*
 * Binds download-client models to list rows: each row shows the client's name and an icon found
 * from its package name through MagnetClients, loaded with a cross-fade.
 */
package com.vallavik.seedboxs.home.adapter;

import android.widget.ImageView;

import com.android.model.DefaultDownloadModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.core.base.ImageLoader;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.MagnetClients;

import java.util.List;

public class TorrentAppAdapter extends BaseQuickAdapter<DefaultDownloadModel, BaseViewHolder> {

    /**
     * The layout must contain tv_app_title and iv_app_icon, which convert looks up on each bind.
     */
    public TorrentAppAdapter(int layoutResId, List<DefaultDownloadModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultDownloadModel model) {
        helper.setText(R.id.tv_app_title, model.getName());
        ImageView iconView = helper.getView(R.id.iv_app_icon);
        // The icon request targets the row's image view and uses the context from ResUtils, not
        // the adapter's.
        ImageLoader.with(ResUtils.getContext())
                .load(MagnetClients.getAppIcon(model.getPackageName()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iconView);
    }
}
