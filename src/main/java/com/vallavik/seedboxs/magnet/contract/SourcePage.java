package com.vallavik.seedboxs.magnet.contract;

/**
 * 单个站点的结果页 (标记接口).
 */
public interface SourcePage {
}
