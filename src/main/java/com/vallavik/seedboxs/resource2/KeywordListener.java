package com.vallavik.seedboxs.resource2;

/**
 * 选中一个搜索词 (如首页热词) 时回调.
 */
public interface KeywordListener {
    void onKeywordSelected(String keyword);
}
