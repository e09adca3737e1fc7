/*
 * Favourites screen that loads the user's favourites page by page into a RecyclerView, with
 * pull-to-refresh, load-more, swipe handling and a status view for the loading, empty and error
 * states. Two UserFavLoader instances are used: listLoader feeds MyUserFavListView, which turns
 * each page into FAV-typed adapter items, and deleteLoader only reports the result of a delete as
 * a toast through MyDeleteUserFavView. pageNum is the page last requested; onLoadMoreRequested
 * raises it, a failed load-more lowers it again, and resetList returns it to 1. The fields are
 * package-private so same-package listener classes can use them.
 */
package com.vallavik.seedboxs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.model.MagneticAdItemModel;
import com.android.model.UserFavModel;
import com.android.model.UserFavPageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.resource.callback.DragItemTouchHelper;
import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.widget.dialog.LoadingDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;
import com.vallavik.seedboxs.user.fav.mvp.presenter.UserFavLoader;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDeleteListener;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页
 */
public class UserFavActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_fav;
    }

    Toolbar toolbar;
    RelativeLayout containerLayout;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    UserFavLoader listLoader;
    UserFavLoader deleteLoader;
    /**
     * The last page received, null until the first success; onLoading uses it to tell the first
     * load from later ones, and onLoadMoreRequested waits for it.
     */
    UserFavPageModel currentPage;
    StatusView statusView;
    MagneticAdapter adapter;
    /**
     * Starts at -1; onActivityResult redraws the row at this position.
     */
    int lastPosition = -1;
    LoadingDialog loadingDialog;
    int pageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initWindow(this);

        toolbar = findViewById(R.id.toolbar);
        containerLayout = findViewById(R.id.containerLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The status view is appended as the last child of containerLayout, so it draws over the
        // list; its reload goes to UserFavReloadCallback.
        StatusView.Builder builder = StatusView.newBuilder(this);
        builder.setDefaultViews();
        builder.setReloadCallback(new UserFavReloadCallback(this));
        statusView = builder.build();
        containerLayout.addView(statusView.getView(), containerLayout.getChildCount());
    }

    @Override
    public void initData(Bundle bundle) {
        listLoader = new UserFavLoader(new MyUserFavListView());
        deleteLoader = new UserFavLoader(new MyDeleteUserFavView());
        // Paging restarts at page 1 each time the data is set up.
        pageNum = 1;
        listLoader.loadPage(pageNum);
        initAdapter();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        adapter.setItemClickListener(new UserFavItemClickListener(this));
        refreshLayout.setOnRefreshListener(new UserFavRefreshListener(this));
        toolbar.setNavigationOnClickListener(new UserFavBackClickListener(this));
    }

    class MyUserFavListView implements UserFavListListener {

        @Override
        public void onLoading() {
            // Only the very first load shows the full loading view; later pages rely on the
            // adapter's load-more footer.
            if (currentPage == null) {
                statusView.showLoading();
            }
        }

        @Override
        public void error(int errorCode, String message) {
            switch (errorCode) {
                // 510 is handled as an empty list: the shown rows are cleared and the empty view
                // appears.
                case 510:
                    resetList();
                    refreshLayout.setRefreshing(false);
                    statusView.showEmpty();
                    break;
                // 530 ends load-more and leaves the loaded rows in place.
                case 530:
                    adapter.loadMoreEnd();
                    break;
                case 520:
                    // The retry asks for the failed page again.
                    pageNum -= 1;
                    adapter.loadMoreFail();
                    break;
                // Any other code hides the list and lets ErrorHandler choose what the status view
                // shows.
                default:
                    refreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    ErrorHandler.handle(errorCode, statusView);
                    break;
            }
        }

        @Override
        public void onSuccess(UserFavPageModel result) {
            currentPage = result;
            refreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
            statusView.showContent();
            // Nothing is cleared here, so each page is added after the rows already shown; a page
            // of 10 favourites adds 10 FAV rows.
            List<UserFavModel> results = result.getResults();
            List<MagneticAdItemModel> items = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                UserFavModel userFavModel = results.get(i);
                MagneticAdItemModel magneticAdItemModel = new MagneticAdItemModel();
                magneticAdItemModel.setItemType(MagneticAdItemModel.FAV);
                magneticAdItemModel.setUserFavModel(userFavModel);
                items.add(magneticAdItemModel);
            }
            adapter.addData(items);
            // Lets the adapter ask for the next page again.
            adapter.loadMoreComplete();
        }
    }

    class MyDeleteUserFavView implements UserFavDeleteListener {

        @Override
        public void onLoading() {

        }

        @Override
        public void error(int errorCode, String message) {
            ToastUtils.show(ResUtils.getString(R.string.cancel_fav_fail));
        }

        @Override
        public void onSuccess(String result) {
            ToastUtils.show(ResUtils.getString(R.string.cancel_fav_success));
        }
    }

    /**
     * The null check lets this run before initAdapter has created the adapter; the list is emptied
     * in place and then redrawn.
     */
    final void resetList() {
        pageNum = 1;
        recyclerView.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Created with no data; rows arrive only through addData in onSuccess.
        adapter = new MagneticAdapter(null, this);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Load-more is ended with its footer hidden before any page is shown.
        adapter.loadMoreEnd(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        UserFavSwipeCallback swipeCallback = new UserFavSwipeCallback(this);
        DragSwipeCallback dragSwipeCallback =
                new DragSwipeCallback(swipeCallback);
        // Drag is turned off, so only swipes reach UserFavSwipeCallback.
        dragSwipeCallback.setDragEnabled(false);
        DragItemTouchHelper itemTouchHelper =
                new DragItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests that come before the first page arrives are ignored.
        if (currentPage != null) {
            // A blank next link means the last page has been shown. After page 2 with a next link,
            // pageNum becomes 3 and page 3 is requested; if that fails with 520, pageNum drops
            // back to 2, and the next request asks for 3 again.
            if (StringUtils.isBlank(currentPage.getNext())) {
                adapter.loadMoreEnd();
            } else {
                pageNum += 1;
                listLoader.loadPage(pageNum);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 redraws the row at lastPosition whatever result came back.
        if (requestCode == 200) {
            adapter.notifyItemChanged(lastPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
