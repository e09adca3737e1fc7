package com.vallavik.seedboxs.home.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;

import java.util.List;

/**
 * Rows of the bulk-copy dialog: a result's title with a check box. A tap on the row flips the
 * result's check mark; the dialog copies the checked results' magnet links.
 */
public class BulkCopyAdapter extends BaseQuickAdapter<MagneticItemModel, BaseViewHolder> {

    /**
     * Optional: told of each row's new check state.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public BulkCopyAdapter(int layoutResId, List<MagneticItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagneticItemModel item) {
        helper.setText(R.id.tv_check_name, item.getTitle());
        CheckBox box = helper.getView(R.id.cb_check);
        box.setChecked(item.isCheck());
        helper.getConvertView().setOnClickListener(new MagneticCheckClickListener(this, item, box));
    }
}
