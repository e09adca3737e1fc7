package com.vallavik.seedboxs.home.adapter;

import android.app.Activity;
import android.content.Context;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;

import java.util.List;

/**
 * 磁力列表适配器. 目前只有浏览记录行 (itemType 5): 标题, 大小, 日期; 点击行交给 setItemClickListener 设的监听.
 */
public class MagneticAdapter extends BaseMultiItemQuickAdapter<MagneticAdItemModel, BaseViewHolder> {

    final Context context;
    OnItemClickListener mOnItemClickListener;

    public MagneticAdapter(List<MagneticAdItemModel> data, Activity activity) {
        super(data);
        this.context = activity;
        addItemType(MagneticAdItemModel.HISTORY, R.layout.item_magnetic_history);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagneticAdItemModel item) {
        MagneticItemModel model = item.getMagneticItem();
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_size, model.getFileSize());
        helper.setText(R.id.tv_date, model.getCreateDate());
        helper.getConvertView().setOnClickListener(new ItemClickForwarder(this, helper));
    }
}
