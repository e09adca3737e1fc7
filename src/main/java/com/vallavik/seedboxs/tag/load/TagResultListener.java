/*
 * Maps the tag request's outcomes onto the owner's TagView: a non-empty list succeeds, an empty
 * one gives 510 NO_DATA, a failure gives 333 LOAD_FAILED, and error codes pass through unchanged.
 */
package com.vallavik.seedboxs.tag.load;

import com.android.model.MagneticTagModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.resource.RequestPresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

class TagResultListener extends RequestPresenter.RequestResultObserverableListener {
    final TagLoaderImpl owner;
    TagResultListener(TagLoaderImpl owner){
        // The listener is an inner class of RequestPresenter, so owner is given as its enclosing
        // instance.
        owner.super();
        this.owner=owner;
    }

    @Override
    public void onResponse(Disposable disposable, Object object) {
        List<MagneticTagModel> models = (List<MagneticTagModel>) object;
        if(models.size()==0){
            owner.view.error(510, ErrorCodes.NO_DATA);
        }else{
            owner.view.onSuccess(models);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Disposable disposable, Throwable t) {
        owner.view.error(333,ErrorCodes.LOAD_FAILED);
    }

    @Override
    public void onError(int code, String message) {
        owner.view.error(code,message);
    }
}
