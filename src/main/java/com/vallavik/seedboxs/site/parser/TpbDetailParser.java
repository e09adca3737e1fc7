/*
 * Parses pages from the site registered as SiteType.ETTV into an encoded result string. The list
 * path takes rows from the table inside the page's table container and keeps those whose first
 * link contains "details/". It encodes the resulting items with an empty magnet field. The detail
 * path reads the file type, magnet link and file table and returns one hash-info model. Nothing
 * found, a failed checkResults, or an unknown page type gives "".
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher.Builder;
import com.vallavik.seedboxs.search.TorrentSearcher.SwitchProcessListener;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.magnet.model.SiteType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于有关网页的解析
 */
public class TpbDetailParser extends BaseSearchParser {
    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.ETTV.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.ETTV.getDetailPageType())) {
            return parseDetail(param, body);
        }

        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // The > steps restrict the match to a .table that is a direct child of .table-container.
        org.jsoup.select.Elements rows = body.select("#root .container div:nth-child(2) .table-container > .table > tbody tr");

        if (!checkResults(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {
            // 磁链链接
            String href = row.select("td:first-child a:first-child").attr("href");
            // With href "/details/98765" the id is "98765".
            Pattern pattern = Pattern.compile(".*details/(.*)");
            Matcher idMatcher = pattern.matcher(href);

            if (idMatcher.find()) {
                String id = idMatcher.group(1);

                // 磁链标题
                String title = row.select("td:first-child a:first-child").text();

                String fileSize = row.select("td:nth-child(3)").text();

                // 时间
                String date = row.select("td:nth-child(2)").text();

                // 完成
                String success = row.select("td:nth-child(4)").text();

                // 正在下载
                String downloading = row.select("td:nth-child(5)").text();

                // The magnet field is left "" here; this parser reads the magnet link only on the
                // detail page.
                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        "",
                        date,
                        "",
                        "",
                        "",
                        success,
                        downloading,
                        param.getSiteKey()
                ));
            }
        }

        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }

    private String parseDetail(Builder param, org.jsoup.nodes.Document body) {
        String fileType = body.select("#root .container .content .columns .column .columns .column .table tr:nth-child(5) td:last-child").text(); // 文件类型

        // 磁链地址
        String href = body.select("#root > div > main > div > div > div.columns.is-gapless > div.column.is-one-third.torrent-details-actions > p:nth-child(3) > a").attr("href");

        // 内部文件列表
        ArrayList<org.jsoup.nodes.Element> files = body.select("#root > div > main > div > div > div:nth-child(13) > table tbody tr");

        List inners = new ArrayList<>();

        // Each row becomes one file entry, with the name from the first cell and the size from the
        // last, kept as displayed. A row that throws is logged and skipped.
        for (org.jsoup.nodes.Element element : files) {
            try {
                inners.add(
                        createFile(
                                element.select("td:first-child").text(),
                                element.select("td:last-child").text()
                        )
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count is the number of entries that were added without throwing.
        int fileCount = inners.size();

        // From this page only the count, magnet link and file list are passed in; the type is set
        // separately below.
        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                "",
                "",
                fileCount + "",
                "",
                "",
                "",
                href,
                inners,
                "tpb",
                "",
                "",
                param.getSiteKey()
        );
        model.setFileType(fileType);

        return ResultEncoder.encode(model);
    }
}
