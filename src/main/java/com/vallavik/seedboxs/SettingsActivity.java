/*
 * Settings screen that edits stored preferences: the total-search and history toggles, the default
 * download app and the search keyword count, and that can also clear saved keyword history.
 * initView binds the views, initData fills them from preferences with defaults, and initListener
 * wires small same-package listener classes that call back into this activity's package-private
 * fields and methods. The two toggles live only in totalSearchEnabled and historyEnabled while the
 * screen is open, and onBackPressed writes them back. The download choice is written at once by
 * the chooser's confirm handler.
 */
package com.vallavik.seedboxs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.android.model.DefaultDownloadModel;
import com.android.model.HistorySearchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.adapter.DefaultDownloadAdapter;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;
import com.vallavik.seedboxs.common.widget.dialog.InputDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.magnet.MagnetClients;

import java.util.List;

import org.litepal.LitePal;

/**
 * 设置页
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    private Toolbar toolbar;
    private RelativeLayout totalSearchRow;
    /**
     * Package-private so the row toggle and check listeners can reach it; totalSearchEnabled below
     * tracks its checked state.
     */
    Switch totalSearchSwitch;
    /**
     * Current total-search choice, changed only by TotalSearchCheckListener and saved in
     * onBackPressed.
     */
    boolean totalSearchEnabled;
    private RelativeLayout historyRow;
    Switch historySwitch;
    /**
     * Current history choice, saved in onBackPressed in the same way as totalSearchEnabled.
     */
    boolean historyEnabled;
    private RelativeLayout downloadRow;
    /**
     * Package-private so DownloadChooseListener can show a newly chosen app's name;
     * downloadIconView is shared the same way.
     */
    TextView downloadNameView;
    private RelativeLayout keywordCountRow;
    TextView keywordCountView;
    private TextView clearHistoryView;
    ImageView downloadIconView;

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initWindow(this);

        toolbar = findViewById(R.id.toolbar);
        totalSearchRow = findViewById(R.id.row_total_search);
        totalSearchSwitch = findViewById(R.id.totalSearchSwitch);
        historyRow = findViewById(R.id.row_history);
        historySwitch = findViewById(R.id.historySwitch);
        downloadRow = findViewById(R.id.row_magnetic_download);
        keywordCountRow = findViewById(R.id.row_keywords_count);
        keywordCountView = findViewById(R.id.keywords_count);
        downloadIconView = findViewById(R.id.downloadIcon);
        downloadNameView = findViewById(R.id.downloadName);
        clearHistoryView = findViewById(R.id.clear_keywords);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both toggles default to on when nothing has been stored.
        historyEnabled = PreferenceUtils.getBoolean("IS_SAVE_RECORD_HISTORY", true);
        totalSearchEnabled = PreferenceUtils.getBoolean("IS_SHOW_TOTAL_SEARCH_RESULT", true);
        totalSearchSwitch.setChecked(totalSearchEnabled);
        historySwitch.setChecked(historyEnabled);
        // Null when no app is stored, and the row's name and icon are then left as they are.
        defaultDownload = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        if (defaultDownload != null) {
            downloadNameView.setText(defaultDownload.getName());
            downloadIconView.setImageDrawable(MagnetClients.getAppIcon(defaultDownload.getPackageName()));
        }
        // Defaults to 100 when unset, the same value the splash screen stores on first run.
        keywordCount = PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", 100);
        keywordCountView.setText(keywordCount + "");
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Each listener holds this activity. Row clicks flip the switches, and switch changes
        // update the two booleans.
        clearHistoryView.setOnClickListener(new ClearHistoryClickListener(this));
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        totalSearchRow.setOnClickListener(new ToggleTotalSearchClickListener(this));
        totalSearchSwitch.setOnCheckedChangeListener(new TotalSearchCheckListener(this));
        historyRow.setOnClickListener(new ToggleHistoryClickListener(this));
        historySwitch.setOnCheckedChangeListener(new HistoryCheckListener(this));
        downloadRow.setOnClickListener(new ChooseDownloadClickListener(this));
        keywordCountRow.setOnClickListener(new KeywordCountClickListener(this));
    }

    /**
     * 清除历史记录确认框
     */
    final void showClearHistoryDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.notice);
        dialog.setMessage(ResUtils.getString(R.string.clear_keywords_hint));
        dialog.setNegativeButton(android.R.string.cancel, v -> dialog.dismiss());
        // OK starts the delete and dismisses without waiting; the success toast comes later from
        // ClearHistoryFinishCallback.
        dialog.setPositiveButton(android.R.string.ok, v -> {
            clearHistory();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 清除历史记录
     */
    private void clearHistory() {
        // LitePal takes the first condition as the where clause, and "1=1" matches every row, so
        // all saved search keywords are deleted asynchronously.
        String where = "1=1";
        String[] params = {where};
        LitePal.deleteAllAsync(HistorySearchModel.class, params).listen(new ClearHistoryFinishCallback(this));
    }

    /**
     * Last count read from preferences or saved from the dialog; it prefills the input dialog.
     */
    int keywordCount;

    /**
     * 设置搜索关键字个数对话框
     */
    final void showKeywordCountDialog() {
        // The input starts with the current count and uses the number input type; saving and
        // closing are left to the two listener classes.
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitle(R.string.search_keywords_count);
        inputDialog.setHint(R.string.search_keywords_count_hint, InputType.TYPE_CLASS_NUMBER);
        inputDialog.setNameText(keywordCount + "");
        inputDialog.setPositiveButton(R.string.confirm, new SettingsConfirmClickListener(this, inputDialog));
        inputDialog.setNegativeButton(android.R.string.cancel, new SettingsCancelClickListener(this, inputDialog));
        inputDialog.show();
    }

    private DefaultDownloadModel defaultDownload;

    /**
     * 设置默认磁铁下载工具
     */
    final void showDownloadChooser() {
        // Read again from preferences, so a choice confirmed earlier in this session is the one
        // marked.
        defaultDownload = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        DefaultDownloadModel.init();
        List<DefaultDownloadModel> list = DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST;
        // Every entry whose package name equals the stored app's is checked and every other entry
        // is cleared, so the list opens with the saved choice marked; a stored package equal to
        // the second entry's checks only that entry.
        for (DefaultDownloadModel model : list) {
            if (defaultDownload.getPackageName().equals(model.getPackageName())) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
        // Each entry uses the item_choose_download row layout and slides in from the bottom.
        DefaultDownloadAdapter adapter = new DefaultDownloadAdapter(R.layout.item_choose_download, list);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        BaseDialog dialog = new BaseDialog(this);
        dialog.setTitle(ResUtils.getString(R.string.choose_download_app));
        dialog.setAdapter(adapter);
        dialog.setCancelable(true);
        dialog.setLayoutManager(new LinearLayoutManager(this));
        // Cancel goes to SettingsDismissClickListener; confirm passes the dialog and adapter to
        // DownloadChooseListener, which reads and saves the selection.
        dialog.setNegativeButton(ResUtils.getString(android.R.string.cancel), new SettingsDismissClickListener(this, dialog));
        dialog.setPositiveButton(ResUtils.getString(R.string.confirm), new DownloadChooseListener(this, dialog, adapter));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The toggles are written before the super call leaves the screen; the toolbar arrow also
        // reaches this method through BackClickListener.
        PreferenceUtils.putBoolean("IS_SHOW_TOTAL_SEARCH_RESULT", totalSearchEnabled);
        PreferenceUtils.putBoolean("IS_SAVE_RECORD_HISTORY", historyEnabled);
        super.onBackPressed();
    }
}
