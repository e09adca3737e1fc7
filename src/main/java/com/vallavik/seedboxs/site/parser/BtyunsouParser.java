/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * each media entry's title link is matched by a regex for a hash. The name, date, size and hits
 * are read from the entry, and a magnet link is built from the hash. The items are then encoded
 * together. On a detail page, fields come from the last cell of fixed rows in the info table and
 * each row of the file table becomes a file model. The model is built by createHashInfo under the
 * label "btyunsou".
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

public class BtyunsouParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        // The list page type goes to parseList and the detail page type to parseDetail. Any other
        // page type yields "".
        if (requestBuilder.getPageType().equals(SiteType.BTYUNSOU.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.BTYUNSOU.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the entries or no title link yields a hash; otherwise
     * it returns the encoded list.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select(".search-list .media-list .media");

        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (Element element : elements) {
            String url = element.select(".media-body .title").attr("href");
            // Group 1 is the last path segment without ".html", so "/s/abc.html" gives "abc".
            Pattern pattern = Pattern.compile(".*/(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.select(".media-body .title").text();
                String date = element.select(".media-body .media-more span:nth-child(4)").text();
                String size = element.select(".media-body .media-more span:nth-child(6)").text();
                // Hits are read from the last span, so they do not depend on how many spans come
                // before.
                String hits = element.select(".media-body .media-more span:last-child").text();
                // The magnet is built by prefixing the hash as found, with no case change.
                listModel.add(createItem(hashinfo, name, size, "", date, hits, "magnet:?xt=urn:btih:" +hashinfo, "", requestBuilder.getSiteKey()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select(".tor-title h2").text();
        // Files, date, size and hits each come from the last cell of a fixed row (4, 5, 3 and 2)
        // in the info table.
        String files = doc.select(".table-responsive table tr:nth-child(4) td:last-child").text();
        String date = doc.select(".table-responsive table tr:nth-child(5) td:last-child").text();
        String size = doc.select(".table-responsive table tr:nth-child(3) td:last-child").text();
        String hits = doc.select(".table-responsive table tr:nth-child(2) td:last-child").text();
        String magnet = doc.select("#magnetLink").text();
        Elements trs = doc.select(".tor-info-left table tbody tr");
        List<MagneticFileModel> listFile = new ArrayList<>();

        // Each row is handled in its own try, so an exception while building one file is logged
        // and only that row is skipped.
        for (Element tr : trs) {
            try {
                // The name is the first cell and the size the last, so extra middle columns do not
                // shift them.
                listFile.add(createFile(tr.select("td:nth-child(1)").text(), tr.select("td:last-child").text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // createHashInfo takes its values by position, so the order of the arguments decides which
        // model field each value fills.
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, size, hits, files, "", date, magnet, listFile, "btyunsou", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
