/*
 * Parses MGNET list and detail pages into encoded result strings; parse chooses the parser by page
 * type. The list parser finds rows through an absolute body path. It takes the id from the link
 * after the host, reads the size as a positional text node and builds a magnet link from the
 * lowercased id. The detail parser reads title, size, date and download link from fixed positions.
 * It parses bracketed file entries after dropping the first one and counts the file entries that
 * matched.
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

public class MonovaParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {
        if (builder.getPageType().equals(SiteType.MGNET.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.MGNET.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {

        // The rows sit under a long absolute path from body, so a change in any container class
        // yields no rows, and checkResults then decides the outcome.
        Elements trs = doc.select("body > section.main-container.container-bt.container-other > div > div.col-md-8.col-sm-6 > div > div > table tr");
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();

        for (Element tr : trs) {
            // id
            String url = tr.select(".torrent_name a:first-child").attr("href");
            // The id is whatever follows the host name in the pattern and an optional slash. An
            // href without that host fails find() and the row is skipped.
            Pattern pattern = Pattern.compile(".*monova.org/?(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                // The size below is read by position. It must be the fourth child node of
                // .torrent_name and a TextNode; otherwise the exception leaves this method and the
                // whole list parse fails.
                String title = tr.select(".torrent_name a:first-child").text();

                // size
                String size = ((TextNode) tr.select(".torrent_name").first().childNodes().get(3)).text();

                // date
                String date = tr.select("td:last-child").text();

                // magnetic url
                String magneticUrl = "magnet:?xt=urn:btih:" + id.toLowerCase();

                // Only the magnet link uses the lowercased id; the item id keeps the case found in
                // the href.
                MagneticItemModel model = createItem(id, title, date, "", size, "", magneticUrl, "", builder.getSiteKey());
                models.add(model);
            }
        }

        // An empty list here means no row's link matched the host pattern.
        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        // title
        String title = doc.select("body > section.z-depth-1.page-title.background-block > div > div:nth-child(1) > div > h1").text();

        // size
        String size = doc.select("body > section.container-bt.torrent-page.container-other > div > adb > div.col-md-12.z-depth-1.background-block > adb > div > table tbody tr:first-child td:last-child").text();

        // date
        String date = doc.select("body > section.container-bt.torrent-page.container-other > div > adb > div.col-md-12.z-depth-1.background-block > adb > div > table tbody tr:nth-child(4) td:last-child").text();

        // magnetic url
        String magneticUrl = doc.select("#download-file").attr("href");

        // fileinfo
        Elements trs = doc.select(".files-box ul li");
        // The first li of the file box is removed, so it never becomes a file entry.
        if (trs.size() > 0) {
            trs.remove(0);
        }
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (Element tr : trs) {
            try {
                String fileRaw = tr.select("li").text();
                // The split is at the last "[" that has a "]" after it. "video.mkv [700 MB]" gives
                // name "video.mkv " with its trailing space and size "700 MB". Lines without
                // brackets are left out with no log.
                String fileRegxStr = "(.*)\\[(.*)\\]";
                Pattern filePattern = Pattern.compile(fileRegxStr);
                Matcher fileMatcher = filePattern.matcher(fileRaw);
                if (fileMatcher.find()) {

                    String fileName = fileMatcher.group(1);
                    String fileSize = fileMatcher.group(2);
                    fileInfos.add(createFile(fileName, fileSize));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file count is the number of matched entries written as a string, for example "0"
        // when none matched.
        String count = "" + fileInfos.size();

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                title, date, count, size, "", "", magneticUrl,
                fileInfos, "monova", builder.getSiteKey());
        // The model carries the fixed "monova" tag along with the builder's URL, item id and site
        // key, and is encoded as one string.
        return ResultEncoder.encode(hashModel);
    }
}
