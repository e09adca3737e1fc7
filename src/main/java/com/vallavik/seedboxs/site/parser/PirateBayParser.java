package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PirateBayParser extends SiteParser {

    /**
     * Dispatches on the builder's action; any action other than this site's search or detail
     * action yields an empty string.
     */
    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        if (builder.getAction().equals(SiteType.PIRATE_BAY.getSearchAction())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getAction().equals(SiteType.PIRATE_BAY.getDetailAction())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        f.a.e.c_2 links = doc.f("#searchResult tbody tr");
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (f.a.c.k link : links){
            String link1 = link.f("td:nth-child(2) .detName a").a("href");
            // The greedy prefix binds to the last "torrent/" that is followed by digits and a
            // slash, so "/torrent/123456/Some_Name" gives id "123456". Rows whose link does not
            // match are skipped.
            Pattern p = Pattern.compile(".*torrent/(\\d*)/.*");
            Matcher m = p.matcher(link1);
            if(m.find()){
                String id = m.group(1);
                String tit = link.f("td:nth-child(2) .detName a").a("title");
                String desc = ((f.a.c.s) link.f("td:nth-child(2) .detDesc").first().C().get(0)).x();
                String fileType = link.f(".vertTh center a").a();
                String uptime = "", size = "";
                // The description text carries both the upload date and the size
                Pattern p1 = Pattern.compile(".*Uploaded(.*)Size(.*),.*");
                Matcher m1 = p1.matcher(desc);
                // Group 2 stops at the last comma, so "Size 1.2 GiB, ULed by x" yields " 1.2 GiB".
                // Commas are stripped but surrounding spaces remain, and with no match both fields
                // stay empty.
                if (m1.find()) {
                    uptime = m1.group(1).replace(",", "");
                    size = m1.group(2).replace(",", "");
                }
                String s = link.f("td:nth-child(3)").a();
                String r = link.f("td:last-child").a();
                MagneticItemModel model = createItemModel(id, tit, size, "", uptime, "", link.f("td:nth-child(2) a:nth-child(2)").a("href"), "", s, r, builder.getSiteKey());
                model.setFileType(fileType);
                models.add(model);
            }
        }
        // An empty list is returned as "", not as an encoded empty list.
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, f.a.c.h doc) {
        String tit = ((f.a.c.s) doc.f("#title").first().C().get(0)).x();
        String s = doc.f("#details .col2 dd:nth-child(6)").a();
        String r = doc.f("#details .col2 dd:nth-child(8)").a();
        String fileType = doc.f("#details .col1 dd:nth-child(2) a").a();
        String minfo = doc.f("#details .col2 dd:nth-child(2)").a();
        doc.f("#details .col2").first().C();
        String size = doc.f("#details .col1 dd:nth-child(6)").first().H();
        // The size text must contain "(" or substring throws; "700 MiB (734003200 Bytes)" becomes
        // "700 MiB " with the trailing space kept.
        size = size.substring(0, size.indexOf("("));
        String torrentLink = doc.f("#detailsframe .download a:first-child").a("href");
        // Spaces are removed so a grouped count such as "1 024" parses to 1024; any other
        // non-digit character makes parseInt throw.
        String seeds = doc.f("#details .col1 dd:nth-child(4) a").a().trim().replace(" ", "");
        int countFl = Integer.parseInt(seeds);
        MagneticHashinfoModel model = createHashinfoModel(builder.getItemId(), builder.getItemKey(), tit, size, countFl + "", minfo, "", "", torrentLink, null, "tpb", s,r,builder.getSiteKey());
        model.setFileType(fileType);
        return ResultEncoder.encode(model);
    }
}
