/*
 * Runnable that puts the result list view into its loading state, reached through the listener's
 * presenter.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

class LoadingTask implements Runnable {

    final ItemListResponseListener listener;

    LoadingTask(ItemListResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.presenter.resultListView.onLoading();
    }

}
