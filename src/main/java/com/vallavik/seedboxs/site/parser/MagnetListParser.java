/*
 * Parses pages from the site registered as SiteType.SITE_3K into an encoded result string. On list
 * pages each table row gives an id cut from its title link, a title, a magnet link, and three
 * values taken from one Chinese text line by a single regex. On detail pages the title, four table
 * cells and the file list go into one hash-info model. Both paths end in ResultEncoder.encode, and
 * an empty item list comes back as "".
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
 */
public class MagnetListParser extends BaseSearchParser {
    /**
     * Picks the parser by page type. A page type matching neither the list nor the detail page of
     * SiteType.SITE_3K yields "".
     */
    @Override
    public String parse(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        // 解析磁链列表页面
        if (param.getPageType().equals(SiteType.SITE_3K.getListPageType())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getPageType().equals(SiteType.SITE_3K.getDetailPageType())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    public String parseList(Builder param, SwitchProcessListener listener, org.jsoup.nodes.Document body) {
        org.jsoup.select.Elements rows = body.select(".table tr");

        // When checkResults returns false the result is "". This is the same value returned when no
        // row yields an item.
        if (!checkResults(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (org.jsoup.nodes.Element row : rows) {
            // 磁链链接
            String href = row.select(".x-item .title").first().attr("href");
            // With href "/v/1234" the id is "1234"; the slash after the v is optional.
            Pattern pattern = Pattern.compile(".*v/?(.*)");
            Matcher idMatcher = pattern.matcher(href);
            String id = "";
            if (idMatcher.find()) {
                id = idMatcher.group(1);

                // 标题
                String title = row.select(".x-item .title").first().text();

                // 收录时间、文件大小等信息
                String group = ((org.jsoup.nodes.TextNode) row.select(".x-item .tail").first().childNodes().get(0)).text();
                // The magnet link is the title anchor inside .tail, which is a different link from
                // the row's page link read above.
                String magnetUrl = row.select(".x-item .tail .title").attr("href");

                // The text comes only from the first child text node of .tail. Each colon is
                // optional, and each greedy group stops at the next label, so for "...文件大小:1.2GB
                // 活跃热度:15 最后活跃:..." group 2 is "1.2GB " and group 3 is "15 ", with trailing spaces
                // kept.
                Pattern infoPattern = Pattern.compile(".*收录时间:?(.*)文件大小:?(.*)活跃热度:?(.*)最后活跃:?(.*)");
                Matcher matcher = infoPattern.matcher(group);

                // If the line does not match, these fields stay "" and the item is still added.
                String fileSize = "", date = "", hotSpend = "";
                if (matcher.find()) {
                    date = matcher.group(1);
                    fileSize = matcher.group(2);
                    hotSpend = matcher.group(3);
                }

                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        "",
                        date,
                        hotSpend,
                        magnetUrl,
                        "",
                        param.getSiteKey()
                ));
            }
        }

        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }

    private String parseDetail(Builder param, org.jsoup.nodes.Document body) {
        // Title, size, date and the value passed as gid come from the h1 and from table rows 3, 4
        // and 2. A missing element gives "" through text().
        String title = body.select("h1").text();
        String fileSize = body.select("table tbody tr:nth-child(3) td").text();
        String date = body.select("table tbody tr:nth-child(4) td").text();
        String gid = body.select("table tbody tr:nth-child(2) td").text();

        String hotSpend = body.select("table tbody tr:nth-child(5) td").text();

        ArrayList<org.jsoup.nodes.Element> elements = body.select(".container .files:last-child ul li");
        List files = new ArrayList<>();
        for (org.jsoup.nodes.Element element : elements) {
            try {
                String text = element.select("li").text();
                // Each line is split into a name, a number and the rest, around single whitespace
                // characters. For "movie.mkv 1.2 GB" the name is "movie.mkv" and the size is
                // "1.2GB", because groups 2 and 3 are joined without a space. Lines that do not
                // match add no entry.
                Pattern pattern = Pattern.compile("(.*)\\s{1}(\\d*\\.\\d*|\\d*)\\s{1}(.*|\\w*)");
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    files.add(createFile(matcher.group(1), matcher.group(2) + matcher.group(3)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count covers only the lines that the regex matched.
        int fileCount = files.size();

        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getItemId(),
                title,
                gid,
                fileCount + "",
                "",
                fileSize,
                date,
                hotSpend,
                files,
                "nimasou",
                param.getSiteKey()
        );

        return ResultEncoder.encode(model);
    }
}
