package com.vallavik.seedboxs.home.mvp.magnetic.presenter2;

import b.d.a.c.a_2;

import com.android.model.MagneticItemModel;

import java.util.List;

// Captures the generic list type for deserializing search results.
class ItemListTypeToken extends a_2<List<MagneticItemModel>> {

    final ItemListResponseListener listener;

    /**
     * A new instance is created for each response in ItemListResponseListener.onSuccess.
     */
    ItemListTypeToken(ItemListResponseListener itemListResponseListener) {
        this.listener = itemListResponseListener;
    }

}
