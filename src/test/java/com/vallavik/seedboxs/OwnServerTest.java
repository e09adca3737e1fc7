/*
 * Calls the presenters against a local HTTP server started by AppServer; its base URL is set
 * through AppConfig before each test, and the server is stopped after it. One Recorder implements
 * all three view interfaces, so each presenter writes either a result or an error code into it,
 * and await or awaitError polls the main looper until one of the two arrives. The tests cover the
 * site config list, an empty list (error 510), an unreachable server (333), the protocol and
 * bulletin pages, remote suggestions, and local history filtered by a prefix.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.model.HistorySearchModel;
import com.android.model.MagneticTagModel;
import com.android.model.SearchItemModel;
import com.android.model.SearchSuggestModel;
import com.sun.net.httpserver.HttpServer;
import com.vallavik.seedboxs.notice.mvp.presenter.ProtocolPresenter;
import com.vallavik.seedboxs.notice.mvp.view.ProtocolView;
import com.vallavik.seedboxs.resource.AppConfig;
import com.vallavik.seedboxs.search.mvp.suggest.presenter.SuggestPresenter;
import com.vallavik.seedboxs.search.mvp.suggest.view.SuggestView;
import com.vallavik.seedboxs.tag.presenter.TagPresenter;
import com.vallavik.seedboxs.tag.view.TagView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stub.server.AppServer;

/** The app's own server, through the stand-in: site config, policy and bulletin, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class OwnServerTest {
    /**
     * Site base handed to AppServer.start; each site's root URL is expected to begin with it, e.g.
     * SITES + "3k8/".
     */
    private static final String SITES = "http://127.0.0.1:18090/";

    @Before
    public void startServer() throws Exception {
        // AppServer.start returns the server's base URL, and the presenters read it from
        // AppConfig.
        AppConfig.setBaseUrl(AppServer.start(0, SITES));
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    @Test
    public void siteConfigGivesSitesOrEmptyOrDown() throws Exception {
        Recorder view = new Recorder();
        new TagPresenter(view).load();
        List<MagneticTagModel> sites = (List<MagneticTagModel>) view.await();
        MagneticTagModel first = sites.get(0);
        assertEquals("3K8", first.getName());
        assertEquals(SITES + "3k8/", first.getRootUrl());
        assertEquals(1, (int) first.getOrderNumber());
        assertTrue(first.isEnabled());
        // Index 15 is the sixteenth entry in the config's order.
        assertEquals("PirateBay", sites.get(15).getTabName());

        // A second server on a free port answers the config path with an empty JSON array; the
        // declared length of 2 matches the two bytes written. TagPresenter reports an empty list
        // as error 510, not as success.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/magneticconfig.json", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("[]".getBytes());
            }
        });
        empty.start();
        try {
            AppConfig.setBaseUrl("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            view = new Recorder();
            new TagPresenter(view).load();
            assertEquals(510, view.awaitError());
        } finally {
            // Stopping in finally releases the port even when the assertion fails.
            empty.stop(0);
        }

        // Nothing listens on this port, so the connection fails and the presenter reports 333.
        AppConfig.setBaseUrl(closedPort());
        view = new Recorder();
        new TagPresenter(view).load();
        assertEquals(333, view.awaitError());
    }

    @Test
    public void protocolAndBulletinPagesOrError() throws Exception {
        Recorder view = new Recorder();
        new ProtocolPresenter(view).fetch();
        assertTrue(((String) view.await()).contains("Terms of use"));
        view = new Recorder();
        new ProtocolPresenter(view).fetchBulletin();
        assertTrue(((String) view.await()).contains("Notice"));

        AppConfig.setBaseUrl(closedPort());
        view = new Recorder();
        new ProtocolPresenter(view).fetch();
        assertEquals(333, view.awaitError());
    }

    @Test
    public void remoteWordsAndLocalHistoryMatchThePrefix() throws Exception {
        Recorder view = new Recorder();
        new SuggestPresenter(view).searchSuggest("ubu");
        SearchSuggestModel model = (SearchSuggestModel) view.await();
        assertEquals("ubu", model.getSearchTitle());
        List<String> words = new ArrayList<>();
        for (SearchItemModel item : model.getData()) {
            words.add(item.getBody());
        }
        assertEquals("[ubuntu, ubuntu desktop, ubuntu server, ubuntu mate]", words.toString());

        // Index times 12, 6 and 7 come from the title lengths; debian has no "ubu" in it, and
        // kubuntu shows that a match inside the title counts, not only one at the start.
        for (String title : new String[]{"ubuntu 24.04", "debian", "kubuntu"}) {
            HistorySearchModel row = new HistorySearchModel();
            row.setTitle(title);
            row.setIndex_time(title.length());
            row.save();
        }
        view = new Recorder();
        new SuggestPresenter(view).searchLocal("ubu");
        List<String> titles = new ArrayList<>();
        for (HistorySearchModel row : (List<HistorySearchModel>) view.await()) {
            titles.add(row.getTitle());
        }
        assertEquals("[ubuntu 24.04, kubuntu]", titles.toString());
    }

    /**
     * Binds a free local port and closes the socket when the try block ends, leaving a URL whose
     * port has no listener.
     */
    private static String closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /**
     * Each view callback stores into result, and error stores into code; a presenter's answer is
     * the first of these to change from null or 0.
     */
    static class Recorder implements TagView, ProtocolView, SuggestView {
        Object result;
        int code;

        /**
         * Fails if an error code came back instead of a result.
         */
        Object await() throws InterruptedException {
            waitForAnswer();
            assertEquals(0, code);
            return result;
        }

        /**
         * Fails if a result came back instead of an error.
         */
        int awaitError() throws InterruptedException {
            waitForAnswer();
            assertEquals(null, result);
            return code;
        }

        private void waitForAnswer() throws InterruptedException {
            // Up to 500 rounds of 10 ms (about 5 s); each round runs the callbacks the presenter
            // posted to the main looper.
            for (int i = 0; i < 500 && result == null && code == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onSuccess(List<MagneticTagModel> list) {
            result = list;
        }

        @Override
        public void onContent(String html) {
            result = html;
        }

        @Override
        public void onSuggestions(SearchSuggestModel suggestModel) {
            result = suggestModel;
        }

        @Override
        public void onHistory(List<HistorySearchModel> historyList) {
            result = historyList;
        }

        @Override
        public void error(int code, String message) {
            this.code = code;
        }
    }
}
