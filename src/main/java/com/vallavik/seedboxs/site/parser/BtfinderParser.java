/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * each search item's title link is matched by a regex for a hash, and the name, size, file count,
 * date and a normalized magnet link are read from the item bar. The items are then encoded
 * together. On a detail page, fields are read from the detail table and the file list. The file
 * count is derived from the parsed entries, and the model is built by createHashInfo under the
 * label "btfinder".
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class BtfinderParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        // The list page type goes to parseList and the detail page type to parseDetail. Any other
        // page type yields "".
        if (requestBuilder.getPageType().equals(SiteType.BTFINDER.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.BTFINDER.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the items or no kept item yields a hash; otherwise it
     * returns the encoded list.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select("#wall .col-md-8 .search-item");


        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        // the last matched item is left out
        for (int i = 0; i < elements.size() - 1; ++i) {
            Element element = elements.get(i);
            String url = element.select(".item-title h3 a").attr("href");
            // Group 1 is the text after the last "hash" (with an optional slash) up to ".html", so
            // "/hash/abc.html" gives "abc".
            Pattern pattern = Pattern.compile(".*hash/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.select(".item-title h3 a").attr("title");
                String size = element.select(".item-bar span:nth-child(2) b").text();
                String files = element.select(".item-bar span:nth-child(3) b").text();
                String date = element.select(".item-bar span:nth-child(4) b").text();
                // The magnet href is lowercased and every space is removed, so
                // "magnet:?xt=urn:btih:AB CD" becomes "magnet:?xt=urn:btih:abcd".
                String magnet = element.select(".item-bar span:nth-child(5) a").attr("href").toLowerCase().replace(" ", "");
                listModel.add(createItem(hashinfo, name, files, "", size, date, magnet, "", requestBuilder.getSiteKey()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select("#wall h2").text();
        // The magnet is taken from the link's text, not its href, and is normalized the same way
        // as in parseList when the model is built.
        String magnet = doc.select("#wall .detail-panel div:nth-child(2) .panel-body a").text();
        String date = doc.select("#wall .detail-panel .detail-table td:nth-child(2)").text();
        String size = doc.select("#wall .detail-panel .detail-table td:nth-child(4)").text();
        String seeds = doc.select("#wall .detail-panel .detail-table td:nth-child(3)").text();
        Elements lis = doc.select("#wall .detail-panel div:nth-child(4) .panel-body li");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (Element li : lis) {
            try {
                // The file name is the li's first child node, cast to TextNode, and the size is
                // the text of its .cpill element; a non-text or missing first child throws and is
                // logged, so only that entry is skipped.
                listFile.add(createFile(((TextNode) li.select("li").first().childNodes().get(0)).text(), li.select("li .cpill").text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The count reflects only entries that parsed, so skipped entries lower it; three parsed
        // entries give "3".
        String files = "" + listFile.size();
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, size, files, date, "", seeds, magnet.toLowerCase().replace(" ", ""), listFile, "btfinder", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
