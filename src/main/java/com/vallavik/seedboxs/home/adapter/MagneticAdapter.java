/*
 * Binds one row layout for three item types and builds separate listeners for each row's actions
 * on every bind. convert first refreshes a favourite's magnet item, then fills the title, size,
 * date and a peers line, with the current keyword coloured red in the title. setKeyword only
 * stores the word, so rows already bound keep their old highlighting until they are bound again.
 */
package com.vallavik.seedboxs.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.device.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * Magnet list rows of the search results (type 1), the favourites (type 3) and the history
 * (type 5): title, size, date and peers, with copy, share and open-source actions. A row click
 * goes to the listener set with setItemClickListener. A favourite row reads its record from the
 * store on each bind.
 */
public class MagneticAdapter extends BaseMultiItemQuickAdapter<MagneticAdItemModel, BaseViewHolder> {

    final Context context;
    OnItemClickListener mOnItemClickListener;
    private String keyword;

    public MagneticAdapter(List<MagneticAdItemModel> data, Activity activity) {
        super(data);
        this.context = activity;
        addItemType(MagneticAdItemModel.DATA, R.layout.item_home_magnetic);
        addItemType(MagneticAdItemModel.FAV, R.layout.item_home_magnetic);
        addItemType(MagneticAdItemModel.HISTORY, R.layout.item_home_magnetic);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The search text, highlighted in the titles.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagneticAdItemModel item) {
        // Overwrites the item's magnet item on every bind, so a favourite always shows the current
        // data of its user record.
        if (item.getItemType() == MagneticAdItemModel.FAV) {
            item.setMagneticItem(item.getUserFavModel().getMagnetic());
        }
        MagneticItemModel model = item.getMagneticItem();
        helper.setText(R.id.tv_title, highlight(model.getTitle()));
        helper.setText(R.id.tv_size, model.getFileSize());
        helper.setText(R.id.tv_date, model.getCreateDate());
        // A blank or "-1" seeders value switches the row to the popularity number. For example,
        // seeders "12" and leechers "3" go into row_peers, while seeders "-1" uses detail_hot.
        if (StringUtils.isBlank(model.getSeeders()) || "-1".equals(model.getSeeders())) {
            helper.setText(R.id.tv_peers, context.getString(R.string.detail_hot, model.getHotNumber()));
        } else {
            helper.setText(R.id.tv_peers, context.getString(R.string.row_peers, model.getSeeders(), model.getLeechers()));
        }
        helper.getView(R.id.tv_share).setOnClickListener(new MagneticShareClickListener(this, model));
        helper.getView(R.id.tv_copy).setOnClickListener(new CopyUrlClickListener(this, model));
        helper.getView(R.id.tv_source).setOnClickListener(new OpenSourceClickListener(this, model));
        helper.getConvertView().setOnClickListener(new ItemClickForwarder(this, helper));
    }

    /**
     * Returns the title unchanged when it is null or the keyword is blank. Matching ignores case
     * by lowering both strings with the root locale.
     */
    private CharSequence highlight(String title) {
        if (title == null || StringUtils.isBlank(keyword)) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        String lower = title.toLowerCase(Locale.ROOT);
        String word = keyword.toLowerCase(Locale.ROOT);
        // Each search resumes after the previous match, so matches never overlap: title "Abc abc"
        // with keyword "ABC" colours 0 to 3 and 4 to 7.
        for (int i = lower.indexOf(word); i >= 0; i = lower.indexOf(word, i + word.length())) {
            text.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.colorRed)), i, i + word.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
