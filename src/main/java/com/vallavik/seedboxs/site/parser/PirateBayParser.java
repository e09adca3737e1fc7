/*
 * Parses list and detail pages of the PIRATE_BAY site type into an encoded result string. The list
 * path matches each row's title link against an id pattern, splits the row's description into
 * upload time and size, and reads seeders, leechers, a second link and a file type from fixed
 * cells. The detail path reads title, counts, info text, size, file count and download link from
 * the details block and encodes one hash-info model without a file list.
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

public class PirateBayParser extends BaseSearchParser {

    /**
     * Dispatches on the builder's page type; any page type other than this site's list or detail
     * page type yields an empty string.
     */
    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        if (builder.getPageType().equals(SiteType.PIRATE_BAY.getListPageType())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getPageType().equals(SiteType.PIRATE_BAY.getDetailPageType())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        org.jsoup.select.Elements links = doc.select("#searchResult tbody tr");
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (org.jsoup.nodes.Element link : links){
            String href = link.select("td:nth-child(2) .detName a").attr("href");
            // The id is the digits between "torrent/" and the next slash, so
            // "/torrent/12345/Some_Name" gives "12345"; hrefs without that shape skip the row.
            Pattern p = Pattern.compile(".*torrent/(\\d*)/.*");
            Matcher m = p.matcher(href);
            if(m.find()){
                String id = m.group(1);
                String tit = link.select("td:nth-child(2) .detName a").attr("title");
                // Only the first child node of the description cell is used, so the cell must
                // exist and begin with text, or the lookup or cast throws.
                String desc = ((org.jsoup.nodes.TextNode) link.select("td:nth-child(2) .detDesc").first().childNodes().get(0)).text();
                String fileType = link.select(".vertTh center a").text();
                String uptime = "", size = "";
                // The description text carries both the upload date and the size
                Pattern descPattern = Pattern.compile(".*Uploaded(.*)Size(.*),.*");
                Matcher descMatcher = descPattern.matcher(desc);
                if (descMatcher.find()) {
                    // For a description shaped like "Uploaded X, Size Y, ULed by Z", group 1 is "
                    // X, " and group 2, which runs to the last comma, is " Y"; commas are removed
                    // but surrounding spaces stay. Without a match both stay empty.
                    uptime = descMatcher.group(1).replace(",", "");
                    size = descMatcher.group(2).replace(",", "");
                }
                String seeders = link.select("td:nth-child(3)").text();
                String leechers = link.select("td:last-child").text();
                MagneticItemModel model = createItem(id, tit, size, "", uptime, "", link.select("td:nth-child(2) a:nth-child(2)").attr("href"), "", seeders, leechers, builder.getSiteKey());
                model.setFileType(fileType);
                models.add(model);
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, org.jsoup.nodes.Document doc) {
        // The title is the first child node of #title, so a missing element or a leading child
        // element throws here.
        String tit = ((org.jsoup.nodes.TextNode) doc.select("#title").first().childNodes().get(0)).text();
        String seeders = doc.select("#details .col2 dd:nth-child(6)").text();
        String leechers = doc.select("#details .col2 dd:nth-child(8)").text();
        String fileType = doc.select("#details .col1 dd:nth-child(2) a").text();
        String minfo = doc.select("#details .col2 dd:nth-child(2)").text();
        doc.select("#details .col2").first().childNodes();
        String size = doc.select("#details .col1 dd:nth-child(6)").first().text();
        // Keeps the text before the first parenthesis, so "1.2 GiB (123 Bytes)" becomes "1.2 GiB
        // "; text without "(" makes substring throw.
        size = size.substring(0, size.indexOf("("));
        String torrentLink = doc.select("#detailsframe .download a:first-child").attr("href");
        String files = doc.select("#details .col1 dd:nth-child(4) a").text().trim().replace(" ", "");
        // The count text is trimmed and stripped of spaces first; anything else that is not digits
        // throws NumberFormatException and the method ends without a result.
        int fileCount = Integer.parseInt(files);
        // The file list is passed as null because this path reads only the page's file count, not
        // the files.
        MagneticHashinfoModel model = createHashInfo(builder.getUrl(), builder.getItemId(), tit, size, fileCount + "", minfo, "", "", torrentLink, null, "tpb", seeders,leechers,builder.getSiteKey());
        model.setFileType(fileType);
        return ResultEncoder.encode(model);
    }
}
