package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

/**
 * Posted from onStart; switches the list view to its loading state.
 */
class CompleteTask implements Runnable {

    final ItemListResponseListener holder;

    CompleteTask(ItemListResponseListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        holder.presenter.resultListView.onLoading();
    }

}
