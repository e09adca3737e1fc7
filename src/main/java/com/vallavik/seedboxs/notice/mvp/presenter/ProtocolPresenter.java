/*
 * Loads the usage protocol or the bulletin as one HTML string from the app server and reports it
 * to a ProtocolView. Both public methods go through load, which calls onLoading and then enqueues
 * the Retrofit call. HtmlCallback turns the outcome into onContent or error. Its callbacks run
 * through the shared Retrofit's callback executor, ResUtils.runOnUiThread.
 */
package com.vallavik.seedboxs.notice.mvp.presenter;

import com.vallavik.seedboxs.api.BulletinService;
import com.vallavik.seedboxs.notice.mvp.view.ProtocolView;
import com.vallavik.seedboxs.resource.RequestPresenter;
import com.vallavik.seedboxs.resource.error.ErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 从应用服务器加载使用协议和公告的 HTML, 结果在主线程交给 ProtocolView.
 */
public class ProtocolPresenter {
    private final ProtocolView view;
    private final BulletinService service;

    public ProtocolPresenter(ProtocolView view) {
        this.view = view;
        // The service is built once from retrofit(), so a later setBaseUrl in AppConfig does not
        // reach an existing presenter; a new presenter picks up the new address.
        this.service = RequestPresenter.retrofit().create(BulletinService.class);
    }

    /** 使用协议 */
    public void fetch() {
        load(service.getProtocolHtml());
    }

    /** 公告 */
    public void fetchBulletin() {
        load(service.getBulletinHtml());
    }

    private void load(Call<String> call) {
        view.onLoading();
        call.enqueue(new HtmlCallback(view));
    }

    /**
     * A page is the content; an HTTP error keeps its code and no answer at all is 333.
     */
    static class HtmlCallback implements Callback<String> {
        final ProtocolView view;

        HtmlCallback(ProtocolView view) {
            this.view = view;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                view.onContent(response.body());
            } else {
                view.error(response.code(), ErrorCodes.LOAD_FAILED);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Retrofit ends here when no usable response came back, for example on an IO error or
            // a body the converters could not read.
            view.error(333, ErrorCodes.LOAD_FAILED);
        }
    }
}
