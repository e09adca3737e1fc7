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
import f.a.c.s;
import f.a.e.c_2;

public class BtfinderParser extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        // The search key goes to parseList and the detail key to parseDetail. Any other referer
        // yields "".
        if (requestBuilder.getReferer().equals(SiteType.BtfinderSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.BtfinderSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f("#wall .col-md-8 .search-item");


        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        // the last matched item is left out
        for (int i = 0; i < elements.size() - 1; ++i) {
            // The bound is size() - 1, so zero or one element gives no items, and parseList
            // returns "".
            k element = elements.get(i);
            String url = element.f(".item-title h3 a").a("href");
            // Captures between the last "hash" (optional slash after it) and the last ".html":
            // "/hash/ab12.html" gives "ab12".
            Pattern pattern = Pattern.compile(".*hash/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.f(".item-title h3 a").a("title");
                String size = element.f(".item-bar span:nth-child(2) b").a();
                String files = element.f(".item-bar span:nth-child(3) b").a();
                String date = element.f(".item-bar span:nth-child(4) b").a();
                // The href is lowercased and all spaces are removed, so "magnet:?xt=urn:btih:AB
                // 12" becomes "magnet:?xt=urn:btih:ab12".
                String magnet = element.f(".item-bar span:nth-child(5) a").a("href").toLowerCase().replace(" ", "");
                listModel.add(createItem(hashinfo, name, files, "", size, date, magnet, "", requestBuilder.getLanguage()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        String name = doc.f("#wall h2").a();
        String magnet = doc.f("#wall .detail-panel div:nth-child(2) .panel-body a").a();
        String date = doc.f("#wall .detail-panel .detail-table td:nth-child(2)").a();
        String size = doc.f("#wall .detail-panel .detail-table td:nth-child(4)").a();
        String seeds = doc.f("#wall .detail-panel .detail-table td:nth-child(3)").a();
        c_2 lis = doc.f("#wall .detail-panel div:nth-child(4) .panel-body li");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (k li: lis) {
            try {
                // An entry that throws, including a failed cast, is skipped and is not counted in
                // files below.
                listFile.add(createFile(((s) li.f("li").first().C().get(0)).x(), li.f("li .cpill").a()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String files = "" + listFile.size();
        // The detail magnet gets the same lowercasing and space removal as the list's.
        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, size, files, date, "", seeds, magnet.toLowerCase().replace(" ", ""), listFile, "btfinder", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
