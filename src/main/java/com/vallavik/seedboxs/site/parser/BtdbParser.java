/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * each result item's title link is matched by a regex for a hash, and the name, size, file count,
 * date, hits and magnet link are read directly from the item. The items are then encoded together.
 * On a detail page, meta fields are read from fixed dd positions and each row of the file table
 * becomes a file model. The result goes to createHashInfo under the label "btdb".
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
import org.jsoup.select.Elements;

public class BtdbParser extends BaseSearchParser {

    /**
     * The list page type goes to parseList and the detail page type to parseDetail. Anything else
     * yields "".
     */
    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        if (requestBuilder.getPageType().equals(SiteType.BTDB.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.BTDB.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the items or no title link yields a hash; otherwise it
     * returns the encoded list.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select(".search-ret-list .search-ret-item");

        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (Element element : elements) {
            String url = element.select("h2.item-title a").attr("href");
            // Group 1 is the text between the last "torrent" (with an optional slash) and ".html",
            // so "/torrent/abc.html" gives "abc"; links without that shape are skipped.
            Pattern pattern = Pattern.compile(".*torrent/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                // The name comes from the link's title attribute, not its visible text.
                String name = element.select("h2.item-title a").attr("title");
                String date = element.select(".item-meta-info span:nth-child(4)").text();
                String size = element.select(".item-meta-info span:nth-child(2)").text();
                String files = element.select(".item-meta-info span:nth-child(3)").text();
                String hits = element.select(".item-meta-info span:nth-child(5)").text();
                // Unlike the sites that build a magnet from the hash, this one takes the link's
                // href as shown in the item.
                String magnet = element.select(".item-meta-info a").attr("href");
                listModel.add(createItem(hashinfo, name, size, files, date, hits, magnet, "", requestBuilder.getSiteKey()));
            }
        }

        // An empty result list becomes "" rather than an encoded empty list.
        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select(".torrent-name").text();
        String date = doc.select(".meta-info .meta-info-left dd:nth-child(8)").text();
        String size = doc.select(".meta-info .meta-info-left dd:nth-child(6)").text();
        String seeds = doc.select(".meta-info .meta-info-left dd:nth-child(2)").text();
        String hash = doc.select(".meta-info .meta-info-left dd:nth-child(4)").text();
        // The magnet link is read from a different block (.torrent-meta-info) than the other meta
        // fields.
        String magnet = doc.select(".torrent-meta-info dd:nth-child(5) a").attr("href");
        List<MagneticFileModel> listFile = new ArrayList<>();

        Elements trs = doc.select(".torrent-file-list tr");
        // Each row is handled in its own try, so an exception while building one file is logged
        // and only that row is skipped.
        for (Element tr : trs) {
            try {
                listFile.add(createFile(tr.select(".file-name").text(), tr.select(".file-size").text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // createHashInfo takes its values by position, so the order of the arguments decides which
        // model field each value fills.
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, seeds, hash, date, "", size, magnet, listFile, "btdb", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
