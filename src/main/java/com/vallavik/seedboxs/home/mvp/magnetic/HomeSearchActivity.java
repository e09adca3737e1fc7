/*
 * Hosts a floating search bar above a tab strip and ViewPager that has one MagneticSourceFragment
 * page per enabled site tab. At start, initData takes the query from the intent, checks who
 * launched the screen, builds the tab list from a saved JSON preference or from the default sites,
 * and builds the pager. Suggestions and history come back through the SuggestView callbacks of
 * SuggestPresenter. Edited tab settings and new queries return through onActivityResult. Edited
 * tabs are saved to the same preference and the pages are rebuilt. The tab objects live in static
 * SiteType lists that this screen clears and changes in place.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.android.model.HistorySearchModel;
import com.android.model.MagneticTagModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.util.view.SearchInputView;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.device.LocaleUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.base.adapter.TabPagerAdapter;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.mvp.suggest.presenter.SuggestPresenter;
import com.vallavik.seedboxs.search.mvp.suggest.view.SuggestView;
import com.vallavik.seedboxs.magnet.SearchHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

import org.litepal.LitePal;

public class HomeSearchActivity extends BaseActivity implements SuggestView {
    AppBarLayout abl_search_home;
    FloatingSearchView fsv_home_search;
    ImageView iv_magnetic_navigation;
    TabLayout tl_home_search;
    ViewPager vp_home_magnetic;
    TabPagerAdapter pagerAdapter;
    /**
     * Created in initData before loadTabs, because restoreTabs parses the saved tabs with it.
     */
    private Gson gson;
    List<HistorySearchModel> historyList;
    private SuggestPresenter presenter;
    /**
     * The same list object as SiteType.CURRENT_TABS, so clearing or filling it here changes that
     * shared list; it holds open tabs, whether enabled or not.
     */
    List<SiteType> tabList;
    /**
     * Tabs that updateTabs compares against incoming settings; starts empty.
     */
    List<SiteType> allTabs = new ArrayList<>();
    /**
     * While true, onSuggestions drops every result.
     */
    boolean suggestionsPaused;
    /**
     * Reset to 0 when the screen is left with back.
     */
    private int searchTabIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initViews(final Bundle bundle) {
        ActivityUtils.initWindow(this);
        this.fsv_home_search.setShowMoveUpSuggestion(true);
        // The search stays focused when the keyboard is dismissed; focus is cleared in onKeyDown
        // instead.
        this.fsv_home_search.setCloseSearchOnKeyboardDismiss(false);
        // The library's inner query card and text field are found by their ids so they can be
        // restyled: 1 dp of elevation converted to pixels, and the app's search text style.
        final CardView querySection = this.fsv_home_search.findViewById(R.id.search_query_section);
        final SearchInputView searchBarTextView = this.fsv_home_search.findViewById(R.id.search_bar_text);
        querySection.setElevation(ResUtils.dp2px(1.0f));
        searchBarTextView.setTextAppearance(this, R.style.SearchWidgetStyle);
    }

    void doSearch(final String searchText) {
        // A Chinese locale sends the text to the presenter's suggestion lookup; every other locale
        // uses searchLocal.
        if (LocaleUtils.isChinese()) {
            this.presenter.searchSuggest(searchText);
        } else {
            this.presenter.searchLocal(searchText);
        }
    }

    @Override
    public void initData(final Bundle bundle) {
        // The text-selection action extra comes first; a query from it is saved as a keyword and
        // skips the caller check.
        this.searchText = this.getIntent().getStringExtra("android.intent.extra.PROCESS_TEXT");

        if (!StringUtils.isBlank(this.searchText)) {
            SearchHelper.saveSearchKeyword(this.searchText);
        } else {
            // Only launches without selected text are checked; a rejected caller triggers an exit,
            // and loadTabs then skips building the pager.
            this.checkSearchSource();
            this.searchText = this.getIntent().getStringExtra("SEND_SEARCH_TEXT");
        }

        this.gson = new Gson();
        this.presenter = new SuggestPresenter(this);
        this.tabList = SiteType.CURRENT_TABS;
        // The shared list is emptied before loading, so starting the screen again does not append
        // the tabs a second time.
        this.tabList.clear();
        this.loadTabs();

        // Runs after the pager setup, which has already handed searchText to each page.
        fsv_home_search.setSearchText(this.searchText);
    }

    private void loadTabs() {
        // A blank preference means no saved settings, so every default site is added, open or not.
        final String savedTabs = PreferenceUtils.getString("SAVE_TAB_CHANGE_KEY", "");
        if (!StringUtils.isBlank(savedTabs)) {
            this.restoreTabs(savedTabs);
        } else {
            this.tabList.addAll(SiteType.SITES);
        }
        // No pager is built once an exit has been requested, for example after checkSearchSource
        // rejects the caller.
        if (!ActivityNavigator.hasExited()) {
            this.setupViewPager();
        }
    }

    private void checkSearchSource() {
        // The caller's name arrives encrypted in this extra and must decrypt to one of two screen
        // names.
        final String encryptedCaller = this.getIntent().getStringExtra(PrefKeys.EXTRA_FROM);
        try {
            final String caller = AesUtils.decrypt(encryptedCaller);
            // Any other name leads to exit; so does any exception from decryption, or a null
            // result, which throws on equals.
            if (!caller.equals("MainActivity") && !caller.equals("MagneticDetailActivity")) {
                ActivityNavigator.exitApp();
            }
        } catch (Exception ex) {
            ActivityNavigator.exitApp();
        }
    }

    /**
     * Merges saved settings into the default tab objects in place, keeps only open tabs, and
     * orders them with TabIdComparator.
     */
    private void restoreTabs(final String json) {
        final List<SiteType> defaultTabs = SiteType.SITES;
        // TagListTypeToken supplies the generic List<MagneticTagModel> type, which Gson needs to
        // build typed elements.
        final Type listType = new TagListTypeToken(this).getType();
        final List<MagneticTagModel> list = this.gson.fromJson(json, listType);
        for (int i = 0; i < defaultTabs.size(); ++i) {
            final SiteType siteType = defaultTabs.get(i);
            int n = 0;
            while (true) {
                if (n >= list.size()) {
                    break;
                }
                final MagneticTagModel magneticTagModel = list.get(n);
                // Keys are compared with all spaces removed, so a key "A B" matches a saved name
                // "AB"; only the first matching entry is used.
                if (siteType.getKey().replace(" ", "").trim().equals(magneticTagModel.getName().replace(" ", "").trim())) {
                    // An entry without an order number is skipped, so that tab keeps its default
                    // values.
                    if (magneticTagModel.getOrderNumber() != null) {
                        siteType.setEnabled(magneticTagModel.isEnabled());
                        siteType.setOpen(magneticTagModel.isOpen());
                        siteType.setBaseUrl(magneticTagModel.getRootUrl());
                        siteType.setIcon(magneticTagModel.getIcon());
                        siteType.setTabName(magneticTagModel.getTabName());
                        siteType.setOrderNumber(magneticTagModel.getOrderNumber());
                    }
                    break;
                }
                ++n;
            }
            // A tab with no saved entry keeps its default open flag and is still added when open.
            if (siteType.isOpen()) {
                this.tabList.add(siteType);
            }
        }
        try {
            // If sorting throws, the saved settings are cleared so the next load takes the default
            // site list; this time the list stays unsorted.
            Collections.sort(this.tabList, new TabIdComparator(this));
        } catch (Exception ex) {
            PreferenceUtils.putString("SAVE_TAB_CHANGE_KEY", "");
        }
    }

    private void setupViewPager() {
        // A second call reuses the adapter and empties its pages before adding new ones.
        if (this.pagerAdapter != null) {
            this.pagerAdapter.getFragments().clear();
            this.pagerAdapter.notifyDataSetChanged();
        } else {
            this.pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        }
        for (final SiteType siteType : this.tabList) {
            // Only enabled tabs get a page; open but disabled tabs stay in tabList without one.
            if (siteType.isEnabled()) {
                final String siteKey = siteType.getKey();
                final MagneticSourceFragment magneticSourceFragment = new MagneticSourceFragment();
                final Bundle arguments = magneticSourceFragment.getArguments();
                // Both branches store the same two values; the first runs only if the new fragment
                // already has an arguments bundle.
                if (arguments != null) {
                    arguments.putString("SEND_SEARCH_TYPE", siteKey);
                    arguments.putString("SEND_SEARCH_TEXT", this.searchText);
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("SEND_SEARCH_TYPE", siteKey);
                    bundle.putString("SEND_SEARCH_TEXT", this.searchText);
                    magneticSourceFragment.setArguments(bundle);
                }
                this.pagerAdapter.addFragment(siteType.getTabName(), magneticSourceFragment);
            }
        }
        this.vp_home_magnetic.setAdapter(this.pagerAdapter);
        // The limit counts every open tab, disabled ones included, so it is at least the page
        // count and keeps all pages alive; 5 open tabs with 3 enabled give 3 pages and a limit of
        // 5.
        this.vp_home_magnetic.setOffscreenPageLimit(this.tabList.size());
        // Selects currentTab without animation before the tab strip is attached to the pager.
        this.vp_home_magnetic.setCurrentItem(this.currentTab, false);
        this.tl_home_search.setupWithViewPager(this.vp_home_magnetic, true);
    }

    @Override
    public void initListeners(final Bundle bundle) {
        this.vp_home_magnetic.addOnPageChangeListener(new HomePageChangeListener(this));
        this.iv_magnetic_navigation.setOnClickListener(new HomeNavigationClickListener(this));
        this.abl_search_home.addOnOffsetChangedListener(new HomeAppBarOffsetListener(this));
        this.fsv_home_search.setOnSearchListener(new HomeSearchListener(this));
        this.fsv_home_search.setOnFocusChangeListener(new HomeFocusChangeListener(this));
        this.fsv_home_search.setOnSuggestionsListHeightChanged(new HomeSuggestionsHeightListener(this));
        this.fsv_home_search.setOnBindSuggestionCallback(new HomeSuggestionBindCallback(this));
        this.fsv_home_search.setOnQueryChangeListener(new HomeSearchQueryChangeListener(this));
        this.fsv_home_search.setOnHomeActionClickListener(new HomeActionClickListener(this));
    }

    @Override
    public void onBackPressed() {
        this.setResult(90, null);
        this.searchTabIndex = 0;
        super.onBackPressed();
    }

    /**
     * Starts empty; holds the query handed to every page and checked in onSuggestions.
     */
    String searchText = "";

    @Override
    public void onSuggestions(final SearchSuggestModel model) {
        try {
            final List<SearchItemModel> data = model.getData();
            // Drops stale or unwanted results: the data must be non-empty, its title must equal
            // searchText, the bar must still show searchText, and suggestions must not be paused;
            // with searchText "abc", a late response titled "ab" is dropped.
            if (data == null || data.size() <= 0 || StringUtils.isBlank(this.searchText) || !this.fsv_home_search.getQuery().equals(this.searchText) || !model.getSearchTitle().equals(this.searchText) || this.suggestionsPaused) {
                return;
            }
            this.fsv_home_search.setSuggestionsAnimDuration(300L);
            this.fsv_home_search.swapSuggestions(model.getData());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onHistory(final List<HistorySearchModel> historyList) {
        // History is shown as it is, without the checks that onSuggestions applies.
        this.historyList = historyList;
        this.fsv_home_search.setSuggestionsAnimDuration(300L);
        this.fsv_home_search.swapSuggestions(this.historyList);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 carries edited tab settings and code 100 a new query; every other code is
        // ignored.
        if (resultCode == 20) {
            if (data != null) {
                this.updateTabs(data.getParcelableArrayListExtra("SEND_TAB_CHANGE_KEY"));
            }
        } else if (resultCode == 100 && data != null) {
            this.searchText = data.getStringExtra("SEND_SEARCH_TEXT");
            this.fsv_home_search.setSearchText(this.searchText);
            // Every page is a MagneticSourceFragment, since only those are added here; each page
            // receives the new query as pending text.
            final Iterator<TabPagerAdapter.FragmentInfo> iterator = this.pagerAdapter.getFragments().iterator();
            while (iterator.hasNext()) {
                ((MagneticSourceFragment) iterator.next().getFragment()).setPendingText(this.searchText);
            }
        }
    }

    private void updateTabs(final List<MagneticTagModel> list) {
        final List<TabPagerAdapter.FragmentInfo> fragments = pagerAdapter.getFragments();
        // tab change
        boolean tabStatusChange = false;
        // With fragments present, this branch runs when the list is null or empty or the pager
        // already has pages; it saves and rebuilds only if a tab in allTabs differs from the entry
        // of the same name in root URL, tab name, order number or enabled flag.
        if ((list == null || list.size() <= 0 || fragments == null || fragments.size() != 0) && fragments != null) {
            for (int i = 0; i < allTabs.size(); ++i) {
                final SiteType tab = allTabs.get(i);
                for (int j = 0; j < list.size(); ++j) {
                    final MagneticTagModel magneticTagModel = list.get(j);
                    if (tab.getKey().equals(magneticTagModel.getName()) && (!tab.getBaseUrl().equals(magneticTagModel.getRootUrl()) || !tab.getTabName().equals(magneticTagModel.getTabName()) || tab.getOrderNumber() != magneticTagModel.getOrderNumber() || tab.isEnabled() != magneticTagModel.isEnabled())) {
                        tabStatusChange = true;
                        // The first difference is enough, and both loops stop.
                        break;
                    }
                }
                if (tabStatusChange) {
                    break;
                }
            }
            if (tabStatusChange) {
                PreferenceUtils.putString("SAVE_TAB_CHANGE_KEY", gson.toJson(list));
                rebuildFragments();
            }
        } else {
            // Otherwise, for example a non-empty list with an empty pager, the list is saved and
            // the pages are rebuilt without comparing.
            PreferenceUtils.putString("SAVE_TAB_CHANGE_KEY", gson.toJson(list));
            rebuildFragments();
        }
    }

    private void rebuildFragments() {
        // The tabs are read again from the settings just saved, so the new order shows.
        this.tabList.clear();
        this.restoreTabs(PreferenceUtils.getString("SAVE_TAB_CHANGE_KEY", ""));
        // The old pages are dropped before the new ones are added; notifyDataSetChanged at the end
        // makes the pager show them.
        this.pagerAdapter.getFragments().clear();
        for (int i = 0; i < this.tabList.size(); ++i) {
            final SiteType siteType = this.tabList.get(i);
            if (siteType.isEnabled()) {
                final String siteKey = siteType.getKey();
                final MagneticSourceFragment magneticSourceFragment = new MagneticSourceFragment();
                final Bundle arguments = magneticSourceFragment.getArguments();
                if (arguments != null) {
                    arguments.putString("SEND_SEARCH_TYPE", siteKey);
                    arguments.putString("SEND_SEARCH_TEXT", this.searchText);
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("SEND_SEARCH_TYPE", siteKey);
                    bundle.putString("SEND_SEARCH_TEXT", this.searchText);
                    magneticSourceFragment.setArguments(bundle);
                }
                this.pagerAdapter.addFragment(siteType.getTabName(), magneticSourceFragment);
            }
        }
        this.pagerAdapter.notifyDataSetChanged();
    }

    void deleteHistory(final String title) {
        // Removes every history row with this title.
        LitePal.deleteAll(HistorySearchModel.class, "title=?", title);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void error(int code, String msg) {

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // While the search bar is focused, the back key only clears its focus and the event is not
        // passed to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.fsv_home_search.isSearchBarFocused()) {
            this.fsv_home_search.clearSearchFocus();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The index of the page that is selected when setupViewPager runs; 0 shows the first enabled
     * tab.
     */
    int currentTab = 0;
}
