package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.search.TorrentSearcher.Builder;
import com.vallavik.seedboxs.search.TorrentSearcher.SwitchProcessListener;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于有关网页的解析
 */
public class TpbDetailParser extends SiteParser {
    @Override
    public String parse(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // 解析磁链列表页面
        if (param.getReferer().equals(SiteType.TPB_DETAILS.getListReferer())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getReferer().equals(SiteType.TPB_DETAILS.getDetailReferer())) {
            return parseDetail(param, body);
        }

        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // Only rows under tbody are taken, and none is removed, unlike the .lista2 rows in
        // TpbParser.
        f.a.e.c_2 rows = body.f("#root .container div:nth-child(2) .table-container > .table > tbody tr");

        if (!checkRows(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (f.a.c.k row : rows) {
            // 磁链链接
            String href = row.f("td:first-child a:first-child").a("href");
            // The id is the text after the last "details/", e.g. "/details/123" gives "123".
            Pattern pattern = Pattern.compile(".*details/(.*)");
            Matcher magneticHash = pattern.matcher(href);

            if (magneticHash.find()) {
                String id = magneticHash.group(1);

                // 磁链标题
                String title = row.f("td:first-child a:first-child").a();

                String innertitle = row.f("td:nth-child(3)").a();

                // 时间
                String date = row.f("td:nth-child(2)").a();

                // 完成
                String success = row.f("td:nth-child(4)").a();

                // 正在下载
                String downloading = row.f("td:nth-child(5)").a();

                items.add(createItem(
                        id,
                        title,
                        innertitle,
                        "",
                        date,
                        "",
                        "",
                        "",
                        success,
                        downloading,
                        param.getLanguage()
                ));
            }
        }

        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }

    private String parseDetail(Builder param, f.a.c.h body) {
        // The file type is the last cell of the fifth row of the details table.
        String fileType = body.f("#root .container .content .columns .column .columns .column .table tr:nth-child(5) td:last-child").a(); // 文件类型

        // 磁链地址
        String href = body.f("#root > div > main > div > div > div.columns.is-gapless > div.column.is-one-third.torrent-details-actions > p:nth-child(3) > a").a("href");

        // 内部文件列表
        ArrayList<f.a.c.k> files = body.f("#root > div > main > div > div > div:nth-child(13) > table tbody tr");

        // The file rows come from tbody, so no header row is dropped before building entries.
        List inners = new ArrayList<>();

        for (f.a.c.k element : files) {
            try {
                inners.add(
                        createInnerFile(
                                element.f("td:first-child").a(),
                                element.f("td:last-child").a()
                        )
                );
            } catch (Exception e) {
                // A failing row is logged and skipped, and the others are kept.
                e.printStackTrace();
            }
        }

        int fileCount = inners.size();

        // Title and hash go out as "". Only the link, the file list and its count come from this
        // page.
        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getCookie(),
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
                param.getLanguage()
        );
        // Set after construction and before encoding, so the type is included in the result.
        model.setFileType(fileType);

        return ResultEncoder.encode(model);
    }
}
