/*
 * Parses pages from the site registered as SiteType.TORRENTS into an encoded result string. List
 * rows are the elements with class lista2. Each row whose second-cell link contains "torrent/"
 * becomes an item with a title, size, date and two counters, and no magnet link. The detail path
 * reads the type, hash and magnet link from fixed rows of the left-hand table and the files from
 * the #files table after dropping its header, then encodes one hash-info model. Unknown page types
 * and empty lists give "".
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
 * 有关网页的解析
 *
 */

public class TpbParser extends BaseSearchParser {

    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.TORRENTS.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.TORRENTS.getDetailPageType())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        org.jsoup.select.Elements rows = body.select(".lista2");

        if (!checkResults(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {

            // 磁链链接
            String href = row.select("td:nth-child(2) a:first-child").attr("href");
            // With href "/torrent/555" the id is "555".
            Pattern pattern = Pattern.compile(".*torrent/(.*)");
            Matcher idMatcher = pattern.matcher(href);
            String id = "";
            if (idMatcher.find()) {
                id = idMatcher.group(1);

                // 磁链标题
                String title = row.select("td:nth-child(2) a:first-child").text();

                // Only the cell's first text node is read, so text inside child elements of the
                // size cell is left out. The fourth cell must be present in every row that matches
                // the regex.
                String fileSize = ((org.jsoup.nodes.TextNode) row.select("td:nth-child(4)").first().childNodes().get(0)).text();

                // 时间
                String date = row.select("td:nth-child(3)").text();

                // 完成
                String success = row.select("td:nth-child(5)").text();

                // 正在下载
                String downloading = row.select("td:nth-child(6)").text();

                // The magnet field and the other fields this site does not list are passed as "".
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

    /**
     * 详情内容分析
     */
    private String parseDetail(Builder param, org.jsoup.nodes.Document body) {
        // Title and date are not read from this page and are passed as "".
        String title = "";

        // 左侧的内容：有关描述
        String fileType = body.select(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:nth-child(14) td:last-child").text(); // 文件类型

        String date = "";
        String magneticHash = body.select(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:nth-child(15) td:last-child").text(); // 磁链哈希

        // 右侧的内容，获取内部文件，去掉表头
        ArrayList<org.jsoup.nodes.Element> files = body.select("#files table tr");
        // The size check keeps remove(0) from throwing when #files has no rows.
        if (files.size() > 0) {
            files.remove(0);
        }

        List inners = new ArrayList<>();

        // A row that throws is logged and skipped, so the count below covers only the rows that
        // were added.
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

        int fileCount = inners.size();

        // 磁链地址
        String href = body.select(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:first-child td:last-child a:last-child").attr("href");

        // The hash read above is the fourth argument and the file count the fifth; the type is set
        // separately afterwards.
        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                title,
                magneticHash,
                fileCount + "",
                "",
                "",
                date,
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
