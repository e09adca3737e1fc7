package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.search.TorrentSearcher.Builder;
import com.vallavik.seedboxs.search.TorrentSearcher.SwitchProcessListener;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有关网页的解析
 */
public class SsbcParser extends SiteParser {
    @Override
    public String parse(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // 解析磁链列表页面
        if (param.getReferer().equals(SiteType.SSBC.getListReferer())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getReferer().equals(SiteType.SSBC.getDetailReferer())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        f.a.e.c_2 rows = body.f(".table tbody tr");

        if (!checkRows(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (f.a.c.k row : rows) {
            // 磁链链接
            String href = row.f(".x-item div:nth-child(1) a").a("href");
            // Everything after the last "hash", with or without a slash, becomes the id, e.g.
            // "/hash/abc" gives "abc".
            Pattern pattern = Pattern.compile(".*hash/?(.*)");
            Matcher magneticHash = pattern.matcher(href);

            String id, date;
            if (magneticHash.find()) {
                id = magneticHash.group(1);

                // 磁链标题
                String title = row.f(".x-item div:nth-child(1) a").a();

                // 时间
                f.a.e.c_2 spans = row.f(".x-item div:nth-child(1) span");
                // With several spans the date comes from .ctime. If that is blank, it falls back
                // to a span nested in .ctime. A single span is used as is.
                if (spans.size() > 1) {
                    date = spans.b(".ctime").a();

                    if (StringUtils.isBlank(date)) {
                        date = spans.b(".ctime span").a();
                    }
                } else {
                    date = spans.a();
                }

                // 大小
                String fileSize = row.f(".x-item .tail b:nth-child(2)").a();
                // 完成
                String activeCount = row.f(".x-item .tail b:nth-child(3)").a();
                // 正在下载
                String downloads = row.f(".x-item .tail b:nth-child(4)").a();

                // The magnet link is built from the id, e.g. id "abc" gives
                // "magnet:?xt=urn:btih:abc".
                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        activeCount,
                        date,
                        downloads,
                        "magnet:?xt=urn:btih:" + id,
                        "",
                        param.getLanguage()
                ));
            }
        }

        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }

    /**
     * 详情内容分析
     */
    private String parseDetail(Builder param, f.a.c.h body) {
        // Field positions are fixed by div:nth-child: 2 id, 3 size, 4 active count, 6 date, 7
        // downloads, 9 link. All fields but title and link take only the first child node of the
        // value cell.
        String title = body.f(".detail-list h4").a(),
                id = ((f.a.c.s) body.f(".detail-list div:nth-child(2) div:nth-child(2)").first().C().get(0)).x(),
                fileSize = ((f.a.c.s) body.f(".detail-list div:nth-child(3) div:nth-child(2)").first().C().get(0)).x(),
                date = ((f.a.c.s) body.f(".detail-list div:nth-child(6) div:nth-child(2)").first().C().get(0)).x(),
                activeCount = ((f.a.c.s) body.f(".detail-list div:nth-child(4) div:nth-child(2)").first().C().get(0)).x(),
                downloads = ((f.a.c.s) body.f(".detail-list div:nth-child(7) div:nth-child(2)").first().C().get(0)).x(),
                href = body.f(".detail-list div:nth-child(9) div:nth-child(1) a").a("href");

        ArrayList<f.a.c.k> elements = body.f(".files ul li");
        List files = new ArrayList<>();
        for (f.a.c.k element : elements) {
            try {
                String text = element.f("li").a();
                // This uses the same split as the list text elsewhere, e.g. "a.mkv 700 MB" gives
                // name "a.mkv" and size "700MB".
                Pattern compile = Pattern.compile("(.*)\\s{1}(\\d*\\.\\d*|\\d*)\\s{1}(.*|\\w*)");
                Matcher matcher = compile.matcher(text);
                if (matcher.find()) {
                    files.add(createInnerFile(matcher.group(1), matcher.group(2) + matcher.group(3)));
                }
            } catch (Exception e) {
                // A failing entry is logged and skipped, and the remaining files are still read.
                e.printStackTrace();
            }
        }

        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getCookie(),
                title,
                activeCount,
                downloads,
                id,
                fileSize,
                date,
                href,
                files,
                "ssbc",
                param.getLanguage()
        );

        return ResultEncoder.encode(model);
    }
}
