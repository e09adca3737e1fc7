/*
 * Parses pages from the site registered as SiteType.SITE_3K8 into an encoded result string. Each
 * list row gives an id from the part of its page link after "hash". That id also builds the magnet
 * link, so no magnet anchor is read from the row. The detail path reads seven values from fixed
 * positions in .detail-list plus a file list whose lines are split by regex, and returns one
 * encoded hash-info model. Empty lists and unknown page types give "".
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
public class SsbcParser extends BaseSearchParser {
    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.SITE_3K8.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.SITE_3K8.getDetailPageType())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        org.jsoup.select.Elements rows = body.select(".table tbody tr");

        if (!checkResults(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {
            // 磁链链接
            String href = row.select(".x-item div:nth-child(1) a").attr("href");
            // With href "/hash/ABCDEF" the id is "ABCDEF", and the magnet link built below becomes
            // "magnet:?xt=urn:btih:ABCDEF".
            Pattern pattern = Pattern.compile(".*hash/?(.*)");
            Matcher idMatcher = pattern.matcher(href);

            String id, date;
            if (idMatcher.find()) {
                id = idMatcher.group(1);

                // 磁链标题
                String title = row.select(".x-item div:nth-child(1) a").text();

                // 时间
                org.jsoup.select.Elements spans = row.select(".x-item div:nth-child(1) span");
                // When there is more than one span, only the .ctime span supplies the date. With
                // one span or none, all span text is used, which is "" when there are no spans.
                if (spans.size() > 1) {
                    date = spans.select(".ctime").text();

                    if (StringUtils.isBlank(date)) {
                        date = spans.select(".ctime span").text();
                    }
                } else {
                    date = spans.text();
                }

                // 大小
                String fileSize = row.select(".x-item .tail b:nth-child(2)").text();
                // 完成
                String activeCount = row.select(".x-item .tail b:nth-child(3)").text();
                // 正在下载
                String downloads = row.select(".x-item .tail b:nth-child(4)").text();

                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        activeCount,
                        date,
                        downloads,
                        "magnet:?xt=urn:btih:" + id,
                        "",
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
        // Every value except title and href comes from the first text node of a fixed cell. Each
        // of these cells is required: first() is dereferenced directly, and an absent cell ends
        // parseDetail with an exception instead of returning "".
        String title = body.select(".detail-list h4").text(),
                id = ((org.jsoup.nodes.TextNode) body.select(".detail-list div:nth-child(2) div:nth-child(2)").first().childNodes().get(0)).text(),
                fileSize = ((org.jsoup.nodes.TextNode) body.select(".detail-list div:nth-child(3) div:nth-child(2)").first().childNodes().get(0)).text(),
                date = ((org.jsoup.nodes.TextNode) body.select(".detail-list div:nth-child(6) div:nth-child(2)").first().childNodes().get(0)).text(),
                activeCount = ((org.jsoup.nodes.TextNode) body.select(".detail-list div:nth-child(4) div:nth-child(2)").first().childNodes().get(0)).text(),
                downloads = ((org.jsoup.nodes.TextNode) body.select(".detail-list div:nth-child(7) div:nth-child(2)").first().childNodes().get(0)).text(),
                href = body.select(".detail-list div:nth-child(9) div:nth-child(1) a").attr("href");

        ArrayList<org.jsoup.nodes.Element> elements = body.select(".files ul li");
        List files = new ArrayList<>();
        for (org.jsoup.nodes.Element element : elements) {
            try {
                String text = element.select("li").text();
                // For "movie.mkv 1.2 GB" the name is "movie.mkv" and the size is "1.2GB", because
                // groups 2 and 3 are joined without a space. Lines that do not match add no entry.
                Pattern pattern = Pattern.compile("(.*)\\s{1}(\\d*\\.\\d*|\\d*)\\s{1}(.*|\\w*)");
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    files.add(createFile(matcher.group(1), matcher.group(2) + matcher.group(3)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file list is passed as built, so unmatched lines and lines that threw are already
        // left out.
        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                title,
                activeCount,
                downloads,
                id,
                fileSize,
                date,
                href,
                files,
                "ssbc",
                param.getSiteKey()
        );

        return ResultEncoder.encode(model);
    }
}
