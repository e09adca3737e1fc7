/* Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): only the enum the app names. */
package com.just.agentweb;

public class DefaultWebClient {
    /** How links to other apps are handled; the stand-in WebView never leaves the page. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
