/*
 * Turns a fetched HTML page from the site registered as SiteType.EXTREMETORRENT into an encoded
 * result string, choosing list or detail parsing from the page type held by the Builder. List
 * parsing runs checkResults first, then builds one item for each row whose first-cell link
 * contains "torrent/" and encodes the list. Detail parsing reads the size, type, magnet link and
 * file table into one hash-info model. A path that finds nothing, or a page type matching neither
 * type, returns the empty string, so callers see "" as no result.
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
 * 有关网页的解析和构建
 */
public class HashTorrentParser extends BaseSearchParser {
    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.EXTREMETORRENT.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.EXTREMETORRENT.getDetailPageType())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // No header row is removed here. A row without a matching link fails the regex below and
        // is skipped, so header rows drop out at that step.
        org.jsoup.select.Elements rows = body.select("#results tr");

        if (!checkResults(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {
            // 磁链链接
            String href = row.select("td:first-child a:first-child").attr("href");
            // The prefix is greedy, so the id is whatever follows the last "torrent/" in the href;
            // e.g. "/torrent/12345/name" gives "12345/name".
            Pattern pattern = Pattern.compile(".*torrent/(.*)");
            Matcher idMatcher = pattern.matcher(href);

            if (idMatcher.find()) {
                String id = idMatcher.group(1);

                // 磁链标题
                String title = row.select("td:first-child a:first-child").text();

                String activeCount = row.select("td:nth-child(2)").text();

                // 时间
                String downloads = row.select("td:nth-child(4)").text();

                // 最后活跃
                String date = row.select("td:nth-child(5)").text();

                // 文件大小
                String fileSize = row.select("td:nth-child(6)").text();

                // The type is the text of the fifth anchor in the first cell. The link stored on
                // the item is the href of the fourth anchor, not the page link used for the id.
                String fileType = row.select("td:first-child a:nth-child(5)").text();

                // Fields this site does not show are passed as "". The type is attached afterwards
                // with setFileType.
                MagneticItemModel magneticItemModel = createItem(
                        id,
                        title,
                        activeCount,
                        "",
                        downloads,
                        "",
                        row.select("td:first-child a:nth-child(4)").attr("href"),
                        "",
                        date,
                        fileSize,
                        param.getSiteKey()
                );

                magneticItemModel.setFileType(fileType);

                items.add(magneticItemModel);
            }
        }

        // An empty item list is reported as "", the same value as a failed checkResults, rather
        // than as an encoded empty list.
        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }

    private String parseDetail(Builder param, org.jsoup.nodes.Document body) {
        // 磁链地址(Hash) 大小 类型
        String magneticHash = body.select(".container .columns .column .columns div:last-child div:nth-child(2) strong:first-child").text().replace(" ", "").replace("Hash:", "");
        String fileSize = body.select(".container .columns .column .columns div:first-child div:first-child div:first-child div:nth-child(5) table tr:nth-child(3)").text().replace(" ", "").replace("Size:", "");
        String fileType = body.select(".container .columns .column .columns div:first-child div:first-child div:first-child div:nth-child(5) table tr:nth-child(4)").text().replace(" ", "").replace("Type:", "");
        String href = body.select(".container .columns .column .columns div:first-child div a:nth-child(2)").attr("href"); // 获取磁链


        // Each matched table row becomes one file entry. Path and length lose all spaces, so a
        // length of "1.2 GB" is stored as "1.2GB".
        ArrayList<org.jsoup.nodes.Element> files = body.select(".container .columns .column .columns div:last-child div:nth-child(2) div:last-child tr");

        List inners = new ArrayList<>();

        for (org.jsoup.nodes.Element element : files) {
            // A row that throws is logged and skipped, so one malformed row does not abort the
            // whole detail page.
            try {
                String path = element.select("td:first-child").text();
                String length = element.select("td:last-child").text();
                inners.add(createFile(path.replace(" ", ""), length.replace(" ", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 抛去标题
        if (inners.size() > 1) {
            // The first entry is dropped only when another remains, so a one-row table keeps its
            // row. For example, four rows yield three files and a count of "3".
            inners.remove(0);
        }

        // The count is taken after the removal above, so it matches the size of the list passed
        // with it.
        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                "",
                fileSize,
                inners.size() + "",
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
