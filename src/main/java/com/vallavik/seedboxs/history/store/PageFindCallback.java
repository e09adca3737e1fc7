/*
 * Carries pageCount and page across the asynchronous page query and passes the found rows, as a
 * raw list, to the store's publishPage.
 */
package com.vallavik.seedboxs.history.store;

import java.util.List;

import org.litepal.crud.callback.FindMultiCallback;

class PageFindCallback implements FindMultiCallback {
    final HistoryStoreImpl store;
    final int pageCount;
    final int page;
    PageFindCallback(HistoryStoreImpl store, int pageCount, int page){
        this.store=store;
        this.pageCount=pageCount;
        this.page=page;
    }

    @Override
    public <T> void onFinish(List<T> list) {
        store.publishPage((List) list,pageCount,page);
    }
}
