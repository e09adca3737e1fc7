package com.vallavik.seedboxs.search.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the page has loaded, hands its HTML to the "local_obj" interface (TorrentSearcher.showSource).
 */
public class SearchWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:window.local_obj.showSource('<html>'+"
                + "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
    }
}
