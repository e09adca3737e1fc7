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
import com.sun.net.httpserver.HttpServer;
import com.vallavik.seedboxs.R;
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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MagneticDetailActivityTest {

    static final String HASH = "0123456789abcdef0123456789abcdef01234567";
    static final String MAGNET = "magnet:?xt=urn:btih:" + HASH;
    /** A detail page in the shape the Idope site's parser reads: the magnet link and a file table. */
    static final String PAGE = "<html><body><table class='table-condensed'><tr><th><div><h4><a href='" + MAGNET
            + "'>m</a></h4></div></th></tr></table><div id='technical'><div class='table-responsive'><p></p><table>"
            + "<tbody><tr><td>1</td><td>movie.mkv</td><td>700 MB</td></tr><tr><td>2</td><td>info.txt</td><td>1 KB</td></tr>"
            + "</tbody></table></div></div></body></html>";

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static MagneticDetailActivity open(String type, boolean showFav) throws Exception {
        Intent intent = new Intent().putExtra("SEND_SEARCH_TYPE", type).putExtra("SEND_INFO_HASH", HASH)
                .putExtra("SEND_IS_SHOW_FAV", showFav);
        MagneticDetailActivity activity = Robolectric.buildActivity(MagneticDetailActivity.class, intent).setup().get();
        await(() -> activity.hashinfo != null);
        return activity;
    }

    static String text(MagneticDetailActivity activity, int position, int id) {
        RecyclerView rv = activity.rv_magnetic_detail;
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

    private void serve(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/torrent/", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/torrent/abc") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Test
    public void searchResultLoadsFromTheSiteAfterRetryAndIsSavedToHistory() throws Exception {
        serve(0);
        int port = server.getAddress().getPort();
        server.stop(0);
        SiteType.SiteP.setBaseUrl("http://127.0.0.1:" + port + "/");
        MagneticItemModel item = new MagneticItemModel();
        item.setTitle("Big movie");
        item.setFileSize("700 MB");
        item.setCreateDate("2024-03-05");
        item.setSeeders("12");
        item.setLeechers("3");
        Intent intent = new Intent().putExtra("SEND_SEARCH_TYPE", SiteType.SiteP.getKey()).putExtra("SEND_MAGNETIC_ITEM", item)
                .putExtra("SEND_SEARCH_ID", "abc").putExtra("SEND_INFO_HASH", HASH);
        MagneticDetailActivity activity = Robolectric.buildActivity(MagneticDetailActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.status_error);
        await(() -> error.isShown());

        serve(port);
        activity.findViewById(R.id.status_retry).performClick();
        await(() -> activity.hashinfo != null);
        assertEquals(View.GONE, ((View) error.getParent()).getVisibility());
        assertEquals("Big movie", text(activity, 0, R.id.tv_detail_title));
        assertEquals("Size: 700 MB", text(activity, 1, R.id.tv_detail_size));
        assertEquals("Date: 2024-03-05", text(activity, 1, R.id.tv_detail_date));
        assertEquals("Seeders: 12", text(activity, 1, R.id.tv_detail_seeders));
        assertEquals("movie.mkv", text(activity, 3, R.id.tv_file_name));
        assertEquals("1 KB", text(activity, 4, R.id.tv_file_size));
        MagneticHashinfoModel saved = LitePal.where("info_hash=?", HASH).findFirst(MagneticHashinfoModel.class);
        assertEquals("Big movie", saved.getTitle());
        assertTrue(saved.getFile_list_info().contains("movie.mkv"));
    }

    @Test
    public void storedRecordsShowFromHistoryAndFavourites() throws Exception {
        storeHistory();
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
        PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", client);
        MagneticDetailActivity activity = open("magnetic_history", true);

        activity.fab_magnetic_copy_magneticurl.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MAGNET, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        activity.fab_magnetic_share.performClick();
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
        await(() -> !activity.isFav && icon(activity) == R.drawable.icon_vector_unfav);

        activity.fab_magnetic_user_fav.performClick();
        assertEquals(R.drawable.icon_vector_home_fav, icon(activity));
        assertNotNull(LitePal.where("info_hash=?", HASH).findFirst(UserFavModel.class));
        assertEquals("Stored movie", LitePal.where("info_hash=?", HASH).findFirst(MagneticFavHashinfoModel.class).getTitle());
        MagneticDetailActivity reopened = open("magnetic_history", true);
        await(() -> reopened.isFav && icon(reopened) == R.drawable.icon_vector_home_fav);

        reopened.fab_magnetic_user_fav.performClick();
        assertEquals(R.drawable.icon_vector_unfav, icon(reopened));
        await(() -> LitePal.where("info_hash=?", HASH).findFirst(MagneticFavHashinfoModel.class) == null);
        assertNull(LitePal.where("info_hash=?", HASH).findFirst(UserFavModel.class));
        MagneticDetailActivity third = open("magnetic_history", true);
        await(() -> !third.isFav && icon(third) == R.drawable.icon_vector_unfav);
    }

    static int icon(MagneticDetailActivity activity) throws Exception {
        Method getIcon = FloatingActionButton.class.getDeclaredMethod("getIconDrawable");
        getIcon.setAccessible(true);
        return shadowOf((Drawable) getIcon.invoke(activity.fab_magnetic_user_fav)).getCreatedFromResId();
    }
}
