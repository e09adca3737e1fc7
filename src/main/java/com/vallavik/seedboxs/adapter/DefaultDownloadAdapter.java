/*
 * Lists download targets as rows showing a name, a package name and a QR code image loaded from
 * MagnetClients.getQrCodeUrl. convert restores each row's checkbox from its model and records the
 * checked position. Tapping a row calls resetCheck to uncheck the old row, then checks the new
 * box, whose DownloadCheckListener stores the new position and the model state. getSelectedModel
 * reads the model at that stored position.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.model.DefaultDownloadModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.core.base.ImageLoader;
import com.vallavik.seedboxs.magnet.MagnetClients;

import java.util.List;

public class DefaultDownloadAdapter extends BaseQuickAdapter<DefaultDownloadModel, BaseViewHolder> {

    /**
     * Adapter position of the checked row, or -1 when none has been recorded.
     */
    int checkedPosition = -1;

    public DefaultDownloadAdapter(int layoutResId, List<DefaultDownloadModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultDownloadModel item) {

        helper.setText(R.id.name, item.getName());

        CheckBox box = helper.getView(R.id.checkbox);
        LinearLayout item_container = helper.getView(R.id.item_container);


        ImageView iv_qrcode = helper.getView(R.id.iv_qrcode);
        TextView tv_path = helper.getView(R.id.tv_path);

        iv_qrcode.setVisibility(View.VISIBLE);
        // A blank package name shows the unknow string resource instead.
        tv_path.setText(StringUtils.isBlank(item.getPackageName()) ? ResUtils.getString(R.string.unknow) : item.getPackageName());


        // The listener of the item this row showed before is taken off first, or setChecked
        // would write this item's state into that item.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isCheck());
        if (item.isCheck()) {
            // Rebinding a checked row keeps checkedPosition in step with the data.
            checkedPosition = helper.getAdapterPosition();
        }

        ImageLoader.with(ResUtils.getContext())
                .load(MagnetClients.getQrCodeUrl(item.getPackageName()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_qrcode);

        box.setOnCheckedChangeListener(new DownloadCheckListener(this, helper, item));

        item_container.setOnClickListener(new DownloadItemClickListener(this, helper, box));

    }

    /**
     * Unchecks and rebinds the previously checked row unless it is the tapped one. For example,
     * with checkedPosition 1, a tap on row 3 clears item 1, while a tap on row 1 changes nothing.
     */
    final void resetCheck(int position) {
        if (checkedPosition != -1 && checkedPosition != position) {
            getData().get(checkedPosition).setCheck(false);
            notifyItemChanged(checkedPosition);
        }
    }

    public DefaultDownloadModel getSelectedModel() {
        // Returns null when no position has been recorded.
        if (checkedPosition != -1) {
            return getData().get(checkedPosition);
        }
        return null;
    }
}
