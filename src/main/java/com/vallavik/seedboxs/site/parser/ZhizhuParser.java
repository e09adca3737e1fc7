/*
 * Turns a jsoup-parsed page from one search site into an encoded result string. On a list page,
 * every table row is tried. Rows whose title link yields a hash give an item with name, size,
 * date, file count, hits and a magnet link cut from the row's HTML. The items are then encoded
 * together. On a detail page, fields come from fixed table rows and each file line is split by a
 * regex into name and size. The model is built by createHashInfo under the label "zhizhu".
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

public class ZhizhuParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        // The list page type goes to parseList and the detail page type to parseDetail. Any other
        // page type yields "".
        if (requestBuilder.getPageType().equals(SiteType.ZHIZHU.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.ZHIZHU.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        // All table rows are selected and passed to checkResults; rows without a matching title
        // link fail the regex below and are skipped.
        Elements elements = doc.select(".table tr");

        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (Element element : elements) {
            String url = element.select(".item-title h5 a").attr("href");
            // Group 1 is everything after the last "cililianjie/" in the link, so
            // "/cililianjie/abc" gives "abc".
            Pattern pattern = Pattern.compile(".*cililianjie/(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.select(".item-title h5 a").attr("title");
                String date = element.select(".tail b:nth-child(2)").text();
                String size = element.select(".tail span:nth-child(4)").text();
                String files = element.select(".tail b:nth-child(3)").text();
                String hits = element.select(".tail b:nth-child(5)").text();
                // the magnet link is taken from the element's raw HTML
                String html = element.toString();
                // Without DOTALL, . stops at line breaks, so the anchor and its span must be on
                // one line of the HTML; group 1 then runs to the last "\"><span class=\"" on that
                // line.
                Pattern magnetPattern = Pattern.compile(".*<a class=\"title\" href=\"magnet:\\?xt=urn:btih:(.*)\"><span class=\".*");
                Matcher magnetMatcher = magnetPattern.matcher(html);
                // The magnet stays "" when the pattern finds no match.
                String magnet = "";
                if (magnetMatcher.find()) {
                    magnet = "magnet:?xt=urn:btih:" + magnetMatcher.group(1);
                }
                // Stray quotes are dropped and &amp; entities become &, so "ab&amp;dn=x" turns
                // into "ab&dn=x".
                listModel.add(createItem(hashinfo, name, size, files, date, hits, magnet.replace("\"", "").replace("&amp;", "&"), "zhizhu", requestBuilder.getSiteKey()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select(".container h4:nth-child(2)").text();
        // Size, hash, date, file count and hits come from the single cell of table rows 1, 2, 3, 5
        // and 6, and the magnet from the first link of row 8.
        String size = doc.select(".container table tr:nth-child(1) td").text();
        String hash = doc.select(".container table tr:nth-child(2) td").text();
        String files = doc.select(".container table tr:nth-child(5) td").text();
        String date = doc.select(".container table tr:nth-child(3) td").text();
        String hits = doc.select(".container table tr:nth-child(6) td").text();
        String magnet = doc.select(".container table tr:nth-child(8) td a:nth-child(1)").attr("href");
        Elements lis = doc.select(".files li");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (Element li : lis) {
            try {
                String line = li.select("li").text();
                // splits a line into file name, number and unit of the size
                Pattern pattern = Pattern.compile("(.*)\\s{1}(\\d*\\.\\d*|\\d*)\\s{1}(.*|\\w*)");
                Matcher matcher = pattern.matcher(line);
                // Lines without the space-number-space shape are skipped silently rather than
                // logged.
                if (matcher.find()) {
                    // Number and unit are joined with no space, so the stored size is "1.5GB".
                    listFile.add(createFile(matcher.group(1), matcher.group(2) + matcher.group(3)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // createHashInfo takes its values by position, so the order of the arguments decides which
        // model field each value fills.
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, date, hits, size, hash, files, magnet, listFile, "zhizhu", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
