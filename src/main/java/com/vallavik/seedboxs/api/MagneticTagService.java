/*
 * Retrofit endpoint that fetches magneticconfig.json relative to the base URL and emits the parsed
 * tag list as an RxJava Observable.
 */
package com.vallavik.seedboxs.api;

import com.android.model.MagneticTagModel;

import io.reactivex.Observable;
import retrofit2.http.GET;

import java.util.List;

/**
 * 磁力链标签配置
 */
public interface MagneticTagService {

    @GET("magneticconfig.json")
    Observable<List<MagneticTagModel>> getMagneticTags();
}
