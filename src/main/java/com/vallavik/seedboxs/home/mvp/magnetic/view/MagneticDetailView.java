package com.vallavik.seedboxs.home.mvp.magnetic.view;

import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.BaseView;

/**
 * 详情页视图: 加载中, 详情, 失败
 */
public interface MagneticDetailView extends BaseView<MagneticHashinfoModel> {
}
