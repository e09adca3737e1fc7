/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * each search item's title link is matched by a regex for a hash. The name, size, file count and
 * date are read from the item bar, and the magnet link is built from the hash. The items are then
 * encoded together. On a detail page, the summary fields come from the second row of the detail
 * table and each list entry becomes a file model. The model is built by createHashInfo under the
 * label "btinfo".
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

public class BtinfoParser extends BaseSearchParser {

    /**
     * The list page type goes to parseList and the detail page type to parseDetail. Any other page
     * type yields "".
     */
    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        if (requestBuilder.getPageType().equals(SiteType.BTINFO.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.BTINFO.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the elements or no item matched. Otherwise it returns
     * the encoded list of items.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select("#wall .col-md-8 div.search-item");

        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        // Each item is parsed inside its own try, so an exception in one item is logged and the
        // loop goes on with the next.
        for (Element element : elements) {
            try {
                String url = element.select(".item-title h3 a").attr("href");
                // Group 1 is the text after the last "btinfo" (with an optional dash) up to
                // ".html", so "/btinfo-abc.html" gives "abc".
                Pattern pattern = Pattern.compile(".*btinfo-?(.*)\\.html");
                Matcher matcher = pattern.matcher(url);

                if (matcher.find()) {
                    String hashinfo = matcher.group(1);
                    String name = element.select(".item-title h3 a").attr("title");
                    String size = element.select(".item-bar span:nth-child(2) b").text();
                    String files = element.select(".item-bar span:nth-child(3) b").text();
                    String date = element.select(".item-bar span:nth-child(4) b").text();
                    String magnet = element.select(".item-title h3 a").attr("href");
                    // The magnet is built by prefixing the hash, so hash "abc" gives
                    // "magnet:?xt=urn:btih:abc".
                    listModel.add(createItem(hashinfo, name, files, "", size, date, "magnet:?xt=urn:btih:" + hashinfo, "", requestBuilder.getSiteKey()));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select("#wall h2").text();
        // Date, size, hash, seeds and leechs all come from the second table row, at cell positions
        // 2 to 6.
        String date = doc.select("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(2)").text();
        String size = doc.select("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(3)").text();
        String hash = doc.select("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(4)").text();
        String seeds = doc.select("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(5)").text();
        String leechs = doc.select("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(6)").text();
        String magnet = doc.select("#wall .detail-panel .detail-panel:nth-child(2) .panel-body a").text();
        List<MagneticFileModel> listFile = new ArrayList<>();

        // This selects every li under any .panel-body inside the detail panel.
        Elements lis = doc.select("#wall .detail-panel .panel-body li");
        for (Element li : lis) {
            // An entry that does not start with its name as text is logged and skipped.
            try {
                // The size is the joined text of the li's spans; only ClassCastException is
                // caught, so an li with no child nodes would throw IndexOutOfBoundsException out
                // of parseDetail.
                listFile.add(createFile(((TextNode) li.select("li").first().childNodes().get(0)).text(), li.select("li span").text()));
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        // createHashInfo takes its values by position, so the order of the arguments decides which
        // model field each value fills.
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, seeds, leechs, date, size, hash, magnet, listFile, "btinfo", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
