/*
 * Runnable behind jsoup-mode searches. It fetches url with a User-Agent from UserAgents.get(),
 * parses the page with the owner's parser, stores and reports the result, and maps HTTP and other
 * errors to listener codes. It runs on an executor thread started by
 * TorrentSearcher.searchInThread.
 */
package com.vallavik.seedboxs.search;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.jsoup.Connection;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.HashMap;

class SearchTask implements Runnable {

    final TorrentSearcher owner;
    final TorrentSearcher.Builder builder;
    final String url;

    SearchTask(TorrentSearcher owner, TorrentSearcher.Builder builder, String url) {
        this.owner = owner;
        this.builder = builder;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("User-Agent", UserAgents.get());
            // These two sites get a fixed Accept-Language header.
            if ("Btso".equals(builder.getSiteKey())) {
                headers.put("Accept-Language", "ko");
            }
            if ("TorrentKitty".equals(builder.getSiteKey())) {
                headers.put("Accept-Language", "en");
            }
            Connection connection;
            Document document;
            connection = Jsoup.connect(url);
            connection.headers(headers);
            // 8000 ms is jsoup's timeout for the request. When it expires, the exception is
            // reported through the generic catch as 520 or 333.
            connection.timeout(8000);
            // get throws HttpStatusException for error statuses, which the first catch handles
            // separately.
            document = connection.get();
            // Kept in a local as well, so a search running on another thread cannot change what
            // this one reports.
            String result = owner.parser.parse(builder, owner.listener, document);
            owner.result = result;

            // As in the OkHttp path, an empty or null result produces no callback.
            if (result != null && !result.equals("")) {
                if (owner.listener != null) {
                    owner.listener.onSuccess(result);
                }
            }
        } catch (HttpStatusException e) {
            // When the status is 404, it is reported as no result (510) instead of a failure.
            if (e.getStatusCode() == 404) {
                if (owner.listener != null) {
                    owner.listener.onError(510, ErrorCodes.NO_RESULT);
                }
            } else {
                // Any other error status follows the same page rule as generic failures: 520 after
                // page 1, 333 otherwise.
                if (owner.listener != null) {
                    if (builder.getPage() > 1) {
                        owner.listener.onError(520, ErrorCodes.LOAD_MORE_FAILED);
                    } else {
                        owner.listener.onError(333, ErrorCodes.SEARCH_FAILED);
                    }
                }
            }
        }
        catch (Exception e) {
            // Catches I/O errors, timeouts and exceptions thrown by the parser.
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
