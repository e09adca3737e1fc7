/*
 * Parses TORRENTKITTY list and detail pages into an encoded result string, dispatching on the
 * builder's page type. The list path strips the header row and any localized no-result row before
 * checkResults, then builds one item per row whose action link yields an id. The detail path reads
 * title, date, size and a textarea link, then collects the file table rows and encodes one
 * hash-info model carrying that file list and its size as the count.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TorrentKittyParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        if (builder.getPageType().equals(SiteType.TORRENTKITTY.getListPageType())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getPageType().equals(SiteType.TORRENTKITTY.getDetailPageType())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        org.jsoup.select.Elements links = doc.select("#archiveResult tbody tr");
        if (links.size() > 0) {
            // Drop the header row and any localized "no result" row
            links.remove(0);
            // The text is read once before any removal, so a row matching several notice phrases
            // is removed once per phrase, taking the following rows with it.
            String data = links.first().text();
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
        for (org.jsoup.nodes.Element link : links){
            String href = link.select(".action a").attr("href");
            // Everything after the last "information/" is the id, so "/information/ABC" gives
            // "ABC"; rows without it are skipped.
            Pattern p = Pattern.compile(".*information/(.*)");
            Matcher m = p.matcher(href);
            if(m.find()){
                String id = m.group(1);
                String tit = link.select(".name").text();
                String data = link.select(".date").text();
                // This call takes no seeders and leechers arguments, unlike the other parsers' item
                // models.
                models.add(createItem(id, tit, link.select(".size").text(), "", data, "", link.select("td:last-child a:nth-child(2)").attr("href"), "", builder.getSiteKey()));
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, org.jsoup.nodes.Document doc) {
        String tit = doc.select("#main .wrapper h2:nth-child(2)").text();
        String data = doc.select("#main .wrapper .detailSummary tbody tr:nth-child(5) td:last-child").text();
        String size = doc.select("#main .wrapper .detailSummary tbody tr:nth-child(4) td:last-child").text();
        // The link is read as the text of a textarea, not from an href attribute.
        String torrentLink = doc.select("#main .wrapper div:nth-child(4) textarea").text();
        ArrayList<org.jsoup.nodes.Element> links = doc.select("#torrentDetail tbody tr");
        if (links.size() > 0) {
            // Drops the file table's header row so it is not turned into a file entry.
            links.remove(0);
        }
        List fileItems = new ArrayList<>();
        for (org.jsoup.nodes.Element link : links) {
            // A row whose createFile call throws is logged and skipped, so the count below covers
            // only the files that were added.
            try {
                fileItems.add(createFile(link.select(".name").text(), link.select(".size").text()));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        String fileCount = fileItems.size() + "";
        // Uses the overload without seeders and leechers, passing the page's date in the slot the
        // other detail parsers fill with info text.
        MagneticHashinfoModel model = createHashInfo(builder.getUrl(), builder.getItemId(), tit, size, fileCount, data, "", "", torrentLink, fileItems, "btso", builder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
