/*
 * Background task that decodes the zfb_red_packet drawable with ResUtils.getBitmap and hands it to
 * ImageUtils.saveBitmap, along with the hosting activity and a fixed name.
 */
package com.vallavik.seedboxs.adapter;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.util.ImageUtils;

class QrCodeSaveTask implements Runnable {
    private final HomeHotAdapter adapter;

    QrCodeSaveTask(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ImageUtils.saveBitmap(adapter.activity, ResUtils.getBitmap(R.drawable.zfb_red_packet), "天天领红包二维码");
    }
}
