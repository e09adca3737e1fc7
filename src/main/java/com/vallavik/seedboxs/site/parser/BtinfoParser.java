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

public class BtinfoParser extends SiteParser {

    /**
     * The referer picks the page type. The site's search key goes to parseList and its detail key
     * to parseDetail. Any other referer yields "".
     */
    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        if (requestBuilder.getReferer().equals(SiteType.BtinfoSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.BtinfoSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    /**
     * Returns "" when checkResult rejects the elements or no item matched. Otherwise it returns
     * the encoded list of items.
     */
    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f("#wall .col-md-8 div.search-item");

        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (k element : elements) {
            try {
                String url = element.f(".item-title h3 a").a("href");
                // The greedy parts capture the text between the last "btinfo" (with or without a
                // dash) and the last ".html", so "/btinfo-ab12.html" gives "ab12".
                Pattern pattern = Pattern.compile(".*btinfo-?(.*)\\.html");
                Matcher matcher = pattern.matcher(url);

                if (matcher.find()) {
                    String hashinfo = matcher.group(1);
                    String name = element.f(".item-title h3 a").a("title");
                    String size = element.f(".item-bar span:nth-child(2) b").a();
                    String files = element.f(".item-bar span:nth-child(3) b").a();
                    String date = element.f(".item-bar span:nth-child(4) b").a();
                    String magnet = element.f(".item-title h3 a").a("href");
                    // The magnet link is built from the captured hash, not read from the page.
                    listModel.add(createItem(hashinfo, name, files, "", size, date, "magnet:?xt=urn:btih:" + hashinfo, "", requestBuilder.getLanguage()));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        String name = doc.f("#wall h2").a();
        String date = doc.f("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(2)").a();
        String size = doc.f("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(3)").a();
        String hash = doc.f("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(4)").a();
        String seeds = doc.f("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(5)").a();
        String leechs = doc.f("#wall .detail-panel .detail-table tr:nth-child(2) td:nth-child(6)").a();
        String magnet = doc.f("#wall .detail-panel .detail-panel:nth-child(2) .panel-body a").a();
        List<MagneticFileModel> listFile = new ArrayList<>();

        c_2 lis = doc.f("#wall .detail-panel .panel-body li");
        // This loop has no catch, so one entry that throws ends parseDetail with that exception.
        for (k li: lis) {
            listFile.add(createFile(((s) li.f("li").first().C().get(0)).x(), li.f("li span").a()));
        }

        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, seeds, leechs, date, size, hash, magnet, listFile, "btcat", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
