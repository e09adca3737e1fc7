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

public class ZhizhuParser extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {

        // The search key goes to parseList and the detail key to parseDetail. Any other referer
        // yields "".
        if (requestBuilder.getReferer().equals(SiteType.ZhizhuSite.getSearchKey()) )
            return parseList(requestBuilder, listener, doc);
        else if (requestBuilder.getReferer().equals(SiteType.ZhizhuSite.getDetailKey()) )
            return parseDetail(requestBuilder, doc);
        else
            return "";
    }

    private String parseList(TorrentSearcher.Builder requestBuilder, TorrentSearcher.SwitchProcessListener listener, h doc) {
        // Every matched row is visited. A row whose href lacks "cililianjie/" adds no item.
        c_2 elements = doc.f(".table tr");

        if (!checkResult(requestBuilder, listener, elements))
            return "";

        List listModel = new ArrayList<>();

        for (k element : elements) {
            String url = element.f(".item-title h5 a").a("href");
            // Captures everything after the last "cililianjie/", so "/cililianjie/ab12" gives
            // "ab12".
            Pattern pattern = Pattern.compile(".*cililianjie/(.*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                String hashinfo = matcher.group(1);
                String name = element.f(".item-title h5 a").a("title");
                String date = element.f(".tail b:nth-child(2)").a();
                String size = element.f(".tail span:nth-child(4)").a();
                String files = element.f(".tail b:nth-child(3)").a();
                String hits = element.f(".tail b:nth-child(5)").a();
                // the magnet link is taken from the element's raw HTML
                String htm = element.toString();
                // The regex runs on the serialised HTML, where . does not cross line breaks. The
                // anchor, its href and the following span must therefore share one line. The
                // greedy group ends at the last "\"><span class=\"" on it.
                Pattern pattern2 = Pattern.compile(".*<a class=\"title\" href=\"magnet:\\?xt=urn:btih:(.*)\"><span class=\".*");
                Matcher matcher2 = pattern2.matcher(htm);
                // Without a match the item is still added, with an empty magnet.
                String magnet = "";
                if (matcher2.find()) {
                    magnet = "magnet:?xt=urn:btih:" + matcher2.group(1);
                }
                // Stray quotes are dropped and &amp; entities become &, so "ab&amp;dn=x" turns
                // into "ab&dn=x".
                listModel.add(createItem(hashinfo, name, size, files, date, hits, magnet.replace("\"", "").replace("&amp;", "&"), "zhizhu", requestBuilder.getLanguage()));
            }
        }

        return listModel.size() == 0 ? "" : ResultEncoder.encode(listModel);
    }

    private String parseDetail(TorrentSearcher.Builder requestBuilder, h doc) {
        String name = doc.f(".container h4:nth-child(2)").a();
        String size = doc.f(".container table tr:nth-child(1) td").a();
        String hash = doc.f(".container table tr:nth-child(2) td").a();
        String files = doc.f(".container table tr:nth-child(5) td").a();
        String date = doc.f(".container table tr:nth-child(3) td").a();
        String hits = doc.f(".container table tr:nth-child(6) td").a();
        String magnet = doc.f(".container table tr:nth-child(8) td a:nth-child(1)").a("href");
        c_2 lis = doc.f(".files li");
        List<MagneticFileModel> listFile = new ArrayList<>();

        for (k li: lis) {
            try {
                String line = li.f("li").a();
                // splits a line into file name, number and unit of the size
                Pattern pattern = Pattern.compile("(.*)\\s{1}(\\d*\\.\\d*|\\d*)\\s{1}(.*|\\w*)");
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    // The greedy first group splits at the last space-number-space run. "a 2 b.mkv
                    // 1.5 GB" gives name "a 2 b.mkv" and size "1.5GB", without the space. A line
                    // that does not match adds no file.
                    listFile.add(createFile(matcher.group(1), matcher.group(2) + matcher.group(3)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MagneticHashinfoModel model = createHashinfo(requestBuilder.getUrl(), requestBuilder.getCookie(), name, date, hits, size, hash, files, magnet, listFile, "zhizhu", requestBuilder.getLanguage());
        return ResultEncoder.encode(model);
    }
}
