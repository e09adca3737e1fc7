package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher;
import com.vallavik.seedboxs.site.engine.SiteParser;
import com.vallavik.seedboxs.site.engine.SiteType;

import f.a.c.h;
import f.a.c.k;
import f.a.c.s;
import f.a.e.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiaosisouParser extends SiteParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         h doc) {

        if (builder.getReferer().equals(SiteType.DIAOSISOU.getListReferer())) {
            return parseList(builder, listener, doc);
        } else if (builder.getReferer().equals(SiteType.DIAOSISOU.getDetailReferer())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    public String parseList (TorrentSearcher.Builder builder,
                             TorrentSearcher.SwitchProcessListener listener,
                             h doc) {
        c_2 lis = doc.f(".mlist li");

        // If checkResults rejects the items, nothing is encoded.
        if (!checkResults(builder, listener, lis)) return "";
        List<MagneticItemModel> models = new ArrayList<>();
        for (k li : lis) {
            // id
            String url = li.f(".T1 a").a("href");
            // The match is greedy, so the id is everything after the last "torrent" (slash
            // optional). For example, "/torrent/abc" gives "abc".
            Pattern pattern = Pattern.compile(".*torrent/?(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = li.f(".T1 a").a();

                // size
                String size = li.f(".BotInfo dt span:nth-child(1)").a();

                // hash
                String hash = li.f(".BotInfo dt span:nth-child(2)").a();

                // file count
                String fileCount = li.f(".BotInfo dt span:nth-child(3)").a();

                // date
                String date = li.f(".BotInfo dt span:nth-child(4)").a();

                // torrent url
                String torrentUrl = li.f(".dInfo a:nth-child(1)").a("href");
                // Both links are taken as the page gives them; no magnet link is built from the
                // id.
                String magnetUrl = li.f(".dInfo a:nth-child(2)").a("href");

                MagneticItemModel model = createItem(id, title, size, hash, fileCount, date, torrentUrl, magnetUrl, builder.getLanguage());
                models.add(model);

            }
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail(TorrentSearcher.Builder builder, h doc) {
        k titleNode = doc.f("div.T2").first();
        // Only the first child node of div.T2 is used, so text in nested tags is left out.
        String title = ((s) titleNode.C().get(0)).x();

        // hash
        String sHash = doc.f("dl.BotInfo > p:nth-child(1)").a();
        // Each of the five labels is split on the full-width colon "：", not ASCII ":". Without
        // that colon, [1] throws ArrayIndexOutOfBoundsException and the whole detail parse fails.
        // Text after a second colon is dropped.
        String hash = sHash.split("：")[1];

        // size
        String sSize = doc.f("dl.BotInfo > p:nth-child(2)").a();
        String size = sSize.split("：")[1];

        // date
        String sDate = doc.f("dl.BotInfo > p:nth-child(3)").a();
        String date = sDate.split("：")[1];

        // files
        String sFiles = doc.f("dl.BotInfo > p:nth-child(4)").a();
        String fileCount = sFiles.split("：")[1];

        // plays
        String sPlays = doc.f("dl.BotInfo > p:nth-child(5)").a();
        String plays = sPlays.split("：")[1];

        // torrent url
        String sTorrentUrl = doc.f("dl.BotInfo > p:nth-child(6) a").a("href");

        // file lists
        c_2 fileLis = doc.f(".flist li");
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (k li : fileLis) {
            // A file entry that fails to parse is logged and skipped, and the other entries are
            // still read.
            try {
                s fileNameNode = (s) li.f("li").first().C().get(0);
                String fileName = fileNameNode.x();

                c_2 sizeSpans = li.f("li span");
                String fileSize = sizeSpans.a();
                fileInfos.add(createFile(fileName, fileSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getCookie(),
                title, hash, size, date, fileCount, plays, sTorrentUrl,
                fileInfos, "diaosisou", builder.getLanguage());
        return ResultEncoder.encode(hashModel);
    }
}
