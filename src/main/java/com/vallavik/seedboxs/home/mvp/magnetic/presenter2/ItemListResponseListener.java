/*
 * Callback for one result-list search page. onStart posts LoadingTask, and onError posts ErrorTask
 * with the searcher's code and message. onSuccess parses the JSON into a list of MagneticItemModel
 * and posts DeliverItemsTask. DeliverItemsTask uses page to choose between showing results and an
 * empty-result error.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.lang.reflect.Type;
import java.util.List;

class ItemListResponseListener implements TorrentSearcher.SwitchProcessListener {

    final MagneticPresenterImpl presenter;
    final int page;

    ItemListResponseListener(MagneticPresenterImpl magneticPresenterImpl, int page) {
        this.presenter = magneticPresenterImpl;
        this.page = page;
    }

    @Override
    public void onStart() {
        ResUtils.runOnUiThread(new LoadingTask(this));
    }

    @Override
    public void onSuccess(String json) {
        // ItemListTypeToken keeps the List<MagneticItemModel> element type that a raw List class
        // would lose to erasure.
        final Type listType = new ItemListTypeToken(this).getType();
        final List list = presenter.gson.fromJson(json, listType);
        ResUtils.runOnUiThread(new DeliverItemsTask(this, list));
    }

    @Override
    public void onError(int code, String message) {
        ResUtils.runOnUiThread(new ErrorTask(this, code, message));
    }

}
