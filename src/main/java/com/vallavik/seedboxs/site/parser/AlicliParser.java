/*
 * Turns a jsoup-parsed page from one search site into an encoded result string, choosing list or
 * detail handling by the request's page type. On a list page, each result block's link is matched
 * by a regex to pull a hash from the path, and the name, file count, date and size are read from
 * fixed span positions. Those items are then encoded together by ResultEncoder. On a detail page,
 * summary fields come from fixed dd positions and each file paragraph becomes a file model.
 * Everything is wrapped by createHashInfo with the label "alicili" and the request's site key.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.device.StringUtils;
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

public class AlicliParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {

        // The list page type goes to parseList and the detail page type to parseDetail. Any other
        // page type yields "".
        if (requestBuilder.getPageType().equals(SiteType.ALICLI.getListPageType()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getPageType().equals(SiteType.ALICLI.getDetailPageType()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResults rejects the selected blocks or when no block's link yields a
     * hash; otherwise it returns the encoded list of items.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements elements = doc.select(".content .list-box .list-con");

        if (!checkResults(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (Element element : elements) {
            String url = element.select("dt a").attr("href");
            // The greedy prefix makes group 1 everything after the last "t/" in the link, so
            // "/t/abc123" gives "abc123"; blocks whose link has no "t/" are skipped.
            Pattern pattern = Pattern.compile(".*t/(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.select("dt a").text();
                // The nth-child positions count every sibling of the span, so they depend on the
                // exact markup of each .option block; a span that is not found gives "" from
                // text().
                String files = element.select(".option span:nth-child(3) b").text();
                String date = element.select(".option span:nth-child(7) b").text();
                String size = element.select(".option span:nth-child(5) b").text();
                listModel.add(createItem(hashinfo, name, date, size, files, size, "", "", requestBuilder.getSiteKey()));
            }
        }

        // A page where nothing matched returns "" rather than an encoded empty list.
        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    /**
     * Every field is read by position; a selector that finds nothing yields "" from text() and
     * attr(), so a changed layout gives empty fields rather than an exception here.
     */
    private String parseDetail(TorrentSearcher.Builder requestBuilder, Document doc) {
        String name = doc.select(".torrent h2").text();
        String size = doc.select(".content .torrent .detail dd:nth-child(11)").text();
        String files = doc.select(".content .torrent .detail dd:nth-child(13)").text();
        String date = doc.select(".content .torrent .detail dd:nth-child(17)").text();
        String type = doc.select(".content .torrent .detail dd:nth-child(7)").text();
        String pagesize = doc.select(".content .torrent .detail dd:nth-child(9)").text();
        String magnet = doc.select(".torrent .detail .magnet a").attr("href");
        Elements ps = doc.select(".torrent .detail .filelist p");
        List<MagneticFileModel> listFile = new ArrayList<>();

        // Each paragraph is handled in its own try, so one malformed entry is logged and skipped
        // while the rest are kept.
        for (Element p : ps) {
            try {
                String filename = p.select(".filename").text();
                // fall back to the paragraph's first text node
                if (StringUtils.isBlank(filename))
                    filename = ((TextNode) p.select("p").first().childNodes().get(0)).text();
                String filesize = p.select(".size").text();
                listFile.add(createFile(filename, filesize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The request supplies the page URL and item id, and listFile may be empty if the page has
        // no .filelist paragraphs.
        MagneticHashinfoModel model = createHashInfo(requestBuilder.getUrl(), requestBuilder.getItemId(), name, type, pagesize, size, files, date, magnet, listFile, "alicili", requestBuilder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
