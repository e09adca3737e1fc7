/*
 * OkHttp callback for searches sent by TorrentSearcher.requestWithOkHttp. For a successful
 * response it parses the body with jsoup, runs the owner's parser, stores the result on the owner
 * and reports it. It maps transport failures, non-2xx responses and parse exceptions to 520 on
 * later pages and 333 on page 1. OkHttp calls it on its own background thread, so listener calls
 * do not arrive on the main thread.
 */
package com.vallavik.seedboxs.search;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

/**
 * Completion callback for mode 1 requests. Failures go to owner.listener as 520 when page > 1 and
 * as 333 on the first page.
 */
class SearchCallback implements Callback {
    final TorrentSearcher owner;
    final TorrentSearcher.Builder builder;

    SearchCallback(TorrentSearcher owner, TorrentSearcher.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only the callbacks in this class check the listener for null. The parser may still call
        // it directly.
        if (owner.listener != null) {
            if (builder.getPage() > 1) {
                owner.listener.onError(520, ErrorCodes.LOAD_MORE_FAILED);
            } else {
                owner.listener.onError(333, ErrorCodes.SEARCH_FAILED);
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful covers statuses 200 to 299. Any other status, including 404, is reported
        // here as a failure, whereas SearchTask turns a 404 into 510.
        if (response.isSuccessful()) {
            Document document = null;
            try {
                // string() reads the whole body into memory. An exception from reading, from jsoup
                // or from the parser lands in the catch below.
                document = Jsoup.parse(response.body().string());
                String result = owner.parser.parse(builder, owner.listener, document);
                owner.result = result;
                // A null or empty result sends no success call. The parser is expected to have
                // reported any error itself, as checkResults does.
                if (result != null && !result.equals("")) {
                    if (owner.listener != null) {
                        owner.listener.onSuccess(result);
                    }
                }
            } catch (Exception ignored) {
                if (owner.listener != null) {
                    if (builder.getPage() > 1) {
                        owner.listener.onError(520, ErrorCodes.LOAD_MORE_FAILED);
                    } else {
                        // Report the parse error to the upper level through the Listener interface
                        owner.listener.onError(333, ErrorCodes.SEARCH_FAILED);
                    }
                }
            }
        } else {
            if (owner.listener != null) {
                if (builder.getPage() > 1) {
                    owner.listener.onError(520, ErrorCodes.LOAD_MORE_FAILED);
                } else {
                    owner.listener.onError(333, ErrorCodes.SEARCH_FAILED);
                }
            }
        }
    }
}
