package com.vallavik.seedboxs.common.callback;

/**
 * 标记可切换日间/夜间模式的对象 (首页适配器).
 */
public interface NightModeCallback {
}
