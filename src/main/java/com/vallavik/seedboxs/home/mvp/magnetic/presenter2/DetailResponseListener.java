/*
 * Receives a detail search's callbacks from TorrentSearcher and moves each outcome to the UI
 * thread. onStart posts DetailLoadingTask, and onError forwards the code and message through
 * DetailErrorTask. onSuccess parses the JSON into a MagneticHashinfoModel and fills blank fields
 * from the list item it was opened from. It then stamps the time, optionally saves history, and
 * posts DetailInfoTask to validate the result.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.search.TorrentSearcher;

class DetailResponseListener implements TorrentSearcher.SwitchProcessListener {

    final MagneticPresenterImpl presenter;
    final MagneticItemModel model;

    DetailResponseListener(MagneticPresenterImpl magneticPresenterImpl, MagneticItemModel magneticItemModel) {
        this.presenter = magneticPresenterImpl;
        this.model = magneticItemModel;
    }

    @Override
    public void onStart() {
        ResUtils.runOnUiThread(new DetailLoadingTask(this));
    }

    @Override
    public void onSuccess(String json) {
        final MagneticHashinfoModel hashinfo = presenter.gson
                .fromJson(json, MagneticHashinfoModel.class);
        // Gson returns null for null or empty input. DetailInfoTask turns that into the
        // DETAIL_FAILED error.
        if (hashinfo == null) {
            ResUtils.runOnUiThread(new DetailInfoTask(this, null));
            return;
        }
        // The parsed file list is also kept as a JSON string in file_list_info, serialized with
        // the presenter's shared gson.
        hashinfo.setFile_list_info(presenter.gson.toJson(hashinfo.getFileList()));
        // fill fields missing from the detail page with the list item's values
        if (StringUtils.isBlank(hashinfo.getCreateTime())) {
            hashinfo.setCreateTime(model.getCreateDate());
        }
        if (StringUtils.isBlank(hashinfo.getSeeders())) {
            hashinfo.setSeeders(model.getSeeders());
        }
        if (StringUtils.isBlank(hashinfo.getLeechers())) {
            hashinfo.setLeechers(model.getLeechers());
        }
        if (StringUtils.isBlank(hashinfo.getFileSize())) {
            hashinfo.setFileSize(model.getFileSize());
        }
        if (StringUtils.isBlank(hashinfo.getTitle())) {
            hashinfo.setTitle(model.getTitle());
        }
        if (StringUtils.isBlank(hashinfo.getFileType())) {
            hashinfo.setFileType(model.getFileType());
        }
        // add_time is set to the current time on every successful parse. This happens before the
        // history save, so the saved record carries it.
        hashinfo.setAdd_time(TimeUtils.now());
        // History is written only for models with a magnet URL, and only when
        // IS_SAVE_RECORD_HISTORY is on. An unset preference counts as true. The save runs on this
        // callback's thread, before the UI post.
        if (!StringUtils.isBlank(hashinfo.getMagneticUrl())) {
            if (PreferenceUtils.getBoolean("IS_SAVE_RECORD_HISTORY", true)) {
                presenter.saveHistory(hashinfo);
            }
        }
        // Even a model without a magnet URL is posted here; DetailInfoTask decides between success
        // and error.
        ResUtils.runOnUiThread(new DetailInfoTask(this, hashinfo));
    }

    @Override
    public void onError(int code, String message) {
        ResUtils.runOnUiThread(new DetailErrorTask(this, code, message));
    }
}
