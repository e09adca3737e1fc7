package com.vallavik.seedboxs.module.mvp.magnetic.view;

import com.vallavik.seedboxs.resource.BaseView;

/**
 * 删除浏览记录的回调: onLoading, onSuccess(提示信息), error
 */
public interface DeleteView extends BaseView<String> {
}
