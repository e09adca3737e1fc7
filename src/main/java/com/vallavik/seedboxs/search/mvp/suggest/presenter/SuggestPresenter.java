/*
 * Two independent lookups feed one SuggestView: a Retrofit call to SuggestService and an
 * asynchronous LitePal query on HistorySearchModel. Each one calls onLoading first. The remote
 * result comes back through RemoteSuggestCallback, as the body or an error code. The local result
 * comes back through HistoryCallback, which only ever delivers a list.
 */
package com.vallavik.seedboxs.search.mvp.suggest.presenter;

import com.android.model.HistorySearchModel;
import com.android.model.SearchSuggestModel;
import com.vallavik.seedboxs.api.SuggestService;
import com.vallavik.seedboxs.resource.RequestPresenter;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.search.mvp.suggest.view.SuggestView;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索建议: searchSuggest 从应用服务器取建议词(中文环境), searchLocal 从搜索历史中取标题含有输入的
 * 记录, 新的在前. 结果都在主线程交给 SuggestView.
 */
public class SuggestPresenter {
    private final SuggestView view;

    public SuggestPresenter(SuggestView view) {
        this.view = view;
    }

    /** 服务器建议 */
    public void searchSuggest(String query) {
        view.onLoading();
        // A SuggestService is created from retrofit() on every call, so each request uses
        // AppConfig's current base URL.
        RequestPresenter.retrofit().create(SuggestService.class)
                .getSuggestions(query).enqueue(new RemoteSuggestCallback(view));
    }

    /** 本地搜索历史 */
    public void searchLocal(String query) {
        view.onLoading();
        // A null query becomes empty and the rest is trimmed, so " abc " matches titles containing
        // "abc" and an empty query gives "%%", matching every title. A '%' or '_' typed by the
        // user acts as a LIKE wildcard.
        LitePal.where("title like ?", "%" + (query == null ? "" : query.trim()) + "%")
                .order("index_time desc")
                .findAsync(HistorySearchModel.class)
                .listen(new HistoryCallback(view));
    }

    static class RemoteSuggestCallback implements Callback<SearchSuggestModel> {
        final SuggestView view;

        RemoteSuggestCallback(SuggestView view) {
            this.view = view;
        }

        @Override
        public void onResponse(Call<SearchSuggestModel> call, Response<SearchSuggestModel> response) {
            if (response.isSuccessful()) {
                view.onSuggestions(response.body());
            } else {
                view.error(response.code(), ErrorCodes.LOAD_FAILED);
            }
        }

        @Override
        public void onFailure(Call<SearchSuggestModel> call, Throwable t) {
            // Any failure without an HTTP response is reported with 333, as ProtocolPresenter
            // does.
            view.error(333, ErrorCodes.LOAD_FAILED);
        }
    }

    static class HistoryCallback implements FindMultiCallback {
        final SuggestView view;

        HistoryCallback(SuggestView view) {
            this.view = view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> void onFinish(List<T> list) {
            // Unchecked cast; it holds because the query was findAsync(HistorySearchModel.class).
            view.onHistory((List<HistorySearchModel>) list);
        }
    }
}
