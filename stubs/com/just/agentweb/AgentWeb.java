/* Stand-in for AgentWeb (com.just.agentweb), written for this app over android.webkit.WebView:
 * only the members the app calls. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WebView placed in the given parent, with JavaScript on and the builder's clients and
 * JavaScript interfaces.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new CommonBuilder(activity, parent, layoutParams);
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private final Map<String, Object> interfaces = new LinkedHashMap<>();

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /**
         * Adds no progress bar here, while the library's default indicator shows page-load
         * progress above the page.
         */
        public CommonBuilder useDefaultIndicator() {
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /** The stand-in WebView checks nothing more either way. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /** The stand-in WebView never hands a link to another app. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            interfaces.put(name, object);
            return this;
        }

        /** Builds a new WebView in the parent each time; the last one replaces the earlier ones. */
        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            // Only JavaScript is switched on; the library's default settings also turn on DOM
            // storage and set other WebView defaults.
            webView.getSettings().setJavaScriptEnabled(true);
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            if (parent != null) {
                parent.removeAllViews();
                parent.addView(webView, layoutParams);
            }
            return new AgentWeb(webView);
        }
    }
}
