/*
 * Maps each detail row type to its own layout and fills it from the row's hashinfo model, or from
 * the file model for file rows. The two content types share setContent for size and date. One then
 * adds popularity and file count, the other seeders and leechers. The file list title row gets no
 * binding, so its layout shows exactly as inflated.
 */
package com.vallavik.seedboxs.home.adapter;

import android.app.Activity;

import com.android.model.MagneticDetailModel;
import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.R;

import java.util.List;

/**
 * The rows of the magnet detail screen: the header (title and link), the content row (size,
 * date, and popularity and file count, or seeders and leechers), the file list title and one row
 * per file.
 */
public class MagneticDetailAdapter extends BaseMultiItemQuickAdapter<MagneticDetailModel, BaseViewHolder> {

    private final Activity activity;

    /**
     * The activity resolves the format strings that convert fills.
     */
    public MagneticDetailAdapter(List<MagneticDetailModel> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(MagneticDetailModel.HEADER, R.layout.item_magnetic_detail_header);
        addItemType(MagneticDetailModel.CONTENT, R.layout.item_magnetic_detail_content);
        addItemType(MagneticDetailModel.CONTENT_US, R.layout.item_magnetic_detail_content_us);
        addItemType(MagneticDetailModel.FILETITLE, R.layout.item_magnetic_detail_filetitle);
        addItemType(MagneticDetailModel.FILELIST, R.layout.item_magnetic_detail_filelist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagneticDetailModel item) {
        // Read for every row, file rows included, but only the header and content cases use it.
        MagneticHashinfoModel hashinfo = item.getMagneticHashinfo();
        switch (item.getItemType()) {
            case MagneticDetailModel.HEADER:
                helper.setText(R.id.tv_detail_title, hashinfo.getTitle());
                helper.setText(R.id.tv_detail_magnet, hashinfo.getMagnetic_source_url());
                break;
            case MagneticDetailModel.CONTENT:
                setContent(helper, hashinfo);
                helper.setText(R.id.tv_detail_hot, activity.getString(R.string.detail_hot, hashinfo.getHotNumber()));
                helper.setText(R.id.tv_detail_file_num, activity.getString(R.string.detail_file_num, hashinfo.getFileNum()));
                break;
            case MagneticDetailModel.CONTENT_US:
                setContent(helper, hashinfo);
                helper.setText(R.id.tv_detail_seeders, activity.getString(R.string.detail_seeders, hashinfo.getSeeders()));
                helper.setText(R.id.tv_detail_leechers, activity.getString(R.string.detail_leechers, hashinfo.getLeechers()));
                break;
            // Only this case reads the file model; the size string is shown as given.
            case MagneticDetailModel.FILELIST:
                MagneticFileModel file = item.getMagneticFile();
                helper.setText(R.id.tv_file_name, file.getName());
                helper.setText(R.id.tv_file_size, file.getSize());
                break;
            // FILETITLE lands here, so nothing on that row is changed.
            default:
                break;
        }
    }

    /**
     * Shared by both content layouts, which must therefore both contain tv_detail_size and
     * tv_detail_date.
     */
    private void setContent(BaseViewHolder helper, MagneticHashinfoModel hashinfo) {
        helper.setText(R.id.tv_detail_size, activity.getString(R.string.detail_size, hashinfo.getFileSize()));
        helper.setText(R.id.tv_detail_date, activity.getString(R.string.detail_date, hashinfo.getCreateTime()));
    }
}
