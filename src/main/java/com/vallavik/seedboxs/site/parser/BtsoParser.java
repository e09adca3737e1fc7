/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * the data rows after the header row are matched by a regex for a hash, name, size and date. A
 * lowercase magnet link is built from that hash, and the items are then encoded together. On a
 * detail page, the name is read from the heading's leading text and other fields from fixed
 * data-list positions. File rows become file models, their count gives the file total, and the
 * model is built by createHashInfo under the label "btso".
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

public class BtsoParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        if (requestBuilder.getPageType().equals(SiteType.BTSO.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.BTSO.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the data rows or no row yields a hash; otherwise it
     * returns the encoded list.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select(".container .data-list .row");

        // first row is the table header
        if (elements.size() > 0)
            elements.remove(0);

        // The header row is removed before checkResults, so checkResults sees only data rows. A
        // page holding the header alone leaves elements empty.
        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (Element element : elements) {
            String url = element.select(".row a").attr("href");
            // Group 1 is everything after "magnet/detail/hash" and an optional slash, so
            // "/magnet/detail/hash/ABC" gives "ABC".
            Pattern pattern = Pattern.compile(".*magnet/detail/hash/?(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.select(".row a").attr("title");
                // The date is the row's last direct child div and the size its second.
                String date = element.select(".row > div:last-child").text();
                String size = element.select(".row > div:nth-child(2)").text();
                // Only the magnet is lowercased: hash "ABC" is stored as "ABC" while the magnet
                // becomes "magnet:?xt=urn:btih:abc".
                listModel.add(createItem(hashinfo, name, size, "", date, "", "magnet:?xt=urn:btih:" + hashinfo.toLowerCase(), "", requestBuilder.getSiteKey()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        // The cast throws ClassCastException if the heading's first child is not a TextNode, and
        // nothing here catches it.
        TextNode nameElement = (TextNode) doc.select(".container h3").first().childNodes().get(0);
        String name = nameElement.text();
        // Date and size come from the last div of the fourth and third rows of the eighth child
        // data-list.
        String date = doc.select(".container .data-list:nth-child(8) > div:nth-child(4) > div:last-child").text();
        String size = doc.select(".container .data-list:nth-child(8) > div:nth-child(3) > div:last-child").text();
        String magnet = doc.select(".container #magnetLink").text();
        // File rows are the direct child divs of the twelfth child data-list.
        Elements items = doc.select(".container .data-list:nth-child(12) > div");
        // The first div is dropped before the loop, as in parseList; the size check avoids calling
        // remove(0) on an empty list, which would throw.
        if (items.size() > 0)
            items.remove(0);
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (Element item : items) {
            // Each row is handled in its own try, so an exception while building one file is
            // logged and only that row is skipped.
            try {
                listFile.add(createFile(item.select(".row > div:nth-child(1)").text(), item.select(".row > div:nth-child(2)").text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count reflects only rows that parsed; four parsed rows give "4".
        String files = "" + listFile.size();
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, size, files, date, "", "", magnet, listFile, "btso", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
