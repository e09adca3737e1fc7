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

/**
 * Handles both Btrabit page types; the builder's referer picks list or detail parsing.
 */
public class BtrabitParser extends SiteParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener, h doc) {
        if (builder.getReferer().equals(SiteType.BTRABIT.getListReferer())) {
            return parseList(builder, listener, doc);
        } else if (builder.getReferer().equals(SiteType.BTRABIT.getDetailReferer())) {
            return parseDetail(builder, doc);
        }
        // A referer that matches neither page type gives an empty string, the same value used for
        // "no result".
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 trs = doc.f("#wall .col-md-8 div.search-item");
        // If checkResults rejects the rows, nothing is encoded and an empty string is returned.
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();
        for (k tr : trs) {
            // id
            String url = tr.f(".item-title h3 a").a("href");
            // The match is greedy, so the id is the text between the last "wiki" (slash optional)
            // and the last ".html". For example, ".../wiki/ABC123.html" gives "ABC123". Rows whose
            // href does not match are skipped.
            Pattern pattern = Pattern.compile(".*wiki/?(.*)\\.html");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.f(".item-title h3 a").a("title");

                // size
                String size = tr.f(".item-bar span:nth-child(2) b").a();

                // file count
                String fileCount = tr.f(".item-bar span:nth-child(3) b").a();

                // date
                String date = tr.f(".item-bar span:nth-child(4) b").a();

                // madnetic url
                String magnetUrl = "magnet:?xt=urn:btih:" + id;

                // The id also serves as the info hash in the magnet link built above.
                MagneticItemModel model = createItem(id, title, fileCount, "", size, date, magnetUrl, "", builder.getLanguage());
                models.add(model);
            }
        }

        // If every row was skipped, nothing is encoded.
        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, h doc) {
        c_2 ass = doc.f("#wall h2");
        k titleElement = ass.first();
        // The title is the first child node of the heading, so text inside nested tags is left
        // out. A first child that is not an s throws ClassCastException.
        s fNode = (s) titleElement.C().get(0);
        String title = fNode.x();

        // hash
        String hash = doc.f("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(2)").a();

        // file count
        String fileCount = doc.f("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(3)").a();

        // date
        String date = doc.f("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(4)").a();

        // size
        String size = doc.f("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(5)").a();

        // download count
        String downloadCount = doc.f("#wall .col-md-8 .detail-table tr:nth-child(2) td:nth-child(6)").a();

        // torrent file
        String torrentFile = doc.f("#wall .col-md-8 .detail-panel:nth-child(4) .panel-body a").a();

        // file lists
        c_2 fileTrs = doc.f("#wall .col-md-8 .panel-body li");
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        for (k tr : fileTrs) {
            // A malformed file entry is logged and skipped, and the remaining entries are still
            // read.
            try {
                s fileNameNode = (s) tr.f("li").first().C().get(0);
                String fileName = fileNameNode.x();

                c_2 sizeSpans = tr.f("li span");
                String fileSize = sizeSpans.a();
                fileInfos.add(createFile(fileName, fileSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getCookie(),
                title, size, downloadCount, hash, fileCount, date, torrentFile,
                fileInfos, "btrabit", builder.getLanguage());
        return ResultEncoder.encode(hashModel);
    }
}
