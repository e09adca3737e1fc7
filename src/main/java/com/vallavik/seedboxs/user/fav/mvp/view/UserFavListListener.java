package com.vallavik.seedboxs.user.fav.mvp.view;

import com.android.model.UserFavPageModel;
import com.vallavik.seedboxs.resource.BaseView;

/**
 * 一页收藏的回调: onLoading, onSuccess(一页), error(510 无数据, 520 无更多数据)
 */
public interface UserFavListListener extends BaseView<UserFavPageModel> {
}
