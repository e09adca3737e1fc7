/*
 * Drives the home list, a multi-type adapter whose buttons row (type 1) wires shortcuts to
 * listeners in this package and whose hot-words row (type 3) loads keywords into a TagFlowLayout;
 * type 2 rows get a layout but no binding. The listeners call back into package-visible methods
 * here that start activities, toggle night mode or show dialogs. Binding the buttons row caches
 * its icon and text views and the night flag, and onActivityResult and the tag adapter later read
 * that cached state, so that row must be bound first. Keyword taps go out through keywordListener.
 */
package com.vallavik.seedboxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.HomeHotItemModel;
import com.android.model.SearchKeyWordModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallavik.seedboxs.HistoryActivity;
import com.vallavik.seedboxs.LockActivity;
import com.vallavik.seedboxs.MainActivity;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.SettingsActivity;
import com.vallavik.seedboxs.SplashActivity;
import com.vallavik.seedboxs.common.callback.NightModeCallback;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;
import com.vallavik.seedboxs.resource2.KeywordListener;
import com.vallavik.seedboxs.search.presenter.KeywordPresenter;
import com.vallavik.seedboxs.search.view.KeywordView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 首页热搜 适配器
 */
public class HomeHotAdapter extends BaseMultiItemQuickAdapter<HomeHotItemModel, BaseViewHolder> implements NightModeCallback {

    /**
     * Hosting activity, read directly by several listeners in this package to start activities or
     * build dialogs.
     */
    Activity activity;
    /**
     * Replaced with a new presenter each time the hot-words row is bound.
     */
    private KeywordPresenter hotWordPresenter;
    private final AboutDialog loadingDialog;
    /**
     * Built from ResUtils.getContext(); HotWordTagAdapter inflates tag views with it.
     */
    final LayoutInflater inflater;
    /**
     * Views of the buttons row, assigned in bindTopButtons and redrawn by refreshNightMode and
     * refreshLockIcon.
     */
    private ImageView nightIcon;
    private TextView nightText;
    private ImageView lockIcon;
    private RelativeLayout hotWordContainer;
    /**
     * Receives keywords tapped in the tag layout; if it stays null, taps are ignored.
     */
    KeywordListener keywordListener;
    TagFlowLayout tagLayout;
    /**
     * Cached SAVE_NIGHT_KEY preference, read by toggleNightMode to pick the new mode and by
     * HotWordTagAdapter for tag backgrounds; it stays false until the buttons row is bound.
     */
    boolean nightMode;

