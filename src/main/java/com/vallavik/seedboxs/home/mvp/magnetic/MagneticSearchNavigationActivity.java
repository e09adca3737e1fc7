/*
 * Shows the search-source tabs in a list and sends their order back to the caller. The list is
 * SiteType.SITES, shown through an adapter whose dragging starts switched off. On back,
 * buildResultTags renumbers each tab by its current position and packs the tabs as
 * MagneticTagModel under SEND_TAB_CHANGE_KEY with result code 20. The screen then closes with a
 * slide-out animation.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.model.MagneticTagModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.home.adapter.MagneticSearchNavigationAdapter;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.resource.callback.DragItemTouchHelper;
import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.widget.dialog.InputDialog;
import com.vallavik.seedboxs.common.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 磁力搜索源导航：可拖拽排序，返回时回传标签列表
 */
public class MagneticSearchNavigationActivity extends BaseActivity {

    /**
     * Dialog holding the tab-navigation update message; it is created in initPresenter.
     */
    InputDialog messageDialog;

    RecyclerView rv_my_search_source;
    ImageView iv_back;

    /**
     * Created in initRecyclerView, so initListeners depends on initData having run first.
     */
    MagneticSearchNavigationAdapter adapter;

    private LoadingDialog loadingDialog;
    private List<SiteType> tabList;
    // 拖拽排序
    DragItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_magnetic_search_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // tabList is the same list object as SiteType.SITES, and the adapter receives that
        // list, so the renumbering in buildResultTags acts on those shared entries.
        tabList = SiteType.SITES;
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is given tabList itself, so adapter.getData in buildResultTags reads the
        // same entries.
        adapter = new MagneticSearchNavigationAdapter(R.layout.item_magnetic_search_navigation, tabList);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rv_my_search_source.setLayoutManager(new LinearLayoutManager(this));
        rv_my_search_source.setAdapter(adapter);
        SearchItemTouchCallback itemTouchCallback = new SearchItemTouchCallback(this);
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(itemTouchCallback);
        // Dragging starts switched off; setDragEnabled on this callback is what controls it.
        dragSwipeCallback.setDragEnabled(false);
        itemTouchHelper = new DragItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_my_search_source);
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        ActivityUtils.setTransparentStatusBar(this);

        messageDialog = new InputDialog(this);
        messageDialog.setMessage(ResUtils.getString(R.string.update_tab_navigation_info));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle(R.string.sync_Loading);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new SearchBackClickListener(this));
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        adapter.setOnItemLongClickListener(new SearchItemLongClickListener(this));
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // buildResultTags returns an ArrayList, so the raw cast holds; its items must be
        // Parcelable to go into the intent.
        intent.putParcelableArrayListExtra("SEND_TAB_CHANGE_KEY", (ArrayList) buildResultTags());
        // setResult must come before super.onBackPressed, which finishes the activity; if it were
        // set later, the caller would not receive the tags.
        setResult(20, intent);
        super.onBackPressed();
    }

    private List<MagneticTagModel> buildResultTags() {
        List<MagneticTagModel> results = new ArrayList<>();
        List<SiteType> tabs = adapter.getData();
        for (int index = 0; index < tabs.size(); ++index) {
            SiteType tab = tabs.get(index);
            // 按当前列表顺序重新编号
            tab.setId(index);

            MagneticTagModel result = new MagneticTagModel();
            result.setIcon(tab.getIcon());
            result.setOrderNumber(index);
            result.setOpen(tab.isOpen());
            result.setTabName(tab.getTabName());
            result.setRootUrl(tab.getBaseUrl());
            // The tab key travels as the tag's name, and its base URL travels as rootUrl.
            result.setName(tab.getKey());
            result.setEnabled(tab.isEnabled());
            results.add(result);
        }
        return results;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the slide-out animation instead of the
        // default one.
        overridePendingTransition(R.anim.no_anim_long, R.anim.translate_out_500);
    }
}
