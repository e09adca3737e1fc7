package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import com.google.gson.reflect.TypeToken;

import com.android.model.MagneticItemModel;

import java.util.List;

// Captures the generic list type for deserializing search results.
class ItemListTypeToken extends TypeToken<List<MagneticItemModel>> {

    final ItemListResponseListener listener;

    /**
     * A new instance is created for each response in ItemListResponseListener.onSuccess.
     */
    ItemListTypeToken(ItemListResponseListener itemListResponseListener) {
        this.listener = itemListResponseListener;
    }

}
