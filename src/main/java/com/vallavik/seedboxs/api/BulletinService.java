package com.vallavik.seedboxs.api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Bulletin service.
 */
public interface BulletinService {
    /**
     * Bulletin html.
     *
     * @return the call
     */
    @GET("clhz_seedboxs_bulletin.html")
    Call<String> getBulletinHtml();

    /**
     * Protocol page HTML, requested the same way as the bulletin.
     */
    @GET("clhz_cn_protocol.html")
    Call<String> getProtocolHtml();
}
