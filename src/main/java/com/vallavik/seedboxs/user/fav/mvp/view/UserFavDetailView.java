package com.vallavik.seedboxs.user.fav.mvp.view;

import com.android.model.UserFavModel;
import com.vallavik.seedboxs.resource.BaseView;

/**
 * 添加收藏, 查询是否已收藏的回调: onLoading, onSuccess(收藏), error(333 未收藏)
 */
public interface UserFavDetailView extends BaseView<UserFavModel> {
}
