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

public class BtdbParser extends SiteParser {

    /**
     * The search key goes to parseList and the detail key to parseDetail. Anything else yields "".
     */
    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        if (requestBuilder.getReferer().equals(SiteType.BtdbSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.BtdbSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f(".search-ret-list .search-ret-item");

        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        // This loop has no catch, so one item that throws ends parseList with that exception, and
        // the items gathered so far are lost.
        for (k element : elements) {
            String url = element.f("h2.item-title a").a("href");
            // The slash after "torrent" is optional: "/torrent/ab12.html" and "/torrentab12.html"
            // both give "ab12".
            Pattern pattern = Pattern.compile(".*torrent/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.f("h2.item-title a").a("title");
                String date = element.f(".item-meta-info span:nth-child(4)").a();
                String size = element.f(".item-meta-info span:nth-child(2)").a();
                String files = element.f(".item-meta-info span:nth-child(3)").a();
                String hits = element.f(".item-meta-info span:nth-child(5)").a();
                // Here the magnet is read from the page rather than built from the hash.
                String magnet = element.f(".item-meta-info a").a("href");
                listModel.add(createItem(hashinfo, name, size, files, date, hits, magnet, "", requestBuilder.getLanguage()));
            }
        }

        // Returns "" when nothing matched, otherwise the encoded list.
        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        String name = doc.f(".torrent-name").a();
        String date = doc.f(".meta-info .meta-info-left dd:nth-child(8)").a();
        String size = doc.f(".meta-info .meta-info-left dd:nth-child(6)").a();
        String seeds = doc.f(".meta-info .meta-info-left dd:nth-child(2)").a();
        String hash = doc.f(".meta-info .meta-info-left dd:nth-child(4)").a();
        String magnet = doc.f(".torrent-meta-info dd:nth-child(5) a").a("href");
        List<MagneticFileModel> listFile = new ArrayList<>();

        c_2 trs = doc.f(".torrent-file-list tr");
        for (k tr: trs) {
            // A row that throws is skipped, and the rest of the file list is still collected.
            try {
                listFile.add(createFile(tr.f(".file-name").a(), tr.f(".file-size").a()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, seeds, hash, date, "", size, magnet, listFile, "btdb", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
