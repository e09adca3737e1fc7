package com.vallavik.seedboxs.user.fav.mvp.view;

import com.vallavik.seedboxs.resource.BaseView;

/**
 * 取消收藏的回调: onLoading, onSuccess(提示信息), error(333 不在收藏中)
 */
public interface UserFavDeleteListener extends BaseView<String> {
}
