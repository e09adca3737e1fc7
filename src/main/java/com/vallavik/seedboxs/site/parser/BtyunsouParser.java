package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import f.a.c.h;
import f.a.c.k;
import f.a.e.c_2;

public class BtyunsouParser extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        // The search key goes to parseList and the detail key to parseDetail. Any other referer
        // yields "".
        if (requestBuilder.getReferer().equals(SiteType.BtyunsouSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.BtyunsouSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f(".search-list .media-list .media");

        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (k element : elements) {
            String url = element.f(".media-body .title").a("href");
            // Captures the last path segment without ".html", so "/x/ab12.html" gives "ab12". That
            // value then serves as the info hash of the magnet link.
            Pattern pattern = Pattern.compile(".*/(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.f(".media-body .title").a();
                String date = element.f(".media-body .media-more span:nth-child(4)").a();
                String size = element.f(".media-body .media-more span:nth-child(6)").a();
                // The hit count comes from the last span, however many spans precede it.
                String hits = element.f(".media-body .media-more span:last-child").a();
                listModel.add(createItem(hashinfo, name, size, "", date, hits, "magnet:?xt=urn:btih:" +hashinfo, "", requestBuilder.getLanguage()));
            }
        }

        // Returns "" when nothing matched, otherwise the encoded list.
        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        // Fields are chosen by table row: 2 is hits, 3 size, 4 files and 5 date.
        String name = doc.f(".tor-title h2").a();
        String files = doc.f(".table-responsive table tr:nth-child(4) td:last-child").a();
        String date = doc.f(".table-responsive table tr:nth-child(5) td:last-child").a();
        String size = doc.f(".table-responsive table tr:nth-child(3) td:last-child").a();
        String hits = doc.f(".table-responsive table tr:nth-child(2) td:last-child").a();
        String magnet = doc.f("#magnetLink").a();
        c_2 trs = doc.f(".tor-info-left table tbody tr");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (k tr: trs) {
            // A row that throws is skipped, and the others are kept.
            try {
                listFile.add(createFile(tr.f("td:nth-child(1)").a(), tr.f("td:last-child").a()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, size, hits, files, "", date, magnet, listFile, "btyunsou", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
