/*
 * Tests HomeSearchActivity and its per-site MagneticSourceFragment pages against
 * TorrentSitesServer, a local server started once for the class that answers searches under each
 * site's root URL. Tests choose the enabled sites with enable, open the screen with the encrypted
 * caller extra through start, then wait with await and awaitAll while the main looper is pumped,
 * reading back result titles, the load-more footer text, dialogs, the clipboard and stored
 * keywords. The screen edits static lists and preferences, so each test instance copies the site
 * list, base URLs and file types when it is built, and restore puts them back after every test.
 * The last test drives the site manager and checks the tab order after the site list is rebuilt.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.model.FileTypeModel;
import com.android.model.HistorySearchModel;
import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.magnet.SearchHelper;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import torrentsites.TorrentSitesServer;

/** The search results screen, started as the home screen starts it, against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {
    /**
     * The four titles the Ubuntu query returns, in the order the first search shows them; the sort
     * tests expect other orders of the same titles.
     */
    static final String U1 = "ubuntu-22.04.4-desktop-amd64.iso", U2 = "ubuntu-22.04.4-live-server-amd64.iso",
            U3 = "ubuntu-20.04.6-desktop-amd64.iso", U4 = "Ubuntu Studio 23.10 Wallpapers";
    /**
     * Root URL of the server for this class; rootUrl joins it with a site key.
     */
    private static String base;

    // The screen changes shared static state (the site list, the file types, the saved tabs); it is put back.
    private final List<SiteType> sites = new ArrayList<>(SiteType.SITES);
    /**
     * Base URL of each site, at the same index as in sites, filled in by the initializer below.
     */
    private final List<String> urls = new ArrayList<>();

    {
        // Runs each time JUnit builds the test instance, which is before enable overwrites any
        // URL.
        for (SiteType site : sites) {
            urls.add(site.getBaseUrl());
        }
    }
    /**
     * Copy of the default file types; restore puts this list back and unchecks each entry.
     */
    private final List<FileTypeModel> fileTypes = new ArrayList<>(FileTypeModel.DEFAULT_FILETYPE_LIST);

    @BeforeClass
    public static void startSites() throws Exception {
        // The returned root is shared by every test in the class.
        base = TorrentSitesServer.start(0);
    }

    @AfterClass
    public static void stopSites() {
        TorrentSitesServer.stop();
    }

    /** The site list, ids and order numbers as a new process has them. */
    private void startUpSites() {
        // Refilling SITES from the snapshot and setting ids and order numbers to the index undoes
        // any reorder made through the site manager.
        SiteType.SITES.clear();
        SiteType.SITES.addAll(sites);
        for (int i = 0; i < sites.size(); i++) {
            sites.get(i).setId(i);
            sites.get(i).setOrderNumber(i);
            sites.get(i).setEnabled(true);
        }
    }

    @After
    public void restore() {
        startUpSites();
        for (int i = 0; i < sites.size(); i++) {
            sites.get(i).setBaseUrl(urls.get(i));
        }
        FileTypeModel.DEFAULT_FILETYPE_LIST.clear();
        FileTypeModel.DEFAULT_FILETYPE_LIST.addAll(fileTypes);
        for (FileTypeModel type : fileTypes) {
            type.setCheck(false);
        }
        // Empties the stored tab preference so one test's tab changes cannot carry into the next.
        PreferenceUtils.putString("SAVE_TAB_CHANGE_KEY", "");
    }

    /** Only these sites are on, all on the stand-in server. */
    private void enable(SiteType... on) {
        for (SiteType site : sites) {
            // A site is enabled only when listed; every site, on or off, is pointed at the local
            // server, so a later enable in the same test needs no new URL.
            site.setEnabled(Arrays.asList(on).contains(site));
            site.setBaseUrl(TorrentSitesServer.rootUrl(base, site.getKey()));
        }
    }

    /** As MainActivity.openSearchActivity starts the screen. */
    static HomeSearchActivity start(String query) {
        // The caller name is encrypted as the screen expects; without it the screen finishes, as
        // the down-site test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                .putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt("MainActivity")).putExtra("SEND_SEARCH_TEXT", query);
        return Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds, before the final assert
        // fails the test.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static MagneticSourceFragment page(HomeSearchActivity activity, int index) {
        // Pages are taken from the pager adapter's list in tab order, each entry wrapping its
        // fragment.
        return (MagneticSourceFragment) activity.pagerAdapter.getFragments().get(index).getFragment();
    }

    /** Lays the list out this tall (pixels), so the rows and, once in view, the load-more footer bind. */
    static RecyclerView layout(RecyclerView rv, int height) {
        // Measures and lays out the list by hand at 1080 px wide, so view holders exist for
        // everything that fits in the given height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    static RecyclerView dialogList(Dialog dialog) {
        // The dialog's list is the first child of its container; a 100000 px height binds every
        // row, so getChildCount equals the number of entries.
        return layout((RecyclerView) ((ViewGroup) dialog.findViewById(R.id.dialog_container)).getChildAt(0), 100000);
    }

    static List<String> titles(MagneticSourceFragment page) {
        List<String> titles = new ArrayList<>();
        // The cast assumes every adapter row is a MagneticAdItemModel.
        for (Object row : ((BaseQuickAdapter<?, ?>) page.rv_home_search.getAdapter()).getData()) {
            titles.add(((MagneticAdItemModel) row).getMagneticItem().getTitle());
        }
        return titles;
    }

    /** The footer's text with the whole list in view, which asks for every next page. */
    static String footer(MagneticSourceFragment page) {
        RecyclerView rv = layout(page.rv_home_search, 100000);
        // When a footer is shown it takes the last adapter position; the tall layout brings it
        // into view, which also fires the next-page request.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        // Returns an empty string while no footer is bound, so awaitAll keeps polling.
        return holder == null || holder.getItemViewType() != BaseQuickAdapter.LOADING_VIEW ? ""
                : ((TextView) holder.itemView).getText().toString();
    }

    /** Reads to the end of the results: they are these titles, in this order, and loading has ended. */
    static void awaitAll(MagneticSourceFragment page, String... titles) throws Exception {
        // Both parts must hold in the same check, so a finished footer alone does not pass while
        // the titles still differ.
        await(() -> footer(page).equals("No more data") && titles(page).equals(Arrays.asList(titles)));
    }

    @Test
    public void oneTabPerEnabledSiteListsMatchesAndPagesToTheEnd() throws Exception {
        // Two enabled sites give two tabs, in site-list order.
        enable(SiteType.BTDB, SiteType.NYAA);
        HomeSearchActivity activity = start("ubuntu");
        TabLayout tabs = activity.findViewById(R.id.tl_home_search);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Btdb", tabs.getTabAt(0).getText().toString());
        assertEquals("Nyaa", tabs.getTabAt(1).getText().toString());
        // searchType holds the site key the page queries.
        assertEquals("Nyaa", page(activity, 1).searchType);

        MagneticSourceFragment current = page(activity, 0);
        await(() -> titles(current).size() == 3);
        // A 200 px tall list binds only the first rows, enough to read row 0's size and date.
        View row = layout(current.rv_home_search, 200).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(U1, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4.6 GB", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        assertEquals("2024-02-22", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // One more idle before comparing all titles lets any pending update land.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(U1, U2, U3), titles(current));
        // scrolled to the end: page 2 comes, then page 3 is empty and loading ends
        awaitAll(current, U1, U2, U3, U4);
    }

    @Test
    public void noMatchShowsEmptyDownSiteShowsErrorAndRetryReloads() throws Exception {
        enable(SiteType.BTDB);
        HomeSearchActivity none = start("nothing like this");
        View empty = none.findViewById(R.id.status_empty);
        await(empty::isShown);

        // A base URL with no server behind it makes the request fail, so the page shows its error
        // state.
        SiteType.BTDB.setBaseUrl("http://127.0.0.1:1/btdb/");
        HomeSearchActivity down = start("ubuntu");
        View error = down.findViewById(R.id.status_error);
        await(error::isShown);
        SiteType.BTDB.setBaseUrl(TorrentSitesServer.rootUrl(base, "Btdb"));
        // Retry reloads from page 1, and awaitAll then reads on to the end.
        down.findViewById(R.id.status_retry).performClick();
        awaitAll(page(down, 0), U1, U2, U3, U4);
        assertFalse(error.isShown());

        // the caller check stays: without the encrypted caller the screen closes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("SEND_SEARCH_TEXT", "x");
        assertTrue(Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void sortFabsFileTypeAndRefreshReloadFromPageOneAndPagingKeepsThem() throws Exception {
        enable(SiteType.BTDB);
        HomeSearchActivity activity = start("ubuntu");
        MagneticSourceFragment page = page(activity, 0);
        awaitAll(page, U1, U2, U3, U4);
        // Buttons are paired by index with the order each one gives on Btdb, e.g. file size gives
        // U1, U3, U2, U4.
        FloatingActionButton[] fabs = {page.fab_home_search_sort_filesize, page.fab_home_search_sort_createtime,
                page.fab_home_search_sort_relevance};
        String[][] orders = {{U1, U3, U2, U4}, {U1, U2, U4, U3}, {U1, U2, U3, U4}};
        for (int i = 0; i < fabs.length; i++) {
            fabs[i].performClick();
            // sortKey holds the site's sort parameter for the pressed button's label.
            assertEquals(SearchHelper.sortParam("Btdb", fabs[i].getLabelText()), page.sortKey);
            // a reload asks for page 1 again, and paging goes on from page 2
            awaitAll(page, orders[i]);
            for (FloatingActionButton fab : fabs) {
                // Only the pressed button ends disabled; the others stay enabled.
                assertEquals(fab != fabs[i], fab.isEnabled());
            }
        }

        // The file-type button opens a dialog with one checkable row per type.
        page.fab_home_search_file_type.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialogList(dialog);
        // Rows are matched by their label text rather than by their position.
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_check_name)).getText().toString().equals("Images")) {
                row.performClick();
            }
        }
        dialog.findViewById(R.id.dialog_positive).performClick();
        // The page's fileType becomes the site's category parameter for Images.
        assertEquals(SearchHelper.categoryParam("Btdb", "Images"), page.fileType);
        // page 2 keeps the filter, so it brings no unfiltered result
        awaitAll(page, U4);

        // The refresh listener is read by reflection and called as a pull would call it; the list
        // empties, then fills again from page 1.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.wrl_home_search)).onRefresh();
        await(() -> titles(page).isEmpty());
        awaitAll(page, U4);

        // the other sort FABs, on the sites that show them: hot on Nyaa, seeders, leechers and best on Idope
        enable(SiteType.NYAA, SiteType.IDOPE);
        HomeSearchActivity other = start("ubuntu");
        MagneticSourceFragment nyaa = page(other, 0), idope = page(other, 1);
        // each site's file-type dialog lists the types that site has: Nyaa all but games
        nyaa.fab_home_search_file_type.performClick();
        assertEquals(8, dialogList(ShadowDialog.getLatestDialog()).getChildCount());
        // The three arrays line up: more[i] sits on pages[i] and carries the label labels[i].
        MagneticSourceFragment[] pages = {nyaa, idope, idope, idope};
        FloatingActionButton[] more = {nyaa.fab_home_search_sort_hot, idope.fab_home_search_sort_seeders,
                idope.fab_home_search_sort_leechers, idope.fab_home_search_sort_best};
        int[] labels = {R.string.hot, R.string.seeders, R.string.leechers, R.string.best};
        for (int i = 0; i < more.length; i++) {
            more[i].performClick();
            String sort = SearchHelper.sortParam(pages[i].searchType, ResUtils.getString(labels[i]));
            // An empty value would mean the site has no parameter for that label.
            assertFalse(sort.isEmpty());
            assertEquals(sort, pages[i].sortKey);
            MagneticSourceFragment shown = pages[i];
            await(() -> !titles(shown).isEmpty());
            for (int j = 0; j < more.length; j++) {
                // Enabled states are compared only among buttons of the same page, since each page
                // keeps its own sort.
                if (pages[j] == shown) {
                    assertEquals(j != i, more[j].isEnabled());
                }
            }
        }
    }

    @Test
    public void bulkCopySelectAllCopiesTheCurrentResults() throws Exception {
        enable(SiteType.BTDB);
        HomeSearchActivity activity = start("ubuntu");
        MagneticSourceFragment page = page(activity, 0);
        awaitAll(page, U1, U2, U3, U4);
        page.fab_home_search_sort_filesize.performClick();
        awaitAll(page, U1, U3, U2, U4);

        // The bulk-copy dialog lists one row per current result.
        page.fab_home_search_bulk_copy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(4, dialogList(dialog).getChildCount());
        // The checkbox selects every row; the copied text is every magnet link followed by a
        // newline, which links rebuilds from the adapter data for comparison.
        dialog.findViewById(R.id.dialog_checkbox).performClick();
        dialog.findViewById(R.id.dialog_positive).performClick();
        StringBuilder links = new StringBuilder();
        for (Object row : ((BaseQuickAdapter<?, ?>) page.rv_home_search.getAdapter()).getData()) {
            links.append(((MagneticAdItemModel) row).getMagneticItem().getMagnetic_url()).append("\n");
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(links.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(links.toString().startsWith("magnet:?xt=urn:btih:"));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newQuerySavesKeywordReloadsEveryPageAndHistoryEntriesDelete() throws Exception {
        enable(SiteType.BTDB, SiteType.NYAA);
        // A keyword stored before the search means the history later lists two entries.
        SearchHelper.saveSearchKeyword("fedora");
        HomeSearchActivity activity = start("ubuntu");
        for (int i = 0; i < 2; i++) {
            awaitAll(page(activity, i), U1, U2, U3, U4);
        }
        EditText input = activity.findViewById(R.id.search_bar_text);
        // The field is focused first, as tapping it does; the Enter key-up then submits the text
        // to both pages.
        activity.fsv_home_search.setSearchFocused(true);
        input.setText("debian");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        for (int i = 0; i < 2; i++) {
            awaitAll(page(activity, i), "debian-12.5.0-amd64-netinst.iso", "debian-12.5.0-amd64-DVD-1.iso");
        }
        // Submitting saves the query as a HistorySearchModel row.
        assertNotNull(LitePal.where("title=?", "debian").findFirst(HistorySearchModel.class));

        // a blank query lists the keyword history, each entry with a delete button
        RecyclerView suggestions = activity.findViewById(R.id.suggestions_list);
        // Clearing and refocusing lists the suggestions for the current text "debian", which
        // matches one stored keyword.
        activity.fsv_home_search.clearSuggestions();
        activity.fsv_home_search.setSearchFocused(true);
        await(() -> suggestions.getAdapter().getItemCount() == 1);
        // Empty text lists every stored keyword, here debian and fedora.
        input.setText("");
        await(() -> suggestions.getAdapter().getItemCount() == 2);
        layout(suggestions, 2000);
        for (int i = 0; i < 2; i++) {
            View row = suggestions.getChildAt(i);
            if (((TextView) row.findViewById(R.id.body)).getText().toString().equals("debian")) {
                // On a blank query the right icon deletes the entry from both the list and the
                // table.
                row.findViewById(R.id.right_icon).performClick();
            }
        }
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertNull(LitePal.where("title=?", "debian").findFirst(HistorySearchModel.class));
        assertNotNull(LitePal.where("title=?", "fedora").findFirst(HistorySearchModel.class));

        // with text typed, a reused row's right button puts the suggestion into the query and deletes nothing
        RecyclerView.ViewHolder row = layout(suggestions, 2000).findViewHolderForAdapterPosition(0);
        input.setText("fed");
        await(() -> "fed".equals(activity.searchText) && suggestions.getAdapter().getItemCount() == 1);
        // Rebinding that holder to position 0 of the filtered list reproduces a reused row.
        suggestions.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.right_icon).performClick();
        assertEquals("fedora", input.getText().toString());
        assertNotNull(LitePal.where("title=?", "fedora").findFirst(HistorySearchModel.class));
    }

    @Test
    public void aResultOpensItsDetailAndProcessTextSearchesTheSelection() throws Exception {
        enable(SiteType.BTDB);
        HomeSearchActivity activity = start("ubuntu");
        MagneticSourceFragment page = page(activity, 0);
        awaitAll(page, U1, U2, U3, U4);
        // Position 1 is U2 in the default order.
        layout(page.rv_home_search, 2000).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MagneticDetailActivity.class.getName(), detail.getComponent().getClassName());
        MagneticItemModel item = detail.getParcelableExtra("SEND_MAGNETIC_ITEM");
        assertEquals(U2, item.getTitle());
        assertEquals(item.getInfo_hash(), detail.getStringExtra("SEND_INFO_HASH"));
        assertEquals(item.getId(), detail.getStringExtra("SEND_SEARCH_ID"));

        // ACTION_PROCESS_TEXT with EXTRA_PROCESS_TEXT is how Android passes selected text; this
        // intent has no encrypted caller extra, yet the screen runs the search.
        Intent select = new Intent(Intent.ACTION_PROCESS_TEXT).setClass(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "debian");
        HomeSearchActivity selected = Robolectric.buildActivity(HomeSearchActivity.class, select).setup().get();
        awaitAll(page(selected, 0), "debian-12.5.0-amd64-netinst.iso", "debian-12.5.0-amd64-DVD-1.iso");
        assertNotNull(LitePal.where("title=?", "debian").findFirst(HistorySearchModel.class));
    }

    static List<String> tabNames(HomeSearchActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tl_home_search);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    /** Long-presses a row and drags it with the finger, as a user does, until it stands above the row at to. */
    static void drag(RecyclerView list, int from, int to) {
        // idleFor advances the looper's virtual clock, so the one-second pauses make the press a
        // long press without real sleeping.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(1));
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        // x is a quarter of the row's width and y its vertical middle; end is one pixel below the
        // top of the target row.
        float x = row.getWidth() / 4f, y = row.getTop() + row.getHeight() / 2f;
        float end = list.findViewHolderForAdapterPosition(to).itemView.getTop() + 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        looper.idleFor(Duration.ofSeconds(1));
        // Moves up 4 px per event with 20 ms between events, e.g. a 300 px gap takes 75 moves.
        for (; y > end; y -= 4) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            looper.idleFor(Duration.ofMillis(20));
        }
        // Lifting the finger at end drops the row there.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        looper.idleFor(Duration.ofSeconds(1));
    }

    /**
     * The h800dp qualifier makes the screen tall enough for manager rows 0 to 5 to be laid out at
     * once.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void siteManagerDragReordersTheTabsAndTheOrderHoldsAfterARestart() throws Exception {
        enable(SiteType.BTDB, SiteType.NYAA);
        HomeSearchActivity activity = start("ubuntu");
        for (int i = 0; i < 2; i++) {
            awaitAll(page(activity, i), U1, U2, U3, U4);
        }
        // The navigation icon starts the site manager for a result.
        activity.iv_magnetic_navigation.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MagneticSearchNavigationActivity.class.getName(), intent.getComponent().getClassName());
        MagneticSearchNavigationActivity manager = Robolectric.buildActivity(MagneticSearchNavigationActivity.class, intent).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_my_search_source);
        // switch the first site on, then drag Nyaa (row 5) above Btdb (row 3)
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0's switch enables that site, which later appears as the first tab, "3K8".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_site_enabled).performClick();
        drag(list, 5, 3);
        manager.findViewById(R.id.iv_back).performClick();
        // Both activities run as separate Robolectric controllers, so the manager's result code
        // and intent are handed back to the search screen by hand.
        shadowOf(activity).receiveResult(intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("3K8", "Nyaa", "Btdb"), tabNames(activity));
        assertEquals("Nyaa", page(activity, 1).searchType);
        awaitAll(page(activity, 1), U1, U2, U3, U4);

        // Rebuilding SITES from the snapshot resets the in-memory order, so the expected order
        // must come from the manager's saved state.
        startUpSites();
        assertEquals(Arrays.asList("3K8", "Nyaa", "Btdb"), tabNames(start("ubuntu")));
    }
}
