/*
 * Reports success to the store's delete view once the asynchronous delete of hash records
 * finishes, whatever row count LitePal passes in.
 */
package com.vallavik.seedboxs.history.store;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

class DeleteHashinfoCallback implements UpdateOrDeleteCallback {
    final HistoryStoreImpl store;
    DeleteHashinfoCallback(HistoryStoreImpl store){
        this.store=store;
    }
    @Override
    public void onFinish(int rowsAffected) {
        store.deleteView.onSuccess(ResUtils.getString(R.string.delete_success));
    }
}
