/*
 * Posted to the UI thread by ItemListResponseListener.onError. It forwards the searcher's code and
 * message unchanged to the presenter's resultListView.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

class ErrorTask implements Runnable {

    final ItemListResponseListener listener;
    final int code;
    final String message;

    ErrorTask(ItemListResponseListener responseListener, int code, String message) {
        this.listener = responseListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.presenter.resultListView.error(code, message);
    }

}
