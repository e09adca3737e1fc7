/*
 * Runs on the UI thread with the list parsed by ItemListResponseListener and passes it to the
 * presenter's resultListView.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

import java.util.List;

class DeliverItemsTask implements Runnable {

    final ItemListResponseListener listener;
    final List items;

    DeliverItemsTask(ItemListResponseListener responseListener, List list) {
        this.listener = responseListener;
        this.items = list;
    }

    @Override
    public void run() {
        // Null and empty lists both count as failures. The page picks 520 with
        // LOAD_MORE_FAILED for pages above 1, otherwise 510 with NO_RESULT.
        if (items != null && items.size() > 0) {
            listener.presenter.resultListView.onSuccess(items);
        } else {
            // Example: page 3 returning an empty list reports 520 LOAD_MORE_FAILED. Page 1
            // returning null reports 510 NO_RESULT.
            if (listener.page > 1) {
                listener.presenter.resultListView.error(520,
                        ErrorCodes.LOAD_MORE_FAILED);
            } else {
                listener.presenter.resultListView.error(
                        510,
                        ErrorCodes.NO_RESULT);
            }
        }
    }

}
