/*
 * Hands the first MagneticHashinfoModel matched by loadHashinfo to the hash info view, or reports
 * error 333 with LOAD_FAILED when no row matched and the result is null.
 */
package com.vallavik.seedboxs.history.store;

import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.litepal.crud.callback.FindCallback;

class HashinfoFindCallback implements FindCallback {
    final HistoryStoreImpl store;

    HashinfoFindCallback(HistoryStoreImpl store){
        this.store=store;
    }
    @Override
    public <T> void onFinish(T result) {
        MagneticHashinfoModel model= (MagneticHashinfoModel) result;
        if(model==null){
            store.hashinfoView.error(333, ErrorCodes.LOAD_FAILED);
        }else{
            store.hashinfoView.onSuccess(model);
        }
    }
}
