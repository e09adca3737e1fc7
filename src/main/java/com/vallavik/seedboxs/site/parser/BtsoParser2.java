package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BtsoParser2 extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        if (builder.getAction().equals(SiteType.BTSO_2.getSearchAction())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getAction().equals(SiteType.BTSO_2.getDetailAction())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        f.a.e.c_2 links = doc.f("#archiveResult tbody tr");
        if (links.size() > 0) {
            // Drop the header row and any localized "no result" row
            links.remove(0);
            // Only the first row left after the header is checked. The phrases are the same notice
            // in Simplified Chinese, English, Traditional Chinese, Japanese and Korean. Each
            // phrase found removes one more row from the front.
            String data = links.first().H();
            if (data.contains("没有结果"))
                links.remove(0);
            if (data.contains("No result"))
                links.remove(0);
            if (data.contains("沒有結果"))
                links.remove(0);
            if (data.contains("検索結果はありません"))
                links.remove(0);
            if (data.contains("아니오 결과"))
                links.remove(0);
        }
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (f.a.c.k link : links){
            String link1 = link.f(".action a").a("href");
            // Captures everything after the last "information/", so "/information/ABC123" gives
            // "ABC123".
            Pattern p = Pattern.compile(".*information/(.*)");
            Matcher m = p.matcher(link1);
            if(m.find()){
                String id = m.group(1);
                String tit = link.f(".name").a();
                String data = link.f(".date").a();
                // This call takes no s and r arguments, unlike the other parsers' item models.
                models.add(createItemModel(id, tit, link.f(".size").a(), "", data, "", link.f("td:last-child a:nth-child(2)").a("href"), "", builder.getSiteKey()));
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, f.a.c.h doc) {
        String tit = doc.f("#main .wrapper h2:nth-child(2)").a();
        String data = doc.f("#main .wrapper .detailSummary tbody tr:nth-child(5) td:last-child").a();
        String size = doc.f("#main .wrapper .detailSummary tbody tr:nth-child(4) td:last-child").a();
        String torrentLink = doc.f("#main .wrapper div:nth-child(4) textarea").a();
        ArrayList<f.a.c.k> links = doc.f("#torrentDetail tbody tr");
        // The first row of the file table is dropped before file items are built.
        if (links.size() > 0) {
            links.remove(0);
        }
        List fileItems = new ArrayList<>();
        for (f.a.c.k link : links) {
            // A failing row is logged and skipped, so fileCount counts only the rows that produced
            // a file item.
            try {
                fileItems.add(createFileItem(link.f(".name").a(), link.f(".size").a()));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        String fileCount = fileItems.size() + "";
        MagneticHashinfoModel model = createHashinfoModel(builder.getItemId(), builder.getItemKey(), tit, size, fileCount, data, "", "", torrentLink, fileItems, "btso", builder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
