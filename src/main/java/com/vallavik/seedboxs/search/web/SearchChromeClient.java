package com.vallavik.seedboxs.search.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The search WebView is never shown, so page dialogs are dismissed at once.
 */
public class SearchChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }
}
