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

public class PirateBayAltParser extends SiteParser {

    /**
     * Same dispatch as PirateBayParser; unknown actions return "".
     */
    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        if (builder.getAction().equals(SiteType.PIRATE_BAY_ALT.getSearchAction())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getAction().equals(SiteType.PIRATE_BAY_ALT.getDetailAction())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        f.a.e.c_2 links = doc.f(".panel-default table:first-child tbody tr");
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (f.a.c.k link : links){
            String link1 = link.f("td:first-child div:first-child a:last-child").a("href");
            // Captures everything after the last "torrent/", including any further path, so
            // "/torrent/abc/name" gives "abc/name".
            Pattern p = Pattern.compile(".*torrent/(.*)");
            Matcher m = p.matcher(link1);
            if(m.find()){
                String id = m.group(1);
                // Size comes from column 3 and upload time from column 2. Columns 4 and 5 fill the
                // slots that PirateBayParser fills with s and r. No magnet link is passed.
                models.add(createItemModel(id, link.f("td:first-child div:first-child a:last-child").a(), link.f("td:nth-child(3)").a(), "", link.f("td:nth-child(2)").a(), "", "", "", link.f("td:nth-child(4)").a(), link.f("td:nth-child(5)").a(), builder.getSiteKey()));
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, f.a.c.h doc) {
        String fileType = doc.f("body > article > div:nth-child(8) > div > div.col-md-6.col-sm-6 > dl:nth-child(3) > dd > a").a();
        ArrayList<f.a.c.k> links = doc.f("#technical .table-responsive table:nth-child(2) tbody tr");
        List fileItems = new ArrayList<>();
        for (f.a.c.k link : links) {
            // A failing row is logged and skipped, so fileCount counts only the rows that produced
            // a file item.
            try {
                fileItems.add(createFileItem(link.f("td:nth-child(2)").a(), link.f("td:last-child").a()));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        int fileCount = fileItems.size();
        String torrentLink = doc.f(".table-condensed tr th div:last-child h4 a:first-child").a("href");
        // Title, size and the s and r slots are left empty; only the file list, count, link and
        // type come from this page.
        MagneticHashinfoModel model = createHashinfoModel(builder.getItemId(), builder.getItemKey(), "", "", fileCount + "", "", "", "", torrentLink, fileItems, "tpb", "", "", builder.getSiteKey());
        model.setFileType(fileType);
        return ResultEncoder.encode(model);
    }
}
