package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

/**
 * Forwards the detail error code and message unchanged to detailView on the UI thread.
 */
class DetailErrorTask implements Runnable {

    final DetailResponseListener listener;
    final int code;
    final String message;

    DetailErrorTask(
            DetailResponseListener detailResponseListener,
            int code, String message) {
        this.listener = detailResponseListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.presenter.detailView.error(code, message);
    }

}
