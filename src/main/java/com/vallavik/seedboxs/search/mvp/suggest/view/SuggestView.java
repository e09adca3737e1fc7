/*
 * SuggestPresenter calls onLoading before each lookup. It then calls onSuggestions or onHistory
 * with the result, or error with an HTTP code or 333.
 */
package com.vallavik.seedboxs.search.mvp.suggest.view;

import com.android.model.HistorySearchModel;
import com.android.model.SearchSuggestModel;

import java.util.List;

/**
 * 搜索建议回调: 开始加载, 服务器建议, 本地搜索历史, 失败(错误码, 错误信息)
 */
public interface SuggestView {

    void onLoading();

    void onSuggestions(SearchSuggestModel suggestModel);

    void onHistory(List<HistorySearchModel> historyList);

    void error(int code, String message);
}
