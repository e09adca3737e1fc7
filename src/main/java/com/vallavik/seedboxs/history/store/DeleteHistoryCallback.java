/*
 * Reports success to the store's delete view when the BrowserHistoryDate delete finishes; together
 * with deleteByDate's record delete, the view gets two success calls for each date.
 */
package com.vallavik.seedboxs.history.store;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

class DeleteHistoryCallback implements UpdateOrDeleteCallback {
    final HistoryStoreImpl store;
    DeleteHistoryCallback(HistoryStoreImpl store){
        this.store=store;
    }
    @Override
    public void onFinish(int rowsAffected) {
        store.deleteView.onSuccess(ResUtils.getString(R.string.delete_success));
    }
}
