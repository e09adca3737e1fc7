package com.vallavik.seedboxs.api;

import c.a.j;

import com.android.model.MagneticTagModel;

import g.c.f_2;

import java.util.List;

/**
 * 磁力链标签配置
 */
public interface MagneticTagService {

    /**
     * Loads the magnet tag list from magneticconfig.json.
     */
    @f_2("magneticconfig.json")
    j<List<MagneticTagModel>> getMagneticTags();
}
