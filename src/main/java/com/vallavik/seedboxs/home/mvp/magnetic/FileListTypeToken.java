package com.vallavik.seedboxs.home.mvp.magnetic;

import b.d.a.c.a_2;

import com.android.model.MagneticFileModel;

import java.util.List;

// Captures the generic list type for deserializing the file list.
class FileListTypeToken extends a_2<List<MagneticFileModel>> {

    final MagneticDetailActivity.MyMagneticDetailView view;

    /**
     * Subclassing is required because a generic argument survives erasure only in a superclass
     * signature.
     */
    FileListTypeToken(MagneticDetailActivity.MyMagneticDetailView view) {
        this.view = view;
    }

}
