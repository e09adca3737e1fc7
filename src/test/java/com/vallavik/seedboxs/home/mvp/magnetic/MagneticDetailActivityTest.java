/*
 * Drives MagneticDetailActivity under Robolectric through the ways it gets data and what it does
 * with it. The tests cover a search result fetched from a local TorrentSitesServer, records stored
 * through LitePal as history or favourites, the copy, share, browser and download buttons, and the
 * favourite toggle. Every wait goes through await, which keeps idling the main looper until a
 * condition holds. open builds the screen from intent extras and returns once hashinfo is set, and
 * text forces a layout of the detail list so the rows it reads are bound.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.model.DefaultDownloadModel;
import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.android.model.UserFavModel;
import com.github.clans.fab.FloatingActionButton;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter.MagneticPresenter;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticResultListView;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import torrentsites.TorrentSitesServer;

@RunWith(RobolectricTestRunner.class)
public class MagneticDetailActivityTest {

    /**
     * Forty hex digits, the length of a hex SHA-1 info hash; storeHistory, the favourite record
     * and every intent built by open use it, so lookups by info_hash all meet the same rows.
     */
    static final String HASH = "0123456789abcdef0123456789abcdef01234567";
    static final String MAGNET = "magnet:?xt=urn:btih:" + HASH;

    @After
    public void stop() {
        // Runs after every test, so a server left running by the retry test does not carry over
        // into later tests.
        TorrentSitesServer.stop();
    }

    /**
     * Polls at most 400 times, each round running the due main-looper tasks and then sleeping 10
     * ms, so about four seconds plus task time; the condition is checked once more after the loop,
     * so a last round that made it true still passes, and assertTrue fails the test otherwise.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /**
     * Opens the detail screen for HASH from stored data: type chooses where the record is read
     * from (magnetic_history or magnetic_yyp here) and showFav the favourite button's visibility;
     * returns only after hashinfo is loaded.
     */
    static MagneticDetailActivity open(String type, boolean showFav) throws Exception {
        Intent intent = new Intent().putExtra("SEND_SEARCH_TYPE", type).putExtra("SEND_INFO_HASH", HASH)
                .putExtra("SEND_IS_SHOW_FAV", showFav);
        MagneticDetailActivity activity = Robolectric.buildActivity(MagneticDetailActivity.class, intent).setup().get();
        await(() -> activity.hashinfo != null);
        return activity;
    }

    static String text(MagneticDetailActivity activity, int position, int id) {
        RecyclerView rv = activity.rv_magnetic_detail;
        // Measuring and laying out the list at 1080 by 4000 pixels makes RecyclerView bind its
        // rows; without it findViewHolderForAdapterPosition has nothing to return. In these tests
        // position 0 holds the title, 1 the size and date, and 3 the first file.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A history record of a site whose list gave no seeders: file list only as file_list_info. */
    static void storeHistory() {
        MagneticHashinfoModel m = new MagneticHashinfoModel();
        m.setInfo_hash(HASH);
        m.setTitle("Stored movie");
        m.setMagneticUrl(MAGNET);
        m.setUrl("http://127.0.0.1/page/1");
        m.setFileSize("2 GB");
        m.setCreateTime("2024-03-05");
        m.setFile_list_info("[{\"name\":\"a.mkv\",\"size\":\"2 GB\"}]");
        m.save();
    }

    @Test
    public void searchResultLoadsFromTheSiteAfterRetryAndIsSavedToHistory() throws Exception {
        // start(0) returns the base URL the server listens on; its port is reused below to restart
        // on the same address, so the IDOPE base URL set here stays valid.
        String base = TorrentSitesServer.start(0);
        SiteType.IDOPE.setBaseUrl(TorrentSitesServer.rootUrl(base, SiteType.IDOPE.getKey()));
        List<MagneticItemModel> found = new ArrayList<>();
        new MagneticPresenter(new MagneticResultListView() {
            public void onLoading() {
            }

            public void onSuccess(List<MagneticItemModel> result) {
                found.addAll(result);
            }

            public void error(int code, String message) {
            }
        }).loadMagnet(null, SiteType.IDOPE.getKey(), "debian", 1, "", "");
        await(() -> !found.isEmpty());
        // Stopping the server before the detail screen opens makes its first fetch fail, which
        // brings up the error view that the retry path needs.
        TorrentSitesServer.stop();
        MagneticItemModel item = found.get(0);
        Intent intent = new Intent().putExtra("SEND_SEARCH_TYPE", SiteType.IDOPE.getKey()).putExtra("SEND_MAGNETIC_ITEM", item)
                .putExtra("SEND_SEARCH_ID", item.getId()).putExtra("SEND_INFO_HASH", item.getInfo_hash());
        MagneticDetailActivity activity = Robolectric.buildActivity(MagneticDetailActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.status_error);
        await(() -> error.isShown());

        // Restarting on the original port keeps SiteType.IDOPE's base URL pointing at a running
        // server for the retry.
        TorrentSitesServer.start(URI.create(base).getPort());
        activity.findViewById(R.id.status_retry).performClick();
        await(() -> activity.hashinfo != null);
        // After a successful retry, the parent of the error view is gone, not just the error view
        // itself.
        assertEquals(View.GONE, ((View) error.getParent()).getVisibility());
        assertEquals("debian-12.5.0-amd64-netinst.iso", text(activity, 0, R.id.tv_detail_title));
        assertEquals("Size: " + item.getFileSize(), text(activity, 1, R.id.tv_detail_size));
        assertEquals("Date: 2024-02-10", text(activity, 1, R.id.tv_detail_date));
        assertEquals("debian-12.5.0-amd64-netinst.iso", text(activity, 3, R.id.tv_file_name));
        assertEquals("629.0 MB", text(activity, 3, R.id.tv_file_size));
        // The fetched detail is also written to LitePal as a history row keyed by info_hash, with
        // the file list kept as text.
        MagneticHashinfoModel saved = LitePal.where("info_hash=?", activity.hashinfo.getInfo_hash())
                .findFirst(MagneticHashinfoModel.class);
        assertEquals("debian-12.5.0-amd64-netinst.iso", saved.getTitle());
        assertTrue(saved.getFile_list_info().contains("netinst"));
    }

    @Test
    public void storedRecordsShowFromHistoryAndFavourites() throws Exception {
        storeHistory();
        // showFav true shows the favourite button, and the history row's file_list_info JSON gives
        // the single file row a.mkv.
        MagneticDetailActivity history = open("magnetic_history", true);
        assertEquals("Stored movie", text(history, 0, R.id.tv_detail_title));
        assertEquals("Size: 2 GB", text(history, 1, R.id.tv_detail_size));
        assertEquals("a.mkv", text(history, 3, R.id.tv_file_name));
        assertEquals(View.VISIBLE, history.fab_magnetic_user_fav.getVisibility());

        MagneticFavHashinfoModel fav = new MagneticFavHashinfoModel();
        fav.setInfo_hash(HASH);
        fav.setTitle("Fav movie");
        fav.setMagneticUrl(MAGNET);
        fav.setFile_list_info("[{\"name\":\"b.mkv\",\"size\":\"1 GB\"}]");
        fav.save();
        // Both records share HASH, so the different title and file show that magnetic_yyp reads
        // the favourite table; showFav false hides the favourite button.
        MagneticDetailActivity favourite = open("magnetic_yyp", false);
        assertEquals("Fav movie", text(favourite, 0, R.id.tv_detail_title));
        assertEquals("b.mkv", text(favourite, 3, R.id.tv_file_name));
        assertEquals("1 GB", text(favourite, 3, R.id.tv_file_size));
        assertEquals(View.GONE, favourite.fab_magnetic_user_fav.getVisibility());
    }

    @Test
    public void copyShareBrowserAndClientHandTheLinkOn() throws Exception {
        storeHistory();
        DefaultDownloadModel client = new DefaultDownloadModel();
        client.setPackageName("com.delphicoder.flud");
        // The download client saved in preferences becomes the package of the ACTION_VIEW intent
        // sent by the other-download button.
        PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", client);
        MagneticDetailActivity activity = open("magnetic_history", true);

        activity.fab_magnetic_copy_magneticurl.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MAGNET, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        activity.fab_magnetic_share.performClick();
        // getNextStartedActivity consumes each intent, so the share, browser and download intents
        // are read in the order the buttons were clicked.
        Intent share = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Stored movie", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(MAGNET));

        activity.fab_magnetic_open_network.performClick();
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/page/1", browser.getDataString());

        activity.fab_magnetic_other_download.performClick();
        Intent download = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(MAGNET, download.getDataString());
        assertEquals("com.delphicoder.flud", download.getPackage());
    }

    @Test
    public void favouriteTogglesAndShowsOnReopen() throws Exception {
        storeHistory();
        MagneticDetailActivity activity = open("magnetic_history", true);
        // A fresh record starts unfavourited; icon compares the resource the button's drawable was
        // created from.
        await(() -> !activity.isFav && icon(activity) == R.drawable.icon_vector_unfav);

        // The icon flips right after the click, and both a UserFavModel and a
        // MagneticFavHashinfoModel carrying the history title are saved.
        activity.fab_magnetic_user_fav.performClick();
        assertEquals(R.drawable.icon_vector_home_fav, icon(activity));
        assertNotNull(LitePal.where("info_hash=?", HASH).findFirst(UserFavModel.class));
        assertEquals("Stored movie", LitePal.where("info_hash=?", HASH).findFirst(MagneticFavHashinfoModel.class).getTitle());
        // Reopening shows that the favourite state is read back from the database, not kept in the
        // first activity.
        MagneticDetailActivity reopened = open("magnetic_history", true);
        await(() -> reopened.isFav && icon(reopened) == R.drawable.icon_vector_home_fav);

        reopened.fab_magnetic_user_fav.performClick();
        assertEquals(R.drawable.icon_vector_unfav, icon(reopened));
        // Removal of the favourite record is awaited, while the icon change is checked right after
        // the click.
        await(() -> LitePal.where("info_hash=?", HASH).findFirst(MagneticFavHashinfoModel.class) == null);
        assertNull(LitePal.where("info_hash=?", HASH).findFirst(UserFavModel.class));
        MagneticDetailActivity third = open("magnetic_history", true);
        await(() -> !third.isFav && icon(third) == R.drawable.icon_vector_unfav);
    }

    static int icon(MagneticDetailActivity activity) throws Exception {
        // getIconDrawable is reached through getDeclaredMethod and setAccessible; the drawable
        // shadow then reports the resource id the drawable was created from.
        Method getIcon = FloatingActionButton.class.getDeclaredMethod("getIconDrawable");
        getIcon.setAccessible(true);
        return shadowOf((Drawable) getIcon.invoke(activity.fab_magnetic_user_fav)).getCreatedFromResId();
    }
}
