/*
 * Runs torrent search and detail end to end against the local TorrentSitesServer, the way the
 * screens drive them through MagneticPresenter and TorrentSearcher. Each test points every
 * SiteType at that server. It then starts a request with a recording view or listener and polls
 * until a value or an error code arrives. await keeps idling the Robolectric main looper so that
 * callbacks posted there get delivered. SiteType base URLs are static and one test redirects Nyaa
 * elsewhere, so the @Before reset stops that change from reaching later tests. The detail test
 * also reads the LitePal tables and flips the history preference.
 */
package com.vallavik.seedboxs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter.MagneticPresenter;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticResultListView;
import com.vallavik.seedboxs.magnet.SearchHelper;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import torrentsites.TorrentSitesServer;

/** Search and detail through the presenter, as the screens call it, against the stand-in sites. */
@RunWith(RobolectricTestRunner.class)
public class SiteSearchTest {
    /**
     * Root address returned by TorrentSitesServer.start and shared by every test; rootUrl joins it
     * with each site key to form that site's base URL.
     */
    private static String base;

    @BeforeClass
    public static void startSites() throws Exception {
        base = TorrentSitesServer.start(0);
    }

    @AfterClass
    public static void stopSites() {
        TorrentSitesServer.stop();
    }

    @Before
    public void pointSitesAtStandIn() {
        // Reset before each test, not once per class, because
        // searchGivesTheMatchingItemsOrTheErrorCode points NYAA at an unreachable port and
        // SiteType holds base URLs across tests.
        for (SiteType site : SiteType.SITES) {
            site.setBaseUrl(TorrentSitesServer.rootUrl(base, site.getKey()));
        }
    }

    /**
     * Holds either what onSuccess delivered or the error code. code stays 0 until error is called,
     * which is why await's condition is value != null || code != 0.
     */
    abstract static class Result {
        Object value;
        int code;

        public void onLoading() {
        }

        public void error(int code, String message) {
            this.code = code;
        }
    }

    static class ListResult extends Result implements MagneticResultListView {
        @Override
        public void onSuccess(List<MagneticItemModel> result) {
            value = result;
        }
    }

    static class DetailResult extends Result implements MagneticDetailView {
        @Override
        public void onSuccess(MagneticHashinfoModel result) {
            value = result;
        }
    }

    /**
     * Polls at most 400 times, idling the main looper and then sleeping 10 ms each time, so it
     * gives up after about 4 s without failing itself. A timeout then shows up as a null value or
     * a zero code in the caller's assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A fresh ListResult per call, so a value left over from an earlier search cannot end the wait
     * early.
     */
    private static Result search(String site, String query, int page, String sort, String category) throws Exception {
        ListResult view = new ListResult();
        new MagneticPresenter(view).loadMagnet(null, site, query, page, sort, category);
        await(() -> view.value != null || view.code != 0);
        return view;
    }

    /**
     * The cast holds because search fills value only through ListResult.onSuccess with a List of
     * MagneticItemModel.
     */
    @SuppressWarnings("unchecked")
    private static List<MagneticItemModel> items(Result view) {
        return (List<MagneticItemModel>) view.value;
    }

    @Test
    public void searchGivesTheMatchingItemsOrTheErrorCode() throws Exception {
        // For "ubuntu" the server's Nyaa page yields three items, with the desktop ISO first in
        // the default order.
        List<MagneticItemModel> items = items(search("Nyaa", "ubuntu", 1, "", ""));
        assertEquals(3, items.size());
        assertEquals("ubuntu-22.04.4-desktop-amd64.iso", items.get(0).getTitle());
        assertEquals("4.6 GB", items.get(0).getFileSize());
        // The magnet link must begin with the btih prefix directly followed by the item's info
        // hash, tying the two fields together.
        assertTrue(items.get(0).getMagnetic_url().startsWith("magnet:?xt=urn:btih:" + items.get(0).getInfo_hash()));
        // the site's sort and category values reach the request
        String newest = SearchHelper.sortParam("Nyaa", ResUtils.getString(R.string.createtime));
        // sortParam turns the localized "createtime" label into Nyaa's own sort value; in that
        // order the wallpapers item moves to third place.
        assertEquals("Ubuntu Studio 23.10 Wallpapers", items(search("Nyaa", "ubuntu", 1, newest, "")).get(2).getTitle());
        // Adding the images category to the newest sort narrows the three results to one.
        String images = SearchHelper.categoryParam("Nyaa", ResUtils.getString(R.string.images));
        assertEquals(1, items(search("Nyaa", "ubuntu", 1, newest, images)).size());
        // The same images label maps to a different value for Btso, and that value alone makes the
        // wallpapers item Btso's first result.
        String btsoImages = SearchHelper.categoryParam("Btso", ResUtils.getString(R.string.images));
        assertEquals("Ubuntu Studio 23.10 Wallpapers", items(search("Btso", "ubuntu", 1, "", btsoImages)).get(0).getTitle());

        // Reported codes: 510 when the query matches nothing, and 530 for page 3, past the last
        // page of results.
        assertEquals(510, search("Nyaa", "nothing like this", 1, "", "").code);
        assertEquals(530, search("Nyaa", "ubuntu", 3, "", "").code);
        // Loopback port 1 gives a request that cannot connect, which the presenter reports as 333.
        SiteType.NYAA.setBaseUrl("http://127.0.0.1:1/nyaa/");
        assertEquals(333, search("Nyaa", "ubuntu", 1, "", "").code);
    }

