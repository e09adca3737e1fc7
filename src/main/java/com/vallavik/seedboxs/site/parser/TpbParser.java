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
 * 有关网页的解析
 *
 */

public class TpbParser extends SiteParser {

    @Override
    public String parse(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // 解析磁链列表页面
        if (param.getReferer().equals(SiteType.TPB.getListReferer())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getReferer().equals(SiteType.TPB.getDetailReferer())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     */
    private String parseList(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // No header row is removed here. Every .lista2 row is tried, and rows without a "torrent/"
        // link add nothing.
        f.a.e.c_2 rows = body.f(".lista2");

        if (!checkRows(param, listener, rows)) {
            return "";
        }

        List<MagneticItemModel> items = new ArrayList<>();
        for (f.a.c.k row : rows) {

            // 磁链链接
            String href = row.f("td:nth-child(2) a:first-child").a("href");
            // The id is the text after the last "torrent/", e.g. "/torrent/abc" gives "abc".
            Pattern pattern = Pattern.compile(".*torrent/(.*)");
            Matcher magneticHash = pattern.matcher(href);
            String id = "";
            if (magneticHash.find()) {
                id = magneticHash.group(1);

                // 磁链标题
                String title = row.f("td:nth-child(2) a:first-child").a();

                // Only the first child node of the fourth cell is taken, so text inside nested
                // elements is left out.
                String innertitle = ((f.a.c.s) row.f("td:nth-child(4)").first().C().get(0)).x();

                // 时间
                String date = row.f("td:nth-child(3)").a();

                // 完成
                String success = row.f("td:nth-child(5)").a();

                // 正在下载
                String downloading = row.f("td:nth-child(6)").a();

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

    /**
     * 详情内容分析
     */
    private String parseDetail(Builder param, f.a.c.h body) {
        // Title and date are not read from this page and go out as "".
        String title = "";

        // 左侧的内容：有关描述
        String fileType = body.f(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:nth-child(14) td:last-child").a(); // 文件类型

        String date = "";
        String magneticHash = body.f(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:nth-child(15) td:last-child").a(); // 磁链哈希

        // 右侧的内容，获取内部文件，去掉表头
        ArrayList<f.a.c.k> files = body.f("#files table tr");
        // The first row is the table header. The size check keeps remove(0) from running on an
        // empty result.
        if (files.size() > 0) {
            files.remove(0);
        }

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
                // A row that fails is logged and skipped, and the other rows are kept.
                e.printStackTrace();
            }
        }

        int fileCount = inners.size();

        // 磁链地址
        String href = body.f(".content-rounded .lista-rounded tbody tr:nth-child(2) td div:first-child table:first-child tbody tr:first-child td:last-child a:last-child").a("href");

        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getCookie(),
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
                param.getLanguage()
        );
        // The file type is set after construction and before encoding, so it is included in the
        // result.
        model.setFileType(fileType);

        return ResultEncoder.encode(model);
    }
}
