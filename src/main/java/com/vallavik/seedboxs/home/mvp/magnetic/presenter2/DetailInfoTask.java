/*
 * UI-thread step that checks the parsed detail model and reports it to the presenter's detailView.
 * It sends success only when a model exists and its magnet URL is not blank.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.device.StringUtils;

class DetailInfoTask implements Runnable {

    final DetailResponseListener listener;
    final MagneticHashinfoModel model;

    DetailInfoTask(DetailResponseListener detailResponseListener,
                  MagneticHashinfoModel hashinfo) {
        this.listener = detailResponseListener;
        this.model = hashinfo;
    }

    @Override
    public void run() {
        if (model != null) {
            // A model without a magnet URL gets the same 333 DETAIL_FAILED report as a null model,
            // so the view sees one error for both cases.
            if (StringUtils.isBlank(model.getMagneticUrl())) {
                listener.presenter.detailView.error(
                        333,
                        ErrorCodes.DETAIL_FAILED);
            } else {
                listener.presenter.detailView.onSuccess(model);
            }
        } else {
            listener.presenter.detailView.error(
                    333,
                    ErrorCodes.DETAIL_FAILED);
        }
    }

}
