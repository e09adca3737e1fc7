package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.device.StringUtils;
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

public class AlicliParser extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        // The search key goes to parseList and the detail key to parseDetail. Any other referer
        // yields "".
        if (requestBuilder.getReferer().equals(SiteType.AlicliSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.AlicliSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 elements = doc.f(".content .list-box .list-con");

        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (k element : elements) {
            String url = element.f("dt a").a("href");
            // The greedy match takes everything after the last "t/" in the href. "/t/ab12" gives
            // "ab12", and an empty tail gives an empty id.
            Pattern pattern = Pattern.compile(".*t/(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                // Here the name is the link text, not its title attribute.
                String name = element.f("dt a").a();
                String files = element.f(".option span:nth-child(3) b").a();
                String date = element.f(".option span:nth-child(7) b").a();
                String size = element.f(".option span:nth-child(5) b").a();
                // List items carry an empty magnet. Only parseDetail reads one.
                listModel.add(createItem(hashinfo, name, date, size, files, size, "", "", requestBuilder.getLanguage()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        String name = doc.f(".torrent h2").a();
        // Detail fields are picked by dd position, so each index depends on the page's field
        // order.
        String size = doc.f(".content .torrent .detail dd:nth-child(11)").a();
        String files = doc.f(".content .torrent .detail dd:nth-child(13)").a();
        String date = doc.f(".content .torrent .detail dd:nth-child(17)").a();
        String type = doc.f(".content .torrent .detail dd:nth-child(7)").a();
        String pagesize = doc.f(".content .torrent .detail dd:nth-child(9)").a();
        String magnet = doc.f(".torrent .detail .magnet a").a("href");
        c_2 ps = doc.f(".torrent .detail .filelist p");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (k p: ps) {
            // A paragraph that throws, for instance when the fallback cast fails, is skipped. The
            // others are still listed.
            try {
                String filename = p.f(".filename").a();
                // fall back to the paragraph's first text node
                if (StringUtils.isBlank(filename))
                    filename = ((s) p.f("p").first().C().get(0)).x();
                String filesize = p.f(".size").a();
                listFile.add(createFile(filename, filesize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, type, pagesize, size, files, date, magnet, listFile, "alicili", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
