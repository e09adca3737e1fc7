package com.vallavik.seedboxs.search;

/**
 * The User-Agent header sent with every jsoup request.
 */
public final class UserAgents {
    private static final String MOBILE = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0 Mobile Safari/537.36";

    private UserAgents() {
    }

    public static String get() {
        return MOBILE;
    }
}
