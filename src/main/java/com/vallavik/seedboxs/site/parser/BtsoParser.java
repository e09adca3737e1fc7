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

public class BtsoParser extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        if (requestBuilder.getReferer().equals(SiteType.BtsoSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.BtsoSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f(".container .data-list .row");

        // first row is the table header
        if (elements.size() > 0)
            elements.remove(0);

        // The header row is removed before checkResult, so checkResult sees only data rows. A page
        // holding the header alone leaves elements empty.
        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (k element : elements) {
            String url = element.f(".row a").a("href");
            // Captures everything after the last "magnet/detail/hash" plus an optional slash. No
            // ".html" suffix is needed to match.
            Pattern pattern = Pattern.compile(".*magnet/detail/hash/?(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.f(".row a").a("title");
                String date = element.f(".row > div:last-child").a();
                String size = element.f(".row > div:nth-child(2)").a();
                // The hash is lowercased only inside the magnet link. The item id keeps the page's
                // case.
                listModel.add(createItem(hashinfo, name, size, "", date, "", "magnet:?xt=urn:btih:" + hashinfo.toLowerCase(), "", requestBuilder.getLanguage()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        // The cast throws ClassCastException if the heading's first child is not an s, and nothing
        // here catches it.
        s nameElement = (s) doc.f(".container h3").first().C().get(0);
        String name = nameElement.x();
        String date = doc.f(".container .data-list:nth-child(8) > div:nth-child(4) > div:last-child").a();
        String size = doc.f(".container .data-list:nth-child(8) > div:nth-child(3) > div:last-child").a();
        String magnet = doc.f(".container #magnetLink").a();
        c_2 items = doc.f(".container .data-list:nth-child(12) > div");
        // The size check keeps remove(0) off an empty list.
        if (items.size() > 0)
            items.remove(0);
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (k item: items) {
            try {
                listFile.add(createFile(item.f(".row > div:nth-child(1)").a(), item.f(".row > div:nth-child(2)").a()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Counts only the entries actually parsed. An entry that threw above is not counted.
        String files = "" + listFile.size();
        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, size, files, date, "", "", magnet, listFile, "btso", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
