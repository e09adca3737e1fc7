/*
 * Parses pages from the site registered as SiteType.NYAA into an encoded result string. The list
 * path drops the header row and lets checkResults decide whether to continue. It then turns each
 * row whose name link contains "view" into an item with a title, size, date, magnet link and two
 * more cells. The detail path picks one of two selector sets depending on whether the base URL
 * contains "sukebei", collects file entries while skipping folders, and packs everything into a
 * hash-info model. Empty results come back as "".
 */
package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.device.StringUtils;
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
 */
public class NyaaParser extends BaseSearchParser {

    /**
     * 网页框架
     * @param param 基本参数
     * @param listener 切换站点接口
     * @param body 网页内容
     * @return 解析结果
     */
    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.NYAA.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.NYAA.getDetailPageType())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     * @param param 基本参数
     * @param listener 切换站点接口
     * @param body 网页内容
     * @return 解析结果
     */
    private String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 去掉第一个header
        org.jsoup.select.Elements rows = body.select(".table-responsive table tr");
        // Drops the header row so that checkResults and the loop see only data rows. The size check
        // keeps remove(0) from running on an empty result.
        if (rows.size() > 0) {
            rows.remove(0);
        }

        if (!checkResults(param, listener, rows)) {
            return "";
        }


        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {
            String href = row.select("td:nth-child(2) a").attr("href");
            // With href "/view/1234" the id is "1234". Rows whose link lacks "view" produce no
            // item.
            Pattern pattern = Pattern.compile(".*view/?(.*)");
            Matcher idMatcher = pattern.matcher(href);
            String id = "";
            if (idMatcher.find()) {
                id = idMatcher.group(1);

                // The title is read from the link's title attribute, not from its visible text.
                String title = row.select("td:nth-child(2) a").attr("title");  // 标题

                String date = row.select("td:nth-child(5)").text();  // 时间
                String fileSize = row.select("td:nth-child(4)").text();  // 大小

                // The last link in the third cell is stored as the item's magnet link.
                String hash = row.select("td:nth-child(3) a:last-child").attr("href");  // 收藏、磁链

                // 完成
                String success = row.select("td:nth-child(6)").text();
                // 正在下载
                String downloading = row.select("td:nth-child(7)").text();

                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        "",
                        date,
                        "",
                        hash,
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
        String title;
        String href;
        String date;
        String fileSize;
        String magneticHash;
        String sourcetitle;
        ArrayList<org.jsoup.nodes.Element> files;

        // Both branches read the same fields and differ in which child of .container they use. The
        // sukebei host uses child 3, with files in child 5, and the magnet link is the footer's
        // last anchor. Other hosts use child 1, with files in child 3, and the magnet link is the
        // footer's second anchor.
        if (param.getBaseUrl().contains("sukebei")) {
            sourcetitle = body.select(".container div:nth-child(3) .panel-heading .panel-title").text(); // 标题
            title = body.select(".container div:nth-child(3) .panel-body div:nth-child(1) .col-md-5:nth-child(4)").text(); // 名称
            date = body.select(".container div:nth-child(3) .panel-body div:nth-child(2) .col-md-5:nth-child(4)").text(); // 时间
            magneticHash = body.select(".container div:nth-child(3) .panel-body div:nth-child(4) .col-md-5:nth-child(2)").text(); // hash
            fileSize = body.select(".container div:nth-child(3) .panel-body div:nth-child(3) .col-md-5:nth-child(4)").text(); // 大小
            href = body.select(".container div:nth-child(3) .panel-footer a:last-child").attr("href"); // 磁链
            files = body.select(".container div:nth-child(5) .torrent-file-list li");
        } else {
            sourcetitle = body.select(".container div:nth-child(1) .panel-heading .panel-title").text(); // 标题
            title = body.select(".container div:nth-child(1) .panel-body div:nth-child(1) .col-md-5:nth-child(4)").text(); // 名称
            date = body.select(".container div:nth-child(1) .panel-body div:nth-child(2) .col-md-5:nth-child(4)").text(); // 时间
            magneticHash = body.select(".container div:nth-child(1) .panel-body div:nth-child(4) .col-md-5:nth-child(2)").text(); // hash
            fileSize = body.select(".container div:nth-child(1) .panel-body div:nth-child(3) .col-md-5:nth-child(4)").text(); // 大小
            href = body.select(".container div:nth-child(1) .panel-footer a:nth-child(2)").attr("href"); // 磁链
            files = body.select(".container div:nth-child(3) .torrent-file-list li");
        }

        List inners = new ArrayList<>();

        for (org.jsoup.nodes.Element element : files) {
            try {
                // Items whose .folder text is blank are treated as files; items that carry a
                // folder label add nothing.
                String folder = element.select("li .folder").text();
                if (StringUtils.isBlank(folder)) {
                    // The name is the li's first child text node, so text inside nested elements
                    // is left out. The size is the span text with parentheses removed, e.g. "(1.2
                    // GiB)" becomes "1.2 GiB".
                    inners.add(createFile(
                            ((org.jsoup.nodes.TextNode) element.select("li").first().childNodes().get(0)).text(),
                            element.select("span").text().replace(")","").replace("(", "")
                    ));
                }
            } catch (Exception e) {
                // A failure such as a first child that is not a text node is logged, and only that
                // entry is lost.
                e.printStackTrace();
            }
        }


        // The count covers file entries only; folders are not included.
        int fileCount = inners.size();

        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                sourcetitle,
                magneticHash,
                fileCount + "",
                title,
                "",
                "",
                href,
                inners,
                "nyaa",
                date,
                fileSize,
                param.getSiteKey()
        );

        return ResultEncoder.encode(model);
    }
}
