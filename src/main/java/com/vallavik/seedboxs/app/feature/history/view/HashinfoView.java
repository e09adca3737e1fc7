package com.vallavik.seedboxs.app.feature.history.view;

import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.BaseView;

/**
 * 一条浏览记录或收藏的回调: onLoading, onSuccess(记录), error(333 加载失败)
 */
public interface HashinfoView extends BaseView<MagneticHashinfoModel> {
}
