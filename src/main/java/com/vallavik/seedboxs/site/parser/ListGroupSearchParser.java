/*
 * Parses MTOOL list pages into items that carry only a title and a link, and returns an empty
 * string for detail pages. The list parser drops the first list-group item before checkResults. It
 * then reads each remaining item's leading text node as its title. A fixed no-result text reports
 * an error to the listener and ends parsing.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.search.TorrentSearcher;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

public class ListGroupSearchParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {
        if (builder.getPageType().equals(SiteType.MTOOL.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.MTOOL.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements trs = doc.select(".list-group .list-group-item");
        // remove first item
        if (trs.size() > 0)
            trs.remove(0);
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();
        for (Element tr : trs) {
            // select on the item's own class matches the item itself, so this reads its first
            // child node. A node that is not a TextNode throws ClassCastException out of the
            // method.
            String title = ((TextNode) tr.select(".list-group-item").first().childNodes().get(0)).text();
            // When this text appears, the listener gets code 510 with NO_RESULT. An empty string
            // is returned even if earlier items were already collected.
            if (title.equals("该关键字暂无搜索结果")) {
                listener.onError(510, ErrorCodes.NO_RESULT);
                return "";
            }
            String url = tr.select(".list-group-item a:last-child").attr("href");

            // The item gets no id or metadata. Its href goes in the seventh slot, where the other
            // parsers in this package pass a torrent or magnet link.
            MagneticItemModel model = createItem("", title, "", "", "", "", url, "", builder.getSiteKey());
            models.add(model);
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    /**
     * Detail pages always give an empty string here, the same value used for no result.
     */
    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        return "";
    }
}
