package com.vallavik.seedboxs.home.mvp.magnetic;

import com.google.gson.reflect.TypeToken;

import com.android.model.MagneticFileModel;

import java.util.List;

// Captures the generic list type for deserializing the file list.
class FileListTypeToken extends TypeToken<List<MagneticFileModel>> {

    final MagneticDetailActivity.MyHashinfoView view;

    /**
     * Subclassing is required because a generic argument survives erasure only in a superclass
     * signature.
     */
    FileListTypeToken(MagneticDetailActivity.MyHashinfoView view) {
        this.view = view;
    }

}