    @Test
    public void detailGivesFilesAndMagnetAndIsSavedToHistoryWhenOn() throws Exception {
        // Btdb gives at least two debian results; the first is opened with history saving on, the
        // second with it off.
        List<MagneticItemModel> items = items(search("Btdb", "debian", 1, "", ""));
        MagneticHashinfoModel detail = detail(items.get(0));
        assertEquals("debian-12.5.0-amd64-netinst.iso", detail.getFileList().get(0).getName());
        assertTrue(detail.getMagneticUrl().contains(items.get(0).getInfo_hash()));
        assertNotNull(LitePal.where("info_hash=?", detail.getInfo_hash()).findFirst(MagneticHashinfoModel.class));
        // Opening one detail with history on leaves exactly one BrowserHistoryDate row.
        assertEquals(1, LitePal.where("1=1").find(BrowserHistoryDate.class).size());

        // With history saving off, opening the second item stores no MagneticHashinfoModel for its
        // hash.
        PreferenceUtils.putBoolean("IS_SAVE_RECORD_HISTORY", false);
        detail = detail(items.get(1));
        assertNull(LitePal.where("info_hash=?", detail.getInfo_hash()).findFirst(MagneticHashinfoModel.class));
        // PreferenceUtils keeps its SharedPreferences in a static field, which outlives this test
        PreferenceUtils.putBoolean("IS_SAVE_RECORD_HISTORY", true);
    }

    @Test
    public void aSearcherBuiltWithoutALanguageSearchesOnAPoolThread() throws Exception {
        List<String> results = new ArrayList<>();
        // The builder sets page type, base URL, query, page, category and sort but no language;
        // the test name says such a searcher runs on a pool thread, so results are awaited.
        TorrentSearcher searcher = TorrentSearcher.newBuilder().setPageType(SiteType.LIST).setBaseUrl(SiteType.NYAA.getBaseUrl())
                .setQuery("ubuntu").setPage(1).setCategory("").setSort("")
                .build(SiteType.NYAA.getSearchEngine(), SiteType.NYAA.getParser());
        searcher.setListener(listener(results));
        searcher.search();
        await(() -> results.size() == 1);
        // The listener receives the raw result string rather than parsed items, so the title is
        // matched as a substring.
        assertTrue(results.get(0), results.get(0).contains("ubuntu-22.04.4-desktop-amd64.iso"));
    }

    /**
     * Successes are stored as they are and errors as "error <code>" in one list, so a test can
     * check both the kind and the order of callbacks.
     */
    private static TorrentSearcher.SwitchProcessListener listener(List<String> results) {
        return new TorrentSearcher.SwitchProcessListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String message) {
                results.add("error " + code);
            }

            @Override
            public void onSuccess(String result) {
                results.add(result);
            }
        };
    }

    private static MagneticHashinfoModel detail(MagneticItemModel item) throws Exception {
        DetailResult view = new DetailResult();
        // Detail lookups always go to Btdb, passing the item's id, an empty string, the item
        // itself and its info hash.
        new MagneticPresenter(view).loadMagneticItem(null, "Btdb", item.getId(), "", item, item.getInfo_hash());
        await(() -> view.value != null || view.code != 0);
        return (MagneticHashinfoModel) view.value;
    }

    @Test
    public void showSourceParsesThePageTheWebViewHandsOver() {
        List<String> results = new ArrayList<>();
        // No base URL or query is set: showSource parses HTML handed over as a string instead of
        // fetching a page.
        TorrentSearcher searcher = TorrentSearcher.newBuilder().setPageType(SiteType.LIST).setPage(1).setSiteKey("Torrents")
                .build(SiteType.TORRENTS.getSearchEngine(), SiteType.TORRENTS.getParser());
        searcher.setListener(listener(results));
        // Checked right after the calls with no await, so showSource reports to the listener
        // before it returns. One lista2 row becomes a JSON item carrying the link text as title
        // and the fourth cell as size.
        searcher.showSource("<table><tr class=\"lista2\"><td></td><td><a href=\"/torrents/torrent/abc\">Sintel 4K</a></td>"
                + "<td>2010-09-27</td><td>3.0 GB</td><td>88</td><td>4</td></tr></table>");
        // A table with no rows is reported as error 510, the same code as an empty search.
        searcher.showSource("<table></table>");
        assertEquals(2, results.size());
        assertTrue(results.get(0), results.get(0).contains("\"title\":\"Sintel 4K\",\"fileSize\":\"3.0 GB\""));
        assertEquals("error 510", results.get(1));
    }
}
