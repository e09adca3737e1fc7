/*
 * BaseView typed for the list of search keyword models that KeywordLoaderImpl delivers.
 */
package com.vallavik.seedboxs.search.view;

import com.android.model.SearchKeyWordModel;
import com.vallavik.seedboxs.resource.BaseView;

import java.util.List;

public interface KeywordView extends BaseView<List<SearchKeyWordModel>> {
}
