package com.vallavik.seedboxs.search;

import com.vallavik.seedboxs.magnet.model.SiteType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds a site's request URL from its root URL (builder.getBaseUrl()). A list page fills
 * {q}, {page}, {sort} and {cat} of the site's list path; a detail page fills {id} of its detail
 * path with the item id, or with the info hash when the item has no id.
 */
public class SiteSearchEngine extends SearchEngine {
    private final String listPath;
    private final String detailPath;

    public SiteSearchEngine(String listPath, String detailPath) {
        this.listPath = listPath;
        this.detailPath = detailPath;
    }

    @Override
    public String buildUrl(TorrentSearcher.Builder builder) {
        String root = builder.getBaseUrl() == null ? "" : builder.getBaseUrl();
        if (!root.endsWith("/")) {
            root += "/";
        }
        if (SiteType.DETAIL.equals(builder.getPageType())) {
            String id = builder.getItemId();
            if (id == null || id.isEmpty()) {
                id = builder.getCategory();
            }
            return root + detailPath.replace("{id}", id == null ? "" : id);
        }
        return root + listPath.replace("{q}", encode(builder.getQuery()))
                .replace("{page}", String.valueOf(builder.getPage()))
                .replace("{sort}", nonNull(builder.getSort()))
                .replace("{cat}", nonNull(builder.getCategory()));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static String encode(String query) {
        try {
            return URLEncoder.encode(nonNull(query), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return nonNull(query);
        }
    }
}
