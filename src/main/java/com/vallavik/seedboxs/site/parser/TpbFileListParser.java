package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher;
import com.vallavik.seedboxs.site.engine.SiteParser;
import com.vallavik.seedboxs.site.engine.SiteType;

import f.a.c.h;
import f.a.c.k;
import f.a.e.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TpbFileListParser extends SiteParser {
    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         h doc) {

        if (builder.getReferer().equals(SiteType.TPB_FILE_LIST.getListReferer())) {
            return parseList(builder, listener, doc);
        } else if (builder.getReferer().equals(SiteType.TPB_FILE_LIST.getDetailReferer())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, h doc) {
        c_2 trs = doc.f("#wrapperInner .mainpart table table table tbody tr");
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();

        for (k tr : trs) {
            // id
            String url = tr.f("td:first-child .torrentname div a:first-child").a("href");
            // The match is greedy and keeps what follows the last "/". For example,
            // "/torrent/123/name" gives "name". A trailing slash gives an empty id, and the row is
            // still kept.
            Pattern pattern = Pattern.compile(".*/(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.f("td:first-child .torrentname div a:first-child").a();

                // size
                String size = tr.f("td:nth-child(2)").a();

                // date
                String date = tr.f("td:nth-child(4)").a();

                // up count
                String upCount = tr.f("td:nth-child(5)").a();

                // down count
                String downCount = tr.f("td:nth-child(6)").a();

                MagneticItemModel model = createItemWithPeers(id, title, size, "", date, "", "", "", upCount, downCount, builder.getLanguage());
                models.add(model);
            }
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, h doc) {
        // file type
        String fileTypeStr = "";
        String filetypeTemp = doc.f("div:nth-child(5)").a();

        // This takes the text after the last "in", even inside a word. For example, "Uploaded in
        // Movies" gives " Movies" with its leading space. With no "in", the whole text is used.
        String regExFiletype = ".*in(.*)";
        Pattern filtTypePattern = Pattern.compile(regExFiletype);
        Matcher filetypeMatcher = filtTypePattern.matcher(filetypeTemp);
        if (filetypeMatcher.find()) {
            fileTypeStr = filetypeMatcher.group(1);
        } else {
            fileTypeStr = filetypeTemp;
        }

        // magnetic url

        String magneticUrl = doc.f(".torrentMediaInfo .sharingWidgetBox div:first-child a:first-child").a("href");

        c_2 trs = doc.f("#torrent_files li");
        List<MagneticFileModel> fileInfos = new ArrayList<>();
        // A failing entry is logged and skipped without stopping the loop.
        for (k tr : trs) {
            try {
                String fileRaw = tr.f("li").a();
                // The greedy first group splits at the last "(" that has a ")" after it. For
                // example, "a (b) (1.2 GB)" gives the name "a (b) " and the size "1.2 GB". Entries
                // without parentheses are dropped.
                String fileRegxStr = "(.*)\\((.*)\\)";
                Pattern filePattern = Pattern.compile(fileRegxStr);
                Matcher fileMatcher = filePattern.matcher(fileRaw);
                if (fileMatcher.find()) {
                    String fileName = fileMatcher.group(1);
                    String fileSize = fileMatcher.group(2);
                    fileInfos.add(createFile(fileName, fileSize));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count covers only entries that matched, not every li.
        int count = fileInfos.size();

        // generate hash model
        MagneticHashinfoModel hashModel = createExtendedHashInfo(builder.getUrl(), builder.getCookie(),
                "", "", "" + count, "", "", "", magneticUrl,
                fileInfos, "tpb", "", "", builder.getLanguage());
        hashModel.setFileType(fileTypeStr);
        return ResultEncoder.encode(hashModel);
    }
}
