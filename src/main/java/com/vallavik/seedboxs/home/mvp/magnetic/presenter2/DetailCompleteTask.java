package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

/**
 * Posted from DetailResponseListener.onStart; puts detailView into its loading state.
 */
class DetailCompleteTask implements Runnable {


    final DetailResponseListener holder;

    DetailCompleteTask(DetailResponseListener responseListener) {
        this.holder = responseListener;
    }

    @Override
    public void run() {
        holder.presenter.detailView.onLoading();
    }

}