    public void setKeywordListener(KeywordListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    public HomeHotAdapter(List<HomeHotItemModel> data, Activity activity) {
        super(data);
        this.activity = activity;

        // Layouts are chosen by each model's item type: 1 for buttons, 2 for search keyword, 3 for
        // hot words.
        addItemType(1, R.layout.item_home_buttons);
        addItemType(2, R.layout.item_search_keyword);
        addItemType(3, R.layout.item_home_hot);

        loadingDialog = new AboutDialog(activity);
        // The back key won't close this dialog.
        loadingDialog.setCancelable(false);

        inflater = LayoutInflater.from(ResUtils.getContext());

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotItemModel item) {
        // Type 2 rows fall through the switch unbound and show their layout as inflated.
        switch (helper.getItemViewType()) {
            case 1:

                bindTopButtons(helper);

                break;
            case 3:

                bindHotWords(helper);

                break;
        }
    }

    private void bindTopButtons(BaseViewHolder helper) {
        LinearLayout item_night = helper.getView(R.id.item_night);
        LinearLayout item_lock = helper.getView(R.id.item_lock);
        LinearLayout item_collection = helper.getView(R.id.item_collection);
        LinearLayout item_history = helper.getView(R.id.item_history);
        LinearLayout item_clear_cache = helper.getView(R.id.item_clear_cache);
        LinearLayout item_settings = helper.getView(R.id.item_settings);
        LinearLayout item_policy = helper.getView(R.id.item_policy);
        LinearLayout item_about_us = helper.getView(R.id.item_about_us);
        LinearLayout redPacket = helper.getView(R.id.item_red_packet);


        // These views are kept in fields so night mode and lock state can be redrawn later without
        // rebinding.
        nightIcon = helper.getView(R.id.night_icon);
        lockIcon = helper.getView(R.id.lock_icon);
        nightText = helper.getView(R.id.night_text);


        refreshNightMode();
        refreshLockIcon();

        // Each bind attaches new listener objects, replacing any left from an earlier bind of a
        // recycled view.
        item_about_us.setOnClickListener(new AboutClickListener(this));

        item_policy.setOnClickListener(new PolicyClickListener(this));

        item_settings.setOnClickListener(new SettingsClickListener(this));

        item_clear_cache.setOnClickListener(new ShowDialogClickListener(this));

        item_lock.setOnClickListener(new LockClickListener(this));

        item_collection.setOnClickListener(new UserFavClickListener(this));

        item_night.setOnClickListener(new NightModeClickListener(this));

        item_history.setOnClickListener(new HistoryClickListener(this));

        redPacket.setOnClickListener(new RedPacketClickListener(this));
    }

    /**
     * Opens HistoryActivity for a result with request code 90, passing the magnetic flag and,
     * under EXTRA_FROM, the caller's class name encrypted by AesUtils; onActivityResult here does
     * not react to code 90.
     */
    void startHistory(boolean isMagnetic) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("IS_MAGNETIC_HISTORY", isMagnetic);
        String simpleName = activity.getClass().getSimpleName();
        intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(simpleName));
        activity.startActivityForResult(intent, 90);
    }


    private void bindHotWords(final BaseViewHolder helper) {

        // A new presenter is made on each bind, so every rebind of this row reloads the keywords.
        hotWordPresenter = new KeywordPresenter(new MyHotWordView());

        hotWordContainer = helper.getView(R.id.hot_container);
        tagLayout = helper.getView(R.id.hot_words);

        // The result arrives at MyHotWordView, which either fills or hides tagLayout.
        hotWordPresenter.load();

    }

    /**
     * Presenter callback: success shows the tag layout and binds the keywords, an error hides it,
     * and loading does nothing.
     */
    private class MyHotWordView implements KeywordView {
        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(List<SearchKeyWordModel> data) {
            tagLayout.setVisibility(View.VISIBLE);
            bindKeywords(data);
        }

        @Override
        public void error(int code, String msg) {
            tagLayout.setVisibility(View.GONE);
        }
    }

    private void bindKeywords(List<SearchKeyWordModel> data) {
        // A fresh tag adapter is made per load, so the tags are rebuilt with the current
        // nightMode.
        tagLayout.setAdapter(new HotWordTagAdapter(this, data));

        tagLayout.setOnTagClickListener(new HotWordTagClickListener(this));
    }

    /**
     * Runs only when the hosting activity passes its results here. It handles only request code 20
     * from openLockScreen, by redrawing the lock icon, which needs the buttons row to be bound.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20) {
            refreshLockIcon();
        }
    }

    /**
     * Starts LockActivity with request code 20, sending operate type 1 when no pattern password is
     * saved and 2 when one is; for example, an empty SAVE_LOCKPATTERN_PASSWORD_KEY value sends 1.
     */
    final void openLockScreen() {
        String password = PreferenceUtils.getString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
        Intent intent = new Intent(activity, LockActivity.class);
        String simpleName = activity.getClass().getSimpleName();
        intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(simpleName));
        if (StringUtils.isBlank(password)) {
            intent.putExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 1);
        } else {
            intent.putExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 2);
        }

        activity.startActivityForResult(intent, 20);
    }

    /**
     * A blank saved password shows ic_lock; any other value shows ic_unlock_open.
     */
    private void refreshLockIcon() {
        String password = PreferenceUtils.getString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
        lockIcon.setImageDrawable(StringUtils.isBlank(password) ? ResUtils.getDrawable(R.drawable.ic_lock) : ResUtils.getDrawable(R.drawable.ic_unlock_open));
    }

    /**
     * Refreshes the cached nightMode flag first, since the icon, the text and later toggles all
     * depend on it.
     */
    private void refreshNightMode() {
        nightMode = PreferenceUtils.getBoolean("SAVE_NIGHT_KEY", false);
        nightIcon.setImageResource(nightMode ? R.drawable.ic_lightbulb : R.drawable.ic_nightlight);
        nightText.setText(ResUtils.getString(nightMode ? R.string.prompt_light : R.string.prompt_navigate));
    }

    /**
     * Writes the inverse of the cached flag and sets the matching AppCompat default mode. It then
     * relaunches MainActivity and finishes this activity so the UI comes back in the new theme;
     * for example, nightMode false stores true and applies MODE_NIGHT_YES.
     */
    final void toggleNightMode() {

        PreferenceUtils.putBoolean("SAVE_NIGHT_KEY", !nightMode);

        if (!nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // The relaunch is marked as coming from SplashActivity, encrypted like the other
        // EXTRA_FROM values.
        intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(SplashActivity.class.getSimpleName()));
        activity.startActivity(intent);
        // This must follow startActivity for the zoom animations to apply to this transition.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        activity.finish();
    }

    /**
     * Shares request code 90 with startHistory; onActivityResult here takes no action for it.
     */
    final void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);

        activity.startActivityForResult(intent, 90);
    }

    /**
     * Starts the image save on a new cached thread pool and shows the dialog at once, without
     * waiting for the save. Cancel only dismisses the dialog, while the positive button dismisses
     * it and launches the alipayqr URI.
     */
    final void showRedPacketDialog() {
        // 保存二维码
        Executors.newCachedThreadPool().execute(new QrCodeSaveTask(this));

        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("天天领红包");
        dialog.setMessage("二维码已经保存到相册,请打开支付包扫码页面，在相册中选择保存的红包二维码进行扫码领取红包，每天都可以领取哟！",
                ResUtils.getColor(R.color.colorRed));
        dialog.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this, dialog));
        dialog.setPositiveButton("领取红包", new
                AlipayOpenListener(this, dialog));
        dialog.show();
    }


}
