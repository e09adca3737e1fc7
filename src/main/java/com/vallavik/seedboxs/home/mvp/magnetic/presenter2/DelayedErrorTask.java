/*
 * Runs on a background thread for a first-page search with no network. It sleeps 800 ms so the UI
 * thread never blocks, then posts ReportErrorTask.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

// Waits briefly, then reports the missing network on the UI thread.
class DelayedErrorTask implements Runnable {

    final MagneticPresenterImpl presenter;

    DelayedErrorTask(MagneticPresenterImpl magneticPresenterImpl) {
        this.presenter = magneticPresenterImpl;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short. The error is still posted afterwards.
            e.printStackTrace();
        }
        ResUtils.runOnUiThread(new ReportErrorTask(this));
    }

}
