package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

/**
 * Runs on the UI thread and reports 420 with NO_NETWORK to the result list view.
 */
class ReportErrorTask implements Runnable {

    final DelayedErrorTask client;

    ReportErrorTask(DelayedErrorTask client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.presenter.resultListView.error(420,
                ErrorCodes.NO_NETWORK);
    }

}
