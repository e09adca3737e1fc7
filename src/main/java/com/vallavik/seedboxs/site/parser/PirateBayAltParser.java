/*
 * Turns a fetched list or detail page into an encoded string, choosing the path by comparing the
 * builder's page type with the IDOPE site type's list and detail page types. The list path builds
 * one item model per table row whose link yields an id, and the detail path builds a single
 * hash-info model from the file table and download link. An empty string means no usable result.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PirateBayAltParser extends BaseSearchParser {

    /**
     * Same dispatch as PirateBayParser; unknown page types return "".
     */
    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        if (builder.getPageType().equals(SiteType.IDOPE.getListPageType())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getPageType().equals(SiteType.IDOPE.getDetailPageType())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        // The rows go to checkResults with the builder and listener; a false result ends parsing
        // before any row is read.
        org.jsoup.select.Elements links = doc.select(".panel-default table:first-child tbody tr");
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (org.jsoup.nodes.Element link : links){
            String href = link.select("td:first-child div:first-child a:last-child").attr("href");
            // The greedy pattern keeps everything after the last "torrent/", so an href of
            // "/torrent/abc123" gives "abc123"; rows whose link lacks that text are skipped.
            Pattern p = Pattern.compile(".*torrent/(.*)");
            Matcher m = p.matcher(href);
            if(m.find()){
                String id = m.group(1);
                // Size comes from column 3 and upload time from column 2. Columns 4 and 5 fill the
                // slots that PirateBayParser fills with seeders and leechers. No magnet link is
                // passed.
                models.add(createItem(id, link.select("td:first-child div:first-child a:last-child").text(), link.select("td:nth-child(3)").text(), "", link.select("td:nth-child(2)").text(), "", "", "", link.select("td:nth-child(4)").text(), link.select("td:nth-child(5)").text(), builder.getSiteKey()));
            }
        }
        // An empty model list yields an empty string rather than an encoded empty list.
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, org.jsoup.nodes.Document doc) {
        // The file type comes from an absolute position path; if no element matches, text() gives
        // an empty string.
        String fileType = doc.select("body > article > div:nth-child(8) > div > div.col-md-6.col-sm-6 > dl:nth-child(3) > dd > a").text();
        ArrayList<org.jsoup.nodes.Element> links = doc.select("#technical .table-responsive table:nth-child(2) tbody tr");
        List fileItems = new ArrayList<>();
        for (org.jsoup.nodes.Element link : links) {
            try {
                // A row whose createFile call throws is logged and left out, so the count below
                // covers only the files that were added.
                fileItems.add(createFile(link.select("td:nth-child(2)").text(), link.select("td:last-child").text()));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        int fileCount = fileItems.size();
        String torrentLink = doc.select(".table-condensed tr th div:last-child h4 a:first-child").attr("href");
        // Title, size and the seeders and leechers slots are left empty; only the file list, count,
        // link and type come from this page.
        MagneticHashinfoModel model = createHashInfo(builder.getUrl(), builder.getItemId(), "", "", fileCount + "", "", "", "", torrentLink, fileItems, "tpb", "", "", builder.getSiteKey());
        model.setFileType(fileType);
        return ResultEncoder.encode(model);
    }
}
