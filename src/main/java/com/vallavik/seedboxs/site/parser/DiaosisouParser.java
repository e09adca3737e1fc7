/*
 * Reads CILI list and detail pages into encoded result strings; parse chooses the parser from the
 * builder's page type and returns an empty string for any other type. The list parser reads size,
 * hash, file count and date from fixed span positions in each entry and takes both download links
 * by anchor position. The detail parser takes each summary value from the text after a full-width
 * colon, then collects the file list. It encodes a single hash-info model.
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

public class DiaosisouParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {

        if (builder.getPageType().equals(SiteType.CILI.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.CILI.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    /**
     * Unlike parseDetail this method is public; it returns an empty string when checkResults
     * rejects the entries or when no entry yields an id.
     */
    public String parseList (TorrentSearcher.Builder builder,
                             TorrentSearcher.SwitchProcessListener listener,
                             Document doc) {
        Elements lis = doc.select(".mlist li");

        if (!checkResults(builder, listener, lis)) return "";
        List<MagneticItemModel> models = new ArrayList<>();
        for (Element li : lis) {
            // id
            String url = li.select(".T1 a").attr("href");
            // Everything after the last "torrent" and an optional slash becomes the id, so
            // "/torrent/abc" gives "abc". An href without "torrent", an empty one included, fails
            // find() and the entry is skipped.
            Pattern pattern = Pattern.compile(".*torrent/?(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = li.select(".T1 a").text();

                // size
                String size = li.select(".BotInfo dt span:nth-child(1)").text();

                // hash
                String hash = li.select(".BotInfo dt span:nth-child(2)").text();

                // file count
                String fileCount = li.select(".BotInfo dt span:nth-child(3)").text();

                // date
                String date = li.select(".BotInfo dt span:nth-child(4)").text();

                // torrent url
                String torrentUrl = li.select(".dInfo a:nth-child(1)").attr("href");
                // The anchors in .dInfo are taken by position, the first as the torrent URL and
                // the second as the magnet URL. Neither href is checked.
                String magnetUrl = li.select(".dInfo a:nth-child(2)").attr("href");

                MagneticItemModel model = createItem(id, title, size, hash, fileCount, date, torrentUrl, magnetUrl, builder.getSiteKey());
                models.add(model);

            }
        }

        // Entries are dropped only when their link fails the pattern, so an empty list here means
        // none matched.
        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail(TorrentSearcher.Builder builder, Document doc) {
        // first() is null when there is no div.T2, and the next line then throws
        // NullPointerException. Only the leading text node becomes the title.
        Element titleNode = doc.select("div.T2").first();
        String title = ((TextNode) titleNode.childNodes().get(0)).text();

        // hash
        String sHash = doc.select("dl.BotInfo > p:nth-child(1)").text();
        // Splitting on the full-width colon and keeping element 1 turns "X：abc" into "abc". Text
        // without that colon leaves a single element, and index 1 throws
        // ArrayIndexOutOfBoundsException out of the method. A value that holds a second colon is
        // cut there.
        String hash = sHash.split("：")[1];

        // size
        String sSize = doc.select("dl.BotInfo > p:nth-child(2)").text();
        String size = sSize.split("：")[1];

        // date
        String sDate = doc.select("dl.BotInfo > p:nth-child(3)").text();
        String date = sDate.split("：")[1];

        // files
        String sFiles = doc.select("dl.BotInfo > p:nth-child(4)").text();
        String fileCount = sFiles.split("：")[1];

        // plays
        String sPlays = doc.select("dl.BotInfo > p:nth-child(5)").text();
        // The play count follows the same split rule as the hash, size, date and file count, so
        // any of these paragraphs without a colon ends the detail parse.
        String plays = sPlays.split("：")[1];

        // torrent url
        String sTorrentUrl = doc.select("dl.BotInfo > p:nth-child(6) a").attr("href");

        // file lists
        Elements fileLis = doc.select(".flist li");
        // Each li gives its first text node as the name and the joined text of its spans as the
        // size. A failing entry is logged and skipped.
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (Element li : fileLis) {
            try {
                TextNode fileNameNode = (TextNode) li.select("li").first().childNodes().get(0);
                String fileName = fileNameNode.text();

                Elements sizeSpans = li.select("li span");
                String fileSize = sizeSpans.text();
                fileInfos.add(createFile(fileName, fileSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                title, hash, size, date, fileCount, plays, sTorrentUrl,
                fileInfos, "diaosisou", builder.getSiteKey());
        // The hash-info model carries the fixed "diaosisou" tag and is encoded as one string.
        return ResultEncoder.encode(hashModel);
    }
}
