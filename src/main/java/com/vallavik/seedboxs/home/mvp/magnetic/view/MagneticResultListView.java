package com.vallavik.seedboxs.home.mvp.magnetic.view;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.resource.BaseView;

import java.util.List;

/**
 * 搜索结果列表视图: 加载中, 一页结果, 失败
 */
public interface MagneticResultListView extends BaseView<List<MagneticItemModel>> {
}
