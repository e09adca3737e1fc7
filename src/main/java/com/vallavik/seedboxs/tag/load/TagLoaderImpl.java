/*
 * Fetches the magnetic tag list through a Retrofit service using RequestPresenter's request
 * helper, and TagResultListener turns the reply into view calls.
 */
package com.vallavik.seedboxs.tag.load;

import com.vallavik.seedboxs.api.MagneticTagService;
import com.vallavik.seedboxs.tag.view.TagView;
import com.vallavik.seedboxs.resource.BaseView;
import com.vallavik.seedboxs.resource.RequestPresenter;

import retrofit2.Retrofit;

public class TagLoaderImpl extends RequestPresenter implements TagLoader {

    private MagneticTagService service;
    TagView view;
    public TagLoaderImpl(BaseView view, String typeCode) {
        super(view, typeCode);
    }

    @Override
    public void load() {
        // service is set only in inject, so load needs inject to have run first. A baseView that
        // is not a TagView fails the cast there.
        request(service.getMagneticTags(), new TagResultListener(this));
    }

    @Override
    protected void inject(Retrofit retrofit) {
        service=retrofit.create(MagneticTagService.class);
        view= (TagView) baseView;
    }

}
