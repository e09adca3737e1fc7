package com.vallavik.seedboxs.api;

import com.android.model.SearchSuggestModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索建议: 以 q 开头的词, 返回 {"q": q, "g": [{"q": 词}, ...]}
 */
public interface SuggestService {
    @GET("suggest")
    Call<SearchSuggestModel> getSuggestions(@Query("q") String query);
}
