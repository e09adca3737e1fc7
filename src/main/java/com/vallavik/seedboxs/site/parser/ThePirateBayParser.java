/*
 * Parses EZTV list and detail pages into encoded result strings, with parse choosing the parser by
 * page type. The list parser takes each id from the link after "ep/" and reads size, date and
 * download count from fixed cells. It treats any link without the btih prefix as a direct torrent
 * link. The detail parser reads title, size and date from nested table positions. It extracts
 * size, release and format from one info text with a single regex, and passes no file list.
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThePirateBayParser extends BaseSearchParser {

    @Override
    public String parse (TorrentSearcher.Builder builder,
                         TorrentSearcher.SwitchProcessListener listener,
                         Document doc) {
        if (builder.getPageType().equals(SiteType.EZTV.getListPageType())) {
            return parseList(builder, listener, doc);
        } else if (builder.getPageType().equals(SiteType.EZTV.getDetailPageType())) {
            return parseDetail(builder, doc);
        }
        return "";
    }

    private String parseList (TorrentSearcher.Builder builder,
                              TorrentSearcher.SwitchProcessListener listener, Document doc) {
        // Rows are found only when their table is the 15th child under #header_holder.
        Elements trs = doc.select("#header_holder table:nth-child(15) tbody .forum_header_border");
        if (!checkResults(builder, listener, trs)) return "";
        List<MagneticItemModel> models = new ArrayList<>();

        for (Element tr : trs) {
            // id
            String url = tr.select("td:nth-child(2) a").attr("href");
            // Everything after the last "ep/" becomes the id, so "/ep/12345/show-name/" gives
            // "12345/show-name/".
            Pattern pattern = Pattern.compile(".*ep/(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);

                String title = tr.select("td:nth-child(2) a").attr("title");

                // file type
                String fileType = tr.select("td:nth-child(1) a").attr("title");

                // size
                String size = tr.select("td:nth-child(4)").text();

                // date
                String date = tr.select("td:nth-child(5)").text();

                // download count
                String downloadCount = tr.select("td:nth-child(6)").text();

                // magnatic url
                String magneticUrl = tr.select("td:nth-child(3) a:first-child").attr("href");

                // The download count goes in a later slot, and the file type from the first cell's
                // link title is set after construction.
                MagneticItemModel model = createItem(id, title, size, "", date, "", magneticUrl, "", downloadCount, "", builder.getSiteKey());
                model.setFileType(fileType);

                // A link without the btih prefix is treated as a torrent file link. The same href
                // is then stored as both the info hash and the magnet URL.
                if (!magneticUrl.contains("magnet:?xt=urn:btih:")) {
                    // torrent file
                    model.setInfo_hash(magneticUrl);
                    model.setMagnetic_url(magneticUrl);
                }

                models.add(model);
            }
        }

        if (models.size() == 0) return "";
        return ResultEncoder.encode(models);
    }

    private String parseDetail (TorrentSearcher.Builder builder, Document doc) {
        // title
        String title = doc.select("table:nth-child(12) tbody tr:first-child h1").text();

        // size
        String size = doc.select("table:nth-child(12) tbody tr:last-child table:first-child tr:first-child td:nth-child(2) table:last-child td:last-child span:first-child").text();

        // date
        String date = doc.select("table:nth-child(12) tbody tr:last-child table:first-child tr:first-child td:nth-child(2) table:last-child td:last-child span:nth-child(3)").text();

        // torrent hash
        String infoText = doc.select("table:nth-child(12) tbody tr:last-child table:first-child tr:first-child td:last-child tr:last-child tr:first-child td").text();

        String fileSizeStr = "";
        String releasedStr = "";
        String fileTypeStr = "";

        // The whole info cell text must contain all five labels in this order. "Torrent Hash: H
        // Filesize: 350 MB Released: R File Format: MKV Resolution: 720p" gives size " 350 MB ",
        // release " R " and format " MKV ", spaces kept. If the match fails, all three stay empty.
        String regex = ".*Torrent Hash:(.*)Filesize:(.*)Released:(.*)File Format:(.*)Resolution.*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(infoText);
        if (m.find()) {
            fileSizeStr = m.group(2);
            releasedStr = m.group(3);
            fileTypeStr = m.group(4);
        }

        // magnetic url
        String magneticUrl = doc.select("table:nth-child(12) tbody tr:last-child table:first-child tr:first-child td:nth-child(2) table:first-child tr:last-child td div:first-child a:last-child").attr("href");

        // generate hash model
        MagneticHashinfoModel hashModel = createHashInfo(builder.getUrl(), builder.getItemId(),
                title, fileSizeStr, "", releasedStr, "", "", magneticUrl, null
                , "tpb", size, date, builder.getSiteKey());
        // The file format comes from regex group 4, or is empty when the info text did not match.
        hashModel.setFileType(fileTypeStr);
        return ResultEncoder.encode(hashModel);
    }

}
