/*
 * Wires a KeywordView to a KeywordLoaderImpl at construction; load forwards to the loader, which
 * answers synchronously through the view.
 */
package com.vallavik.seedboxs.search.presenter;

import com.vallavik.seedboxs.search.keyword.KeywordLoader;
import com.vallavik.seedboxs.search.keyword.KeywordLoaderImpl;
import com.vallavik.seedboxs.search.view.KeywordView;

public class KeywordPresenter {
    private KeywordLoader loader;
    public KeywordPresenter(KeywordView view){
        loader=new KeywordLoaderImpl(view);
    }

    public void load(){
        loader.load();
    }
}
