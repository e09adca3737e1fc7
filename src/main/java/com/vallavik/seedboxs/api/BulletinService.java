package com.vallavik.seedboxs.api;

import g.c.f_2;

/**
 * Bulletin service.
 */
public interface BulletinService {
    /**
     * Bulletin html.
     *
     * @return the call
     */
    @f_2("clhz_seedboxs_bulletin.html")
    g.b_2<String> getBulletinHtml();

    /**
     * Protocol page HTML, requested the same way as the bulletin.
     */
    @f_2("clhz_cn_protocol.html")
    g.b_2<String> getProtocolHtml();
}
