package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

/**
 * Posted from DetailResponseListener.onStart; puts detailView into its loading state.
 */
class DetailLoadingTask implements Runnable {


    final DetailResponseListener listener;

    DetailLoadingTask(DetailResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public void run() {
        listener.presenter.detailView.onLoading();
    }

}
