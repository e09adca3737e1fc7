/*
 * Parses TORRENTFUNK list and detail pages into an encoded result string, dispatching on the
 * builder's page type. The list path works on grey bars, first removing the bars that frame the
 * results or emptying the list when it holds only the no-torrents notice, then builds one item per
 * bar whose link yields an id. The detail path reads each field from a fixed child position of the
 * inner container and encodes one hash-info model with no file list or count.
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

public class TorrentFunkParser extends BaseSearchParser {

    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        if (builder.getPageType().equals(SiteType.TORRENTFUNK.getListPageType())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getPageType().equals(SiteType.TORRENTFUNK.getDetailPageType())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, org.jsoup.nodes.Document doc) {
        org.jsoup.select.Elements links = doc.select("#main_wrapper .inner_container .grey_bar3");
        // Drop the header and footer bars around the result rows
        if (links.size() != 3){
            // With any count other than three, the first and last bars are taken as the frame, so
            // five bars leave three rows; fewer than two bars make these removals throw.
            links.remove(0);
            links.remove(links.size()-1);
        }
        else {
            // With exactly three bars nothing is removed; unless the middle bar holds the notice,
            // all three go on to the id match.
            String desc = links.get(1).text();
            // Only the bars and the "no torrents" notice are present
            if (desc.contains("No torrents")){
                links.clear();
            }
        }
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (org.jsoup.nodes.Element link : links){
            String href = link.select("p a").attr("href");
            // Greedy matching takes the second-to-last path segment, so "/a/b/c.html" gives "b";
            // an href with fewer than two slashes skips the bar.
            Pattern p = Pattern.compile(".*/(.*)/.*");
            Matcher m = p.matcher(href);
            if(m.find()){
                String id = m.group(1);
                // Size comes from span 5 and there is no upload time. Spans 4 and 3 fill the
                // seeders and leechers slots.
                models.add(createItem(id, link.select("p a").text(), link.select("span:nth-child(5)").text(), "", "","", "", "", link.select("span:nth-child(4)").text(), link.select("span:nth-child(3)").text(), builder.getSiteKey()));
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, org.jsoup.nodes.Document doc) {
        String tit = doc.select("#main_wrapper .inner_container div:nth-child(11) p").text();
        // Size, seeds, info text and leeches each take the first child node of a fixed-position
        // div, so a missing div or a leading child element throws.
        String size = ((org.jsoup.nodes.TextNode) doc.select("#main_wrapper .inner_container div:nth-child(12) p").first().childNodes().get(0)).text();
        String seeds = ((org.jsoup.nodes.TextNode) doc.select("#main_wrapper .inner_container div:nth-child(14) p").first().childNodes().get(0)).text();
        String minfo = ((org.jsoup.nodes.TextNode) doc.select("#main_wrapper .inner_container div:nth-child(18) p").first().childNodes().get(0)).text();
        String torrentLink = doc.select("#main_wrapper .inner_container div:nth-child(13) p a").attr("href");
        String leeches = ((org.jsoup.nodes.TextNode) doc.select("#main_wrapper .inner_container div:nth-child(15) p").first().childNodes().get(0)).text();
        // The file count is passed empty and the file list null, since this page is not read for
        // files.
        MagneticHashinfoModel model = createHashInfo(builder.getUrl(), builder.getItemId(), tit, size, "",minfo, "", "", torrentLink, null, "nyaa", seeds,leeches,builder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
