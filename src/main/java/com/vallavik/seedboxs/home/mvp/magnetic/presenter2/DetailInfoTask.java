package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.device.StringUtils;

class DetailInfoTask implements Runnable {

    final DetailResponseListener holder;
    final MagneticHashinfoModel model;

    DetailInfoTask(DetailResponseListener detailResponseListener,
                  MagneticHashinfoModel hashinfo) {
        this.holder = detailResponseListener;
        this.model = hashinfo;
    }

    @Override
    public void run() {
        // A missing model and a model without a magnet URL both report 333 with DETAIL_FAILED.
        // Only a model with a magnet URL is shown.
        if (model != null) {
            if (StringUtils.isBlank(model.getMagneticUrl())) {
                holder.presenter.detailView.error(
                        333,
                        ErrorCodes.DETAIL_FAILED);
            } else {
                holder.presenter.detailView.onSuccess(model);
            }
        } else {
            holder.presenter.detailView.error(
                    333,
                    ErrorCodes.DETAIL_FAILED);
        }
    }

}
