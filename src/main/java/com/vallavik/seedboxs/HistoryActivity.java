/*
 * Lists stored search history for one chosen day, page by page. The user can pick another day,
 * delete that day's entries or open an entry's detail screen. listPresenter loads pages and
 * reports through MyMagneticListView, which appends rows and drives load-more. deletePresenter
 * removes entries by date and reports through MyDeleteMagneticListView. The state these share is
 * calendar (the chosen day), pageIndex and currentPage. Every change of day or reload resets the
 * list and page index before loading again.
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

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.android.model.MagneticPageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionMenu;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.resource.callback.DragItemTouchHelper;
import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;
import com.vallavik.seedboxs.common.widget.dialog.LoadingDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;
import com.vallavik.seedboxs.home.mvp.magnetic.MagneticDetailActivity;
import com.vallavik.seedboxs.history.store.HistoryStoreImpl;
import com.vallavik.seedboxs.module.mvp.magnetic.view.DeleteView;
import com.vallavik.seedboxs.module.mvp.magnetic.view.PageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class HistoryActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, DatePickerDialog.OnDateSetListener {

    private Toolbar toolbar;
    private RelativeLayout container;
    private SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FloatingActionMenu menu;
    MagneticAdapter adapter;
    StatusView statusView;
    /**
     * Last page delivered by the list store. It is null before the first result and after a day
     * change, and onLoadMoreRequested does nothing while it is null.
     */
    MagneticPageModel currentPage;
    private HistoryStoreImpl listPresenter;
    HistoryStoreImpl deletePresenter;
    private ConfirmDialog confirmDialog;
    private LoadingDialog progressDialog;
    DatePickerDialog datePicker;
    /**
     * One-based number of the page to request next. It is incremented before a load-more request
     * and reset to 1 by resetList.
     */
    private int pageIndex = 1;
    /**
     * Rows per page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Row to refresh when the detail screen returns. -1 means no row has been recorded.
     */
    int changedPosition = -1;
    /**
     * Holds the day whose history is shown. It starts at today and is changed only in onDateSet.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initWindow(this);
        toolbar = findViewById(R.id.toolbar);
        container = findViewById(R.id.container);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        menu = findViewById(R.id.menu_yellow);
        menu.setIconAnimated(false);
        StatusView.Builder statusBuilder = StatusView.newBuilder(this);
        statusBuilder.setDefaultViews();
        statusBuilder.setReloadCallback(() -> {
            // Clearing currentPage makes onLoading show the loading screen again.
            currentPage = null;
            resetList();
            loadHistory();
        });
        statusView = statusBuilder.build();
        // Adding the status view after all existing children draws it above the list, so loading,
        // empty and error screens cover the content.
        container.addView(statusView.getView(), container.getChildCount());
        initDialogs();
    }

    private void initDatePicker() {
        // The picker opens on the currently selected day. It is rebuilt after each deletion so
        // that its highlighted days are read again.
        datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.vibrate(false);
        datePicker.setHighlightedDays(getHighlightedDates());
        boolean isNightModeEnable = PreferenceUtils.getBoolean("SAVE_NIGHT_KEY", false);
        // Custom accent, OK and cancel colors apply only in light mode; in night mode the picker
        // uses its own dark theme colors.
        if (!isNightModeEnable) {
            datePicker.setAccentColor(ResUtils.getColor(R.color.colorAccent));
            datePicker.setOkColor(ResUtils.getColor(R.color.md_light_blue_400));
            datePicker.setCancelColor(ResUtils.getColor(R.color.colorAccent));
        }
        datePicker.setThemeDark(isNightModeEnable);
    }

    private Calendar[] getHighlightedDates() {
        // The condition "1=1" matches every stored date row. An empty table yields an empty array,
        // so no day is highlighted.
        List<BrowserHistoryDate> list = LitePal.where("1=1").find(BrowserHistoryDate.class);
        final Calendar[] days = new Calendar[list.size()];
        for (int i = 0; i < list.size(); i++) {
            BrowserHistoryDate item = list.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.set(item.getYear(), item.getMonth(), item.getDay());
            days[i] = calendar;
        }
        return days;
    }

    private void initDialogs() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle(ResUtils.getString(R.string.history_delete_confirm));
        progressDialog = new LoadingDialog(this);
        progressDialog.setTitle(ResUtils.getString(R.string.history_deleting));
    }

    /**
     * load history
     */
    final void loadHistory() {
        // Calendar.MONTH is zero-based, so one is added before querying. For example, March has
        // MONTH 2 and is requested as "3"; Calendar.DATE is the day of the month.
        listPresenter.loadPage(pageIndex, PAGE_SIZE, "" + calendar.get(Calendar.YEAR),
                "" + (calendar.get(Calendar.MONTH) + 1),
                "" + calendar.get(Calendar.DATE));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        redirectIfNotFromMain();
        // loadHistory calls listPresenter, so the presenters must exist before the first load a
        // few lines below.
        this.listPresenter = new HistoryStoreImpl(new MyMagneticListView());
        this.deletePresenter = new HistoryStoreImpl(new MyDeleteMagneticListView());
        toolbar.setTitle(R.string.history_search);
        toolbar.inflateMenu(R.menu.history);
        pageIndex = 1;
        initDatePicker();
        loadHistory();
        initList();
    }

    // Only MainActivity may open this screen; the extra carries its encoded class name
    private void redirectIfNotFromMain() {
        String sourceName = getIntent().getStringExtra(PrefKeys.EXTRA_FROM);
        try {
            // A missing extra, a value that fails to decrypt, or any other caller name all send
            // the user back to home.
            String caller = AesUtils.decrypt(sourceName);
            if (!caller.equals(MainActivity.class.getSimpleName())) {
                ActivityNavigator.backToHome(this);
            }
        } catch (Exception e) {
            ActivityNavigator.backToHome(this);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        recyclerView.addOnScrollListener(new HistoryScrollListener(this));

        menu.setOnMenuButtonClickListener(new HistoryDatePickerListener(this));

        toolbar.setOnMenuItemClickListener(new HistoryMenuClickListener(this));

        toolbar.setNavigationOnClickListener(new HistoryBackClickListener(this));

        adapter.setItemClickListener(new HistoryItemClickListener(this));

        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
    }

    final void showDeleteConfirm() {
        // The count uses the same year, one-based month and day strings as the load and delete
        // calls, so the number shown matches what the OK button removes.
        int count = listPresenter.countByDate("" + calendar.get(Calendar.YEAR),
                "" + (calendar.get(Calendar.MONTH) + 1),
                "" + calendar.get(Calendar.DATE));
        confirmDialog.setMessage(ResUtils.getString(R.string.history_delete_message) + " (" + count + ")");
        confirmDialog.setNegativeButton(android.R.string.cancel, view -> confirmDialog.dismiss());
        confirmDialog.setPositiveButton(android.R.string.ok, view -> {
            deletePresenter.deleteByDate(
                    "" + calendar.get(Calendar.YEAR),
                    "" + (calendar.get(Calendar.MONTH) + 1),
                    "" + calendar.get(Calendar.DATE));
            confirmDialog.dismiss();
            // The visible rows are cleared and the empty screen is shown right after the delete
            // request is made. Progress and the result message come separately through
            // MyDeleteMagneticListView.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                statusView.showEmpty();
            }
        });
        confirmDialog.show();
    }

    void openMagneticDetail(BaseQuickAdapter adapter, int position) {
        // Each row wraps the history record in a MagneticAdItemModel, so the record is unwrapped
        // before its info hash is passed on.
        MagneticItemModel item = ((MagneticAdItemModel) adapter.getItem(position)).getMagneticItem();
        Intent intent = new Intent(HistoryActivity.this, MagneticDetailActivity.class);
        intent.putExtra("SEND_SEARCH_TYPE", "magnetic_history");
        intent.putExtra("SEND_INFO_HASH", item.getInfo_hash());
        // Request code 200 is the one onActivityResult checks to refresh the changed row.
        startActivityForResult(intent, 200);
    }

    class MyMagneticListView implements PageView {

        @Override
        public void onLoading() {
            if (currentPage == null) {
                statusView.showLoading();
            }
        }

        @Override
        public void onSuccess(MagneticPageModel page) {
            currentPage = page;
            refreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
            statusView.showContent();
            List<MagneticHashinfoModel> list = currentPage.getResults();
            List<MagneticAdItemModel> items = new ArrayList<>();
            // Every record is wrapped as a HISTORY-type item so the shared adapter picks the
            // history row layout.
            for (int i = 0; i < list.size(); i++) {
                MagneticAdItemModel entity = new MagneticAdItemModel();
                entity.setItemType(MagneticAdItemModel.HISTORY);
                entity.setMagneticItem(list.get(i));
                items.add(entity);
            }
            adapter.addData(items);
            adapter.loadMoreComplete();
        }

        @Override
        public void error(int code, String msg) {
            switch (code) {
                // Code 510 treats the result as having no entries for the day: the list is cleared
                // and the empty screen is shown.
                case 510:
                    resetList();
                    refreshLayout.setRefreshing(false);
                    statusView.showEmpty();
                    break;
                case 520:
                    // Code 520 marks the load-more as failed, code 530 ends it; neither touches
                    // the status view.
                    // The retry asks for the failed page again.
                    pageIndex--;
                    adapter.loadMoreFail();
                    break;
                case 530:
                    adapter.loadMoreEnd();
                    break;
                // Any other code hides the list and lets ErrorHandler choose what the status view
                // shows.
                default:
                    refreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    ErrorHandler.handle(code, statusView);

                    break;
            }
        }
    }

    class MyDeleteMagneticListView implements DeleteView {

        @Override
        public void onLoading() {
            progressDialog.show();
        }

        @Override
        public void onSuccess(String msg) {
            progressDialog.dismiss();
            // Rebuilding the picker makes getHighlightedDates query the stored dates again, so a
            // day whose entries were deleted can lose its highlight.
            datePicker = null;
            initDatePicker();
            ToastUtils.show(msg);
        }

        @Override
        public void error(int code, String msg) {
            progressDialog.dismiss();
            ToastUtils.show(msg);
        }
    }

    private void initList() {
        // The adapter starts with no data. Rows arrive only through onSuccess.
        adapter = new MagneticAdapter(null, this);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Load-more starts out ended, and the adapter's load-more listener is attached on the next
        // line.
        adapter.loadMoreEnd(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        HistorySwipeCallback callback = new HistorySwipeCallback(this);
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(callback);
        // Dragging is turned off, so the touch helper handles only swipes, passed on to
        // HistorySwipeCallback.
        dragSwipeCallback.setDragEnabled(false);
        DragItemTouchHelper helper = new DragItemTouchHelper(dragSwipeCallback);
        helper.attachToRecyclerView(recyclerView);
    }

    final void resetList() {
        // Returning to page 1 makes the next loadHistory fetch the first page of the chosen day.
        pageIndex = 1;
        recyclerView.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (currentPage != null) {
            // A blank next link marks the last page. Otherwise the index advances, so page 2
            // follows page 1.
            if (StringUtils.isBlank(currentPage.getNext())) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                loadHistory();
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from the picker is zero-based like Calendar.MONTH, so it can be stored
        // directly.
        calendar.set(year, monthOfYear, dayOfMonth);
        datePicker.onDayOfMonthSelected(year, monthOfYear, dayOfMonth);
        // currentPage is cleared so that onLoading shows the full loading screen for the new day
        // and load-more waits for its first page.
        currentPage = null;
        resetList();
        loadHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from the detail screen opened with code 200 refresh the recorded row. Every
        // result is still passed to the superclass.
        if (requestCode == 200) {
            adapter.notifyItemChanged(changedPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
