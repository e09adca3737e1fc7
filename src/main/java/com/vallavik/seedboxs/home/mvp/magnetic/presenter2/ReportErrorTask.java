package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

/**
 * Runs on the UI thread and reports 420 with NO_NETWORK to the result list view.
 */
class ReportErrorTask implements Runnable {

    final DelayedErrorTask task;

    ReportErrorTask(DelayedErrorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.resultListView.error(420,
                ErrorCodes.NO_NETWORK);
    }

}
