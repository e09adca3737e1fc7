/*
 * Messages that presenters pass along with a numeric code to a view's error callback. Here
 * LOAD_FAILED goes with HTTP codes or 333, and NO_DATA and NO_MORE_DATA go with 510 and 520.
 */
package com.vallavik.seedboxs.resource.error;

/**
 * 错误信息, 与错误码一起回调给视图: 333 加载失败, 510 无数据, 520 无更多数据, 530 无更多结果
 */
public interface ErrorCodes {
    String LOAD_FAILED = "Loading failed";
    String NO_DATA = "No data";
    String NO_MORE_DATA = "No more data";
    String NO_RESULT = "No results";
    String NO_MORE_RESULT = "No more results";
    String LOAD_MORE_FAILED = "Loading more failed";
    String SEARCH_FAILED = "Search failed";
    String DETAIL_FAILED = "Loading the details failed";
    String NO_NETWORK = "No network connection";
}
