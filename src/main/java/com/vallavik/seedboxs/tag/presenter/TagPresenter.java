/*
 * Builds a TagLoaderImpl for the given view with AppConfig.TAG_TYPE_CODE and forwards load to it;
 * results reach the view through TagResultListener.
 */
package com.vallavik.seedboxs.tag.presenter;

import com.vallavik.seedboxs.tag.load.TagLoader;
import com.vallavik.seedboxs.tag.load.TagLoaderImpl;
import com.vallavik.seedboxs.tag.view.TagView;
import com.vallavik.seedboxs.resource.AppConfig;

public class TagPresenter {
    private TagLoader loader;
    public TagPresenter(TagView view){
        loader=new TagLoaderImpl(view, AppConfig.TAG_TYPE_CODE);
    }

    public void load(){
        loader.load();
    }
}
