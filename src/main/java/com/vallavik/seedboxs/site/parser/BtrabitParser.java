/*
 * Turns a search site's list and detail pages into encoded result strings. parse picks the list or
 * detail parser by comparing the builder's page type with the SITE_3V constants. The list parser
 * first lets checkResults judge the cards with the builder and listener, then takes each card's
 * info hash from its link, builds a magnet link from it and encodes all items together. The detail
 * parser reads the heading, the second row of the detail table and the file entries into one
 * hash-info model. Both parsers return an empty string when they produce nothing.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles both Btrabit page types; the builder's page type picks list or detail parsing.
 */
public class BtrabitParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener, Document doc) {
        // A builder whose page type equals neither SITE_3V value falls through both branches.
        if (builder.getPageType().equals(SiteType.SITE_3V.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.SITE_3V.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        // A value that matches neither page type gives an empty string, the same value used for
        // "no result".
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {
        // Each search-item card in the main column is one result, so a change in these class names
        // yields no rows.
        Elements trs = doc.select("#wall .col-md-8 div.search-item");
        // checkResults sees the card list together with the builder and listener; a false return
        // stops parsing before any card is read.
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();
        for (Element tr : trs) {
            // id
            String url = tr.select(".item-title h3 a").attr("href");
            // The group captures what follows the last "wiki" and an optional slash, up to
            // ".html". For "/wiki/ABC123.html" the id is "ABC123". A link without ".html" fails
            // find() and the card is skipped.
            Pattern pattern = Pattern.compile(".*wiki/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.select(".item-title h3 a").attr("title");

                // size
                String size = tr.select(".item-bar span:nth-child(2) b").text();

                // file count
                String fileCount = tr.select(".item-bar span:nth-child(3) b").text();

                // date
                String date = tr.select(".item-bar span:nth-child(4) b").text();

                // madnetic url
                String magnetUrl = "magnet:?xt=urn:btih:" + id;

                // The captured id is also the btih value of the magnet link, and empty strings
                // fill the two slots that have no value on a list card.
                MagneticItemModel model = createItem(id, title, fileCount, "", size, date, magnetUrl, "", builder.getSiteKey());
                models.add(model);
            }
        }

        // When every card's link failed the pattern, the caller gets an empty string rather than
        // an encoded empty list.
        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        Elements headings = doc.select("#wall h2");
        // first() returns null when #wall holds no h2, and the cast on the next line then throws
        // NullPointerException.
        Element titleElement = headings.first();
        // The title is the first child node of the heading, so text inside nested tags is left
        // out. A first child that is not a TextNode throws ClassCastException.
        TextNode titleNode = (TextNode) titleElement.childNodes().get(0);
        String title = titleNode.text();

        // hash
        String hash = doc.select("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(2)").text();

        // file count
        String fileCount = doc.select("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(3)").text();

        // date
        String date = doc.select("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(4)").text();

        // size
        String size = doc.select("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(5)").text();

        // download count
        String downloadCount = doc.select("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(6)").text();

        // torrent file
        String torrentFile = doc.select("#wall .col-md-8 .detail-panel:nth-child(4) .panel-body a").text();

        // file lists
        Elements fileTrs = doc.select("#wall .col-md-8 .panel-body li");
        // Files keep page order. A failing entry is only logged, so one bad li drops that file but
        // not the detail result.
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (Element tr : fileTrs) {
            try {
                // select("li") matches the element itself, so first() is this li, and its first
                // child node is the name text that comes before any span.
                TextNode fileNameNode = (TextNode) tr.select("li").first().childNodes().get(0);
                String fileName = fileNameNode.text();

                // The size is the text of every span inside the li, joined with spaces when there
                // are several.
                Elements sizeSpans = tr.select("li span");
                String fileSize = sizeSpans.text();
                fileInfos.add(createFile(fileName, fileSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                title, size, downloadCount, hash, fileCount, date, torrentFile,
                fileInfos, "btrabit", builder.getSiteKey());
        // The builder's URL, item id and site key and the fixed "btrabit" tag go in beside the
        // parsed fields, and the model is encoded as one string.
        return ResultEncoder.encode(hashModel);
    }
}
