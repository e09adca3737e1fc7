package com.vallavik.seedboxs.home.adapter;

import android.widget.CheckBox;

import com.android.model.FileTypeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;

import java.util.List;

/**
 * Single-choice list of file types: at most one row is tracked as checked through checkedPosition.
 */
public class FilterFileTypeAdapter extends BaseQuickAdapter<FileTypeModel, BaseViewHolder> {

    /**
     * -1 means no row is checked. convert and FileTypeCheckedListener set it.
     */
    int checkedPosition = -1;

    public FilterFileTypeAdapter(int layoutResId, List<FileTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileTypeModel item) {
        helper.setText(R.id.tv_check_name, item.getName());
        CheckBox box = helper.getView(R.id.cb_check);
        // The listener of the row's earlier binding must not see this row's state.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isCheck());
        if (item.isCheck()) {
            checkedPosition = helper.getAdapterPosition();
        }
        box.setOnCheckedChangeListener(new FileTypeCheckedListener(this, helper, item));
        helper.getConvertView().setOnClickListener(new FileTypeClickListener(this, helper, box));
    }

    /**
     * Unchecks the previously checked row and redraws it, unless it is the row at position. The
     * caller checks the new row.
     */
    void selectItem(int position) {
        if (checkedPosition != -1 && checkedPosition != position) {
            getData().get(checkedPosition).setCheck(false);
            notifyItemChanged(checkedPosition);
        }
    }

    /**
     * The checked type; the first type ("all") while none has been checked.
     */
    public FileTypeModel getSelectedType() {
        return getData().get(checkedPosition == -1 ? 0 : checkedPosition);
    }
}
