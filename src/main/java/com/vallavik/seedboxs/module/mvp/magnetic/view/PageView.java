package com.vallavik.seedboxs.module.mvp.magnetic.view;

import com.android.model.MagneticPageModel;
import com.vallavik.seedboxs.resource.BaseView;

/**
 * 一页浏览记录的回调: onLoading, onSuccess(一页), error(510 无数据, 520 无更多数据)
 */
public interface PageView extends BaseView<MagneticPageModel> {
}
