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

public class NyaaParser2 extends SiteParser {

    @Override
    public String parse(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        if (builder.getAction().equals(SiteType.NYAA_2.getSearchAction())) {
            return parseSearchResults(builder, listener,doc);
        } else if (builder.getAction().equals(SiteType.NYAA_2.getDetailAction())) {
            return parseDetailPage(builder,doc);
        }
        return "";
    }

    private String parseSearchResults(TorrentSearcher.Builder builder, TorrentSearcher.SwitchProcessListener listener, f.a.c.h doc) {
        f.a.e.c_2 links = doc.f("#main_wrapper .inner_container .grey_bar3");
        // Drop the header and footer bars around the result rows
        if (links.size() != 3){
            // After remove(0) the indices shift, so remove(1) drops the bar originally at index 2
            // while the original index 1 is kept. This branch needs at least four bars, or a
            // removal goes out of range.
            links.remove(0);
            links.remove(1);
            links.remove(links.size()-1);
        }
        else {
            String desc = links.get(1).H();
            // Only the bars and the "no torrents" notice are present
            if (desc.contains("No torrents")){
                // Clearing hands checkResults an empty list.
                links.clear();
            }
        }
        if (!checkResults(builder, listener, links)) {
            return "";
        }
        List<MagneticItemModel> models = new ArrayList<>();
        for (f.a.c.k link : links){
            String link1 = link.f("p a").a("href");
            // The id is the segment between the last two slashes, so "/view/12345/name" gives
            // "12345".
            Pattern p = Pattern.compile(".*/(.*)/.*");
            Matcher m = p.matcher(link1);
            if(m.find()){
                String id = m.group(1);
                // Size comes from span 5 and there is no upload time. Spans 4 and 3 fill the s and
                // r slots.
                models.add(createItemModel(id, link.f("p a").a(), link.f("span:nth-child(5)").a(), "", "","", "", "", link.f("span:nth-child(4)").a(), link.f("span:nth-child(3)").a(), builder.getSiteKey()));
            }
        }
        return models.size() == 0 ? "" : ResultEncoder.encode(models);
    }

    private String parseDetailPage(TorrentSearcher.Builder builder, f.a.c.h doc) {
        // Every field is read from a fixed div position, 11 through 18, in the container.
        // Inserting or reordering divs on the page shifts all of them.
        String tit = doc.f("#main_wrapper .inner_container div:nth-child(11) p").a();
        String size = ((f.a.c.s) doc.f("#main_wrapper .inner_container div:nth-child(12) p").first().C().get(0)).x();
        String seeds = ((f.a.c.s) doc.f("#main_wrapper .inner_container div:nth-child(14) p").first().C().get(0)).x();
        String minfo = ((f.a.c.s) doc.f("#main_wrapper .inner_container div:nth-child(18) p").first().C().get(0)).x();
        String torrentLink = doc.f("#main_wrapper .inner_container div:nth-child(13) p a").a("href");
        String leeches = ((f.a.c.s) doc.f("#main_wrapper .inner_container div:nth-child(15) p").first().C().get(0)).x();
        MagneticHashinfoModel model = createHashinfoModel(builder.getItemId(), builder.getItemKey(), tit, size, "",minfo, "", "", torrentLink, null, "nyaa", seeds,leeches,builder.getSiteKey());
        return ResultEncoder.encode(model);
    }
}
