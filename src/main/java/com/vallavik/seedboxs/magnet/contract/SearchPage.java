package com.vallavik.seedboxs.magnet.contract;

/**
 * 搜索结果页 (标记接口).
 */
public interface SearchPage {
}
