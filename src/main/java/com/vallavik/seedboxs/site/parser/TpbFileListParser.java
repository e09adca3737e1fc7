/*
 * Parses TOP500 list and detail pages into encoded result strings, with parse choosing the parser
 * by page type. The list parser reads rows of a nested table, takes the id from the link's last
 * path segment and stores counts but no link. The detail parser derives a file type from
 * positional div text. It takes the magnet link from the sharing box and parses each file entry of
 * the form "name (size)". The model carries the number of entries that matched.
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
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TpbFileListParser extends BaseSearchParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {

        if (builder.getPageType().equals(SiteType.TOP500.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.TOP500.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {
        // The rows sit three tables deep under .mainpart, so a change in the nesting yields no
        // rows and checkResults decides the outcome.
        Elements trs = doc.select("#wrapperInner .mainpart table table table tbody tr");
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();

        for (Element tr : trs) {
            // id
            String url = tr.select("td:first-child .torrentname div a:first-child").attr("href");
            // The greedy prefix runs to the last slash, so the id is the final path segment. An
            // href with no slash fails find() and the row is skipped.
            Pattern pattern = Pattern.compile(".*/(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.select("td:first-child .torrentname div a:first-child").text();

                // size
                String size = tr.select("td:nth-child(2)").text();

                // date
                String date = tr.select("td:nth-child(4)").text();

                // up count
                String upCount = tr.select("td:nth-child(5)").text();

                // down count
                String downCount = tr.select("td:nth-child(6)").text();

                // List items carry no torrent or magnet link, so those slots stay empty; the
                // magnet link is read only on the detail page.
                MagneticItemModel model = createItem(id, title, size, "", date, "", "", "", upCount, downCount, builder.getSiteKey());
                models.add(model);
            }
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        // file type
        String fileTypeStr = "";
        // div:nth-child(5) can match several divs across the page, and their texts are joined with
        // spaces before the regex runs.
        String filetypeTemp = doc.select("div:nth-child(5)").text();

        // The group starts after the last "in" anywhere in the text, even inside a word, so
        // "Posted in Music" gives " Music". Text without "in" is kept whole as the type.
        String regExFiletype = ".*in(.*)";
        Pattern fileTypePattern = Pattern.compile(regExFiletype);
        Matcher filetypeMatcher = fileTypePattern.matcher(filetypeTemp);
        if (filetypeMatcher.find()) {
            fileTypeStr = filetypeMatcher.group(1);
        } else {
            fileTypeStr = filetypeTemp;
        }

        // magnetic url

        String magneticUrl = doc.select(".torrentMediaInfo .sharingWidgetBox div:first-child a:first-child").attr("href");

        Elements trs = doc.select("#torrent_files li");
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (Element tr : trs) {
            try {
                String fileRaw = tr.select("li").text();
                // The split is at the last "(" that has a ")" after it. "file.mp4 (1.2 GB)" gives
                // name "file.mp4 " and size "1.2 GB". Lines without parentheses are left out with
                // no log.
                String fileRegxStr = "(.*)\\((.*)\\)";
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

        // The count covers only the matched file entries.
        int count = fileInfos.size();

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                "", "", "" + count, "", "", "", magneticUrl,
                fileInfos, "tpb", "", "", builder.getSiteKey());
        // The file type is set after construction, and the model with the fixed "tpb" tag is
        // encoded as one string.
        hashModel.setFileType(fileTypeStr);
        return ResultEncoder.encode(hashModel);
    }
}
