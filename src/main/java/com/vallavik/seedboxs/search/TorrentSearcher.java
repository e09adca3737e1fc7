/*
 * Runs one torrent-site search. A Builder holds the query, page, site key and fetch mode, and
 * build pairs it with a SearchEngine that makes the URL and a BaseSearchParser that reads the
 * page. search builds the URL, and dispatch fetches it by OkHttp (mode 1), on a jsoup thread (mode
 * 2 or any unknown value) or in an AgentWeb WebView (mode 3), whose HTML comes back through
 * showSource. Every path parses with the same parser, writes the shared result field and reports
 * to the SwitchProcessListener, often from a background thread.
 */
package com.vallavik.seedboxs.search;

import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.search.web.SearchChromeClient;
import com.vallavik.seedboxs.search.web.SearchWebViewClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Use the Okhttp/Jsoup library,
 * search seed sites or BT listed ink.
 */
public class TorrentSearcher {
    /**
     * One OkHttpClient per searcher, with an 8 s connect timeout and 5 s read and write timeouts.
     */
    private final OkHttpClient client;
    private SearchEngine urlBuilder;
    private Builder builder;
    /**
     * Package-private so that SearchCallback and SearchTask can read the listener and parser and
     * write result.
     */
    SwitchProcessListener listener;
    BaseSearchParser parser;
    /**
     * Holds the last parse output from whichever path ran. Each completed search overwrites it.
     */
    String result;

    private void setUrlBuilder(SearchEngine urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    private void setParser(BaseSearchParser parser) {
        this.parser = parser;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    //构造方法
    private TorrentSearcher() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.readTimeout(5, TimeUnit.SECONDS);
        builder.writeTimeout(5, TimeUnit.SECONDS);
        client = builder.build();
    }

    /**
     * Exposed to page JavaScript as local_obj.showSource by loadInWebView. A WebView search
     * produces a result only when the page calls it with the HTML.
     */
    @JavascriptInterface
    public void showSource(String source) {
        Document document = Jsoup.parse(source);
        try {
            result = parser.parse(builder, listener, document);
            if (result != null && !result.equals("")) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (listener != null) {
                if (builder.getPage() > 1) {
                    listener.onError(520, ErrorCodes.LOAD_MORE_FAILED);
                } else {
                    // Report the parse error to the upper level through the Listener interface
                    listener.onError(333, ErrorCodes.SEARCH_FAILED);
                }
            }
        }
    }

    /**
     * onStart fires before the request goes out. The final URL is stored on the builder so that
     * parsers can read it through getUrl.
     */
    private void dispatch(Builder builder, String url) {
        // Report the start of the request through the Listener interface
        if (listener != null) {
            listener.onStart();
        }
        builder.setUrl(url);
        // An unset mode is 0, which falls to the default branch and so means jsoup.
        switch (builder.getMode()) {
            // OkHttp
            case 1:
                requestWithOkHttp(builder, url);
                break;
            // JSoup
            case 2:
                searchInThread(builder, url);
                break;
            // WebView
            case 3:
                loadInWebView(builder, url);
                break;
            // JSoup
            default:
                searchInThread(builder, url);
                break;
        }
    }

    private void requestWithOkHttp(Builder builder, String url) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        // 异步执行
        client.newCall(request).enqueue(new SearchCallback(this, builder));
    }

    // 使用webView解析
    private void loadInWebView(Builder builder, String url) {
        // Without a web builder, mode 3 falls back to the jsoup thread.
        AgentWeb.CommonBuilder webBuilder = builder.getWebBuilder();
        if (webBuilder != null) {
            webBuilder.setWebViewClient(new SearchWebViewClient());
            webBuilder.setWebChromeClient(new SearchChromeClient());
            webBuilder.setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK);
            webBuilder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW);
            // The name registered here must match what the page script calls to reach showSource.
            webBuilder.addJavascriptInterface("local_obj", this);
            AgentWeb agentWeb = webBuilder.createAgentWeb();
            agentWeb.go(url);
        } else {
            searchInThread(builder, url);
        }
    }

    /**
     * Each call creates a new cached pool and hands the task to it. The pool is not kept after
     * this method returns.
     */
    private void searchInThread(Builder builder, String url) {
        // Enable thread to execute search operation
        ExecutorService poolExecutor = Executors.newCachedThreadPool();
        poolExecutor.execute(new SearchTask(this, builder, url));
    }

    /**
     * The builder is held by reference, so changes made after build (for example setPage) apply
     * to the next call.
     */
    public void search() {

        // buildUrl reads the builder's current fields, so each call reflects the latest setPage or
        // setQuery.
        String url = urlBuilder.buildUrl(builder);
        dispatch(builder, url);
    }

    public void setListener(SwitchProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Codes sent through onError here are 333 (first-page failure), 520 (later-page failure), 510
     * (no result) and 530 (no more results).
     */
    public interface SwitchProcessListener {
        void onStart();

        void onError(int code, String message);

        void onSuccess(String result);
    }

    /**
     * Mutable search parameters. page and mode start at 0, so checkResults reports nothing for an
     * empty list and dispatch uses jsoup unless they are set.
     */
    public static final class Builder {
        private String query;
        private String baseUrl;
        private int page;
        private String category;
        private String siteKey;
        private String url;
        private String itemId;
        private String pageType;
        private String sort;
        private AgentWeb.CommonBuilder webBuilder;
        private int mode;

        public AgentWeb.CommonBuilder getWebBuilder() {
            return webBuilder;
        }

        public String getQuery() {
            return query;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public int getPage() {
            return page;
        }

        public String getCategory() {
            return category;
        }

        public String getSiteKey() {
            return siteKey;
        }

        public String getUrl() {
            return url;
        }

        public String getItemId() {
            return itemId;
        }

        public String getPageType() {
            return pageType;
        }

        public String getSort() {
            return sort;
        }

        public int getMode() {
            return mode;
        }

        public Builder setWebBuilder(AgentWeb.CommonBuilder webBuilder) {
            this.webBuilder = webBuilder;
            return this;
        }

        public Builder setPageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Private so that only dispatch sets url, to the address buildUrl produced.
         */
        private Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSiteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public Builder setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        /**
         * The searcher keeps this Builder itself, so building twice from one Builder gives two
         * searchers that share the same parameters.
         */
        public TorrentSearcher build(SearchEngine urlBuilder, BaseSearchParser parser) {
            TorrentSearcher searcher = new TorrentSearcher();
            searcher.setUrlBuilder(urlBuilder);
            searcher.setParser(parser);
            searcher.setBuilder(this);
            return searcher;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
