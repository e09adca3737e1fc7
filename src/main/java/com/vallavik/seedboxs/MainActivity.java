/*
 * Runs the home screen: a search bar with suggestions, a short hot list, and dialogs for the usage
 * policy, a daily rating prompt and a bulletin. initViews must run before initData, because
 * initData shows the policy dialog that initViews built and fills the recycler it found.
 * initListeners in turn needs the adapter made in initData. Presenter results return through the
 * inner view classes, which fill the policy dialog, the suggestion list or a bulletin dialog.
 */
package com.vallavik.seedboxs;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.android.model.HistorySearchModel;
import com.android.model.HomeHotItemModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.util.view.SearchInputView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.adapter.HomeHotAdapter;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.date.DateUtils;
import com.vallavik.seedboxs.device.LocaleUtils;
import com.vallavik.seedboxs.device.RandomUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.home.mvp.magnetic.HomeSearchActivity;
import com.vallavik.seedboxs.notice.mvp.presenter.ProtocolPresenter;
import com.vallavik.seedboxs.notice.mvp.view.ProtocolView;
import com.vallavik.seedboxs.search.mvp.suggest.presenter.SuggestPresenter;
import com.vallavik.seedboxs.search.mvp.suggest.view.SuggestView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Static, so it counts initData runs across every instance in the process. checkPolicyAccepted
     * fetches the bulletin only when it equals 1.
     */
    public static int launchCount = 0;

    private SuggestPresenter suggestPresenter;
    private ProtocolPresenter protocolPresenter;
    private ProtocolPresenter bulletinPresenter;
    private HomeHotAdapter hotAdapter;
    private StatusView statusView;
    /**
     * Epoch milliseconds of the Back press that last showed the exit toast; 0 means none yet.
     */
    private double firstBackTime;
    private double lastKeyUpTime;

    private AppBarLayout appBar;
    RecyclerView hotRecycler;
    FloatingSearchView searchView;
    AboutDialog policyDialog;

    List<HistorySearchModel> historyList;
    /**
     * lastQuery and searchPaused gate onSuggestions. A reply is shown only while the bar still
     * holds lastQuery and searchPaused is false.
     */
    String lastQuery = "";
    boolean searchPaused = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        launchCount++;
        protocolPresenter = new ProtocolPresenter(new MyProtocolView());
        bulletinPresenter = new ProtocolPresenter(new MyLuoboBulletinView());
        checkPolicyAccepted();
        showEvaluateDialog();
        setupHotList();
        suggestPresenter = new SuggestPresenter(new MySearchSuggestView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityUtils.setTransparentStatusBar(this);
        hotRecycler = findViewById(R.id.rv_feature_or_hot);
        searchView = findViewById(R.id.floating_search_view);
        appBar = findViewById(R.id.appbar);
        CardView cardView = searchView.findViewById(R.id.search_query_section);
        // The elevation is converted from dp to pixels so the card's shadow scales with screen
        // density.
        cardView.setElevation(ResUtils.dp2px(1));

        // Built here, not in initData, because checkPolicyAccepted in initData may show this
        // dialog.
        showPolicyDialog();

        // Keeps the search open when the keyboard is hidden, so suggestions stay visible.
        searchView.setCloseSearchOnKeyboardDismiss(false);
        searchView.setShowMoveUpSuggestion(true);
        SearchInputView searchInputView = searchView.findViewById(R.id.search_bar_text);
        searchInputView.setTextAppearance(this, R.style.WhiteTextViewStyle);
    }

    /**
     * Builds the non-cancelable policy dialog without showing it. A StatusView is appended as the
     * container's last child, so MyProtocolView can switch it between loading, content and error.
     */
    private void showPolicyDialog() {
        policyDialog = new AboutDialog(this);
        policyDialog.setCancelable(false);
        policyDialog.setTitle(ResUtils.getString(R.string.use_strategy));
        ViewGroup container = policyDialog.getContainer();
        StatusView.Builder builder = StatusView.newBuilder(this);
        builder.setDefaultViews();
        builder.setReloadCallback(new MainRefreshCallback(this));
        statusView = builder.build();
        container.addView(statusView.getView(), container.getChildCount());
    }

    /**
     * Creates the adapter with two fixed HomeHotItemModel entries, a vertical LinearLayoutManager
     * and a slide-in-from-bottom load animation, then scrolls to the top.
     */
    private void setupHotList() {
        ArrayList<HomeHotItemModel> list = new ArrayList<>();
        list.add(new HomeHotItemModel(1));
        list.add(new HomeHotItemModel(3));
        hotAdapter = new HomeHotAdapter(list, this);
        hotAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        hotRecycler.setLayoutManager(new LinearLayoutManager(this));
        hotRecycler.setAdapter(hotAdapter);
        hotRecycler.scrollToPosition(0);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        hotAdapter.setKeywordListener(new SearchTextListener(this));
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        searchView.setOnSearchListener(new SearchListener(this));
        searchView.setOnFocusChangeListener(new FocusChangeListener(this));
        searchView.setOnBindSuggestionCallback(new SuggestionBindCallback(this));
        searchView.setOnQueryChangeListener(new QueryChangeListener(this));
    }

    /**
     * A Chinese locale uses the presenter's searchSuggest; every other locale uses searchLocal.
     * Results arrive in MySearchSuggestView, the view this presenter was built with.
     */
    void fetchSuggestions(String newQuery) {
        if (LocaleUtils.isChinese()) {
            suggestPresenter.searchSuggest(newQuery);
        } else {
            suggestPresenter.searchLocal(newQuery);
        }
    }

    /**
     * Shows the rating prompt at most once per calendar day. The stored value is the encrypted
     * time of the last showing; if it decrypts to a date that is not a different day, the method
     * returns. Example: shown at 09:00, reopened at 18:00 the same day, returns early. If
     * decrypting throws, the check goes on as if nothing were stored.
     */
    private void showEvaluateDialog() {
        boolean isClickEvaluate = PreferenceUtils.getBoolean("IS_CLICK_EVALUATE", false);
        String lastShowString = PreferenceUtils.getString("SAVE_TODAY_SHOW_CLICK_EVALUATE", "");
        try {
            // already shown today
            if (!StringUtils.isBlank(lastShowString) && !DateUtils.isDifferentDay(AesUtils.decrypt(lastShowString))) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int openCount = PreferenceUtils.getInt("OPEN_APP_COUNT", 0);
        // Also requires that rating was never clicked and that OPEN_APP_COUNT exceeds the value
        // from RandomUtils.randomInt(1, 1). The day is saved only after the dialog is shown.
        if (!isClickEvaluate && openCount > RandomUtils.randomInt(1, 1)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle(ResUtils.getString(R.string.evaluate_project));
            confirmDialog.setMessage(Html.fromHtml(ResUtils.getString(R.string.click_ok_to_be_right)));
            confirmDialog.setNegativeButton(ResUtils.getString(android.R.string.cancel),
                    new MainDialogDismissListener(this, confirmDialog));
            confirmDialog.setPositiveButton(R.string.go_to_rate, new MainRateClickListener(this, confirmDialog));
            confirmDialog.show();
            PreferenceUtils.putString("SAVE_TODAY_SHOW_CLICK_EVALUATE", AesUtils.encrypt(TimeUtils.getCurrentTime() + ""));
        }
    }

    /**
     * Until USE_POLICY_KEY is true, requests the policy text and shows the dialog at once. After
     * acceptance, the bulletin is fetched only on the first initData of the process in a Chinese
     * locale.
     */
    private void checkPolicyAccepted() {
        boolean accepted = PreferenceUtils.getBoolean("USE_POLICY_KEY", false);
        if (!accepted) {
            requestProtocol();
            // Shown before the text arrives. The StatusView covers the wait, and MyProtocolView
            // adds the message and buttons later.
            policyDialog.show();
        } else {
            if (launchCount == 1 && LocaleUtils.isChinese()) {
                bulletinPresenter.fetchBulletin();
            }
            onPolicyAccepted();
        }
    }

    final void onPolicyAccepted() {
    }

    final void requestProtocol() {
        protocolPresenter.fetch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchView.isSearchBarFocused()) {
                searchView.clearSearchFocus();
            } else if (firstBackTime == 0d || System.currentTimeMillis() - firstBackTime >= 1000) {
                ToastUtils.show(ResUtils.getString(R.string.exit_app_action));
                firstBackTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            // Back is always consumed here without calling super, so only the branches above
            // decide what happens.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            lastKeyUpTime = System.currentTimeMillis();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Starts HomeSearchActivity with the query under SEND_SEARCH_TEXT and this class's encrypted
     * simple name under EXTRA_FROM, animating from the search bar.
     */
    void openSearchActivity(String text) {
        Intent intent = new Intent(MainActivity.this, HomeSearchActivity.class);
        intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(getClass().getSimpleName()));
        intent.putExtra("SEND_SEARCH_TEXT", text);
        ActivityNavigator.startWithTransition(this, ResUtils.getString(R.string.search_project), searchView, intent, 90);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the hot list adapter can react to screens it started.
        hotAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives suggestion and history results from suggestPresenter and puts them into the search
     * view.
     */
    class MySearchSuggestView implements SuggestView {
        @Override
        public void onLoading() {
        }

        @Override
        public void onSuggestions(SearchSuggestModel suggestModel) {
            // A null model, title or query throws inside the try and is only printed, leaving the
            // shown suggestions unchanged.
            try {
                List<SearchItemModel> suggestData = suggestModel.getData();
                if (suggestData != null && suggestData.size() > 0) {
                    if (!StringUtils.isBlank(lastQuery)) {
                        String currentQuery = searchView.getQuery();
                        // searchTitle is the query a reply was made for. Example: with lastQuery
                        // "abc", a late reply titled "ab" is dropped even though the bar shows
                        // "abc".
                        String searchTitle = suggestModel.getSearchTitle();
                        // only show suggestions that still match the current query
                        if (!currentQuery.equals(lastQuery) || !searchTitle.equals(lastQuery) || searchPaused) {
                            return;
                        }

                        searchView.setSuggestionsAnimDuration(300);
                        searchView.swapSuggestions(suggestModel.getData());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHistory(List<HistorySearchModel> historyList) {
            // History is kept in the field as well as shown.
            MainActivity.this.historyList = historyList;
            searchView.setSuggestionsAnimDuration(300);
            searchView.swapSuggestions(MainActivity.this.historyList);
        }

        @Override
        public void error(int errorCode, String errorMsg) {

        }
    }

    /**
     * Each bulletin that arrives opens a new dialog with a cancel button and a go-to-website
     * button.
     */
    class MyLuoboBulletinView implements ProtocolView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onContent(String htmlText) {
            ConfirmDialog confirmDialog = new ConfirmDialog(MainActivity.this);
            confirmDialog.setTitle(ResUtils.getString(R.string.buletin_project));
            confirmDialog.setMessage(Html.fromHtml(htmlText));
            confirmDialog.setNegativeButton(android.R.string.cancel, new DismissClickListener(this, confirmDialog));
            confirmDialog.setPositiveButton(R.string.go_to_website, new OpenWebsiteClickListener(this, confirmDialog));
            confirmDialog.show();
        }

        @Override
        public void error(int errorCode, String errorMsg) {

        }
    }

    /**
     * Drives the policy dialog built in showPolicyDialog from the protocol presenter's callbacks.
     */
    class MyProtocolView implements ProtocolView {

        // outer activity, reached by the dialog button listeners
        final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onLoading() {
            statusView.showLoading();
        }

        @Override
        public void onContent(String htmlText) {
            statusView.showContent();
            // The dismiss listener and both buttons are attached only once the text arrives.
            // Before that, this class adds no buttons to the non-cancelable dialog.
            policyDialog.setMessage(Html.fromHtml(htmlText));
            policyDialog.setOnDismissListener(new ProtocolDismissListener(this));
            policyDialog.setPositiveButton(ResUtils.getString(R.string.have_agreed),
                    new AcceptPolicyClickListener(this));
            policyDialog.setNegativeButton(ResUtils.getString(R.string.return_exit),
                    new ProtocolBackClickListener(this));
        }

        @Override
        public void error(int errorCode, String errorMsg) {
            // ErrorHandler sets the status view from the error code. Its reload callback is the
            // MainRefreshCallback given in showPolicyDialog.
            ErrorHandler.handle(errorCode, statusView);
        }
    }

}
