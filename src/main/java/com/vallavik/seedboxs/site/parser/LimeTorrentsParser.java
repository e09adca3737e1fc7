/*
 * Reads SEEDPEER list and detail pages into encoded result strings, with parse choosing the parser
 * by page type. The list parser drops the first table row and takes each id from the last path
 * segment of the link. It splits the info cell into a time and a file type, which it sets on the
 * model after construction. The detail parser reads only the file lines and one download link. Its
 * model therefore has an empty title and a file count taken from the lines that matched.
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

public class LimeTorrentsParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {
        if (builder.getPageType().equals(SiteType.SEEDPEER.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.SEEDPEER.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {
        Elements trs = doc.select("#content .table2 tbody tr");
        if (trs.size() > 0) {
            // The first matched row is removed before checkResults, so it is neither counted nor
            // turned into an item.
            trs.remove(0);
        }

        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();

        for (Element tr : trs) {
            // id
            String url = tr.select("td:first-child .tt-name a:last-child").attr("href");
            // The greedy prefix runs to the last slash, so the id is the final path segment:
            // "/a/b/Name.html" gives "Name.html". An href with no slash fails find() and the row
            // is skipped.
            Pattern pattern = Pattern.compile(".*/(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.select("td:first-child .tt-name a:last-child").text();

                // The date is the first child node of the third cell; a node that is not a TextNode
                // throws ClassCastException.
                String date = ((TextNode) tr.select("td:nth-child(3)").first().childNodes().get(0)).text();

                String rawInfo = tr.select("td:nth-child(2)").text();
                String fileType = "";
                String time = "";
                // The cell text is split at the last " - in ": "2 days ago - in Movies" gives time
                // "2 days ago" and file type "Movies". Without a match both stay empty and the
                // item is still added.
                String infoRegex = "(.*) - in (.*)";
                Pattern infoPattern = Pattern.compile(infoRegex);
                Matcher infoMatcher = infoPattern.matcher(rawInfo);
                if (infoMatcher.find()) {
                    time = infoMatcher.group(1);
                    fileType = infoMatcher.group(2);
                }



                // up count
                String upCount = tr.select("td:nth-child(4)").text();

                // down count
                String downCount = tr.select("td:nth-child(5)").text();

                // The file type is set on the model after createItem builds it.
                MagneticItemModel model = createItem(id, title, date, "", time, "", "", "", upCount, downCount, builder.getSiteKey());

                model.setFileType(fileType);

                models.add(model);
            }
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        // Each .fileline is split at its last " - ", so "movie.mkv - 1.4 GB" gives name
        // "movie.mkv" and size "1.4 GB". A line without that separator is left out with no log.
        Elements trs = doc.select(".fileline");
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (Element tr : trs) {
            try {
                String fileRaw = tr.text();
                String fileRegxStr = "(.*) - (.*)";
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

        // The count covers only the lines that matched the pattern, not the number of .fileline
        // elements.
        int count = fileInfos.size();

        // generate hash model
        String magneticUrl = doc.select("#content div:nth-child(13) .dltorrent a:first-child").attr("href");
        // The download link comes from a fixed child position inside #content. The count goes in
        // as a string, for example "3", and the model carries the fixed "lime" tag.
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                "", "", "" + count, "", "", "", magneticUrl,
                fileInfos, "lime", "", "", builder.getSiteKey());
        return ResultEncoder.encode(hashModel);
    }
}
